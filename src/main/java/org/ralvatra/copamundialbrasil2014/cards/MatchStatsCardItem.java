/*
 * Builds the match statistics card: an optional channel line, then a fixed sequence of eight rows,
 * each putting the first team's value on the left and the second team's on the right around an
 * icon. Integer stats pass through a helper that turns both values into text before reaching the
 * shared row builder, while possession is already text and goes straight to that builder.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.MatchStats;

public class MatchStatsCardItem extends CardItem {
	private MatchStats matchStats;
	private boolean isHome;
	
	public MatchStatsCardItem(MatchStats matchStats, int viewType, boolean isHome) {
		super(viewType);
		
		this.matchStats = matchStats;
		this.isHome = isHome;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_detail_game_stats_item, null);
		
		LinearLayout panel = (LinearLayout)view.findViewById(R.id.layoutParent);
		
		// The channel line is added only when the channel text is non-null and non-empty, and then
		// it sits above the score row.
		if (!TextUtils.isEmpty(this.matchStats.channel))
			panel.addView(this.createSingleLine(inflater, this.matchStats.channel));
		
		
		// Row order here is the on-screen order: score, shots, corners, offsides, fouls, yellow
		// cards, red cards, possession.
		panel.addView(this.createIntStatRow(inflater, this.matchStats.score1, this.matchStats.score2, R.drawable.ic_balon));
		panel.addView(this.createIntStatRow(inflater, this.matchStats.shots1, this.matchStats.shots2, R.drawable.ic_shots));	
		panel.addView(this.createIntStatRow(inflater, this.matchStats.corners1, this.matchStats.corners2, R.drawable.ic_corners));
		panel.addView(this.createIntStatRow(inflater, this.matchStats.offsides1, this.matchStats.offsides2, R.drawable.ic_offsides));
		panel.addView(this.createIntStatRow(inflater, this.matchStats.fouls1, this.matchStats.fouls2, R.drawable.ic_faults));
		panel.addView(this.createIntStatRow(inflater, this.matchStats.yellowCards1, this.matchStats.yellowCards2, R.drawable.ic_card_yellow));
		panel.addView(this.createIntStatRow(inflater, this.matchStats.redCards1, this.matchStats.redCards2, R.drawable.ic_card_red));
		panel.addView(this.createStatRow(inflater, this.matchStats.possession1, this.matchStats.possession2, R.drawable.ic_possession));
		
		return view;
	}
	
	private View createSingleLine(LayoutInflater inflater, String channel) {
		View view = inflater.inflate(R.layout.card_active_match_intern_item, null);
		
		this.setText(view, R.id.text1, channel);
		
		return view;
	}
	
	/**
	 * Converts both counts with String.valueOf, e.g. 3 and 0 become "3" and "0", then reuses the
	 * text row builder.
	 */
	private View createIntStatRow(LayoutInflater inflater, int v1, int v2, int imageId) {
		return this.createStatRow(inflater, String.valueOf(v1), String.valueOf(v2), imageId);
	}
	
	private View createStatRow(LayoutInflater inflater, String v1, String v2, int imageId) {
		View view = inflater.inflate(R.layout.card_detail_game_stats_intern_item, null);
		
		this.setText(view, R.id.text1, v1);
		this.setText(view, R.id.text2, v2);
		this.setImage(view, R.id.image, imageId);
		
		return view;
	}

}
