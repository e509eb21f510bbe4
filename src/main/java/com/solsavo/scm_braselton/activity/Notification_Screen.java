package com.solsavo.scm_braselton.activity;

import android.os.Bundle;

import com.solsavo.scm_braselton.R;

/**
 * Opened from the side menu; its own features are not part of the app's jobs yet.
 */
public class Notification_Screen extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setComponent(this);
	}
}
