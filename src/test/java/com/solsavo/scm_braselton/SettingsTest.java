/*
 * Drives the Settings screen under Robolectric through the AppDriver helper: each test logs in,
 * opens Settings from the side menu and reads or changes the shown values. The helpers share one
 * pattern: act on a view or the first shown dialog, then call waitIdle so the work the app posted
 * has run before anything is asserted. Saved changes are checked by leaving Settings and opening
 * it again, so the values come back from storage rather than from the open screen. The tests cover
 * the loaded values, a saved change of channel, quiet hours and units, refused quiet hours that
 * start when they end, and a language change.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.activity.Setting_Activity;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Settings of jsmith's account 100100: load, change a notification channel, quiet hours and water units, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens Settings from the side menu. */
	private AppDriver openSettings(AppDriver app) throws Exception {
		// click returns the driver, so calls chain; the check fails here if the menu did not reach
		// Setting_Activity, rather than later with a lookup in the wrong screen.
		app.click("tv_menu").click("linear_layout_settings");
		assertTrue(app.current() instanceof Setting_Activity);
		return app;
	}

	private static String text(AppDriver app, String id) {
		// The cast accepts any TextView subclass, such as an EditText, so the quiet-hours fields
		// are read the same way as the plain labels.
		return ((TextView) app.find(id)).getText().toString();
	}

	/** Taps an item of the list dialog shown, as a finger would. */
	private static void tapItem(AppDriver app, int position) throws InterruptedException {
		// Only the dialog at index 0 is used, so the list dialog must be the first one shown; an
		// earlier message must be dismissed first.
		ListView list = ((AlertDialog) app.dialogs().get(0)).getListView();
		// performItemClick needs a row view, so the adapter builds one for the position; the call
		// goes through the list's item-click handling, the same path a touch takes, so the
		// dialog's own choice logic runs.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		app.waitIdle();
	}

	/** Picks a time in the quiet-hours picker that the tap on the field opened. */
	private static void pickTime(AppDriver app, String field, int hour, int minute) throws InterruptedException {
		// The tap on the field opens the picker, which must then be the first dialog.
		app.click(field);
		TimePickerDialog picker = (TimePickerDialog) app.dialogs().get(0);
		// updateTime only sets the picker's wheels; the positive button then hands the time to the
		// app's time-set listener, so pickTime(app, "et_hoursto", 7, 30) shows "07:30 AM".
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.waitIdle();
	}

	@Test
	public void settingsShowTheAccountsStoredValues() throws Exception {
		AppDriver app = openSettings(AppDriver.loggedIn("jsmith", "Secret#123"));
		assertEquals("Residential", text(app, "tv_powerplandetail"));
		assertEquals("Residential gas", text(app, "tv_gasplandetail"));
		assertEquals("EV night charging", text(app, "tv_electric_vehicle_detail"));
		// The count and item are read from the adapter, so they hold even for rows that are not
		// laid out.
		ListView cars = (ListView) app.find("lv_cardetails");
		assertEquals(1, cars.getAdapter().getCount());
		assertEquals("Nissan Leaf", ((Setting_Customer_Carlist_Dataset) cars.getAdapter().getItem(0)).getCustomerCarName());
		assertTrue(((CompoundButton) app.find("sw_quiethours")).isChecked());
		assertEquals("10:00 PM", text(app, "et_hoursfrom"));
		assertEquals("06:00 AM", text(app, "et_hoursto"));
		// PaymentConfig 1 is the monthly payment, which shows the budget limits.
		assertEquals("Monthly payment", text(app, "tv_paymentdetail"));
		assertEquals("50%, 90%", text(app, "tv_budgetlimitdetail"));
		assertEquals("Text", text(app, "tv_outagedetail"));
		assertEquals("Email", text(app, "tv_billingdetail"));
		assertEquals("Usage", text(app, "tv_usagedetail"));
		assertEquals("HCF", text(app, "tv_selectedunitdetail"));
		assertEquals("English", text(app, "tv_languauedetail"));
	}

	@Test
	public void aChangedChannelAndQuietHoursAreSavedAndComeBackOnReopening() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		// Before any change the water screen shows both the gallon and the HCF unit arrows, which
		// is the baseline for the check at the end.
		app.click("tv_menu").click("linear_layout_view_my_usage").click("tv_water");
		assertTrue(app.find("btn_gallon_arrow").isShown());
		assertTrue(app.find("btn_hcf_arrow").isShown());
		openSettings(app.back());
		app.click("tv_outagedetail");
		// Item 1 is added to the channel already chosen, so "Text" becomes "Text, Email" once OK
		// closes the list.
		tapItem(app, 1);
		app.click("OK");
		assertEquals("Text, Email", text(app, "tv_outagedetail"));
		pickTime(app, "et_hoursto", 7, 30);
		assertEquals("07:30 AM", text(app, "et_hoursto"));
		app.click("tv_selectedunitdetail");
		// The two taps change the unit selection so that, after saving, the water screen keeps the
		// gallon arrow and hides the HCF one.
		tapItem(app, 0);
		tapItem(app, 1);
		app.click("OK");

		app.click("bt_submit");
		assertTrue(app.texts().contains("Your settings have been saved."));
		// OK closes the saved message and back leaves Settings, so the reopened screen must load
		// the values again.
		app.click("OK").back();
		openSettings(app);
		assertEquals("Text, Email", text(app, "tv_outagedetail"));
		// Only the end of quiet hours was changed; the start keeps its stored "10:00 PM".
		assertEquals("10:00 PM", text(app, "et_hoursfrom"));
		assertEquals("07:30 AM", text(app, "et_hoursto"));
		app.back().click("tv_menu").click("linear_layout_view_my_usage").click("tv_water");
		assertTrue(app.find("btn_gallon_arrow").isShown());
		assertFalse(app.current().findViewById(R.id.btn_hcf_arrow).isShown());
	}

	@Test
	public void quietHoursThatStartWhenTheyEndAreRefused() throws Exception {
		AppDriver app = openSettings(AppDriver.loggedIn("jsmith", "Secret#123"));
		pickTime(app, "et_hoursfrom", 6, 0);
		assertTrue(app.texts().contains("The start of quiet hours can not be the same as the end."));
		assertEquals("10:00 PM", text(app, "et_hoursfrom"));
		// The first message is dismissed so the next picker becomes dialog 0 for pickTime.
		app.click("OK");
		// 22:00 is the stored start (10:00 PM), so this end equals the start and is refused,
		// leaving "06:00 AM".
		pickTime(app, "et_hoursto", 22, 0);
		assertTrue(app.texts().contains("The end of quiet hours can not be the same as the start."));
		assertEquals("06:00 AM", text(app, "et_hoursto"));
	}

	@Test
	public void aLanguageChangeIsSavedAndReturnsToLogin() throws Exception {
		AppDriver app = openSettings(AppDriver.loggedIn("jsmith", "Secret#123"));
		app.click("tv_languauedetail");
		// Item 1 is the language stored afterwards as "ES".
		tapItem(app, 1);
		app.click("OK");
		assertTrue(app.texts().contains("Do you want to change the language? You will be asked to log in again."));
		app.click("Yes");
		// From here on the screens show the labels of the new language: login, dashboard and menu.
		app.click("Aceptar");
		assertTrue(app.current() instanceof Login_Screen);
		assertEquals("ES", SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE));
		// The login screen stays open after the restart rather than finishing at once.
		assertFalse(app.current().isFinishing());
		// The message argument prints every shown text when the check fails.
		assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Contraseña", "Iniciar sesión", "Pagar mi factura")));
		app.type("et_userid", "jsmith").type("et_password", "Secret#123").click("bt_login").click("tv_menu");
		assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Bienvenido", "Número de cuenta", "Configuración", "Cerrar sesión")));
	}
}
