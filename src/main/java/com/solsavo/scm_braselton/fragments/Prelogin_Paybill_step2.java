/*
 * Second step of a pay-bill flow used before login. It prefills contact fields from the step-one
 * data in the fragment arguments, lets the user pay by card or by bank account, checks the form
 * and submits the payment through background tasks. onCreateView reads the arguments, starts
 * LoadBillingDataTask to fetch a billing ID and wires the click handlers; onClick sends the pay
 * button to actionMakePayment, which checks the shared fields and then hands off to
 * actionMakePaymentByCard or actionMakePaymentByBank. Those methods set payment_Id and payType,
 * which PreloginpaybillTask later reads together with cardNumber, expirymonthyear, firstname,
 * lastname and the bank dataset to build the request. When the store-card box is ticked,
 * sendpaymentdatatask stores the card first. The service's Status and Statuscode then choose
 * between a success dialog that closes the activity and a message dialog.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.creditcardexpirypicker.DateDisplayUtils;
import com.solsavo.creditcardexpirypicker.SimpleDatePickerDialog;
import com.solsavo.creditcardexpirypicker.SimpleDatePickerDialogFragment;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.Dataset_insertCreditCard;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step1;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step2_Bank;
import com.solsavo.scm_braselton.dataset.PreloginPaybilldataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.CreditCardNumberTextChangeListener;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.PhoneNumberAddHyphenFilter;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suppresses deprecation warnings for the ProgressDialog, AsyncTask and single-argument
 * Html.fromHtml calls used throughout the fragment.
 */
@SuppressWarnings("deprecation")
public class Prelogin_Paybill_step2 extends BaseFragment implements View.OnClickListener,SimpleDatePickerDialog.OnDateSetListener
{
	/**
	 * Form inputs. The contact fields are prefilled in onCreateView and read back in
	 * actionMakePayment, the card fields feed the card path and the bank fields feed the bank
	 * path.
	 */
	private EditText et_firstname,et_lastname,et_account_address,et_city,et_state,et_zipcode,et_email_address,et_total_payment_amount,et_cardnumber, et_cvv_code,
	et_actholdername,et_bankname,et_routingnumber,et_bankactnumber,et_phone_number,et_name_on_card;

	/**
	 * iv_cardname is handed to the card-number listener, iv_scancard opens the scanner, and
	 * tv_bank_acc_type_val holds the localized checking or saving label that decides the bank
	 * account type.
	 */
	private TextView iv_cardname,iv_scancard,tv_utility_disclaimer,tv_bank_acc_type_val;

	/**
	 * firstname and lastname are rebuilt from the name field on every pay attempt and sent by
	 * PreloginpaybillTask. payment_Id becomes "1" for card and "2" for bank. billingID stays empty
	 * until LoadBillingDataTask stores a value.
	 */
	private String firstname="",lastname="",LoginToken="",payment_Id="1",billingID="";	

	private ImageView iv_validate;

	private Button btn_make_payment;
	
	private LinearLayout ll_card_details,ll_bankdetails,ll_bankname;
	
	private View view_bankname;
	private RadioButton rb_card_details,rb_bank_details;
	
	private CheckBox cb_store_for_next_payment;
	
	/**
	 * Pay-bill records from the step-one dataset. Element 0 supplies the prefill values and the
	 * account numbers used by the background tasks.
	 */
	private ArrayList<PreloginPaybilldataset> arraypaybilldata;
	
	private Dataset_prelogin_paybill_step1 mDataset_prelogin_paybill_step1;
	
	/**
	 * Created only in the bank path, so it stays null for a card payment and is passed to the
	 * service as it is.
	 */
	private Dataset_prelogin_paybill_step2_Bank dataset_prelogin_paybill_step2_bank;
	
	/**
	 * Address dataset from the arguments. actionMakePayment writes each non-blank trimmed field
	 * into it before submitting, and PreloginpaybillTask reads its premise number.
	 */
	private AddressBillDataSet addressBillDataSet;
	
	/**
	 * onActivityResult does not compare against this value; it only looks for the scan-result
	 * extra.
	 */
	private int MY_SCAN_REQUEST_CODE = 100; // arbitrary int

	/**
	 * cardNumber is assigned only in actionMakePaymentByCard. CardType is updated by the
	 * card-number listener and compared with "American Express" to choose the length rules.
	 */
	private String cardNumber,CardType="";

	/**
	 * Starts true, so the card counts as valid until the listener reports otherwise.
	 */
	private boolean Isvalidcard=true;

	/**
	 * Expiry text split at "/", with month at index 0 and year at index 1. It is filled by
	 * onDateSet or by a scan and stays null until one of them runs.
	 */
	private String[] expirymonthyear;

	private RelativeLayout rel_maindate;

	private TextView tv_expdatedetail;

	private boolean datesetflag = false;

	/**
	 * "CARD" or "BANK", set in actionMakePayment just before the matching payment method runs.
	 */
	private String payType = "";
	
	private String utilityAccountNo = "";

	private RelativeLayout rl_bank_type;

	/**
	 * Localized account-type labels. The label shown in tv_bank_acc_type_val is compared with
	 * checking to send CHECKING; any other label is sent as SAVINGS.
	 */
	private String checking,saving;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate( R.layout.fragment_prelogin_paybill_screen2, container, false);
		
		try
		{
			
			setDefaultVariables();
			hideSearchIcon();
			hideEditTextView();
			
			// These labels must be loaded before initialyzeFields, which writes checking into
			// tv_bank_acc_type_val; loaded later, that view would be given null.
			checking = DBNew.getLabelText(getString(R.string.Billing_Bank_Account_checking),languageCode);
			saving = DBNew.getLabelText(getString(R.string.Billing_Bank_Account_saving),languageCode);
			
			// Token used by the routing-number lookup in routingnumbertask.
			LoginToken = sharedpref.loadPreferences("logintoken");
			
			initialyzeFields(rootView);

			// Masks the security code as it is typed.
			et_cvv_code.setTransformationMethod(new PasswordTransformationMethod());
			
			// Card mode starts selected, so actionMakePayment checks the card fields unless the
			// bank radio is chosen.
			rb_card_details.setChecked(true);
						
			// Shows the disclaimer heading in red, followed by the disclaimer body, both taken
			// from localized labels.
			tv_utility_disclaimer.setText(Html.fromHtml("<font color='#ff0000'>"+DBNew.getLabelText(getString(R.string.Billing_Utility_Disclaimer_heading),languageCode)+"</font>" +" "+
					DBNew.getLabelText(getString(R.string.Billing_disclamer_bresilton),languageCode)));
			
			iv_validate.setOnClickListener(this);

			// Switching back to card shows the card section, hides the bank section and clears
			// every bank input, including the bank name filled in by the routing lookup.
			rb_card_details.setOnClickListener(new View.OnClickListener() 
			{
	
				@Override
				public void onClick(View v) 
				{
	
					rb_card_details.setChecked(true);
	
					ll_card_details.setVisibility(View.VISIBLE);
					
					ll_bankdetails.setVisibility(View.GONE);
					
					et_bankname.setText("");
					
					et_routingnumber.setText("");
					
					et_actholdername.setText("");
					
					et_bankactnumber.setText("");
				}
			});

			// Switching to bank only changes visibility; the card inputs keep their text.
			rb_bank_details.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					ll_card_details.setVisibility(View.GONE);

					ll_bankdetails.setVisibility(View.VISIBLE);
				}
			});
			
			// The arguments carry the step-one dataset under "data" and the address dataset under
			// "ADDRESS".
			Bundle bundle = getArguments();

			if(bundle != null)
			{
				mDataset_prelogin_paybill_step1 = (Dataset_prelogin_paybill_step1) bundle.getSerializable("data");
				
				addressBillDataSet = (AddressBillDataSet) bundle.getSerializable("ADDRESS");
			}
			
			arraypaybilldata=mDataset_prelogin_paybill_step1.getArraypaybilldata();
			
			try
			{
				// Both the billing lookup and the prefill run only when at least one pay-bill
				// record exists.
				if(arraypaybilldata!=null && arraypaybilldata.size()>0)
				{
					// Runs in the background, so billingID is filled only after this task
					// completes, and the payment uses whatever value is present when it runs.
					new LoadBillingDataTask().execute();
					
					PreloginPaybilldataset paybilldataset=arraypaybilldata.get(0);

					// Splits on runs of whitespace. For example, "Ann Lee Ray" gives firstname
					// "Ann" and lastname "Lee Ray " with a trailing space, which is trimmed when
					// sent. A name with no space becomes firstname alone, and the name field is
					// filled only in the spaced case.
					String name=paybilldataset.getName().toString().trim();

					if(!name.equalsIgnoreCase("") && name.contains(" "))
					{
						String output[] = name.split("\\s+");

						int n=output.length;

						firstname=output[0];

						et_firstname.setText(""+name);

						if(n>0)
						{
							for (int i = 1; i < n; i++) 
							{
								lastname=lastname.concat(output[i]+" ");
							}
						}
					}
					else
					{
						firstname=name;
					}

					et_account_address.setText(paybilldataset.getAddress().toString().trim());
					et_city.setText(paybilldataset.getCityName().toString().trim());
					et_state.setText(paybilldataset.getStateName().toString().trim());
					et_zipcode.setText(paybilldataset.getZipCode().toString().trim());
					et_email_address.setText(paybilldataset.getEmailID().toString().trim());
					// The phone number is set before the hyphen listener is attached below, so
					// this prefilled text is not passed through that listener.
					et_phone_number.setText(globalvariables.utilityFormatPhoneNumber(paybilldataset.getPhoneNumber().toString().trim()));
					
					utilityAccountNo = paybilldataset.getUtilityAccountnumber();
				}
				
				
			}
			catch(Exception e){
				e.printStackTrace();
			}

			et_phone_number.addTextChangedListener(new PhoneNumberAddHyphenFilter(3,6,et_phone_number,getActivity()));
			btn_make_payment.setOnClickListener(this);
			
			rel_maindate.setOnClickListener(this);
			
			// As the user types, the callbacks keep Isvalidcard and CardType current;
			// actionMakePaymentByCard reads both.
			new CreditCardNumberTextChangeListener(getActivity(),et_cardnumber,iv_cardname,et_cvv_code) {

				@Override
				public void onValidCardChange(boolean Valid) {
					Isvalidcard= Valid;
				}

				@Override
				public void onCardTypeChange(String CardName) {
					CardType=CardName;
				}
			}.startCardNumberTextChangeListener();

			iv_scancard.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					actionScanCard();
				}
			});
			
			// Tapping the account-type row opens the checking/saving chooser with the current
			// label preselected.
			rl_bank_type = (RelativeLayout) rootView.findViewById(R.id.rl_bank_type);
			rl_bank_type.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) {

					String AccountType = tv_bank_acc_type_val.getText().toString();

					singleChoiceDialogBox(tv_bank_acc_type_val, AccountType);
				}
			});
			
			globalvariables.findAlltexts((ViewGroup) rootView);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return rootView;
	}

	/**
	 * Binds every view field and must run before any listener is set on them. The account-type
	 * label starts as the localized checking text.
	 */
	private void initialyzeFields(View rootView)
	{
		try

		{
			tv_expdatedetail = (TextView) rootView.findViewById(R.id.tv_expdatedetail);

			rel_maindate = (RelativeLayout) rootView.findViewById(R.id.rel_maindate);

			et_firstname = (EditText) rootView.findViewById(R.id.et_firstname);
			et_lastname = (EditText) rootView.findViewById(R.id.et_lastname);
			et_account_address = (EditText) rootView.findViewById(R.id.et_account_address);
			
			tv_utility_disclaimer = (TextView) rootView.findViewById(R.id.tv_utility_disclaimer);
			
			et_city = (EditText) rootView.findViewById(R.id.et_city);
			et_state = (EditText) rootView.findViewById(R.id.et_state);
			et_zipcode = (EditText) rootView.findViewById(R.id.et_zipcode);
			et_phone_number = (EditText) rootView.findViewById(R.id.et_phone_number);
			et_email_address = (EditText) rootView.findViewById(R.id.et_email_address);
			et_total_payment_amount = (EditText) rootView.findViewById(R.id.et_total_payment_amount);
			
			et_cardnumber = (EditText) rootView.findViewById(R.id.et_cardnumber);
			et_cvv_code = (EditText) rootView.findViewById(R.id.et_cvv_code);
			iv_cardname = (TextView) rootView.findViewById(R.id.iv_cardname);
			iv_scancard = (TextView) rootView.findViewById(R.id.iv_scancard);

			tv_bank_acc_type_val = (TextView) rootView.findViewById(R.id.tv_bank_acc_type_val);
			tv_bank_acc_type_val.setText(checking);
			
			et_actholdername = (EditText) rootView.findViewById(R.id.et_actholdername);
			et_bankname = (EditText) rootView.findViewById(R.id.et_bankname);
			et_routingnumber = (EditText) rootView.findViewById(R.id.et_routingnumber);

			iv_validate = (ImageView) rootView.findViewById(R.id.iv_validate);

			rb_card_details = (RadioButton) rootView.findViewById(R.id.rb_card_details);

			rb_bank_details = (RadioButton) rootView.findViewById(R.id.rb_bank_details);

			et_bankactnumber = (EditText) rootView.findViewById(R.id.et_bankactnumber);

			btn_make_payment = (Button) rootView.findViewById(R.id.btn_make_payment);

			ll_card_details = (LinearLayout) rootView.findViewById(R.id.ll_card_details);

			ll_bankdetails = (LinearLayout) rootView.findViewById(R.id.ll_bankdetails);

			ll_bankname = (LinearLayout) rootView.findViewById(R.id.ll_bankname);
			
			view_bankname = rootView.findViewById(R.id.view_bankname);
			
			et_name_on_card = (EditText) rootView.findViewById(R.id.et_name_on_card);
			
			cb_store_for_next_payment = (CheckBox) rootView.findViewById(R.id.cb_store_for_next_payment);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Launches the card.io scanner. Expiry is required, CVV and postal code are not, and manual
	 * entry stays available. The result comes back in onActivityResult.
	 */
	private void actionScanCard()
	{
		try
		{
			Intent scanIntent = new Intent(getActivity(),io.card.payment.CardIOActivity.class);

			scanIntent.putExtra("io.card.payment.requireExpiry", true);
			scanIntent.putExtra("io.card.payment.requireCVV", false);
			scanIntent.putExtra("io.card.payment.requirePostalCode", false);
			scanIntent.putExtra("io.card.payment.requirePostalCode", false);
			scanIntent.putExtra("io.card.payment.suppressManual", false);

			startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Hides the soft keyboard and then finishes the host activity.
	 */
	public void actionCancel()
	{
		try
		{
			Constant.keyboardhide(getActivity());
			getActivity().finish();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	public boolean validateEmail(String email)
	{
		String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern pattern = Pattern.compile(regex);

		Matcher matcher = pattern.matcher(email);
		return matcher.matches(); 
	}

	/**
	 * Non-cancelable message dialog with a localized title and an OK button that only dismisses
	 * it.
	 */
	public void alertmessage(String message)
	{
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
			builder.setMessage(""+message)
			.setCancelable(false)
			.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id)
				{
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Handles the three views registered with this fragment as listener: pay, validate routing and
	 * expiry picker.
	 */
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.btn_make_payment:
			actionMakePayment();
			break;
		case R.id.iv_validate:
			validateRoutingNumber();
			break;
		case R.id.rel_maindate:
			displaySimpleDatePickerDialogFragment();
			break;
		}
	}

	/**
	 * Opens the month/year picker at the current year and month; the choice arrives in onDateSet.
	 */
	private void displaySimpleDatePickerDialogFragment()
	{
		Calendar	calendarToday = Calendar.getInstance(Locale.getDefault());

		Calendar c = Calendar.getInstance();
		System.out.println("Current time => "+c.getTime());

		SimpleDatePickerDialogFragment	simpleDatePickerDialogFragment	= SimpleDatePickerDialogFragment.getInstance(calendarToday.get(Calendar.YEAR), calendarToday.get(Calendar.MONTH));
		simpleDatePickerDialogFragment.setOnDateSetListener(this);
		simpleDatePickerDialogFragment.show(getChildFragmentManager(), null);
	}

	/**
	 * Counts blank required fields first. When more than one is blank, a generic message is shown;
	 * when exactly one is blank, its own message is shown and it gets focus. After that come the
	 * amount, phone and email checks, and finally the card or bank path.
	 */
	public void actionMakePayment()
	{
		try
		{
		View focusView = null;
		int flag=0;

		String error="";

		// Reset so that lastname, which is built by appending, does not keep words from the
		// prefill or from an earlier tap.
		lastname="";

		firstname="";

		if(et_firstname.getText().toString().trim().equalsIgnoreCase(""))
		{
			flag++;

			error=DBNew.getErrorMessageText("ML_CONNECTME_Txt_FName",languageCode);

			focusView = et_firstname;
		}
		else
		{
			// Same split as the prefill. Only the first word goes to firstname and the rest go to
			// lastname.
			String name=et_firstname.getText().toString().trim();

			if(!name.equalsIgnoreCase("") && name.contains(" "))
			{
				String output[] = name.split("\\s+");

				int n=output.length;

				firstname=output[0];

				if(n>0)
				{
					for (int i = 1; i < n; i++) 
					{
						lastname=lastname.concat(output[i]+" ");
					}
				}
			}
			else
			{
				firstname=name;
			}
		}

			// Each address field is copied into addressBillDataSet only when it is non-blank; a
			// blank field leaves the earlier value there, but the submission stops anyway.
			if(et_account_address.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getErrorMessageText(getString(R.string.OTP_AccAddrsBlank), languageCode);
				focusView = et_account_address;
			}
			else
			{
				addressBillDataSet.setServiceAddress(et_account_address.getText().toString().trim());
			}
	
			if(et_city.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getErrorMessageText(getString(R.string.OTP_CityBlank), languageCode);
				focusView = et_city;
			}
			else
			{
				addressBillDataSet.setServiceCity(et_city.getText().toString().trim());
			}
	
			if(et_state.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getErrorMessageText(getString(R.string.OTP_StateBlank), languageCode);
				focusView = et_state;
			}
			else
			{
				addressBillDataSet.setServiceState(et_state.getText().toString().trim());
			}
	
			if(et_zipcode.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getLabelText(getString(R.string.OTP_ZipBlank), languageCode);
				focusView = et_zipcode;
			}
			else
			{
				addressBillDataSet.setServiceZipcode(et_zipcode.getText().toString().trim());
			}
	
			if(et_phone_number.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getErrorMessageText(getString(R.string.Error_OTP_PhoneNumber), languageCode);
				focusView = et_phone_number;
			}
			else
			{
				addressBillDataSet.setPhoneNo(et_phone_number.getText().toString().trim());
			}

			if(et_email_address.getText().toString().trim().equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getErrorMessageText("ML_MakeOTP_txt_EmailId",languageCode);
				focusView = et_email_address;
			}
			else
			{
				addressBillDataSet.setEmailID(et_email_address.getText().toString().trim());
			}
			
			String amount = et_total_payment_amount.getText().toString().trim();

			if(amount.equalsIgnoreCase(""))
			{
				flag++;
				error=DBNew.getLabelText(getString(R.string.OTP_AmountBlank), languageCode);
				focusView = et_total_payment_amount;
			}

			// Card fields are counted only in card mode. Bank fields are checked one at a time
			// later, in actionMakePaymentByBank.
			if(rb_card_details.isChecked())
			{
				if(et_name_on_card.getText().toString().trim().equalsIgnoreCase(""))
				{
					flag++;
					error=DBNew.getLabelText(getString(R.string.OTP_CardHolderNameBlank), languageCode);
					focusView = et_name_on_card;
				}

				if(et_cardnumber.getText().toString().trim().equalsIgnoreCase(""))
				{
					flag++;
					error=DBNew.getLabelText(getString(R.string.OTP_CardNoBlank), languageCode);
					focusView = et_cardnumber;
				}

				if(tv_expdatedetail.getText().toString().trim().equalsIgnoreCase(""))
				{
					flag++;
					error=DBNew.getLabelText(getString(R.string.OTP_ExpiryBlank), languageCode);
					focusView = tv_expdatedetail;
				}

				if(et_cvv_code.getText().toString().trim().equalsIgnoreCase(""))
				{
					flag++;
					error=DBNew.getLabelText(getString(R.string.OTP_ThreeDigitSecurityCode_BLank), languageCode);
					focusView = et_cvv_code;
				}
			}
			
			// error and focusView keep the last blank field found, but they are used only when
			// exactly one field is blank. For example, a blank city plus a blank email gives flag
			// 2 and the generic message; a blank email alone shows the email message and focuses
			// that field.
			if(flag>1)
			{
				alertmessage(DBNew.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode));
				return;
			}
			else if(flag==1)
			{
				
				alertmessage(error);
				focusView.requestFocus();
				return;
			}
			
			try
			{
				// A value such as "0.00" parses to 0 and stops here. Text that is not a number
				// throws, is printed, and the checks continue.
				if(!amount.equalsIgnoreCase("") && Double.valueOf(Double.parseDouble(amount)) == 0)
				{
					focusView = et_total_payment_amount;
					focusView.requestFocus();
					alertmessage(DBNew.getLabelText(getString(R.string.Billing_PaymentCanNotBeZero),languageCode));
					return;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			if(amount.equalsIgnoreCase("0"))
			{
				focusView = et_total_payment_amount;
				focusView.requestFocus();
				alertmessage(DBNew.getLabelText(getString(R.string.OTP_AmountValid),languageCode));
				return;
			}
			
			try
			{
				// Caps the amount at 99999.99. For example, "100000" stops here while "99999.99"
				// passes.
				if(!amount.equalsIgnoreCase("") && Double.valueOf(Double.parseDouble(amount)) > 99999.99)
				{
					focusView = et_total_payment_amount;
					focusView.requestFocus();
					alertmessage(DBNew.getLabelText(getString(R.string.Billing_Msg_MaxPayAmount),languageCode)+ " $ "+99999.99);
					return;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
			// The length counts every character in the trimmed field, hyphens included, so 11
			// characters or fewer is rejected. This check does not return early, but the payment
			// is reached only through the else branch.
			if(et_phone_number.getText().toString().trim().length()<12)
			{
				focusView = et_phone_number;
				focusView.requestFocus();
				alertmessage(DBNew.getLabelText(getString(R.string.OTP_PhoneValid),languageCode));
			}
			else
			{
				Boolean email = validateEmail(et_email_address.getText().toString());
				
				if(!email)
				{
					focusView = et_email_address;
					focusView.requestFocus();

					alertmessage(DBNew.getErrorMessageText("ML_MakeOTP_txt_EmailId",languageCode));
				}
				else
				{
					// Whichever radio is checked decides the path; payType is set first because
					// PreloginpaybillTask reads it.
					if(rb_card_details.isChecked())
					{
						//card

						payType = "CARD";

						actionMakePaymentByCard();		

					}
					else
					{
						payType = "BANK";
						//bank
						actionMakePaymentByBank();

					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * payment_Id is set to "2" before any check. The first failing check focuses its field, shows
	 * its message and returns. Lengths are measured on the untrimmed text, and the routing number
	 * must be exactly 9 characters.
	 */
	private void actionMakePaymentByBank()
	{
		try
		{
			payment_Id="2";

			if(et_actholdername.getText().toString().trim().equalsIgnoreCase(""))
			{
				et_actholdername.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.MA_CardHolderNameBlank),languageCode));
				return;
			}

			if(et_routingnumber.getText().toString().equalsIgnoreCase(""))
			{
				et_routingnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.MA_RoutingBlank),languageCode));
				return;
			}

			if(et_routingnumber.getText().toString().length() != 9)
			{
				et_routingnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.MA_RoutingValid),languageCode));
				return;
			}

			if(et_bankactnumber.getText().toString().equalsIgnoreCase(""))
			{
				et_bankactnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.MA_BankAccNoBlank),languageCode));
				return;
			}

			if(et_bankactnumber.getText().toString().length() < 8) // needs at least 8 characters
			{
				et_bankactnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.MA_BankAccNoValid),languageCode));
				return;
			}

			// The bank dataset is built only when a network connection exists; the typed amount
			// goes to the task as its single parameter.
			if(globalvariables.haveNetworkConnection(getActivity()))
			{
				dataset_prelogin_paybill_step2_bank = new Dataset_prelogin_paybill_step2_Bank();

				dataset_prelogin_paybill_step2_bank.setAccountHolderName(et_actholdername.getText().toString());
				dataset_prelogin_paybill_step2_bank.setBankAccounttNumber(et_bankactnumber.getText().toString());
				dataset_prelogin_paybill_step2_bank.setRoutingNumber(et_routingnumber.getText().toString());

				String AccType = "SAVINGS";

				if(tv_bank_acc_type_val.getText().toString().equalsIgnoreCase(checking))
				{
					AccType = "CHECKING";
				}

				dataset_prelogin_paybill_step2_bank.setBankAccountType(AccType);

				PreloginpaybillTask preloginpaybillTask = new PreloginpaybillTask();
				preloginpaybillTask.applicationContext= getActivity();
				preloginpaybillTask.execute(et_total_payment_amount.getText().toString());
			}
			else
			{
				globalvariables.Networkalertmessage(getActivity());
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Requires a card-number length of 8 to 19 characters. For a card type of "American Express"
	 * (any case), the number must be 15 characters and the code 4; every other type needs a
	 * 3-character code. For example, type "Visa" with code "1234" shows the three-digit message.
	 * The listener's validity flag is checked last.
	 */
	private void actionMakePaymentByCard()
	{
		try
		{
			payment_Id="1";

			cardNumber=et_cardnumber.getText().toString();

			if(cardNumber.length()< 8 || cardNumber.length() > 19)
			{
				et_cardnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getErrorMessageText(getString(R.string.OTP_CardNoValid),languageCode));
				return;
			}

			if(CardType.equalsIgnoreCase("American Express") && cardNumber.trim().length() != 15)
			{
				et_cardnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getErrorMessageText(getString(R.string.OTP_CardNoValid),languageCode));
				return;
			}

			if(CardType.equalsIgnoreCase("American Express") && et_cvv_code.getText().toString().trim().length() != 4)
			{
				et_cvv_code.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.OTP_FourDigitSecurityCode_BLank),languageCode));
				return;
			}

			if(!CardType.equalsIgnoreCase("American Express") && et_cvv_code.getText().toString().trim().length() != 3)
			{
				et_cvv_code.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.OTP_ThreeDigitSecurityCode_BLank),languageCode));
				return;
			}

			if(!Isvalidcard)
			{
				et_cardnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getErrorMessageText(getString(R.string.OTP_CardNoValid),languageCode));
				return;
			}

			if(globalvariables.haveNetworkConnection(getActivity()))
			{
				// if checkbox is checked then store the card first, then pay
				if(cb_store_for_next_payment.isChecked())
				{
					// The payment task starts only after the card is stored successfully, from
					// the OK of the message this task's onPostExecute shows.
					sendpaymentdatatask sendpaymentdatatask = new sendpaymentdatatask();
					sendpaymentdatatask.applicationContext= getActivity();
					sendpaymentdatatask.execute();
				}
				else 
				{
					// only call payment api
					
					PreloginpaybillTask preloginpaybillTask = new PreloginpaybillTask();
					preloginpaybillTask.applicationContext=getActivity();
					preloginpaybillTask.execute(et_total_payment_amount.getText().toString());
					
					System.out.println("/////////PreloginpaybillTask UNCHECKED CASE");
				}
			}
			else
			{
				globalvariables.Networkalertmessage(getActivity());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Formats the picked month and year and splits the text at "/" into expirymonthyear. An empty
	 * result leaves the earlier expiry in place. actionMakePayment checks tv_expdatedetail for
	 * blank.
	 */
	@Override
	public void onDateSet(int year, int monthOfYear) 
	{
		String expdate = DateDisplayUtils.formatMonthYear(year, monthOfYear);

		if(!expdate.equalsIgnoreCase(""))
		{
			expirymonthyear = expdate.split("/");

			tv_expdatedetail.setText(expdate);
		}
	}

	/**
	 * The lookup runs only for exactly 9 characters; any other length focuses the field and shows
	 * the routing message instead. The task receives the trimmed text.
	 */
	private void validateRoutingNumber() 
	{
		try
		{
			if(et_routingnumber.getText().toString().length()==9)
			{
				if(globalvariables.haveNetworkConnection(getActivity()))
				{
					routingnumbertask routingnumbertask = new routingnumbertask();
					routingnumbertask.applicationContext=getActivity();
					routingnumbertask.execute(et_routingnumber.getText().toString().trim());
				}
				else
				{
					globalvariables.Networkalertmessage(getActivity());
				}
			}
			else
			{
				et_routingnumber.requestFocus();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.OTP_RoutingBlank),languageCode));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Looks up a bank by routing number. The request uses LoginToken, and the answer decides
	 * whether the bank-name row is shown.
	 */
	private class routingnumbertask extends AsyncTask<String, Void, String> 
	{
		protected Context applicationContext;
		private ProgressDialog progressdialog;

		String str;

		@Override
		protected void onPreExecute() {
			try
			{
				// A spinner is shown on the context given before execute; onPostExecute cancels
				// it.
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			}
			catch(Exception  e)
			{
				e.printStackTrace();
			}
		}


		@Override
		protected String doInBackground(String... values) {

			try
			{
				String APIresult=WebServicesPost.GetRoutingNumber(values[0],LoginToken);

				str=APIresult;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return str;
		}

		@Override
		protected void onPostExecute(String result) 
		{

			super.onPostExecute(result);
			try 
			{

				// The spinner is cancelled before any parsing, so it closes even when parsing then
				// fails.
				progressdialog.cancel();

				keyboardhide();
				if(!result.equalsIgnoreCase("") && !result.equalsIgnoreCase(null))
				{
					JSONArray array = new JSONArray(result);

					// isNull is true for a JSON null at index 0 and also for an empty array, so
					// "[]" clears and hides the bank name and shows the invalid-routing message.
					if(array.isNull(0))
					{

						et_bankname.setText("");

						ll_bankname.setVisibility(View.GONE);

						view_bankname.setVisibility(View.GONE);

						Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.OTP_RoutingValid),languageCode));

					}
					else
					{
						// optString returns an empty string when BankName is absent, so the row is
						// then shown empty.
						String BankName = array.optJSONObject(0).optString("BankName").toString();

						System.out.println(BankName.toString());

						et_bankname.setText(""+BankName);

						ll_bankname.setVisibility(View.VISIBLE);

						view_bankname.setVisibility(View.VISIBLE);
					}


				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}

		}


	}

	/**
	 * Fetches billing records for the first pay-bill record's account number and token and keeps
	 * the first record's billing ID. Any failure, an empty list included, is caught and leaves
	 * billingID unchanged. The returned number is not read.
	 */
	private class LoadBillingDataTask extends AsyncTask<Void, Void, Integer>
	{
		protected Context applicationContext;

		@Override
		protected Integer doInBackground(Void... params) {

			try
			{
				PreloginPaybilldataset preloginPaybilldataset=arraypaybilldata.get(0);
				
				ArrayList<Billing_dataset> array_billing=null;
				
				array_billing=WebServicesPost.loadbilling(preloginPaybilldataset.getAccountNumber(),preloginPaybilldataset.getLoginToken(),languageCode);
				
				billingID = array_billing.get(0).getBillingId();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}


			return 0;
		}

	}
	
	
	// Receives the card.io scan result.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries data is handled; the request code is not checked, only whether
		// the scan-result extra is present.
		if (data != null)
		{
			try
			{
				if (data.hasExtra("io.card.payment.scanResult"))
				{
					CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

					// Spaces are removed from the formatted number so the field holds digits only,
					// which the length checks in actionMakePaymentByCard then measure.
					String cardnumber= scanResult.getFormattedCardNumber().replaceAll(" ", "");

					et_cardnumber.setText(cardnumber);

					if (scanResult.isExpiryValid())
					{
						// Month and year are joined with "/" and split back into two elements, the
						// same shape onDateSet produces, so both background tasks read expiry the
						// same way.
						tv_expdatedetail.setText(scanResult.expiryMonth+"/"+scanResult.expiryYear);

						String expirydate = tv_expdatedetail.getText().toString();

						if(!expirydate.equalsIgnoreCase(""))
						{
							expirymonthyear= expirydate.split("/");
						}
					}

					// CVV is filled only when the scanner returned one, since the scan does not
					// require it.
					if (scanResult.cvv != null) 
					{
						et_cvv_code.setText(scanResult.cvv);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the activity's decor view; called after
	 * the routing lookup.
	 */
	public void keyboardhide()
	{
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
				.getWindowToken(), 0); 
	}

	/**
	 * Stores the entered card against the step-one customer before payment. The record is built
	 * from the form, CardType, expirymonthyear and the step-one token, and the service's Updated
	 * flag decides whether payment follows.
	 */
	private class sendpaymentdatatask extends AsyncTask<Void, Void, String>
	
	{
		protected Context applicationContext;
		private ProgressDialog progressdialog;
		String str;

		@Override
		protected void onPreExecute() 
		{
			try
			{
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			}
			catch(Exception  e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			
			try
			{
				Dataset_insertCreditCard insertCreditCard = new Dataset_insertCreditCard();
				insertCreditCard.setCustomerID(mDataset_prelogin_paybill_step1.getCustomerID());
				insertCreditCard.setFirstName(et_firstname.getText().toString());
				insertCreditCard.setCardType(CardType);
				insertCreditCard.setCardNumber(et_cardnumber.getText().toString());
				// Reads both expiry elements, so a date must have been picked or scanned before
				// this runs.
				insertCreditCard.setExpiryMonth(expirymonthyear[0]);
				insertCreditCard.setExpiryYear(expirymonthyear[1]);
				insertCreditCard.setCvvCode(et_cvv_code.getText().toString());
				insertCreditCard.setLoginToken(mDataset_prelogin_paybill_step1.getToken());
				insertCreditCard.setNameOnCard(et_name_on_card.getText().toString());
				
				String apiresult = WebServicesPost.insertpaycreditcard(insertCreditCard, et_email_address.getText().toString(),"");
				
				str = apiresult;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return str;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			
			try 
			{
				progressdialog.cancel();
				Constant.keyboardhide(getActivity());
				
				// An empty response shows nothing and starts no payment.
				if(!result.equalsIgnoreCase(""))
				{
					JSONArray jsonArray=new JSONArray(result);
					
					String Status = jsonArray.optJSONObject(0).optString("Updated");
					String Message = jsonArray.optJSONObject(0).optString("Message");
					
					// "Updated" equal to "1" means the card was stored. This message is shown, and
					// its OK starts the payment.
					if(Status.equalsIgnoreCase("1"))
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
						builder.setMessage(""+Message)
						.setCancelable(false)
						.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id)
							{
								dialog.dismiss();

								// call payment api
								PreloginpaybillTask preloginpaybillTask = new PreloginpaybillTask();
								preloginpaybillTask.applicationContext= getActivity();
								preloginpaybillTask.execute(et_total_payment_amount.getText().toString());
							}
						});
						AlertDialog alert = builder.create();
						alert.show();	
					}
					else
					{
						// On a failed store, the dialog only dismisses and no payment is started,
						// so the user stays on the form.
						String messagetext=Message;
						
						// The service message may carry a [CCL4DIGIT] token, which is replaced by
						// the last four digits of the card-number field.
						if(messagetext.contains("[CCL4DIGIT]"))
						{
							messagetext=messagetext.trim();

							String tempCardNO = et_cardnumber.getText().toString();

							// Math.max keeps the start index at zero or above. For example,
							// "4111111111111111" gives "1111", and a 3-character entry "123" stays
							// "123".
							tempCardNO=tempCardNO.substring(Math.max(0,tempCardNO.length()-4));

							messagetext = messagetext.replace("[CCL4DIGIT]", tempCardNO);
							
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
							builder.setMessage(""+messagetext)
							.setCancelable(false)
							.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id)
								{
									try 
									{
										dialog.dismiss();
									} 
									catch (Exception e) 
									{
										e.printStackTrace();
									}
								}
							});
							AlertDialog alert = builder.create();
							alert.show();	
						}
						else
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
							builder.setMessage(""+Message)
							.setCancelable(false)
							.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id)
								{
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
							AlertDialog alert = builder.create();
							alert.show();					
						}
					}
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Sends the payment. The amount text arrives as params[0], and the request is built from the
	 * first pay-bill record, shared-preference token and session code, payment_Id, the bill totals
	 * held in globalvariables and the card fields. It is sent together with the address dataset,
	 * the split names, payType, the bank dataset, the language code and billingID.
	 */
	private class PreloginpaybillTask extends AsyncTask<String, Void, String> 
	{

		protected Context applicationContext;
		private ProgressDialog progressdialog;
		
		/**
		 * Starts empty. If the call throws, an empty string is returned, the JSON parse in
		 * onPostExecute fails, and the service-unavailable alert is shown.
		 */
		String resultFromWebservice="";
		
		@Override
		protected void onPreExecute() {
			try
			{
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			}
			catch(Exception  e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) 
		{
			try
			{
				String totalpayamount = params[0];
				
				PreloginPaybilldataset dataset=mDataset_prelogin_paybill_step1.getArraypaybilldata().get(0);
				
				String accountNunber = dataset.getAccountNumber().toString().trim();
				String utilityAccountNo = dataset.getUtilityAccountnumber().toString().trim();
				
				Dataset_prelogin_paybill_step2 dataset_prelogin_paybill_step2 = new Dataset_prelogin_paybill_step2();
				
				dataset_prelogin_paybill_step2.setAccountNunber(accountNunber);
				dataset_prelogin_paybill_step2.setUtilityAccountNo(utilityAccountNo);
				
				dataset_prelogin_paybill_step2.setPremiseNo(addressBillDataSet.getPremiseNo());
				dataset_prelogin_paybill_step2.setLoginToken(sharedpref.loadPreferences("logintoken"));
				dataset_prelogin_paybill_step2.setBillingID("");
				dataset_prelogin_paybill_step2.setDefaultPayID(GlobalAccess.DEFAULT_PAY_ID);
				dataset_prelogin_paybill_step2.setPaymentID(payment_Id);
				dataset_prelogin_paybill_step2.setTotalPowerPaymentAmount(String.valueOf(totalpayamount));
				dataset_prelogin_paybill_step2.setWaterBill(String.valueOf(globalvariables.water_bill));
				dataset_prelogin_paybill_step2.setOthersbill(String.valueOf(globalvariables.others_bill));
				dataset_prelogin_paybill_step2.setGasBills(String.valueOf(globalvariables.gas_bill));
				dataset_prelogin_paybill_step2.setSessionCode(sharedpref.loadPreferences("sessioncode"));
				// cardNumber is assigned only in actionMakePaymentByCard.
				dataset_prelogin_paybill_step2.setCardNo(cardNumber);
				
				// Without a picked or scanned expiry, as is usual in the bank path, the expiry
				// fields are left unset.
				if(expirymonthyear!=null)
				{
					try
					{
						dataset_prelogin_paybill_step2.setCardExpiryMonth(expirymonthyear[0]);
						dataset_prelogin_paybill_step2.setCardExpiryYear(expirymonthyear[1]);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				
				dataset_prelogin_paybill_step2.setCardCVV(et_cvv_code.getText().toString());
				
				String APIresult= WebServicesPost.PreloginPaybill(addressBillDataSet, arraypaybilldata,dataset_prelogin_paybill_step2,firstname,lastname.trim(),payType,dataset_prelogin_paybill_step2_bank,sharedpref.loadPreferences(Constant.LANGUAGE_CODE),billingID);
				
				resultFromWebservice = APIresult;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return resultFromWebservice;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			try 
			{
				progressdialog.cancel();
				
				if(result!=null)
				{
					// Expects an object holding a "Table1" array whose first element carries
					// Status. "1" opens the success dialog, "0" maps Statuscode to a localized
					// message, and any other value shows the service's Message. A missing key
					// throws and ends in the service-unavailable alert.
					JSONObject mainobJsonObject = new JSONObject(result);
					
					JSONArray jsonArray= mainobJsonObject.getJSONArray("Table1");
					
					JSONObject jobjObject = jsonArray.getJSONObject(0);
					
					String statusis = jobjObject.optString("Status");
					
					if(statusis.equalsIgnoreCase("1"))
					{
						// success
						showSuccessDialog(jobjObject);
					}
					else if(statusis.equalsIgnoreCase("0"))
					{
						//not successfull
						
						String Statuscode = jobjObject.optString("Statuscode");
						
						if(Statuscode.equalsIgnoreCase("DT"))
						{
							//duplicate transaction
							showPaymentStatusDialog(DBNew.getLabelText(getString(R.string.Billing_duplicate_transaction), languageCode));
						}
						else if(Statuscode.equalsIgnoreCase("97"))
						{
							//wrong cvv
							showPaymentStatusDialog(DBNew.getLabelText(getString(R.string.Billing_Wrong_CVV), languageCode));
						}
						else
						{
							//any other failure reason
							showPaymentStatusDialog(DBNew.getLabelText(getString(R.string.Billing_UnsuccessfulPay), languageCode));
						}
						
					}
					else
					{
						//other status: show the message returned by the service
						
						String reason = jobjObject.optString("Message");
						
						showPaymentStatusDialog(reason);
						
					}
				}
				else
				{
					Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.Common_Service_Unavailable),languageCode));
				}
				
			} 
			catch(Exception e)
			{
				e.printStackTrace();
				Constant.showAlert(getActivity(),DBNew.getLabelText(getString(R.string.Common_Service_Unavailable),languageCode));
			}
		}

	}
	
	/**
	 * Non-cancelable message with an OK handler that does nothing beyond the dialog closing
	 * itself, so the user stays on the form and can try again.
	 */
	private void showPaymentStatusDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
		builder.setMessage(message)
		.setCancelable(false)
		.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id)
			{
			}
		});
		AlertDialog alert = builder.create();
		alert.show();	
	}
	
	/**
	 * Fills the success layout from the response fields. Because it is not cancelable, the back
	 * key cannot close it, and OK both dismisses it and finishes the activity, ending the flow.
	 */
	private void showSuccessDialog(JSONObject jobjObject)
	{
		final Dialog dialog_billing_payment_success = new Dialog(getActivity(), R.style.dialog_fill_width_style);
		dialog_billing_payment_success.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_billing_payment_success.setContentView(R.layout.dialog_billing_payment_success);
		dialog_billing_payment_success.setCancelable(false);

		RelativeLayout rl_payment = (RelativeLayout) dialog_billing_payment_success.findViewById(R.id.rl_payment);

		globalvariables.findAlltexts(rl_payment);

		Button btn_ok = (Button) dialog_billing_payment_success.findViewById(R.id.btn_ok);
		TextView tv_success_message = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_success_message);
		TextView tv_transaction_id = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_transaction_id);
		TextView tv_payment_date = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_payment_date);
		TextView tv_amount = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount);
		TextView tv_disclaimer_pay = (TextView)dialog_billing_payment_success.findViewById(R.id.tv_disclaimer_pay);
		
		TextView tv_amount_Transaction_Fee = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount_Transaction_Fee);
		
		TextView tv_amount_total_amount = (TextView) dialog_billing_payment_success.findViewById(R.id.tv_amount_total_amount);
		
		tv_amount_Transaction_Fee.setText(""+jobjObject.optString("AmtSurcharge"));
		
		tv_transaction_id.setText(jobjObject.optString("Transactionid"));
		tv_payment_date.setText(jobjObject.optString("Date"));
		tv_amount.setText(jobjObject.optString("Amount"));
		
		tv_amount_total_amount.setText(jobjObject.optString("AmtTotal"));
		
		// The service's Date was set just above and is replaced here by today's device date as
		// MM/dd/yyyy in the default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		
		Calendar calandar = Calendar.getInstance();
		
		System.out.println(dateFormat.format(calandar.getTime()));
		
		
		tv_payment_date.setText(""+dateFormat.format(calandar.getTime()));

		btn_ok.setText(DBNew.getLabelText(getString(R.string.Common_OK),languageCode));
		
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				dialog_billing_payment_success.dismiss();
				
				getActivity().finish();
			}
		});

		dialog_billing_payment_success.show();
	}
	
	/**
	 * Preselects the index whose label equals selectedText exactly; a text matching neither label
	 * leaves -1, so nothing is preselected. For example, when the view shows the saving label,
	 * index 1 starts checked. The chosen label is written into txt_textview, and
	 * actionMakePaymentByBank reads it to decide CHECKING or SAVINGS.
	 */
	public void singleChoiceDialogBox(final TextView txt_textview,String selectedText)
    {
        final CharSequence[] stringArray =  new String[] { checking, saving };
    	
        int selected = -1; // does not select anything
        
        for (int i = 0; i < stringArray.length; i++) 
        {
            CharSequence cs = stringArray[i];
            
            if (cs.equals(selectedText)) 
            {
                selected = i;
                break;
            }
        }
        
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        b.setTitle(DBNew.getLabelText(getString(R.string.Billing_Accounttype),languageCode));

        b.setSingleChoiceItems(stringArray, selected, new DialogInterface.OnClickListener() {
        	
            public void onClick(DialogInterface dialog, int which) {

            	txt_textview.setText("");
            	txt_textview.setText(stringArray[which]);
                dialog.dismiss();   
            }
        });
        
        AlertDialog alert = b.create();
        alert.show();
    }
}
