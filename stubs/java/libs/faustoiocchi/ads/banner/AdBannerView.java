// Stand-in for the author's banner view of an ad network: no network is reached; it logs what it
// would show.
package libs.faustoiocchi.ads.banner;

import android.app.Activity;
import android.util.Log;

public class AdBannerView {

	public AdBannerView(Activity activity, String id, String url, int containerId) {
		Log.i("Ads", "banner " + id + " from " + url);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
