// Stand-in for an outside ActionBarSherlock drawer toggle whose names were shrunk: a support
// library ActionBarDrawerToggle that also takes ActionBarSherlock's menu items.
package com.a.a.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.actionbarsherlock.view.MenuItem;

public class a extends ActionBarDrawerToggle {

	private final DrawerLayout drawerLayout;

	public a(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.drawerLayout = drawerLayout;
	}

	public void a(Configuration newConfig) {
		onConfigurationChanged(newConfig);
	}

	public void a() {
		syncState();
	}

	/**
	 * Opens or closes the drawer for the home item while the drawer indicator is on.
	 */
	public boolean a(MenuItem item) {
		if (item == null || item.getItemId() != android.R.id.home || !isDrawerIndicatorEnabled())
			return false;
		if (drawerLayout.isDrawerVisible(GravityCompat.START))
			drawerLayout.closeDrawer(GravityCompat.START);
		else
			drawerLayout.openDrawer(GravityCompat.START);
		return true;
	}
}
