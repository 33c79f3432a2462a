/*
 * Compares the server version cached in Prefs with the app's own version and posts a
 * WrongVersionRedirect when the server's is newer. Otherwise checkVersion may start an
 * ActivityStringTask, whose VersionCheckCallback stores the fetched version and calls
 * startVersionCheck with the verdict. The static pendingTask, shared with both classes, marks a
 * fetch in flight.
 */
package org.ralvatra.copamundialbrasil2014.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.App;
import org.ralvatra.copamundialbrasil2014.fetch.ActivityStringTask;

/**
 * Chequeo la version de la aplicacion contra la del servidor
 * 
 */
public class VersionChecker {

	/**
	 * Counts calls in the outdated branch for the life of the process. Call 1 fetches, calls 2 to
	 * 10 skip, and call 11 fetches and resets the count to 1.
	 */
	private static int launchCount = 0;

	static ActivityStringTask pendingTask = null;

	public static void checkVersion(Activity activity) {
		String currentVersion = Prefs.getVersionApp();
		
		if (isOutdatedVersion(currentVersion)) {
			launchCount++;

			if (launchCount == 1 || launchCount > 10) {

				Logger.log("Es momento de verificar la versi\u00f3n de la aplicaci\u00f3n");
				// Reinicio el contador de ejecuciones
				// y lanzo la verificación de versión
				launchCount = 1;

				startVersionCheck(activity, false, false);

			}
		} else {
			scheduleRedirect(activity);
		}

	}

	/**
	 * With checkedVersion false, this only starts a fetch, when none is pending and the network is
	 * up; with true, it redirects only when outdated is false.
	 */
	static void startVersionCheck(Activity activity, boolean checkedVersion,
			boolean outdated) {
		if (activity != null) {
			if (checkedVersion) {
				if (!outdated) {
					scheduleRedirect(activity);
				}
			} else {
				if (pendingTask == null && AppUtils.isNetworkAvailable()) {
					pendingTask = new ActivityStringTask(activity,
							new VersionCheckCallback(activity));
					
					 pendingTask.execute(new String[]{"http://samplestudio.example/_android/_mundial/get.data.php?do=version"});
				}
			}
		}
	}

	/**
	 * The Handler uses the calling thread's looper, so this needs a thread that has one, such as
	 * the UI thread.
	 */
	private static void scheduleRedirect(Activity activity) {
		Handler handler = new Handler();

		Runnable wrongRunnable = new WrongVersionRedirect(activity);

		handler.postDelayed(wrongRunnable, 500);
	}

	/**
	 * True for null, empty, or any character other than digits and dots: "1.2" is valid and "1.2b"
	 * is not.
	 */
	static boolean isInvalidVersion(String version) {
		boolean isInvalid = false;
		if (!TextUtils.isEmpty(version)) {
			for (int i = 0; i < version.length(); i++) {
				if ("0123456789.".indexOf(version.charAt(i)) < 0) {
					isInvalid = true;
					break;
				}
			}
		} else {
			isInvalid = true;
		}
		
		return isInvalid;
	}

	static boolean isOutdatedVersion(String version) {
		// Compared part by part as numbers: "1.2" against an app version "1.3" gives true, "1.10"
		// against "1.9" false.
		return isInvalidVersion(version) || compareVersions(version, App.getVersionName()) <= 0;
	}

	/**
	 * Compares dotted versions part by part as numbers; a missing or empty part counts as 0.
	 */
	private static int compareVersions(String version, String other) {
		String[] parts = version.split("\\.");
		String[] otherParts = other.split("\\.");
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			int diff = (i < parts.length ? AppUtils.parseIntOr(parts[i], 0) : 0)
					- (i < otherParts.length ? AppUtils.parseIntOr(otherParts[i], 0) : 0);
			if (diff != 0)
				return diff;
		}
		return 0;
	}
}
