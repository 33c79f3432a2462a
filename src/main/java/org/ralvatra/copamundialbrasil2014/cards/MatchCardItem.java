/*
 * Card for a single match showing both flags and team names, the date text and the match id, with
 * a summary line filled only when details are requested.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.view.LayoutInflater;
import android.view.View;

import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.Match;

public class MatchCardItem extends CardItem {
	private Match match;
	private boolean showDetails;
	private boolean isKnockout;
	
	public MatchCardItem(Match match, boolean showDetails) {
		// Matches built through this constructor are not flagged as knockout.
		this(match, showDetails, false);
	}
	
	public MatchCardItem(Match match, boolean showDetails, boolean knockout) {
		super();
		
		this.match = match;
		this.showDetails = showDetails;
		this.isKnockout = knockout;
	}
	
	@Override
	public int getOrder() {
		// The match id serves as this card's ordering key.
		return this.match.matchId;
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_match_item, null);
		
		this.setImage(view, R.id.image_a, this.getFlagResId(this.match.teamAId));
		this.setImage(view, R.id.image_b, this.getFlagResId(this.match.teamBId));
		
		this.setText(view, R.id.text1, this.match.dateText);
		this.setText(view, R.id.text2, String.valueOf(this.match.matchId));
		
		if (this.showDetails)
			this.setText(view, R.id.text3, this.match.getSummary());
		else 
			this.setText(view, R.id.text3, "");
		
		// Team ids pass through getTeamName, which falls back to the raw id when the app has no
		// country for it.
		this.setText(view, R.id.text_team_a, this.getTeamName(this.match.teamAId));
		this.setText(view, R.id.text_team_b, this.getTeamName(this.match.teamBId));
		
		return view;
	}
	
	@Override
	public boolean isSelectable() { return true; }

}
