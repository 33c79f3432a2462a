/*
 * Lists the matches of one stage, chosen by fragment type, as match cards built from the app's
 * fixtures. The list is filled from the fixtures on creation and refilled whenever a non-null JSON
 * result arrives; the result's contents are not read here.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;
import org.ralvatra.copamundialbrasil2014.model.Match;
import org.json.JSONArray;

public class MatchesFragment extends BaseJsonFragment {

    private AdapterView.OnItemClickListener itemClickListener = new MatchesItemClickListener(this);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getListView().setOnItemClickListener(itemClickListener);
                
        loadMatches();
        
        startLoading();
    }


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro, container, false);
        return v;
    }


	@Override
	public int getBackgroundResource() {
		// Reads the argument directly, so this works before onCreateView stores fragmentType; type
		// 7 gets the final background.
		int fragmentType = getArguments().getInt("arg_fragment", 0);
		if(fragmentType == 7) {
			return R.drawable.bg_match_final;
		}
		else {
			return R.drawable.bg_matchs_group_blur;
		}
	}


	@Override
	protected void onJsonLoaded(boolean isCacheResult, boolean noNetwork, boolean timeout, JSONArray data) {
		if(data != null) {
			loadMatches();
		}
	}


	private String getStageName() {
		// Types 4 to 7 map to stage names; any other type passes "X" to the filter.
		String stage = "X";
		switch(getFragmentType()) {
			case 4:
				stage = "round_of_16";
				break;
			case 5:
				stage = "quarter-finals";
				break;
			case 6:
				stage = "semi-finals";
				break;
			case 7:
				stage = "final";
				break;
		}
		return stage;					
	}


	private void loadMatches() {
		// Rebuilds the whole list each time, in the order filterByGroup returns.
		ArrayList<Match> fixtures = getApp().getFixtures().filterByGroup(getStageName());
		
		adapter.clear();
		for(Match fixture : fixtures) {
			MatchCardItem item = new MatchCardItem(fixture, true);
			adapter.add(item);
		}
	}
}
