/*
 * Fragment counterpart of the activity string task: it reports start, cancellation and the
 * unparsed response string to a StringResultListener only while the fragment exists and is not
 * being removed.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;

public class FragmentStringTask extends WeakFragmentTask {

	private StringResultListener listener;
	
	private boolean cancelled = false;

	public FragmentStringTask(BaseListFragment fragment, StringResultListener listener) {
		super(fragment);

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
	 * The cancelled flag set in onCancelled stops a second onCancel for a task that is already
	 * cancelled.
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
