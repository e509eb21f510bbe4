package com.solsavo.scm_braselton.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session values (custid, logintoken, sessioncode, accountnumber, languagecode ...) in
 * the app's shared preferences, file Constant.SHARED_PREF.
 */
public class SharedprefStorage {

	private static SharedprefStorage instance;
	private static SharedPreferences preferences;
	private final Context appContext;

	private SharedprefStorage(Context context) {
		appContext = context.getApplicationContext();
		preferences = appContext.getSharedPreferences(Constant.SHARED_PREF, Context.MODE_PRIVATE);
	}

	/**
	 * One store per application.
	 */
	public static SharedprefStorage getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new SharedprefStorage(context);
		}
		return instance;
	}

	/**
	 * Returns the stored value as text, or "" when the key was never saved.
	 */
	public static String loadPreferences(String key) {
		if (GlobalAccess.getAppContext() != null) {
			getInstance(GlobalAccess.getAppContext());
		}
		Object value = preferences.getAll().get(key);
		return value == null ? "" : String.valueOf(value);
	}

	public void savePreferences(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public void savePreferences(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

}
