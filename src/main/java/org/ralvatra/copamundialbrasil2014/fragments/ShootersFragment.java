/*
 * Shows the scorer list: bundled shooters JSON fills it at once, then startLoading runs, and each
 * non-null result replaces the whole list with one card per player that parses.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.cards.ShooterCardItem;
import org.ralvatra.copamundialbrasil2014.model.Player;
import org.json.JSONArray;
import org.json.JSONException;

public class ShootersFragment extends BaseJsonFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Local data must go first so later results replace it.
        loadLocalData();
        
        startLoading();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
        View v = inflater.inflate(R.layout.fragment_shooters, container, false);
        return v;
    }

    
	@Override
	public int getBackgroundResource() {
		return R.drawable.bg_shooters_blur;
	}


    @Override
	protected void onJsonLoaded(boolean isCacheResult, boolean noNetwork, boolean timeout, JSONArray data) {
		// A null result keeps the current list.
		if(data == null) {
			return;
		}

        // Players are parsed before the list is cleared, yet any non-null array still clears it;
        // an array whose entries all fail leaves it empty.
        ArrayList<Player> players = new ArrayList<Player>();

        for(int i = 0; i < data.length(); i++) {
            try {
                Player player = new Player(data.getJSONObject(i));
                players.add(player);
            }
            catch (JSONException e) {
                // sin hacer nada.
            }
        }

		adapter.clear();
        for(Player player : players) {
			ShooterCardItem item = new ShooterCardItem(getSherlockActivity(), player);
			adapter.add(item);
        }
	}


	private void loadLocalData() {
    	String value = App.getInstance().readRawResource(R.raw.shooters);
    	// An empty resource is skipped; malformed JSON is logged and leaves the list empty.
    	if(!TextUtils.isEmpty(value)) {
    		try {
    			JSONArray data = new JSONArray(value);
    			onJsonLoaded(false, false, false, data);
    		}
    		catch(JSONException e) {
    			Logger.error(e);
    		}
    	}
	}


}
