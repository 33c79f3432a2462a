/*
 * Detail screen for one match, chosen by the "arg_match_id" extra. populate stacks cards: the
 * match itself, then stats parsed from raw resource "m<number>", then events parsed from
 * "status<number>", and a placeholder only when neither of the two parses.
 */
package org.ralvatra.copamundialbrasil2014;

import android.os.Bundle;
import android.widget.ListView;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.cards.CardAdapter;
import org.ralvatra.copamundialbrasil2014.cards.EmptyDataCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchEventsCardItem;
import org.ralvatra.copamundialbrasil2014.cards.MatchStatsCardItem;
import org.ralvatra.copamundialbrasil2014.model.Match;
import org.ralvatra.copamundialbrasil2014.model.MatchEventList;
import org.ralvatra.copamundialbrasil2014.model.MatchStats;
import org.json.JSONObject;

public class DetailGameActivity extends BaseActivity{
	private int matchId;
	private Match match;
	private ListView listView; 
	private CardAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before setUpActivity so the id is in place before any setup code runs; a missing
		// extra gives 0.
		this.matchId = getIntent().getIntExtra("arg_match_id", 0);
		super.setUpActivity(savedInstanceState, R.layout.activity_detail_game, true);
		
		listView = (ListView)findViewById(android.R.id.list);
		adapter = new CardAdapter( this, listView);

		populate();
	}
	
    /**
     * Builds a raw resource name from its parts, for example "m" and 12 give "m12". getIdentifier
     * returns 0 when no such resource exists, and the method then returns null.
     */
    private String loadRawText(String prefix, int index) {
    	String lookupKey = prefix+index;
    	int id = getResources().getIdentifier(lookupKey, "raw", getPackageName());
    	return id!=0? App.getInstance().readRawResource(id) : null;
    }
	
    private String getMatchText(int index){
    	return loadRawText("m", index);
    }

    private String getStatusText(int index){
    	return loadRawText("status", index);
    }
    
	/**
	 * If no fixture has matchId, the adapter is left untouched and the list stays as it was.
	 */
	protected void populate(){
		match = App.getInstance().getFixtures().findById(matchId);
		
		if(match != null){
			adapter.clear();
			adapter.add( new MatchCardItem(match, true, true) );
			
			MatchStats stats = null;
			// Any failure, including a missing resource or malformed JSON, is logged and leaves
			// stats null, so that card is skipped.
			try{
				String matchText = getMatchText(match.matchNumber);
				stats = new MatchStats(new JSONObject(matchText));
			} catch(Exception e){
				Logger.error(e);
			}
			
			if(stats != null)
				adapter.add( new MatchStatsCardItem(stats, 0, true) );
			
			MatchEventList events = null;
			try{
				String statusText = getStatusText(match.matchNumber);
				events = new MatchEventList(new JSONObject(statusText));
			} catch(Exception e){
				Logger.error(e);
			}
			
			if(events != null)
				adapter.add( new MatchEventsCardItem(events,true) );
			
			// The placeholder appears only when both the stats and the events failed, so the match
			// card never stands alone without an explanation.
			if( stats == null && events == null )
				adapter.add( new EmptyDataCardItem() );
		}
	}
}
