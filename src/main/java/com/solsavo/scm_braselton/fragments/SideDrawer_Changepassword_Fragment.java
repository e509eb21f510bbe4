/*
 * onCreateView sets up the helpers and the layout through BaseFragment, renames the host header
 * and makes this fragment the submit button's listener. onClick checks the fields in order and
 * starts ChangePasswordTask only when both are filled and a network is present.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Change of password, a tab of Settings_Drawer_Activity opened from the side menu: the current and
 * the new password, both required, posted with WebServicesPost.ChangePassword; the portal's
 * [{STATUS, Message}] reply is shown, and a changed password clears the fields.
 */
public class SideDrawer_Changepassword_Fragment extends BaseFragment implements View.OnClickListener {

	EditText et_old_password, et_new_password;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setDefaultVariables();
		setLayout(inflater, container, R.layout.fragment_changepassword);
		((TextView) getActivity().findViewById(R.id.tv_modulename))
				.setText(DBNew.getLabelText(getString(R.string.Menu_ChangePassword), languageCode));
		et_old_password = (EditText) mainView.findViewById(R.id.et_old_password);
		et_new_password = (EditText) mainView.findViewById(R.id.et_new_password);
		mainView.findViewById(R.id.bt_submit).setOnClickListener(this);
		globalvariables.findAlltexts(mainView);
		return mainView;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = et_old_password.getText().toString();
		String newPassword = et_new_password.getText().toString();
		// The blank checks are exact, so a field of spaces counts as filled and is sent as typed.
		// When both fields are blank, one combined message is shown instead of two.
		if (oldPassword.equals("") && newPassword.equals("")) {
			Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode));
		} else if (oldPassword.equals("")) {
			Constant.showAlert(getActivity(), DBNew.getErrorMessageText(getString(R.string.ChangePassword_Old), languageCode));
		} else if (newPassword.equals("")) {
			Constant.showAlert(getActivity(), DBNew.getErrorMessageText(getString(R.string.ChangePassword_New), languageCode));
		} else if (globalvariables.haveNetworkConnection(getActivity())) {
			// The old password is params[0] and the new one params[1]; doInBackground passes them
			// to the service in reverse order, new before old.
			new ChangePasswordTask().execute(oldPassword, newPassword);
		} else {
			globalvariables.Networkalertmessage(getActivity());
		}
	}

	private class ChangePasswordTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread. The customer id, session code and login token come from
			// stored preferences, and the device's local IP address is sent with them.
			return WebServicesPost.ChangePassword(sharedpref.loadPreferences(Constant.CUSTID), params[1], params[0],
					sharedpref.loadPreferences("sessioncode"), sharedpref.loadPreferences(Constant.LoginToken),
					Constant.getLocalIpAddress());
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Only the first element of the reply array is read. A null or non-JSON reply
				// throws, is caught, and nothing is shown.
				JSONObject reply = new JSONArray(result).getJSONObject(0);
				// The fields are cleared only when STATUS is the text "1"; with any other status
				// they keep their input. The message is shown in both cases.
				if (reply.optString("STATUS").equals("1")) {
					et_old_password.setText("");
					et_new_password.setText("");
				}
				Constant.showAlert(getActivity(), reply.optString("Message"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
