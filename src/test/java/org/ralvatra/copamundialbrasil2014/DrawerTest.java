/*
 * Drives the navigation drawer of MainActivity through the Screens helper. It covers section rows,
 * header rows, the rows that start other screens or intents (about, rate, share, more apps) and
 * the refresh spinner helper. Drawer positions are list positions, with header rows included, and
 * the assertions depend on that order. Intents that are started are read back from the activity
 * shadow, not run.
 */
package org.ralvatra.copamundialbrasil2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.fragments.MatchesFragment;
import org.ralvatra.copamundialbrasil2014.util.Prefs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * Prefix of the store URIs that the rate and more-apps rows build.
	 */
	private static final String MARKET = "market://";

	@Test
	public void sectionRowOpensItsFragmentAndHomeTogglesTheDrawer() {
		MainActivity activity = Screens.start();
		ListView drawerList = (ListView) activity.findViewById(R.id.left_drawer);
		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

		// Row 2 opens the fixture section. The row gets checked, the action bar takes the section
		// title, and Prefs records 2 as the last choice.
		assertTrue(Screens.open(activity, 2) instanceof MatchesFragment);
		assertEquals("Fixture", activity.getSupportActionBar().getTitle());
		assertEquals(2, drawerList.getCheckedItemPosition());
		assertEquals(2, Prefs.getLastChoice());

		// While the drawer is open the bar shows the app title, and closing it brings back the
		// section title. settle is needed because the drawer moves by scrolling, and that only
		// finishes once computeScroll runs.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		Screens.settle(drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(drawerList));
		assertEquals("Mundial 2014", activity.getSupportActionBar().getTitle());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		Screens.settle(drawerLayout);
		assertFalse(drawerLayout.isDrawerOpen(drawerList));
		assertEquals("Fixture", activity.getSupportActionBar().getTitle());

		// A fresh start opens the section saved in Prefs again, not the default one.
		assertTrue(Screens.fragment(Screens.start()) instanceof MatchesFragment);
	}

	@Test
	public void headerRowsAreInertAndKeepTheirOwnViewType() {
		MainActivity activity = Screens.start();
		DrawerAdapter adapter = (DrawerAdapter) ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter();

		assertFalse(adapter.areAllItemsEnabled());
		// Headers and section rows use separate view types, so a recycled header view is never
		// handed to a section row or the other way round.
		assertEquals(2, adapter.getViewTypeCount());
		assertEquals(1, adapter.getItemViewType(0));
		// Position 0 is a disabled header of type 1. Position 1 is a section row of type 0 whose
		// item id is 2, so ids do not follow positions.
		assertFalse(adapter.isEnabled(0));
		assertEquals(0, adapter.getItemViewType(1));
		assertTrue(adapter.isEnabled(1));
		assertEquals(2, adapter.getItemId(1));
		assertEquals("MUNDIAL 2014", adapter.getItemAt(0).title);
	}

	@Test
	public void aboutShowsNameAndVersionAndUpClosesIt() {
		MainActivity activity = Screens.start();
		// Row 21 only starts AboutActivity. The checked row and the title stay on the section that
		// was showing, Grupos at row 1.
		Screens.open(activity, 21);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, ((ListView) activity.findViewById(R.id.left_drawer)).getCheckedItemPosition());
		assertEquals("Grupos", activity.getSupportActionBar().getTitle());

		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// The about screen shows the app name and the version name, separated by a newline.
		assertEquals("MUNDIAL 2014\n1.0", ((TextView) about.findViewById(R.id.txt_app)).getText().toString());
		// The home button finishes the screen through BaseActivity.onOptionsItemSelected.
		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageOrWarnsWithoutAStore() {
		MainActivity activity = Screens.start();
		Screens.open(activity, 22);
		// Row 22 asks the store for this app's details page by package name.
		assertEquals(MARKET + "details?id=org.ralvatra.copamundialbrasil2014",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// Once Robolectric has to resolve the activity for each intent, the store intent finds no
		// handler, so nothing starts and a toast is shown.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Screens.open(activity, 22);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("No posee el PlayStore instalado", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensAChooserWithTheDownloadLink() {
		MainActivity activity = Screens.start();
		// Row 23 wraps a text/plain share in a chooser. The subject is the app name, and the text
		// is the download message followed by the store link that BaseApplication.getDownloadLink
		// builds from the package name.
		Screens.open(activity, 23);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("MUNDIAL 2014", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.msg_subject_download)
				+ "https://play.google.com/store/apps/details?id=org.ralvatra.copamundialbrasil2014",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void ourAppsSearchesThePublisher() {
		MainActivity activity = Screens.start();
		// Row 24 opens a store search for the publisher's name.
		Screens.open(activity, 24);
		assertEquals(MARKET + "search?q=pub:\"Sample Publisher\"",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void refreshSpinnerStaysUntilEveryRefreshHasStopped() {
		MainActivity activity = Screens.start();
		// The activity serves as both arguments of the helper.
		RefreshActionHelper helper = new RefreshActionHelper(activity, activity);
		MenuItemWrapper item = new MenuItemWrapper(new RoboMenuItem(R.id.menu_refresh));
		helper.setMenuItem(item);

		// The spinner counts its refreshes: after two starts, one stop keeps the action view, and
		// only the second stop removes it.
		helper.startRefresh();
		helper.startRefresh();
		helper.stopRefresh();
		assertNotNull(item.getActionView());
		helper.stopRefresh();
		assertNull(item.getActionView());

		// An extra stop must not push the count below zero, otherwise the start after it would not
		// bring the spinner back.
		helper.stopRefresh();
		helper.startRefresh();
		assertNotNull(item.getActionView());

		// setRefreshing hides the item and drops its action view, and setting it back to true
		// restores both.
		helper.setRefreshing(false);
		assertFalse(item.isVisible());
		assertNull(item.getActionView());
		helper.setRefreshing(true);
		assertTrue(item.isVisible());
		assertNotNull(item.getActionView());
	}
}
