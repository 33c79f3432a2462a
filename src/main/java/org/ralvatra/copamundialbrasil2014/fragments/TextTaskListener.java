/*
 * Receives the text task's events and relays them to BaseTextFragment, running the refresh
 * animation while the task is live and clearing task when it ends.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.StringResultListener;

class TextTaskListener implements StringResultListener {
	
	final BaseTextFragment fragment;

    
	TextTaskListener(BaseTextFragment fragment) {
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
		MainActivity.getInstance().startRefreshAnimation();
	}

	
	@Override
	public void onResult(boolean noNetwork, boolean timeout, String data) {
        if(MainActivity.getInstance() != null) {
            MainActivity.getInstance().stopRefreshAnimation();
            
            // task is cleared only while the activity exists, and only after onTextLoaded returns.
            fragment.onTextLoaded(noNetwork, timeout, data);
            
            fragment.task = null;
        }            
	}
}
