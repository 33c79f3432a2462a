/*
 * When run, takes the last choice stored in Prefs and passes it to the main activity's drawer
 * selection.
 */
package org.ralvatra.copamundialbrasil2014;

import org.ralvatra.copamundialbrasil2014.util.Prefs;

class DeferredUpdater implements Runnable {
	final MainActivity mainActivity;

	DeferredUpdater(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void run() {
		mainActivity.selectDrawerItem(Prefs.getLastChoice());
	}
	
}
