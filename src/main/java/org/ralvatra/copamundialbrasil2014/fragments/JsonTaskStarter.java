/*
 * Runnable posted by BaseJsonFragment.startLoading that starts the fetch for a URL fixed when it
 * was scheduled.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.FragmentJsonTask;

class JsonTaskStarter implements Runnable {
	
	final BaseJsonFragment fragment;
	
	private final String url;

	
	JsonTaskStarter(BaseJsonFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	
	@Override
	public void run() {
    	if(MainActivity.getInstance() != null) {
    		// A task still held by the fragment means one is running, so repeated posts start only
    		// one.
    		if(fragment.task == null) {
    	    	fragment.task = new FragmentJsonTask(fragment, fragment.listener);
    			fragment.task.execute(url);
    		}
    	}
	}
}
