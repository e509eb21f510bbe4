/*
 * Opens one side menu account screen in the shared module layout, chosen by the "settingtab"
 * extra, and tags the fragment so it can be found later. setComponent is applied on each resume.
 */
package com.solsavo.scm_braselton.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.fragments.MyAccount_Properties_details_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_Changepassword_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_PaylocationList_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_Settings_Help_Fragment;

/**
 * The side menu's account tabs, chosen by the int extra "settingtab": 2 change password, 3 payment
 * locations, 4 help, 5 property details. Each fragment goes in under the tag the menu looks for.
 */
public class Settings_Drawer_Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module);
		Fragment fragment;
		String tag;
		// A missing extra or any value other than 3, 4 or 5 opens change password.
		switch (getIntent().getIntExtra("settingtab", 2)) {
			case 3:
				fragment = new SideDrawer_PaylocationList_Fragment();
				tag = "SideDrawer_PaylocationList_Fragment";
				break;
			case 4:
				fragment = new SideDrawer_Settings_Help_Fragment();
				tag = "help_fragement";
				break;
			case 5:
				fragment = new MyAccount_Properties_details_Fragment();
				tag = "property_detail_fragement";
				break;
			default:
				fragment = new SideDrawer_Changepassword_Fragment();
				tag = "changepassword_fragement";
				break;
		}
		// The fragment is placed with its tag and no back stack entry.
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment, tag).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setComponent(this);
	}
}
