/*
 * Base for lists fed by raw text: startLoading posts a TextTaskStarter 700 ms later, whose
 * FragmentStringTask reports through the shared listener to onTextLoaded; task is non-null while a
 * download runs.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Handler;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.FragmentStringTask;
import org.ralvatra.copamundialbrasil2014.fetch.StringResultListener;

public abstract class BaseTextFragment extends BaseListFragment {

	StringResultListener listener = new TextTaskListener(this);
		
	FragmentStringTask task;

	@Override
	public void cancelTask() {
    	if(MainActivity.getInstance() != null && task != null) {
    		if(!task.isCancelled()) {
    			task.cancel(true);
    		}
    	}
	}

    
	@Override
	public void startLoading() {
        // Unlike the JSON base, no URL check happens here; the URL is read only when the starter
        // runs.
        Handler handler = new Handler();
        handler.postDelayed(new TextTaskStarter(this), 700);
	}

	protected abstract void onTextLoaded(boolean noNetwork, boolean timeout, String data);

	
}
