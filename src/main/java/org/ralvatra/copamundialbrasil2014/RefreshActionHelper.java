/*
 * Reference-counted refresh spinner on an action bar item. Each startRefresh adds one, each
 * stopRefresh removes one, and the rotating image stays attached while the count is above zero.
 * For example, two starts followed by one stop leave the spinner on, and a second stop removes it.
 */
package org.ralvatra.copamundialbrasil2014;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.actionbarsherlock.view.MenuItem;

import libs.faustoiocchi.log.Logger;

class RefreshActionHelper {
    final MainActivity mainActivity;
    
	private ImageView imageView;
	private Animation animation;
	private MenuItem menuItem;
	private boolean isRefreshing;
	private int refreshCount;
	private Object lock;

	@SuppressLint("InflateParams")
	public RefreshActionHelper(MainActivity mainActivity, Context context) {
		this.mainActivity = mainActivity;
		
		isRefreshing = false;
		refreshCount = 0;
		lock = new Object();
		
		LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageView = (ImageView) inflater.inflate(R.layout.refresh_action_view, null);		
		animation = AnimationUtils.loadAnimation(context, R.anim.clockwise_refresh);
	}

	public void setMenuItem(MenuItem menuItem) {
		// A running refresh keeps its count and moves its spinner to the new item.
		if (this.menuItem != null && refreshCount > 0) {
			this.menuItem.setActionView(null);
			menuItem.setActionView(imageView);
		}
		this.menuItem = menuItem;
	}
	
	/**
	 * Hiding with a count of 1 stores isRefreshing, drops the count to 0 and removes the spinner.
	 * Showing again calls startRefresh, which restores a count of 1 and the spinner.
	 */
	public void setRefreshing(boolean refreshing) {
		if (menuItem != null) {
			menuItem.setVisible(refreshing);
			if (refreshing) {
				if (isRefreshing) {
					isRefreshing = false;
					startRefresh();
				}
			} else {
				// Remember a running refresh so it resumes when the item is shown again
				isRefreshing = refreshCount > 0;
				stopRefresh();
			}
		}
	}
	
	public void startRefresh() {
		if (menuItem != null) {
			// The lock keeps the count change and the action view change together.
			synchronized (lock) {
				refreshCount++;
				if (menuItem.getActionView() == null) {
					imageView.startAnimation(animation);
					menuItem.setActionView(imageView);
				}
			}
		} else {
			// Without a menu item the start is only logged, not counted.
			Logger.log("REFRESH ES NULLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL");
		}
	}

	public void stopRefresh() {
		if (menuItem != null) {
			synchronized (lock) {
				refreshCount--;
				if (menuItem.getActionView() != null) {
					if (refreshCount < 1) {
						menuItem.getActionView().clearAnimation();
						menuItem.setActionView(null);
						imageView.setAnimation(null);
					}
				}
				// Extra stops clamp the count at 0, so a later start begins again from 1.
				if (refreshCount < 0)
					refreshCount = 0;
			}
		}
	}
	
}
