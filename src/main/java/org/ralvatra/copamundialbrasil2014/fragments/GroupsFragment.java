/*
 * Shows group standings as cards: the bundled groups JSON is shown at once, then startLoading
 * runs, and each result passed to onJsonLoaded is merged into the list by group id. Cards are
 * replaced in place rather than rebuilt, so the order from the first load is kept and new groups
 * go at the end.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.cards.CardItem;
import org.ralvatra.copamundialbrasil2014.cards.GroupCardItem;
import org.ralvatra.copamundialbrasil2014.model.GroupStanding;
import org.json.JSONArray;
import org.json.JSONException;

public class GroupsFragment extends BaseJsonFragment {

    private AdapterView.OnItemClickListener itemClickListener = new GroupsItemClickListener(this);
        

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getListView().setOnItemClickListener(itemClickListener);
        
        // Local data fills the list before startLoading, so later results only update the matching
        // cards.
        loadLocalData();
        
        startLoading();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro, container, false);
        return v;
    }

    
	@Override
	public int getBackgroundResource() {
		return R.drawable.bg_groups_blur;
	}


    @Override
	protected void onJsonLoaded(boolean isCacheResult, boolean noNetwork, boolean timeout, JSONArray data) {
		// A null result keeps the current cards.
		if(data == null) {
			return;
		}

        ArrayList<GroupStanding> groups = new ArrayList<GroupStanding>();

        for(int i = 0; i < data.length(); i++) {
            try {
                GroupStanding group = new GroupStanding(data.getJSONObject(i));
                // Entries that fail to parse or are flagged invalid are dropped.
                if(!group.invalid) {
                    groups.add(group);
                }
            }
            catch (JSONException e) {
                // nothing to do
            }
        }
		
        for(GroupStanding group : groups) {
			GroupCardItem item = new GroupCardItem(group);
			boolean insert = true;
			for(int i = 0; i < adapter.getCount(); i++) {
			    CardItem currentItem = adapter.getItem(i);
	            // Example: cards titled A and B with data for B and C replace the card at index 1
	            // and append C at index 2.
	            if(group.groupId.equals(currentItem.getTitle())) {
					adapter.remove(currentItem);
					adapter.insert(item, i);
					insert = false;
					break;
				}
			}
			if(insert) {
				adapter.add(item);
			}
		}
	}


	private void loadLocalData() {
    	String value = App.getInstance().readRawResource(R.raw.groups);
    	// An empty or malformed resource is ignored silently, leaving the list empty until a
    	// result arrives.
    	if(!TextUtils.isEmpty(value)) {
    		try {
    			JSONArray data = new JSONArray(value);
    			onJsonLoaded(false, false, false, data);
    		}
    		catch(JSONException e) {}
    	}
	}


}
