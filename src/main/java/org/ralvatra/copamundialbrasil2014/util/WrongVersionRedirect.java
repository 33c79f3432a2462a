/*
 * Opens VersionWrongActivity and finishes the given activity, but skips this while a version fetch
 * is pending; any exception from either step is swallowed.
 */
package org.ralvatra.copamundialbrasil2014.util;

import android.app.Activity;
import android.content.Intent;

import org.ralvatra.copamundialbrasil2014.VersionWrongActivity;

class WrongVersionRedirect implements Runnable {

	private final Activity activity;
	
	WrongVersionRedirect(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity != null 
				&& VersionChecker.pendingTask == null) {
			
			try {
				activity.startActivity(new Intent(activity, VersionWrongActivity.class));
				activity.finish();
			} catch (Exception ex) {
				;
			}
		}
	}

}
