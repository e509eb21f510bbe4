package com.solsavo.scm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local store of the portal's screen labels, their error messages (per language) and the
 * features shown. Filled at login from WebServicesPost.getDynamicLabels and
 * GetDynamicHideShowStatus.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "scm.db";
	private static final int DATABASE_VERSION = 1;
	private static DBHelper instance;
	private final Context appContext;

	private DBHelper(Context context) {
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
		appContext = context.getApplicationContext();
	}

	/**
	 * One helper per application.
	 */
	public static synchronized DBHelper getInstance(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			if (instance != null) {
				instance.close();
			}
			instance = new DBHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE labels (labelkey TEXT, languagecode TEXT, labeltext TEXT, errormessage TEXT, PRIMARY KEY (labelkey, languagecode))");
		db.execSQL("CREATE TABLE features (featurename TEXT PRIMARY KEY, isshow INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS labels");
		db.execSQL("DROP TABLE IF EXISTS features");
		onCreate(db);
	}

	/**
	 * Stores the labels of GetApplicationLabelsMob: rows of LabelKey, LanguageCode, LabelText and
	 * ErrorMessage. A null array leaves the stored labels as they are.
	 */
	public void saveLabels(JSONArray labels) {
		if (labels == null) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			for (int i = 0; i < labels.length(); i++) {
				JSONObject row = labels.optJSONObject(i);
				if (row == null) {
					continue;
				}
				ContentValues values = new ContentValues();
				values.put("labelkey", row.optString("LabelKey"));
				values.put("languagecode", row.optString("LanguageCode").toUpperCase());
				values.put("labeltext", row.optString("LabelText"));
				values.put("errormessage", row.optString("ErrorMessage"));
				db.insertWithOnConflict("labels", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Stores the features of GetSetFeatureMob (rows of FeatureName and IsShow), replacing the
	 * ones stored before. Text that is no JSON array leaves them as they are.
	 */
	public void saveFeatures(String features) {
		JSONArray rows;
		try {
			rows = new JSONArray(features);
		} catch (Exception e) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("features", null, null);
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.optJSONObject(i);
				if (row == null) {
					continue;
				}
				String active = row.optString("IsShow");
				ContentValues values = new ContentValues();
				values.put("featurename", row.optString("FeatureName"));
				values.put("isshow", active.equals("1") || active.equalsIgnoreCase("true") ? 1 : 0);
				db.insertWithOnConflict("features", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The label of the key in the language; the English one when that language has none; "" when
	 * there is none at all. Never null.
	 */
	public String getLabelText(String labelKey, String languageCode) {
		return lookup("labeltext", labelKey, languageCode);
	}

	/**
	 * The error message stored with the key, found the same way as getLabelText.
	 */
	public String getErrorMessageText(String labelKey, String languageCode) {
		return lookup("errormessage", labelKey, languageCode);
	}

	private String lookup(String column, String labelKey, String languageCode) {
		String language = (languageCode == null || languageCode.isEmpty()) ? "EN" : languageCode.toUpperCase();
		String text = "";
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT " + column + " FROM labels WHERE labelkey = ? AND languagecode IN (?, 'EN') ORDER BY languagecode = ? DESC",
				new String[]{labelKey == null ? "" : labelKey, language, language});
		try {
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				text = cursor.getString(0);
			}
		} finally {
			cursor.close();
		}
		return text;
	}

	public boolean getFeatureShowStatus(String featureName) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT isshow FROM features WHERE featurename = ?",
				new String[]{featureName == null ? "" : featureName});
		try {
			return cursor.moveToFirst() && cursor.getInt(0) == 1;
		} finally {
			cursor.close();
		}
	}
}
