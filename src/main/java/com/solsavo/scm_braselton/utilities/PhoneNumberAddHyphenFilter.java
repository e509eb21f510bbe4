/*
 * Reformats the field after every edit: it keeps only the digits and puts a hyphen before the
 * digit at index firstGroup and before the one at index secondGroup, with the cursor left at the
 * end.
 */
package com.solsavo.scm_braselton.utilities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Puts hyphens into a number field as it is typed: after the first and the second group, e.g.
 * (3, 6) gives 404-555-1234 and (3, 5) gives 123-45-6789.
 */
public class PhoneNumberAddHyphenFilter implements TextWatcher {

	private final int firstGroup;
	private final int secondGroup;
	private final EditText editText;
	/**
	 * True while afterTextChanged writes its own result. setText runs the watchers again, and this
	 * flag makes that nested call return at once instead of reformatting again.
	 */
	private boolean formatting;

	public PhoneNumberAddHyphenFilter(int firstGroup, int secondGroup, EditText editText, Context context) {
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (formatting) {
			return;
		}
		// Typing 4045551 with (3, 6) keeps the digits 4045551 and puts hyphens before indexes 3
		// and 6, which gives 404-555-1. Any hyphen the user typed is dropped here and comes back
		// only at those two places.
		String digits = s.toString().replaceAll("[^0-9]", "");
		StringBuilder formatted = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i == firstGroup || i == secondGroup) {
				formatted.append('-');
			}
			formatted.append(digits.charAt(i));
		}
		// When the text is already formatted nothing is written, and that ends the cycle of
		// watcher calls.
		if (!formatted.toString().equals(s.toString())) {
			formatting = true;
			editText.setText(formatted.toString());
			editText.setSelection(formatted.length());
			formatting = false;
		}
	}
}
