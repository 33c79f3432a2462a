/*
 * Card listing a match's events: it inflates a container and appends one row per event, each
 * showing the minute, the player text and an icon chosen by the event's type code.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.MatchEvent;
import org.ralvatra.copamundialbrasil2014.model.MatchEventList;

public class MatchEventsCardItem extends CardItem {
	private MatchEventList events;
	private boolean isHome;
	
	public MatchEventsCardItem(MatchEventList events, boolean isHome) {
		this.events = events;
		this.isHome = isHome;
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_detail_game_stats_item, null);
		
		LinearLayout panel = (LinearLayout)view.findViewById(R.id.layoutParent);
		// Rows are added in the order the event list holds them; an empty list leaves the
		// container with no rows.
		for (int i = 0; i < this.events.size(); i++) {
			View child = this.createEventView(inflater, this.events.get(i));
			
			panel.addView(child);
		}

		return view;
	}
	private View createEventView(LayoutInflater inflater, MatchEvent event) {
		String text = event.playerName;
		// When a replacement name is given it goes on the first line and the player on the second,
		// e.g. replacement B and player A give "B\nA".
		if (event.replacement != null) {
			text = event.replacement + "\n" + text;
		}
		
		
		View view = inflater.inflate(R.layout.card_detail_game_events_intern_item, null);
		
		this.setText(view, R.id.text1, event.minute);
		this.setText(view, R.id.text2, text);
		
		// event type: 0 goal, 1 substitution, 2 yellow card, 3 red card, 4 goal and red card
		switch (event.type) {
		case 0: 
			this.setImage(view, R.id.image, R.drawable.ic_balon);
			break;
		case 1:
			this.setImage(view, R.id.image, R.drawable.ic_change_player);
			break;
		case 2:
			this.setImage(view, R.id.image, R.drawable.ic_card_yellow);
			break;
		case 3:
			this.setImage(view, R.id.image, R.drawable.ic_card_red);
			break;
		case 4:
			this.setImage(view, R.id.image, R.drawable.ic_balon_red);
			break;
		// Any other type code leaves the image as the layout defines it.
		default:
			break;
		}
		

		return view;
	}

}
