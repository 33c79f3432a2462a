// Stand-in for the author's banner wrapper of an ad network: no network is reached; it logs what
// it would show.
package libs.faustoiocchi.ads;

import android.app.Activity;
import android.util.Log;

public class BannerAdManager {

	public BannerAdManager(Activity activity, String unitId, int containerId) {
		Log.i("Ads", "banner " + unitId + " in " + activity.getClass().getSimpleName());
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
