package org.ralvatra.copamundialbrasil2014;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.ralvatra.copamundialbrasil2014.cards.CardAdapter;
import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;
import org.robolectric.Robolectric;

/** Drives the app as a user would: start, drawer taps, waiting for the background tasks. */
public final class Screens {

	/** Starts MainActivity and lets the deferred first section open. */
	public static MainActivity start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle(1000);
		return activity;
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps a drawer row and returns the section then shown. */
	public static BaseListFragment open(MainActivity activity, int position) {
		ListView drawerList = (ListView) activity.findViewById(R.id.left_drawer);
		drawerList.performItemClick(null, position, drawerList.getItemIdAtPosition(position));
		idle(100);
		return fragment(activity);
	}

	public static BaseListFragment fragment(MainActivity activity) {
		return (BaseListFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ACTIVE");
	}

	public static ListView list(BaseListFragment fragment) {
		return fragment.getView().findViewById(android.R.id.list);
	}

	public static CardAdapter cards(BaseListFragment fragment) {
		return (CardAdapter) list(fragment).getAdapter();
	}

	/** Lets the drawer finish its animation. */
	public static void settle(DrawerLayout drawerLayout) {
		for (int i = 0; i < 100; i++) {
			drawerLayout.computeScroll();
			idle(16);
		}
	}

	/** Runs the main looper until the condition holds, as background tasks finish. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			Thread.sleep(20);
			idle(20);
		}
	}
}
