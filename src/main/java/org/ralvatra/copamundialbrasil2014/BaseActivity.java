/*
 * Base activity that sets the layout, the action bar home button and the AdMob banner and
 * interstitial managers in one call. It then keeps the banner in step with the activity lifecycle
 * by pausing, resuming and destroying it.
 */
package org.ralvatra.copamundialbrasil2014;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import libs.faustoiocchi.ads.BannerAdManager;
import libs.faustoiocchi.ads.InterstitialAdManager;

import org.ralvatra.copamundialbrasil2014.util.Prefs;

public class BaseActivity extends SherlockActivity {
	
	private BannerAdManager bannerAd;
	private InterstitialAdManager interstitialAd;

	/**
	 * Subclasses call this from onCreate in place of super.onCreate. It must run before onPause or
	 * onDestroy, because both use the banner manager it creates.
	 */
	protected void setUpActivity(Bundle savedInstanceState, int resId, boolean showHome) {
		super.onCreate(savedInstanceState);
		setContentView(resId);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(showHome);
		getSupportActionBar().setHomeButtonEnabled(showHome);
		
		bannerAd = new BannerAdManager(this, "YOUR_ADMOB_BANNER_UNIT_ID", R.id.layoutAD);
		interstitialAd = new InterstitialAdManager(this, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		if (Prefs.shouldShowInterstitial())
			interstitialAd.show();
	}
	
	@Override
	protected void onDestroy() {
		bannerAd.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		
		switch (item.getItemId()) {
		// Item id 0 is handled like the Up button and finishes the activity.
		case 0:
		case android.R.id.home: // UP
			finish();
			handled = true;
			break;
		
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		
		return (handled);
	}
		
	@Override
	protected void onPause() {
		bannerAd.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bannerAd.resume();
	}
	
}
