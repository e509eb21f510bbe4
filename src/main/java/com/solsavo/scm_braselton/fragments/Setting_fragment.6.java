package com.solsavo.scm_braselton.fragments;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * State is static so the nested static time picker can reach it.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener{
    static DBHelper DBNew;

    static View fragmentview;
    static EditText et_hoursfrom, et_hoursto;
    static int selectedviewid;
    static String languageCode = "";

    /**
     * Interface
     */
    public interface Setting_fragment_Listener {
        void onSetting_Landscapegraph_selected();
        void onSetting_carview_selected(int carId);
        void onSetting_language_selected(String language);
        void onSetting_budgetlimit_selected(String paymentAlert, boolean byDate, boolean byPer, boolean byAmt, String strAmt);
        void onSetting_notification_selected(String notificationType, boolean byEmail, boolean byText, boolean byIvr, boolean byPush, String quietFrom, String quietTo, String notificationValue);
        void onSetting_paymentconfig_selected(int paymentId);
        void onSetting_usageconfig_selected(int usageId);
        void onSetting_WaterUnit_selected(boolean isWaterUnit, boolean isFiltercriteriaAsked);

    }

    /**
     * Reads the enclosing fragment's static fields. fragmentview, both EditTexts, selectedviewid,
     * DBNew and languageCode must be set before this dialog is shown.
     */
    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog opens at the current time in 12-hour mode.
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String amPm = "";
            // Converts the 24-hour value to 12-hour with a marker. For example, 13 becomes 1 with
            // "PM", 12 stays 12 with "PM", and 0 stays 0 with "AM".
            if (hourOfDay > 12) {
                hourOfDay -= 12;
                amPm = "PM";
            } else if (hourOfDay == 0) {
                amPm = "AM";
            } else if (hourOfDay == 12) {
                amPm = "PM";
            } else {
                amPm = "AM";
            }
            String hour;
            // Pads hour and minute to two digits, so hour 1 and minute 5 give "01:05 PM".
            if (minute < 10 && hourOfDay < 10) {
                hour = "0" + hourOfDay + ":0" + minute + " " + amPm;
            } else if (minute < 10) {
                hour = hourOfDay + ":0" + minute + " " + amPm;
            } else if (hourOfDay < 10) {
                hour = "0" + hourOfDay + ":" + minute + " " + amPm;
            } else {
                hour = hourOfDay + ":" + minute + " " + amPm;
            }

            // Both the picked time and the text already in the fields go through parse and then
            // format with this pattern, so the equality checks below compare strings in the same
            // form. For hour 0, "00:05 AM" is read and written back as "12:05 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            try {
                Date dt = sdf.parse(hour);
                String dt1 = sdf.format(dt);
                String fromdate = null, todate = null;
                if (!(et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        !(et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    fromdate = sdf.format(sdf.parse(et_hoursfrom.getText().toString()));
                    todate = sdf.format(sdf.parse(et_hoursto.getText().toString()));
                } else if ((!et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        (et_hoursto.getText().toString().equalsIgnoreCase("")
                        )) {
                    fromdate = sdf.format(sdf.parse(et_hoursfrom.getText().toString()));
                } else if ((et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        (!et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    todate = sdf.format(sdf.parse(et_hoursto.getText().toString()));
                }

                if (!(et_hoursfrom.getText().toString().equalsIgnoreCase(""))
                        && !(et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    Log.v("from", fromdate);
                    Log.v("To", todate);
                    Log.v("Atime", dt1);

                    // If selectedviewid is neither field, nothing is written.
                    if (selectedviewid == R.id.et_hoursfrom) {
                        // A start time equal to the end time is refused with an alert, and the
                        // field keeps its old text.
                        if (todate.equalsIgnoreCase(dt1)) {
                            Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                    DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                    DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                        } else {
                            EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                            currentedittext.setText(dt1);
                        }
                    } else if (selectedviewid == R.id.et_hoursto) {
                        if (fromdate.equalsIgnoreCase(dt1)) {
                            Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                    DBNew.getLabelText(getString(R.string.MyAccount_ErrMsg_QuietHours), languageCode), 1,
                                    DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                        } else {
                            EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                            currentedittext.setText(dt1);
                        }
                    }

                } else if (et_hoursfrom.getText().toString().equalsIgnoreCase("") &&
                        et_hoursto.getText().toString().equalsIgnoreCase("")) {
                    // With both fields empty there is nothing to clash with, so the picked time
                    // goes straight into the selected field.
                    EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                    currentedittext.setText(dt1);
                } else if ((et_hoursfrom.getText().toString().equalsIgnoreCase("")) && (!et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    // With only one field filled, the picked time is checked against that field,
                    // whichever field is being set.
                    if (todate.equalsIgnoreCase(dt1)) {
                        Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                    } else {
                        EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                        currentedittext.setText(dt1);
                    }
                } else if (!(et_hoursfrom.getText().toString().equalsIgnoreCase("")) && (et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    if (fromdate.equalsIgnoreCase(dt1)) {
                        Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                    } else {
                        EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                        currentedittext.setText(dt1);
                    }
                }
            } catch (final ParseException e) {
                // Field text that does not match "hh:mm aa" ends up here. The error is only
                // printed and no field changes.
                e.printStackTrace();
            }

        }
    }
}
