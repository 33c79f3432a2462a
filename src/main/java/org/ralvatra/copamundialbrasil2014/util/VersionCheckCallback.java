/*
 * Receives the version string fetched for VersionChecker and hands its verdict back to
 * startVersionCheck.
 */
package org.ralvatra.copamundialbrasil2014.util;

import android.app.Activity;

import org.ralvatra.copamundialbrasil2014.fetch.StringResultListener;

class VersionCheckCallback implements StringResultListener {

	private final Activity activity;
	
	VersionCheckCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onResult(boolean noNetwork, boolean timedOut, String version) {
		// Clearing the pending task first lets a later check start and lets WrongVersionRedirect
		// act. An invalid response counts as outdated, so no redirect follows.
		VersionChecker.pendingTask = null;

		boolean isOutdated = false;

		if (VersionChecker.isInvalidVersion(version)) {
			isOutdated = true;
		} else {
			Prefs.setVersionApp(version);
			isOutdated = VersionChecker.isOutdatedVersion(version);
		}

		VersionChecker
				.startVersionCheck(
						activity,
						true, isOutdated);
	}

}
