/*
 * Follows the same flow as the string tasks but is tied to a BaseListFragment, and it parses the
 * response as a JSON array before it reaches the JsonResultListener.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import android.text.TextUtils;

import libs.faustoiocchi.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import org.ralvatra.copamundialbrasil2014.fragments.BaseListFragment;

public class FragmentJsonTask extends WeakFragmentTask {

	private JsonResultListener listener;
	
	private boolean cancelled = false;

	public FragmentJsonTask(BaseListFragment fragment, JsonResultListener listener) {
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

	protected void deliverResult(String json) {
		if (isActive()) {
			if (isCancelled()) {
				if(!cancelled){
					listener.onCancel();
				}
			} else {
				// Stays null for a null or empty response or for one that is not a JSON array. The
				// listener gets that null together with the no-network and timeout flags, which
				// show whether the fetch itself failed.
				JSONArray jsonItems = null;

				Logger.log("RECIBIDO DE INTERNET: " + json);
				
				if (!TextUtils.isEmpty(json)) {
					try {
						jsonItems = new JSONArray(json);
					} catch (JSONException ex) {
						Logger.logError(ex);
					}
				}

				listener.onResult(hasNoNetwork(), isTimedOut(), jsonItems);
			}
		}
	}
}
