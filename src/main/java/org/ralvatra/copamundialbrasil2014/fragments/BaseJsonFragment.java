/*
 * Base for lists fed by a JSON array: when getUrl() gives a non-empty URL, startLoading posts a
 * JsonTaskStarter that runs a FragmentJsonTask, whose shared listener calls onJsonLoaded and then
 * clears task. The task field marks a running download, so starters check it and listeners reset
 * it.
 */
package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.Handler;
import android.text.TextUtils;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.fetch.FragmentJsonTask;
import org.ralvatra.copamundialbrasil2014.fetch.JsonResultListener;
import org.json.JSONArray;

public abstract class BaseJsonFragment extends BaseListFragment {

	JsonResultListener listener = new JsonTaskListener(this);
		
	FragmentJsonTask task;

	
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
        String baseUrl = getUrl();
        if(!TextUtils.isEmpty(baseUrl)) {
	        Handler handler = new Handler();
	        // The URL is fixed now, 700 ms before the task starts; the Handler is bound to the
	        // calling thread's looper.
	        handler.postDelayed(new JsonTaskStarter(this, baseUrl), 700);
        }
	}
	

	protected abstract void onJsonLoaded(boolean isCacheResult, boolean noNetwork, boolean timeout, JSONArray data);
}
