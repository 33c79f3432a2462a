/*
 * Opens DetailGameActivity for the tapped match, passing the card's order value as the match id
 * extra.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.DetailGameActivity;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.cards.MatchCardItem;

class MatchesItemClickListener implements AdapterView.OnItemClickListener {

	final MatchesFragment fragment;

	
	MatchesItemClickListener(MatchesFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		// The cast holds because MatchesFragment only adds MatchCardItem cards.
		MatchCardItem item = (MatchCardItem)fragment.adapter.getItem(position);
		Intent intent = new Intent(MainActivity.getInstance(), DetailGameActivity.class);
		intent.putExtra("arg_match_id", item.getOrder());
		fragment.startActivity(intent);
	}
}
