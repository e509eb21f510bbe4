/*
 * An EditText subclass with the two usual constructors; the second is the one used when the view
 * is inflated from layout XML.
 */
package com.solsavo.scm_braselton.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search field of the payment-location list.
 */
public class ClearableEditText extends EditText {

	public ClearableEditText(Context context) {
		super(context);
	}

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
