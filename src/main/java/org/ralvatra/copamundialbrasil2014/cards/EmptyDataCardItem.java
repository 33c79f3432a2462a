/*
 * Card shown in place of data when there is none; it only inflates a fixed layout and stays
 * unselectable.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.view.LayoutInflater;
import android.view.View;

import org.ralvatra.copamundialbrasil2014.R;

public class EmptyDataCardItem extends CardItem {

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.card_empty_data, null);
		
		return view;
	}

}
