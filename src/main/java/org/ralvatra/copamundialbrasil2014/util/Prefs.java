/*
 * Reads and writes a few app values in the shared preferences: the last choice, the stored server
 * version, and a counter that decides when an interstitial ad may show.
 */
package org.ralvatra.copamundialbrasil2014.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.ralvatra.copamundialbrasil2014.App;

public class Prefs {

	private static final String KEY_VERSION_APP = "KEY_VERSION_APP";

	private static final String KEY_LAST_CHOICE_4 = "KEY_LAST_CHOICE_4";

	private static final String KEY_TIMES_AD_INTERSTITIAL = "KEY_TIMES_AD_INTERSTITIAL";

	/**
	 * Increments the stored counter and returns true once it passes edge, resetting it to 0. With
	 * edge 5, calls one to five return false and the sixth returns true.
	 */
	private static boolean exceedsCount(String prefKey, int edge) {
		boolean exceeds = false;

		SharedPreferences prefs = App.getPreferences();

		int count = prefs.getInt(prefKey, 0);

		count++;
		if (count > edge) {
			count = 0;
			exceeds = true;
		}
		prefs.edit().putInt(prefKey, count).commit();
		return exceeds;
	}

	public static int getLastChoice() {
		return App.getPreferences().getInt(KEY_LAST_CHOICE_4, 1);
	}

	public static void setLastChoice(int choice) {
		App.getPreferences().edit().putInt(KEY_LAST_CHOICE_4, choice).commit();
	}

	public static boolean shouldShowInterstitial() {
		return exceedsCount(KEY_TIMES_AD_INTERSTITIAL, 5);
	}

	public static String getVersionApp() {
		return App.getPreferences().getString(KEY_VERSION_APP, "");
	}

	/**
	 * An empty or null version is ignored, so the last stored one is kept.
	 */
	public static void setVersionApp(String versionApp) {
		if (!TextUtils.isEmpty(versionApp)) {
			App.getPreferences().edit().putString(KEY_VERSION_APP, versionApp).commit();
		}
	}

}
