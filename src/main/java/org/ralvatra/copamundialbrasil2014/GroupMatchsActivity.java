/*
 * Lists the matches of one group given by the "arg_group_id" extra, with the group appended to the
 * screen title. Each match becomes a card, and taps go to a MatchItemClickListener bound to this
 * activity.
 */
package org.ralvatra.copamundialbrasil2014;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.ralvatra.copamundialbrasil2014.cards.CardAdapter;
import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;
import org.ralvatra.copamundialbrasil2014.model.Match;

public class GroupMatchsActivity extends BaseActivity {
	private String groupId;
	private ListView listView; 
	CardAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
        // Read before setup because the title built below uses it.
        groupId = getIntent().getStringExtra("arg_group_id");
        
		super.setUpActivity(savedInstanceState, R.layout.activity_group_matchs, true);
		
        setTitle(getString(R.string.lbl_games_group)+" "+groupId);
        
		listView = (ListView)findViewById(android.R.id.list);

		adapter = new CardAdapter( this, listView);
		// itemClickListener is a field initializer, so it already holds its listener when onCreate
		// assigns it here.
		listView.setOnItemClickListener(itemClickListener);

		loadMatches();
	}
	
	protected void loadMatches(){
		// Clears first so that a repeated call replaces the cards instead of adding duplicates.
		ArrayList<Match> matches = App.getInstance().getFixtures().filterByGroup(groupId);
		adapter.clear();
		for(Match item: matches)
			adapter.add( new MatchCardItem(item, true) );
	}
	
    private AdapterView.OnItemClickListener itemClickListener = new MatchItemClickListener(this);
}
