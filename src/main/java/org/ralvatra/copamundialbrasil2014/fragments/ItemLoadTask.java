package org.ralvatra.copamundialbrasil2014.fragments;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import libs.faustoiocchi.log.Logger;

import org.ralvatra.copamundialbrasil2014.MainActivity;
import org.ralvatra.copamundialbrasil2014.cards.NewsCardItem;

/**
 * Loads card images in the background, refreshing the list after each attempt, until every card
 * has an image or no icon, or a pass loads no image.
 */
class ItemLoadTask extends AsyncTask<Void, Void, Void> {

	final BaseRssFragment fragment;
	
	/**
	 * Weak reference so the task does not keep a removed fragment alive. It is used only for the
	 * liveness checks.
	 */
	private final WeakReference<BaseListFragment> fragmentRef;


	public ItemLoadTask(BaseRssFragment fragment, BaseListFragment listFragment) {
		this.fragment = fragment;
		
		this.fragmentRef = new WeakReference<BaseListFragment>(listFragment);
	}


	@Override
	protected void onCancelled(Void result) {
		handleCancel(result);
	}


	protected void handleCancel(Void result) {
    	if(MainActivity.getInstance() != null) {
    		MainActivity.getInstance().stopRefreshAnimation();
    		// imageTask is cleared only while the activity exists.
    		fragment.imageTask = null;
    	}
	}

	
   @Override
    protected void onPreExecute() {
       MainActivity.getInstance().startRefreshAnimation();
    }


	@Override
	protected Void doInBackground(Void... params) {
		int pending = fragment.adapter.getCount();
		// An empty adapter skips loading entirely.
		while(pending > 0 &&
                isFragmentAlive() &&
                !fragment.imageTask.isCancelled()) {
			// pending restarts at the card count on each pass and drops by one per card that is
			// done (image present, empty icon or failed load). Example: 3 cards, one with no icon
			// and two loaded this pass, gives 2 after the first pass and 0 after the second.
			pending = fragment.adapter.getCount();
			for(int i = 0; i < fragment.adapter.getCount() && !fragment.imageTask.isCancelled(); i++) {
    			NewsCardItem item = (NewsCardItem)fragment.adapter.getItem(i);
    			if(!isFragmentAlive()) {
    				break;
    			}
    			try {
					if(item.getImage() == null) {
						if(item.imageUrl.length() > 0) {
							// A failed load leaves the image null. The card counts as done for this
							// pass and is retried on the next one, which runs only when this pass
							// loaded another card.
							try {
								item.loadImage();
							}
							catch (Exception e) {

							}
							if(item.getImage() == null) {
								pending--;
							}
                            // Each attempt triggers a refresh on the UI thread.
                            publishProgress();
                        }
                        else {
                            // no image
                            pending--;
                        }
                    }
                    else {
                        // image already loaded
                        pending--;
                    }
				}
				catch (Exception e) {
					Logger.error(e);
				}
			}
		}
		return null;
	}

    
    @Override
    protected void onPostExecute(Void result) {
    	handleFinish(result);
    }


	protected void handleFinish(Void result) {
		if(MainActivity.getInstance() != null) {
			MainActivity.getInstance().stopRefreshAnimation();
		}
		// Cleared even without the activity, so a later feed result can start a new image task.
		fragment.imageTask = null;		
	}
    

    @Override
    protected void onProgressUpdate(Void... values) {
    	handleProgress(values);
    }


	protected void handleProgress(Void... values) {
		super.onProgressUpdate(values);

        if(isFragmentAlive() && MainActivity.getInstance() != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
	
	
	private boolean isFragmentAlive() {
		// False once the fragment is collected or being removed. This stops the loop and the
		// refreshes.
		return fragmentRef.get() != null && !fragmentRef.get().isRemoving();
	}
}
