/*
 * Builds and drives the main activity's navigation drawer. It fills a DrawerAdapter with a fixed
 * list of headers and entries, sends row taps to the activity, and installs a DrawerToggle that
 * swaps the action bar title. The two titles are shared state: DrawerToggle shows defaultTitle
 * while the drawer is open and restores currentTitle on close, and setTitle keeps currentTitle up
 * to date. The activity must forward configuration changes, home-button presses and syncState to
 * this object so the toggle follows the drawer.
 */
package org.ralvatra.copamundialbrasil2014;

import android.content.res.Configuration;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;

class NavigationDrawer {
	final MainActivity mainActivity;

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private DrawerToggle drawerToggle;
	CharSequence currentTitle;
	CharSequence defaultTitle;
	
	/**
	 * The activity's content view must already contain drawer_layout and left_drawer, since both
	 * are looked up here.
	 */
	public NavigationDrawer(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		
		// Both titles start as the activity title, so opening the drawer before any selection
		// shows the same text.
		this.currentTitle = this.defaultTitle = mainActivity.getTitle();
		this.drawerLayout = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
		this.drawerList = (ListView) mainActivity.findViewById(R.id.left_drawer);

		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		
		setupDrawerList();
		setupDrawerToggle();
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		drawerToggle.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Returns true only for the home item while the drawer indicator is enabled, after the drawer
	 * has been opened or closed.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		return (drawerToggle.onOptionsItemSelected(item));
	}
	
	/**
	 * The cast holds because every adapter entry is a DrawerItem.
	 */
	public DrawerItem getDrawerItem(int position) {
		return ((DrawerItem) drawerList.getItemAtPosition(position));
	}
	
	public void syncState() {
		drawerToggle.syncState();
	}
	
	/**
	 * Entries are addressed by list position, not by id. Headers sit at positions 0, 7, 12, 16 and
	 * 20, and position 8, for example, holds id 17. Inserting a row shifts every later position.
	 */
	private void setupDrawerList() {
		DrawerAdapter adapter = new DrawerAdapter(mainActivity);
		adapter.addItem(new DrawerItem(mainActivity, App.getAppName()));
		adapter.addItem(new DrawerItem(mainActivity, 2, mainActivity.getString(R.string.main_lbl_groups)));
		adapter.addItem(new DrawerItem(mainActivity, 3, mainActivity.getString(R.string.main_lbl_matchs_fixture)));
		adapter.addItem(new DrawerItem(mainActivity, 4, mainActivity.getString(R.string.main_lbl_matchs_octave)));
		adapter.addItem(new DrawerItem(mainActivity, 5, mainActivity.getString(R.string.main_lbl_matchs_quarter)));
		adapter.addItem(new DrawerItem(mainActivity, 6, mainActivity.getString(R.string.main_lbl_matchs_semi)));
		adapter.addItem(new DrawerItem(mainActivity, 7, mainActivity.getString(R.string.main_lbl_matchs_final)));
        adapter.addItem(new DrawerItem(mainActivity, mainActivity.getString(R.string.main_lbl_mundial_2014)));
        adapter.addItem(new DrawerItem(mainActivity, 17, mainActivity.getString(R.string.main_lbl_shooters)));
        adapter.addItem(new DrawerItem(mainActivity, 8, mainActivity.getString(R.string.main_lbl_news)));
        adapter.addItem(new DrawerItem(mainActivity, 11, mainActivity.getString(R.string.main_lbl_photos)));
        adapter.addItem(new DrawerItem(mainActivity, 14, mainActivity.getString(R.string.main_lbl_videos)));
        adapter.addItem(new DrawerItem(mainActivity, mainActivity.getString(R.string.main_lbl_mundial_2018)));
        adapter.addItem(new DrawerItem(mainActivity, 9, mainActivity.getString(R.string.main_lbl_news)));
        adapter.addItem(new DrawerItem(mainActivity, 12, mainActivity.getString(R.string.main_lbl_photos)));
        adapter.addItem(new DrawerItem(mainActivity, 15, mainActivity.getString(R.string.main_lbl_videos)));
        adapter.addItem(new DrawerItem(mainActivity, mainActivity.getString(R.string.main_lbl_mundial_2022)));
        adapter.addItem(new DrawerItem(mainActivity, 10, mainActivity.getString(R.string.main_lbl_news)));
        adapter.addItem(new DrawerItem(mainActivity, 13, mainActivity.getString(R.string.main_lbl_photos)));
        adapter.addItem(new DrawerItem(mainActivity, 16, mainActivity.getString(R.string.main_lbl_videos)));
		adapter.addItem(new DrawerItem(mainActivity, mainActivity.getString(R.string.main_lbl_us)));
		adapter.addItem(new DrawerItem(mainActivity, 100, mainActivity.getString(R.string.main_lbl_about)));
		adapter.addItem(new DrawerItem(mainActivity, 101, mainActivity.getString(R.string.main_lbl_calify)));
		adapter.addItem(new DrawerItem(mainActivity, 102, mainActivity.getString(R.string.main_lbl_share)));
		adapter.addItem(new DrawerItem(mainActivity, 103, mainActivity.getString(R.string.main_lbl_our_apps)));
		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(new DrawerItemClickListener(mainActivity));
	}
	
	public void setTitle(CharSequence title) {
		currentTitle = title;
		mainActivity.getSupportActionBar().setTitle(currentTitle);
	}
	
	private void setupDrawerToggle() {
		this.drawerToggle = new DrawerToggle(this, mainActivity, drawerLayout,
				R.drawable.ic_drawer,
				R.string.drawer_open,
				R.string.drawer_close);
		
		// Clicking the drawer icon opens or closes the drawer, as well as changing the action bar
		// text to correspond to the title of the view that is currently opened.
		drawerLayout.setDrawerListener(drawerToggle);
	}
	
	/**
	 * Positions outside 0 to getCount()-1 are ignored; with the 25 rows built above, position 24
	 * is accepted and 25 does nothing.
	 */
	public void selectItem(int position) {
		if (position >= 0 && position < drawerList.getCount()) {
			// Highlight the selected item
			drawerList.setItemChecked(position, true);
			// This updates currentTitle, which DrawerToggle restores when the drawer finishes
			// closing.
			setTitle(getDrawerItem(position).title);
			// Close
			drawerLayout.closeDrawer(drawerList);
		}
	}
	
	public boolean isDrawerOpen() {
		return (drawerLayout.isDrawerOpen(drawerList));
	}
	
}
