/*
 * Handles taps on photo cards by opening the card's link through AppUtils.openInChrome from the
 * fragment's activity, without the base URL prefix used for news.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;

/**
 * Photo links are opened unchanged, so link must be a full URL.
 */
class PhotosItemClickListener implements AdapterView.OnItemClickListener {

	final PhotosFragment fragment;

	
	PhotosItemClickListener(PhotosFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		NewsCardItem item = (NewsCardItem)fragment.adapter.getItem(position);

		AppUtils.openInChrome(fragment.getSherlockActivity(), item.link);
	}
}
