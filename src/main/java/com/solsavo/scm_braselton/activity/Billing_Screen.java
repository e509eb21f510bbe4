/*
 * Runs the billing module as one activity whose container li_fragmentlayout shows one fragment at
 * a time, starting with the billing selection fragment. The fragments call back through the
 * listener methods below, and each callback builds a fragment transaction that replaces the
 * container, usually passing a Bundle of arguments and pushing a named back-stack entry. The tags
 * set here are later used by onBackPressed and onActivityResult to find which screen is visible,
 * so a tag change must be made everywhere it is looked up. On creation the activity may also start
 * a background registration, and speech recognizer results are turned into clicks on the visible
 * fragment's views.
 */
package com.solsavo.scm_braselton.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.ColorHandler;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Recurring_detail_dataset;
import com.solsavo.scm_braselton.fragments.BillingHistory_All_Fragment;
import com.solsavo.scm_braselton.fragments.BillingHistory_Filter_Fragment;
import com.solsavo.scm_braselton.fragments.BillingRecurringBillEnrolledFragment;
import com.solsavo.scm_braselton.fragments.BillingUtilityPrePaymentFragment;
import com.solsavo.scm_braselton.fragments.Billing_Level_Payment_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_Paybill_payments_credits_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_Popup_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_Rate_Analysis_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_Rate_Compare_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_RecurringBill_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_RecurringBill_Payment_details_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_Selection_Screen_Fragment;
import com.solsavo.scm_braselton.fragments.Billing_UtilityBillFragment;
import com.solsavo.scm_braselton.fragments.Billing_UtilityBillPayBillFragment_step1;
import com.solsavo.scm_braselton.fragments.Billing_UtilityBillPayBillFragment_step2;
import com.solsavo.scm_braselton.fragments.Budgetmybill_MonthlyGoalFragment;
import com.solsavo.scm_braselton.fragments.MyAccount_Add_Payment_Method_Fragment;
import com.solsavo.scm_braselton.fragments.MyAccount_Addnewpaymentmethod_creditcard_Fragment;
import com.solsavo.scm_braselton.fragments.MyAccount_PaymentInfo_Update_CardorBank_Fragment;
import com.solsavo.scm_braselton.fragments.MyAccount_Payment_creditandcard_details_Fragment;
import com.solsavo.scm_braselton.fragments.PdfRendererBasicFragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the fragments of the billing module and switches between them with
 * fragment transactions when the fragments report their actions through the
 * listener interfaces implemented here.
 */
public class Billing_Screen extends BaseActivity
		implements
		View.OnClickListener,
		Billing_UtilityBillFragment.paybill_Utilitybillfragment_Listener,
		BillingHistory_All_Fragment.BillingHistory_All_Fragment_Listener,
		MyAccount_Payment_creditandcard_details_Fragment.Payment_creditandcard_detail_fragment_Listener,
		MyAccount_Addnewpaymentmethod_creditcard_Fragment.Addnewpaymentmethod_fragment_Listener,
		Billing_UtilityBillPayBillFragment_step1.UtilityBillScheduleFragment1_Listener,
		Billing_RecurringBill_Fragment.RecurringBill_Listener,
		Billing_RecurringBill_Payment_details_Fragment.Billing_Payment_details_Fragment_Listener,
		Billing_UtilityBillPayBillFragment_step2.UtilityBillScheduleFragment2_Listener,
		Billing_Selection_Screen_Fragment.Billing_Selection_Screen_Fragment_Listener,
		MyAccount_PaymentInfo_Update_CardorBank_Fragment.Update_CardOrbank_fragment_Listener,
		MyAccount_Add_Payment_Method_Fragment.Addpaymentmethod_fragment_Listener,
		Billing_Rate_Analysis_Fragment.Billing_Rate_Analysis_Fragment_Listener,
		com.solsavo.scm_braselton.fragments.BillingUtilityPrePaymentFragment.BillingUtilityPrePaymentFragmentListener, com.solsavo.scm_braselton.fragments.BillingRecurringBillEnrolledFragment.BillingRecurringBillEnrolledFragment_Listener 
		{
	/**
	 * Header views: tv_modulename holds the title that most callbacks reset to a localized label
	 * before switching fragments, and tv_editmode is hidden on creation and shown again only
	 * through setHeaderValues.
	 */
	TextView tv_modulename, tv_back, tv_editmode, tv_budgetmybill,
			tv_history;
	/**
	 * Loaded from preferences in onCreate and passed to every DBNew.getLabelText lookup, so titles
	 * follow the saved language.
	 */
	String languageCode;
	SharedprefStorage sharedpref;
	/**
	 * Shared by every navigation method; each one overwrites it with a fresh transaction from
	 * manager, so no state carries from one call to the next.
	 */
	FragmentTransaction transaction;
	LinearLayout li_fragmentlayout, li_middlelayout;
	/**
	 * Public payment settings with default string values; nothing in this class reads or changes
	 * them after initialization.
	 */
	public String paymentDeferredDaysIsActive = "";
	public String payment_Deferred_Days = "0";
	public String paymentExtensionDays="";

	/**
	 * Amount limit and fee kept as decimal strings, "99999.99" and "1.00" by default, and not
	 * parsed anywhere in this class.
	 */
	public String maximumPaymentAmount="99999.99";
	public String processingFee="1.00";
	/**
	 * Position of the payment method last chosen through
	 * billing_onpaymengt_creditandbank_radiobutton_selected; stays -1 until that callback runs.
	 */
	public int paymentPosition=-1;
	
	/**
	 * Application object cast to GlobalAccess; its PAYMENTCONFIG value picks between the
	 * prepayment and pay bill flows and gates several voice commands.
	 */
	GlobalAccess globalvariables;
	DBHelper DBNew = null;
	/**
	 * Obtained when the activity object is constructed and used to begin every transaction below,
	 * while tag lookups call getSupportFragmentManager directly.
	 */
	FragmentManager manager=getSupportFragmentManager();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_postlogin);
		// Sets up globalvariables, sharedpref, DBNew and languageCode, which the title lookup and
		// every listener callback depend on; an exception here is only printed and leaves the
		// later ones null.
		try {
			globalvariables = (GlobalAccess) getApplicationContext();
			sharedpref = SharedprefStorage.getInstance(Billing_Screen.this);
			DBNew = DBHelper.getInstance(Billing_Screen.this);
			languageCode = SharedprefStorage
					.loadPreferences(Constant.LANGUAGE_CODE);

			setMicroPhone();

			// Initialize toolbar components
			tv_modulename = (TextView) this.findViewById(R.id.tv_modulename);
			tv_editmode = (TextView) this.findViewById(R.id.tv_editmode);
			tv_back = (TextView) this.findViewById(R.id.tv_back);
			String payJunctionCustId = SharedprefStorage
					.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID);
			// Registration starts only when no customer id has been saved yet; the task stores the
			// id it gets back, so once a non-empty id is saved later launches skip this call.
			if (payJunctionCustId == null || payJunctionCustId.equalsIgnoreCase("")) {
				new RegisterOnPayJunctionAsync().execute();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Chart colors are fetched asynchronously only when the cached color list fails
		// validation, so an already loaded list is reused.
		ColorHandler colorHandler = ColorHandler.getInstance();
		if (!colorHandler.validateArrayList(colorHandler
				.getArrayChartColorDataSet())) {
			colorHandler.getChartColorAsync(Billing_Screen.this);
		}
		try {

			li_fragmentlayout = (LinearLayout) findViewById(R.id.li_fragmentlayout);
			li_middlelayout = (LinearLayout) findViewById(R.id.li_middlelayout);

			// Set initial mode of header
			tv_modulename.setText(DBNew.getLabelText(
					getString(R.string.Billing), languageCode));
			// Edit mode starts hidden; fragments that need it turn it on through setHeaderValues.
			tv_editmode.setVisibility(View.GONE);

			// This will set the status bar color on Android 5.0 and above
			if (Build.VERSION.SDK_INT >= 21) {
				// The status bar tint applies only on API 21 and above, where
				// Window.setStatusBarColor exists; older devices keep their default bar.
				Window window = Billing_Screen.this.getWindow();
				window.setFlags(
						WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
						WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
								| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.setStatusBarColor(getResources().getColor(
						R.color.apptheme_primary_color));
			}

			// The first screen is tagged "Billing_Selection_Screen_Fragment" and pushed onto the
			// back stack; onBackPressed finds it by that tag and finishes the activity while it is
			// visible, so the stack is never popped down to an empty container.
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_Selection_Screen_Fragment(),
					"Billing_Selection_Screen_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_Selection_Screen_Fragment");
			transaction.commit();
			View view = findViewById(android.R.id.content);
			globalvariables.findAlltexts((ViewGroup) view);
		} catch (Resources.NotFoundException e) {

			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();	
		try {
			// On every resume this activity is handed to setComponent, and its simple class name,
			// "Billing_Screen", is written to the shared Constant.LOG_ACTIVITY_NAME and printed.
			setComponent(this);
			Constant.LOG_ACTIVITY_NAME = this.getClass().getSimpleName();
			System.out.println("Activity Name :" 
					+ Constant.LOG_ACTIVITY_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restarts the billing screen from the history, recurring bill and
	 * enrolled screens, finishes from the selection screen and otherwise pops
	 * the back stack.
	 */
	@Override
	public void onBackPressed() {
		// Each lookup returns null when no fragment with that tag is attached, so every branch
		// checks both null and isVisible; the branch order decides which rule applies.
		try {
			Billing_Selection_Screen_Fragment billingselectionfrag = (Billing_Selection_Screen_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"Billing_Selection_Screen_Fragment");
			BillingHistory_All_Fragment historyfrag = (BillingHistory_All_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"billingHistory_All_Fragment");

			BillingHistory_Filter_Fragment historyfilterfrag = (BillingHistory_Filter_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"billingHistory_Filter_Fragment");
			Billing_RecurringBill_Fragment recurringBillfragment = (Billing_RecurringBill_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"Billing_RecurringBill_Fragment");
			
			BillingRecurringBillEnrolledFragment recurringBillEnrolledFragment = (BillingRecurringBillEnrolledFragment) getSupportFragmentManager()
					.findFragmentByTag(
							"BillingRecurringBillEnrolledFragment");

			// Leaving the history, recurring bill or enrolled screens starts a new Billing_Screen
			// and finishes this one, which drops the whole back stack and shows the selection
			// screen again instead of stepping back through earlier fragments.
			if ((historyfrag != null && historyfrag.isVisible())) {

				Intent it = new Intent(Billing_Screen.this,
						Billing_Screen.class);
				startActivity(it);
				finish();
			} else if ((historyfilterfrag != null && historyfilterfrag.isVisible())) {

				// From the filter screen, back pushes a fresh history fragment rather than
				// popping, so the history list is rebuilt without the filter arguments.
				onPaybill_history_selected(0);
			}
			else if ((recurringBillfragment != null && recurringBillfragment
					.isVisible())) {

				Intent it = new Intent(Billing_Screen.this,
						Billing_Screen.class);
				startActivity(it);
				finish();
			} 
			else if ((billingselectionfrag != null && billingselectionfrag
					.isVisible())) {

				// The selection fragment is the bottom entry of the stack, so back there closes
				// the activity.
				finish();
			} 
			else if ((recurringBillEnrolledFragment != null && recurringBillEnrolledFragment
					.isVisible())) 
			{
				Intent it = new Intent(Billing_Screen.this,
						Billing_Screen.class);
				startActivity(it);
				finish();
			} 
			else {
				// Every other screen, including the untagged payment details and payments and
				// credits fragments, simply pops its own back-stack entry.
				getSupportFragmentManager().popBackStack();
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// Only the header back view is handled; clicks on other views that reach this listener are
		// ignored.
		if (view == tv_back) {

			onBackPressed();
		}
	}

	@Override
	public void onPaybill_Payment_credit_selected(int view) {
		try {
			// Added without a tag, so no lookup in this class can detect this screen and back from
			// it takes the plain pop branch.
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_Paybill_payments_credits_Fragment());
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_Paybill_payments_credits_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPaybill_Budgetmybill_selected(int view) {
		try {

			// The tag "budgetmybill_monthly_fragment" differs from the back-stack name;
			// onActivityResult finds the budget screen by this tag to route the "done" command.
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Budgetmybill_MonthlyGoalFragment(),
					"budgetmybill_monthly_fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Budgetmybill_MonthlyGoalFragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPaybill_utlitybill_selected(int view) {
		try {
			
			// When a step 2 fragment is found the callback unwinds instead of pushing: step 1 and
			// step 2 each pushed an entry named "UtilityBillScheduleFragment1", so two pops remove
			// both and return to the screen below step 1.
			Billing_UtilityBillPayBillFragment_step2 fragment2 = (Billing_UtilityBillPayBillFragment_step2) getSupportFragmentManager()
					.findFragmentByTag(
							"Billing_UtilityBillPayBillFragment_step2");
			if (fragment2 != null) {

				getSupportFragmentManager().popBackStack();
				getSupportFragmentManager().popBackStack();
			} else {
				// Otherwise a new utility bill fragment is pushed under "Utility_Fragment", the
				// tag that voice commands use to reach its tabs.
				transaction = manager.beginTransaction();
				transaction.replace(R.id.li_fragmentlayout,
						new Billing_UtilityBillFragment(), "Utility_Fragment");

				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.addToBackStack("Billing_UtilityBillFragment");
				transaction.commit();

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPaybill_levelPayment_selected(int view) {
		try {
			// The title is set directly, before the commit, while the fragment itself appears only
			// when the transaction executes.
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing_LevelPay), languageCode));
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_Level_Payment_Fragment(),
					"Billing_Level_Payment_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_Level_Payment_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPaybill_rateAnalysis_selected(int view) {
		try {
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing_RateAnalysis), languageCode));

			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_Rate_Analysis_Fragment(),
					"Billing_Rate_Analysis_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_Rate_Analysis_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onCompareClick(JSONObject view) {

		try {
			// A JSONObject cannot be stored in a Bundle, so it is passed in string form under
			// "compareObject" and must be parsed again by the compare fragment.
			Billing_Rate_Compare_Fragment compare_fragment = new Billing_Rate_Compare_Fragment();
			Bundle bundle_height = new Bundle();
			// A null object throws here; the exception is only printed and the current screen
			// stays as it was.
			bundle_height.putString("compareObject", view.toString());
			compare_fragment.setArguments(bundle_height);


			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing_RateAnalysis_Compare), languageCode));
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					compare_fragment,
					"Billing_Rate_Compare_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_Rate_Compare_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void openPDF(Boolean isUtilityOn) {
		try {
			PdfRendererBasicFragment pdfFrag=new PdfRendererBasicFragment();
			Bundle bundle = new Bundle();
			// putBoolean takes a primitive, so a null isUtilityOn would throw on unboxing; that is
			// caught below and no PDF screen opens.
			bundle.putBoolean("PDFutility", isUtilityOn);
			pdfFrag.setArguments(bundle);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					pdfFrag,
					"PdfRendererBasicFragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("PdfRendererBasicFragment");
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPaybill_history_selected(int view) {
		try {

			// Also reached from onBackPressed on the filter screen, so each call pushes a new
			// history entry rather than reusing an existing one.
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing_History), languageCode));

			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new BillingHistory_All_Fragment(),
					"billingHistory_All_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("billingHistory_All_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Shows tv_editmode only when editmode is true, and sets the title to modulename as given,
	 * without any label lookup.
	 */
	public void setHeaderValues(boolean editmode, String modulename) {

		if (editmode) {
			tv_editmode.setVisibility(View.VISIBLE);
		} else {
			tv_editmode.setVisibility(View.GONE);

		}

		tv_modulename.setText(modulename);
	}

	@Override
	public void onBilling_payment_selected(int view, String defaultPayId,
			String defaultPayType, Boolean bank, Boolean card) {
		
		try {

			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing), languageCode));
			// Hides the soft keyboard before the payment method screen replaces the current one.
			Constant.keyboardhide(Billing_Screen.this);
			transaction = manager.beginTransaction();
			Bundle bundle_height = new Bundle();

			// Same argument set as onBillingPrePaymentSelected: the default payment id and type,
			// the bank and card flags, and Billing and showPasswordDialog both forced to true. A
			// null bank or card Boolean throws on unboxing and is caught below.
			bundle_height.putString("DEFAULT_PAY_ID", defaultPayId);
			bundle_height.putString("DEFAULT_PAY_TYPE", defaultPayType);
			bundle_height.putBoolean("Bank", bank);
			bundle_height.putBoolean("Card", card);
			bundle_height.putBoolean("Billing", true);
			bundle_height.putBoolean("showPasswordDialog", true);

			System.out.println("DEFAULT_PAY_ID>>>>>>" + defaultPayId);
			System.out.println("DEFAULT_PAY_TYPE::::::>>>>>>" + defaultPayType);

			MyAccount_Payment_creditandcard_details_Fragment accountonlinebillingfrag = new MyAccount_Payment_creditandcard_details_Fragment();
			accountonlinebillingfrag.setArguments(bundle_height);
			// Added without a tag, so onBackPressed reaches this screen only through its final pop
			// branch.
			transaction.replace(R.id.li_fragmentlayout, accountonlinebillingfrag);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction
					.addToBackStack("MyAccount_Payment_creditandcard_details_Fragment");
			transaction.commit();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onnewpmentmethod(int view, Boolean bank, Boolean card) {
		try {
			tv_modulename.setText(DBNew.getLabelText("ML_Payment_add_payment_method", languageCode));
			Constant.keyboardhide(Billing_Screen.this);
			// Builds exactly the same transaction as addCardBank: the add payment method fragment
			// under its tag with the Bank and Card flags, so both entry points open an identical
			// screen.
			MyAccount_Add_Payment_Method_Fragment addnewpaymentfragment = new MyAccount_Add_Payment_Method_Fragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("Bank", bank);
			bundle.putBoolean("Card", card);
			addnewpaymentfragment.setArguments(bundle);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					addnewpaymentfragment, "MyAccount_Add_Payment_Method_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction
					.addToBackStack("MyAccount_Add_Payment_Method_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void billing_onpaymengt_creditandbank_radiobutton_selected(int view) {
		try {
			// Stores the chosen position before leaving, then returns through onBackPressed, so
			// the same visible-fragment rules decide whether it pops or restarts the activity.
			paymentPosition=view;

			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing), languageCode));
			onBackPressed();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPaymentInfo_paymode_update(String flag, String bankiDorCardId) {

		Constant.keyboardhide(Billing_Screen.this);

		try {
			// The label holds two titles separated by a comma: the part before the first comma is
			// used when flag is "1" and the second part otherwise, e.g. "A,B" gives "A" for flag
			// "1" and "B" for "2". A label without a comma leaves the title unchanged.
			String updateCardBankText = DBNew
					.getLabelText(
							"ML_ADDCARDBANKDETAIL_Seg_Title", languageCode);

			if (!updateCardBankText.equalsIgnoreCase("")
					&& updateCardBankText.contains(",")) {
				String[] strArray = updateCardBankText.split(",");
				String UpdateBankText = strArray[0];
				String UpdateCardText = strArray[1];
				if (flag.equalsIgnoreCase("1")) {
					tv_modulename.setText(UpdateBankText);
				} else {
					tv_modulename.setText(UpdateCardText);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			System.out.println("id value" + flag);
			
			System.out.println("bankIDorcardID................."
					+ bankiDorCardId);

			// "ID" carries the same flag used for the title and "bankIDorcardID" the id of the
			// record being edited; both are passed on as received.
			Bundle b1 = new Bundle();
			b1.putString("ID", flag);
			
			b1.putString("bankIDorcardID", bankiDorCardId);

			transaction = manager.beginTransaction();

			MyAccount_PaymentInfo_Update_CardorBank_Fragment paymentinfo_update_fragment = new MyAccount_PaymentInfo_Update_CardorBank_Fragment();
			paymentinfo_update_fragment.setArguments(b1);
			transaction.replace(R.id.li_fragmentlayout,
					paymentinfo_update_fragment, "paymentinfo_update_fragment");
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("paymentinfo_update_fragment");
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onupdate_cardorbank() {

		try {
			Constant.keyboardhide(Billing_Screen.this);
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing), languageCode));
			// Pops twice only if either the update fragment or the add card fragment is found,
			// unwinding that form and the screen below it; otherwise only the keyboard and title
			// change.
			MyAccount_PaymentInfo_Update_CardorBank_Fragment fr = (MyAccount_PaymentInfo_Update_CardorBank_Fragment) getSupportFragmentManager()
					.findFragmentByTag("paymentinfo_update_fragment");
			MyAccount_Addnewpaymentmethod_creditcard_Fragment acard = (MyAccount_Addnewpaymentmethod_creditcard_Fragment) getSupportFragmentManager()
					.findFragmentByTag("MyAccount_Addnewpaymentmethod_creditcard_Fragment");
			if (fr != null || acard != null) {

				getSupportFragmentManager().popBackStack();
				getSupportFragmentManager().popBackStack();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCard_selected(Boolean fromvalue, Boolean bank,
			String fromduedate, Boolean auto) {
		try {

			// Arguments for the recurring payment details screen: fromvalue goes in as "card",
			// auto as "authorizestate" and the due date string as "recurringdate".
			Bundle bundle = new Bundle();
			bundle.putBoolean("card", fromvalue);
			bundle.putBoolean("bank", bank);
			bundle.putBoolean("authorizestate", auto);
			bundle.putString("recurringdate", fromduedate);
			transaction = manager.beginTransaction();
			Billing_RecurringBill_Payment_details_Fragment billingrecurringBillpaymentdetailfragment = new Billing_RecurringBill_Payment_details_Fragment();
			billingrecurringBillpaymentdetailfragment.setArguments(bundle);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					billingrecurringBillpaymentdetailfragment,
					"Billing_RecurringBill_Payment_details_Fragment");
			transaction.addToBackStack("Billing_RecurringBill_Payment_details_Fragment");
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRecurringbill_selected() {

		try {
			// Opens the recurring bill screen with no arguments; onBackPressed treats this tag as
			// a screen that restarts the activity.
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_RecurringBill_Fragment(),
					"Billing_RecurringBill_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_RecurringBill_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void addCardBank(int view, Boolean bank, Boolean card) {
		try {
			tv_modulename.setText(DBNew.getLabelText("ML_Payment_add_payment_method", languageCode));
			Constant.keyboardhide(Billing_Screen.this);
			MyAccount_Add_Payment_Method_Fragment addnewpaymentfragment = new MyAccount_Add_Payment_Method_Fragment();
			Bundle bundle = new Bundle();
			bundle.putBoolean("Bank", bank);
			bundle.putBoolean("Card", card);
			addnewpaymentfragment.setArguments(bundle);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					addnewpaymentfragment, "MyAccount_Add_Payment_Method_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction
					.addToBackStack("MyAccount_Add_Payment_Method_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	@Override
	public void enrolledInAutoPay(boolean card, boolean bank, ArrayList<Recurring_detail_dataset> recurringdetaildataset) {
		
		// The enrolled records travel as a parcelable array list under "recurringlist", with the
		// card and bank flags alongside.
		BillingRecurringBillEnrolledFragment billingrecurringBillEnrolledfragment = new BillingRecurringBillEnrolledFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("recurringlist", recurringdetaildataset);
		bundle.putBoolean("card", card);
		bundle.putBoolean("bank", bank);
		billingrecurringBillEnrolledfragment.setArguments(bundle);
		// No back-stack entry is pushed here, so a pop would not undo this replacement;
		// onBackPressed instead detects the "BillingRecurringBillEnrolledFragment" tag and
		// restarts the activity.
		transaction = manager.beginTransaction();
		transaction.replace(R.id.li_fragmentlayout,
				billingrecurringBillEnrolledfragment,
				"BillingRecurringBillEnrolledFragment");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}
	
	@Override
	public void onRecurringbill_selected(String cardnumberinbterface,
			String accountnumberInterface, Boolean bank, Boolean card,
			String fromduedate, Boolean auto) {
		try {

			Bundle bundle = new Bundle();
			// The account number argument is stored under "payid"; the receiving fragment reads
			// these exact keys, so they must not be renamed on one side only.
			bundle.putString("cardnumber", cardnumberinbterface);
			bundle.putString("payid", accountnumberInterface);
			bundle.putBoolean("bank", bank);
			bundle.putBoolean("card", card);
			bundle.putBoolean("authorizestate", auto);
			bundle.putString("recurringdate", fromduedate);
			Billing_RecurringBill_Fragment recurring = new Billing_RecurringBill_Fragment();
			recurring.setArguments(bundle);
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					recurring, "Billing_RecurringBill_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_RecurringBill_Fragment");
			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onBillinghistoryFilter_selected(Bundle carddata) {
		try {

			// The caller's Bundle becomes the filter fragment's arguments as is, with no keys
			// added or checked here.
			transaction = manager.beginTransaction();
			BillingHistory_Filter_Fragment billinghistoryfilterfragment = new BillingHistory_Filter_Fragment();
			billinghistoryfilterfragment.setArguments(carddata);
			transaction.replace(R.id.li_fragmentlayout,
					billinghistoryfilterfragment,
					"billingHistory_Filter_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("billingHistory_Filter_Fragment");
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onPaybill_schedulepayment_cancel_selected(int view) {
		try {

			// Cancel pops one entry, returning to whatever screen was below the current one.
			getSupportFragmentManager().popBackStack();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onPaybill_Utility_Button_selected()
	{

		try
		{
			
			// PAYMENTCONFIG equal to 0 opens the prepayment fragment, and any other value opens
			// step 1 of the pay bill flow; each path pushes a back-stack entry named after its
			// tag.
			if(globalvariables.PAYMENTCONFIG==0)
			{
				try {

					transaction = manager.beginTransaction();
					BillingUtilityPrePaymentFragment billingrecurringBillpaymentdetailfragment = new BillingUtilityPrePaymentFragment();
					transaction = manager.beginTransaction();
					transaction.replace(R.id.li_fragmentlayout,
							billingrecurringBillpaymentdetailfragment,
							"BillingUtilityPrePaymentFragment");
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					transaction.addToBackStack("BillingUtilityPrePaymentFragment");
					transaction.commit();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				
				try {

					transaction = manager.beginTransaction();
					Billing_UtilityBillPayBillFragment_step1 billingrecurringBillpaymentdetailfragment = new Billing_UtilityBillPayBillFragment_step1();
					transaction = manager.beginTransaction();
					transaction.replace(R.id.li_fragmentlayout,
							billingrecurringBillpaymentdetailfragment,
							"UtilityBillScheduleFragment1");
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					transaction.addToBackStack("UtilityBillScheduleFragment1");
					transaction.commit();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onUtilityPrePayment(int i)
	{
		
		try 
		{
			// When the prepayment fragment is found, one pop removes it; otherwise the utility
			// bill screen is pushed under "Utility_Fragment", as in onPaybill_utlitybill_selected.
			BillingUtilityPrePaymentFragment frag = (BillingUtilityPrePaymentFragment) getSupportFragmentManager()
					.findFragmentByTag(
							"BillingUtilityPrePaymentFragment");
			if (frag != null) {

				getSupportFragmentManager().popBackStack();
			} else {
				transaction = manager.beginTransaction();
				transaction.replace(R.id.li_fragmentlayout,
						new Billing_UtilityBillFragment(), "Utility_Fragment");

				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				transaction.addToBackStack("Billing_UtilityBillFragment");
				transaction.commit();

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		
	}

	@Override
	public void onBillingPrePaymentSelected(int position, String defaultPayId, String defaultPayType, Boolean bank,
			Boolean card) {

		try 
		{
			// Same arguments and the same untagged details fragment as onBilling_payment_selected;
			// only the calling listener differs.
			tv_modulename.setText(DBNew
					.getLabelText(getString(R.string.Billing), languageCode));
			Constant.keyboardhide(Billing_Screen.this);
			transaction = manager.beginTransaction();
			Bundle bundle_height = new Bundle();

			bundle_height.putString("DEFAULT_PAY_ID", defaultPayId);
			bundle_height.putString("DEFAULT_PAY_TYPE", defaultPayType);
			bundle_height.putBoolean("Bank", bank);
			bundle_height.putBoolean("Card", card);
			bundle_height.putBoolean("Billing", true);
			bundle_height.putBoolean("showPasswordDialog", true);

			System.out.println("DEFAULT_PAY_ID>>>>>>" + defaultPayId);
			System.out.println("DEFAULT_PAY_TYPE::::::>>>>>>" + defaultPayType);

			MyAccount_Payment_creditandcard_details_Fragment accountonlinebillingfrag = new MyAccount_Payment_creditandcard_details_Fragment();
			accountonlinebillingfrag.setArguments(bundle_height);
			transaction.replace(R.id.li_fragmentlayout, accountonlinebillingfrag);
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction
					.addToBackStack("MyAccount_Payment_creditandcard_details_Fragment");
			transaction.commit();


			
		} catch (Exception e) {

			e.printStackTrace();
		}
	
		
	}

	@Override
	public void onUtility_step2(String amount) {

		try {
			System.out.println("On miidle Layout Fragment>>>>>>>");
			transaction = manager.beginTransaction();
			DecimalFormat decimalFormat = new DecimalFormat("#0.00");
			Bundle bundle3 = new Bundle();
			
			// A non-empty amount is reformatted with two decimals and no grouping, e.g. "12.5"
			// becomes "12.50" and ".5" becomes "0.50", with the decimal separator taken from the
			// device's default locale. Text that does not parse, such as "abc", passes on
			// unchanged after the exception is printed, as do null and empty.
			if (amount != null && !amount.equalsIgnoreCase("")) {
				try {
					
					 amount = decimalFormat.format(Double.parseDouble(amount));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			bundle3.putString("Amount_Authorised",amount);

			Billing_UtilityBillPayBillFragment_step2 utilityBillFragment2 = new Billing_UtilityBillPayBillFragment_step2();
			
			System.out.println("Bundle for step 2 payment : "+bundle3);
			
			utilityBillFragment2.setArguments(bundle3);
			transaction = manager.beginTransaction();

			transaction.replace(R.id.li_fragmentlayout,
					utilityBillFragment2,
					"Billing_UtilityBillPayBillFragment_step2");
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// Step 2 is pushed under the same back-stack name as step 1,
			// "UtilityBillScheduleFragment1"; onPaybill_utlitybill_selected relies on two pops to
			// remove both.
			transaction.addToBackStack("UtilityBillScheduleFragment1");

			transaction.commit();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onCreditDebit_Card_option_selected(String modeselected) {
		try {
			// The title changes only for "Card" or "Bank", compared without case; any other
			// non-empty mode keeps the current title, yet the add payment fragment still opens
			// with the mode under "ModeSelected". A null mode throws and nothing opens.
			if (!modeselected.equalsIgnoreCase("")) {
				if (modeselected.equalsIgnoreCase("Card")) {
					tv_modulename.setText(DBNew.getLabelText(
							getString(R.string.MyAccount_AddCard_AddCard), languageCode));
				} else if (!modeselected.equalsIgnoreCase("")) {
					if (modeselected.equalsIgnoreCase("Bank")) {
						tv_modulename
								.setText(DBNew
										.getLabelText(
												getString(R.string.MyAccount_AddBankAcc_AddBankAccount),
												languageCode));
					}
				}
			}
			Constant.keyboardhide(Billing_Screen.this);
			Bundle bundle = new Bundle();
			bundle.putString("ModeSelected", modeselected);

			transaction = manager.beginTransaction();

			MyAccount_Addnewpaymentmethod_creditcard_Fragment addpaymentmethod_creditcardcard_fragment = new MyAccount_Addnewpaymentmethod_creditcard_Fragment();
			addpaymentmethod_creditcardcard_fragment.setArguments(bundle);
			transaction.replace(R.id.li_fragmentlayout,
					addpaymentmethod_creditcardcard_fragment,
					"MyAccount_Addnewpaymentmethod_creditcard_Fragment");
			transaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction
					.addToBackStack("MyAccount_Addnewpaymentmethod_creditcard_Fragment");
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRateInfoClick(String rate) {

		try {
			transaction = manager.beginTransaction();
			// Shown as a dialog: show(transaction, tag) adds the fragment and commits the
			// transaction itself, so no separate commit or back-stack entry is made here.
			Billing_Popup_Fragment popupFrag=new Billing_Popup_Fragment();
			Bundle bundle=new Bundle();
			bundle.putString("icon value",rate);
			popupFrag.setArguments(bundle);
			popupFrag.show(transaction, "popup_dialog");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onUneroll() 
	{
		try 
		{
			// Unenrolling opens a fresh recurring bill screen without arguments, the same
			// transaction as onRecurringbill_selected().
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,
					new Billing_RecurringBill_Fragment(),
					"Billing_RecurringBill_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.addToBackStack("Billing_RecurringBill_Fragment");
			transaction.commit();

		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * Handles the result of the speech recognizer started by the mic button
	 * and performs the matching action on the fragment that is visible, e.g.
	 * saying 'power' on the utility bill screen opens its power tab.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for the speech request code with data is handled; cancelled or
		// other results are ignored.
		if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
			Billing_Selection_Screen_Fragment billingselectionfrag = (Billing_Selection_Screen_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"Billing_Selection_Screen_Fragment");
			Billing_UtilityBillFragment utility = (Billing_UtilityBillFragment) getSupportFragmentManager()
					.findFragmentByTag("Utility_Fragment");
			BillingHistory_All_Fragment billinhHistory = (BillingHistory_All_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"billingHistory_All_Fragment");


			Budgetmybill_MonthlyGoalFragment budgetmy_bill = (Budgetmybill_MonthlyGoalFragment) getSupportFragmentManager()
					.findFragmentByTag(
							"budgetmybill_monthly_fragment");

			Billing_RecurringBill_Fragment billingRecurring = (Billing_RecurringBill_Fragment) getSupportFragmentManager()
					.findFragmentByTag(
							"Billing_RecurringBill_Fragment");
			// Only the first recognition result is used, lower-cased so the contains checks below
			// match regardless of case.
			ArrayList<String> resultList = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			String speech = resultList.get(0);
			speech = speech.toLowerCase();

			String meterType = SharedprefStorage
					.loadPreferences(Constant.meterType);

			// Meter types from preferences combined with the Power and Water feature flags; the
			// utility screen branch checks this list for "E" before a power tab click and for "W"
			// before a water tab click.
			List<String> listType = globalvariables.computeMeterType(meterType, DBNew.getFeatureShowStatus("Power"), DBNew.getFeatureShowStatus("Water"));

			try {
				// Screens are tried in a fixed order and the first visible one takes the command;
				// within a screen the first phrase found wins, and unmatched speech goes to
				// commonspeech.
				if (billingselectionfrag != null && billingselectionfrag.isVisible()) {

					// For example "utility payment history" opens the utility bill screen, since
					// "utility" is tested first. Budget, auto pay, level pay and rate analysis are
					// accepted only when PAYMENTCONFIG is not 1.
					if (speech.contains("utility") && DBNew.getFeatureShowStatus("Billing.UtilityBill")) {
						onPaybill_utlitybill_selected(0);

					} else if (speech.contains("payment history") && DBNew.getFeatureShowStatus("Billing.History")) {
						onPaybill_history_selected(0);

					} else if (speech.contains("budget") && DBNew.getFeatureShowStatus("Billing.BudgetMyBill") && globalvariables.PAYMENTCONFIG!=1) {

						onPaybill_Budgetmybill_selected(0);

					}else if (speech.contains("auto pay") && DBNew.getFeatureShowStatus("Billing.RecurringBill")  && globalvariables.PAYMENTCONFIG!=1) {
						onRecurringbill_selected();

					}
					else if (speech.contains("level pay") && globalvariables.PAYMENTCONFIG!=1)
					{
						onPaybill_levelPayment_selected(0);

					}
					else if (speech.contains("rate analysis") && globalvariables.PAYMENTCONFIG!=1) {
						onPaybill_rateAnalysis_selected(0);

					}else if (speech.contains("back")) {
						onBackPressed();

					} else {
						commonspeech(speech);
					}

				} else if (utility != null && utility.isVisible()) {

					// "all" is tested before water, gas, solid waste and the bill actions, so a
					// phrase such as "all water" selects the All tab.
					if (speech.contains("power") && listType.contains("E")) {
						utility.li_power_tab.performClick();

					} else if (speech.contains("all")) {

						utility.li_all_tab.performClick();

					} else if (speech.contains("water") && listType.contains("W")) {

						utility.li_water_tab.performClick();

					} else if (speech.contains("gas") && DBNew.getFeatureShowStatus("Gas")) {

						utility.li_gas_tab.performClick();

					} else if (speech.contains("solid waste") && DBNew.getFeatureShowStatus("Billing.SolidWasteBill")) {

						utility.li_solid_waste_tab.performClick();

					} else if (speech.contains("view bill") && DBNew.getFeatureShowStatus("Billing.ViewBill")) {

						utility.rel_pdfview.performClick();

					} else if (speech.contains("pay bill") && DBNew.getFeatureShowStatus("Billing.PayBill")) {

						utility.bt_paybill.performClick();
					} else if (speech.contains("back")) {
						onBackPressed();

					} else {
						commonspeech(speech);
					}

				} else if (billinhHistory != null && billinhHistory.isVisible()) {

					// "all" wins over "billing" and "payment", so "all payments" picks the All
					// list; "filter" clicks the history fragment's edit view.
					if (speech.contains("all")) {
						billinhHistory.ll_all.performClick();


					} else if (speech.contains("billing")) {
						billinhHistory.ll_billing.performClick();


					} else if (speech.contains("payment")) {
						billinhHistory.ll_payment.performClick();


					} else if (speech.contains("filter")) {
						billinhHistory.tv_editmode.performClick();


					} else if (speech.contains("back")) {
						onBackPressed();

					} else {
						commonspeech(speech);
					}

				} else if (budgetmy_bill != null && budgetmy_bill.isVisible()) {

					if (speech.contains("done")) {

						// "done" clicks the budget fragment's edit view, the same control the user
						// would tap to finish.
						budgetmy_bill.tv_editmode.performClick();


					} else if (speech.contains("back")) {
						onBackPressed();

					} else {

						commonspeech(speech);

					}
				} else if (billingRecurring != null && billingRecurring.isVisible()) {

					// "save" is checked first, then "card" before "bank", so "save card" saves
					// rather than switching to the card option.
					if (speech.contains("save")) {

						billingRecurring.bt_saveall.performClick();
					} else if (speech.contains("card")) {
						billingRecurring.li_recurringcredit.performClick();


					} else if (speech.contains("bank")) {
						billingRecurring.li_recurringbank.performClick();


					} else if (speech.contains("back")) {
						onBackPressed();

					} else {

						commonspeech(speech);

					}
				}else if (speech.contains("back")) {
					onBackPressed();

				}

				else {
					commonspeech(speech);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}
	
	/**
	 * Background registration started from onCreate when no customer id is saved; it sends
	 * customer details from preferences and stores the id found in the response.
	 */
	private class RegisterOnPayJunctionAsync extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			String firstName="";
			String lastName="";
			String custName= SharedprefStorage
					.loadPreferences(Constant.CUSTNAME);
			// The saved name is split on runs of whitespace, taking the first and last words, e.g.
			// "A B C" gives "A" and "C", while " A B" gives "" and "B". A name without a space
			// sends two empty strings.
			if(!custName.equalsIgnoreCase("") && custName.contains(" ")){
				
				String split[] = custName.split("\\s+");
				firstName=split[0];
				lastName=split[split.length-1];
				
			} 
			// Sends the customer id, the two name parts, the utility account number and the
			// "user_primary_phone" preference, all read from preferences at call time.
			String response = WebServicesPost.registerOnPayJunction(
					SharedprefStorage
							.loadPreferences(Constant.CUSTID),
					firstName, 
					lastName, 
					SharedprefStorage.loadPreferences(Constant.UTILITY_ACCOUNT_NUMBER),SharedprefStorage.loadPreferences("user_primary_phone"));
			try {
				// The id is read from the first row of the "Table3" array; a missing key yields
				// optString's empty string, which is still saved, so onCreate registers again on
				// the next launch. Invalid JSON, a missing table or an empty array throws
				// JSONException, which is printed and leaves the stored id unchanged.
				JSONObject jsonObject=new JSONObject(response);
				JSONArray jsonArray1=jsonObject.getJSONArray("Table3");
				JSONObject jsonObject1=jsonArray1.getJSONObject(0);
				String payJunctionId=jsonObject1.optString("PaymentJunctionCustId");
				sharedpref.savePreferences(Constant.PAYMENT_JUNCTION_CUST_ID, payJunctionId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return response;
		}
		
	}


}
