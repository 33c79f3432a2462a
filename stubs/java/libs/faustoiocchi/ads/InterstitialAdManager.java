// Stand-in for the author's interstitial wrapper of an ad network: no network is reached; it logs
// what it would show.
package libs.faustoiocchi.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAdManager {

	private final String unitId;

	public InterstitialAdManager(Activity activity, String unitId) {
		this.unitId = unitId;
	}

	public void show() {
		Log.i("Ads", "interstitial " + unitId);
	}
}
