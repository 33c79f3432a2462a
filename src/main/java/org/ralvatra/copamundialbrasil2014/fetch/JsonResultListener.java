/*
 * Callbacks for start, cancellation and the parsed JSONArray result, which may be null.
 */
package org.ralvatra.copamundialbrasil2014.fetch;

import org.json.JSONArray;

public interface JsonResultListener {
	
	public void onStart();
	
	public void onCancel();

	public void onResult(boolean noNetwork, boolean timedOut, JSONArray json);

}
