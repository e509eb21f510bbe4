package com.solsavo.scm_braselton.utilities;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.PayLocation_dataset;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.dataset.Properties_detail_dataset;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.dataset.Zipcodelatlong_dataset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application: values the screens share while the app runs, and the common helpers they call
 * through getApplicationContext().
 */
public class GlobalAccess extends Application {

	private static Context appContext;

	/** Properties (accounts) of the signed-in customer, loaded at login. */
	public ArrayList<Properties_detail_dataset> arrayuserproperty = new ArrayList<Properties_detail_dataset>();
	public ArrayList<Payment_detail_Dataset> ArraypaymentList = new ArrayList<Payment_detail_Dataset>();
	public ArrayList<Zipcode_outage_dataset> CurrentOutage_detailarray = new ArrayList<Zipcode_outage_dataset>();
	public ArrayList<Zipcode_outage_dataset> PlannedOutage_detailarray = new ArrayList<Zipcode_outage_dataset>();
	public HashMap<String, ArrayList<Zipcodelatlong_dataset>> CurrentOutage_Areapoints = new HashMap<String, ArrayList<Zipcodelatlong_dataset>>();
	public ArrayList<PayLocation_dataset> preloginarraypaylocation = new ArrayList<PayLocation_dataset>();

	/** 0 = prepay, 1 = monthly bill. */
	public int PAYMENTCONFIG = 1;
	public int USAGESCONFIG = 0;
	public String BILLINGID = "";
	public String TRANSACTIONID = "";
	public String PAY_AMOUNT = "";
	public String PAY_MESSAGE = "";
	public static String DEFAULT_PAY_ID = "";
	public static String DEFAULT_PAYMENT_ID = "";
	public static String processingfee = "";
	public float electric_bill, water_bill, gas_bill, others_bill, total_distinct_bill_entered;

	public boolean IS_FILE_ATTACH = false;
	/** Bundle keys of the picked service reason. */
	public final String SELECTED_ITEM_VALUE = "SELECTED_ITEM_VALUE";
	public final String SELECTED_ITEM_ID = "SELECTED_ITEM_ID";
	public int accountNumberMinLength = 4;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void showAlert(Context context, String title, String message, int buttoncount, String positivebutton, String negativebutton) {
		Constant.showAlert(context, title, message, buttoncount, positivebutton, negativebutton);
	}

	public boolean haveNetworkConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void Networkalertmessage(Context context) {
		String languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		Constant.showAlert(context, DBHelper.getInstance(context).getLabelText(context.getString(R.string.Common_Network_Error), languageCode));
	}

	/**
	 * Walks the view tree and replaces every text or hint that is a label key (ML_...) by its
	 * label in the chosen language.
	 */
	public void findAlltexts(ViewGroup group) {
		if (group == null) {
			return;
		}
		DBHelper dbHelper = DBHelper.getInstance(this);
		String languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				findAlltexts((ViewGroup) child);
			} else if (child instanceof TextView) {
				TextView textView = (TextView) child;
				String text = textView.getText().toString();
				if (text.startsWith("ML_") && !dbHelper.getLabelText(text, languageCode).isEmpty()) {
					textView.setText(dbHelper.getLabelText(text, languageCode));
				}
				CharSequence hint = textView.getHint();
				if (hint != null && hint.toString().startsWith("ML_") && !dbHelper.getLabelText(hint.toString(), languageCode).isEmpty()) {
					textView.setHint(dbHelper.getLabelText(hint.toString(), languageCode));
				}
			}
		}
	}

	/**
	 * Meter types to show: "E" (power) and "W" (water), each when its feature is on and the
	 * account's meter type names it; a meter type naming neither (e.g. "Both") names both.
	 */
	public List<String> computeMeterType(String meterType, boolean powerStatus, boolean waterStatus) {
		List<String> list = new ArrayList<String>();
		String type = meterType == null ? "" : meterType.toUpperCase();
		boolean named = type.matches("[EW, ]+");
		if (powerStatus && (!named || type.contains("E"))) {
			list.add("E");
		}
		if (waterStatus && (!named || type.contains("W"))) {
			list.add("W");
		}
		return list;
	}

	/**
	 * Gives a ten-digit number as xxx-xxx-xxxx; other input comes back as it is.
	 */
	public String utilityFormatPhoneNumber(String number) {
		String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
		if (digits.length() != 10) {
			return number;
		}
		return digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6);
	}

	/**
	 * Sets a list view inside a scroll view to the height of all its rows.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
