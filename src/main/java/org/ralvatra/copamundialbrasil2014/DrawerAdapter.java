/*
 * List adapter for the navigation drawer. It holds DrawerItem entries in insertion order and
 * renders each one either as a clickable row or as a disabled section header, depending on whether
 * the item's id is 0.
 */
package org.ralvatra.copamundialbrasil2014;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class DrawerAdapter extends BaseAdapter {
    final MainActivity mainActivity;

	private ArrayList<DrawerItem> items = new ArrayList<DrawerItem>();
    
	private LayoutInflater inflater;
    
    public DrawerAdapter(MainActivity mainActivity) {
    	this.mainActivity = mainActivity;
		inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void addItem(DrawerItem item) {
    	items.add(item);
    	notifyDataSetChanged();
    }
    
	/**
	 * Returning false makes the list ask isEnabled for each row, which keeps header rows from
	 * being clicked.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return (false);
	}
	
	@Override
	public int getViewTypeCount() {
		return (2); // 1 for item and 1 for the header
	}
	
	/**
	 * Id 0 maps to type 1 (header) and any other id maps to type 0 (row); for example, the
	 * app-name entry with id 0 gets the header layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return (getItemAt(position).id == 0 ? 1 : 0);
	}
	
	@Override
	public boolean isEnabled(int position) {
		int type = getItemViewType(position);
		return (type == 0);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return (getItemAt(position));
	}
	
	public DrawerItem getItemAt(int position) {
		return (items.get(position));
	}

	@Override
	public long getItemId(int position) {
		return (getItemAt(position).id);
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerItem item = items.get(position);
		
		// The list recycles views by type, so a non-null convertView already has the layout that
		// matches this position's type.
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.drawer_list_item, null);
			}
			break;
			
		case 1:
			if (convertView == null) {
			    convertView = inflater.inflate(R.layout.drawer_list_item_header, null);
			}
			break;

		default:
			break;
		}
		
		// Both layouts must contain a TextView with id android.R.id.text1.
		TextView textTitle = (TextView) convertView.findViewById(android.R.id.text1);
		textTitle.setText(item.title);
		
		return (convertView);
	}
	
}
