/*
 * Robolectric tests of the billing screens, driven through AppDriver. Each test logs in and starts
 * Billing_Screen from the current screen, then reads the texts, list adapters and opened intents.
 * Several expected values come from stubs/portal/portal-data.json (English labels, bills, charges,
 * rate tiers). Others, such as $153.50 and the extension date, are written in directly.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.dataset.Billing_detail_dataset;
import com.solsavo.scm_braselton.fragments.Billing_UtilityBillFragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Billing: the menu's due date, the bill per tab, a payment extension, the history, no bill. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/**
	 * JUnit makes a new instance for each test, so each test parses the file again. The path is
	 * relative, so the tests need the module directory as their working directory.
	 */
	private final JsonObject data;

	public BillingTest() throws Exception {
		data = JsonParser.parseReader(new FileReader("stubs/portal/portal-data.json")).getAsJsonObject();
	}

	/**
	 * Starts Billing_Screen directly from whatever screen the login ended on. waitIdle lets
	 * AppDriver take up the started intent and set the screen up, and the assert stops the test at
	 * once if it did not open.
	 */
	private AppDriver openBilling(String userId, String password) throws Exception {
		AppDriver app = AppDriver.loggedIn(userId, password);
		app.current().startActivity(new Intent(app.current(), Billing_Screen.class));
		app.waitIdle();
		assertTrue(app.current() instanceof Billing_Screen);
		return app;
	}

	/**
	 * Gson returns null for a missing key, so an unknown label key ends in a NullPointerException
	 * rather than an empty text.
	 */
	private String label(String key) {
		return data.getAsJsonObject("labels").getAsJsonObject("EN").get(key).getAsString();
	}

	/** The latest bill of account 100100 in the data file. */
	private JsonObject bill() {
		// Keeps the bill of account 100100 whose BillDate sorts last as text. It returns null when
		// the account has no bill, and callers would then fail on the null.
		JsonObject latest = null;
		for (JsonElement e : data.getAsJsonArray("bills")) {
			JsonObject b = e.getAsJsonObject();
			if (b.get("AccountNumber").getAsString().equals("100100")
					&& (latest == null || b.get("BillDate").getAsString().compareTo(latest.get("BillDate").getAsString()) > 0)) {
				latest = b;
			}
		}
		return latest;
	}

	/**
	 * Matches HeaderName exactly within the latest bill's Charges. The value stays as the data's
	 * text so it can be compared verbatim with the shown row. An absent header fails the test,
	 * with the header as the message.
	 */
	private String charge(String headerName) {
		for (JsonElement e : bill().getAsJsonArray("Charges")) {
			if (e.getAsJsonObject().get("HeaderName").getAsString().equals(headerName)) {
				return e.getAsJsonObject().get("Value").getAsString();
			}
		}
		throw new AssertionError(headerName);
	}

	/** "key value" of each row the bill's charge list shows. */
	private static List<String> rows(AppDriver app) {
		// Reads the adapter behind lv_powerbill rather than the drawn rows, so every item counts,
		// whether shown or not. Each item must be a Billing_detail_dataset, or the cast fails.
		ListAdapter adapter = ((ListView) app.find("lv_powerbill")).getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Billing_detail_dataset row = (Billing_detail_dataset) adapter.getItem(i);
			rows.add(row.getKey() + " " + row.getValue());
		}
		return rows;
	}

	@Test
	public void theMenuShowsTheDueDateOfTheBillAndRegistersWithThePaymentGateway() throws Exception {
		AppDriver app = openBilling("jsmith", "Secret#123");
		// BillDueDate is split into month, day and year.
		String[] due = bill().get("BillDueDate").getAsString().split("/");
		// Label keys of the month names, January first, indexed by month minus one. The keys are
		// used as they stand.
		String[] months = {"SvngLdr_LstItem_1", "SvngLdr_LstItem_2", "SvngLdr_LstItem_3", "CompareSpending_ListItem_Apr", "Month_May",
				"SvngLdr_LstItem_6", "SvngLdr_LstItem_7", "SvngLdr_LstItem_8", "SvngLdr_LstItem_9", "SvngLdr_LstItem_10",
				"SvngLdr_LstItem_11", "SvngLdr_LstItem_12"};
		int day = Integer.parseInt(due[1]);
		// 11, 12 and 13 take th. Otherwise a last digit of 1, 2 or 3 gives st, nd or rd. For
		// example, 21 gives 21st, 12 gives 12th and 3 gives 3rd.
		String suffix = day >= 11 && day <= 13 ? "th" : day % 10 == 1 ? "st" : day % 10 == 2 ? "nd" : day % 10 == 3 ? "rd" : "th";
		// A due date of 1/22/2027 becomes the label ML_SvngLdr_LstItem_1, then 22nd, 2027.
		String shown = label("ML_" + months[Integer.parseInt(due[0]) - 1]) + " " + day + suffix + ", " + due[2];
		assertEquals(shown, ((TextView) app.find("tv_due_date_value")).getText().toString());
		// Billing_Screen has stored the payment gateway's customer id in the shared preferences,
		// and it begins with PJ.
		String first = SharedprefStorage.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID);
		assertTrue(first.startsWith("PJ"));
		// After a log-off, the next login is registered for its own customer.
		app.click("tv_menu").click("linear_layout_logoff_button").click(label("ML_Common_Yes"));
		app.type("et_userid", "mjones").type("et_password", "Pass@456").click("bt_login");
		// Reopens the bill the same way openBilling does, but without its assert.
		app.current().startActivity(new Intent(app.current(), Billing_Screen.class));
		app.waitIdle();
		String second = SharedprefStorage.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID);
		assertTrue(second.startsWith("PJ"));
		// Shows that the stored id was replaced for mjones and not kept from jsmith's session.
		assertFalse(second.equals(first));
	}

	@Test
	public void theBillShowsItsChargesPerTab() throws Exception {
		AppDriver app = openBilling("jsmith", "Secret#123").click("cv_utility");
		assertTrue(app.texts().contains("$153.50"));
		// View bill opens the account's bill link.
		app.click("rel_pdfview");
		// opened keeps intents for other apps in start order, so index 0 is the bill link and
		// index 1 below is the power rate link.
		assertEquals("https://portal.example/bills/1001.pdf", app.opened.get(0).getDataString());
		// Counts the rate tiers of service plan 1 with type E. The fragment's static electric list
		// must hold the same number.
		int powerTiers = 0;
		for (JsonElement e : data.getAsJsonArray("rateTiers")) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("ServicePlanID").getAsString().equals("1") && t.get("Type").getAsString().equals("E")) powerTiers++;
		}
		assertEquals(powerTiers, Billing_UtilityBillFragment.RatepopupElectricdataList.size());
		app.click("li_power_tab");
		assertTrue(rows(app).contains("Total Power Charges " + charge("Total Power Charges")));
		assertTrue(rows(app).contains("Total Usage This Period " + charge("Total Usage This Period")));
		// The rate icon of the power tab's Total Usage row opens the power rate link.
		app.click("iv_totalchargesicon");
		assertEquals("https://portal.example/rates/power", app.opened.get(1).getDataString());
		app.click("li_water_tab");
		assertTrue(rows(app).contains("Total Water Charges " + charge("Total Water Charges")));
		app.click("li_gas_tab");
		assertTrue(rows(app).contains("Total Gas Charges " + charge("Total Gas Charges")));
		app.click("li_solid_waste_tab");
		// The solid waste tab shows exactly three rows, and the tax is one of them.
		assertEquals(3, rows(app).size());
		assertTrue(rows(app).contains("Solid Waste Tax " + charge("Solid Waste Tax")));
	}

	@Test
	public void aPaymentExtensionShowsThePortalsMessageAndMovesTheDueDate() throws Exception {
		AppDriver app = openBilling("jsmith", "Secret#123").click("cv_utility").click("tv_requestquery");
		// The shown texts are the assertion message, so a failure prints what the screen held.
		assertTrue(app.texts().toString(), app.texts().contains("Your payment due date has been extended to 1/4/2027."));
		// OK closes the message. Then back and the utility card show the bill again, now with the
		// moved date.
		app.click(label("ML_Common_OK")).back().click("cv_utility");
		assertTrue(app.texts().contains("1/4/2027"));
		app.click("tv_requestquery");
		// A second request for the same bill gets the portal's refusal instead.
		assertTrue(app.texts().contains("A payment extension was already granted for this bill."));
	}

	/** Says the words through the header's microphone, as the recognizer would hand them back. */
	private static AppDriver say(AppDriver app, String words) throws Exception {
		app.click("iv_mic");
		// The request iv_mic started for a result. receiveResult matches this exact intent, so the
		// screen's onActivityResult gets the right request code.
		Intent asked = shadowOf(app.current()).getNextStartedActivityForResult().intent;
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
		shadowOf(app.current()).receiveResult(asked, Activity.RESULT_OK, heard);
		return app.waitIdle();
	}

	@Test
	public void voiceOpensTheBillAndItsTabsButNotAHiddenCard() throws Exception {
		// Saying budget leaves the utility card shown and brings up a message that OK closes. Then
		// utility bill opens the bill, and water switches it to the water tab.
		AppDriver app = say(openBilling("jsmith", "Secret#123"), "budget");
		assertTrue(app.find("cv_utility").isShown());
		app.click(label("ML_Common_OK"));
		say(say(app, "utility bill"), "water");
		assertTrue(rows(app).contains("Total Water Charges " + charge("Total Water Charges")));
	}

	@Test
	public void historyListsTheAccountsBillsAndPayments() throws Exception {
		// cv_payment opens the history, and lv_history at first lists 5 entries.
		AppDriver app = openBilling("jsmith", "Secret#123").click("cv_payment");
		ListView list = (ListView) app.find("lv_history");
		assertEquals(5, list.getAdapter().getCount());
		// Items are plain strings: the date, three spaces, the label, three spaces and the amount.
		assertEquals("12/01/2026   " + label("ML_Billing_History_Billing") + "   $153.50", list.getAdapter().getItem(2));
		app.click("ll_payment");
		// The ListView found before the click is still the one shown. After ll_payment its adapter
		// holds only the 2 payments.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("11/21/2026   " + label("ML_Billing_History_Payment") + "   $139.40", list.getAdapter().getItem(1));
	}

	@Test
	public void anAccountWithoutABillGetsTheApology() throws Exception {
		// mjones's account has no bill, so the screen shows the apology label instead of a due
		// date.
		AppDriver app = openBilling("mjones", "Pass@456");
		assertTrue(app.texts().contains(label("ML_Common_Apologize_Inconv")));
	}
}
