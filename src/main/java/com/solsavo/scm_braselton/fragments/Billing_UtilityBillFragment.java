/*
 * Shows a utility bill screen by reading the first entry of
 * Billing_Selection_Screen_Fragment.billingdatarray into labels and laying out a tab bar whose tab
 * count, worked out in setHideShow, picks tab weights and end shapes. Tab clicks go through
 * dynamicTabs for highlighting and then bind a DynamicChargesAdapter over the matching charge list
 * into lv_powerbill. That adapter also writes back into fragment state: tv_total_amount and the
 * three solid-waste strings. Payment actions reach the host activity through
 * paybill_Utilitybillfragment_Listener, which onAttach requires, after PayBillDialog or
 * dialogPrePayment store the entered amounts in globalvariables. The AsyncTask inner classes call
 * WebServicesPost for rate popup data, payment extensions and configuration, and several of them
 * share the fragment's progressdialog.
 */
package com.solsavo.scm_braselton.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsavo.scm_braselton.HtmlTextViewHelper.HtmlTextView;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.dataset.Billing_Ratepopup_dataset;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.Billing_detail_dataset;
import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DBNew, languageCode, globalvariables and sharedpref are inherited from BaseFragment, since
 * nothing here declares them. Every label lookup, feature check and preference read below goes
 * through them.
 */
public class Billing_UtilityBillFragment extends BaseFragment
{
	/**
	 * Label views bound in onCreateView. The dialog labels such as tv_dialog_title and the four
	 * payment labels are instead rebound from a fresh popup each time PayBillDialog runs.
	 */
	TextView tv_billingperiod, tv_due_days, tv_modulename, tv_editmode, tv_requestquery, tv_past_due_charges_value,
			tv_current_charges_detail, tv_unpaid_charges_detail, tv_total_balence_due_detail, tv_late_payment,
			tv_paymentscount, tv_billing_period_detail, tv_actno_detail, tv_billingperiod_detail, tv_amountpaid_detail,
			tv_late_penalty_charges_detail, tv_total_amount_due_detail, tv_remaning_amount_due_detail,
			tv_tv_due_date_detail, tv_dialog_title, tv_power_payment, tv_water_payment, tv_amount_paid_detail,
			tv_gas_payment, tv_solidwaste_payment;
	/**
	 * tv_total_amount is written from several places: the tab handlers, the details block in
	 * onCreateView and DynamicChargesAdapter.getView whenever it draws a total row.
	 */
	TextView tv_solid_waste_tab, tv_gas_tab, tv_water_tab, tv_power_tab, tv_all_tab, tv_due_text,
			tv_utility_disclaimer, tv_cec_surcharge_detail, tv_public_charge_detail, tv_sewer_bill_detail, tv_cec_surcharge, tv_public_charge, tv_sewer_bill, tv_sewer_bill_heading,
			tv_total_amount, tv_recurringbill;
	/**
	 * The li_*_tab containers are the tab click targets. dynamicTabs compares its argument against
	 * them by reference to decide which one to fill.
	 */
	public LinearLayout ll_sewer_bill, li_all_tab, li_water_tab, li_solid_waste_tab, li_gas_tab,
			li_power_tab, ll_pdf_view, ll_public_charge, ll_cec_sucharge, ll_sewer_bill_heading, ll_last_recharge;
	LinearLayout ll_electric_charges;

	RelativeLayout cv_total_value;

	public RelativeLayout rel_pdfview, rel_payments;

	/**
	 * Cards that the tab handlers and setHideShow show and hide. cv_power_list holds the charge
	 * ListView.
	 */
	RelativeLayout cv_btn_pay_bill, cv_power_list, cv_requestquery, rl_main, cv_credit;
	LinearLayout ll_requestquery, ll_power, ll_water, ll_gas, ll_solid, cv_utility_info;
	public Button bt_paybill;
	Button bt_requestquery;
	Button bt_cancel, bt_done, bt_cancel_dialog, bt_done_dialog, buttonclose;
	EditText et_power_payment, et_water_payment, et_gas_payment, et_solidwaste_payment;
	/**
	 * Set in onAttach to the host activity. Pay, payment history and PDF actions all go through
	 * it, so the fragment must be attached before any of those handlers run.
	 */
	paybill_Utilitybillfragment_Listener mCallback;
	/**
	 * Rebuilt on each tab click, each over one of the charge lists below. Each adapter keeps a
	 * reference to that list, not a copy.
	 */
	private DynamicChargesAdapter electricadapter, wateradapter, gaschargesadapter, otherchargesadapter;
	/**
	 * Raw total payable string from the first billing entry. It can be empty, negative or contain
	 * a CR marker, which is why callers test contains("CR") and startsWith("-") before parsing it.
	 * It stays "0.00" if there are no entries.
	 */
	public String TOTAL_PAYABLE = "0.00";
	/**
	 * Static, so rate popup data loaded by loadratepopupdatatask is shared by every instance of
	 * this fragment and outlives any single view.
	 */
	public static ArrayList<Billing_Ratepopup_dataset> billingratepopupdatarray = new ArrayList<Billing_Ratepopup_dataset>();
	/**
	 * Replaced in loadratepopupdatatask.onPostExecute by the power, water and gas lists of the
	 * last fetched rate entry.
	 */
	public static ArrayList<Billing_ratepopup_detail_dataset> RatepopupElectricdataList = new ArrayList<Billing_ratepopup_detail_dataset>();
	public static ArrayList<Billing_ratepopup_detail_dataset> RatepopupWaterdataList = new ArrayList<Billing_ratepopup_detail_dataset>();
	public static ArrayList<Billing_ratepopup_detail_dataset> RatepopupGaschargesList = new ArrayList<Billing_ratepopup_detail_dataset>();
	LinearLayout tabbarlayout;
	/**
	 * Display switches read by setHideShow. A module's tab needs all of its flags true; every flag
	 * starts true here.
	 */
	Boolean powermeter = true;
	Boolean powercurrent = true;
	Boolean powerprior = true;
	Boolean powerusage = true;
	Boolean powertotal = true;
	/**
	 * Set true by setHideShow when the module qualifies, then read later in the same method to
	 * size and shape the tabs.
	 */
	Boolean showpower = false;
	Boolean waterusage = true;
	Boolean watercharges = true;
	Boolean showwater = false;
	Boolean gasusage = true;
	Boolean gascharges = true;
	Boolean showgas = false;
	Boolean solidwastefee = true;
	Boolean solidwastetax = true;
	Boolean solidwasterecycle = true;
	Boolean showsolid = false;
	Boolean budgetmybill = true;
	/**
	 * solidWasteFee, solidWasteTax and recycleCharges receive the solid-waste row values from
	 * DynamicChargesAdapter. They start as "0.0" so parsing succeeds before any row is drawn.
	 */
	String accountnumber = "", solidWasteFee = "0.0", solidWasteTax = "0.0", recycleCharges = "0.0", custid = "";
	ListView lv_powerbill;
	/**
	 * Number of tabs setHideShow lays out. It starts at 1 for the All tab, drops to 0 when
	 * PAYMENTCONFIG is 0, then gains one per qualifying module. Example: PAYMENTCONFIG 1 with
	 * power and water gives 1 + 2 = 3.
	 */
	int modulecount = 1;
	/**
	 * Shared by setpaymentextension, loadhideshowservicetask and loadratepopupdatatask. Each
	 * creates a dialog only if none is showing, so overlapping tasks share one spinner and the
	 * first to finish cancels it.
	 */
	private ProgressDialog progressdialog;
	public static final String currentCurrency = "$";
	/**
	 * Static flag set when DatePickerFragment builds its dialog and cleared by the first
	 * onDateSet. Only one date per dialog reaches transactiondate.
	 */
	public static boolean datesetflag = false;
	/**
	 * Parsed Total_Amount_Due of the last billing entry handled in onCreateView, set only when
	 * that value is non-empty and has no CR.
	 */
	double billvalue = 0;
	RadioButton rb_now, rb_scheduledate, rb_dd;
	RadioGroup rg_payschedule;
	ImageView iv_cross, iv_scheduledate;
	/**
	 * transactiondate comes from DatePickerFragment in month/day/year form without zero padding.
	 * duedate holds the raw due date string of the last billing entry.
	 */
	String transactiondate = "", duedate = "", radiobutton = "";
	/**
	 * The payment dialogs write globalvariables.total_distinct_bill_entered, not this field.
	 */
	float total_distinct_bill_entered = 0;
	TextView iv_fullbill_arrow1;
	FragmentManager manager = getFragmentManager();
	FragmentTransaction transaction;
	ScrollView scroll_view_billing;
	boolean iselectricvisible = false, iswatervisible = false, isothervisible = false, isgasvisible = false;

	/**
	 * onConfigurationChanged resizes this dialog to the full display, but only while it is
	 * showing.
	 */
	Dialog pdfdialog = null;
	/**
	 * Charge rows for each tab, replaced in onCreateView by the lists of the last billing entry.
	 * They start as empty lists, so the tab handlers can size-check them even when no entries
	 * exist.
	 */
	ArrayList<Billing_detail_dataset> ElectricdataList = new ArrayList<Billing_detail_dataset>();
	ArrayList<Billing_detail_dataset> WaterdataList = new ArrayList<Billing_detail_dataset>();
	ArrayList<Billing_detail_dataset> OtherchargesList = new ArrayList<Billing_detail_dataset>();
	ArrayList<Billing_detail_dataset> GaschargesList = new ArrayList<Billing_detail_dataset>();
	/**
	 * Scratch holder that DynamicChargesAdapter.getView overwrites with the row it is drawing.
	 * After a layout pass it holds the last row drawn.
	 */
	Billing_detail_dataset powerchargesdata = new Billing_detail_dataset();
	/**
	 * Set by Downloadpdf.doInBackground to the cache file it writes. onPostExecute then reads its
	 * path to build the viewer URI.
	 */
	File f;

	/**
	 * Comma-separated header label. Its first three parts go into UtilityBill, History and
	 * BudgetMyBill; all three stay empty if the label has no comma.
	 */
	String tabskey = "";
	String UtilityBill = "";
	String History = "";
	String BudgetMyBill = "";

	/**
	 * Holds the tab last chosen, set by the tab handlers. The row icon opens a rate link only for
	 * "power" and "water".
	 */
	String tabClicked = "";

	/**
	 * Fails at attach time with a ClassCastException naming the activity if it does not implement
	 * the listener. Later mCallback calls therefore never meet the wrong type.
	 */
	@Override
	public void onAttach(Context activity)
	{
		super.onAttach(activity);
		try
		{
			mCallback = (paybill_Utilitybillfragment_Listener) activity;
		} catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString()
					+ " must implement paybill_Utilitybillfragment_Listener");
		}
	}

	/**
	 * Builds the screen in this order: bind views, split the header labels, fill bill values and
	 * the tab bar, pick a first tab, start the rate popup load, wire click handlers, format the
	 * due date, then fill the postpaid details. Each stage has its own try/catch, so a failure in
	 * one stage leaves later stages running with whatever views were bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		ViewGroup rootview = (ViewGroup) inflater.inflate(
				R.layout.fragment_utilitybill, container, false);
		try
		{
			setDefaultVariables();
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		try
		{

			// setHideShow toggles views bound in this block and the next two. Those bindings must
			// finish before it runs at the TOTAL_PAYABLE step further down.
			cv_total_value = (RelativeLayout) rootview
					.findViewById(R.id.cv_total_value);
			cv_requestquery = (RelativeLayout) rootview
					.findViewById(R.id.cv_requestquery);
			tv_recurringbill = (TextView) rootview
					.findViewById(R.id.tv_recurringbill);
			tv_requestquery = (TextView) rootview
					.findViewById(R.id.tv_requestquery);

			ll_sewer_bill_heading = (LinearLayout) rootview.findViewById(R.id.ll_sewer_bill_heading);
			ll_public_charge = (LinearLayout) rootview
					.findViewById(R.id.ll_public_charge);
			ll_cec_sucharge = (LinearLayout) rootview
					.findViewById(R.id.ll_cec_sucharge);
			ll_sewer_bill = (LinearLayout) rootview
					.findViewById(R.id.ll_sewer_bill);
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}

		try
		{

			tv_solid_waste_tab = (TextView) rootview
					.findViewById(R.id.tv_solid_waste_tab);
			tv_gas_tab = (TextView) rootview.findViewById(R.id.tv_gas_tab);
			tv_water_tab = (TextView) rootview.findViewById(R.id.tv_water_tab);
			tv_power_tab = (TextView) rootview.findViewById(R.id.tv_power_tab);
			tv_all_tab = (TextView) rootview.findViewById(R.id.tv_all_tab);
			tv_total_amount = (TextView) rootview
					.findViewById(R.id.tv_total_amount);

			tv_billingperiod = (TextView) rootview
					.findViewById(R.id.tv_billingperiod);
			tv_utility_disclaimer = (TextView) rootview
					.findViewById(R.id.tv_utility_disclaimer);
			tv_amount_paid_detail = (TextView) rootview
					.findViewById(R.id.tv_amount_paid_detail);

			// Every utility tab label starts in the primary color. dynamicTabs later turns the
			// chosen one white.
			tv_solid_waste_tab.setTextColor(getResources().getColor(
					R.color.apptheme_primary_color));
			tv_gas_tab.setTextColor(getResources().getColor(
					R.color.apptheme_primary_color));
			tv_water_tab.setTextColor(getResources().getColor(
					R.color.apptheme_primary_color));
			tv_power_tab.setTextColor(getResources().getColor(
					R.color.apptheme_primary_color));

			tv_public_charge_detail = (TextView) rootview.findViewById(R.id.tv_public_charge_detail);
			tv_cec_surcharge_detail = (TextView) rootview.findViewById(R.id.tv_cec_surcharge_detail);
			tv_sewer_bill_heading = (TextView) rootview.findViewById(R.id.tv_sewer_bill_heading);
			scroll_view_billing = (ScrollView) rootview
					.findViewById(R.id.scroll_view_billing);
			tv_public_charge = (TextView) rootview.findViewById(R.id.tv_public_charge);
			tv_cec_surcharge = (TextView) rootview.findViewById(R.id.tv_cec_surcharge);
			tv_sewer_bill = (TextView) rootview.findViewById(R.id.tv_sewer_bill);
			tv_sewer_bill_detail = (TextView) rootview.findViewById(R.id.tv_sewer_bill_detail);
			tv_due_days = (TextView) rootview.findViewById(R.id.tv_due_days);
			tv_due_text = (TextView) rootview.findViewById(R.id.tv_due_text);
			iv_fullbill_arrow1 = (TextView) rootview
					.findViewById(R.id.iv_fullbill_arrow1);
			rl_main = (RelativeLayout) rootview.findViewById(R.id.rl_main);
		} catch (Resources.NotFoundException e1)
		{
			e1.printStackTrace();
		}

		try
		{
			tabskey = DBNew.getLabelText(
					getString(R.string.Billing_Utility_Header), languageCode);
			// With a comma but fewer than three parts, reading namesList[2] throws and the catch
			// below runs. UtilityBill and History keep their values and BudgetMyBill stays empty.
			if ((!tabskey.equalsIgnoreCase("")) && (tabskey.contains(",")))
			{
				String[] namesList = tabskey.split(",");
				UtilityBill = namesList[0];
				History = namesList[1];
				BudgetMyBill = namesList[2];
			}
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// Tab Layout and PdfView Layout
		try
		{

			ll_electric_charges = (LinearLayout) rootview
					.findViewById(R.id.ll_electric_charges);
			rel_payments = (RelativeLayout) rootview
					.findViewById(R.id.rel_payments);
			li_all_tab = (LinearLayout) rootview.findViewById(R.id.li_all_tab);
			li_power_tab = (LinearLayout) rootview
					.findViewById(R.id.li_power_tab);
			li_water_tab = (LinearLayout) rootview
					.findViewById(R.id.li_water_tab);
			li_gas_tab = (LinearLayout) rootview.findViewById(R.id.li_gas_tab);
			li_solid_waste_tab = (LinearLayout) rootview
					.findViewById(R.id.li_solid_waste_tab);
			tabbarlayout = (LinearLayout) rootview
					.findViewById(R.id.tabbarlayout);
			rel_pdfview = (RelativeLayout) rootview
					.findViewById(R.id.rel_pdfview);
			ll_last_recharge = (LinearLayout) rootview
					.findViewById(R.id.ll_last_recharge);
			ll_pdf_view = (LinearLayout) rootview.findViewById(R.id.ll_pdf_view);
			ll_requestquery = (LinearLayout) rootview
					.findViewById(R.id.ll_requestquery);


			cv_power_list = (RelativeLayout) rootview
					.findViewById(R.id.cv_power_list);
			cv_btn_pay_bill = (RelativeLayout) rootview
					.findViewById(R.id.cv_btn_pay_bill);
			cv_utility_info = (LinearLayout) rootview
					.findViewById(R.id.cv_utility_info);
			// The charge list stays hidden until a single-utility tab is chosen. The All tab hides
			// it again.
			cv_power_list.setVisibility(View.GONE);

			tv_current_charges_detail = (TextView) rootview
					.findViewById(R.id.tv_current_charges_detail);
			tv_unpaid_charges_detail = (TextView) rootview
					.findViewById(R.id.tv_unpaid_charges_detail);
			tv_total_balence_due_detail = (TextView) rootview
					.findViewById(R.id.tv_total_balence_due_detail);
			tv_late_payment = (TextView) rootview
					.findViewById(R.id.tv_late_payment);
			tv_past_due_charges_value = (TextView) rootview
					.findViewById(R.id.tv_past_due_charges_value);
			tv_paymentscount = (TextView) rootview
					.findViewById(R.id.tv_paymentscount);
			tv_billing_period_detail = (TextView) rootview
					.findViewById(R.id.tv_billing_period_detail);
			tv_actno_detail = (TextView) rootview
					.findViewById(R.id.tv_actno_detail);
			tv_billingperiod_detail = (TextView) rootview
					.findViewById(R.id.tv_billingperiod_detail);
			tv_amountpaid_detail = (TextView) rootview
					.findViewById(R.id.tv_amountpaid_detail);
			tv_late_penalty_charges_detail = (TextView) rootview
					.findViewById(R.id.tv_late_penalty_charges_detail);
			tv_total_amount_due_detail = (TextView) rootview
					.findViewById(R.id.tv_total_amount_due_detail);
			tv_remaning_amount_due_detail = (TextView) rootview
					.findViewById(R.id.tv_remaning_amount_due_detail);
			tv_tv_due_date_detail = (TextView) rootview
					.findViewById(R.id.tv_tv_due_date_detail);
			// These two views live in the host activity's layout, not in rootview, so they are
			// found through getActivity().
			tv_modulename = (TextView) getActivity().findViewById(
					R.id.tv_modulename);
			tv_editmode = (TextView) getActivity().findViewById(
					R.id.tv_editmode);
			bt_paybill = (Button) rootview.findViewById(R.id.bt_paybill);
			lv_powerbill = (ListView) rootview.findViewById(R.id.lv_powerbill);



			try
			{
				// get(0) throws when billingdatarray is empty. The catch below then skips
				// setHideShow and every bill value, and TOTAL_PAYABLE stays "0.00".
				TOTAL_PAYABLE = Billing_Selection_Screen_Fragment.billingdatarray.get(0).getTotalPayable();
				setHideShow();

				sharedpref = SharedprefStorage.getInstance(getActivity());
				accountnumber = sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
				custid = sharedpref.loadPreferences(Constant.CUSTID);
				try
				{
					// Loops over every billing entry. With several entries, the lists and labels
					// end up from the last entry, while TOTAL_PAYABLE always comes from the first.
					if (Billing_Selection_Screen_Fragment.billingdatarray.size() > 0 && !Billing_Selection_Screen_Fragment.billingdatarray.toString().equalsIgnoreCase("null"))
					{
						for (int i = 0; i < Billing_Selection_Screen_Fragment.billingdatarray.size(); i++)
						{
							Billing_dataset billingobj = Billing_Selection_Screen_Fragment.billingdatarray.get(i);
							ElectricdataList = billingobj.getPowerList();
							WaterdataList = billingobj.getWaterList();
							OtherchargesList = billingobj.getOtherchargeList();
							GaschargesList = billingobj.getGasList();
							tv_tv_due_date_detail.setText(billingobj.getBillDueDate());
							tv_tv_due_date_detail.setTextColor(getResources().getColor(R.color.apptheme_secondary_color));
							tv_remaning_amount_due_detail.setText(currentCurrency + TOTAL_PAYABLE);
							tv_late_payment.setText(currentCurrency + billingobj.getLatePayment());

							if (TOTAL_PAYABLE.contains("CR"))
								tv_remaning_amount_due_detail.setTextColor(getActivity().getResources().getColor(R.color.apptheme_secondary_color));
							else
								tv_remaning_amount_due_detail.setTextColor(getActivity().getResources().getColor(R.color.apptheme_secondary_color));
							tv_cec_surcharge_detail.setText(currentCurrency + billingobj.getCECEnergySurcharge());
							tv_public_charge_detail.setText(currentCurrency + billingobj.getPublicBenefitsCharge());
							tv_public_charge.setText(billingobj.getPublicBenefitsHeaderName());
							tv_cec_surcharge.setText(billingobj.getCECEnergyHeaderName());
							tv_sewer_bill.setText(billingobj.getSewerBillHeaderName());
							tv_sewer_bill_detail.setText(currentCurrency + billingobj.getSewerBillValue());
							tv_sewer_bill_heading.setText(billingobj.getSewerBillHeading());
							// An empty value hides its whole row instead of showing a bare
							// currency sign.
							if(billingobj.getCECEnergySurcharge().equalsIgnoreCase("")){
								ll_cec_sucharge.setVisibility(View.GONE);
							}
							if(billingobj.getPublicBenefitsCharge().equalsIgnoreCase("")){
								ll_public_charge.setVisibility(View.GONE);
							}
							if(billingobj.getSewerBillHeaderName().equalsIgnoreCase("")){
								ll_sewer_bill_heading.setVisibility(View.GONE);
							}
							if(billingobj.getSewerBillValue().equalsIgnoreCase("")){
								ll_sewer_bill.setVisibility(View.GONE);
							}
						}
					}
				} catch (Resources.NotFoundException e)
				{
					e.printStackTrace();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			try {
				// PAYMENTCONFIG 1 shows the postpaid layout with PDF, query and the All tab. Any
				// other value shows the remaining-balance layout, shows the last recharge amount
				// and opens the first utility tab allowed: E first, then W, then gas if that
				// feature is on.
				if (globalvariables.PAYMENTCONFIG == 1) {
					ll_pdf_view.setVisibility(View.VISIBLE);
					ll_requestquery.setVisibility(View.VISIBLE);
					li_all_tab.setVisibility(View.VISIBLE);
					ll_last_recharge.setVisibility(View.GONE);
					tv_total_amount.setVisibility(View.VISIBLE);
					tv_due_text.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_PaymentDue), languageCode));
					bt_paybill.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_PayNow), languageCode));
				} else {
					ll_pdf_view.setVisibility(View.GONE);
					ll_requestquery.setVisibility(View.GONE);
					tv_total_amount.setVisibility(View.GONE);
					cv_utility_info.setVisibility(View.GONE);
					ll_last_recharge.setVisibility(View.GONE);
					tv_due_text.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_RemainingBal), languageCode));
					tv_due_days.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getBillAmountThisPeriod());
					bt_paybill.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_PayNow), languageCode));
					tv_billingperiod_detail.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getLastRechargeAmount());

					String mMeterType = sharedpref.loadPreferences(Constant.meterType);
					boolean mPowerStatus = DBNew.getFeatureShowStatus("Power");
					boolean mWaterStatus = DBNew.getFeatureShowStatus("Water");

					// computeMeterType turns the stored meter type and the Power and Water feature
					// flags into a list of codes. Only "E" and "W" are tested against it here.
					List<String> meterType = globalvariables.computeMeterType(mMeterType, mPowerStatus, mWaterStatus);
					if (meterType.contains("E")) {
						powerclick();
					} else if (meterType.contains("W")) {
						li_water_tab.callOnClick();
					} else {
						boolean gasStatus = DBNew.getFeatureShowStatus("Gas");
						if (gasStatus) {
							li_gas_tab.callOnClick();
						}

					}

				}
			}catch(Exception e){
				e.printStackTrace();
			}




		} catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			// The disclaimer heading is wrapped in a red font tag and the text follows it.
			// Html.fromHtml renders both into one styled string.
			tv_utility_disclaimer.setText(Html.fromHtml("<font color='#ff0000'>"
					+ DBNew.getLabelText(
							getString(R.string.Billing_Utility_Disclaimer_heading),
							languageCode)
					+ "</font> "
					+ DBNew.getLabelText(
							getString(R.string.Billing_Utility_Disclaimer_text),
							languageCode)));
			tv_modulename.setText(DBNew.getLabelText(
					getString(R.string.Billing_Utility_Billing), languageCode));
			tv_editmode.setVisibility(View.GONE);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Rate popup data is fetched in the background each time the view is created while
			// online. Offline, a network alert shows and the static rate lists keep their previous
			// contents.
			if (globalvariables.haveNetworkConnection(getActivity()))
			{
				loadratepopupdatatask obj = new loadratepopupdatatask();
				obj.applicationContext = getActivity();
				obj.execute();
			} else
			{
				globalvariables.Networkalertmessage(getActivity());
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			li_all_tab.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					try
					{
						tabClicked="all";

						if (!(Billing_Selection_Screen_Fragment.billingdatarray.isEmpty()) && !TOTAL_PAYABLE .equalsIgnoreCase("")&& !TOTAL_PAYABLE.startsWith("-")&& !TOTAL_PAYABLE.contains("CR")){
							tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
									+ TOTAL_PAYABLE);
						}
						else{
							tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
									+ TOTAL_PAYABLE);
						}
						// The All tab shows the summary, info and PDF sections and hides the
						// per-utility charge list.
						cv_power_list.setVisibility(View.GONE);
						cv_total_value.setVisibility(View.VISIBLE);
						cv_utility_info.setVisibility(View.VISIBLE);
						ll_pdf_view.setVisibility(View.VISIBLE);
						cv_btn_pay_bill.setVisibility(View.VISIBLE);
						dynamicTabs(li_all_tab);
						tv_all_tab.setTextColor(getResources().getColor(
								R.color.usagebutton_selected_textcolor));
					} catch (Resources.NotFoundException e)
					{
						e.printStackTrace();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		li_gas_tab.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					tabClicked="gas";
					cv_power_list.setVisibility(View.VISIBLE);
					cv_total_value.setVisibility(View.VISIBLE);
					cv_btn_pay_bill.setVisibility(View.VISIBLE);
					cv_utility_info.setVisibility(View.GONE);
					ll_pdf_view.setVisibility(View.GONE);
					dynamicTabs(li_gas_tab);
				} catch (Exception e1)
				{
					e1.printStackTrace();
				}
				try
				{
					// An empty gas list still gets an adapter with zero rows. The alert still
					// appears and the list card is hidden.
					gaschargesadapter = new DynamicChargesAdapter(getActivity(),GaschargesList);
					if (GaschargesList.size() == 0)
					{
						globalvariables
								.showAlert(getActivity(), "Error",
										"Data not Available", 1,
										DBNew.getLabelText(getString(R.string.Common_OK), languageCode),
										"");
						cv_power_list.setVisibility(View.GONE);
					}
					if (gaschargesadapter != null)
					{
						lv_powerbill.setAdapter(gaschargesadapter);
						GlobalAccess.setListViewHeightBasedOnChildren(lv_powerbill);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

		li_power_tab.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				powerclick();

			}
		});

		li_water_tab.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				try
				{
					if (!(Billing_Selection_Screen_Fragment.billingdatarray.isEmpty()) && !TOTAL_PAYABLE .equalsIgnoreCase("")&& !TOTAL_PAYABLE.startsWith("-")&& !TOTAL_PAYABLE.contains("CR")){
						tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
								+ TOTAL_PAYABLE);
					}
					else{
						tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
								+ TOTAL_PAYABLE);
					}
					tabClicked="water";
					cv_power_list.setVisibility(View.VISIBLE);
					cv_btn_pay_bill.setVisibility(View.VISIBLE);
					cv_utility_info.setVisibility(View.GONE);
					cv_total_value.setVisibility(View.VISIBLE);
					ll_pdf_view.setVisibility(View.GONE);
					scroll_view_billing.invalidate();

				} catch (Exception e1)
				{
					e1.printStackTrace();
				}
				try
				{
					dynamicTabs(li_water_tab);

				} catch (Exception e1)
				{
					e1.printStackTrace();
				}
				try
				{

					wateradapter = new DynamicChargesAdapter(getActivity(),
							WaterdataList);
					// For water, as for power, an empty list also resets the shown total to $0.00
					// and clears the due text. The gas and solid-waste tabs leave those untouched.
					if (WaterdataList.size() == 0)
					{
						globalvariables.showAlert(
								getActivity(),
								"Error",
								"Data not Available",
								1,
								DBNew.getLabelText(getString(R.string.Common_OK), languageCode),
								"");

						cv_power_list.setVisibility(View.GONE);
						tv_total_amount.setText(currentCurrency + "0.00");
						tv_due_days.setText("");
					}

					if (wateradapter != null)
					{
						lv_powerbill.setAdapter(wateradapter);
						GlobalAccess
								.setListViewHeightBasedOnChildren(lv_powerbill);

					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

		li_solid_waste_tab.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				try
				{
					if (!(Billing_Selection_Screen_Fragment.billingdatarray.isEmpty()) && !TOTAL_PAYABLE .equalsIgnoreCase("")&& !TOTAL_PAYABLE.startsWith("-")&& !TOTAL_PAYABLE.contains("CR")){
						tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
								+ TOTAL_PAYABLE);
					}
					else{
						tv_total_amount.setText(Billing_UtilityBillFragment.currentCurrency
								+ TOTAL_PAYABLE);
					}

					tabClicked="solid waste";
					cv_power_list.setVisibility(View.VISIBLE);
					cv_btn_pay_bill.setVisibility(View.VISIBLE);
					cv_utility_info.setVisibility(View.GONE);
					cv_total_value.setVisibility(View.VISIBLE);
					ll_pdf_view.setVisibility(View.GONE);
					dynamicTabs(li_solid_waste_tab);
				} catch (Exception e1)
				{
					e1.printStackTrace();
				}
				try
				{
					// solidWasteFee, solidWasteTax and recycleCharges come from rows already drawn by
					// DynamicChargesAdapter. A value that is not a number throws
					// NumberFormatException, and the catch at the end of this handler then skips the
					// adapter setup below.
					if (OtherchargesList.size() != 0)
					{
						Double solidWasteFeeAmount, solidWasteTaxAmount, recycleChargesAmount;
						solidWasteFeeAmount = Double.parseDouble(solidWasteFee);
						solidWasteTaxAmount = Double.parseDouble(solidWasteTax);
						recycleChargesAmount = Double.parseDouble(recycleCharges);
						Double d = solidWasteFeeAmount + solidWasteTaxAmount + recycleChargesAmount;
					}

					otherchargesadapter = new DynamicChargesAdapter(getActivity(),OtherchargesList);
					if (OtherchargesList.size() == 0)
					{

						globalvariables.showAlert(getActivity(), "Error",
								"Data not Available", 1,
								DBNew.getLabelText(getString(R.string.Common_OK), languageCode),
								"");
						cv_power_list.setVisibility(View.GONE);
					}

					if (otherchargesadapter != null)
					{
						lv_powerbill.setAdapter(otherchargesadapter);
						// For languages other than EN, the list height is computed inline instead
						// of through GlobalAccess. The first row gets explicit layout params with
						// a height of 30 before it is measured.
						if (!languageCode.equalsIgnoreCase("EN"))
						{
							ListAdapter listAdapter = (ListAdapter) lv_powerbill.getAdapter();
							// Returning here leaves the rest of the click handler, including the
							// invalidate below, unrun.
							if (listAdapter == null)
							{
								// pre-condition
								return;
							}

							int totalHeight = 0;
							int desiredWidth = View.MeasureSpec.makeMeasureSpec(
									lv_powerbill.getWidth(),
									View.MeasureSpec.UNSPECIFIED);
							for (int i = 0; i < listAdapter.getCount(); i++)
							{
								View listItem = listAdapter.getView(i, null,
										lv_powerbill);
								if (i == 0)
									listItem.setLayoutParams(new ViewGroup.LayoutParams(
											desiredWidth,
											30));
								listItem.measure(desiredWidth,
										View.MeasureSpec.UNSPECIFIED);
								totalHeight = totalHeight
										+ listItem.getMeasuredHeight();
								totalHeight = totalHeight
										+ listItem.getMeasuredHeight();
							}

							ViewGroup.LayoutParams params = lv_powerbill
									.getLayoutParams();
							// Height is the summed row heights plus one divider between each pair
							// of rows. Example: 4 rows with a 2 pixel divider add 2 * 3 = 6
							// pixels.
							params.height = totalHeight
									+ (lv_powerbill.getDividerHeight() * (listAdapter
											.getCount() - 1));
							lv_powerbill.setLayoutParams(params);
						} else
						{
							GlobalAccess
									.setListViewHeightBasedOnChildren(lv_powerbill);
						}
						lv_powerbill.invalidate();
					}
				} catch (NumberFormatException e)
				{
					e.printStackTrace();
				}

			}
		});

		try
		{
			Date dateobj = new Date();
			// This local shadows the duedate field, which the PAYMENTCONFIG 1 details block sets
			// later from the same getter.
			String duedate = Billing_Selection_Screen_Fragment.billingdatarray
					.get(0).getBillDueDate();
			// The due date is split by hand around the first and last slash as month/day/year.
			// Example: month 3 and day 15 are rebuilt as "15 3 year" to match the dd MM yyyy
			// parser, so the due date must use that slash order.
			int month1 = Integer.parseInt(duedate.substring(0,
					duedate.indexOf('/')));
			int date1 = Integer.parseInt(duedate.substring(
					duedate.indexOf('/') + 1, duedate.lastIndexOf('/')));
			int year1 = Integer.parseInt(duedate.substring(
					duedate.lastIndexOf('/') + 1, duedate.length()));
			SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
			String datedisplay = "";
			try
			{
				Date dateobj1 = sdf.parse(date1 + " " + month1 + " " + year1);
				// The "MMMM" format uses the device locale, and setMonth matches English
				// abbreviations. A month name in another language passes through setMonth
				// unchanged.
				datedisplay = setMonth(new SimpleDateFormat("MMMM").format(dateobj1))+" "+
				 date1+", "+year1;
				System.out.println("date " + dateobj1);
				System.out.println("datetodisplay " + datedisplay);
			} catch (ParseException e)
			{
				e.printStackTrace();
			}
			// If parsing failed, datedisplay is still "" and the due text is cleared. A prepaid
			// account keeps its remaining balance there instead.
			if (globalvariables.PAYMENTCONFIG == 1)
				tv_due_days.setText(datedisplay);
		} catch (NumberFormatException e)
		{
			e.printStackTrace();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Sends a payment extension request for the default account with
		// globalvariables.BILLINGID, which the PAYMENTCONFIG 1 details block below copies from the
		// bill. Offline, it only shows the network alert.
		tv_requestquery.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					if (globalvariables.haveNetworkConnection(getActivity()))
					{
						setpaymentextension obj = new setpaymentextension();
						obj.applicationContext = getActivity();
						obj.execute(sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER),
										globalvariables.BILLINGID,
										sharedpref.loadPreferences("sessioncode"));
					} else
					{
						globalvariables.Networkalertmessage(getActivity());
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		bt_paybill.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// Goes straight to the host activity. PayBillDialog and dialogPrePayment are
				// separate routes that first store amounts in globalvariables.
				mCallback.onPaybill_Utility_Button_selected();
			}
		});


		rel_pdfview.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				System.out.println("Inside PDF Layout");
				try
				{
					// Opens the ExternalPaymentLink preference with an ACTION_VIEW intent. If no
					// activity handles the URI, the exception is caught and nothing opens.
					String value = sharedpref.loadPreferences("ExternalPaymentLink");
					try
					{
						String url = value;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					} catch (Exception e)
					{
						e.printStackTrace();
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});


		try
		{
			// Only PAYMENTCONFIG 1 fills the postpaid detail rows. With no billing entries, pay is
			// disabled and a service-unavailable alert shows instead.
			if (globalvariables.PAYMENTCONFIG == 1)
			{
				if (Billing_Selection_Screen_Fragment.billingdatarray.size() > 0 && !Billing_Selection_Screen_Fragment.billingdatarray.toString().equalsIgnoreCase("null"))
				{
					for (int i = 0; i < Billing_Selection_Screen_Fragment.billingdatarray.size(); i++)
					{
						Billing_dataset obj = Billing_Selection_Screen_Fragment.billingdatarray.get(i);
						String valueC = obj.getBillAmountThisPeriod();
						// A null, empty or negative current amount shows as $0.00.
						if (valueC != null && !valueC.equalsIgnoreCase("") && !valueC.startsWith("-"))
							tv_current_charges_detail.setText(currentCurrency+ valueC);
						else
							tv_current_charges_detail.setText(currentCurrency + "0.00");
						tv_billing_period_detail.setText(obj.getBillingPeriod());
						String valueP = obj.getPerviousBalanceAmount();
						// Previous balance: empty or CR values are shown raw in pink. A parsed
						// value of zero or less shows $0.00 in green, and a positive value shows
						// as given in pink.
						if (!(valueP.equalsIgnoreCase("")) && !(valueP.contains("CR")))
						{
							DecimalFormat df2Decimal = new DecimalFormat("#0.00");
							// A non-numeric value makes parseDouble throw NumberFormatException.
							// The outer catch then ends the loop and skips every remaining detail
							// row.
							if (Double.parseDouble(valueP) <= 0)
							{
								double dueamount = Double.parseDouble(valueP) * -1;
								String str = df2Decimal.format(dueamount);
								tv_unpaid_charges_detail.setText(currentCurrency + "0.00");
								tv_unpaid_charges_detail.setTextColor(getResources().getColor(R.color.green_lite));
							} else
							{
								tv_unpaid_charges_detail.setText(currentCurrency + valueP);
								tv_unpaid_charges_detail.setTextColor(getActivity().getResources().getColor(R.color.pink));
							}
						} else
						{
							tv_unpaid_charges_detail.setText(currentCurrency+ valueP);
							tv_unpaid_charges_detail.setTextColor(getActivity().getResources().getColor(R.color.pink));
						}
						// Today is built as month/day/year and parsed with the same MM/dd/yyyy
						// pattern as the due date, so the two Date values compare at day
						// precision.
						Calendar cal = Calendar.getInstance();
						int day = cal.get(Calendar.DATE);
						int year = cal.get(Calendar.YEAR);
						int month = cal.get(Calendar.MONTH) + 1;
						String datefromserver = Integer.toString(month) + "/"+ Integer.toString(day) + "/"+ Integer.toString(year);
						String datefromdb = obj.getBillDueDate();
						duedate = datefromdb;
						SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy");
						Date dObj1 = null;
						Date dObj2 = null;
						try
						{
							dObj1 = dateFormat1.parse(datefromdb);
							dObj2 = dateFormat1.parse(datefromserver);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						try
						{
							// If either parse failed, dObj1 or dObj2 is null. The resulting
							// NullPointerException is caught, and the due date keeps the text set
							// earlier.
							if (dObj1.after(dObj2))
							{
								tv_tv_due_date_detail.setText(obj.getBillDueDate());
								tv_tv_due_date_detail.setTextColor(getResources().getColor(R.color.apptheme_secondary_color));

							} else
								tv_tv_due_date_detail.setText(obj.getBillDueDate());
						} catch (Resources.NotFoundException e)
						{
							e.printStackTrace();
						} catch (Exception e)
						{
							e.printStackTrace();
						}
						try{
							// An empty transaction count hides the payments row and its arrow. Any
							// other value, including "0", shows them.
							if (obj.getTotalTransations().equalsIgnoreCase("")) {
								tv_paymentscount.setText("0");
								iv_fullbill_arrow1.setVisibility(View.GONE);
								rel_payments.setVisibility(View.GONE);
							} else {
								tv_paymentscount.setText(obj.getTotalTransations());
								iv_fullbill_arrow1.setVisibility(View.VISIBLE);
								rel_payments.setVisibility(View.VISIBLE);
							}



						tv_amountpaid_detail.setText(currentCurrency+ obj.getCurrentBillPaid());
						// Total amount due: a negative number shows $0.00, while non-negative
						// numbers, empty values and CR values show as given.
						if ((!(obj.getTotal_Amount_Due().equalsIgnoreCase("")) ) && (!(obj.getTotal_Amount_Due().contains("CR"))))
						{
							billvalue = Double.parseDouble(obj.getTotal_Amount_Due());

							if (Double.parseDouble(obj.getTotal_Amount_Due()) < 0)
							{
								double dueamount = billvalue;
								tv_total_amount_due_detail.setText(currentCurrency + "0.00");
								tv_total_amount_due_detail.setTextColor(getResources().getColor(R.color.apptheme_secondary_color));
							} else
							{
								tv_total_amount_due_detail.setText(currentCurrency+ obj.getTotal_Amount_Due());
								tv_total_amount_due_detail.setTextColor(getActivity().getResources().getColor(R.color.apptheme_secondary_color));
							}
						} else
						{
							tv_total_amount_due_detail.setText(currentCurrency+ obj.getTotal_Amount_Due());
							tv_total_amount_due_detail.setTextColor(getActivity().getResources().getColor(R.color.apptheme_secondary_color));
						}

						// TotalPYou stays 0 for empty or CR totals. Those cases, like zero or
						// negative totals, swap the due text for the no-billing label and hide
						// tv_due_days.
						Double TotalPYou = 0d;
						if (TOTAL_PAYABLE != null && !TOTAL_PAYABLE.equalsIgnoreCase("") && !TOTAL_PAYABLE.contains("CR"))
							TotalPYou = Double.parseDouble(TOTAL_PAYABLE);

						if (TotalPYou > 0)
							tv_total_amount.setText(currentCurrency+ TOTAL_PAYABLE);
						else
						{
							tv_total_amount.setText(currentCurrency+ TOTAL_PAYABLE);
							String value0 = DBNew.getLabelText(getString(R.string.Billing_NoBillingText), languageCode);
							tv_due_text.setText(""+ value0);
							tv_due_days.setVisibility(View.GONE);
						}
						}catch(NumberFormatException e){
							e.printStackTrace();
						}catch(Resources.NotFoundException e){
							e.printStackTrace();
						}
						try{
						tv_late_penalty_charges_detail.setText(currentCurrency+ obj.getOverPayment());

						tv_amount_paid_detail.setText(currentCurrency+ obj.getCurrentBillPaid());
						tv_actno_detail.setText(accountnumber);
						}catch(Exception e){
							e.printStackTrace();
						}
						try{
						// Balance due: empty or CR totals show raw, negative totals show $0.00,
						// and other totals show as given.
						if (TOTAL_PAYABLE.equalsIgnoreCase("")|| TOTAL_PAYABLE .contains("CR"))
						{
							tv_total_balence_due_detail.setText(currentCurrency+ TOTAL_PAYABLE);
						} else
						{
							if (Double.parseDouble(TOTAL_PAYABLE) < 0)
							{

								tv_total_balence_due_detail.setText(currentCurrency + "0.00");
								tv_total_balence_due_detail.setTextColor(getResources().getColor(R.color.apptheme_secondary_color));
							} else
							{
								tv_total_balence_due_detail
										.setText(currentCurrency+ TOTAL_PAYABLE);
							}
						}
						}catch(NumberFormatException e){
							e.printStackTrace();
						}catch(Resources.NotFoundException e){
							e.printStackTrace();
						}
						try
						{
							// Copies the bill and payment type ids into globalvariables. The
							// request-query handler reads BILLINGID from there.
							globalvariables.BILLINGID = obj.getBillingId();
							globalvariables.DEFAULT_PAYMENT_ID = obj.getPaymentTypeid();
							System.out.println("payments count details"+ obj.getTotalTransations());
						} catch (Exception e)
						{
							e.printStackTrace();
						}

						try{
							rel_payments.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									try
									{

										// Payment history opens only when the first entry's
										// transaction count is neither "0" nor empty, and it
										// always passes row 0.
										if (!Billing_Selection_Screen_Fragment.billingdatarray.get(0).getTotalTransations().equalsIgnoreCase("0")&&
												!Billing_Selection_Screen_Fragment.billingdatarray.get(0).getTotalTransations().equalsIgnoreCase("")) {
											mCallback.onPaybill_Payment_credit_selected(0);
										}
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							});
						}catch(NumberFormatException e){
							e.printStackTrace();
						}catch(Resources.NotFoundException e){
							e.printStackTrace();
						}
					}

				}
				else
				{
					// With no entries, Pay is disabled.
					bt_paybill.setEnabled(false);
					globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
							DBNew.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode), 1,
							DBNew.getLabelText(getString(R.string.Common_OK), languageCode), "");
				}
			}

		} catch (NumberFormatException e)
		{
			e.printStackTrace();
		} catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
		}

		globalvariables.findAlltexts((ViewGroup) rootview);
		return rootview;
	}

	/**
	 * Counts the modules that get tabs and sets tab visibility, weight and end shapes. It must run
	 * after the tab views are bound. modulecount resets on each call, but the show flags are only
	 * ever set true, so a later call keeps modules counted by an earlier one.
	 */
	public void setHideShow()
	{
		try
		{
			modulecount = 1;
			// PAYMENTCONFIG 0 removes the All tab from the count. Example: a prepaid account with
			// only power ends with modulecount 1.
			if (globalvariables.PAYMENTCONFIG == 0)
			{
				modulecount--;
			}

			if (DBNew.getFeatureShowStatus("Billing.PayBill"))
			{
				cv_btn_pay_bill.setVisibility(View.VISIBLE);
			} else
			{
				cv_btn_pay_bill.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("Billing.ViewBill"))
			{
				rel_pdfview.setVisibility(View.VISIBLE);
			} else
			{
				rel_pdfview.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("Billing.PaymentExtension"))
			{
				cv_requestquery.setVisibility(View.VISIBLE);
			} else
			{
				cv_requestquery.setVisibility(View.GONE);
			}
			{
				List<String> mMeterTypeList = new ArrayList<>();
				String mMeterType = sharedpref.loadPreferences(Constant.meterType);

				// An empty stored meter type falls back to water only.
				if (!mMeterType.equalsIgnoreCase("")) {
					boolean mPowerStatus = DBNew.getFeatureShowStatus("Power");
					boolean mWaterStatus = DBNew.getFeatureShowStatus("Water");
					mMeterTypeList = globalvariables.computeMeterType(mMeterType, mPowerStatus, mWaterStatus);

				}else{
					mMeterTypeList.add("W");
					}

				// get(0) throws if billingdatarray is empty. The catch below then leaves
				// modulecount at its base value with no module counted.
				ArrayList<Billing_detail_dataset> otherchargeList = Billing_Selection_Screen_Fragment.billingdatarray.get(0).getOtherchargeList();
				if (otherchargeList != null && otherchargeList.size() > 0 && solidwastefee  && solidwasterecycle&& solidwastetax)
				{
					showsolid = true;
					modulecount++;
				}

				// Power needs "E" in the meter list and water needs "W". Gas depends on the Gas
				// feature alone, and solid waste on a non-empty other-charges list in the first
				// entry.
				if (mMeterTypeList.contains("E") && powermeter && powercurrent && powerprior && powerusage && powertotal)
				{
					showpower = true;
					modulecount++;
				}

				if (mMeterTypeList.contains("W") && waterusage && watercharges)
				{
					showwater = true;
					modulecount++;
				}

				if (DBNew.getFeatureShowStatus("Gas") && gasusage && gascharges)
				{
					showgas = true;
					modulecount++;
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// modulecount 0 hides the whole main layout. 1 leaves only the All tab, which is also
			// hidden when PAYMENTCONFIG is 0. 2 to 5 split the bar into equal weights.
			if (modulecount == 0)
			{
				rl_main.setVisibility(View.GONE);
			} else if (modulecount == 1)
			{
				tabbarlayout.setWeightSum(1f);
				((LinearLayout.LayoutParams) li_all_tab.getLayoutParams()).weight = 1f;
				li_all_tab.refreshDrawableState();
				// As the only tab, All takes the whole weight and the fully rounded shape.
				li_all_tab.setBackgroundResource(R.drawable.roundfilledshape);
				if (globalvariables.PAYMENTCONFIG == 0)
				{
					li_all_tab.setVisibility(View.GONE);
				}
				li_power_tab.setVisibility(View.GONE);
				li_water_tab.setVisibility(View.GONE);
				li_gas_tab.setVisibility(View.GONE);
				li_solid_waste_tab.setVisibility(View.GONE);
			} else if (modulecount == 2)
			{
				tabbarlayout.setWeightSum(1f);
				((LinearLayout.LayoutParams) li_all_tab.getLayoutParams()).weight = 0.5f;
				li_all_tab.refreshDrawableState();
				if (globalvariables.PAYMENTCONFIG == 0)
				{
					li_all_tab.setVisibility(View.GONE);
				}

				// In the two-tab layout, the one qualifying utility tab takes the other half and
				// the right-end shape.
				if (showpower)
				{
					((LinearLayout.LayoutParams) li_power_tab.getLayoutParams()).weight = 0.5f;
					li_power_tab.refreshDrawableState();
					li_power_tab.setBackgroundResource(R.drawable.rightblankshape);
				} else
				{
					li_power_tab.setVisibility(View.GONE);
				}

				if (showwater)
				{
					li_water_tab.setVisibility(View.VISIBLE);
					((LinearLayout.LayoutParams) li_water_tab.getLayoutParams()).weight = 0.5f;
					li_water_tab.refreshDrawableState();
					li_water_tab.setBackgroundResource(R.drawable.rightblankshape);
				} else
				{
					li_water_tab.setVisibility(View.GONE);
				}
				if (showgas)
				{
					((LinearLayout.LayoutParams) li_gas_tab.getLayoutParams()).weight = 0.5f;
					li_gas_tab.refreshDrawableState();
					li_gas_tab.setBackgroundResource(R.drawable.rightblankshape);
				} else
				{
					li_gas_tab.setVisibility(View.GONE);
				}

				if (showsolid)
				{
					((LinearLayout.LayoutParams) li_solid_waste_tab
							.getLayoutParams()).weight = 0.5f;
					li_solid_waste_tab.refreshDrawableState();
					li_solid_waste_tab
							.setBackgroundResource(R.drawable.rightblankshape);
				} else
				{
					li_solid_waste_tab.setVisibility(View.GONE);
				}
			} else if (modulecount == 3)
			{

				// Three tabs take weight 0.3 each against a weight sum of 0.9, so each fills a
				// third.
				tabbarlayout.setWeightSum(0.9f);
				((LinearLayout.LayoutParams) li_all_tab.getLayoutParams()).weight = 0.3f;
				li_all_tab.refreshDrawableState();
				if (globalvariables.PAYMENTCONFIG == 0)
				{
					li_all_tab.setVisibility(View.GONE);
				}

				// count tracks the position of the last visible tab: 2 after All and power, or 1
				// when power is hidden. Example: with All, water and gas, water becomes 2 and gets
				// the middle shape, and gas becomes 3 and gets the right-end shape.
				int count = 2;
				if (showpower)
				{
					((LinearLayout.LayoutParams) li_power_tab.getLayoutParams()).weight = 0.3f;
					li_power_tab.refreshDrawableState();
					li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				} else
				{
					li_power_tab.setVisibility(View.GONE);
					count = 1;
				}

				if (showwater)
				{
					count++;
					li_water_tab.setVisibility(View.VISIBLE);
					((LinearLayout.LayoutParams) li_water_tab.getLayoutParams()).weight = 0.3f;
					li_water_tab.refreshDrawableState();
					if (count == 3)
					{
						li_water_tab.setBackgroundResource(R.drawable.rightblankshape);
					} else
					{
						li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
					}
				} else
				{
					li_water_tab.setVisibility(View.GONE);
				}

				if (showgas)
				{
					count++;
					((LinearLayout.LayoutParams) li_gas_tab.getLayoutParams()).weight = 0.3f;
					li_gas_tab.refreshDrawableState();
					if (count == 3)
					{
						li_gas_tab.setBackgroundResource(R.drawable.rightblankshape);
					} else
					{
						li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
					}
				} else
				{
					li_gas_tab.setVisibility(View.GONE);
				}

				if (showsolid)
				{
					((LinearLayout.LayoutParams) li_solid_waste_tab
							.getLayoutParams()).weight = 0.3f;
					li_solid_waste_tab.refreshDrawableState();
					if ((count + 1) == 3)
					{
						li_solid_waste_tab
								.setBackgroundResource(R.drawable.rightblankshape);
					}
				} else
				{
					li_solid_waste_tab.setVisibility(View.GONE);
				}
			} else if (modulecount == 4)
			{
				tabbarlayout.setWeightSum(1f);
				((LinearLayout.LayoutParams) li_all_tab.getLayoutParams()).weight = 0.25f;
				li_all_tab.refreshDrawableState();
				if (globalvariables.PAYMENTCONFIG == 0)
				{
					li_all_tab.setVisibility(View.GONE);
				}

				// Same position counting as the three-tab layout. Solid waste, the fourth tab,
				// always takes the right-end shape when shown.
				int count = 2;
				if (showpower)
				{
					((LinearLayout.LayoutParams) li_power_tab.getLayoutParams()).weight = 0.25f;
					li_power_tab.refreshDrawableState();
					li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				} else
				{
					li_power_tab.setVisibility(View.GONE);
					count = 1;
				}

				if (showwater)
				{
					count++;
					li_water_tab.setVisibility(View.VISIBLE);
					((LinearLayout.LayoutParams) li_water_tab.getLayoutParams()).weight = 0.25f;
					li_water_tab.refreshDrawableState();
					li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
				} else
				{
					li_water_tab.setVisibility(View.GONE);
				}

				if (showgas)
				{
					((LinearLayout.LayoutParams) li_gas_tab.getLayoutParams()).weight = 0.25f;
					li_gas_tab.refreshDrawableState();
					if ((count + 1) == 4)
					{
						li_gas_tab.setBackgroundResource(R.drawable.rightblankshape);
					} else
					{
						li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
					}
				} else
				{
					li_gas_tab.setVisibility(View.GONE);
				}

				if (showsolid)
				{
					((LinearLayout.LayoutParams) li_solid_waste_tab
							.getLayoutParams()).weight = 0.25f;
					li_solid_waste_tab.refreshDrawableState();
					li_solid_waste_tab
							.setBackgroundResource(R.drawable.rightblankshape);
				} else
				{
					li_solid_waste_tab.setVisibility(View.GONE);
				}
			} else if (modulecount == 5)
			{
				// With five tabs, each takes 0.2 and keeps its current background and visibility.
				tabbarlayout.setWeightSum(1f);
				((LinearLayout.LayoutParams) li_all_tab.getLayoutParams()).weight = 0.2f;
				li_all_tab.refreshDrawableState();
				if (globalvariables.PAYMENTCONFIG == 0)
				{
					li_all_tab.setVisibility(View.GONE);
				}

				((LinearLayout.LayoutParams) li_power_tab.getLayoutParams()).weight = 0.2f;
				li_power_tab.refreshDrawableState();
				((LinearLayout.LayoutParams) li_water_tab.getLayoutParams()).weight = 0.2f;
				li_water_tab.refreshDrawableState();
				((LinearLayout.LayoutParams) li_gas_tab.getLayoutParams()).weight = 0.2f;
				li_gas_tab.refreshDrawableState();
				((LinearLayout.LayoutParams) li_solid_waste_tab.getLayoutParams()).weight = 0.2f;
				li_solid_waste_tab.refreshDrawableState();

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Highlights the tab whose view is passed, compared by reference. The chosen tab gets a filled
	 * shape and white text, and the others get blank shapes and the primary color. All keeps the
	 * left-end shape and solid waste the right-end shape in every branch; a view matching no tab
	 * changes nothing.
	 */
	public void dynamicTabs(View tabsView)
	{
		if (tabsView == li_all_tab)
		{
			try
			{
				li_all_tab.setBackgroundResource(R.drawable.leftfilledshape);
				li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_solid_waste_tab
						.setBackgroundResource(R.drawable.rightblankshape);
				tv_all_tab.setTextColor(Color.WHITE);
				tv_power_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_water_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_solid_waste_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_gas_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if (tabsView == li_solid_waste_tab)
		{
			try
			{

				li_all_tab.setBackgroundResource(R.drawable.leftblankshape);
				li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_solid_waste_tab
						.setBackgroundResource(R.drawable.rightfilledshape);
				tv_solid_waste_tab.setTextColor((Color.WHITE));
				tv_all_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_power_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_gas_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_water_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
			} catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
		}

		if (tabsView == li_power_tab)
		{
			try
			{
				li_all_tab.setBackgroundResource(R.drawable.leftblankshape);
				li_power_tab.setBackgroundResource(R.drawable.middlefilledshape);
				li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_solid_waste_tab
						.setBackgroundResource(R.drawable.rightblankshape);
				tv_power_tab.setTextColor((Color.WHITE));
				tv_all_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_water_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_solid_waste_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_gas_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
			} catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
		}

		if (tabsView == li_water_tab)
		{
			try
			{
				li_all_tab.setBackgroundResource(R.drawable.leftblankshape);
				li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_gas_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_water_tab.setBackgroundResource(R.drawable.middlefilledshape);
				li_solid_waste_tab
						.setBackgroundResource(R.drawable.rightblankshape);
				tv_water_tab.setTextColor((Color.WHITE));
				tv_all_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_power_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_solid_waste_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_gas_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
			} catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
		}

		if (tabsView == li_gas_tab)
		{
			try
			{
				li_all_tab.setBackgroundResource(R.drawable.leftblankshape);
				li_power_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_water_tab.setBackgroundResource(R.drawable.middleblankshape);
				li_gas_tab.setBackgroundResource(R.drawable.middlefilledshape);
				li_solid_waste_tab
						.setBackgroundResource(R.drawable.rightblankshape);
				tv_gas_tab.setTextColor((Color.WHITE));
				tv_all_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_power_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_solid_waste_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
				tv_water_tab.setTextColor(getResources().getColor(
						R.color.apptheme_primary_color));
			} catch (Resources.NotFoundException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * On a configuration change such as rotation, a showing pdfdialog is resized to the new
	 * display size and kept fullscreen.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		try
		{
			if (pdfdialog != null && pdfdialog.isShowing())
			{
				Display display = ((WindowManager) getActivity()
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				int width = 0;
				int height = 0;
				// Above FROYO the display's width and height getters are used. The Point branch
				// runs only on FROYO or older.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
				{
					width = display.getWidth(); // deprecated
					height = display.getHeight(); // deprecated
				} else
				{
					Point size = new Point();
					display.getSize(size);
					width = size.x;
					height = size.y;
				}
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(pdfdialog.getWindow().getAttributes());
				lp.width = width;
				lp.height = height;
				pdfdialog.getWindow().setAttributes(lp);
				pdfdialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows a split payment dialog with one amount field per utility, prefilled from the first
	 * billing entry. Next adds the four amounts into globalvariables and, if the sum is above
	 * zero, dismisses the dialog and calls the pay callback. Clear empties every field.
	 */
	public void PayBillDialog(View v)
	{
		LayoutInflater li = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View paypopup = li.inflate(R.layout.dialog_paydistinct_bill, null);
		try
		{
			tv_dialog_title = (TextView) paypopup
					.findViewById(R.id.tv_dialog_title);
			tv_power_payment = (TextView) paypopup
					.findViewById(R.id.tv_power_payment);
			tv_water_payment = (TextView) paypopup
					.findViewById(R.id.tv_water_payment);
			tv_gas_payment = (TextView) paypopup
					.findViewById(R.id.tv_gas_payment);
			tv_solidwaste_payment = (TextView) paypopup
					.findViewById(R.id.tv_solidwaste_payment);
			et_gas_payment = (EditText) paypopup
					.findViewById(R.id.et_gas_payment);
			et_solidwaste_payment = (EditText) paypopup
					.findViewById(R.id.et_solidwaste_payment);
			et_power_payment = (EditText) paypopup
					.findViewById(R.id.et_power_payment);
			et_water_payment = (EditText) paypopup
					.findViewById(R.id.et_water_payment);
			ll_power = (LinearLayout) paypopup.findViewById(R.id.ll_power);
			ll_water = (LinearLayout) paypopup.findViewById(R.id.ll_water);
			ll_gas = (LinearLayout) paypopup.findViewById(R.id.ll_gas);
			ll_solid = (LinearLayout) paypopup.findViewById(R.id.ll_solid);
			iv_cross = (ImageView) paypopup.findViewById(R.id.iv_cross);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			tv_dialog_title.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_PaymentDialogTitle), languageCode));
			tv_power_payment.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_PowerPayment), languageCode));
			tv_water_payment.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_WaterPayment), languageCode));
			tv_gas_payment.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_GasPayment), languageCode));
			tv_solidwaste_payment.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_SolidPayment), languageCode));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{

				String mMeterType = sharedpref.loadPreferences(Constant.meterType);
				boolean mPowerStatus = DBNew.getFeatureShowStatus("Power");
				boolean mWaterStatus = DBNew.getFeatureShowStatus("Water");

				List<String> meterType = globalvariables.computeMeterType(mMeterType, mPowerStatus, mWaterStatus);

			{
				// Solid-waste visibility follows the Billing.SolidWasteBill feature. The power,
				// water and gas rows are only switched to visible here; otherwise they keep their
				// layout default.
				if (DBNew.getFeatureShowStatus("Billing.SolidWasteBill")) {
					ll_solid.setVisibility(View.VISIBLE);
				}else{
					ll_solid.setVisibility(View.GONE);
				}
				if (meterType.contains("E")) {
					ll_power.setVisibility(View.VISIBLE);
				}
				if (meterType.contains("W")) {
					ll_water.setVisibility(View.VISIBLE);
				}
				if (DBNew.getFeatureShowStatus("Gas")) {
					ll_gas.setVisibility(View.VISIBLE);
				}

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{

			// Declared final so the button listeners below can dismiss it.
			final Dialog builder = new Dialog(getActivity());
			builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
			builder.setContentView(paypopup);
			if (Billing_Selection_Screen_Fragment.billingdatarray.size() > 0 && !Billing_Selection_Screen_Fragment.billingdatarray.toString().equalsIgnoreCase("null"))
			{
				// Each amount field gets a DecimalDigitsInputFilter(7, 2). The prefilled text is
				// set after the filter.
				et_gas_payment.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(7, 2) });
				et_gas_payment.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getBillGasAmountThisPeriod());
				et_solidwaste_payment.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(7, 2) });
				et_solidwaste_payment.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getOtherCharges());
				et_power_payment.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(7, 2) });
				et_power_payment.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getElectricCharges());
				et_water_payment.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(7, 2) });
				et_water_payment.setText(Billing_Selection_Screen_Fragment.billingdatarray.get(0).getWaterCharges());
			}


			bt_done = (Button) paypopup.findViewById(R.id.bt_done);
			bt_cancel = (Button) paypopup.findViewById(R.id.bt_cancel);
			// The cancel button is labelled Clear and empties the fields rather than closing the
			// dialog.
			bt_cancel.setText(DBNew.getLabelText(getString(R.string.Common_Clear), languageCode));
			bt_done.setText(DBNew.getLabelText(getString(R.string.Common_Next), languageCode));
			iv_cross.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						builder.dismiss();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			bt_done.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						// All four fields empty shows the enter-payment message. A non-numeric
						// field throws NumberFormatException, caught below, and the dialog stays
						// open.
						if (et_power_payment.getText().toString().equalsIgnoreCase("") && et_water_payment.getText().toString().equalsIgnoreCase("")
								&& et_gas_payment.getText().toString().equalsIgnoreCase("") && et_solidwaste_payment.getText().toString().equalsIgnoreCase(""))
						{
							globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
									DBNew.getLabelText(getString(R.string.Billing_EnterPayment),languageCode), 1,
									DBNew.getLabelText(getString(R.string.Common_OK), languageCode),"");

						} else
						{
							// passing value to global variable
							if (!et_power_payment.getText().toString().equalsIgnoreCase("")) {
								globalvariables.electric_bill = Float.parseFloat(et_power_payment.getText().toString().trim());
							} else {
								globalvariables.electric_bill = 0;
							}
							if (!et_water_payment.getText().toString().equalsIgnoreCase("")) {
								globalvariables.water_bill = Float.parseFloat(et_water_payment.getText().toString().trim());
							} else {
								globalvariables.water_bill = 0;
							}
							if (!et_gas_payment.getText().toString().equalsIgnoreCase("")) {
								globalvariables.gas_bill = Float.parseFloat(et_gas_payment.getText().toString().trim());
							} else {
								globalvariables.gas_bill = 0;
							}
							if (!et_solidwaste_payment.getText().toString().equalsIgnoreCase("")) {
								globalvariables.others_bill = Float.parseFloat(et_solidwaste_payment.getText().toString().trim());
							} else {
								globalvariables.others_bill = 0;
							}
							// Example: power 40.50 and water 20 with the other fields empty gives
							// 60.5, which passes the check and proceeds to payment.
							globalvariables.total_distinct_bill_entered = globalvariables.electric_bill
									+ globalvariables.water_bill
									+ globalvariables.gas_bill
									+ globalvariables.others_bill;
							if (globalvariables.total_distinct_bill_entered > 0)
							{
								builder.dismiss();
								mCallback.onPaybill_Utility_Button_selected();
							} else
							{
								globalvariables.showAlert(
										getActivity(),
										DBNew.getLabelText(
												getString(R.string.Common_Message),
												languageCode),
										DBNew.getLabelText(
												getString(R.string.Billing_EnterValidAmount),
												languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK), languageCode),"");
							}
						}

					} catch (NumberFormatException e)
					{
						e.printStackTrace();
					}
				}
			});

			bt_cancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						et_power_payment.setText("");
						et_water_payment.setText("");
						et_gas_payment.setText("");
						et_solidwaste_payment.setText("");

					} catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			});

			builder.show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Prepaid amount dialog. Save requires the terms checkbox, parses the amount into
	 * globalvariables.total_distinct_bill_entered, and proceeds only when the amount is above
	 * zero.
	 */
	public void dialogPrePayment(Context con) {
		try {
			final Dialog dialog = new Dialog(con);
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_pre_payment);
			final TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel_dialog);
			final EditText et_amount_payment = (EditText) dialog.findViewById(R.id.et_amount_payment);
			final CheckBox check_box_agree_tc = (CheckBox) dialog.findViewById(R.id.check_box_agree_tc);
			TextView tv_term_condition = (TextView) dialog.findViewById(R.id.tv_term_condition);
			final TextView tv_dialog_title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
			final TextView tv_power_payment = (TextView) dialog.findViewById(R.id.tv_power_payment);
			final Button btn_recharge_now = (Button) dialog.findViewById(R.id.bt_recharge_now);

			// This amount field uses a DecimalDigitsInputFilter(5, 2), narrower than the split
			// dialog's (7, 2).
			et_amount_payment.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(5, 2) });
			dialog.setCancelable(true);
			dialog.findViewById(R.id.button_payment_save);
			check_box_agree_tc.setText(DBNew.getLabelText(getString(R.string.Common_IAgree), languageCode));
			tv_term_condition.setText(DBNew.getLabelText(getString(R.string.Common_TermsCond), languageCode));
			btn_recharge_now.setText(DBNew.getLabelText(getString(R.string.Common_Save), languageCode));
			tv_dialog_title.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_EnterPmtDetail), languageCode));
			tv_power_payment.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_Amount), languageCode));
			et_amount_payment.setHint(DBNew.getLabelText(getString(R.string.Billing_Utility_EnterAmount), languageCode));
			tv_term_condition.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					actionFaqWebView();
				}
			});
			btn_cancel.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});
			btn_recharge_now.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String edit_text_amount = et_amount_payment.getText().toString();
					if (check_box_agree_tc.isChecked()) {
						// An empty amount sets the total to 0, which fails the check below and
						// shows the valid-amount alert.
						if (edit_text_amount.equalsIgnoreCase("")) {
							globalvariables.total_distinct_bill_entered = 0;

						} else {
							try {
								globalvariables.total_distinct_bill_entered = Float.parseFloat(edit_text_amount);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						if (globalvariables.total_distinct_bill_entered > 0) {
							try {
								globalvariables.total_distinct_bill_entered = Float.parseFloat(edit_text_amount);
							} catch (NumberFormatException e) {

								e.printStackTrace();
							}
							dialog.dismiss();
							mCallback.onPaybill_Utility_Button_selected();
						} else {

							globalvariables.showAlert(
									getActivity(),
									DBNew.getLabelText(
											getString(R.string.Common_Message),
											languageCode),
									DBNew.getLabelText(
											getString(R.string.Billing_EnterValidAmount),
											languageCode), 1, DBNew.getLabelText(
											getString(R.string.Common_OK),
											languageCode), "");
						}
					} else {
						// An unchecked box shows the terms message through Constant.showAlert and
						// leaves the dialog open.
						Constant.showAlert(
								getActivity(),
								DBNew.getLabelText(
										getString(R.string.Common_Message),
										languageCode),
								DBNew.getLabelText(
										"ML_LevelPlay_TrmsndCondition",
										languageCode), 1, DBNew.getLabelText(
										getString(R.string.Common_OK),
										languageCode), "");
					}

				}
			});
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Power tab action, used by the power tab listener and by the prepaid start-up path in
	 * onCreateView. It sets tabClicked, shows the charge list, highlights the tab and binds
	 * ElectricdataList. An empty list shows an alert, hides the list and resets the total to
	 * $0.00.
	 */
	void powerclick(){
		try
		{
			tabClicked="power";
			cv_power_list.setVisibility(View.VISIBLE);
			cv_btn_pay_bill.setVisibility(View.VISIBLE);
			cv_utility_info.setVisibility(View.GONE);
			cv_total_value.setVisibility(View.VISIBLE);
			ll_pdf_view.setVisibility(View.GONE);
			scroll_view_billing.invalidate();


		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		try
		{
			dynamicTabs(li_power_tab);
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		try
		{
			electricadapter = new DynamicChargesAdapter(getActivity(),ElectricdataList);
			if (ElectricdataList.size() == 0)
			{
				globalvariables.showAlert(getActivity(), "Error",
						"Data not Available", 1,
						DBNew.getLabelText(getString(R.string.Common_OK), languageCode),
						"");
				cv_power_list.setVisibility(View.GONE);
				tv_total_amount.setText(currentCurrency + "0.00");
				tv_due_days.setText("");
			}
			if (electricadapter != null)
			{
				lv_powerbill.setAdapter(electricadapter);
				GlobalAccess.setListViewHeightBasedOnChildren(lv_powerbill);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	/**
	 * Opens a fullscreen, cancelable dialog that renders Constant.TEARMS_AND_CONDITION_HTML
	 * through HtmlTextView with local images. The close text dismisses it.
	 */
	private void actionFaqWebView()
	{
		int width = 0;
		int height = 0;
		Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
			width = display.getWidth(); // deprecated
			height = display.getHeight(); // deprecated
		} else
		{
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			height = size.y;
		}
		final Dialog ratesdialog = new Dialog(getActivity());
		ratesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ratesdialog.setContentView(R.layout.html_layout);
		String url_efficiency = Constant.TEARMS_AND_CONDITION_HTML;
		Log.e("url_efficiency", "= " + url_efficiency);
		HtmlTextView htmltextview = (HtmlTextView) ratesdialog.findViewById(R.id.text_view_html);
		htmltextview.setHtmlFromString(url_efficiency,
				new HtmlTextView.LocalImageGetter());
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(ratesdialog.getWindow().getAttributes());
		lp.width = width;
		lp.height = height;
		ratesdialog.getWindow().setAttributes(lp);
		ratesdialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView close = (TextView) ratesdialog.findViewById(R.id.closebutton);
		close.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ratesdialog.dismiss();
			}
		});
		ratesdialog.setCancelable(true);
		ratesdialog.show();
	}
	/**
	 * Maps a month name to a localized label by substring, checked in order from Jan to Dec so the
	 * first match wins. A name that matches none, or a failed lookup, returns the input unchanged.
	 */
	public String setMonth(String txtmonth) {
		try{
		if(txtmonth.contains("Jan")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_1",languageCode);
		}else if(txtmonth.contains("Feb")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_2",languageCode);
		}else if(txtmonth.contains("Mar")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_3",languageCode);
		}else if(txtmonth.contains("Apr")){
			txtmonth = DBNew.getLabelText("ML_CompareSpending_ListItem_Apr",languageCode);
		}else if(txtmonth.contains("May")){
			txtmonth = DBNew.getLabelText("ML_Month_May",languageCode);
		}else if(txtmonth.contains("Jun")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_6",languageCode);
		}else if(txtmonth.contains("Jul")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_7",languageCode);
		}else if(txtmonth.contains("Aug")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_8",languageCode);
		}else if(txtmonth.contains("Sep")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_9",languageCode);
		}else if(txtmonth.contains("Oct")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_10",languageCode);
		}else if(txtmonth.contains("Nov")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_11",languageCode);
		}else if(txtmonth.contains("Dec")){
			txtmonth = DBNew.getLabelText("ML_SvngLdr_LstItem_12",languageCode);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return txtmonth;
	}

	/**
	 * Renders key/value charge rows for one list. getView also changes fragment state: total rows
	 * refresh tv_total_amount from TOTAL_PAYABLE, solid-waste rows store their values in the
	 * fragment's string fields, and the row icon opens a rate link chosen by tabClicked.
	 */
	public class DynamicChargesAdapter extends BaseAdapter
	{
		public static final String LOG_TAG = "BI::CA";
		private Context context;
		int arrayposition = 0;
		private ArrayList<Billing_detail_dataset> deviceList = new ArrayList<Billing_detail_dataset>();

		public DynamicChargesAdapter(Context context,
				ArrayList<Billing_detail_dataset> deviceList)
		{
			this.context = context;
			this.deviceList = deviceList;
		}

		@Override
		public int getCount()
		{
			// A null or empty list reports zero rows, so the ListView draws nothing instead of
			// failing.
			if (deviceList != null && deviceList.size() > 0)
			{
				return deviceList.size();
			} else
				return 0;
		}

		@Override
		public Billing_detail_dataset getItem(int position)
		{
			// Indexes the list directly, so only positions below getCount are valid.
			return deviceList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			DynamicChargesAdapter.ViewHolder holder;
			// Every row draw forces the soft keyboard to stay hidden on the host window.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Recycled rows reuse the ViewHolder stored in their tag, so each inflated row looks
			// up its child views only once.
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.listview_utilitybill_detail, null);
				holder = new ViewHolder();
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
				holder.iv_totalchargesicon = (TextView) convertView.findViewById(R.id.iv_totalchargesicon);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			try
			{
				// powerchargesdata is a fragment field, so during a layout pass it keeps changing
				// to the row being drawn.
				powerchargesdata = getItem(position);
				if (powerchargesdata != null)
				{
					holder.tv_title.setText("" + powerchargesdata.getKey().toString());
					// Rows are classified by comparing the key, ignoring case, with a fixed
					// English title or its localized label. The first matching branch wins.
					if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Power Charges")||
							powerchargesdata.getKey().toString().equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Billing_Utility_TotalPowerCharges), languageCode)))
					{
						// Total rows hide the rate icon, show the value with a dollar sign and
						// refresh the fragment's total from TOTAL_PAYABLE.
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						holder.iv_totalchargesicon.setVisibility(View.GONE);
						holder.iv_totalchargesicon.setContentDescription("Power Icon");
						tv_total_amount.setText(currentCurrency+ TOTAL_PAYABLE);
					}
					else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Water Charges")||
							powerchargesdata.getKey().toString().equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Billing_Utility_TotalWaterCharges), languageCode)))
					{
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						holder.iv_totalchargesicon.setVisibility(View.GONE);
						holder.iv_totalchargesicon.setContentDescription("Water Icon");
						tv_total_amount.setText(currentCurrency + TOTAL_PAYABLE);
					}
					else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Gas Charges") ||
							powerchargesdata.getKey().toString().equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Billing_Utility_TotalGasCharges), languageCode)))
					{
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						holder.iv_totalchargesicon.setVisibility(View.GONE);
						holder.iv_totalchargesicon.setContentDescription("Gas Icon");
						tv_total_amount.setText(currentCurrency+ TOTAL_PAYABLE);
					}
					else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Solid Resource Fee (Trash Fee)")
							|| powerchargesdata.getKey().toString().equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Billing_Utility_TotalSolidCharges), languageCode)))
					{
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						// Solid-waste rows copy their raw values into solidWasteFee, solidWasteTax and
						// recycleCharges on the fragment. The solid-waste tab click parses these, so
						// they hold whatever the last drawn rows supplied, and stay "0.0" until a
						// matching row has been drawn.
						solidWasteFee = powerchargesdata.getValue();
					} else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Solid Waste Tax"))
					{
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						solidWasteTax = powerchargesdata.getValue();
					} else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Recycle Charges"))
					{
						holder.tv_value.setText("$" + powerchargesdata.getValue().toString());
						recycleCharges = powerchargesdata.getValue();

					} else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Usage")||
                   powerchargesdata.getKey().toString().equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Billing_TotalUsage), languageCode)))
					{
						holder.tv_value.setText(powerchargesdata.getValue().toString());
						// Total Usage rows make the rate icon visible and show the value without a
						// currency sign.
						holder.iv_totalchargesicon.setVisibility(View.VISIBLE);
						holder.iv_totalchargesicon.setContentDescription("Water Icon");

					}
					else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Gas Usage"))
					{
						holder.tv_value.setText(powerchargesdata.getValue().toString());
					} else if (powerchargesdata.getKey().toString().equalsIgnoreCase("Total Usage This Period")){
						// kWh is appended with no space. Example: a value of 350 shows as 350kWh.
						holder.tv_value.setText(powerchargesdata.getValue().toString()+"kWh");
					}
					else
					{
						holder.tv_value.setText("" + powerchargesdata.getValue().toString());
					}
				}

				else
				{
					// A null item blanks both texts instead of throwing.
					holder.tv_title.setText("");
					holder.tv_value.setText("");
				}
				// Odd positions use the theme background and even positions white, giving
				// alternating row colors.
				if (position % 2 == 1)
				{
					convertView.setBackgroundColor(getResources().getColor(
							R.color.apptheme_background));
					convertView.setBackgroundColor(getResources().getColor(
							R.color.apptheme_background));
				} else
				{

					convertView.setBackgroundColor(getResources().getColor(
							R.color.white));
				}

				// A new listener is attached on every draw. It reads tabClicked at click time, so
				// the link follows whichever tab is active when the icon is tapped.
				holder.iv_totalchargesicon
						.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								try
								{
									if (tabClicked.equalsIgnoreCase("power"))
									{
										// The power link opens only when the
										// IsExternalPowerRateLink preference equals "true",
										// ignoring case. Tabs other than power and water do
										// nothing.
										if (sharedpref
												.loadPreferences(
														"IsExternalPowerRateLink")
												.equalsIgnoreCase("true"))
										{
											try
											{
												String url = sharedpref
														.loadPreferences("ExternalPowerRateLink");
												Intent i = new Intent(
														Intent.ACTION_VIEW);
												i.setData(Uri.parse(url));
												startActivity(i);
											} catch (Exception e)
											{
												e.printStackTrace();
											}
										}
									} else if (tabClicked.equalsIgnoreCase("water"))
									{
										if (sharedpref
												.loadPreferences(
														"IsExternalWaterRateLink")
												.equalsIgnoreCase("true"))
										{
											try
											{
												String url = sharedpref
														.loadPreferences("ExternalWaterRateLink");
												Intent i = new Intent(
														Intent.ACTION_VIEW);
												i.setData(Uri.parse(url));
												startActivity(i);
											} catch (Exception e)
											{
												e.printStackTrace();
											}
										}
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						});
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return convertView;
		}

		public class ViewHolder
		{
			public TextView tv_title, tv_value, iv_totalchargesicon;
		}
	}

	/**
	 * Calls the payment-extension data service for accountnumber behind its own progress dialog.
	 * doInBackground returns 1 whether or not the call succeeds.
	 */
	private class loadrequestpaymentextensiondatatask extends AsyncTask<Void, Void, Integer>
	{
		private ProgressDialog progressdialog;
		protected Context applicationContext;

		@Override
		protected void onPreExecute()
		{
			try
			{
				// Uses this task's own progressdialog field, which shadows the fragment's shared
				// one.
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			try
			{
				WebServicesPost.loadrequestpaymentextensiondatatask(accountnumber);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer integer)
		{
			super.onPostExecute(integer);
			try
			{
				progressdialog.cancel();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posts a payment extension request with account number, billing id and session code as params
	 * 0 to 2, then shows the server's Message in an alert.
	 */
	private class setpaymentextension extends AsyncTask<String, Void, String>
	{
		protected Context applicationContext;
		String result;

		@Override
		protected void onPreExecute()
		{
			// Reuses a showing fragment-level progress dialog instead of stacking a second one.
			if (progressdialog != null)
			{
				if (!progressdialog.isShowing())
				{
					progressdialog = ProgressDialog.show(applicationContext,
							null,
							DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
				}
			} else
			{
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
			}
		}

		@Override
		protected String doInBackground(String... params)
		{
			try
			{
				// A failed call leaves result null, so onPostExecute only dismisses the dialog.
				result = WebServicesPost.SetPaymentExtension(params[0], params[1],params[2]);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				progressdialog.dismiss();
				if (result != null)
				{
					// Expects a JSON array whose first object holds STATUS and Message. Both
					// STATUS branches show an alert with that message.
					JSONArray jArray = new JSONArray(result);
					String strSatus = jArray.optJSONObject(0).optString("STATUS");
					String strMessage = jArray.optJSONObject(0).optString("Message");
					if (strSatus.equalsIgnoreCase("1"))
					{
						 Constant.showAlert(getActivity(),
								 DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
								 strMessage,
								 1,
								 DBNew.getLabelText(getString(R.string.Common_OK),languageCode),
								 "");
					} else
					{
						 Constant.showAlert(getActivity(),
								 DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
								 strMessage,
								 1,
								 DBNew.getLabelText(getString(R.string.Common_OK),languageCode),
								 "");

					}
				}
			} catch (Exception e)
			{
			}

		}
	}

	/**
	 * Date picker whose range runs from one day after now to the start of the year four years
	 * ahead. The picked date is written to the fragment's transactiondate.
	 */
	@SuppressLint("ValidFragment")
	public class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener
	{
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			// Arms the flag that lets the next onDateSet record a date.
			datesetflag = true;

			DatePickerDialog dialog = new DatePickerDialog(
					getActivity(),
					DatePickerDialog.THEME_HOLO_LIGHT, this, year, month, day);

			DatePicker datePicker = dialog.getDatePicker();

			int maxYear = year + 4;

			try
			{
				// Month 0 is January in Calendar, so this bound is January 1 of maxYear, one
				// second past midnight.
				c.set(maxYear, 0, 1, 0, 0, 1);

				// 24 * 60 * 60 * 1000 is one day in milliseconds, and the product fits in an int.
				// Today itself therefore cannot be picked.
				datePicker.setMinDate(System.currentTimeMillis() + 24 * 60 * 60
						* 1000);
				datePicker.setMaxDate(c.getTimeInMillis());

			} catch (Exception ex)
			{
			}
			datePicker.setCalendarViewShown(false);
			return dialog;

		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day)
		{
			// Clearing the flag means only the first onDateSet after the dialog is built updates
			// transactiondate.
			if (datesetflag)
			{
				datesetflag = false;
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				@SuppressWarnings("unused")
				Date dObj1 = null;
				try
				{
					// The parse only validates the picked values. transactiondate is built from
					// the raw ints: month index 2 and day 5 give "3/5/" followed by the year.
					dObj1 = sdf.parse((month + 1) + "/" + day + "/" + year);
					transactiondate = "";
					transactiondate = Integer.toString(month + 1) + "/" + Integer.toString(day) + "/"
							+ Integer.toString(year);
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Downloadpdf download pdf in the background
	 */
	public class Downloadpdf extends AsyncTask<String, Void, Void>
	{
		/**
		 * Separate from the fragment's shared progressdialog. It is shown in onPreExecute and
		 * dismissed in onPostExecute.
		 */
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				progressDialog = ProgressDialog.show(getActivity(), null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(String... f_url)
		{

			try
			{
				// Downloads f_url[0] with a GET into download.pdf in the cache directory,
				// overwriting any earlier copy, 1024 bytes per read.
				URL url = new URL(f_url[0]);
				HttpURLConnection connection = (HttpURLConnection) url
						.openConnection();
				connection.setRequestMethod("GET");
				connection.setDoOutput(true);
				connection.connect();
				System.setProperty("http.keepAlive", "false");

				// download the file
				InputStream input = connection.getInputStream();

				// Output stream
				f = new File(getActivity().getCacheDir() + "/"+ "download.pdf");
				FileOutputStream output = new FileOutputStream(f);

				byte data[] = new byte[1024];

				int count;
				// read returns -1 at end of stream, and the > 0 test ends the loop there.
				while ((count = input.read(data)) > 0)
				{
					output.write(data, 0, count);
				}

				output.close();

				// closing streams
				input.close();

			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			progressDialog.dismiss();
			try
			{
				// On LOLLIPOP and later, the host opens the file through openPDF(true). Older
				// versions send a content URI built from the file path to an app chooser.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
				{
					mCallback.openPDF(true);
				} else
				{
					System.out.print("File path " + f.getAbsolutePath());

					Intent intent = new Intent(Intent.ACTION_VIEW);
					// FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity out of the back stack
					// once the user leaves it.
					intent.setDataAndType(Uri.parse("content://com.solsavo.scm_braselton.utilities/" + f.getPath()),"application/pdf");
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					Intent intentChooser = Intent.createChooser(intent,"Open File Using");
					try
					{
						startActivity(intentChooser);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * InputFilter that accepts or rejects an edit by matching a decimal pattern against the
	 * field's current text.
	 */
	public class DecimalDigitsInputFilter implements InputFilter
	{

		Pattern mPattern;

		public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero)
		{
			// The pattern allows up to digitsBeforeZero - 1 digits, optionally followed by a dot
			// and up to digitsAfterZero - 1 digits, or else an empty string or a lone dot.
			// Example: (7, 2) yields [0-9]{0,6} then an optional dot with at most one digit.
			mPattern = Pattern.compile("[0-9]{0,"
					+ (digitsBeforeZero - 1) + "}+((\\.[0-9]{0,"
					+ (digitsAfterZero - 1) + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
								   int dstart, int dend)
		{

			// The match runs on dest, the text before this edit. If dest does not match, returning
			// "" drops the inserted text; returning null keeps the source as typed.
			Matcher matcher = mPattern.matcher(dest);
			if (!matcher.matches())
				return "";
			return null;
		}

	}

	/**
	 * Callbacks the host activity must provide, as onAttach checks. This class calls
	 * onPaybill_Utility_Button_selected, onPaybill_Payment_credit_selected and openPDF.
	 */
	public interface paybill_Utilitybillfragment_Listener
	{
		public void onPaybill_Budgetmybill_selected(int billingrow);

		public void onPaybill_history_selected(int billingrow);

		public void onPaybill_Payment_credit_selected(int billingrow);

		public void onPaybill_Utility_Button_selected();

		public void onRecurringbill_selected();

		void openPDF(Boolean value);

		void onRateInfoClick(String value);
	}

	/**
	 * Calls paymentloadhideshow with "3" and stores the ConfigValue of any Processing Fee entry in
	 * GlobalAccess.processingfee. When several entries match, the last one wins.
	 */
	private class loadhideshowservicetask extends AsyncTask<Void, Void, String>
	{
		protected Context applicationContext;

		@Override
		protected void onPreExecute()
		{
			if (progressdialog != null)
			{
				if (!progressdialog.isShowing())
				{
					progressdialog = ProgressDialog.show(applicationContext,
							null,
							DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
				}
			} else
			{
				progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
			}

		}

		@Override
		protected String doInBackground(Void... params)
		{
			try
			{
				// Here the result is read as a flat array of objects, while LoadBillingGlobalTask
				// reads the same call as an array of arrays.
				JSONArray result = WebServicesPost.paymentloadhideshow("3");
				try
				{


					for (int i = 0; i < result.length(); i++)
					{
						if (result.getJSONObject(i).optString("ConfigType").toString().equalsIgnoreCase("Processing Fee"))
						{
							GlobalAccess.processingfee = result.getJSONObject(i).optString("ConfigValue").toString();
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			try
			{
				super.onPostExecute(result);
				progressdialog.cancel();

			} catch (Exception e)
			{
				progressdialog.cancel();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the configuration call as nested arrays and copies deferred-days, maximum payment,
	 * extension days and processing fee values onto the host, which it casts to Billing_Screen.
	 */
	private class LoadBillingGlobalTask extends AsyncTask<Void, Void, String>
	{
		protected Context applicationContext;
		@Override
		protected String doInBackground(Void... params)
		{
			try
			{
				JSONArray jsonarray = WebServicesPost.paymentloadhideshow("3");
				try
				{
					if (jsonarray.length() > 0)
					{
						for (int i = 0; i < jsonarray.length(); i++)
						{
							// Each top-level element must itself be an array. Otherwise
							// getJSONArray throws and the catch drops all remaining entries.
							JSONArray jsonarrayinside = jsonarray.getJSONArray(i);
							if (jsonarrayinside.length() > 0)
							{

								JSONObject json_data_config;
								String value;

								for (int j = 0; j < jsonarrayinside.length(); j++)
								{
									json_data_config = jsonarrayinside.getJSONObject(j);
									if(json_data_config.has("ConfigType")){
										value = json_data_config.optString("ConfigType");
									if (value.equalsIgnoreCase("Enable Deferred Days")){
									String	deferredPaymentIsActiveValue = json_data_config.optString("ConfigValue");
									// Enable Deferred Days maps an empty value, "0" or "False" to
									// "False", and any other value to "True".
									if(deferredPaymentIsActiveValue.equalsIgnoreCase("") || deferredPaymentIsActiveValue.equalsIgnoreCase("0") ||
											deferredPaymentIsActiveValue.equalsIgnoreCase("False")){
										((Billing_Screen) getActivity()).paymentDeferredDaysIsActive = "False";
									}else{
									((Billing_Screen) getActivity()).paymentDeferredDaysIsActive = "True";
									}
									Log.e("paymentDeffIsAct", "="+((Billing_Screen) getActivity()).paymentDeferredDaysIsActive);
									}
									// Each recognised ConfigType copies its ConfigValue string
									// onto the matching Billing_Screen field unchanged.
									if (value.equalsIgnoreCase("Payment Deferred Days"))
									{
										String	deferredPaymentValue = json_data_config.optString("ConfigValue");
										String	defferedPaymentisActive = json_data_config.optString("IsActive");

										((Billing_Screen) getActivity()).payment_Deferred_Days = deferredPaymentValue;
										Log.e("payment_Deferred_Days", " ="+((Billing_Screen) getActivity()).payment_Deferred_Days);
									}
									if (value.equalsIgnoreCase("Maximum Payment Amount")) {
										String	maximumPayment = json_data_config.optString("ConfigValue");
										String	maximumPaymentIsActive = json_data_config.optString("IsActive");
										((Billing_Screen) getActivity()).maximumPaymentAmount = maximumPayment;
										Log.e("maximumPaymentAmount", " ="+((Billing_Screen) getActivity()).maximumPaymentAmount);
									}

									if (value.equalsIgnoreCase("Payment Extension Days")) {
										String	pymntExtensionDays = json_data_config.optString("ConfigValue");
										String	pymntExtensionDaysIsActive = json_data_config.optString("IsActive");
										((Billing_Screen) getActivity()).paymentExtensionDays = pymntExtensionDays;
										Log.e("paymentExtensionDays", " ="+((Billing_Screen) getActivity()).paymentExtensionDays);

									}
									if (value.equalsIgnoreCase("Processing Fee")) {
										String	str_processingFee = json_data_config.optString("ConfigValue");
										String	processingFeeIsActive = json_data_config.optString("IsActive");

										((Billing_Screen) getActivity()).processingFee = str_processingFee;
										Log.e("processingFee", " ="+((Billing_Screen) getActivity()).processingFee);
									}
									}

								}

							}
						}
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Fetches rate popup data for accountnumber with the stored logintoken, then copies the power,
	 * water and gas lists of the last entry into the static Ratepopup lists.
	 */
	private class loadratepopupdatatask extends AsyncTask<Void, Void, Integer>
	{
		protected Context applicationContext;

		@Override
		protected void onPreExecute()
		{
			try
			{
				if (progressdialog != null)
				{
					if (!progressdialog.isShowing())
					{
						progressdialog = ProgressDialog.show(applicationContext,
								null,
								DBNew.getLabelText(
										getString(R.string.Common_Please_Wait),
										languageCode));
					}
				} else
				{
					progressdialog = ProgressDialog.show(applicationContext, null,DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Void... params)
		{
			try
			{
				// Clearing empties the old list object before the field is replaced, so any code
				// still holding that object sees it empty.
				if (!billingratepopupdatarray.isEmpty())
				{
					billingratepopupdatarray.clear();
				}
				billingratepopupdatarray = WebServicesPost.loadratepopupbilling(accountnumber,sharedpref.loadPreferences("logintoken"));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer integer)
		{
			super.onPostExecute(integer);
			try
			{
				progressdialog.cancel();

				// Each pass overwrites the three lists, so after the loop they hold the last
				// entry's lists. An empty result leaves them as they were.
				for (int i = 0; i < billingratepopupdatarray.size(); i++)
				{
					RatepopupElectricdataList = billingratepopupdatarray.get(i).getPowerList();
					RatepopupWaterdataList = billingratepopupdatarray.get(i).getWaterList();
					RatepopupGaschargesList = billingratepopupdatarray.get(i).getGasList();
				}
			} catch (Exception e)
			{
				// A failure while copying the lists still cancels the progress dialog.
				progressdialog.cancel();
			}
		}
	}
}
