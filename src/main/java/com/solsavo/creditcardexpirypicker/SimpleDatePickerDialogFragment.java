/*
 * Wraps SimpleDatePickerDialog in a support DialogFragment. getInstance stores the starting year
 * and 0-based month in the arguments bundle, and onCreateDialog reads them back to build the
 * dialog.
 */
package com.solsavo.creditcardexpirypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows SimpleDatePickerDialog as a fragment, opened on the given year and 0-based month.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {

	private static final String ARG_YEAR = "year";
	private static final String ARG_MONTH = "month";
	private SimpleDatePickerDialog.OnDateSetListener listener;

	public static SimpleDatePickerDialogFragment getInstance(int year, int monthOfYear) {
		SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_YEAR, year);
		args.putInt(ARG_MONTH, monthOfYear);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Set the listener before the dialog is created, because onCreateDialog passes the listener
	 * held at that moment and a later call does not reach a dialog already built.
	 */
	public void setOnDateSetListener(SimpleDatePickerDialog.OnDateSetListener listener) {
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new SimpleDatePickerDialog(getActivity(), listener, getArguments().getInt(ARG_YEAR), getArguments().getInt(ARG_MONTH));
	}
}
