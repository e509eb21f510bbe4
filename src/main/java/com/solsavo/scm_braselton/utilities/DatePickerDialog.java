package com.solsavo.scm_braselton.utilities;

import android.content.Context;

/**
 * The platform date picker dialog, with the listener the pay-bill schedule implements.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

	public interface OnDateSetListener extends android.app.DatePickerDialog.OnDateSetListener {
	}

	public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int dayOfMonth) {
		super(context, theme, listener, year, month, dayOfMonth);
	}
}
