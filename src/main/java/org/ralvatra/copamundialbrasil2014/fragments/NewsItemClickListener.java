/*
 * Opens the tapped news card through AppUtils.openInChrome with the base URL prepended, so the
 * stored link must be a path relative to that base.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;
import org.ralvatra.copamundialbrasil2014.util.AppUtils;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsFragment fragment;

	
	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        // The cast holds because the feed parser adds only NewsCardItem cards.
        NewsCardItem rssItem = (NewsCardItem)fragment.adapter.getItem(position);

        // Example: base URL + "/news/x" when link is "/news/x".
        AppUtils.openInChrome(fragment.getSherlockActivity(), AppUtils.getBaseUrl() + rssItem.link);
	}
}
