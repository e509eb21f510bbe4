/*
 * Drives a service request form shown inside the Service_Screen activity. It builds the form,
 * prefills it from the job list and holiday dates held by ServiceRequestparser, and posts it to
 * the server on submit. The submit click first calls validatePageData, which copies every form
 * value into fields and sets errorMessage and focusView. Only when that reports no error and a
 * network connection exists does SendServiceDataTask run, and its background step reads those same
 * fields, so validation must come before sending. Attachments, camera permission and most dialogs
 * go through the host activity, and a successful send replaces the fragment with a fresh instance
 * whose reason id is "0".
 */
package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.ServiceRequestparser;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Service_Screen;
import com.solsavo.scm_braselton.dataset.ServiceRequestdataset;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.PhoneNumberAddHyphenFilter;
import com.solsavo.scm_braselton.utilities.RuntimeSecurity;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

/**
 * Receives the permission callbacks used by the camera button and the back press hook of
 * Service_Screen; the activity is cast to Service_Screen throughout, so the fragment works only
 * when hosted by that activity.
 */
public class Service_fragment extends Fragment implements RuntimeSecurityComplete, Service_Screen.OnBackPressedListener {
	private String AccountNumber;
	private DatePicker datePicker;
	private Calendar calenderview;
	/**
	 * Filled from ServiceRequestparser.fetchJobsList each time the view is created; only its first
	 * entry is read, by setValueToViews.
	 */
	public ArrayList<ServiceRequestdataset> arrayservice = new ArrayList<ServiceRequestdataset>();
	private GlobalAccess globalvariables;
	int service_listview_selectedItem_id = 0;
	private ProgressDialog progressdialog;
	private DBHelper DBNew = null;
	private String selecteddate = "";
	private String REASON_TITLE = "";
	private String REASON_ID = "";
	private ImageView iv_image, iv_attachmentfile;
	private String dbStringMandatory, dbTextMandatory, languageCode;
	private Dialog dialog;
	public Button iv_photoicon, iv_attachment, bt_submit;
	/**
	 * Filled from ServiceRequestparser.fetchHolidayList when the view is created, and only when
	 * the parser returns a list.
	 */
	private ArrayList<String> array_holidaydates = new ArrayList<String>();

	private SharedprefStorage sharedprefStorage;

	/**
	 * Read from the IS_FROM_PRE_LOGIN argument. When true, the account number field stays editable
	 * and is not prefilled, the name and phone fields are not prefilled, and the request is sent
	 * with the flag "1" instead of "0".
	 */
	private boolean isFromPreLogin = false;
	private RelativeLayout rel_reason, rel_date, rel_pets, rel_lockedgates;

	// contact information view
	private LinearLayout ll_contact_information;

	// Declaration
	private TextView tv_date_detail, tv_reasondetail, tv_attachmentstext,
			tv_disclaimer;
	private EditText et_utility_account_number, et_name, et_contact_general,
			et_comment, et_alternate_contact_general;
	private SwitchButton sw_pets, sw_lockedgates;
	private String mStrFileName;

	/**
	 * Loads shared helpers and session values once per instance: the language code used for every
	 * label lookup, and the default account number, login token and session code sent with the
	 * request. The utility account number starts as Constant.PREMISE_NUMBER and is later
	 * overwritten from the form field by validatePageData.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		globalvariables = (GlobalAccess) getActivity()
				.getApplicationContext();
		sharedprefStorage = SharedprefStorage.getInstance(getActivity());
		DBNew = DBHelper.getInstance(getActivity());
		languageCode = sharedprefStorage
				.loadPreferences(Constant.LANGUAGE_CODE);
		default_account_number = sharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
		utilityAccountNumber=Constant.PREMISE_NUMBER;
		login_token = sharedprefStorage.loadPreferences("logintoken");
		session_code = sharedprefStorage.loadPreferences("sessioncode");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootViw = inflater.inflate(R.layout.fragment_service_new,
				container, false);
		globalvariables.findAlltexts((ViewGroup) rootViw);
		dbStringMandatory = DBNew.getLabelText(
				getString(R.string.Common_Mandatory), languageCode);

		// Views must be bound here, before the arguments block and setValueToViews below write
		// into them.
		initViewPageOne(rootViw);
		((Service_Screen) getActivity()).setOnBackPressedListener(this);
		((Service_Screen) getActivity()).setTitle(DBNew.getLabelText(
				getString(R.string.Service_DropDown_Others), languageCode));
		// The title set just above is a default; whenever arguments exist it is replaced by
		// REASON_TITLE.
		Bundle fragmentArgs = getArguments();
		if (fragmentArgs != null) {
			isFromPreLogin = fragmentArgs.getBoolean("IS_FROM_PRE_LOGIN");
			REASON_TITLE = fragmentArgs
					.getString(globalvariables.SELECTED_ITEM_VALUE);
			REASON_ID = fragmentArgs
					.getString(globalvariables.SELECTED_ITEM_ID);
			// A reason id of "0", which is what the form receives when it reopens after a
			// successful send, leaves the reason field unchanged. validatePageData then reports no
			// reason until the user picks one.
			if (!REASON_ID.equalsIgnoreCase("0")) {
				System.out.println("REASON_ID: " + REASON_ID
						+ " !! REASON_TITLE: " + REASON_TITLE);
				tv_reasondetail.setText(REASON_TITLE);
			}
			((Service_Screen) getActivity()).setTitle(REASON_TITLE);
		}
		// In pre-login mode the user types the account number. Otherwise the field is locked and
		// shows the premise number set in setValueToViews.
		if (isFromPreLogin) {
			et_utility_account_number.setEnabled(true);
		} else {
			et_utility_account_number.setEnabled(false);
		}
		// The form is prefilled only when the parser returns a list; the holiday list below uses
		// the same null check.
		if (ServiceRequestparser.fetchJobsList() != null) {
			arrayservice.addAll(ServiceRequestparser.fetchJobsList());
			setValueToViews();
		}
		if (ServiceRequestparser.fetchHolidayList() != null) {
			array_holidaydates.addAll(ServiceRequestparser.fetchHolidayList());
		}

		bt_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// validatePageData returns true when it finds an error. In that case the first
				// invalid view, if any, takes focus and errorMessage is shown instead of sending.
				// When more than one required value is empty, focusView stays null and only the
				// general blank message appears.
				if (validatePageData()) {
					if (focusView != null) {
						focusView.requestFocus();
					}

					Constant.showAlert(getActivity(),
							DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
							errorMessage, 1, "OK", "");
				} else {
					if (globalvariables.haveNetworkConnection(getActivity())) {
						// A pending attachment is uploaded once through the activity. The flag is
						// cleared first, so a repeated tap does not start the upload again; the
						// send task reads the activity's uploadedFileName in its background step.
						if (globalvariables.IS_FILE_ATTACH) {
							globalvariables.IS_FILE_ATTACH = false;
							((Service_Screen) getActivity())
									.uploadImageOrVideoOnServer(getActivity());
						}
						// A new task is created for every submit, since an AsyncTask instance can
						// be executed only once.
						SendServiceDataTask obj = new SendServiceDataTask();
						obj.applicationContext = getActivity();
						obj.execute();
					} else {
						globalvariables.Networkalertmessage(getActivity());
					}

				}
			}
		});
		return rootViw;
	}

	/**
	 * This method initialize the variables of create service request screen.
	 * 
	 * @param rootView
	 */
	private void initViewPageOne(View rootView) {
		// TextView
		tv_date_detail = (TextView) rootView.findViewById(R.id.tv_date_detail);
		tv_reasondetail = (TextView) rootView
				.findViewById(R.id.tv_reasondetail);
		tv_attachmentstext = (TextView) rootView
				.findViewById(R.id.tv_attachmentstext);

		// Edit Text
		et_utility_account_number = (EditText) rootView
				.findViewById(R.id.et_utility_account_number);
		tv_disclaimer = (TextView) rootView.findViewById(R.id.tv_disclaimer);
		et_name = (EditText) rootView.findViewById(R.id.et_name);
		et_alternate_contact_general = (EditText) rootView.findViewById(R.id.et_alternate_contact_general);
		et_contact_general = (EditText) rootView.findViewById(R.id.et_contact_general);
		et_comment = (EditText) rootView.findViewById(R.id.et_comment);

		// Button
		iv_photoicon = (Button) rootView.findViewById(R.id.iv_photoicon);
		iv_attachment = (Button) rootView.findViewById(R.id.iv_attachment);
		// Image View
		iv_attachmentfile = (ImageView) rootView.findViewById(R.id.iv_attachmentfile);

		// Switch button
		sw_pets = (SwitchButton) rootView.findViewById(R.id.sw_pets);
		sw_lockedgates = (SwitchButton) rootView
				.findViewById(R.id.sw_lockedgates);

		// Button
		bt_submit = (Button) rootView.findViewById(R.id.bt_submit);
		
		//linear layout
		ll_contact_information = (LinearLayout) rootView.findViewById(R.id.ll_contact_information);

		// Relative Layout
		rel_reason = (RelativeLayout) rootView.findViewById(R.id.rel_reason);
		rel_date = (RelativeLayout) rootView.findViewById(R.id.rel_date);
		rel_pets = (RelativeLayout) rootView.findViewById(R.id.rel_pets);
		rel_lockedgates = (RelativeLayout) rootView
				.findViewById(R.id.rel_lockedgates);

		// Both switches start off, so pets and lockedGates are sent as 0 unless the user turns
		// them on.
		sw_pets.setChecked(false);
		sw_lockedgates.setChecked(false);
		rel_pets.setVisibility(RelativeLayout.VISIBLE);
		rel_lockedgates.setVisibility(RelativeLayout.VISIBLE);

		// Phone Number fomatting
		et_contact_general.addTextChangedListener(new PhoneNumberAddHyphenFilter(
				3, 6, et_contact_general, getActivity()));
		// Same formatter and arguments as the primary phone field, so both numbers are typed in
		// one format.
		et_alternate_contact_general.addTextChangedListener(new PhoneNumberAddHyphenFilter(
				3, 6, et_alternate_contact_general, getActivity()));
		
		// for Service Reason detail screen
		rel_reason.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open Service Reason detail screen
				FragmentTransaction transaction = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// The reason picker replaces this fragment in the same container and is added to
				// the back stack under its tag.
				Service_Reasondetail_Fragment frag = new Service_Reasondetail_Fragment();
				transaction.replace(R.id.li_fragmentlayout, frag,
						"Service_Reasondetail_Fragment");
				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.addToBackStack("Service_Reasondetail_Fragment");
				transaction.commit();
			}
		});

		// file attachment delete option
		iv_attachmentfile.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				((Service_Screen) getActivity())
						.showRemoveAttachementDialog(getActivity(),
								iv_attachmentfile, tv_attachmentstext);
				// Returning true consumes the long press, so the click listener below does not
				// also run when the finger lifts.
				return true;
			}

		});

		// pop up for attached image and video
		iv_attachmentfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((Service_Screen) getActivity()).showAttachmentInDialog();
			}
		});

		// upload photo and video from camera
		iv_photoicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String request_camera = "";
				// checkRuntimePermissions is given this fragment as its callback. When it returns
				// true, the camera options open at once; after a later grant, _allow opens the
				// same options with the same views.
				if (((Service_Screen) getActivity()).checkRuntimePermissions(
						getActivity(),
						new String[] { "android.permission.CAMERA" },
						Service_fragment.this, request_camera,
						new PermissionBO(null,
								RuntimeSecurity.PERMISSION_REQ_TYPE.PIC_IMAGE))) {
					((Service_Screen) getActivity()).showCameraOptions(
							getActivity(), iv_attachmentfile,
							tv_attachmentstext);
				}

			}

		});

		// upload photo or video from gallary
		iv_attachment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Picking from the gallery clears the stored file name and the attach flag before
				// the activity shows its options, so an earlier camera choice is not uploaded on
				// submit.
				mStrFileName = "";
				globalvariables.IS_FILE_ATTACH = false;
				((Service_Screen) getActivity()).showGalleryOptions(
						getActivity(), iv_attachmentfile, tv_attachmentstext);
			}
		});


	}

	/**
	 * This method sets the value from parsed list to view.
	 */
	private void setValueToViews() {
		String emailurl, responseMesageDate;
		// Only the first parsed entry prefills the form. With an empty list the date, name and
		// phone fields stay untouched, while the account number and disclaimer below are still
		// set.
		if (!arrayservice.isEmpty()) {
			serviceRequestdataset = arrayservice.get(0);
			String first_name = serviceRequestdataset.getFirstName();
			String last_name = serviceRequestdataset.getLastName();
			String middle_name = serviceRequestdataset.getMiddleName();
			String user_name = serviceRequestdataset.getAccountNumber();
			String primaryphone_number = serviceRequestdataset
					.getBusinessPhone();
			String alternatephone_number = serviceRequestdataset.getHomePhone();
			emailurl = serviceRequestdataset.getEmailId();
			String date = serviceRequestdataset.getRequestDate();
			String time = serviceRequestdataset.getRequestTime();

			// Name and phones come from the profile only for a logged-in user; in pre-login mode
			// the user types them.
			if (!isFromPreLogin) {
				// setting Name
				String fullName = first_name + " "
						+ (TextUtils.isEmpty(middle_name) ? "" : middle_name + " ") + last_name;
				// The middle name and its trailing space are added only when present, and trim
				// drops spaces at the ends. For example, first "Ann", empty middle and last "Lee"
				// give "Ann Lee", and with an empty last name "Ann " becomes "Ann".
				String userName = fullName.trim();
				et_name.setText(userName);

				// setting Primary Phone Number
				et_contact_general.setText(
						globalvariables.utilityFormatPhoneNumber(primaryphone_number));

				// setting Alternate Phone Number
				et_alternate_contact_general.setText(
						globalvariables.utilityFormatPhoneNumber(alternatephone_number));

				responseMesageDate = date + " " + time;
			}
			// setting response date
			tv_date_detail
					.setText(((Service_Screen) getActivity()).getCurrentDate());
		}

		// setting utility account number
		if (!isFromPreLogin)
			et_utility_account_number.setText(utilityAccountNumber);

		// setting desclaimer message
		String disclamerText = "<font color='#ff0000'>"
				+ DBNew.getLabelText(
						"ML_MAKE_PAYMENT_BILL_Lbl_Disclaimer", languageCode)
				+ ":" + "</font> "
				+ DBNew.getLabelText(getString(R.string.Common_Service_Disclaimer), languageCode);
		// The disclaimer label and its colon sit inside a red font tag and are rendered through
		// Html.fromHtml, so only that prefix shows in red while the disclaimer text keeps the
		// default colour.
		tv_disclaimer.setText(Html.fromHtml(disclamerText));

	}

	/**
	 * First entry of the parsed service request list, used to prefill the form.
	 */
	private ServiceRequestdataset serviceRequestdataset;

	/**
	 * This method initiate the send service request resource.
	 */
	private class SendServiceDataTask extends AsyncTask<String, Void, String> {
		protected Context applicationContext;
		/**
		 * Holds the raw response text, which doInBackground returns to onPostExecute.
		 */
		String result = "";

		@Override
		protected void onPreExecute() {
			// A new progress dialog is shown only when none exists or the existing one is hidden,
			// so repeated submits do not stack dialogs.
			if (progressdialog != null) {
				if (!progressdialog.isShowing())
					progressdialog = ProgressDialog
							.show(getActivity(), null,
									DBNew.getLabelText(
											getString(R.string.Common_Please_Wait),
											languageCode));
			} else {
				progressdialog = ProgressDialog.show(getActivity(), null,
						DBNew.getLabelText(
								getString(R.string.Common_Please_Wait),
								languageCode));
			}
		}

		@Override
		protected String doInBackground(String... params) {
			String isFromPrelogin;

			// The server receives the pre-login mode as the string "1" or "0".
			if (isFromPreLogin)
				isFromPrelogin = "1";
			else
				isFromPrelogin = "0";

			// Sends the values stored by validatePageData, the session values loaded in onCreate,
			// and the uploaded file name and image coordinates held by the activity. The run of
			// empty strings fills the remaining positional parameters.
			result = WebServicesPost.sendservicerequestdata(REASON_ID,
					default_account_number, utilityAccountNumber, reasonDetail,
					scheduleDate, personName, secondaryPhone, pets, lockedGates,
					comments, ((Service_Screen)getActivity()).uploadedFileName,
					((Service_Screen)getActivity()).getImageLatitude(),
					((Service_Screen)getActivity()).getImageLongitude(),
					primaryPhone, login_token, session_code, "", "", "", "", "",
					"", "", "", "", "", "", "", "", "", "", "",
					"", isFromPrelogin, languageCode);

			return result;
		}

		@Override
		protected void onPostExecute(String reuslt) {
			super.onPostExecute(reuslt);

			try {
				// The progress dialog is closed before parsing. Any parse error or missing first
				// object ends in the catch, which shows the service unavailable alert.
				progressdialog.cancel();
				// Expects a JSON array whose first object holds Status and Message. Status "1",
				// compared ignoring case, means success; any other value shows the service
				// unavailable alert.
				JSONArray array = new JSONArray(reuslt);
				final String Status = array.optJSONObject(0).optString("Status");
				String Message = array.optJSONObject(0).optString("Message");

				if (Status.equalsIgnoreCase("1")) {
					((Service_Screen)getActivity()).uploadedFileName = "";
					// The alert cannot be cancelled, so the user must press OK, and that resets
					// the form.
					AlertDialog.Builder alert = new AlertDialog.Builder(
							getActivity());
					alert.setTitle(DBNew.getLabelText(
							getString(R.string.Common_Message), languageCode));
					alert.setMessage(Message)
							.setCancelable(false)
							.setPositiveButton(
									DBNew.getLabelText(
											getString(R.string.Common_OK),
											languageCode),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
											FragmentTransaction transaction = getActivity()
													.getSupportFragmentManager()
													.beginTransaction();
											// A fresh fragment with reason id "0" and the Others
											// label replaces this one, which empties every field.
											// Unlike the reason picker, this replacement is not
											// added to the back stack.
											Service_fragment fragme = new Service_fragment();
											Bundle args = new Bundle();
											args.putBoolean(
													"IS_FROM_PRE_LOGIN",
													isFromPreLogin);
											args.putString(
													globalvariables.SELECTED_ITEM_ID,
													"0");
											args.putString(
													globalvariables.SELECTED_ITEM_VALUE,
													DBNew.getLabelText(
															getString(R.string.Service_DropDown_Others),
															languageCode));
											fragme.setArguments(args);
											transaction
													.replace(
															R.id.li_fragmentlayout,
															fragme,
															"Service_fragment");
											transaction
													.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
											transaction.commit();
										}
									});
					AlertDialog alert1 = alert.create();
					alert1.show();
				} else {
					Constant.showAlert(getActivity(),
							DBNew.getLabelText(
									getString(R.string.Common_Service_Unavailable),
									languageCode));
				}

			} catch (Exception e) {
				// A response that is not JSON, or an array with no first object, ends here with
				// the same alert as a failed status.
				Constant.showAlert(getActivity(),
						DBNew.getLabelText(
								getString(R.string.Common_Service_Unavailable),
								languageCode));
			}
		}
	}

	/**
	 * Outputs of validatePageData: the view to focus and the message to show; cancel mirrors its
	 * return value.
	 */
	private View focusView = null;
	private boolean cancel = false;
	private String errorMessage = null;
	 /**
	  * Form values copied by validatePageData and read by SendServiceDataTask; they keep the last
	  * validated input until the next submit.
	  */
	 private String scheduleDate = "";
	 private String reasonDetail = "";
	 private String utilityAccountNumber = "";
	 private String personName = "";
	 private String primaryPhone = "";
	 private String secondaryPhone = "";
	 /**
	  * Each is 1 when its switch is on and 0 otherwise.
	  */
	 private int pets = 0;
	 private int lockedGates = 0;
	 private String attachmentName = "";
	 private String login_token="";
	 private String session_code="";
	 private String comments = "";
	 private String default_account_number="";

	/**
	 * This method validates for page one.
	 * 
	 * @return true if the form has an error and must not be submitted
	 */
	private boolean validatePageData() {
		// State is reset first, so a message or focus target from an earlier failed attempt never
		// carries over.
		cancel = false;
		focusView = null;
		errorMessage = null;

		scheduleDate = tv_date_detail.getText().toString().trim();
		reasonDetail = tv_reasondetail.getText().toString().trim();
		utilityAccountNumber = et_utility_account_number.getText().toString()
				.trim();
		personName = et_name.getText().toString().trim();
		primaryPhone = et_contact_general.getText().toString().trim();
		secondaryPhone = et_alternate_contact_general.getText().toString()
				.trim();
		pets = sw_pets.isChecked() ? 1 : 0;
		lockedGates = sw_lockedgates.isChecked() ? 1 : 0;
		attachmentName = tv_attachmentstext.getText().toString().trim();
		comments = et_comment.getText().toString().trim();

		// The four required values are counted together. For example, an empty reason and an empty
		// name give a count of 2 and the general blank message, while a single empty reason, name
		// or primary phone falls through to its own check below.
		ArrayList<String> listToCheckEmptyValues = new ArrayList<String>();
		listToCheckEmptyValues.add(reasonDetail);
		listToCheckEmptyValues.add(utilityAccountNumber);
		listToCheckEmptyValues.add(personName);
		listToCheckEmptyValues.add(primaryPhone);
		int emptyValuesCount = ((Service_Screen) getActivity())
				.getEmptyFieldCount(listToCheckEmptyValues);
		// If more than one of the required values is empty
		if (emptyValuesCount > 1) {
			cancel = true;
			errorMessage = DBNew.getLabelText(
					getString(R.string.Common_All_Blank_Message), languageCode);
			// If reason is not selected
		} else if (TextUtils.isEmpty(reasonDetail)
				|| reasonDetail.equalsIgnoreCase(DBNew.getLabelText(
						getString(R.string.Common_Mandatory), languageCode))) {
			// The reason also counts as missing when the field still shows the Common_Mandatory
			// label text.
			cancel = true;
			focusView = tv_reasondetail;
			errorMessage = DBNew.getErrorMessageText(
					getString(R.string.Error_Select_Reason), languageCode);
			// If person at site is not filled
		} else if (TextUtils.isEmpty(personName)) {
			cancel = true;
			focusView = et_name;
			errorMessage = DBNew.getErrorMessageText(
					getString(R.string.Error_Person_Available), languageCode);
			// If primary phone number not filled or is invalid
		} else if (TextUtils.isEmpty(primaryPhone)
				|| (!Constant.IsMobileValid(primaryPhone))) {
			// The primary phone must be present and pass Constant.IsMobileValid, whereas the
			// alternate phone below is checked only when it is filled.
			cancel = true;
			focusView = et_contact_general;
			errorMessage = DBNew.getErrorMessageText(
					getString(R.string.Error_Phone_Number), languageCode);
			// If alternate phone number is invalid
		} else if ((!TextUtils.isEmpty(secondaryPhone))
				&& (!Constant
						.IsMobileValid(secondaryPhone))) {
			cancel = true;
			focusView = et_alternate_contact_general;
			errorMessage = DBNew.getErrorMessageText(
					getString(R.string.Error_Alternate_Number), languageCode);
		}
		return cancel;
	}

	/**
	 * This method is the overriden method of run time permission allow.
	 */
	@Override
	public void _allow(PermissionBO obj) {
		((Service_Screen) getActivity()).showCameraOptions(getActivity(),
				iv_attachmentfile, tv_attachmentstext);
	}

	/**
	 * This method is the overriden method of run time permission cancel.
	 */
	@Override
	public void _cancel(PermissionBO obj) {

	}

	/**
	 * This method is the overriden method of run time permission deny.
	 */
	@Override
	public void _deny(PermissionBO obj) {

	}

	/**
	 * This method is the overriden method of back press; it closes the screen.
	 */
	@Override
	public void doBackPressFragment() {
		getActivity().finish();
	}
}
