/*
 * Receives the JSON task's events and relays them to the fragment, keeping the refresh animation
 * in step and clearing the fragment's task field when the task ends.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.JsonResultListener;
import org.json.JSONArray;

class JsonTaskListener implements JsonResultListener {
	
	final BaseJsonFragment fragment;

    
	JsonTaskListener(BaseJsonFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public void onCancel() {
		if(MainActivity.getInstance() != null) {
    		MainActivity.getInstance().stopRefreshAnimation();
        	fragment.task = null;
    	}
	}

	
	@Override
	public void onStart() {
		// Assumes the activity exists when the task starts.
		MainActivity.getInstance().startRefreshAnimation();
	}

	
	@Override
	public void onResult(boolean noNetwork, boolean timeout, JSONArray data) {
        if(MainActivity.getInstance() != null) {
            MainActivity.getInstance().stopRefreshAnimation();
            
            // Network results are always passed with isCacheResult true; task is cleared only
            // after onJsonLoaded returns.
            fragment.onJsonLoaded(true, noNetwork, timeout, data);
            
            fragment.task = null;
            
        }            
	}
}
