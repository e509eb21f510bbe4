package com.solsavo.scm_braselton.fragments;

import android.support.v4.app.Fragment;

/**
 * Help, a tab of Settings_Drawer_Activity opened from the side menu.
 */
public class SideDrawer_Settings_Help_Fragment extends Fragment {
}
