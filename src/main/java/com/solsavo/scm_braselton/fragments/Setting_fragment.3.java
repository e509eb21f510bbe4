package com.solsavo.scm_braselton.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.HtmlTextViewHelper.HtmlTextView;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Setting_notification_types_dataset;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import java.util.ArrayList;

/**
 * Settings screen for notification channels, quiet hours, payment type and feature visibility. The
 * hour fields, the label database and the language code are static, so every instance of this
 * fragment shares them.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener {
	static EditText et_hoursfrom, et_hoursto;
	static String languageCode = "";

	ArrayList<Setting_notification_types_dataset> set_notification_type = new ArrayList<Setting_notification_types_dataset>();

	static DBHelper DBNew;

	/**
	 * Builds the notification settings XML and returns it URL-encoded.
	 */
	public String ConvertStringToXml() {

		try {
			StringBuilder result_App_data = new StringBuilder();
			result_App_data.append("<NotificationDetail>");
			for (int i = 0; i < set_notification_type.size(); i++) {
				result_App_data.append("<NotificationType ");
				// The quotes around the id are written already encoded as %22, because the replace
				// pass below does not encode quotes.
				result_App_data.append("id=%22"
						+ set_notification_type.get(i)
								.getAccountNotificationTypeID());
				result_App_data.append("%22>");
				// An empty IsNotify leaves the IsNotify element out for that type. "true" in any
				// case becomes 1, and any other non-empty value becomes 0.
				if (!set_notification_type.get(i).getIsNotify()
						.equalsIgnoreCase("")) {

					result_App_data.append("<IsNotify>");
					if (set_notification_type.get(i).getIsNotify()
							.equalsIgnoreCase("true")) {
						result_App_data.append("1");
					} else {
						result_App_data.append("0");
					}
					result_App_data.append("</IsNotify>");
				}
				// EmailORPhone is always written, as an empty element when the value is blank.
				if (!set_notification_type.get(i).getEmailORPhone()
						.equalsIgnoreCase("")) {
					result_App_data.append("<EmailORPhone>");
					result_App_data.append(""
							+ set_notification_type.get(i).getEmailORPhone());
					result_App_data.append("</EmailORPhone>");
				} else {
					result_App_data.append("<EmailORPhone>");
					result_App_data.append("");
					result_App_data.append("</EmailORPhone>");
				}

				result_App_data.append("</NotificationType>");
			}
			result_App_data.append("</NotificationDetail>");
			String result = result_App_data.toString();
			// Only these five characters are encoded. Any other character in an id or EmailORPhone
			// value passes through as it is. For example, <IsNotify>1</IsNotify> becomes
			// %3CIsNotify%3E1%3C%2FIsNotify%3E. None of the replacements produces a character that
			// a later one replaces, so their order does not matter now. If % is ever added to this
			// set, it must be replaced first, or it would re-encode these escapes.
			result = result.replaceAll("<", "%3C");
			result = result.replaceAll(">", "%3E");
			result = result.replaceAll(" ", "%20");
			result = result.replaceAll("=", "%3D");
			result = result.replaceAll("/", "%2F");
			System.out.println("result " + "XML : " + result);
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	GlobalAccess globalvariables;

	public void setlayoutEanbled() {
		// A null view throws here. Every view after the failing one stays in its previous state,
		// because the catch ends the method.
		try {
			ll_language.setEnabled(true);
			ll_ev.setEnabled(true);
			ll_usageconfig.setEnabled(true);
			ll_payment_config.setEnabled(true);
			ll_language.setEnabled(true);
			ll_outagelayout.setEnabled(true);
			ll_billinglayout.setEnabled(true);
			ll_servicelayout.setEnabled(true);
			ll_connectmelayout.setEnabled(true);
			ll_usagenotificationlayout.setEnabled(true);
			ll_Leaklayout.setEnabled(true);
			ll_Budgetlayout.setEnabled(true);
			ll_budegtlimitlayout.setEnabled(true);
			rel_quiethoursset.setEnabled(true);
			ll_landscapegraph_layout.setEnabled(true);
			cv_electric_vehicle.setEnabled(true);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_submit) {
			try {
				// Quiet hours are checked only while the switch is on. A blank from or to field,
				// after trimming, blocks the submit.
				if (sw_quiethours.isChecked()
						&& (et_hoursfrom.getText().toString().trim()
						.equalsIgnoreCase("") || et_hoursto.getText()
						.toString().trim().equalsIgnoreCase(""))) {

					GlobalAccess.showAlert(
							getActivity(),
							DBNew.getLabelText(
									getString(R.string.Common_Message),
									languageCode), "Please enter valid Quite hours",
							1,
							DBNew.getLabelText(getString(R.string.Common_OK),
									languageCode), "");
				} else {

					// The settings task runs only with a network connection. Otherwise only the
					// network alert is shown.
					if (globalvariables.haveNetworkConnection(getActivity())) {

						SendSettingDataAsynkTask sendSettingDataAsynkTask = new SendSettingDataAsynkTask();
						sendSettingDataAsynkTask.applicationContext = getActivity();
						sendSettingDataAsynkTask.execute();
					} else {
						globalvariables.Networkalertmessage(getActivity());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	LinearLayout ll_servicelayout;
	LinearLayout ll_usagenotificationlayout, ll_userdetail, ll_gasdetail;
	View view_service, view_billing;
	TextView tv_billing;
	LinearLayout ll_Leaklayout;
	LinearLayout ll_billinglayout, ll_connectmelayout, ll_budegtlimitlayout,
			ll_Budgetlayout, ll_usageconfig, ll_ev;
	RelativeLayout cv_utility_bill, cv_electric_vehicle;
	TextView tv_utility_plan;
	LinearLayout ll_outagelayout;
	LinearLayout ll_payment_config, ll_language;
	TextView tv_paymentdetail;
	Button button_payment_save;
	CheckBox check_box_agree_tc;
	View view_budget, view_budgetlimit;
	LinearLayout ll_landscapegraph_layout;

	boolean email = false, pushnotification = false, ivr = false,
			text = false;

	public void dynamiclayout(String meter) {
		try {
			Boolean is_electric = false, is_gas = false, is_water = false;
			// An empty meter string skips the scan. Entries are trimmed, so "E, W" matches both E
			// and W.
			if (!meter.equalsIgnoreCase("")) {

				String[] strngArr = meter.split(",");
				for (int i = 0; i < strngArr.length; i++) {
					Log.v("meter type ", strngArr[i]);
					if (strngArr[i].trim().contentEquals("E")) {
						is_electric = true;
					}
					if (strngArr[i].trim().contentEquals("W")) {
						is_water = true;
					}
					if (strngArr[i].trim().contentEquals("G")) {
						is_gas = true;
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SetHideShow() {
		try {

			// Most sections are only ever switched to VISIBLE here. When their feature is off,
			// they keep whatever visibility they already had.
			if (DBNew
					.getFeatureShowStatus("MyAccount.Settings.ConfigPayment")) {
				ll_payment_config.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Language")) {

				ll_language.setVisibility(View.VISIBLE);
			} else {

				ll_language.setVisibility(View.GONE);
			}
	
			// The budget limit row always starts hidden. Only choosing monthly payment in the
			// payment dialog shows it again.
			ll_budegtlimitlayout.setVisibility(View.GONE);
			if (DBNew.getFeatureShowStatus("Billing.BudgetMyBill")) {
				ll_Budgetlayout.setVisibility(View.VISIBLE);
				view_budget.setVisibility(View.VISIBLE);
				view_budgetlimit.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.LeakAlert")) {
				ll_Leaklayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Outages")) {
				ll_outagelayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Billing")) {
				ll_billinglayout.setVisibility(View.VISIBLE);
				view_billing.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.QuiteHours")) {
				ll_quiet.setVisibility(View.VISIBLE);
			}
			if (DBNew
					.getFeatureShowStatus("MyAccount.Settings.PaperlessBill")) {
				ll_paperlessbill.setVisibility(View.GONE);
			} else {
				ll_paperlessbill.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("Notification.ConnectMe")) {
				ll_connectmelayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Usage")) {
				ll_usagenotificationlayout.setVisibility(View.GONE);
			}

			
			if (DBNew.getFeatureShowStatus("Notification.Services")) {
				ll_servicelayout.setVisibility(View.VISIBLE);
				view_service.setVisibility(View.VISIBLE);
			}
			// These channel flags are only ever set to true here and are never reset to false.
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email")) {
				email = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR")) {
				ivr = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification")) {
				pushnotification = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text")) {
				text = true;
			}

			// The utility plan header and card are hidden only when all three plan features are
			// off.
			if (!DBNew.getFeatureShowStatus("MyAccount.Setting.PowerPlan") && !DBNew.getFeatureShowStatus("MyAccount.Setting.WaterPlan") && !DBNew.getFeatureShowStatus("MyAccount.Setting.GasPlan")) {
				tv_utility_plan.setVisibility(View.GONE);
				cv_utility_bill.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Setting.PowerPlan")) {
				ll_userdetail.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Setting.GasPlan")) {
				ll_gasdetail.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	RadioButton radio_button_pre_payment, radio_button_post_payment;
	TextView text_view_configure_payment, text_view_select_payment_type,
			text_view_message;
	TextView btn_cancel_dialog;

	public void filterDialoguePayment(final Context context) {
		try {

			final Dialog dialog = new Dialog(context);
			dialog.getWindow().setGravity(Gravity.CENTER); // set gravity here
			// requestWindowFeature must come before setContentView, or Android throws.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_payment);
			View parentview = dialog.findViewById(android.R.id.content);
			// Runs after setContentView, so the dialog's content view exists when its texts are
			// processed.
			globalvariables.findAlltexts((ViewGroup) parentview);
			dialog.setCancelable(true);

			radio_button_post_payment = (RadioButton) dialog
					.findViewById(R.id.radio_button_post_payment);
			radio_button_pre_payment = (RadioButton) dialog
					.findViewById(R.id.radio_button_pre_payment);
			text_view_message = (TextView) dialog
					.findViewById(R.id.text_view_message);

			text_view_configure_payment = (TextView) dialog
					.findViewById(R.id.text_view_configure_payment);

			text_view_select_payment_type = (TextView) dialog
					.findViewById(R.id.text_view_select_payment_type);
			button_payment_save = (Button) dialog
					.findViewById(R.id.button_payment_save);
			btn_cancel_dialog = (TextView) dialog
					.findViewById(R.id.btn_cancel_dialog);
			check_box_agree_tc = (CheckBox) dialog
					.findViewById(R.id.check_box_agree_tc);
			TextView tv_termcondition = (TextView) dialog
					.findViewById(R.id.tv_term_condition);
			tv_termcondition.setPaintFlags(tv_termcondition.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);

			tv_termcondition.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					actionFaqWebView();
				}
			});
			btn_cancel_dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			button_payment_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Saving requires the terms checkbox. Without it, only the alert is shown and
					// the dialog stays open.
					if (check_box_agree_tc.isChecked()) {
						if (radio_button_pre_payment.isChecked()) {

							// The labels, PAYMENTCONFIG and the dialog are updated before the
							// network check. When offline, the screen shows the new choice even
							// though the task is not sent.
							tv_paymentdetail
									.setText(DBNew
											.getLabelText(
													getString(R.string.Notification_PrePay),
													languageCode));

							tv_billing
									.setText(DBNew
											.getLabelText(
													getString(R.string.Notification_PrePay),
													languageCode));
							// PAYMENTCONFIG 0 means pre-pay. This branch hides the budget limit
							// row.
							globalvariables.PAYMENTCONFIG = 0;
							ll_budegtlimitlayout.setVisibility(View.GONE);
							dialog.dismiss();
							if (globalvariables
									.haveNetworkConnection(getActivity())) {
								sendsettingpaymentconfigtask setpaymentconfig = new sendsettingpaymentconfigtask();
								setpaymentconfig.applicationContext = getActivity();
								setpaymentconfig.execute();
							} else {
								globalvariables
										.Networkalertmessage(getActivity());
							}
						} else {

							tv_paymentdetail.setText(DBNew.getLabelText(
									getString(R.string.Setting_MonthlyPayment),
									languageCode));
							tv_billing.setText(DBNew.getLabelText(
									getString(R.string.DashBoard_Billing),
									languageCode));
							// PAYMENTCONFIG 1 means monthly payment. This branch shows the budget
							// limit row.
							globalvariables.PAYMENTCONFIG = 1;
							ll_budegtlimitlayout.setVisibility(View.VISIBLE);
							dialog.dismiss();
							if (globalvariables
									.haveNetworkConnection(getActivity())) {
								sendsettingpaymentconfigtask setpaymentconfig = new sendsettingpaymentconfigtask();
								setpaymentconfig.applicationContext = getActivity();
								setpaymentconfig.execute();
							} else {
								globalvariables
										.Networkalertmessage(getActivity());
							}

						}
					} else {
						Constant.showAlert(
								getActivity(),
								DBNew.getLabelText(
										getString(R.string.Common_Message),
										languageCode),
								DBNew.getLabelText(
										getString(R.string.Setting_LevelPlay_TrmsndCondition),
										languageCode), 1, DBNew.getLabelText(
										getString(R.string.Common_OK),
										languageCode), "");
					}
				}
			});

			// Only 0 and 1 preselect a radio button. Any other value leaves the layout's default
			// selection.
			if (globalvariables.PAYMENTCONFIG == 0) {
				radio_button_pre_payment.setChecked(true);
				radio_button_post_payment.setChecked(false);
			}
			if (globalvariables.PAYMENTCONFIG == 1) {
				radio_button_pre_payment.setChecked(false);
				radio_button_post_payment.setChecked(true);
			}

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	LinearLayout ll_quiet, ll_paperlessbill;
	RelativeLayout rel_quiethoursset;
	SwitchButton sw_quiethours;

	private void actionFaqWebView() {
		int Measuredwidth = 0;
		int Measuredheight = 0;
		Point size = new Point();
		WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

		// Width and height are the display size in pixels. The dialog below is sized to them.
		if (Build.VERSION.SDK_INT > 8) {
			Measuredwidth = w.getDefaultDisplay().getWidth();
			Measuredheight = w.getDefaultDisplay().getHeight();
		} else {
			w.getDefaultDisplay().getSize(size);
			Measuredwidth = size.x;
			Measuredheight = size.y;
		}
		final Dialog ratesdialog = new Dialog(getActivity());
		ratesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ratesdialog.setContentView(R.layout.html_layout);
		String htmldata = Constant.TEARMS_AND_CONDITION_HTML;
		Log.e("url_efficiency", "= " + htmldata);
		HtmlTextView webviewhtml = (HtmlTextView) ratesdialog
				.findViewById(R.id.text_view_html);
		webviewhtml.setHtmlFromString(htmldata,
				new HtmlTextView.LocalImageGetter());

		// full-screen dialog sized to the display
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// Copies the window's current attributes first, so only width and height are changed.
		lp.copyFrom(ratesdialog.getWindow().getAttributes());
		lp.width = Measuredwidth;
		lp.height = Measuredheight;

		ratesdialog.getWindow().setAttributes(lp);
		ratesdialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView closebutton = (TextView) ratesdialog
				.findViewById(R.id.closebutton);
		closebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ratesdialog.dismiss();
			}
		});
		ratesdialog.setCancelable(true);
		ratesdialog.show();

	}

}
