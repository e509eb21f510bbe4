/*
 * Shows the payment location list before login in the shared module layout. The menu button is
 * hidden, and the list fragment is put in the container without a back stack entry.
 */
package com.solsavo.scm_braselton.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.fragments.SideDrawer_PaylocationList_Fragment;
import com.solsavo.scm_braselton.utilities.GlobalAccess;

/**
 * Payment locations before login, opened from Login_Screen: the side menu's header, without the
 * menu, over SideDrawer_PaylocationList_Fragment.
 */
public class PreLogin_PaymentLocation_Screen extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module);
		// The side menu is hidden because no user is logged in on this path.
		findViewById(R.id.tv_menu).setVisibility(View.GONE);
		((GlobalAccess) getApplicationContext()).findAlltexts((ViewGroup) findViewById(android.R.id.content));
		// Not added to the back stack, so there is no fragment entry for back to pop.
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, new SideDrawer_PaylocationList_Fragment()).commit();
	}
}
