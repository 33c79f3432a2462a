/*
 * Forwards a tap on a drawer row to the main activity's drawer selection.
 */
package org.ralvatra.copamundialbrasil2014;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity mainActivity;
	
	DrawerItemClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is passed rather than the item id, so selection follows row order.
		mainActivity.selectDrawerItem(position);
	}
	
}
