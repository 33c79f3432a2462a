/*
 * Holds its Activity only through a weak reference; the task counts as active while that Activity
 * exists and is not finishing.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityTask extends BaseFetchTask {

	private final WeakReference<Activity> activityRef;

	public WeakActivityTask(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	@Override
	protected boolean isActive() {
		return activityRef.get() != null && !activityRef.get().isFinishing();
	}

}
