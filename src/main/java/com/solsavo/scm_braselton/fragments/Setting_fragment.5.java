package com.solsavo.scm_braselton.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.SettingDataSet;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.Setting_notification_types_dataset;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import java.util.ArrayList;

/**
 * Settings screen that fills its views from settingDataSetArrayList. The list, ArrayEV, DBNew,
 * languageCode and the quiet-hours fields are static, so every instance of this fragment shares
 * them.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener {

	GlobalAccess globalvariables;
	static DBHelper DBNew;
	SharedprefStorage sharedpref;
	static String languageCode = "";
	EvehicleAdapter EVAdapter;
	// Arraylist for Item Storing
	public static ArrayList<SettingDataSet> settingDataSetArrayList =  new ArrayList<SettingDataSet>();
	/**
	 * Replaced by reference with the car list of the entry being shown. It is not copied.
	 */
	public static ArrayList<Setting_Customer_Carlist_Dataset> ArrayEV = new ArrayList<>();

	// TextView
	TextView tv_powerplandetail, tv_waterplandetail, tv_gasplandetail,
			tv_electric_vehicle_detail, tv_usagedetail,tv_paymentdetail, tv_paparlessbill_value,
			tv_selectedunitdetail, tv_languauedetail, tv_connectmedetail,
			tv_budgetlimitdetail, tv_usagenotification_detail, tv_serviceedetail,
			tv_billing, tv_billingdetail, tv_budgetnotificationdetail,
			tv_leaknotificationdetail, tv_outagedetail,tv_hours_value;

	LinearLayout ll_paperlessbill, ll_budegtlimitlayout, ll_ev_detail;
	ListView lv_cardetails;
	SwitchButton sw_papaerlessbill;

	// Quiet hours elements
	static EditText et_hoursto, et_hoursfrom;
	RelativeLayout rel_quiethoursset;
	SwitchButton sw_quiethours;

	ArrayList<Setting_notification_types_dataset> notification = new ArrayList<Setting_notification_types_dataset>();
	ArrayList<Setting_notification_types_dataset> set_notification_type = new ArrayList<Setting_notification_types_dataset>();

	/**
	 * Channel gates for the notification summaries. A channel is only read when its flag is true,
	 * so with all four false every summary stays empty.
	 */
	boolean email = false, pushnotification = false, ivr = false,
			text = false;
	/**
	 * Contact address or phone captured per alert type and channel. Push entries never store one.
	 */
	String outage_smsText = "", outage_emailText = "", outage_ivrText = "",
			connectme_smsText = "", connectme_emailText = "",
			connectme_ivrText = "", usage_smsText = "", usage_emailText = "",
			usage_ivrText = "", service_smsText = "", service_emailText = "",
			service_ivrText = "", billing_smsText = "", billing_emailText = "",
			billing_ivrText = "", budget_smsText = "", budget_emailText = "",
			budget_ivrText = "", leak_smsText = "", leak_emailText = "",
			leak_ivrText = "";
	/**
	 * Last parsed IsNotify value per alert type and channel.
	 */
	boolean outage_text, outage_email, outage_push, outage_ivr,
			connectme_text, connectme_email, connectme_push, connectme_ivr,
			usage_text, usage_email, usage_push, usage_ivr, service_text,
			service_email, service_push, service_ivr, billing_text,
			billing_email, billing_push, billing_ivr, budget_text,
			budget_email, budget_push, budget_ivr, leak_text, leak_email,
			leak_push, leak_ivr;
	String others = "";
	/**
	 * Fields rather than locals. An entry with an empty value keeps whatever an earlier entry or
	 * earlier load left here.
	 */
	boolean budget_fifty, budget_seventyfive, budget_ninety, water_hcf,water_gallon;

	// Shows the loaded setting data in the views
	private class LoadSettingDataAsyncTask extends
			AsyncTask<Void, Void, Integer> {
		private ProgressDialog progressdialog;

		protected Integer doInBackground(Void... param) {

			// The result is ignored by onPostExecute.
			return 0;
		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Runs before and outside the try below, so anything it throws is not caught by this
			// method's handler.
			SetHideShow();
			try {

				// First step inside the try. An exception here or in any later step skips all
				// remaining view updates for this load.
				progressdialog.cancel();
				if (settingDataSetArrayList.size() > 0) {
					// Each entry writes to the same views, so with several entries the last one
					// decides what is shown.
					for (int i = 0; i < settingDataSetArrayList.size(); i++) {



							tv_powerplandetail.setText(settingDataSetArrayList
									.get(i).getPowerPlan());
							tv_waterplandetail
									.setText(settingDataSetArrayList.get(i)
											.getWaterPlanName());
							tv_gasplandetail
									.setText(settingDataSetArrayList.get(i)
											.getGasPlanName());
							tv_electric_vehicle_detail
									.setText(settingDataSetArrayList.get(i)
											.getElectricVehiclePlan());
							// The EV list below is built from this list, so it must be set before
							// the height and adapter are computed.
							ArrayEV = settingDataSetArrayList.get(i).getCustomerCarDetailsList();
							System.out.println("ARAAY EV SIZE : :" + ArrayEV.size());
							// Only "True", in any case, turns paperless on. Any other value shows
							// the off state.
							if (settingDataSetArrayList.get(i).getPaperless()
									.toString().equalsIgnoreCase("True")) {
								sw_papaerlessbill.setChecked(true);
								tv_paparlessbill_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.Setting_Budget_Bill_Button_On),
														languageCode));

							} else {
								sw_papaerlessbill.setChecked(false);
								tv_paparlessbill_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.SmartHome_Thermostate_System_Details_Off),
														languageCode));
							}


							//Quiet Hours Views
							if (settingDataSetArrayList.get(i).getIsQuietHours()
									.toString().equalsIgnoreCase("true")) {
								sw_quiethours.setChecked(true);
								tv_hours_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.Setting_Budget_Bill_Button_On),
														languageCode));

								rel_quiethoursset.setVisibility(View.VISIBLE);
								et_hoursfrom.setText(settingDataSetArrayList
										.get(i).getHoursFrom());
								et_hoursto.setText(settingDataSetArrayList
										.get(i).getHoursTo());

							} else {
								sw_quiethours.setChecked(false);
								tv_hours_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.SmartHome_Thermostate_System_Details_Off),
														languageCode));

								rel_quiethoursset.setVisibility(View.GONE);
								et_hoursfrom.setText("10:00 PM");
								et_hoursto.setText("8:00 AM");
							}

							// To Show EV Details in listview
							LinearLayout.LayoutParams layoutparams_ev = (LinearLayout.LayoutParams) ll_ev_detail.getLayoutParams();
							// Height is one row more than the number of cars. For example, 2 cars
							// with a 40 px row give 3 × 40 = 120 px.
							int lisH =(ArrayEV.size()+1) * Constant.getPixels(1, getResources().getDimension(R.dimen.setting_ev_list_height));
							layoutparams_ev.height = lisH;
							ll_ev_detail.setLayoutParams(layoutparams_ev);

							// Created after the height is set, with the list taken from the
							// current entry.
							EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
							lv_cardetails.setAdapter(EVAdapter);
							lv_cardetails.invalidate();
							// Setting Usage Type

							if (settingDataSetArrayList.get(0).getUsageConfig()
									.equalsIgnoreCase("0")) {
								globalvariables.USAGESCONFIG = 0;

								tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_USAGE),languageCode));
							} else {
								globalvariables.USAGESCONFIG = 1;
								tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_NetUsage),languageCode));
							}

							// Setting Billing Plan Type

							if (settingDataSetArrayList.get(0).getPaymentConfig()
									.equalsIgnoreCase("1")) {

								globalvariables.PAYMENTCONFIG = 1;

								tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay),languageCode));
								tv_billing.setText(DBNew.getLabelText(getString(R.string.DashBoard_Billing),languageCode));
								ll_budegtlimitlayout.setVisibility(View.GONE);
								ll_paperlessbill.setVisibility(View.GONE);

							} else {
								globalvariables.PAYMENTCONFIG = 0;
									tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Setting_MonthlyPayment),languageCode));
								tv_billing.setText(DBNew.getLabelText(getString(R.string.DashBoard_Billing),languageCode));
								ll_budegtlimitlayout.setVisibility(View.VISIBLE);
								ll_paperlessbill.setVisibility(View.GONE);
							}
							// Setting language types
							if (SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE).equalsIgnoreCase("EN")) {
									tv_languauedetail.setText("English");
							} else {
									tv_languauedetail.setText("Español");
							}
							// Show Selected Units
							try {

								String selectedunits = "";

								// An empty value leaves water_hcf as it was. Anything other than
								// "true", in any case, parses to false.
								if (!settingDataSetArrayList.get(i).getIsShowHCF().equalsIgnoreCase("")) {
									water_hcf = Boolean.parseBoolean(settingDataSetArrayList.get(i).getIsShowHCF());
								}
								if (water_hcf) {
									selectedunits = "HCF";
								}
								if (!settingDataSetArrayList.get(i).getIsShowGallon().equalsIgnoreCase("")) {
									water_gallon = Boolean.parseBoolean(settingDataSetArrayList.get(i).getIsShowGallon());
								}
								// Joined with ", ". With both units on, this shows "HCF, "
								// followed by the gallon label.
								if (water_gallon) {
									if (!selectedunits.equalsIgnoreCase("")) {
										selectedunits = selectedunits + ", " + DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
									} else {
										selectedunits =DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
									}
								}
								tv_selectedunitdetail.setText(selectedunits);
							} catch(Exception e){
								e.printStackTrace();}

							// ----------Notification Setting--------//
							notification = settingDataSetArrayList.get(i).getNotification_type_list();
								set_notification_type = settingDataSetArrayList.get(i).getNotification_type_list();
							try {

								// Labels for the outage channels that are on, joined with ", ",
								// for example "Text, Email".
								String outagestype = "";

								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageText")) {
											outage_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_text) {
												outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											// Stored even when the channel is off, so the address
											// is available whether or not it is enabled.
											outage_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageEmail")) {
											outage_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_email) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											outage_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									// Push entries only add a label. No address is kept for them.
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutagePushNotification")) {
											outage_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_push) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageIVR")) {
											outage_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_ivr) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											outage_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}
								// Each alert type has its own try, so a failure in one summary
								// does not stop the next one.
								tv_outagedetail.setText(outagestype);
							} catch (Exception e) {
								e.printStackTrace();
							}


							//	ConnectMe Notifications
							try{
								String connectme = "";

								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeText")) {
											connectme_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_text) {
												connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											connectme_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeEmail")) {
											connectme_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_email) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											connectme_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMePushNotification")) {
											connectme_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_push) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeIVR")) {
											connectme_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_ivr) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR),languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR),languageCode);
												}
											}
											connectme_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}

								tv_connectmedetail.setText(connectme);

							} catch (Exception e){
								e.printStackTrace();
							}


							// Usage alerts look up labels by literal keys instead of string
							// resources. When the entry's address is blank after trim, they fall
							// back to the home phone or email of entry 0.
							try {
								String usage = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertText")) {
											usage_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_text ) {
												usage = DBNew.getLabelText("ML_MyAccount_chkbx_Text", languageCode);
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {

												usage_smsText = notification.get(j).getEmailORPhone().toString();
											} else {
												// Entry 0 is used whatever the value of i.
												usage_smsText = settingDataSetArrayList.get(0).getHomePhone();
											}
										}
									}

									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertEmail")) {
											usage_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_email) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_Email", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_Email", languageCode);
												}
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {
												usage_emailText = notification.get(j).getEmailORPhone().toString();
											} else {
												// Email channel falls back to the account email, and
												// text and IVR fall back to the home phone.
												usage_emailText = settingDataSetArrayList.get(0).getEmailID();
											}
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertPushNotification")) {
											usage_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_push) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_Push_Notification", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_Push_Notification", languageCode);
												}
											}

										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertIVR")) {
											usage_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_ivr) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_IVR", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_IVR", languageCode);
												}
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {
												usage_ivrText = notification.get(j).getEmailORPhone().toString();
											} else {
												usage_ivrText = settingDataSetArrayList.get(0).getHomePhone();
											}
										}
									}
								}

								tv_usagenotification_detail.setText(usage);
							} catch (Exception e){
								e.printStackTrace();
							}


							// Service alerts follow the outage pattern with the Service type
							// names.
							try{
								String service = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceText")) {
											service_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_text) {
												service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											service_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceEmail")) {
											service_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_email) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											service_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServicePushNotification")) {
											service_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_push) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}

									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceIVR")) {
											service_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_ivr) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											service_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}

								}
								tv_serviceedetail.setText(service);

							}
							catch (Exception e){
								e.printStackTrace();
							}

							// Billing alerts follow the outage pattern with the Billing type
							// names.
							try {
								String billing = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingText")) {
											billing_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_text) {
												billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											billing_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingEmail")) {
											billing_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_email) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											billing_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingPushNotification")) {
											billing_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_push) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingIVR")) {
											billing_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_ivr) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											billing_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}

								}
								tv_billingdetail.setText(billing);
							}
							catch (Exception e){
								e.printStackTrace();
							}


							// Budget alerts follow the outage pattern with the Budget type names.
							try{
								String budgetlimit = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetText")) {
											budget_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_text) {
												budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											budget_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetEmail")) {
											budget_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_email) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											budget_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetPushNotification")) {
											budget_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_push) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetIVR")) {
											budget_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_ivr) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											budget_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}
								tv_budgetnotificationdetail.setText(budgetlimit);
							} catch (Exception e){
								e.printStackTrace();
							}


							// Leak alerts follow the outage pattern with the LeakAlert type names.
							try{
								String leaknotification = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertText")) {
											leak_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_text) {
												leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											leak_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertEmail")) {
											leak_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_email) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											leak_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertPushNotification")) {
											leak_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_push) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}

									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertIVR")) {
											leak_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_ivr) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											leak_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}


								}
								tv_leaknotificationdetail.setText(leaknotification);

							} catch (Exception e)
							{
								e.printStackTrace();
							}


							// Builds the budget threshold list in the fixed order 50%, 75%, 90%,
							// then the custom value. For example, fifty and ninety on with other
							// "80" give "50%, 90%, 80%".
							try {
								String limitbudget = "";
								// An empty value keeps the previous flag, as with the water units.
								if (!settingDataSetArrayList.get(i).getBudgetFiftyNotify().equalsIgnoreCase("")) {
									budget_fifty = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetFiftyNotify());
								}
								if (budget_fifty) {
									limitbudget = "50%";
								}

								if (!settingDataSetArrayList.get(i).getBudgetSeventyFiveNotify().equalsIgnoreCase("")) {
									budget_seventyfive = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetSeventyFiveNotify());
								}
								if (budget_seventyfive) {
									if (!limitbudget.equalsIgnoreCase("")) {
										limitbudget = limitbudget + ", " + "75%";
									} else {
										limitbudget = "75%";
									}

								}

								if (!settingDataSetArrayList.get(i).getBudgetNinetyNotify().equalsIgnoreCase("")) {
									budget_ninety = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetNinetyNotify());
								}
								if (budget_ninety) {
									if (!limitbudget.equalsIgnoreCase("")) {
										limitbudget = limitbudget + ", " + "90%";
									} else {
										limitbudget = "90%";
									}
								}

								// others is a field, so an empty value here keeps the custom limit
								// from an earlier entry or load.
								if (!settingDataSetArrayList.get(i).getBudgetOtherNotify().equalsIgnoreCase("")) {
									others = String.valueOf(settingDataSetArrayList.get(i).getBudgetOtherNotify());
								}
								// A zero "other" limit is not shown
								if (!others.equalsIgnoreCase("")) {
									// Only the exact strings "0" and "0.0" are hidden. A value
									// such as "0.00" would still be shown.
									if (!others.equals("0.0") && !others.equals("0")) {
										if (!limitbudget.equalsIgnoreCase("")) {
											limitbudget = limitbudget + ", " + others + "%";
										} else {
											limitbudget = others + "%";
										}

									}

								}


								// Ends up empty when no threshold is on and no custom limit is
								// set.
								tv_budgetlimitdetail.setText(limitbudget);
							}  catch (Exception e)
							{
								e.printStackTrace();
							}




					}
				} else {

					// Reached only when the list is empty. In that case no view is touched and the
					// previous texts stay.
					globalvariables.showAlert(
							getActivity(),
							DBNew.getLabelText(
									getString(R.string.Common_Message),
									languageCode),
							DBNew.getLabelText(
									getString(R.string.MyAccount_ErrMsg_No_Information),
									languageCode), 1, DBNew.getLabelText(
									getString(R.string.Common_OK),
									languageCode), "");

				}

			} catch (Exception e) {
					// Catches anything thrown after SetHideShow. Views already set keep their new
					// values, and the rest keep their old ones.
					e.printStackTrace();
			}
		}
	}

}
