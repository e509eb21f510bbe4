/*
 * Shows the shared activity_module layout for energy efficiency; each time it resumes, the
 * activity passes itself to the inherited setComponent after the base class's own onResume.
 */
package com.solsavo.scm_braselton.activity.EnergyEfficiency;

import android.os.Bundle;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.BaseActivity;

/**
 * Energy efficiency and rebates, opened from the side menu.
 */
public class EnergyEfficiency_Screen extends BaseActivity {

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
