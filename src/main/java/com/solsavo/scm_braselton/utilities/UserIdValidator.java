package com.solsavo.scm_braselton.utilities;

/**
 * Checks a user id for characters other than letters, digits and the marks a user id may hold.
 */
public class UserIdValidator {

	public boolean isUnknownSpecialCharExists(String userId) {
		return !userId.matches("[A-Za-z0-9@._\\-]*");
	}
}
