package com.solsavo.creditcardexpirypicker;

import java.util.Locale;

/**
 * Text of a picked expiry date.
 */
public class DateDisplayUtils {

	/**
	 * "MM/yyyy" of a year and a 0-based month, e.g. (2027, 2) gives "03/2027".
	 */
	public static String formatMonthYear(int year, int monthOfYear) {
		return String.format(Locale.US, "%02d/%d", monthOfYear + 1, year);
	}
}
