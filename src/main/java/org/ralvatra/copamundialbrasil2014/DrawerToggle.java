package org.ralvatra.copamundialbrasil2014;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;

/**
 * Swaps the action bar title as the drawer moves: defaultTitle while open, the selected item's
 * title once closed.
 */
class DrawerToggle extends ActionBarDrawerToggle {
	final NavigationDrawer navigationDrawer;
	private final DrawerLayout drawerLayout;
	
	DrawerToggle(NavigationDrawer navigationDrawer, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.navigationDrawer = navigationDrawer;
		this.drawerLayout = drawerLayout;
	}

	/**
	 * Opens or closes the drawer for the home item while the drawer indicator is on. The support
	 * toggle takes only the framework's menu items, and ActionBarSherlock hands its own.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home || !isDrawerIndicatorEnabled())
			return false;
		if (drawerLayout.isDrawerVisible(GravityCompat.START))
			drawerLayout.closeDrawer(GravityCompat.START);
		else
			drawerLayout.openDrawer(GravityCompat.START);
		return true;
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
