/*
 * Photo section of the feed list: section "/photo", photos title and background, links kept
 * unchanged, and taps opened as full URLs by PhotosItemClickListener.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.R;

public class PhotosFragment extends BaseRssFragment {

	@Override
	public int getBackgroundResource() {
		return R.drawable.bg_photos_blur;
	}


    @Override
    protected String getTitle() {
        return getString(R.string.main_lbl_photos);
    }


    @Override
    protected String getSection() {
        return "/photo";
    }


	@Override
	protected String resolveLink(String link) {
		return link;
	}


	@Override
	protected AdapterView.OnItemClickListener createItemClickListener() {
		return new PhotosItemClickListener(this);
	}

    
}
