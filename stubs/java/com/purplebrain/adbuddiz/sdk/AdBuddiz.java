// Stand-in for the AdBuddiz ad SDK: no ad network is reached and no ad is ever cached, so
// showAd always tells the delegate that it failed.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {

	private static AdBuddizDelegate delegate;

	public static void setLogLevel(AdBuddizLogLevel level) {
	}

	public static void setPublisherKey(String key) {
	}

	public static void cacheAds(Activity activity) {
	}

	public static void setDelegate(AdBuddizDelegate newDelegate) {
		delegate = newDelegate;
	}

	public static void showAd(Activity activity) {
		Log.i("AdBuddiz", "no ad to show");
		if (delegate != null)
			delegate.didFailToShowAd(AdBuddizError.NO_MORE_AVAILABLE_ADS);
	}

	public static void onDestroy() {
		delegate = null;
	}
}
