// Stand-in for the author's own interstitial ad: no network is reached; it logs what it would
// show.
package libs.faustoiocchi.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

	private final String id;

	public InterstitialAd(Activity activity, String id) {
		this.id = id;
	}

	public void show() {
		Log.i("Ads", "own interstitial " + id);
	}
}
