/*
 * Turns each settings row callback from Setting_fragment into a choice dialog and sends the result
 * back. Each callback builds an item list, a checked array holding the current state, and a
 * Choice; choose shows them, and the dialog edits the checked array in place. OK passes the edited
 * array to the Choice, which packs a Bundle under the keys the fragment reads and calls
 * setUIArguments. Every way of closing the dialog re-enables the fragment's rows, so a row stays
 * disabled only while its dialog is open.
 */
package com.solsavo.scm_braselton.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.fragments.Setting_fragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts Setting_fragment (the side menu's Settings). Each row's choice is offered here in a dialog
 * and handed back to the fragment with setUIArguments under the keys it reads.
 */
public class Setting_Activity extends BaseActivity implements Setting_fragment.Setting_fragment_Listener {
	TextView tv_modulename, tv_editmode;
	String languageCode;
	DBHelper DBNew = null;
	/**
	 * Held so each dialog can send its result to the same fragment instance and re-enable its
	 * rows.
	 */
	Setting_fragment setting_fragment;

	/** What a row does with the choice once OK is tapped. */
	interface Choice {
		/**
		 * Called only on OK, with the same array the dialog edited.
		 */
		void chosen(boolean[] checked);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		DBNew = DBHelper.getInstance(this);
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		tv_modulename = (TextView) findViewById(R.id.tv_modulename);
		tv_editmode = (TextView) findViewById(R.id.tv_editmode);
		tv_modulename.setText(label(R.string.Setting_Settings));
		tv_editmode.setVisibility(View.GONE);

		setting_fragment = new Setting_fragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.li_fragmentlayout, setting_fragment, "Setting_fragment").commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// setComponent is applied each time the screen resumes.
		setComponent(this);
	}

	private String label(int key) {
		return DBNew.getLabelText(getString(key), languageCode);
	}

	/**
	 * Shows the choices of a row, checked as they are now; OK hands the checked ones on. Closing
	 * the dialog either way enables the rows again.
	 */
	private void choose(String title, String[] items, final boolean[] checked, boolean single, final Choice choice) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
		if (single) {
			// The first checked entry is preselected; with none checked, -1 preselects nothing.
			builder.setSingleChoiceItems(items, indexOf(checked), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Single choice: everything is cleared before the tapped item is set, so
					// exactly one entry is true after any tap.
					Arrays.fill(checked, false);
					checked[which] = true;
				}
			});
		} else {
			// Multi choice: the dialog starts from the array and each tap is mirrored into it.
			builder.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which, boolean isChecked) {
					checked[which] = isChecked;
				}
			});
		}
		builder.setPositiveButton(label(R.string.Common_OK), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel has no handler, so edits are never sent on Cancel.
				choice.chosen(checked);
			}
		});
		builder.setNegativeButton(label(R.string.Common_Cancel), null);
		// Runs after OK, after Cancel, and when the dialog is closed any other way.
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				setting_fragment.setlayoutEanbled();
			}
		});
		builder.show();
	}

	/**
	 * Returns the first checked index, or -1 when none is checked.
	 */
	private static int indexOf(boolean[] checked) {
		for (int i = 0; i < checked.length; i++) {
			if (checked[i]) return i;
		}
		return -1;
	}

	/** A single choice among the items, handed back under MODULETYPE as the index of the one chosen. */
	private void chooseOne(String[] items, int current, final int moduletype, final String valueKey) {
		boolean[] checked = new boolean[items.length];
		// A current index out of range preselects nothing; OK without a tap then sends -1 as the
		// value.
		if (current >= 0 && current < items.length) checked[current] = true;
		choose(null, items, checked, true, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				Bundle arguments = new Bundle();
				arguments.putInt("MODULETYPE", moduletype);
				arguments.putInt(valueKey, indexOf(checked));
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	@Override
	public void onSetting_Landscapegraph_selected() {
		// One option, already checked, so OK always sends it under "viewtype".
		final String[] views = {label(R.string.Compare_FullView)};
		choose(null, views, new boolean[]{true}, true, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				Bundle arguments = new Bundle();
				arguments.putString("viewtype", views[0]);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	@Override
	public void onSetting_carview_selected(int carId) {
		// Names and checked flags come from the fragment's static car list, in the same order, so
		// index i in the dialog is car i.
		final ArrayList<Setting_Customer_Carlist_Dataset> cars = Setting_fragment.ArrayEV;
		String[] names = new String[cars.size()];
		boolean[] checked = new boolean[cars.size()];
		for (int i = 0; i < cars.size(); i++) {
			names[i] = cars.get(i).getCustomerCarName();
			checked[i] = cars.get(i).Carchecked;
		}
		choose(null, names, checked, false, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				ArrayList<Setting_Customer_Carlist_Dataset> chosen = new ArrayList<Setting_Customer_Carlist_Dataset>();
				for (int i = 0; i < checked.length; i++) {
					// The chosen cars keep the list order and go out under MODULETYPE 3.
					if (checked[i]) chosen.add(cars.get(i));
				}
				Bundle arguments = new Bundle();
				arguments.putInt("MODULETYPE", 3);
				arguments.putParcelableArrayList("CARLIST", chosen);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	@Override
	public void onSetting_language_selected(String language) {
		final String[] codes = {"EN", "ES"};
		final String[] names = {"English", "Español"};
		// Any code other than EN, in any case, checks Español; for example "es" gives {false,
		// true}, and null also gives {false, true}.
		boolean[] checked = {"EN".equalsIgnoreCase(language), !"EN".equalsIgnoreCase(language)};
		choose(null, names, checked, true, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				// The first entry checked means EN; otherwise ES, sent with its display name under
				// MODULETYPE 4.
				int chosen = checked[0] ? 0 : 1;
				Bundle arguments = new Bundle();
				arguments.putInt("MODULETYPE", 4);
				arguments.putString("LANGUAGECODE", codes[chosen]);
				arguments.putString("LANGUAGE_NAME", names[chosen]);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	@Override
	public void onSetting_budgetlimit_selected(final String paymentAlert, boolean fifty, boolean seventyfive, boolean ninety, final String others) {
		// The three percentages are multi choice, and the "other" value is passed through
		// unchanged, with null sent as "".
		choose(null, new String[]{"50%", "75%", "90%"}, new boolean[]{fifty, seventyfive, ninety}, false, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				Bundle arguments = new Bundle();
				arguments.putString("MODULENAME", paymentAlert);
				arguments.putBoolean("FiFTY", checked[0]);
				arguments.putBoolean("SEVENTYFIVE", checked[1]);
				arguments.putBoolean("NINETY", checked[2]);
				arguments.putString("OTHERS", others == null ? "" : others);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	/**
	 * The fragment passes the channels in the order text, email, push, IVR, then the text number,
	 * email address and IVR number.
	 */
	@Override
	public void onSetting_notification_selected(final String notificationType, boolean text, boolean email, boolean push, boolean ivr, final String smsText, final String emailText, final String ivrText) {
		// The labels follow the order of the booleans, so checked[0] to checked[3] map to TEXT,
		// EMAIL, PUSH and IVR.
		String[] channels = {label(R.string.MyAccount_Chk_Box_Text), label(R.string.MyAccount_Chk_Box_Email),
				label(R.string.MyAccount_Chk_Box_Push_Notification), label(R.string.MyAccount_Chk_Box_IVR)};
		choose(notificationType, channels, new boolean[]{text, email, push, ivr}, false, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				Bundle arguments = new Bundle();
				arguments.putString("MODULENAME", notificationType);
				arguments.putBoolean("TEXT", checked[0]);
				arguments.putBoolean("EMAIL", checked[1]);
				arguments.putBoolean("PUSH", checked[2]);
				arguments.putBoolean("IVR", checked[3]);
				arguments.putString("TextNumber", smsText);
				arguments.putString("EmailText", emailText);
				arguments.putString("IVRText", ivrText);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}

	@Override
	public void onSetting_paymentconfig_selected(int paymentId) {
		// For example, paymentId 1 preselects the monthly payment; picking the first item sends
		// MODULETYPE 2 with PAYMENTVALUE 0.
		chooseOne(new String[]{label(R.string.Notification_PrePay), label(R.string.Setting_MonthlyPayment)},
				paymentId, 2, "PAYMENTVALUE");
	}

	@Override
	public void onSetting_usageconfig_selected(int usageId) {
		// The usage choice goes out as MODULETYPE 1 with USAGESVALUE as the chosen index.
		chooseOne(new String[]{label(R.string.Usage_USAGE), label(R.string.Usage_NetUsage)},
				usageId, 1, "USAGESVALUE");
	}

	@Override
	public void onSetting_WaterUnit_selected(boolean hcfShown, boolean gallonShown) {
		// Both units can be checked at once, and this bundle, like the landscape one, carries no
		// MODULETYPE.
		choose(null, new String[]{"HCF", label(R.string.Setting_Msg_View_Gallon)}, new boolean[]{hcfShown, gallonShown}, false, new Choice() {
			@Override
			public void chosen(boolean[] checked) {
				Bundle arguments = new Bundle();
				arguments.putBoolean("HCF", checked[0]);
				arguments.putBoolean("GALLON", checked[1]);
				setting_fragment.setUIArguments(arguments);
			}
		});
	}
}
