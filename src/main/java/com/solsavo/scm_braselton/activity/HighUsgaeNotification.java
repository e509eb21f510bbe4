/*
 * Shows each meter of the default account as a row with a daily and a monthly usage-alert card,
 * where the user turns each limit on or off, edits its value and picks a unit, then sends every
 * limit back in one XML string. onCreate reads display flags from the launching Intent and starts
 * getSetHighUsageMob with "get". Its background step fills inComingDataset with meters and
 * dropDownData with unit choices, and onPostExecute then calls setAdapter. highUsageAdapter binds
 * each row, and its switches, text watchers and unit dialog write edits straight into the shared
 * inComingDataset entries. The submit button runs convertStringToXml, which checks those entries,
 * builds the XML and reruns the task with "set".
 */
package com.solsavo.scm_braselton.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.DatasetHighUsageNotification;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighUsgaeNotification extends BaseActivity {
    private RecyclerView rv_hu;
    private Button bt_submit;
    private GlobalAccess globalvariables;
    private final String Gal = "Gal";
    private int isPowerWaterGas = 2;
    /**
     * inComingDataset holds one entry per meter row: the adapter reads and edits it, and
     * convertStringToXml serializes it. dropDownData holds the selectable units, each carrying
     * only a unit code and a UnitID. Both are replaced during a "get" run, on the task's
     * background thread.
     */
    private ArrayList<DatasetHighUsageNotification> inComingDataset = null, dropDownData = null;
    private SharedprefStorage sharedpref;
    private Context mContext;
    private DBHelper DBNew = null;
    /**
     * The two visibility flags come from the Intent and, when false, hide the matching card in
     * every row.
     */
    private Boolean isDecimal = false, isDailyVisible = true, isMonthlyVisible = true;
    private TextView tv_modulename, tv_back;
    private String languageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_usage);
        mContext = this;

        try {
            // globalvariables, sharedpref and DBNew are used by every label lookup, network check
            // and request below, so they are set before any view text is filled.
            globalvariables = (GlobalAccess) getApplicationContext();

            sharedpref = SharedprefStorage.getInstance(this);
            DBNew = DBHelper.getInstance(this);

            languageCode = sharedpref.loadPreferences(Constant.LANGUAGE_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        rv_hu = findViewById(R.id.rv_hu);
        bt_submit = findViewById(R.id.bt_submit);

        tv_modulename = findViewById(R.id.tv_modulename);
        tv_modulename.setText(DBNew.getLabelText("ML_UsageNotifications", languageCode));
        tv_back = findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bt_submit.setText(DBNew.getLabelText("ML_Default_Button_Submit", languageCode));

        // Extras that are missing fall back to the defaults given here: type 1, both cards visible
        // and isDecimal true.
        Intent intent = getIntent();
        if (intent != null) {
            isPowerWaterGas = intent.getIntExtra("isPowerWaterGas", 1);
            isMonthlyVisible = intent.getBooleanExtra("isMonthlyVisible", true);
            isDailyVisible = intent.getBooleanExtra("isDailyVisible", true);
            isDecimal = intent.getBooleanExtra("isDecimal", true);
        }

        // The layout manager is set now, but the adapter is only attached after the "get" request
        // returns.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_hu.setLayoutManager(mLayoutManager);

        // Without a connection the data is never fetched, so no adapter is set and the list stays
        // empty.
        if (globalvariables.haveNetworkConnection(this)) {
            new getSetHighUsageMob().execute("get");
        } else {
            globalvariables.Networkalertmessage(this);
        }

        //--------------on submit button click build the meter XML and send it -----------------
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The return value is not needed here, because convertStringToXml starts the
                // upload itself once its checks pass.
                convertStringToXml();
            }
        });
        View RootView = findViewById(android.R.id.content);
        globalvariables.findAlltexts((ViewGroup) RootView);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches a DividerItemDecoration, and a fresh highUsageAdapter only when inComingDataset has
     * at least one row. The view cache is sized to the row count, which keeps up to that many
     * off-screen rows cached rather than recycled.
     */
    private void setAdapter() {
        rv_hu.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_decorator))); //line saprator
        if (checkArrayNotNull(inComingDataset)) {
            rv_hu.setItemViewCacheSize(inComingDataset.size());
            highUsageAdapter adapter = new highUsageAdapter();
            rv_hu.setAdapter(adapter);
        }
    }

    //----------------------  Dailog to select drop down values----------------------------
    public void showDailog(final TextView textView, final TextView textView1) {
        try {
            ArrayList<String> values = new ArrayList<String>();
            for (int i = 0; i < dropDownData.size(); i++) {
                values.add(dropDownData.get(i).getUnitCode());
            }
            final CharSequence[] dailogItems = values.toArray(new CharSequence[values.size()]);
            AlertDialog.Builder dailog = new AlertDialog.Builder(this);
            dailog.setTitle(DBNew.getLabelText("ML_UnitType", languageCode));
            dailog.setItems(dailogItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    textView.setText(dailogItems[which]);
                    textView1.setText(dailogItems[which]);
                }
            });
            AlertDialog dialog = dailog.create();
            // Gravity and the animation style are set on the window's attributes before show(), so
            // the list slides in at the bottom of the screen.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation_usage;
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------  convert data in xml sting ----------------------------
    private String convertStringToXml() {
        try {
            // A null dataset means the fetch never ran, so nothing is sent and "" is returned.
            if (inComingDataset != null) {
                String strXML = "";
                StringBuilder limitsXml = new StringBuilder();
                limitsXml.append("<root>");
                limitsXml.append("<Meter>");
                // The tags of each meter are appended one after another inside the single Meter
                // element, with no wrapper element around each meter.
                for (int i = 0; i < inComingDataset.size(); i++) {
                    DatasetHighUsageNotification dataset = inComingDataset.get(i);

                    limitsXml.append("<MeterNumber>");
                    limitsXml.append("" + dataset.getMeterNumber());
                    limitsXml.append("</MeterNumber>");

                    limitsXml.append("<MeterType>");
                    limitsXml.append("" + dataset.getMeterType());
                    limitsXml.append("</MeterType>");

                    // The IsActive tags carry the raw limit strings, the same text that the Value
                    // tags get below.
                    limitsXml.append("<IsActive_Daily>");
                    limitsXml.append("" + dataset.getDayLimit());
                    limitsXml.append("</IsActive_Daily>");

                    limitsXml.append("<IsActive_Monthly>");
                    limitsXml.append("" + dataset.getMonthLimit());
                    limitsXml.append("</IsActive_Monthly>");

                    limitsXml.append("<Value_Daily>");
                    String value_daily = dataset.getDayLimit();
                    String value_month = dataset.getMonthLimit();
                    // The checks run in this order: both limits empty, then daily empty on an AMI
                    // meter, then monthly empty. Limits whose switch is off were already set to
                    // "0" at bind time, so only fields the user cleared can be empty here.
                    if (value_daily.isEmpty() && value_month.isEmpty()) {
                        alertmessage(DBNew.getLabelText("ML_UsageLimitAlert", languageCode));
                        return "";
                    } else if (value_daily.isEmpty() && dataset.getAMI()) {
                        alertmessage(DBNew.getLabelText("ML_Usage_DailyErr_Msg", languageCode));
                        return "";
                    } else {
                        limitsXml.append("" + value_daily);
                    }
                    limitsXml.append("</Value_Daily>");

                    limitsXml.append("<Value_Monthly>");
                    // Every meter, AMI or not, needs a monthly value, and this check is only
                    // reached after the daily checks have passed.
                    if (value_month.isEmpty()) {
                        alertmessage(DBNew.getLabelText("ML_Usage_MonhtlyErr_Msg", languageCode));
                        return "";
                    } else {
                        limitsXml.append("" + value_month);
                    }
                    limitsXml.append("</Value_Monthly>");

                    // Unit_Monthly and Unit_Daily come from separate fields, but the dropdown
                    // watcher sets both to the same code.
                    limitsXml.append("<Unit_Monthly>");
                    limitsXml.append("" + dataset.getUnit_Monthly());
                    limitsXml.append("</Unit_Monthly>");

                    limitsXml.append("<Unit_Daily>");
                    limitsXml.append("" + dataset.getUnitCode());
                    limitsXml.append("</Unit_Daily>");
                }
                limitsXml.append("</Meter>");
                limitsXml.append("</root>");
                strXML = limitsXml.toString();
                Log.e(" XML : ", "= " + strXML);

                // The XML is returned only when the upload has started. Without a connection the
                // network alert is shown and the method falls through to return "".
                if (globalvariables.haveNetworkConnection(this)) {
                    new getSetHighUsageMob().execute("set", strXML);
                    return strXML;
                }
                globalvariables.Networkalertmessage(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //-------------------------showing the alert messages---------------------------------------
    @SuppressWarnings("deprecation")
    public void alertmessage(String msg) {
        try {
            android.app.AlertDialog.Builder alertbuilder = new android.app.AlertDialog.Builder(this);
            alertbuilder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));
            alertbuilder
                    .setMessage("" + msg)
                    .setCancelable(false)
                    .setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            alertbuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //--------------------  async task to get and set the high usage meter settings ---------------------------------
    private class getSetHighUsageMob extends AsyncTask<String, String, String> {
        ProgressDialog progressdialog;
        /**
         * Set only when an exception is thrown during a "set" request, so onPostExecute can tell a
         * failed save from an empty reply.
         */
        private boolean saveFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // mContext is this activity, so the progress dialog is attached to its window.
                progressdialog = ProgressDialog.show(mContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            String result = null;

            try {
                if (args[0].equalsIgnoreCase("get")) {/////====Call Webservice for getSetHighUsageMob
                    Hashtable<String, String> accountDetail = new Hashtable<String, String>();
                    accountDetail.put("AccountNumber", sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER));

                    result = WebServicesPost.convertStreamToString(WebServicesPost.executeMultipartPost("https://utility.example/portalservice/", "Usage",
                            "GetMeterMob", WebServicesPost.getUrl(accountDetail)));
                    System.out.println("result from server :" + result);
                    //////Parsing the result and show on the screen....
                    inComingDataset = new ArrayList<DatasetHighUsageNotification>();
                    if (result != null) {
                        JSONObject jobject = new JSONObject(result);
                        // GetMeterMobResult holds JSON as a string, so it is parsed a second time.
                        // The literal text "null" skips all parsing, and dropDownData is then left
                        // as it was.
                        result = jobject.getString("GetMeterMobResult");
                        if (!result.equalsIgnoreCase("null")) {
                            jobject = new JSONObject(result);
                            result = jobject.getString("Table");
                            JSONArray jsonarray = new JSONArray(result);
                            if (jsonarray.length() > 0 && !jsonarray.toString().equalsIgnoreCase("null")) {
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    DatasetHighUsageNotification set = new DatasetHighUsageNotification();
                                    JSONObject obj = jsonarray.getJSONObject(i);

                                    set.setMeterNumber(obj.optString("MeterNumber"));
                                    set.setMeterType(obj.optString("MeterType"));
                                    set.setUnit_Monthly(obj.optString("Unit_Monthly"));
                                    set.setUnit_Preferences(obj.optString("Unit_Preferences"));
                                    // Only MeterType "AMI", in any case, marks the meter as AMI.
                                    // An AMI meter shows the daily card and must have a daily
                                    // value on submit.
                                    if (obj.optString("MeterType").equalsIgnoreCase("AMI"))
                                        set.setAMI(true);


                                    // optString gives "" for a missing key. The adapter also
                                    // treats the text "null" as no unit.
                                    set.setDayLimit(obj.optString("Value_Daily"));
                                    set.setMonthLimit(obj.optString("Value_Monthly"));
                                    set.setUnitCode(obj.optString("Unit_Daily"));
                                    set.setUnitID(obj.optString("UnitID"));

                                    inComingDataset.add(set);
                                }
                            }
                            // Table1 is optional. Without it dropDownData stays empty, so the unit
                            // dropdown is disabled and a "null" daily unit falls back to the "Gal"
                            // label.
                            dropDownData = new ArrayList<DatasetHighUsageNotification>();
                            if (jobject.has("Table1")) {
                                result = jobject.getString("Table1");
                                jsonarray = new JSONArray(result);
                                if (jsonarray.length() > 0 && !jsonarray.toString().equalsIgnoreCase("null")) {
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject obj = jsonarray.getJSONObject(i);

                                        DatasetHighUsageNotification photos = new DatasetHighUsageNotification();
                                        photos.setUnitCode(obj.optString("Unit_Daily"));
                                        photos.setUnitID(obj.optString("UnitID"));
                                        dropDownData.add(photos);
                                    }
                                }
                            }
                        }
                    }
                } else if (args[0].equalsIgnoreCase("set")) {///////===Call Webservice for setSetHighUsageMob
                    Hashtable<String, String> accountDetail = new Hashtable<String, String>();
                    // The save request sends the account number, the stored session code and the
                    // XML built by convertStringToXml.
                    accountDetail.put("AccountNumber", sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER));
                    accountDetail.put("sessioncode", sharedpref.loadPreferences("sessioncode"));
                    accountDetail.put("Meterxml", args[1]);
                    result = WebServicesPost.convertStreamToString(WebServicesPost.executeMultipartPost("https://utility.example/portalservice/", "Usage",
                            "SetMeterMob", WebServicesPost.getUrl(accountDetail)));
                    System.out.println("result from server :" + result);
                    if (result != null) {
                        JSONObject jobject = new JSONObject(result);
                        result = jobject.getString("SetMeterMobResult");
                        // The reply is parsed twice, like the "get" reply, and only the first
                        // Table row's Msg is returned. A missing Msg gives "", which onPostExecute
                        // treats like no message.
                        if (!result.equalsIgnoreCase("null")) {
                            jobject = new JSONObject(result);
                            result = jobject.getString("Table");
                            JSONArray jsonarray = new JSONArray(result);
                            JSONObject obj = jsonarray.getJSONObject(0);
                            return obj.optString("Msg");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure during "get" leaves saveFailed false, so onPostExecute still calls
                // setAdapter with whatever rows were parsed.
                saveFailed = args[0].equalsIgnoreCase("set");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            try {
                // The progress dialog is closed and the keyboard hidden before any alert or list
                // is shown.
                if (progressdialog != null && progressdialog.isShowing())
                    progressdialog.cancel();

                Constant.keyboardhide(HighUsgaeNotification.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // For "get", doInBackground always ends with null, so this branch builds the list.
                // After "set", a non-empty Msg is shown and the list is left as it is. A failed
                // request shows the network alert, and a missing Msg reaches setAdapter instead.
                if (saveFailed) {
                    globalvariables.Networkalertmessage(HighUsgaeNotification.this);
                } else if (message != null && !message.isEmpty()) {
                    alertmessage(message);
                } else {
                    setAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //-------------------------------------------- Adapter ------------------------------------------------------------

    public class highUsageAdapter extends RecyclerView.Adapter<highUsageAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_highusage, parent, false);
            MyViewHolder vh = new MyViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {
                // position is captured by every listener below, so each edit is written to the
                // entry that was bound at this position.
                final DatasetHighUsageNotification dataset = inComingDataset.get(position);
                final ViewChildHolder viewholderDaily, viewholderMonthly;
                Double dailyValu = ConvertStringtoDouble(dataset.getDayLimit());
                Double monthValu = ConvertStringtoDouble(dataset.getMonthLimit());

                holder.tv_meterNo.setText(dataset.getMeterNumber());

                if (!isMonthlyVisible)
                    holder.monthlyAlert.convertView.setVisibility(View.GONE);
                if (!isDailyVisible)
                    holder.dailyAlert.convertView.setVisibility(View.GONE);

                viewholderDaily = holder.dailyAlert;
                // The text goes through Double, so a stored "5" shows as "5.0", and empty or
                // non-numeric text shows as "0.0". The watchers are attached further down, so this
                // setText does not write back. The dataset keeps the server strings until the user
                // edits a field or a switch is off.
                viewholderDaily.edit_unit.setText("" + dailyValu);
                viewholderMonthly = holder.monthlyAlert;
                viewholderMonthly.edit_unit.setText("" + monthValu);
                // A value above zero turns the switch on. Otherwise the switch keeps its current
                // state, and the check below reads that state.
                if (dailyValu > 0)
                    viewholderDaily.sw_onOffUnit.setChecked(true);
                if (monthValu > 0)
                    viewholderMonthly.sw_onOffUnit.setChecked(true);

                viewholderMonthly.tv_title.setText(DBNew.getLabelText("ML_MonthlyAlert", languageCode));
                viewholderMonthly.tv_unit_label.setText(DBNew.getLabelText("ML_UnitType", languageCode));

                viewholderDaily.tv_title.setText(DBNew.getLabelText("ML_DailyAlert", languageCode));
                viewholderDaily.tv_unit_label.setText(DBNew.getLabelText("ML_UnitType", languageCode));
                holder.tv_meterNo_label.setText(DBNew.getLabelText("ML_Meter_No", languageCode));


                // A switched-off card is reset to "0" and locked, and the dataset limit becomes
                // "0". Example: a server day limit of "" parses to 0.0, the switch stays off, and
                // "0" is stored, which passes the checks in convertStringToXml.
                if (viewholderDaily.sw_onOffUnit.isChecked())
                    viewholderDaily.edit_unit.setEnabled(true);
                else {
                    viewholderDaily.edit_unit.setText("0");
                    viewholderDaily.edit_unit.setEnabled(false);
                    dataset.setDayLimit("0");
                }
                if (viewholderMonthly.sw_onOffUnit.isChecked())
                    viewholderMonthly.edit_unit.setEnabled(true);
                else {
                    viewholderMonthly.edit_unit.setText("0");
                    viewholderMonthly.edit_unit.setEnabled(false);
                    dataset.setMonthLimit("0");
                }

                // Only AMI meters show the daily card, which matches convertStringToXml requiring
                // a daily value only for AMI meters.
                if (!dataset.getAMI())
                    viewholderDaily.convertView.setVisibility(View.GONE);
                else
                    viewholderDaily.convertView.setVisibility(View.VISIBLE);

                final boolean isEnable;
                String unitdaily = dataset.getUnitCode();
                String unitmonthly = dataset.getUnit_Monthly();
                // A "null" daily unit is replaced in the dataset by the first dropdown unit and
                // its ID. If dropDownData is null or empty, the exception is caught, unitdaily
                // stays "null" and the label falls back to Gal.
                try {
                    if (unitdaily.equalsIgnoreCase("null")) {
                        inComingDataset.get(position).setUnitCode(dropDownData.get(0).getUnitCode());
                        inComingDataset.get(position).setUnitID(dropDownData.get(0).getUnitID());
                        unitdaily = dropDownData.get(0).getUnitCode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!unitdaily.equalsIgnoreCase("null") && !unitdaily.equalsIgnoreCase("")) {
                    viewholderDaily.txtUnitTital.setText(unitdaily);
                } else {
                    viewholderDaily.txtUnitTital.setText(Gal);
                }
                if (!unitmonthly.equalsIgnoreCase("null") && !unitmonthly.equalsIgnoreCase("")) {
                    viewholderMonthly.txtUnitTital.setText(unitmonthly);
                } else {
                    viewholderMonthly.txtUnitTital.setText(Gal);
                }

                // The dropdown only opens when there are at least two units to choose from. With
                // one unit or none, the arrow icon is hidden below.
                if (checkArrayNotNull(dropDownData) && dropDownData.size() > 1) {
                    isEnable = true;
                } else
                    isEnable = false;

                // Each card passes its own label first, but showDailog writes the choice into both
                // labels, so the two cards always show the same unit.
                viewholderMonthly.ll_dropdown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEnable) {
                            showDailog(viewholderMonthly.txtUnitTital, viewholderDaily.txtUnitTital);
                        }
                    }
                });

                viewholderDaily.ll_dropdown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isEnable) {
                            showDailog(viewholderDaily.txtUnitTital, viewholderMonthly.txtUnitTital);
                        }
                    }
                });

                if (!isEnable) {
                    viewholderDaily.tv_dropDownIcon.setVisibility(View.GONE);
                    viewholderMonthly.tv_dropDownIcon.setVisibility(View.GONE);
                }

                // net usage daily----------------------------------------------------------------------------------------------------

                viewholderDaily.sw_onOffUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        try {
                            // Switching off writes "0" to the field, which also fires the text
                            // watcher, and the dataset is then set to "0" directly. Switching on
                            // only unlocks the field, which keeps "0" until the user types.
                            if (isChecked) {
                                viewholderDaily.edit_unit.setEnabled(true);
                            } else {
                                viewholderDaily.edit_unit.setText("0");
                                viewholderDaily.edit_unit.setEnabled(false);
                                inComingDataset.get(position).setDayLimit("0");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // Every edit copies the full text into the daily limit. Clearing the field stores
                // "", which convertStringToXml rejects for AMI meters or when the monthly limit is
                // empty too.
                viewholderDaily.edit_unit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            inComingDataset.get(position).setDayLimit(viewholderDaily.edit_unit.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });


                // Same as the daily watcher. An empty monthly field blocks the submit for any
                // meter.
                viewholderMonthly.edit_unit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            inComingDataset.get(position).setMonthLimit(viewholderMonthly.edit_unit.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // This watcher is attached after the label text is set above, so binding itself
                // does not rewrite the units.
                viewholderMonthly.txtUnitTital.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Only this label watcher writes the unit back to the dataset. showDailog
                        // sets both labels, so it fires for a choice in either dropdown. It stores
                        // the unit code that matches the label, ignoring case, as both the daily and
                        // the monthly unit, with its UnitID.
                        if (checkArrayNotNull(dropDownData))
                            try {
                                for (int i = 0; i < dropDownData.size(); i++) {
                                    if (viewholderMonthly.txtUnitTital.getText().toString().equalsIgnoreCase(dropDownData.get(i).getUnitCode())) {
                                        inComingDataset.get(position).setUnitID(dropDownData.get(i).getUnitID());
                                        inComingDataset.get(position).setUnitCode(dropDownData.get(i).getUnitCode());
                                        inComingDataset.get(position).setUnit_Monthly(dropDownData.get(i).getUnitCode());
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                    }
                });

                // net usage Mon---------------------------------------------------------------------------------------------------------------

                viewholderMonthly.sw_onOffUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        try {
                            // Mirrors the daily switch: off writes "0" to both the field and the
                            // monthly limit and locks the field, and on unlocks it.
                            if (isChecked) {
                                viewholderMonthly.edit_unit.setEnabled(true);
                            } else {
                                viewholderMonthly.edit_unit.setText("0");
                                viewholderMonthly.edit_unit.setEnabled(false);
                                inComingDataset.get(position).setMonthLimit("0");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return inComingDataset.size();
        }

        /**
         * The two cards are found by container id, and each is wrapped in its own ViewChildHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_meterNo, tv_meterNo_label;
            public ViewChildHolder dailyAlert, monthlyAlert;

            public MyViewHolder(View v) {
                super(v);
                tv_meterNo = (TextView) v.findViewById(R.id.tv_meterNo);
                dailyAlert = new ViewChildHolder(v.findViewById(R.id.dailyAlert));
                monthlyAlert = new ViewChildHolder(v.findViewById(R.id.monthlyAlert));
                tv_meterNo_label = v.findViewById(R.id.tv_meterNo_label);
            }
        }

        /**
         * Looks up each widget inside the given card view, so the daily and monthly cards get
         * separate widgets that share the same ids.
         */
        public class ViewChildHolder {
            TextView tv_title, tv_unit_label;
            View convertView;
            LinearLayout ll_dropdown;
            TextView txtUnitTital, tv_dropDownIcon;
            SwitchButton sw_onOffUnit;
            EditText edit_unit;

            public ViewChildHolder(View view) {
                convertView = view;
                tv_title = view.findViewById(R.id.tv_title);
                txtUnitTital = view.findViewById(R.id.txtUnitTital);
                tv_unit_label = view.findViewById(R.id.tv_unit_label);

                edit_unit = view.findViewById(R.id.edit_unit);

                ll_dropdown = view.findViewById(R.id.ll_dropdown);

                sw_onOffUnit = view.findViewById(R.id.sw_netusage);
                tv_dropDownIcon = view.findViewById(R.id.tv_dropDownIcon);
            }
        }

    }

    /**
     * Returns the parsed value, or 0.0 when the text is not a number. Example: "12.5" gives 12.5,
     * while "abc" and "" both give 0.0.
     */
    public Double ConvertStringtoDouble(String string) {
        Double myDouble = 0.0;
        try {
            myDouble = Double.parseDouble(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return myDouble;
    }

    //    ---------------------------class for decimalal value adjusted in edittext--------------------------------------------
    public class MoneyValueFilter extends DigitsKeyListener {
        private int digits = 1;

        public MoneyValueFilter() {
            // No sign is allowed, but a decimal point is.
            super(false, true);
        }

        public void setDigits(int d) {
            digits = d;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A null out means the base filter accepted the text unchanged. Otherwise its
            // replacement is checked instead of the raw source.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            try {
                String temp = dest.toString();
                // Any insertion is refused once the current text reaches 9 characters with a dot,
                // or 8 characters without one.
                if (temp.contains(".")) {
                    if (temp.length() == 9) {
                        return "";
                    }
                } else if (temp.length() == 8) {
                    return "";
                }
                if (out != null) {
                    source = out;
                    start = 0;
                    end = out.length();
                }

                int len = end - start;
                // An empty replacement is a deletion and is always let through.
                if (len == 0) {
                    return source;
                }

                int dlen = dest.length();

                // A dot before the insertion point means the new text lands in the fraction, so
                // the digits already after the dot plus the new ones must not exceed digits.
                for (int i = 0; i < dstart; i++) {
                    if (dest.charAt(i) == '.') {
                        return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
                    }
                }

                // A dot inside the inserted text counts the characters after it, plus the text
                // after dend. Example: pasting ".45" at the end of "123" gives 0+2 = 2 > 1, so it
                // is rejected.
                for (int i = start; i < end; ++i) {
                    if (source.charAt(i) == '.') {
                        if ((dlen - dend) + (end - (i + 1)) > digits)
                            return "";
                        else
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return new SpannableStringBuilder(source, start, end);
        }
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public Boolean checkArrayNotNull(ArrayList<?> array) {
        if (array != null && array.size() > 0)
            return true;
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //-------------------  Class to add DividerItemDecoration to recyclerview   --------------------------
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Drawable divider) {
            mDivider = divider;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin and is as tall as the
                // drawable. Example: bottom 200, margin 4 and an intrinsic height of 2 give the
                // band from 204 to 206.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
