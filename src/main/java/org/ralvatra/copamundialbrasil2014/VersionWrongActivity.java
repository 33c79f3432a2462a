/*
 * Screen shown for an unsupported app version, without the option setUpActivity's false flag
 * controls. onGooglePlayClick opens this app's store page and has the public (View) signature that
 * an XML onClick attribute requires.
 */
package org.ralvatra.copamundialbrasil2014;

import android.os.Bundle;
import android.view.View;

import libs.faustoiocchi.util.ShareIntents;

public class VersionWrongActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.setUpActivity(savedInstanceState, R.layout.activity_version_wrong, false);
	}
	
	public void onGooglePlayClick(View v){
		ShareIntents.openInGooglePlay(VersionWrongActivity.this);
	}
}
