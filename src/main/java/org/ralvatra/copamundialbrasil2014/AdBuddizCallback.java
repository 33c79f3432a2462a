/*
 * Receives AdBuddiz ad events for the main activity. The only one it handles is a failure to show
 * an ad, which falls back to showing the activity's interstitial instead.
 */
package org.ralvatra.copamundialbrasil2014;

import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

class AdBuddizCallback implements AdBuddizDelegate {
	final MainActivity mainActivity;
	
	AdBuddizCallback(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override public void didCacheAd() {}
	@Override public void didShowAd() {}
	
	@Override public void didFailToShowAd(AdBuddizError error) {
		mainActivity.interstitialAd.show();
	}

	@Override public void didClick() {}
	@Override public void didHideAd() {}
	
}
