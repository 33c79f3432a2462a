package org.ralvatra.copamundialbrasil2014;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.a.a.a.a;

/**
 * Swaps the action bar title as the drawer moves: defaultTitle while open, the selected item's
 * title once closed.
 */
class DrawerToggle extends a {
	final NavigationDrawer navigationDrawer;
	
	DrawerToggle(NavigationDrawer navigationDrawer, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.navigationDrawer = navigationDrawer;
	}

	@Override
	public void onDrawerClosed(View view) {
		navigationDrawer.mainActivity.getSupportActionBar().setTitle(navigationDrawer.currentTitle);
		// Refresh the menu so it matches the drawer state.
		navigationDrawer.mainActivity.supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		navigationDrawer.mainActivity.getSupportActionBar().setTitle(navigationDrawer.defaultTitle);
		navigationDrawer.mainActivity.supportInvalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	}
	
}
