package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.dataset.SettingDataSet;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A simple {@link Fragment} subclass.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener  {

	static String languageCode="";
	public static ArrayList<SettingDataSet> settingDataSetArrayList=new ArrayList<SettingDataSet>();
	LinearLayout ll_paperlessbill;
	SwitchButton sw_papaerlessbill,sw_quiethours;
	static EditText et_hoursfrom,et_hoursto;
	boolean budget_fifty,budget_seventyfive,budget_ninety;
	boolean water_gallon,water_hcf;
	GlobalAccess globalvariables;
	String others="";
	Setting_Customer_Carlist_Dataset EVehicledata;

	String accountnumber="";
	String Viewtype="";
	int moduletype=0;
	String HoursFrom="";
	String HoursTo="";
	SharedprefStorage sharedpref;

	static DBHelper DBNew;

	/**
	 * Fetches the settings for the account and replaces the shared static settings list with the
	 * service result.
	 */
	private class LoadSettingDataAsyncTask extends AsyncTask<Void,Void,Integer> {
		private ProgressDialog progressdialog;
		protected Context applicationContext;

		@Override
		protected void onPreExecute() {
			try {
			progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected Integer doInBackground(Void... arg0) {

			try {
				// The shared static list is emptied before the request, so it stays empty if the
				// load throws. Any other holder of the old list reference sees it cleared.
				if (!settingDataSetArrayList.isEmpty()) {
					settingDataSetArrayList.clear();
				}
				settingDataSetArrayList = WebServicesPost.loadsettinginfo(accountnumber, sharedpref.loadPreferences(Constant.CUSTID),sharedpref.loadPreferences("logintoken"), sharedpref.loadPreferences("sessioncode"), sharedpref.loadPreferences(Constant.LANGUAGE_CODE));

			} catch (Exception e) {
				e.printStackTrace();
			}

			// This always returns 1, whether or not the load succeeded.
			return 1;
		}

	}

	/**
	 * Sends the current payment configuration and reports the service's status message in a
	 * dialog.
	 */
	private class sendsettingpaymentconfigtask extends AsyncTask<Void,Void,String> {
		private ProgressDialog progressdialog;
		protected Context applicationContext;
		String result;
		String xml="";

		@Override
		protected void onPreExecute() {
			try {
			
				progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(Void... arg0) {

			try {

				sharedpref.loadPreferences(Constant.CUSTID);
				result = WebServicesPost.sendsettingpaymentconfiginfo(accountnumber, globalvariables.PAYMENTCONFIG,sharedpref.loadPreferences("logintoken"));

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressdialog.cancel();
				JSONArray jarr=new JSONArray(result);
				String status = jarr.optJSONObject(0).optString("Status");
				String message = jarr.optJSONObject(0).optString("Message");

				if(status.equalsIgnoreCase("1"))
				{
					final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
					builder.setMessage(message);

					if (globalvariables.PAYMENTCONFIG==1) {
						ll_paperlessbill.setVisibility(View.GONE);
					} else {
						ll_paperlessbill.setVisibility(View.GONE);
					}

					builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();

						} /// End of onClick of Positive Button
					});

					builder.show();
				}
				else {
					globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode), DBNew.getLabelText(getString(R.string.Setting_Msg_Setting_Not_Saved),languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK),languageCode), "");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends all settings fields to the service. On success it stores the water unit choices and
	 * shows the returned message.
	 */
	private class SendSettingDataAsynkTask extends AsyncTask<Void, Void,String> {

		protected Context applicationContext;
		private ProgressDialog progressdialog;
		String result;
		String xml="";
		@Override
		protected void onPreExecute() {
			try {
			
				progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
				// The XML payload is built once, before the background step, and is passed as the
				// last argument of the send.
				xml=ConvertStringToXml();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... arg) {
			try {
				String customnumber=sharedpref.loadPreferences(Constant.CUSTID);
				HoursFrom=et_hoursfrom.getText().toString();
				HoursTo=et_hoursto.getText().toString();
				Log.v("accountnumber",accountnumber);
				Log.v("PAYMENTCONFIG",Integer.toString(globalvariables.PAYMENTCONFIG));
				Log.v("sw_papaerlessbill", Boolean.toString(sw_papaerlessbill.isChecked()));
				Log.v("languageCode", languageCode);
				Log.v("others", others);

				// An empty value is sent as "0.0". The field keeps that value, so later sends from
				// this fragment also send "0.0".
				if (others.equalsIgnoreCase(""))
				{
				    others="0.0";
				}
				Log.v("others", others);

				// The boolean flags go to the service as the strings "true" or "false".
				result = WebServicesPost.sendsettinginfo(customnumber,accountnumber, globalvariables.PAYMENTCONFIG,sw_papaerlessbill.isChecked()+"",budget_fifty+"",budget_seventyfive+"",budget_ninety+"",languageCode,others ,HoursFrom,HoursTo,sw_quiethours.isChecked()+"",sharedpref.loadPreferences("logintoken"), sharedpref.loadPreferences("sessioncode"),water_hcf+"",water_gallon+"",xml);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressdialog.cancel();
				// The reply must be a JSON array whose first object carries "Status" and
				// "Message". A null or malformed result throws here and is caught, so no alert
				// appears. The progress dialog is already cancelled by then.
				JSONArray jarr=new JSONArray(result);
				String status=jarr.optJSONObject(0).optString("Status");
				String msg=jarr.optJSONObject(0).optString("Message");

				// Only a Status of "1", in any letter case, counts as a successful save. The unit
				// preferences and the cached constants are touched only on this path.
				if(status.equalsIgnoreCase("1")){
					Constant.MANDATORY=null;
					Constant.OPTIONAL=null;
					Constant.PLEASE_WAIT=null;
					Constant.MESSAGE=null;
					sharedpref.savePreferences("showgallon",water_gallon);
					sharedpref.savePreferences("showhcf", water_hcf);
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
					builder.setMessage(msg);

					builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							System.out.println("//////////////////////SAVING PREF:"+Viewtype);
							// The view type is stored when OK is tapped, not when the save
							// returns. If the dialog is never confirmed, it is not stored.
							sharedpref.savePreferences(Constant.LANDSCAPE_GRAPH_KEY, Viewtype);
							// For module type 4, the language code is stored, this activity is
							// finished and the login screen is started with CLEAR_TOP.
							if(moduletype == 4){
								sharedpref.savePreferences(Constant.LANGUAGE_CODE, languageCode);
								getActivity().finish();
								Intent intent=new Intent(getActivity(),Login_Screen.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}
					});
					builder.show();



				}
				else{

					globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode), DBNew.getLabelText(getString(R.string.Setting_Msg_Setting_Not_Saved),languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK),languageCode), "");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}//End of Catch block

		}
	}




	/**
	 * Lists the customer's cars by name, reusing row views through a ViewHolder.
	 */
	public class EvehicleAdapter extends BaseAdapter {

		private Context context;
		public static final String LOG_TAG = "BI::CA";
		private ArrayList<Setting_Customer_Carlist_Dataset> deviceList=new ArrayList<Setting_Customer_Carlist_Dataset>();
		int arrayposition=0;

		public EvehicleAdapter(Context context,ArrayList<Setting_Customer_Carlist_Dataset> billdataList) {
			this.context = context;
			this.deviceList = billdataList;
		}

		@Override
		public int getCount() {
			// A null or empty list gives a count of 0.
			if(deviceList!=null && deviceList.size()>0)
				return deviceList.size();
			else
				return 0;
		}

		@Override
		public Setting_Customer_Carlist_Dataset getItem(int i) {
			return deviceList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, final ViewGroup viewGroup) {

			// Every row bind hides the soft keyboard again.
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			final ViewHolder holder;

			if (view == null) {

				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.myaccount_electricvehicallistview,null);

				holder = new ViewHolder();

				holder.vehicletextview1= (TextView) view.findViewById(R.id.vehicletextview1);
				holder.vehiclecheckbox = (CheckBox) view.findViewById(R.id.vehiclecheckbox);
				// The checkbox is disabled and hidden, so rows are display-only. It is also stored
				// under its own id tag beside the holder.
				holder.vehiclecheckbox.setEnabled(false);
				view.setTag(holder);
				view.setTag(R.id.vehiclecheckbox, holder.vehiclecheckbox);
				holder.vehiclecheckbox.setVisibility(View.GONE);
			} else {

				holder = (ViewHolder) view.getTag();

			}

			try{

				// The fragment-level field is overwritten for each row bound, so it holds
				// whichever row was drawn last.
				EVehicledata = getItem(i);

				holder.vehiclecheckbox.setTag(i);

				if (EVehicledata != null) {
					// Concatenating with "" makes a null car name show as the text "null".
					holder.vehicletextview1.setText(""+EVehicledata.getCustomerCarName());
					holder.vehiclecheckbox.setChecked(true);

				}

			}catch(Exception e){
				e.printStackTrace();
			}

			view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

				}
			});

			return view;
		}

		public class ViewHolder {

			public CheckBox vehiclecheckbox;
			public TextView vehicletextview1;

		}

	}




}
