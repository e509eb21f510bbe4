package com.solsavo.scm_braselton.fragments;

import android.support.v4.app.Fragment;

/**
 * A tab of Settings_Drawer_Activity, opened from the side menu; its own features are not part of
 * the app's jobs yet.
 */
public class SideDrawer_Settings_Help_Fragment extends Fragment {
}
