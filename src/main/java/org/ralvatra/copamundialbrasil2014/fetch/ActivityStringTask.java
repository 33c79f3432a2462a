/*
 * Runs a fetch for an Activity and reports its start, cancellation or raw response string to a
 * StringResultListener, but only while that Activity is still active. The cancelled flag keeps
 * onCancel from being sent twice.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import android.app.Activity;

import libs.faustoiocchi.log.Logger;

public class ActivityStringTask extends WeakActivityTask {

	private StringResultListener listener;

	private boolean cancelled = false;

	public ActivityStringTask(Activity activity, StringResultListener listener) {
		super(activity);

		this.listener = listener;
	}

	@Override
	protected void onCancelled() {
		cancelled = true;
		if (isActive()) {
			listener.onCancel();
		}
	}

	@Override
	protected void onPreExecute() {
		if(isActive()){
			listener.onStart();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}

	/**
	 * A cancelled task sends onCancel here only if onCancelled has not already sent it.
	 */
	protected void deliverResult(String json) {
		if (isActive()) {
			if (isCancelled()) {
				if(!cancelled){
					listener.onCancel();
				}
			} else {

				Logger.log("RECIBIDO DE INTERNET: " + json);

				listener.onResult(hasNoNetwork(), isTimedOut(), json);
			}
		}
	}

}
