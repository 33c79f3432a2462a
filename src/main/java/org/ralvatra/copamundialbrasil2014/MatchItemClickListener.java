/*
 * Opens the match detail screen for a match card tapped in the group activity's list.
 */
package org.ralvatra.copamundialbrasil2014;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;

class MatchItemClickListener implements AdapterView.OnItemClickListener {
	final GroupMatchsActivity groupActivity;

	MatchItemClickListener(GroupMatchsActivity groupActivity) {
		this.groupActivity = groupActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must hold a MatchCardItem at this position, or the cast fails.
		MatchCardItem item = (MatchCardItem) groupActivity.adapter.getItem(position);
		
		Intent intent = new Intent(groupActivity, DetailGameActivity.class);
		// The detail activity receives the card's order value under the key arg_match_id.
		intent.putExtra("arg_match_id", item.getOrder());
		groupActivity.startActivity(intent);
	}
	
}
