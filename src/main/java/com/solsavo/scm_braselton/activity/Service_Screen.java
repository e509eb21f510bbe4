/*
 * Loads everything the service request forms need, then hands the forms public helpers to call.
 * LoadServiceDataTask fetches the account details (skipped before login), the relationship, home
 * type, state and zip lists, fills the static state list and zipAdapter, and then places the
 * general form. A picked or photographed attachment is copied into the cache directory, and its
 * path, the GPS position taken at that time, and the views that show it are kept in fields.
 * UploadFileTask later posts that path and stores the returned name in uploadedFileName. The back
 * press goes to the registered form listener whenever the back stack is empty.
 */
package com.solsavo.scm_braselton.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.ServiceRequestparser;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.RelationHomeTypeDataSet;
import com.solsavo.scm_braselton.dataset.State_PropertyAddress_dataset;
import com.solsavo.scm_braselton.fragments.Service_fragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GPSTracker;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the service request screens in li_fragmentlayout: the general request form
 * (Service_fragment), the reason list (Service_Reasondetail_Fragment) and the move-in request
 * (ServiceMoveInFragment), with the attachment, date, choice and list helpers they call. Opened
 * from the side menu, and before login from Login_Screen with "IS_FROM_PRE_LOGIN".
 */
public class Service_Screen extends BaseActivity {

	/** The form shown gets the back press. */
	public interface OnBackPressedListener {
		/**
		 * Called only when the back stack is empty and a form has registered itself.
		 */
		void doBackPressFragment();
	}

	/**
	 * These request codes tell onActivityResult whether a camera photo or a picked file came back;
	 * any other code is ignored there.
	 */
	private static final int REQ_CODE_CAMERA = 201;
	private static final int REQ_CODE_GALLERY = 202;

	/** Zip codes for the move-in zip fields, and the state names for the state pickers. */
	public static ArrayAdapter<String> zipAdapter;
	/**
	 * Static so the forms can read it directly; it is cleared and refilled each time the lists
	 * load.
	 */
	public static ArrayList<String> stringArrayState = new ArrayList<String>();

	/** Name the portal gave the uploaded attachment; "" when none. */
	public String uploadedFileName = "";
	/**
	 * Taken from the intent extra, false when absent; it hides the menu, skips setComponent, and
	 * skips loading the account details.
	 */
	public boolean isFromPreLogin = false;

	TextView tv_modulename, tv_editmode;
	GlobalAccess globalvariables;
	DBHelper DBNew = null;
	String languageCode;
	/**
	 * Null until a form registers; until then back uses the default behaviour.
	 */
	private OnBackPressedListener onBackPressedListener;
	/**
	 * Both lists are replaced whole by the background load and stay empty until it finishes.
	 */
	private ArrayList<RelationHomeTypeDataSet> arrayRelationship = new ArrayList<RelationHomeTypeDataSet>();
	private ArrayList<RelationHomeTypeDataSet> arrayListHomeType = new ArrayList<RelationHomeTypeDataSet>();
	/**
	 * An empty filePathToPost means no attachment, and the dialogs below check that first. The
	 * coordinates stay "0.0" until a file is attached.
	 */
	private String filePathToPost = "", imageLatitude = "0.0", imageLongitude = "0.0";
	/**
	 * Set by the camera and gallery helpers so onActivityResult knows where to show the result;
	 * while they are null, results are ignored.
	 */
	private ImageView iv_attachmentfile;
	private TextView tv_attachmentstext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		globalvariables = (GlobalAccess) getApplicationContext();
		DBNew = DBHelper.getInstance(this);
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		isFromPreLogin = getIntent().getBooleanExtra("IS_FROM_PRE_LOGIN", false);
		tv_modulename = (TextView) findViewById(R.id.tv_modulename);
		tv_editmode = (TextView) findViewById(R.id.tv_editmode);
		tv_editmode.setVisibility(View.GONE);
		if (isFromPreLogin) {
			findViewById(R.id.tv_menu).setVisibility(View.GONE);
		}
		globalvariables.findAlltexts((ViewGroup) findViewById(android.R.id.content));
		// Created empty on the main thread so the forms can bind to it at once; the zip codes are
		// added in onPostExecute.
		zipAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
		new LoadServiceDataTask().execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isFromPreLogin) {
			// setComponent is applied only after login.
			setComponent(this);
		}
	}

	/**
	 * The reason list (on the back stack) goes back to its form; otherwise the form handles back.
	 */
	@Override
	public void onBackPressed() {
		// With a reason list on the back stack the count is not zero, so super pops it back to its
		// form; with no listener, super handles the press.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0 && onBackPressedListener != null) {
			onBackPressedListener.doBackPressFragment();
		} else {
			super.onBackPressed();
		}
	}

	public void setOnBackPressedListener(OnBackPressedListener listener) {
		this.onBackPressedListener = listener;
	}

	public void setTitle(String title) {
		tv_modulename.setText(title);
	}

	public ArrayList<RelationHomeTypeDataSet> getArrayRelationship() {
		return arrayRelationship;
	}

	public ArrayList<RelationHomeTypeDataSet> getArrayListHomeType() {
		return arrayListHomeType;
	}

	/**
	 * Loads the customer's details and holidays (none before login), the relationship, home type,
	 * state and zip code lists, then shows the general request form.
	 */
	private class LoadServiceDataTask extends AsyncTask<Void, Void, ArrayList<String>> {
		private ProgressDialog progressdialog;
		private ArrayList<State_PropertyAddress_dataset> states;

		@Override
		protected void onPreExecute() {
			progressdialog = ProgressDialog.show(Service_Screen.this, null,
					DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
		}

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			// Before login no account request is made, and an empty string is passed to the parser
			// in place of the server reply.
			ServiceRequestparser.setParserObjIntoObj(isFromPreLogin ? "" : WebServicesPost.loadservicerequest(
					SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER),
					SharedprefStorage.loadPreferences(Constant.LoginToken), languageCode));
			// The same one-entry table with the LanguageCode key is the request for both the
			// relationship and home type lists.
			Hashtable<String, String> language = new Hashtable<String, String>();
			language.put("LanguageCode", languageCode);
			arrayRelationship = WebServicesPost.getRelationshipServiceMoveIn(language);
			arrayListHomeType = WebServicesPost.getHomeTypeServiceMoveIn(language);
			states = WebServicesPost.GetStatePropertyAddress();
			ArrayList<String> zipCodes = new ArrayList<String>();
			try {
				// The reply is a JSON object whose "GetZipCodeMobResult" value is a string holding
				// a JSON array; each row's "ZipCode" is collected, as "" if the key is missing.
				// Any failure is only printed, and the codes collected so far, possibly none, are
				// returned.
				JSONArray rows = new JSONArray(new JSONObject(WebServicesPost.getzipcode()).optString("GetZipCodeMobResult"));
				for (int i = 0; i < rows.length(); i++) {
					zipCodes.add(rows.getJSONObject(i).optString("ZipCode"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return zipCodes;
		}

		@Override
		protected void onPostExecute(ArrayList<String> zipCodes) {
			progressdialog.cancel();
			// Once the activity is finishing, the lists are not applied and no fragment is placed.
			if (isFinishing()) {
				return;
			}
			// Cleared first so a repeated load does not duplicate the state names.
			stringArrayState.clear();
			for (State_PropertyAddress_dataset state : states) {
				stringArrayState.add(state.getStateName());
			}
			zipAdapter.addAll(zipCodes);
			Service_fragment fragment = new Service_fragment();
			Bundle args = new Bundle();
			args.putBoolean("IS_FROM_PRE_LOGIN", isFromPreLogin);
			// The form opens with id "0" and the localized "Others" label as its preselected item.
			args.putString(globalvariables.SELECTED_ITEM_ID, "0");
			args.putString(globalvariables.SELECTED_ITEM_VALUE,
					DBNew.getLabelText(getString(R.string.Service_DropDown_Others), languageCode));
			fragment.setArguments(args);
			// The form is tagged "Service_fragment" so it can be found by tag, and it is kept off
			// the back stack so the count stays 0 and back reaches its listener.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.li_fragmentlayout, fragment, "Service_fragment").commit();
		}
	}

	/**
	 * Uploads the attached file; runs before the request task (AsyncTasks run one at a time), so
	 * the request carries the name the portal gave it.
	 */
	public void uploadImageOrVideoOnServer(Activity activity) {
		// Posts the current attachment path; uploadedFileName changes only when the background
		// upload finishes.
		new UploadFileTask().execute(filePathToPost);
	}

	private class UploadFileTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... path) {
			try {
				// The reply is trimmed and becomes the file name; on an exception the previous
				// value, "" at first, stays.
				uploadedFileName = WebServicesPost.executeMultipartImagePost(Constant.upload_URLlocal, path[0]).trim();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	public String getImageLatitude() {
		return imageLatitude;
	}

	public String getImageLongitude() {
		return imageLongitude;
	}

	public void showCameraOptions(Activity activity, ImageView imageView, TextView textView) {
		iv_attachmentfile = imageView;
		tv_attachmentstext = textView;
		try {
			// If no app can take the photo, the exception is only printed and no result comes
			// back.
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CODE_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showGalleryOptions(Activity activity, ImageView imageView, TextView textView) {
		iv_attachmentfile = imageView;
		tv_attachmentstext = textView;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
		try {
			activity.startActivityForResult(intent, REQ_CODE_GALLERY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the photo taken or the file picked as a file to upload, and shows it with its name.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, an empty result, unset target views or an unknown request code all
		// leave the current attachment as it is.
		if (resultCode != RESULT_OK || data == null || iv_attachmentfile == null
				|| (requestCode != REQ_CODE_CAMERA && requestCode != REQ_CODE_GALLERY)) {
			return;
		}
		try {
			File file;
			if (requestCode == REQ_CODE_CAMERA) {
				// The camera returns a Bitmap in the "data" extra; it is written as a JPEG at
				// quality 90 to a cache file named with the current time in milliseconds.
				file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
				OutputStream out = new FileOutputStream(file);
				try {
					((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
				} finally {
					out.close();
				}
			} else {
				Uri uri = data.getData();
				// A picked file keeps the last segment of its URI path as its name and is copied 8
				// KB at a time into the cache directory.
				file = new File(getCacheDir(), new File(uri.getPath()).getName());
				InputStream in = getContentResolver().openInputStream(uri);
				try {
					OutputStream out = new FileOutputStream(file);
					try {
						byte[] buffer = new byte[8192];
						// read returns -1 at the end of the stream, and the loop stops on 0 as
						// well.
						for (int n; (n = in.read(buffer)) > 0; ) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			}
			// The position is read when the file is attached, not when it is uploaded.
			GPSTracker gps = new GPSTracker(this);
			imageLatitude = String.valueOf(gps.getLatitude());
			imageLongitude = String.valueOf(gps.getLongitude());
			filePathToPost = file.getPath();
			globalvariables.IS_FILE_ATTACH = true;
			// decodeFile returns null for a file it cannot decode, such as a video, so the preview
			// is then left blank while the name still shows.
			iv_attachmentfile.setImageBitmap(BitmapFactory.decodeFile(filePathToPost));
			tv_attachmentstext.setText(file.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAttachmentInDialog() {
		// With no attachment, nothing is shown.
		if (filePathToPost.isEmpty()) {
			return;
		}
		ImageView image = new ImageView(this);
		image.setImageBitmap(BitmapFactory.decodeFile(filePathToPost));
		new AlertDialog.Builder(this).setTitle(new File(filePathToPost).getName()).setView(image)
				.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK), languageCode), null).show();
	}

	public void showRemoveAttachementDialog(Activity activity, final ImageView imageView, final TextView textView) {
		if (filePathToPost.isEmpty()) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(DBNew.getLabelText(getString(R.string.Service_Remove_Attachment), languageCode))
				.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_Yes), languageCode), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Clearing the path and the flag means the next request goes without an
						// attachment; the preview views passed in are emptied too.
						filePathToPost = "";
						globalvariables.IS_FILE_ATTACH = false;
						imageView.setImageDrawable(null);
						textView.setText("");
					}
				})
				.setNegativeButton(DBNew.getLabelText(getString(R.string.Common_No), languageCode), null).show();
	}

	public String getCurrentDate() {
		// Uses a 12-hour clock with an AM/PM marker; the US locale keeps the marker in English.
		return new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date());
	}

	public int getEmptyFieldCount(ArrayList<String> values) {
		int count = 0;
		for (String value : values) {
			// Values are trimmed, so entries made only of spaces are counted as empty.
			if (TextUtils.isEmpty(value.trim())) {
				count++;
			}
		}
		return count;
	}

	public void showAlertMessage(Activity activity, String message) {
		Constant.showAlert(activity, message);
	}

	public boolean validateEmail(String email) {
		// The whole string must match Android's email address pattern; a partial match fails.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/** A date up to today (type 1, a date of birth) written as MM/dd/yyyy. */
	public void dateDialogue(Activity activity, TextView textView, int type) {
		Calendar calendar = Calendar.getInstance();
		// The picker opens on today's date.
		android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, writeDate(textView),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// Only a date of birth is capped at today; any other type has no bounds.
		if (type == Constant.DATE_PICKER_DOB) {
			dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		}
		dialog.show();
	}

	/** A date from tomorrow on, written as MM/dd/yyyy. */
	public void dateDialogueMinimum(Activity activity, TextView textView, String minimum) {
		Calendar calendar = Calendar.getInstance();
		// The picker starts on tomorrow, which is also the earliest date allowed.
		calendar.add(Calendar.DATE, 1);
		android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity, writeDate(textView),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// The minimum is set one second before the starting time, so tomorrow itself is within the
		// range.
		dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
		dialog.show();
	}

	private android.app.DatePickerDialog.OnDateSetListener writeDate(final TextView textView) {
		return new android.app.DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months start at 0, so one is added, and every part is zero-padded;
				// month 0 and day 7 are written as 01/07.
				textView.setText(String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year));
			}
		};
	}

	public void singleChoiceDialogBox(Activity activity, String title, ArrayList<String> items, final TextView textView, int checkedItem) {
		// checkedItem is the item preselected, and -1 preselects none.
		final String[] choices = items.toArray(new String[0]);
		new AlertDialog.Builder(activity).setTitle(title)
				.setSingleChoiceItems(choices, checkedItem, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Tapping an item writes it to the field and closes the dialog; there is
						// no OK button.
						textView.setText(choices[which]);
						dialog.dismiss();
					}
				}).show();
	}

	public void editTextEditable(EditText editText, boolean editable) {
		// Clearing all three makes the field ignore taps and hide its cursor while still showing
		// its text.
		editText.setFocusable(editable);
		editText.setFocusableInTouchMode(editable);
		editText.setCursorVisible(editable);
	}
}
