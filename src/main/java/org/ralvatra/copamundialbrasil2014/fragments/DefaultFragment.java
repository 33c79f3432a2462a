package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.ralvatra.copamundialbrasil2014.R;

/**
 * Fallback for an unknown drawer id: the plain list, with nothing to load.
 */
public class DefaultFragment extends BaseListFragment {

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }


	@Override
	public void startLoading() {
	}


	@Override
	public void cancelTask() {
	}
}
