/*
 * Runs the usage section. At startup an overview fragment is placed in the container. Picking a
 * module, either through the listener callbacks or by voice, swaps in the power, water, gas or
 * solar fragment and pushes it on the back stack under its tag. Feature flags read through
 * DBHelper decide which modules and spoken commands are honoured, and whether back pops a fragment
 * or closes the screen. flagSelectedModule and the multimeter button are updated on every forward
 * and backward move, so the button can reach the shown fragment's meter dialog. Speech results
 * arrive in onActivityResult and are routed by which fragment is visible.
 */
package com.solsavo.scm_braselton.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.ColorHandler;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.fragments.Usage_Fragment;
import com.solsavo.scm_braselton.fragments.Usage_Gas_Fragment;
import com.solsavo.scm_braselton.fragments.Usage_Generation_Fragment;
import com.solsavo.scm_braselton.fragments.Usage_Power_Fragment;
import com.solsavo.scm_braselton.fragments.Usage_Water_Fragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.util.Arrays;
import java.util.List;

public class Usage_Screen extends BaseActivity implements OnClickListener, Usage_Fragment.Usage_Fragment_Listener {

	GlobalAccess globalvariables;
	private Context mContext;
	TextView tv_back, tv_modulename;
	public TextView btn_multimeter, tv_greenButton;

	/**
	 * Request code compared in onActivityResult; only results returned under 100 with RESULT_OK
	 * and non-null data are parsed as speech.
	 */
	private final int REQ_CODE_SPEECH_INPUT = 100;

	/**
	 * Used by the onUsage_* methods and the startup transaction; the other methods call
	 * getFragmentManager() directly.
	 */
	FragmentManager manager = getFragmentManager();
	SharedprefStorage sharedpref;
	DBHelper DBNew = null;
	String languageCode;
	String viewtype = "";
	public String selectedMeterNumber = "";
	String selectedmetertype = "";
	/**
	 * Reused for each navigation; every begin and commit pair is complete within one method, so
	 * the field only holds the most recent transaction.
	 */
	FragmentTransaction transaction;
	
	/**
	 * Set true by SetHideShow when the Solar feature is enabled; nothing in this class sets it
	 * back to false.
	 */
	public Boolean isSolarEnable = false;
	public Boolean isGreenButtonEnable  = false;

	/**
	 * Number of Water, Power, Solar and Gas features enabled, from 0 to 4, set by SetHideShow.
	 * onBackPressed pops a fragment only when this is above 1.
	 */
	int visiblemodulecount = 0;
	/**
	 * Module shown: 0 power, 1 water, 2 gas, 3 solar, -1 none after back to the overview. The
	 * multimeter button reads it to pick a fragment, and it has no branch for 3.
	 */
	int flagSelectedModule = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_usage);
		String accountNumber ="";
		// Preferences and the database helper are loaded first. A failure is only logged, so later
		// steps may see a null DBNew, or a null languageCode since that field has no initial
		// value.
		try {
			mContext = this;
			globalvariables = (GlobalAccess)getApplicationContext();
			sharedpref=SharedprefStorage.getInstance(this);
			DBNew = DBHelper.getInstance(this);
			languageCode=sharedpref.loadPreferences(Constant.LANGUAGE_CODE);
			viewtype= sharedpref.loadPreferences(Constant.LANDSCAPE_GRAPH_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ColorHandler colorHandler = ColorHandler.getInstance();
		// Chart colours are fetched in the background only when the stored colour list fails
		// validateArrayList; otherwise the existing set is reused.
		if (!colorHandler.validateArrayList(colorHandler.getArrayChartColorDataSet())) {
			colorHandler.getChartColorAsync(this);
		}

		try {
			tv_modulename = (TextView) findViewById(R.id.tv_modulename);
			btn_multimeter = (TextView) findViewById(R.id.btn_Plus);
			tv_greenButton = (TextView) findViewById(R.id.iv_listview);

			// The green button is shown here while it is set up, and its final visibility is
			// decided after SetHideShow has read the feature flags.
			tv_greenButton.setVisibility(View.VISIBLE);
			tv_greenButton.setText(getString(R.string.scm_high_usage));
			btn_multimeter.setText(getString(R.string.scm_usage_meter));
			tv_greenButton.setTag("");
			btn_multimeter.setTextSize(20);
			tv_greenButton.setTextSize(20);
			// Hidden while the overview is shown; onUsage_Power, onUsage_Water and onUsage_Gas
			// make it visible.
			btn_multimeter.setVisibility(View.GONE);

			tv_greenButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the high-usage notification screen with isPowerWaterGas set to 2 and
					// both the monthly and daily flags set to true.
					Intent intentNotifAlert = new Intent(Usage_Screen.this,HighUsgaeNotification.class);
					intentNotifAlert.putExtra("isPowerWaterGas", 2);
					intentNotifAlert.putExtra("isMonthlyVisible", true);
					intentNotifAlert.putExtra("isDailyVisible", true);
					startActivity(intentNotifAlert);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			tv_back=(TextView) findViewById(R.id.tv_back);
			setMicroPhone();
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Usage_USAGE),languageCode));
			// Must run before the next line, because it is what sets isGreenButtonEnable, and it
			// also fills visiblemodulecount for back handling.
			SetHideShow();
			tv_greenButton.setVisibility(isGreenButtonEnable ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The overview replaces the container without addToBackStack. It is therefore the base
			// that back returns to, and the back stack holds only module fragments.
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,new Usage_Fragment(),"Usage_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		// Calls showMultiMeterDialog on the fragment found by the tag that matches
		// flagSelectedModule. For 3 (solar) or -1 (overview) no branch matches and nothing
		// happens.
		btn_multimeter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(flagSelectedModule == 0){
					Usage_Power_Fragment frag = (Usage_Power_Fragment) getFragmentManager().findFragmentByTag("Usage_Power_Fragment");
					frag.showMultiMeterDialog();
				} else if(flagSelectedModule == 1){
					Usage_Water_Fragment fragment = (Usage_Water_Fragment) getFragmentManager().findFragmentByTag("Usage_Water_Fragment");
					fragment.showMultiMeterDialog();
				} else if(flagSelectedModule == 2){
					Usage_Gas_Fragment fragment = (Usage_Gas_Fragment) getFragmentManager().findFragmentByTag("Usage_Gas_Fragment");
					fragment.showMultiMeterDialog();
				} 
			}
		});
		View viewById = null;
		try {
			// Looks up the meter type of the default account. The loop does not stop at a match,
			// so if several properties share the number the last one wins; with no match
			// selectedmetertype stays empty.
			accountNumber = sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
			if (globalvariables.arrayuserproperty.size() > 0) {
				for (int i = 0; i < globalvariables.arrayuserproperty.size(); i++) {
					if (globalvariables.arrayuserproperty.get(i).getAccountNumber().equalsIgnoreCase(accountNumber)) {
						selectedmetertype = globalvariables.arrayuserproperty.get(i).getMeterType();
					}
				}
			}
			viewById = this.findViewById(android.R.id.content);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hands the content root view to findAlltexts once every view above has been set up.
		globalvariables.findAlltexts((ViewGroup) viewById);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setComponent(Usage_Screen.this);	
	}

	@Override
	public void onBackPressed() {
		// The module left on top after the pop (none for the overview) sets the multimeter
		// button and flagSelectedModule, as its onUsage_* call did.
		int count = getFragmentManager().getBackStackEntryCount();
		// Example: with entries Power then Water (count 2), below is entry 0,
		// Usage_Power_Fragment, which gives index 0 and a visible button. With one entry below is
		// empty, indexOf gives -1 and the button hides. Usage_Generation_Fragment gives 3, which
		// is also hidden.
		String below = count > 1 ? getFragmentManager().getBackStackEntryAt(count - 2).getName() : "";
		flagSelectedModule = Arrays.asList("Usage_Power_Fragment", "Usage_Water_Fragment", "Usage_Gas_Fragment", "Usage_Generation_Fragment").indexOf(below);
		btn_multimeter.setVisibility(flagSelectedModule >= 0 && flagSelectedModule < 3 ? View.VISIBLE : View.GONE);
		System.out.println("back fragment count :"+getFragmentManager().getBackStackEntryCount());
		getFragmentManager().findFragmentById(R.id.li_fragmentlayout);
		// Pops only when a module fragment is stacked and more than one module is enabled.
		// Otherwise the whole screen closes, so with a single module, back does not return to the
		// overview.
		if(getFragmentManager().getBackStackEntryCount()>0 && visiblemodulecount > 1){
			getFragmentManager().popBackStack();	
		}
		else{
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Only tv_back is handled here; it behaves exactly like the system back key.
		try {
			if(v==tv_back){
				onBackPressed();
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null){

			try {

				// All five fragments are looked up by tag. The first visible one, checked in the
				// order overview, power, water, gas, solar, decides which command set applies.
				Usage_Power_Fragment  mUsage_PowerFragment = (Usage_Power_Fragment) getFragmentManager().findFragmentByTag("Usage_Power_Fragment");
				Usage_Water_Fragment mUsage_WaterFragment = (Usage_Water_Fragment) getFragmentManager().findFragmentByTag("Usage_Water_Fragment");
				Usage_Gas_Fragment mUsage_GasFragment = (Usage_Gas_Fragment) getFragmentManager().findFragmentByTag("Usage_Gas_Fragment");
				Usage_Generation_Fragment mUsage_SolarFragment = (Usage_Generation_Fragment) getFragmentManager().findFragmentByTag("Usage_Generation_Fragment");
				Usage_Fragment mDashboardFragment = (Usage_Fragment) getFragmentManager().findFragmentByTag("Usage_Fragment");

				// Only the top recognition result is used. It is lowercased so the keyword checks
				// below match regardless of case.
				List<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

				String voice = result.get(0);

				voice = voice.toLowerCase();

				// Within each branch the first matching keyword wins, and module switches are
				// checked before unit and view commands. So "water daily" on the power screen
				// opens water rather than the daily view. Module and sub-view commands act only if
				// their feature flag is enabled, and unmatched speech goes to commonspeech.
				if(mDashboardFragment != null && mDashboardFragment.isVisible()){

					if(isWateriInSpeech(voice)&&isModuleShowInDB("Water")) {
						onUsage_Water();
					}else if(voice.contains("gas")&&isModuleShowInDB("Gas")){
						onUsage_Gas();
					}else if(voice.contains("solar")&&isModuleShowInDB("Solar")){
						onUsage_Solar();
					}else if(voice.contains("power")&&isModuleShowInDB("Power")){
						onUsage_Power();
					} else if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}

				} else if(mUsage_PowerFragment != null && mUsage_PowerFragment.isVisible()){

					if(isWateriInSpeech(voice)&&isModuleShowInDB("Water")) {
						onUsage_Water();
					}else if(voice.contains("gas")&&isModuleShowInDB("Gas")){
						onUsage_Gas();
					} else if(voice.contains("solar")&&isModuleShowInDB("Solar")){
						onUsage_Solar();
					} else if(voice.contains("dollar")&&isModuleShowInDB("Power.$")){
						mUsage_PowerFragment.btn_dollar_arrow.performClick();
					} else if(voice.contains("kwh")&&isModuleShowInDB("Power.kWh")){
						mUsage_PowerFragment.btn_kWh_arrow.performClick();
					} else if((voice.contains("15")||voice.contains("fifteen"))&&isModuleShowInDB("Power.15")){
						mUsage_PowerFragment.btn_15mins.performClick();
					} else if(voice.contains("weather")){
						mUsage_PowerFragment.voice_weather_commad_for_switchon();
					} else if(voice.contains("change")&& mUsage_PowerFragment.tv_calender_icon.getVisibility() == View.VISIBLE){
						mUsage_PowerFragment.tv_calender_icon.performClick();
					} else if(voice.contains("hourly")&&isModuleShowInDB("Power.Hourly")){
						mUsage_PowerFragment.btn_hourly.performClick();
					} else if(voice.contains("daily")&&isModuleShowInDB("Power.Daily")){
						mUsage_PowerFragment.btn_daily.performClick();
					} else if(voice.contains("monthly")&&isModuleShowInDB("Power.Monthly")){
						mUsage_PowerFragment.btn_monthly.performClick();
					} else if(voice.contains("seasonal")&&isModuleShowInDB("Power.Seasonal")){
						mUsage_PowerFragment.btn_seasonal.performClick();
					} else if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}

				} else if(mUsage_WaterFragment != null && mUsage_WaterFragment.isVisible()){

					if(voice.contains("power")&&isModuleShowInDB("Power")){
						onUsage_Power();
					} else if(voice.contains("gas")&&isModuleShowInDB("Gas")){
						onUsage_Gas();
					} else if(voice.contains("solar")&&isModuleShowInDB("Solar")){
						onUsage_Solar();
					} else if(voice.contains("dollar")&&isModuleShowInDB("Water.$")){
						mUsage_WaterFragment.btn_dollar_arrow.performClick();
					} else if(voice.contains("hcf")&&isModuleShowInDB("Water.HCF")){
						mUsage_WaterFragment.btn_hcf_arrow.performClick();
					} else if(voice.contains("gallon")&&isModuleShowInDB("Water.Gal")){
						mUsage_WaterFragment.btn_gallon_arrow.performClick();
					} else if(voice.contains("weather")){
						mUsage_WaterFragment.voice_weather_commad_for_switchon();
					} else if(voice.contains("change")&& mUsage_WaterFragment.tv_calender_icon.getVisibility() == View.VISIBLE){
						mUsage_WaterFragment.tv_calender_icon.performClick();
					}  else if(voice.contains("hourly")&&isModuleShowInDB("Water.Hourly")){
						mUsage_WaterFragment.btn_hourly.performClick();
					} else if(voice.contains("daily")&&isModuleShowInDB("Water.Daily")){
						mUsage_WaterFragment.btn_daily.performClick();
					} else if(voice.contains("monthly")&&isModuleShowInDB("Water.Monthly")){
						mUsage_WaterFragment.btn_monthly.performClick();
					} else if(voice.contains("seasonal")&&isModuleShowInDB("Water.Seasonal")){
						mUsage_WaterFragment.btn_seasonal.performClick();
					} else if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}

				} else if(mUsage_GasFragment != null && mUsage_GasFragment.isVisible()){

					if(isWateriInSpeech(voice)&&isModuleShowInDB("Water")) {
						onUsage_Water();
					}else if(voice.contains("power")&&isModuleShowInDB("Power")){
						onUsage_Power();
					} else if(voice.contains("solar")&&isModuleShowInDB("Solar")){
						onUsage_Solar();
					} else if(voice.contains("dollar")&&isModuleShowInDB("Gas.$")){
						mUsage_GasFragment.btn_dollar_arrow.performClick();
					}  else if(voice.contains("kwh")&&isModuleShowInDB("Gas.CCF")){
						mUsage_GasFragment.btn_kWh_arrow.performClick();
					} else if(voice.contains("weather")){
						mUsage_GasFragment.voice_weather_commad_for_switchon();
					} else if(voice.contains("change")&& mUsage_GasFragment.tv_calender_icon.getVisibility() == View.VISIBLE){
						mUsage_GasFragment.tv_calender_icon.performClick();
					} else if(voice.contains("hourly")&&isModuleShowInDB("Gas.Hourly")){
						mUsage_GasFragment.btn_hourly.performClick();
					} else if(voice.contains("daily")&&isModuleShowInDB("Gas.Daily")){
						mUsage_GasFragment.btn_daily.performClick();
					} else if(voice.contains("monthly")&&isModuleShowInDB("Gas.Monthly")){
						mUsage_GasFragment.btn_monthly.performClick();
					} else if(voice.contains("seasonal")&&isModuleShowInDB("Gas.Seasonal")){
						mUsage_GasFragment.btn_seasonal.performClick();
					} else if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}

				} else if(mUsage_SolarFragment != null && mUsage_SolarFragment.isVisible()){

					if(isWateriInSpeech(voice)&&isModuleShowInDB("Water")) {
						onUsage_Water();
					}else if(voice.contains("power")&&isModuleShowInDB("Power")){
						onUsage_Power();
					} else if(voice.contains("gas")&&isModuleShowInDB("Gas")){
						onUsage_Gas();
					} else if (voice.contains("dollar")){
						mUsage_SolarFragment.btn_dollar_arrow.performClick();
					}  else if (voice.contains("kwh")){
						mUsage_SolarFragment.btn_kWh_arrow.performClick();
					} else if(voice.contains("weather")){
						mUsage_SolarFragment.voice_weather_commad_for_switchon();
					}else if (voice.contains("change")&& mUsage_SolarFragment.tv_calender_icon.getVisibility() == View.VISIBLE){
						mUsage_SolarFragment.tv_calender_icon.performClick();
					} else if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}

				} else {
					if(voice.contains("back")){
						onBackPressed();
					} else {
						commonspeech(voice);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
	} 

	/**
	 * Looks up a feature flag by name: a module such as "Power" or a sub-view such as
	 * "Power.Daily", as stored in the database.
	 */
	private boolean isModuleShowInDB(String selectedSubModule) {
		return DBNew.getFeatureShowStatus(selectedSubModule);
	}

	private boolean isWateriInSpeech(String voice) {
		return voice.contains("water");
	}
	/**
	 * Sets the text the chart draws in place of a plot when it has no data.
	 */
	public void setNoDataMessageForChart(CombinedChart view2) {
		view2.setNoDataText("N/A");
	}


	/**
	 * Open the fragment of the module selected on Usage_Fragment
	 */
	@Override
	public void onUsage_Power() {
		try {
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,new Usage_Power_Fragment(),"Usage_Power_Fragment");
			// The back stack entry is named after the tag. onBackPressed maps these names to
			// flagSelectedModule, so the names must match the list there.
			transaction.addToBackStack("Usage_Power_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
			// Index 0 here is the one the multimeter button maps to the power fragment.
			btn_multimeter.setVisibility(View.VISIBLE);
			flagSelectedModule = 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUsage_Water() {
		try {
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,new Usage_Water_Fragment(),"Usage_Water_Fragment");	
			transaction.addToBackStack("Usage_Water_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
			// Index 1 sends the multimeter button to the water fragment's dialog.
			flagSelectedModule = 1;
			btn_multimeter.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUsage_Gas() {
		try {
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,new Usage_Gas_Fragment(),"Usage_Gas_Fragment");
			transaction.addToBackStack("Usage_Gas_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
			// Index 2 sends the multimeter button to the gas fragment's dialog.
			flagSelectedModule = 2;
			btn_multimeter.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUsage_Solar() {
		// The multimeter button has no branch for Solar (3), so it is hidden.
		flagSelectedModule = 3;
		btn_multimeter.setVisibility(View.GONE);
		try {
			transaction = manager.beginTransaction();
			transaction.replace(R.id.li_fragmentlayout,new Usage_Generation_Fragment(),"Usage_Generation_Fragment");
			transaction.addToBackStack("Usage_Generation_Fragment");
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			transaction.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recounts from zero on each call. For example, Water and Power enabled gives 2, so back pops
	 * fragments, while only Gas gives 1, so back closes the screen. The two boolean flags are only
	 * ever set true here.
	 */
	private void SetHideShow() {
		try {
			visiblemodulecount = 0;
			if (isModuleShowInDB("Water")) {
				visiblemodulecount = visiblemodulecount+1;
			}
			
			if (isModuleShowInDB("Power")) {
				visiblemodulecount = visiblemodulecount+1;
			}
			
			if (isModuleShowInDB("Solar")) {
				visiblemodulecount = visiblemodulecount+1;
				isSolarEnable =true;
			}
			
			if (isModuleShowInDB("Gas")) {
				visiblemodulecount = visiblemodulecount+1;
			}
			
			if (isModuleShowInDB("Usage.IsGreenButton")) {
				isGreenButtonEnable = true;
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when data is neither empty nor the text "null" in any letter case, so "",
	 * "null" and "NULL" all give false.
	 */
	public boolean nullCheckString(String data){
		if (!data.equalsIgnoreCase("") && !data.equalsIgnoreCase("null")) {
			return true;
		}else{
			return false;
		}
	}
}
