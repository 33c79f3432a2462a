/*
 * Common base for the list screens: onCreateView reads the fragment type argument, has the
 * subclass inflate its layout, finds the list in it and builds the shared CardAdapter, which
 * subclasses then fill. Loading and cancelling are left to subclasses, and background,
 * refreshability and URL have defaults of 0, false and null.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.cards.CardAdapter;

public abstract class BaseListFragment extends SherlockFragment {

	private int fragmentType;
    private App app;
    private ListView listView;

    protected CardAdapter adapter;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null when no arguments were set, so the fragment must be created with
        // a Bundle; a missing key gives type 0.
        this.fragmentType = getArguments().getInt("arg_fragment", 0);
        this.app = App.getInstance();

        View v = createContentView(inflater, container, savedInstanceState);
        
        // The subclass layout must contain a view with id android.R.id.list, or listView stays
        // null.
        listView = (ListView)v.findViewById(android.R.id.list);

		adapter = new CardAdapter(MainActivity.getInstance(), listView);
        
        return v;
	}

    
	protected abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);


	public abstract void startLoading();

    
    public abstract void cancelTask();


	protected App getApp() {
		return app;
	}


	protected int getFragmentType() {
		return fragmentType;
	}


	public int getBackgroundResource() {
		return 0;
	}


	protected ListView getListView() {
		return listView;
	}

	
	public boolean isRefreshable() {
		return false;
	}

	protected String getUrl() {
		return null;
	}
}
