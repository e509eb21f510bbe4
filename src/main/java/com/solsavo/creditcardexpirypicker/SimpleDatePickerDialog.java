/*
 * Builds an alert dialog with a month picker and a year picker side by side. It reports the choice
 * through OnDateSetListener only when OK is pressed. Both buttons send their clicks to onClick,
 * and cancel reports nothing.
 */
package com.solsavo.creditcardexpirypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * A month and year picker for card expiry dates (no day).
 */
public class SimpleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public interface OnDateSetListener {
		/**
		 * @param monthOfYear 0-based month
		 */
		void onDateSet(int year, int monthOfYear);
	}

	private final NumberPicker monthPicker;
	private final NumberPicker yearPicker;
	private final OnDateSetListener listener;

	public SimpleDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear) {
		super(context);
		this.listener = listener;
		monthPicker = new NumberPicker(context);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		// The picker shows months 1 to 12, so the 0-based month is shifted up: a month of 2 shows
		// as 3.
		monthPicker.setValue(monthOfYear + 1);
		yearPicker = new NumberPicker(context);
		yearPicker.setMinValue(year);
		// Years run from the starting year to twenty years after it, so 2025 gives 2025 to 2045,
		// and no earlier year can be picked.
		yearPicker.setMaxValue(year + 20);
		yearPicker.setValue(year);
		LinearLayout layout = new LinearLayout(context);
		layout.addView(monthPicker);
		layout.addView(yearPicker);
		setView(layout);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE && listener != null) {
			// Shifts the shown month back to 0-based, so a shown 3 is reported as 2.
			listener.onDateSet(yearPicker.getValue(), monthPicker.getValue() - 1);
		}
	}
}
