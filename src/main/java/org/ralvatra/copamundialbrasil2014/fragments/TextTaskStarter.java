/*
 * Runnable posted by BaseTextFragment.startLoading; it starts a FragmentStringTask unless the
 * activity is gone or a task is already held.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.FragmentStringTask;

class TextTaskStarter implements Runnable {
	
	final BaseTextFragment fragment;
	

	TextTaskStarter(BaseTextFragment fragment) {
		this.fragment = fragment;
	}

	
	@Override
	public void run() {
    	if(MainActivity.getInstance() != null) {
    		if(fragment.task == null) {
    			fragment.task = new FragmentStringTask(fragment, fragment.listener);
    			// getUrl() is called now, 700 ms after scheduling.
    			fragment.task.execute(fragment.getUrl());
    		}
    	}
	}
}
