package org.ralvatra.copamundialbrasil2014.fragments;

import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;

/**
 * Handles taps in a VideosFragment list by opening the tapped item's guid as a URL.
 */
class VideosItemClickListener implements AdapterView.OnItemClickListener {

	final VideosFragment owner;

	VideosItemClickListener(VideosFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter must hold NewsCardItem objects, or this cast throws.
		NewsCardItem item = (NewsCardItem) owner.adapter.getItem(position);
		AppUtils.openInChrome(owner.getSherlockActivity(), item.guid);

	}

}
