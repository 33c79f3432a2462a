/*
 * Feeds card items into a ListView, which the constructor binds to this adapter at once; each
 * row's view is built by its own item, and the item also decides whether its row can be tapped.
 */
package org.ralvatra.copamundialbrasil2014.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.ralvatra.copamundialbrasil2014.R;

public class CardAdapter extends ArrayAdapter<CardItem> {
	private LayoutInflater inflater;
	
	public CardAdapter(Context context, ListView list) {
		super(context, R.layout.card_item);
		
		this.inflater = LayoutInflater.from(context);
		
		list.setAdapter(this);
	}
	
	@Override
	public boolean areAllItemsEnabled() { 
		return true; 
	}

	@Override
	public boolean isEnabled(int position) { 
		return getItem(position).isSelectable(); 
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = this.getItem(position).createView(this.inflater);
		
		// A fresh view is inflated by the item on every call, and convertView is returned only
		// when the item built none.
		return (view != null) ? view : convertView;
	}
}
