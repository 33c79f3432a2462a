/*
 * Shows the app name and version on two lines; setUpActivity must run first so that txt_app exists
 * for findViewById.
 */
package org.ralvatra.copamundialbrasil2014;

import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.setUpActivity(savedInstanceState, R.layout.activity_about, true);
		
		TextView txtVersion = (TextView)findViewById(R.id.txt_app);
		txtVersion.setText(App.getAppName()+"\n"+App.getAppVersion());
	}
}
