/*
 * Gives fragments one place to pick up the application-wide helpers and the stored language code,
 * to inflate their layout into a shared field, and to hide views in the host activity's header.
 * Subclasses call setDefaultVariables before using DBNew, languageCode or globalvariables, and
 * call setLayout before using mainView.
 */
package com.solsavo.scm_braselton.fragments;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

/**
 * Base of the fragments: the shared helpers, the chosen language and the host header.
 */
public class BaseFragment extends Fragment {

	protected DBHelper DBNew;
	protected String languageCode = "";
	protected GlobalAccess globalvariables;
	protected SharedprefStorage sharedpref;
	protected ViewGroup mainView;

	/**
	 * Dereferences getActivity(), so the fragment must already be attached when this is called.
	 */
	public void setDefaultVariables() {
		globalvariables = (GlobalAccess) getActivity().getApplicationContext();
		sharedpref = SharedprefStorage.getInstance(getActivity());
		DBNew = DBHelper.getInstance(getActivity());
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
	}

	/**
	 * Inflates the fragment's layout into mainView.
	 */
	public void setLayout(LayoutInflater inflater, ViewGroup container, int layoutId) {
		mainView = (ViewGroup) inflater.inflate(layoutId, container, false);
	}

	public void hideSearchIcon() {
		hideHeaderView(R.id.iv_searchicon);
	}

	public void hideEditTextView() {
		hideHeaderView(R.id.tv_editmode);
	}

	/**
	 * Looks the id up in the whole activity, not in this fragment's layout. It does nothing when
	 * the host has no such view.
	 */
	private void hideHeaderView(int id) {
		View view = getActivity().findViewById(id);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
