/*
 * Runs the second step of paying a utility bill. It finds the default payment method in the list
 * built by the first step and fills either the card page or the bank page of a view flipper. It
 * fetches a convenience fee for the authorised amount and, when Next is pressed, posts the payment
 * to a web service. The response then opens a success dialog or a status dialog, and both lead
 * back to Billing_Screen. onCreateView starts an address task and a fee task. Next starts the
 * payment task. The tasks share the amount_authorised, convenienceFee, totalAmount, vaultId, cvvNo
 * and addressBillDataSet fields. The payment call sends whatever addressBillDataSet holds when it
 * runs, so address data loaded by the address task is included only if that task has returned
 * first.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A fragment whose host activity must implement UtilityBillScheduleFragment2_Listener. It gets the
 * authorised amount from its "Amount_Authorised" argument.
 */
public class Billing_UtilityBillPayBillFragment_step2 extends BaseFragment {
	
	/**
	 * Set while scanning the payment list. When true, Next checks the CVV field before posting.
	 * When false, Next posts at once with an empty CVV.
	 */
	boolean isPaymentFromCard = false; 

	Button btn_next, iv_schedule_date, iv_schedule_date_bank, btn_cancel;
	TextView tv_name_on_card_value, tv_amount_authorized_bank_value,
			tv_amount_convinance_fee, tv_account_number_value, tv_bank_name_value,
			tv_amount_authorized_value, tv_amount_convinance_fee_bank,
			tv_card_type_value, tv_card_number_value, tv_expiration_date_value,
			tv_payment_date_value, tv_payment_date_bank_value, tv_total_amount_value_bank,
			tv_total_amount_value,tv_note,iv_cardname;
	/**
	 * These are static so that the static DatePickerFragment can write the picked date into them.
	 * They point at the views of the most recently created instance of this fragment.
	 */
	static TextView tv_payment_schedule_date_value,tv_payment_schedule_date_bank_value;
	EditText et_security_code_value;
	/**
	 * Stays 0.0 until GetConvenienceFee parses a fee or computes the 3% fallback.
	 */
	Double convenienceFee = 0.0;
	ViewFlipper vf_pay_amount_step2;
	/**
	 * amount_authorised defaults to "0.00" and is replaced from the arguments. vaultId receives
	 * the id of the default card or bank account found in the payment list.
	 */
	String currentdateofmonth="",selecteddate="",amount_authorised="0.00",vaultId="";
	private Double totalAmount = 0.0;
	/**
	 * Filled from the security code field only on the card path, just before the payment task
	 * starts.
	 */
	private String cvvNo = "";
	/**
	 * Replaced by GetAddressWebserviceTask, then passed to SetBillingPayment.
	 */
	private AddressBillDataSet addressBillDataSet = new AddressBillDataSet();

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		try {
			// The cast fails early if the host lacks the listener, because the cancel button
			// relies on mCallback later.
			mCallback = (UtilityBillScheduleFragment2_Listener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup layout_slidingmenu = (ViewGroup) inflater
				.inflate(R.layout.fragment_pay_amount_step2, container, false);

		try {
			setDefaultVariables();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			Bundle bundle = getArguments();
			if (bundle != null) {
				// Bundle.getString returns null when the key is absent. In that case the fee task
				// is skipped and amount_authorised becomes null.
				amount_authorised = bundle.getString("Amount_Authorised");
				System.out.println("selected topic::::::::--"
						+ amount_authorised);
				if (amount_authorised != null
						&& !amount_authorised.equalsIgnoreCase("")) {
					// This task starts before the views below are bound. Its onPostExecute runs on
					// the main thread only after onCreateView returns, so the fee and total views
					// exist by then.
					new GetConvenienceFee(amount_authorised).execute();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			btn_next = (Button) layout_slidingmenu.findViewById(R.id.btn_next);
			btn_cancel = (Button) layout_slidingmenu
					.findViewById(R.id.btn_cancel);
			Constant.keyboardhide(getActivity());

			// textview for credit card
			tv_name_on_card_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_name_on_card_value);
			tv_payment_date_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_payment_date_value);
			tv_amount_authorized_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_amount_authorized_value);
			tv_amount_convinance_fee = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_amount_convinance_fee);
			tv_total_amount_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_total_amount_value);

			// textview for bank
			tv_amount_authorized_bank_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_amount_authorized_bank_value);
			tv_amount_convinance_fee_bank = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_amount_convinance_fee_bank);
			tv_total_amount_value_bank = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_total_amount_value_bank);
			tv_payment_schedule_date_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_payment_schedule_date_value);

			tv_card_type_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_card_type_value);
			tv_card_number_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_card_number_value);
			tv_expiration_date_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_expiration_date_value);
			tv_note = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_note);
			et_security_code_value = (EditText) layout_slidingmenu
					.findViewById(R.id.et_security_code_value);
			iv_cardname = (TextView) layout_slidingmenu
					.findViewById(R.id.iv_cardname);
			
			

			iv_schedule_date = (Button) layout_slidingmenu
					.findViewById(R.id.iv_schedule_date);
			iv_schedule_date_bank = (Button) layout_slidingmenu
					.findViewById(R.id.iv_schedule_date_bank);
			tv_account_number_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_account_number_value);

			tv_payment_date_bank_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_payment_date_bank_value); 
			tv_payment_schedule_date_bank_value= (TextView) layout_slidingmenu
					.findViewById(R.id.tv_payment_schedule_date_bank_value);			
			tv_bank_name_value = (TextView) layout_slidingmenu
					.findViewById(R.id.tv_bank_name_value);
			vf_pay_amount_step2 = (ViewFlipper) layout_slidingmenu
					.findViewById(R.id.vf_pay_amount_step2);
			// With false, the flipper sizes itself to the shown child only, so the card page does
			// not set the height of the bank page.
			vf_pay_amount_step2.setMeasureAllChildren(false);
			// The localized note text has the "XXXXX" and "YYYY" placeholders replaced with 1.00
			// and 50.00.
			tv_note.setText((DBNew .getLabelText(getString(R.string.Billing_Utility_TransactionFee),languageCode) .replace("XXXXX", "1.00")).replace("YYYY", "50.00"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// set Defualt Date
			Calendar calendar = Calendar.getInstance();

			// Calendar.MONTH is zero-based, so one is added below. Parsing and reformatting pads
			// single digits: month index 2 and day 5 give "3/5/..." and then "03/05/...".
			int selectedYear = calendar.get(Calendar.YEAR);
			int selectedMonth = calendar.get(Calendar.MONTH);
			int selectedDay = calendar.get(Calendar.DATE);

			SimpleDateFormat outformat = new SimpleDateFormat("MM/dd/yyyy");
			Date d = null;
			try {
				d = outformat
						.parse((selectedMonth + 1) + "/" + selectedDay + "/"
								+ selectedYear);
				selecteddate = outformat.format(d);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Both schedule labels start on today's date so the card and bank pages agree.
			tv_payment_schedule_date_value.setText(selecteddate);
			tv_payment_schedule_date_bank_value.setText(selecteddate);
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		try {
			iv_schedule_date.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both date buttons open the same picker. onDateSet writes both static labels,
					// so the card and bank dates stay in sync.
					DialogFragment newFragment = new DatePickerFragment();
					newFragment.show(getActivity().getSupportFragmentManager(),
							"datePicker");
				}
			});

			iv_schedule_date_bank.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogFragment newFragment = new DatePickerFragment();
					newFragment.show(getActivity().getSupportFragmentManager(),
							"datePicker");
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		try {
		
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			currentdateofmonth =sdf.format(cal.getTime());
			

			// Each entry whose card or bank id equals GlobalAccess.DEFAULT_PAY_ID fills its page.
			// Type "1" is a card and type "2" is a bank account. Each entry of any other type
			// shows its own toast. When several entries match, the last match sets vaultId and
			// isPaymentFromCard.
			for (int i = 0; i < Billing_UtilityBillPayBillFragment_step1.payment_detail_datasetArrayList
					.size(); i++) {
				Payment_detail_Dataset payment_detail_Dataset = Billing_UtilityBillPayBillFragment_step1.payment_detail_datasetArrayList
						.get(i);
				if (payment_detail_Dataset.getPayMentTypeId().equalsIgnoreCase(
						"1")) {
					if (payment_detail_Dataset.getCreditCardId()
							.equalsIgnoreCase(GlobalAccess.DEFAULT_PAY_ID)) {
							isPaymentFromCard=true;
							tv_name_on_card_value.setText(""+payment_detail_Dataset.getNameOnCard());
							tv_payment_date_value.setText(""+currentdateofmonth);
							tv_amount_authorized_value.setText(""+amount_authorised);
							vaultId = payment_detail_Dataset.getCreditCardId();
												
						tv_card_type_value.setText(""
								+ payment_detail_Dataset.getCardType());
						
						// The card type picks the label and the CVV length cap: 3 digits for
						// Discover, Visa and MasterCard, 4 for American Express. These comparisons
						// ignore case. Any other type leaves the field without a length filter.
						if(payment_detail_Dataset.getCardType().equalsIgnoreCase("Discover")){
							iv_cardname.setText(getResources().getString(R.string.scm_cc_discover));
							InputFilter.LengthFilter lengthFilter	= new InputFilter.LengthFilter(3);
							et_security_code_value.setFilters(new InputFilter[] { lengthFilter });
						}
						if(payment_detail_Dataset.getCardType().equalsIgnoreCase("Visa")){
							iv_cardname.setText(getResources().getString(R.string.scm_cc_visa));							
							InputFilter.LengthFilter lengthFilter	= new InputFilter.LengthFilter(3);
							et_security_code_value.setFilters(new InputFilter[] { lengthFilter });
						}
						if(payment_detail_Dataset.getCardType().equalsIgnoreCase("MasterCard")){
							iv_cardname.setText(getResources().getString(R.string.scm_cc_mastercard));
							InputFilter.LengthFilter lengthFilter	= new InputFilter.LengthFilter(3);
							et_security_code_value.setFilters(new InputFilter[] { lengthFilter });
						}
						if(payment_detail_Dataset.getCardType().equalsIgnoreCase("American Express")){
							iv_cardname.setText(getResources().getString(R.string.scm_cc_amex));
							InputFilter.LengthFilter lengthFilter	= new InputFilter.LengthFilter(4);
							et_security_code_value.setFilters(new InputFilter[] { lengthFilter });
						}
						// Shows only the last four digits behind a fixed mask; see
						// hidebankcardnumber.
						tv_card_number_value.setText(hidebankcardnumber(""+ payment_detail_Dataset.getCardNumber()));
						tv_expiration_date_value.setText(""+ payment_detail_Dataset.getExpiryDate());
					}
				} else if (payment_detail_Dataset.getPayMentTypeId()
						.equalsIgnoreCase("2")) {
					if (payment_detail_Dataset.getBankAccountID()
							.equalsIgnoreCase(GlobalAccess.DEFAULT_PAY_ID)) {
							isPaymentFromCard=false;
							// The flipper starts on the card page, and showNext moves it to the
							// bank page.
							vf_pay_amount_step2.showNext();
							tv_account_number_value.setText(hidebankcardnumber(""+payment_detail_Dataset.getBankAccount()));
							tv_payment_date_bank_value.setText(""+currentdateofmonth);						
							tv_amount_authorized_bank_value.setText(""+amount_authorised);
							vaultId = payment_detail_Dataset.getBankAccountID();
							tv_bank_name_value.setText(""+payment_detail_Dataset.getBankName());
					}
				} else {
					Toast.makeText(getActivity(), "No payment mode exist.",
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if(isPaymentFromCard){
						// A card payment needs at least 3 CVV digits. A fourth digit is needed
						// when the chosen card is American Express.
						if (et_security_code_value.getText().length() < 3) {
							GlobalAccess.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode),DBNew.getLabelText(getString(R.string.Billing_SecCode),languageCode),1,DBNew.getLabelText(getString(R.string.Common_OK),languageCode),"");
						} else if (tv_card_type_value.getText().toString().equalsIgnoreCase("American Express")&& et_security_code_value.getText().length() < 4) {
							GlobalAccess.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode),DBNew.getLabelText(getString(R.string.Billing_SecCode),languageCode),1,DBNew.getLabelText(getString(R.string.Common_OK),languageCode),"");
						} else {
							keyboardhide();
							try {
								// call webservice task to set billing payment
								cvvNo = et_security_code_value.getText().toString();

								setbillingpaymenttask setbillingpaymenttask = new setbillingpaymenttask();
								// applicationContext must be set before execute, because
								// onPreExecute shows the progress dialog with it.
								setbillingpaymenttask.applicationContext = getActivity();
								setbillingpaymenttask.execute();
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}else{						
						try {
							 
							setbillingpaymenttask setbillingpaymenttask = new setbillingpaymenttask();
							setbillingpaymenttask.applicationContext = getActivity();
							setbillingpaymenttask.execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Hands control back to the host, which decides what cancelling means.
					mCallback.onPaybill_schedulepayment_cancel_selected(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		try {
			// The account number, email and phone come from shared preferences, and the premise
			// number from Constant. The task merges them into addressBillDataSet for the later
			// payment call.
			GetAddressWebserviceTask getProfileDataWebserviceTask=new GetAddressWebserviceTask(SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER), SharedprefStorage.loadPreferences("EMAIL_ID"), SharedprefStorage.loadPreferences("user_primary_phone"), Constant.PREMISE_NUMBER);
			getProfileDataWebserviceTask.execute();
			
			globalvariables.findAlltexts(layout_slidingmenu);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return layout_slidingmenu;
	}
	
	/**
	 * Uses the decor view's window token, so the keyboard is hidden whichever view currently has
	 * focus.
	 */
	public void keyboardhide() {
		InputMethodManager inputmanger = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(getActivity().getWindow()
				.getDecorView().getWindowToken(), 0);
	}
	
	// simple date picker fragment
	public static class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		/**
		 * Builds a spinner-style date dialog opened on today. The picker is limited to the range
		 * from now to 28 days ahead.
		 */
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();

			int adapter_yr = c.get(Calendar.YEAR);
			int adapter_mm = c.get(Calendar.MONTH);
			int adapter_dd = c.get(Calendar.DAY_OF_MONTH);
			
			// Create a new instance of DatePickerDialog and return it
			DatePickerDialog dialog_datepicker = new DatePickerDialog(
					getActivity(), android.R.style.Theme_Holo_Dialog, this,
					adapter_yr, adapter_mm, adapter_dd);
			DatePicker datePicker = dialog_datepicker.getDatePicker();
			
			try {
				c.set(adapter_yr, adapter_mm, (adapter_dd+1), 0, 0, 1);
				// The minimum is set 100 ms before now so that today itself stays inside the
				// allowed range.
				datePicker.setMinDate(System.currentTimeMillis() - 100);
				
				// dates can be picked up to four weeks ahead
				long dateoffset28 = 4 * 7 * 24 * 60 * 60 * 1000L;
				// 4*7*24*60*60 is 2,419,200 as an int. The long 1000L then makes the product
				// 2,419,200,000 ms. That is 28 days, larger than the int maximum of 2,147,483,647,
				// which is why the long literal is needed.
				datePicker.setMaxDate(System.currentTimeMillis()+ dateoffset28);
			} catch (Exception e) {
			}
			// Hides the calendar view so only the spinners show.
			datePicker.setCalendarViewShown(false);
			return dialog_datepicker;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Locale.US keeps the digits and separators in "MM/dd/yyyy" independent of the device
			// locale.
			SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy",
					Locale.US);

			Date d = null;
			try {
				// The picker's month is zero-based. Parsing and formatting pads the result to
				// two-digit month and day before it goes into both schedule labels.
				d = formate.parse((month + 1) + "/" + day + "/" + year);
				tv_payment_schedule_date_value.setText(""
						+ formate.format(d));
				tv_payment_schedule_date_bank_value.setText(""
						+ formate.format(d));
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Keeps at most the last four characters, left-pads them with zeros to length four and
	 * prefixes twelve asterisks. "9876543210" gives "************3210", and "12" gives
	 * "************0012". If an exception occurs, it returns an empty string.
	 */
	private String hidebankcardnumber(String card_no) {
		try {
			String last4;
			String subStr = card_no.toString().substring(
					Math.max(0, card_no.toString().length() - 4));
			if(subStr.length() == 4){
				last4  = subStr.toString();
			}else{
				String  zerostr= "0";
				StringBuilder builder = new StringBuilder();
				for(int i = subStr.length();i<4;i++){
					builder.append(zerostr);
				}
				builder.append(subStr);
				
				last4 = builder.toString();
			}
			return "************" + last4;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Fills a non-cancelable dialog from one response row. optString returns "" for a missing key,
	 * so the amount falls back to amount_authorised when "Amount" is absent or empty.
	 */
	private void showSuccessDialog(JSONObject jsonObject){
		final Dialog dialog_billing_payment_success = new Dialog(getActivity(),R.style.dialog_fill_width_style);
		dialog_billing_payment_success.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_billing_payment_success.setContentView(R.layout.dialog_billing_payment_success);
		dialog_billing_payment_success.setCancelable(false);
		
		RelativeLayout rl_payment_confirm = (RelativeLayout) dialog_billing_payment_success.findViewById(R.id.rl_payment);
		// Runs globalvariables.findAlltexts over the dialog's rl_payment layout.
		globalvariables.findAlltexts(rl_payment_confirm);

		Button btn_ok = (Button) dialog_billing_payment_success.findViewById(R.id.btn_ok);
		TextView tv_success_message = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_success_message);
		TextView tv_transaction_id = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_transaction_id);
		TextView tv_payment_date = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_payment_date);
		TextView tv_amount = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount);
		TextView tv_disclaimer_pay = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_disclaimer_pay);
		TextView tv_amount_service_fee = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount_Transaction_Fee);
		TextView tv_amount_total_amount = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount_total_amount);

		tv_amount_service_fee.setText(""+jsonObject.optString("AmtSurcharge"));				
		tv_transaction_id.setText(jsonObject.optString("Transactionid"));
		tv_payment_date.setText(jsonObject.optString("Date"));
		String amount_str = jsonObject.optString("Amount");

		if (amount_str != null
				&& !amount_str.equalsIgnoreCase("")) {
			tv_amount.setText(amount_str);
		} else {
			tv_amount.setText(amount_authorised);
		}			
		tv_amount_total_amount.setText(jsonObject.optString("AmtTotal"));
		

		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		Calendar cal = Calendar.getInstance();
		System.out.println(df.format(cal.getTime()));
		// Overwrites the "Date" value set above with the device's current date in "MM/dd/yyyy".
		tv_payment_date.setText(""+df.format(cal.getTime()));
		
		btn_ok.setText(DBNew.getLabelText(getString(R.string.Common_OK),
				languageCode));

		// OK is the only way out because the dialog is not cancelable. It opens Billing_Screen and
		// finishes the current activity.
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_billing_payment_success.dismiss();

				Intent intent = new Intent(
						getActivity(),
						Billing_Screen.class);
				startActivity(intent);
				getActivity().finish();
							
			}
		});
		dialog_billing_payment_success.show();
	}
	
	/**
	 * Shows the given message in a non-cancelable alert. Its OK button returns to Billing_Screen
	 * and finishes this activity, the same way as the success dialog.
	 */
	private void showPaymentStatusDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(DBNew.getLabelText(
						getString(R.string.Common_OK), languageCode),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(getActivity(),
										Billing_Screen.class);
								startActivity(intent);
								getActivity().finish();
							}
						
						});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Fetches the fee for the amount given at construction and fills the fee and total labels on
	 * both pages.
	 */
	class GetConvenienceFee extends AsyncTask<String, String, String> {
		String amount = "";

		public GetConvenienceFee(String amount) {
			this.amount = amount;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			String responceStr = "";
			responceStr = WebServicesPost.GetConvenienceFee(amount);
			return responceStr;
		}

		@Override
		protected void onPostExecute(String responceStr) {
			super.onPostExecute(responceStr);
			
			try {
				// This parses the amount_authorised field, which holds the same string the task
				// was built with.
				Double amount_d = Double.parseDouble(amount_authorised);
				if (responceStr != null) {
					// A non-null response is taken as the fee itself. A null response falls back
					// to 3% of the amount: 100.00 gives 3.00 and a total of 103.00. A non-numeric
					// response or amount is caught, leaving convenienceFee and totalAmount as they
					// were.
					convenienceFee = Double.parseDouble(responceStr);

				} else {
					convenienceFee = (Double) (amount_d * 0.03);
				}
				totalAmount = amount_d + convenienceFee;

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			String totalamounttostr="";
			try {
				// "#0.00" keeps at least one integer digit and exactly two decimals, e.g. 103.0
				// becomes "103.00" and 0.5 becomes "0.50".
				DecimalFormat df = new DecimalFormat("#0.00");
				totalamounttostr= df.format(totalAmount);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			// The raw response text is shown when present, otherwise the formatted fallback fee.
			// Both pages are updated because either may be visible.
			String feetostr = responceStr != null ? responceStr : new DecimalFormat("#0.00").format(convenienceFee);
			tv_amount_convinance_fee.setText(feetostr);
			tv_total_amount_value.setText(""+totalamounttostr);
			tv_amount_convinance_fee_bank.setText(feetostr);
			tv_total_amount_value_bank.setText(""+totalamounttostr);
			
		}
	}
	
	/**
	 * Implemented by the host activity. The cancel button calls
	 * onPaybill_schedulepayment_cancel_selected with 0.
	 */
	public interface UtilityBillScheduleFragment2_Listener {
		public void onPaybill_utlitybill_selected(int position);

		public void onPaybill_schedulepayment_cancel_selected(int position);
	}

	UtilityBillScheduleFragment2_Listener mCallback;
	
	/**
	 * Posts the payment, then routes the first row of the "Table1" response to the success or
	 * status dialog.
	 */
	private class setbillingpaymenttask extends
			AsyncTask<Void, Void, String> {
		private ProgressDialog progressdialog;
		String resultFromWebservice = "";
		protected Context applicationContext;

		@Override
		protected void onPreExecute() {

			try {
				progressdialog = ProgressDialog.show(applicationContext, null,
						DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// The amount is normalised to two decimals, e.g. "45.5" is sent as "45.50". A null
				// or empty amount is sent as "0.00".
				DecimalFormat df = new DecimalFormat("#0.00");
				String amount ="0.00";
				if (amount_authorised != null
						&& !amount_authorised.equalsIgnoreCase("")) {
				amount = df.format(Double.parseDouble(amount_authorised));
				}
				
				// Sends the address data, stored account, login token and session values, bill ids
				// and per-utility amounts from globalvariables, the default payment ids, the
				// amount, vaultId, customer details and cvvNo. cvvNo is empty on the bank path.
				resultFromWebservice = WebServicesPost.SetBillingPayment(addressBillDataSet,SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER),SharedprefStorage.loadPreferences("logintoken"),
						globalvariables.BILLINGID,GlobalAccess.DEFAULT_PAY_ID,GlobalAccess.DEFAULT_PAYMENT_ID,globalvariables.electric_bill,globalvariables.water_bill,globalvariables.others_bill,globalvariables.gas_bill,"",
						SharedprefStorage.loadPreferences("sessioncode"),GlobalAccess.DEFAULT_PAYMENT_ID,amount,vaultId,SharedprefStorage.loadPreferences("EMAIL_ID"),SharedprefStorage.loadPreferences(Constant.CUSTID),SharedprefStorage.loadPreferences(Constant.CUSTNAME),cvvNo,
						SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// If the call throws, the initial "" is returned. Parsing it in onPostExecute then
			// fails and shows the service-unavailable alert.
			return resultFromWebservice;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			try {
				// The progress dialog is closed before parsing. A null result skips everything
				// else, so no dialog follows.
				progressdialog.cancel();
				if (result != null) {
					JSONObject json = new JSONObject(result);
					// Only the first row is read. A missing "Table1" or an empty array throws and
					// ends in the service-unavailable alert.
					JSONArray jArry = json.getJSONArray("Table1");
					JSONObject jsonchild = jArry.getJSONObject(0);
					// The transaction id, amount and message are kept in globalvariables.
					globalvariables.TRANSACTIONID=jsonchild.optString("Transactionid").toString();
					globalvariables.PAY_AMOUNT=jsonchild.optString("Amount").toString();
					globalvariables.PAY_MESSAGE=jsonchild.optString("Message").toString();

					// Get 'Status' code
					String statusCode = jsonchild.optString("Status");
					// If 'Status' is equal to 1
					if(statusCode.equalsIgnoreCase("1")){						
						showSuccessDialog(jsonchild);
					}// If 'Status' is equal to 0
					else if(statusCode.equalsIgnoreCase("0")){						
						String dtStatusCode = jsonchild.optString("Statuscode");
						
						// If webservice is returning 'Statuscode' as DT then show
						// duplicate transaction.
						if(dtStatusCode.equalsIgnoreCase("DT")){							
							showPaymentStatusDialog(DBNew.getLabelText(
									getString(R.string.Billing_duplicate_transaction), languageCode));
						}
						// Wrong CVV error code
						else if(dtStatusCode.equalsIgnoreCase("97")){ 
							showPaymentStatusDialog(DBNew.getLabelText(
									getString(R.string.Billing_Wrong_CVV), languageCode));
						}
						else{							
							showPaymentStatusDialog(DBNew.getLabelText(
									getString(R.string.Billing_UnsuccessfulPay), languageCode));
						}
					}// If getting any other message from webservice
					else{						
						showPaymentStatusDialog(jsonchild.optString("Message"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.Common_Service_Unavailable),languageCode));
			}
		}
	}
	
	
	
	/**
	 * Loads the account's address data in the background, then overlays the premise number, email
	 * and phone passed in, keeping the result in addressBillDataSet.
	 */
	private class GetAddressWebserviceTask
			extends
			AsyncTask<String, Void, AddressBillDataSet> {
		private ProgressDialog progressdialog;
		private String accountNumber = "", emailID = "", phoneNo = "", premiseNo = "";

		public GetAddressWebserviceTask(String selectedaccount, String emailId,
				String primaryPhone, String premiseNumber) {
			this.accountNumber = selectedaccount;
			this.emailID = emailId;
			this.phoneNo = primaryPhone;
			this.premiseNo = premiseNumber;
		}

		@Override
		protected void onPreExecute() {
			try {
				progressdialog = ProgressDialog
						.show(getActivity(),
								null,
								DBNew.getLabelText(
										getString(R.string.Common_Please_Wait),
										languageCode), true);
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}

		@Override
		protected AddressBillDataSet doInBackground(String... paramVarArgs) {
			try {
				// The field is replaced as soon as the call returns, so the payment task sees the
				// loaded data from then on. If the call throws, the previous instance remains.
				addressBillDataSet = WebServicesPost.loadAddressData(
						accountNumber, languageCode);
				addressBillDataSet.setPremiseNo(premiseNo);
				addressBillDataSet.setEmailID(emailID);
				addressBillDataSet.setPhoneNo(phoneNo);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return addressBillDataSet;
		}

		@Override
		protected void onPostExecute(AddressBillDataSet result) {
			super.onPostExecute(result);

			// Hides the keyboard, then closes the progress dialog only if it was created and is
			// still showing.
			Constant.keyboardhide(getActivity());
			try {
				if ((this.progressdialog != null)
						&& (this.progressdialog.isShowing()))
					this.progressdialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
