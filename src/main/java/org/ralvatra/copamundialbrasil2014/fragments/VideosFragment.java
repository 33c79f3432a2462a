/*
 * Video section of the feed list: section "/video", videos title and background, links kept
 * unchanged, and taps handled by VideosItemClickListener.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.R;

public class VideosFragment extends BaseRssFragment {

	@Override
	public int getBackgroundResource() {
		return R.drawable.bg_videos_blur;
	}


    @Override
    protected String getTitle() {
        return getString(R.string.main_lbl_videos);
    }


    @Override
    protected String getSection() {
        return "/video";
    }


	@Override
	protected String resolveLink(String link) {
        return link;
	}


	@Override
	protected AdapterView.OnItemClickListener createItemClickListener() {
		return new VideosItemClickListener(this);
	}

}
