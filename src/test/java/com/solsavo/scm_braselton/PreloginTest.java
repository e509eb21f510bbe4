/*
 * Exercises the screens reachable from the login screen without signing in. These are the one-time
 * bill payment by account number and phone, its card and bank checks, saving a card, and the
 * payment-location list, which the side menu also opens after login. stepOne, stepTwo, card and
 * expiry chain driver calls, each acting on the screen the previous one left. Expected texts come
 * from the labels and errorMessages sections of the portal's data file. Some outcomes are also
 * checked against the portal directly through WebServicesPost, not only on screen.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.activity.PreLogin_PayBill_Screen;
import com.solsavo.scm_braselton.activity.PreLogin_PaymentLocation_Screen;
import com.solsavo.scm_braselton.activity.Settings_Drawer_Activity;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Before login: pay a bill with account number and phone, and the payment locations (also after login). */
@RunWith(RobolectricTestRunner.class)
public class PreloginTest {

	/**
	 * The whole parsed data file is kept so that label and error can each read their own section.
	 */
	private final JsonObject data;

	public PreloginTest() throws Exception {
		data = JsonParser.parseReader(new FileReader("stubs/portal/portal-data.json")).getAsJsonObject();
	}

	private String label(String key) {
		// Each lookup walks labels then EN; a missing key ends in a NullPointerException.
		return data.getAsJsonObject("labels").getAsJsonObject("EN").get(key).getAsString();
	}

	private String error(String key) {
		// Same walk under errorMessages, which holds the texts for field validation.
		return data.getAsJsonObject("errorMessages").getAsJsonObject("EN").get(key).getAsString();
	}

	private static String text(AppDriver app, String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	/** Login_Screen → pay bill: step 1 with this account and phone. */
	private static AppDriver stepOne(String account, String phone) throws Exception {
		AppDriver app = AppDriver.launch().click("bt_prelogin_paybill");
		// Confirms the pre-login button opened the pay-bill screen before any field is typed into.
		assertTrue(app.current() instanceof PreLogin_PayBill_Screen);
		return app.type("et_accountnumber", account).type("et_phonenumber", phone).click("btn_next");
	}

	/** Account 100100 of John Smith: step 1, the agreement, then step 2. */
	private static AppDriver stepTwo() throws Exception {
		return stepOne("100100", "7705550101").click("btn_make_payment");
	}

	/** Step 2's card fields (the number typed digit by digit), the expiry picked, and the amount. */
	private static AppDriver card(AppDriver app, String number, int month, int year, String cvv) throws Exception {
		// The amount is always 25 and the name on the card is fixed, so callers vary only the
		// number, the expiry and the security code.
		app.type("et_total_payment_amount", "25").type("et_name_on_card", "John Smith");
		EditText cardNumber = (EditText) app.find("et_cardnumber");
		// Digits are appended one by one so any watcher on the field sees each keystroke.
		for (char digit : number.toCharArray()) {
			cardNumber.append(String.valueOf(digit));
		}
		return expiry(app, month, year).type("et_cvv_code", cvv);
	}

	/** Turns the expiry picker's month and year wheels to this date and confirms it. */
	private static AppDriver expiry(AppDriver app, int month, int year) throws Exception {
		// The expiry dialog's custom view holds a layout whose first child is the month wheel and
		// whose second is the year wheel. The values are set on them directly, and the dialog's OK
		// button, found by its text, confirms.
		ViewGroup wheels = (ViewGroup) ((ViewGroup) app.click("rel_maindate").dialogs().get(0).findViewById(android.R.id.custom)).getChildAt(0);
		((NumberPicker) wheels.getChildAt(0)).setValue(month);
		((NumberPicker) wheels.getChildAt(1)).setValue(year);
		return app.click("OK");
	}

	private static String totalPayable() {
		// Reads the account's total payable from the portal without going through the screens, so
		// the before and after values do not depend on what the UI shows.
		return WebServicesPost.loadbilling("100100", "", "EN").get(0).getTotalPayable();
	}

	@Test
	public void aOneTimeCardPaymentForAKnownAccountAndPhoneSucceedsAndLowersTheBill() throws Exception {
		AppDriver app = stepTwo();
		// Taken on step 2 before paying; after a payment of 25 the portal must report exactly 25
		// less, within 0.001.
		double before = Double.parseDouble(totalPayable());
		// Step 2 comes prefilled with the holder's details found at step 1.
		assertEquals("John Smith", text(app, "et_firstname"));
		assertEquals("12 Elm Street", text(app, "et_account_address"));
		assertEquals("770-555-0101", text(app, "et_phone_number"));
		assertEquals("john.smith@mail.example", text(app, "et_email_address"));
		card(app, "4242424242424242", 9, 2034, "314").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_PaymentSuccess")));
		assertTrue(text(app, "tv_transaction_id").startsWith("TX"));
		assertEquals("25.00", text(app, "tv_amount"));
		// 25.00 plus a 1.00 fee gives 26.00.
		assertEquals("26.00", text(app, "tv_amount_total_amount"));
		app.click("btn_ok");
		// OK after the receipt returns to the login screen.
		assertTrue(app.current() instanceof Login_Screen);
		assertEquals(before - 25, Double.parseDouble(totalPayable()), 0.001);
	}

	@Test
	public void anUnknownAccountIsRefusedAtStepOne() throws Exception {
		AppDriver app = stepOne("999999", "7705550101");
		// The refusal text is asserted literally, not through a label key.
		assertTrue(app.texts().toString(), app.texts().contains("The account number and phone number do not match our records."));
		app.click(label("ML_Common_OK"));
		// After OK the user stays on step 1, with the account field visible.
		assertTrue(app.find("et_accountnumber").isShown());
	}

	@Test
	public void stepTwoRefusesBlankFieldsAndABadEmail() throws Exception {
		AppDriver app = stepTwo();
		// Clearing the first name while the other fields are still empty brings the all-blank
		// message first. Once the card fields are filled, only the name is missing and its own
		// error appears.
		app.type("et_firstname", "").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Common_All_Blank_Message")));
		card(app.click(label("ML_Common_OK")), "4242424242424242", 9, 2034, "314").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(error("ML_CONNECTME_Txt_FName")));
		// An address with no domain suffix is refused, and the last check confirms that no payment
		// went through.
		app.click(label("ML_Common_OK")).type("et_firstname", "John Smith").type("et_email_address", "john@mail").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(error("ML_MakeOTP_txt_EmailId")));
		assertFalse(app.texts().contains(label("ML_Billing_PaymentSuccess")));
	}

	@Test
	public void aWholeCardNumberIsCheckedAndAWrongSecurityCodeOrExpiryIsRefused() throws Exception {
		// A card scan (or a paste) puts the whole number into the field at once.
		AppDriver app = stepTwo().type("et_total_payment_amount", "25").type("et_name_on_card", "John Smith").type("et_cardnumber", "4242424242424242");
		// 999 is not the security code the portal holds for this card, so the payment is refused
		// as a wrong CVV.
		expiry(app, 9, 2034).type("et_cvv_code", "999").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_Wrong_CVV")));
		// An expiry other than the issuer's is declined.
		expiry(app.click(label("ML_Common_OK")), 10, 2034).type("et_cvv_code", "314").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_UnsuccessfulPay")));
	}

	@Test
	public void aCardIsSavedOnceThenCharged() throws Exception {
		// Ticking store-for-next-payment with a card that is already saved on the account stops
		// the payment with an already-saved message.
		AppDriver app = card(stepTwo(), "5555555555554444", 12, 2032, "456").click("cb_store_for_next_payment").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains("The card ending in 4444 is already saved."));
		// A card not yet saved is entered instead, followed by its own expiry.
		app.click(label("ML_Common_OK")).type("et_cardnumber", "4242424242424242").type("et_cvv_code", "314");
		expiry(app, 9, 2034).click("btn_make_payment");
		// The save is confirmed first; the payment success appears only after that dialog is
		// dismissed.
		assertTrue(app.texts().toString(), app.texts().contains("The card has been saved for your next payment."));
		app.click(label("ML_Common_OK"));
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_PaymentSuccess")));
		boolean saved = false;
		// Lists the account's saved methods from the portal. |= keeps saved true once any number
		// ends in 4242, and an empty list leaves it false, so the test fails.
		for (Payment_detail_Dataset method : WebServicesPost.loadpaymentdetail("100100", "", "1001", false, false, "", "")) {
			saved |= method.getCardNumber().endsWith("4242");
		}
		assertTrue(saved);
	}

	@Test
	public void aKnownRoutingNumberShowsItsBankAndAnUnknownOneIsRefused() throws Exception {
		AppDriver app = stepTwo().click("rb_bank_details");
		assertTrue(app.find("ll_bankdetails").isShown());
		// A known routing number fills in the bank name when validated.
		app.type("et_routingnumber", "061000104").click("iv_validate");
		assertEquals("First Braselton Bank", text(app, "et_bankname"));
		app.type("et_routingnumber", "123456789").click("iv_validate");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_OTP_RoutingValid")));
		// After the unknown number is acknowledged, the bank-name row, looked up through the root
		// view, must be hidden.
		assertFalse(app.click(label("ML_Common_OK")).find("et_actholdername").getRootView().findViewById(R.id.ll_bankname).isShown());
		// The bank pays only with a known routing number.
		app.type("et_total_payment_amount", "25").type("et_actholdername", "John Smith").type("et_bankactnumber", "000123456789");
		// The routing field still holds the unknown number, so the portal refuses the payment;
		// retyping the known one lets the same form pay.
		app.click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_UnsuccessfulPay")));
		app.click(label("ML_Common_OK")).type("et_routingnumber", "061000104").click("btn_make_payment");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_PaymentSuccess")));
	}

	@Test
	public void paymentLocationsAreListedFilteredByZipAndATappedOneShowsItsAddress() throws Exception {
		AppDriver app = AppDriver.launch().click("bt_prelogin_paylocation");
		assertTrue(app.current() instanceof PreLogin_PaymentLocation_Screen);
		// Locations appear in the portal's order, each named by its item's string form.
		assertEquals(Arrays.asList("Braselton Utilities Office", "Hoschton Grocery", "Braselton Pharmacy"), listed(app));
		// Only one location matches this zip, and tapping position 0 of the filtered list opens
		// its detail.
		app.type("et_zipcode", "30548").click("iv_searchicon");
		assertEquals(Arrays.asList("Hoschton Grocery"), listed(app));
		((ListView) app.find("lv_paylocation")).performItemClick(null, 0, 0);
		List<String> texts = app.waitIdle().texts();
		assertTrue(texts.toString(), texts.contains("Hoschton Grocery"));
		assertTrue(texts.contains("21 Main Street"));
		assertTrue(texts.contains("706-555-0177"));
		assertTrue(texts.contains("Mon 7:00 AM, Sun 10:00 PM"));
	}

	@Test
	public void afterLoginTheSideMenuListsThePaymentLocationsAndBackFromOnesDetailListsThemAgain() throws Exception {
		// The side menu opens the locations inside the settings drawer activity rather than the
		// pre-login screen.
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu").click("linear_layout_payment_location");
		assertTrue(app.current() instanceof Settings_Drawer_Activity);
		List<String> all = Arrays.asList("Braselton Utilities Office", "Hoschton Grocery", "Braselton Pharmacy");
		assertEquals(all, listed(app));
		((ListView) app.find("lv_paylocation")).performItemClick(null, 2, 2);
		List<String> texts = app.waitIdle().texts();
		assertTrue(texts.toString(), texts.contains("1350 Friendship Road"));
		assertTrue(texts.contains("770-555-0193"));
		assertEquals(all, listed(app.back()));
		assertTrue(app.find("iv_searchicon").isShown());
	}

	/**
	 * Reads names straight from the adapter, so rows not laid out on screen count too;
	 * String.valueOf turns a null item into "null".
	 */
	private static List<String> listed(AppDriver app) {
		ListView list = (ListView) app.find("lv_paylocation");
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return names;
	}
}
