/*
 * Opens the match list of the tapped group in GroupMatchsActivity, passing the card's title as the
 * group id; GroupsFragment matches group ids against these titles.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.ralvatra.copamundialbrasil2014.GroupMatchsActivity;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.cards.GroupCardItem;

class GroupsItemClickListener implements AdapterView.OnItemClickListener {

	final GroupsFragment fragment;

	
	GroupsItemClickListener(GroupsFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		// The cast holds because GroupsFragment only adds GroupCardItem cards.
		GroupCardItem group = (GroupCardItem)fragment.adapter.getItem(position);

		Intent intent = new Intent(MainActivity.getInstance(), GroupMatchsActivity.class);
		intent.putExtra("arg_group_id", group.getTitle());
		fragment.startActivity(intent);
	}
}
