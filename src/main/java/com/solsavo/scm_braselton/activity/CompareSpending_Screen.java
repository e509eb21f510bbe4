/*
 * Displays the shared activity_module layout for comparing spending and passes this activity to
 * the inherited setComponent after each base onResume.
 */
package com.solsavo.scm_braselton.activity;

import android.os.Bundle;

import com.solsavo.scm_braselton.R;

/**
 * Compare spending, opened from the side menu.
 */
public class CompareSpending_Screen extends BaseActivity {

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
