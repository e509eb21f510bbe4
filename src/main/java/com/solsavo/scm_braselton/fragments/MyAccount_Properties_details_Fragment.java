package com.solsavo.scm_braselton.fragments;

import android.support.v4.app.Fragment;

/**
 * The account's properties, a tab of Settings_Drawer_Activity opened from the side menu.
 */
public class MyAccount_Properties_details_Fragment extends Fragment {
}
