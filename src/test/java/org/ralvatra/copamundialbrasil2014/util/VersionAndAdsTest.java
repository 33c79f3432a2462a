/*
 * Drives the app through Screens and Robolectric shadows to check the version check and the ad
 * rules. A version newer than the installed one, whether stored in Prefs or reported to
 * VersionCheckCallback, must open VersionWrongActivity and finish the caller, and that screen's
 * button opens the store page. Ad classes log each banner and interstitial under the tag Ads, and
 * the tests count those lines.
 */
package org.ralvatra.copamundialbrasil2014.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvatra.copamundialbrasil2014.AboutActivity;
import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.Screens;
import org.ralvatra.copamundialbrasil2014.VersionWrongActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VersionAndAdsTest {

	@Test
	public void aNewerVersionOpensTheUpdateScreenAndItsStorePage() {
		// pendingTask is static and so shared between tests; it is reset before each version test.
		VersionChecker.pendingTask = null;
		// A stored 1.1 counts as newer than the installed version, so after 500 ms of idle time
		// the main screen must redirect.
		Prefs.setVersionApp("1.1");
		MainActivity activity = Screens.start();
		Screens.idle(500);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VersionWrongActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());

		VersionWrongActivity wrong = Robolectric.buildActivity(VersionWrongActivity.class, intent).setup().get();
		ArrayList<View> buttons = new ArrayList<View>();
		// The update button is found by its label, Actualizar.
		wrong.getWindow().getDecorView().findViewsWithText(buttons, "Actualizar", View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		assertEquals("market://details?id=org.ralvatra.copamundialbrasil2014",
				shadowOf(wrong).getNextStartedActivity().getDataString());
	}

	@Test
	public void serverAnswersDecideTheRedirect() {
		VersionChecker.pendingTask = null;
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		VersionCheckCallback callback = new VersionCheckCallback(activity);

		// A null, empty or malformed answer, or one that is not newer, must start no activity; the
		// last of these, 1.0, ends up stored.
		for (String answer : new String[] { null, "", "1.2b", "1.0" }) {
			callback.onResult(false, false, answer);
			Screens.idle(600);
			assertNull(answer, shadowOf(activity).getNextStartedActivity());
		}
		assertEquals("1.0", Prefs.getVersionApp());

		// 2.0 is newer, so the callback must both redirect and store it.
		callback.onResult(false, false, "2.0");
		Screens.idle(600);
		assertEquals(VersionWrongActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("2.0", Prefs.getVersionApp());
	}

	@Test
	public void versionRules() {
		Robolectric.setupActivity(MainActivity.class);
		// A version is valid only as dot-separated numbers; a letter, empty text or null makes it
		// invalid.
		assertFalse(VersionChecker.isInvalidVersion("1.2.3"));
		assertTrue(VersionChecker.isInvalidVersion("1.2b"));
		assertTrue(VersionChecker.isInvalidVersion(""));
		assertTrue(VersionChecker.isInvalidVersion(null));

		// True for a version that is not newer than the installed one and for invalid text such as
		// 1.1b; 1.0.1 counts as newer.
		assertTrue(VersionChecker.isOutdatedVersion("1.0"));
		assertTrue(VersionChecker.isOutdatedVersion("0.9"));
		assertTrue(VersionChecker.isOutdatedVersion("1.1b"));
		assertFalse(VersionChecker.isOutdatedVersion("1.0.1"));
		// With the installed version set to 1.9, 1.10 must still count as newer, so the parts are
		// compared as numbers, not as text.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("org.ralvatra.copamundialbrasil2014").versionName = "1.9";
		assertFalse(VersionChecker.isOutdatedVersion("1.10"));
	}

	@Test
	public void everySixthCallShowsAnInterstitial() {
		Robolectric.setupActivity(MainActivity.class);
		// Five calls return false and the sixth true, and the second round shows that the counter
		// starts over.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 5; i++)
				assertFalse(Prefs.shouldShowInterstitial());
			assertTrue(Prefs.shouldShowInterstitial());
		}
	}

	/**
	 * Counts the INFO lines that Robolectric captured under the tag Ads and that begin with text.
	 */
	private static int logged(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.type == Log.INFO && item.msg.startsWith(text))
				count++;
		return count;
	}

	@Test
	public void bannersOnEveryScreenAndEverySixthOpeningAnInterstitial() {
		MainActivity activity = Screens.start();
		// Starting the main screen logs exactly one banner.
		assertEquals(1, logged("banner YOUR_BANNER_AD_UNIT_ID"));
		// No interstitial may be logged before any of these openings, and exactly one after
		// opening positions 2 to 6.
		for (int position = 2; position <= 6; position++) {
			assertEquals(0, logged("own interstitial"));
			Screens.open(activity, position);
		}
		assertEquals(1, logged("own interstitial YOUR_INTERSTITIAL_AD_UNIT_ID"));

		// Six openings of AboutActivity must log six banners and exactly one network interstitial.
		for (int i = 0; i < 6; i++)
			Robolectric.buildActivity(AboutActivity.class).setup();
		assertEquals(6, logged("banner YOUR_ADMOB_BANNER_UNIT_ID in AboutActivity"));
		assertEquals(1, logged("interstitial YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
	}
}
