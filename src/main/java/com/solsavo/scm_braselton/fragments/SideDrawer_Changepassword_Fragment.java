package com.solsavo.scm_braselton.fragments;

import android.support.v4.app.Fragment;

/**
 * Change of password, a tab of Settings_Drawer_Activity opened from the side menu.
 */
public class SideDrawer_Changepassword_Fragment extends Fragment {
}
