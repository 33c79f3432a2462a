/*
 * Builds a group standings card: a title from the localized group label and the group id, then one
 * table row per team, filling flag, name and each stat column from the group's team list in list
 * order.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.view.LayoutInflater;
import android.view.View;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.R;
import org.ralvatra.copamundialbrasil2014.model.GroupStanding;
import org.ralvatra.copamundialbrasil2014.model.TeamStanding;

public class GroupCardItem extends CardItem {
	private GroupStanding group;
	
	public GroupCardItem(GroupStanding group) {
		this.group = group;
	}
	
	@Override
	public String getTitle() { 
		return this.group.groupId; 
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_group_item, null);
		
		// set title
		this.setText(view, R.id.text1,  App.getInstance().getString(R.string.frag_group_lbl_group) + " " + this.group.groupId);
		
		// set standings
		for (int i = 0; i < this.group.teams.size(); i++) {
			// Layout rows are numbered from 1, so team index 0 fills image_1, text_team1,
			// text_pts1 and so on; every id is looked up by name for each row.
			int pos = i + 1;
			TeamStanding standing = this.group.teams.get(i);
			
			this.setImage(view, this.getResourceId("image_" + pos), this.getFlagResId(standing.teamId));
			
			this.setText(view, this.getResourceId("text_team" + pos), this.getTeamName(standing.teamId));
			// Columns in order are played, wins, draws, losses, goals for, goals against and
			// points, matching the layout's short id prefixes.
			this.setText(view, this.getResourceId("text_pj" + pos), String.valueOf(standing.played));
			this.setText(view, this.getResourceId("text_g" + pos), String.valueOf(standing.wins));
			this.setText(view, this.getResourceId("text_e" + pos), String.valueOf(standing.draws));
			this.setText(view, this.getResourceId("text_p" + pos), String.valueOf(standing.losses));
			this.setText(view, this.getResourceId("text_gf" + pos), String.valueOf(standing.goalsFor));
			this.setText(view, this.getResourceId("text_gc" + pos), String.valueOf(standing.goalsAgainst));
			this.setText(view, this.getResourceId("text_pts" + pos), String.valueOf(standing.points));
		}
		
		return view;
	}
	
	@Override
	public boolean isSelectable() { return true; }

}
