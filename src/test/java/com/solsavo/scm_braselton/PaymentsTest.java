/*
 * Drives the logged-in billing screens and the pre-login payment form through an app driver. The
 * tests cover card and bank payments, the amount checks of step 1, deleting a saved method and
 * entering a card number. Expected message texts come from the English labels in the portal's data
 * file, so the assertions follow whatever wording that file holds. Actions that may start
 * background work are followed by settle, which waits for the AsyncTask pool and the main looper
 * before the screen is read. openStep1, choose and next must run in that order, because each acts
 * on the screen the previous one left open.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.fragments.MyAccount_Payment_creditandcard_details_Fragment;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

/** Payments: pay a bill by card, its checks, deleting a saved card, the card-number checks. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

	/**
	 * English labels, read once per test instance from the labels then EN section of the same JSON
	 * file the portal serves.
	 */
	private final JsonObject labels;

	public PaymentsTest() throws Exception {
		labels = JsonParser.parseReader(new FileReader("stubs/portal/portal-data.json")).getAsJsonObject().getAsJsonObject("labels").getAsJsonObject("EN");
	}

	private String label(String key) {
		// A key the labels lack gives null from get, so the call ends in a NullPointerException.
		return labels.get(key).getAsString();
	}

	private static String text(AppDriver app, String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	/**
	 * Waits until the AsyncTasks handed to the pool are all done (a task just handed to a new
	 * thread is not yet counted as active) and the main looper, layout included, has run.
	 */
	private static AppDriver settle(AppDriver app) throws Exception {
		// The shared pool AsyncTask uses by default; comparing its task count with its completed
		// count shows whether background work is still pending.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Three rounds in a row must find no pending task and an idle looper, because a round can
		// look quiet just before a finished task posts its result to the main thread; any busy
		// round resets quiet to 0. The cap of 1500 rounds, each with a 20 ms sleep, bounds the
		// wait at about half a minute of real time, after which it returns without failing.
		for (int quiet = 0, i = 0; quiet < 3 && i < 1500; i++) {
			app.waitIdle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// For example, with 5 tasks handed over and 4 completed, quiet stays at 0 even when
			// the looper is idle.
			quiet = pool.getTaskCount() == pool.getCompletedTaskCount() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
			Thread.sleep(20);
		}
		return app;
	}

	private static AppDriver click(AppDriver app, String idOrText) throws Exception {
		return settle(app.click(idOrText));
	}

	private static AppDriver type(AppDriver app, String id, String text) throws Exception {
		return settle(app.type(id, text));
	}

	private static AppDriver billing() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		// Starts the billing screen directly on top of whatever activity the login left current,
		// instead of navigating to it through menus.
		app.current().startActivity(new Intent(app.current(), Billing_Screen.class));
		return settle(app);
	}

	/** Billing → utility bill → Pay bill: step 1. */
	private static AppDriver openStep1() throws Exception {
		AppDriver app = click(click(billing(), "cv_utility"), "bt_paybill");
		app.find("rb_amount_requested");
		return app;
	}

	/** Step 1's method: the password, then the saved method showing this masked number. */
	private static AppDriver choose(AppDriver app, String masked) throws Exception {
		// The saved methods are listed only after the password dialog is submitted; then the row
		// showing the masked number is tapped.
		click(type(click(app, "ll_payment"), "et_password", "Secret#123"), "bt_submit");
		click(app, masked);
		// The chosen method's masked number must appear in step 1's summary, or the later payment
		// would run through a different method.
		assertEquals(masked, text(app, "tv_cardandbanknumber_details"));
		return app;
	}

	private static AppDriver next(AppDriver app, String amount) throws Exception {
		return click(type(click(app, "rb_amount_requested"), "tv_amount_requested_value", amount), "btn_next");
	}

	@Test
	public void aCardPaymentSucceedsAndLowersTheBalanceTheBillShows() throws Exception {
		AppDriver app = openStep1();
		// The minimum due is read before paying; afterwards the bill list must show it less 25.
		// For example, 100.50 becomes "$75.50", formatted with Locale.US so the decimal point does
		// not depend on the machine's locale.
		double before = Double.parseDouble(text(app, "tv_minimum_amount_due_value"));
		next(choose(app, "************1111"), "25");
		assertEquals("25.00", text(app, "tv_amount_authorized_value"));
		// The fee is a flat 1.00 here, so the total is 25.00 + 1.00 = 26.00.
		assertEquals("1.00", text(app, "tv_amount_convinance_fee"));
		assertEquals("26.00", text(app, "tv_total_amount_value"));
		click(type(app, "et_security_code_value", "123"), "btn_next");
		assertTrue(text(app, "tv_transaction_id").startsWith("TX"));
		assertEquals("26.00", text(app, "tv_amount_total_amount"));
		// OK returns to billing, and reopening the utility bill shows the refreshed balance.
		click(click(app, "btn_ok"), "cv_utility");
		assertTrue(app.texts().toString(), app.texts().contains(String.format(Locale.US, "$%.2f", before - 25)));
	}

	@Test
	public void aBankPaymentSucceedsWithoutASecurityCode() throws Exception {
		AppDriver app = click(type(click(openStep1(), "ll_payment"), "et_password", "Secret#123"), "bt_submit");
		((ListView) app.find("lv_payment_detail")).setSelection(3);
		// setSelection scrolls the list so that the bank row at position 3 gets a view and can be
		// found by its text; settle lets that layout run first.
		next(click(settle(app), "********6789"), "40");
		assertEquals("First Braselton Bank", text(app, "tv_bank_name_value"));
		click(app, "btn_next");
		assertTrue(text(app, "tv_transaction_id").startsWith("TX"));
	}

	@Test
	public void aWrongSecurityCodeIsRefused() throws Exception {
		AppDriver app = next(choose(openStep1(), "************1111"), "10");
		// Two digits are rejected by the app with the security-code message before any charge; 999
		// passes that length check and is then refused by the portal as a wrong CVV.
		click(type(app, "et_security_code_value", "12"), "btn_next");
		assertTrue(app.texts().contains(label("ML_Billing_SecCode")));
		click(type(click(app, label("ML_Common_OK")), "et_security_code_value", "999"), "btn_next");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_Wrong_CVV")));
	}

	@Test
	public void aCardPastItsExpiryIsDeclined() throws Exception {
		// The saved card ending in 1117 expired in 01/25, as the issuer's record says.
		AppDriver app = click(type(click(openStep1(), "ll_payment"), "et_password", "Secret#123"), "bt_submit");
		((ListView) app.find("lv_payment_detail")).setSelection(2);
		// Scrolls the same way as the bank test, here to position 2, where the expired card's row
		// is.
		next(click(settle(app), "************1117"), "10");
		click(type(app, "et_security_code_value", "789"), "btn_next");
		assertTrue(app.texts().toString(), app.texts().contains(label("ML_Billing_UnsuccessfulPay")));
	}

	@Test
	public void step1RefusesNoMethodAndAZeroEmptyOrTooLargeAmountButTakesTheLargestAllowed() throws Exception {
		// With no method chosen yet, Next raises the no-default-payment message; each later
		// attempt first dismisses the previous dialog with OK.
		AppDriver app = next(openStep1(), "10");
		assertTrue(app.texts().contains(label("ML_Billing_NoDefaultPayment")));
		next(choose(click(app, label("ML_Common_OK")), "************4444"), "0");
		assertTrue(app.texts().contains(label("ML_Billing_PaymentCanNotBeZero")));
		next(click(app, label("ML_Common_OK")), "");
		assertTrue(app.texts().contains(label("ML_Billing_EnterValidAmount")));
		next(click(app, label("ML_Common_OK")), "100000");
		// The limit is echoed in the message: 100000 exceeds 99999.99, while 99999.99 itself is
		// accepted as the largest amount.
		assertTrue(app.texts().contains(label("ML_Billing_Msg_MaxPayAmount") + " $ 99999.99"));
		next(click(app, label("ML_Common_OK")), "99999.99");
		assertEquals("99999.99", text(app, "tv_amount_authorized_value"));
	}

	@Test
	public void aDeletedCardIsGoneFromTheList() throws Exception {
		AppDriver app = billing();
		// No screen of the app opens the list outside billing, where the long-press menu is offered.
		Bundle args = new Bundle();
		// With both flags set, the fragment lists bank and card rows together.
		args.putBoolean("Bank", true);
		args.putBoolean("Card", true);
		MyAccount_Payment_creditandcard_details_Fragment list = new MyAccount_Payment_creditandcard_details_Fragment();
		list.setArguments(args);
		((Billing_Screen) app.current()).getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, list).commit();
		// find yields the view that holds the masked number, but the long-press handler sits on
		// the row. The loop therefore climbs parents until it reaches the row id; if no ancestor
		// has that id, the walk throws on reaching the root.
		View row = settle(app).find("************4444");
		while (row.getId() != R.id.ll_payment_row) {
			row = (View) row.getParent();
		}
		row.performLongClick();
		click(click(settle(app), label("ML_RecurringBill_Caption_Delete")), label("ML_Common_Yes"));
		assertTrue(app.texts().contains(label("ML_MyAccount_ErrMsg_Success_Card_Delete")));
		click(app, label("ML_Common_OK"));
		assertFalse(app.texts().contains("************4444"));
		// Three methods remain, and the other saved card is still among them.
		assertEquals(3, ((ListView) app.find("lv_payment_detail")).getAdapter().getCount());
		assertTrue(app.texts().contains("************1111"));
	}

	@Test
	public void aCardNumberTypedDigitByDigitIsTakenWholeAndOneFailingLuhnIsRefused() throws Exception {
		// Reaches the pre-login card form; these driver calls are not followed by settle.
		AppDriver app = AppDriver.launch().click("bt_prelogin_paybill").type("et_accountnumber", "100100")
				.type("et_phonenumber", "7705550101").click("btn_next").click("btn_make_payment");
		EditText number = (EditText) app.find("et_cardnumber");
		// Appending one digit at a time makes any text watcher on the field fire for each
		// keystroke, as with real typing, instead of once for the whole number.
		typeDigits(number, "4111111111111111");
		assertFalse(settle(app).texts().contains(label("ML_Common_ErrMsg_Invalid_CardNumber")));
		// The brand label is derived from the number, and the field still holds all sixteen
		// digits.
		assertEquals(app.current().getString(R.string.scm_cc_visa), text(app, "iv_cardname"));
		assertEquals("4111111111111111", number.getText().toString());
		number.setText("");
		// This number differs only in the check digit, so it fails the Luhn check; the field is
		// emptied once the error is acknowledged.
		typeDigits(number, "4111111111111112");
		assertTrue(settle(app).texts().contains(label("ML_Common_ErrMsg_Invalid_CardNumber")));
		click(app, label("ML_Common_OK"));
		assertEquals("", number.getText().toString());
	}

	@Test
	public void aScannedCardFillsTheNumberAndExpiry() throws Exception {
		AppDriver app = AppDriver.launch().click("bt_prelogin_paybill").type("et_accountnumber", "100100")
				.type("et_phonenumber", "7705550101").click("btn_next").click("btn_make_payment").click("iv_scancard");
		// The scanner is the device's camera screen; its result comes back as card.io hands it.
		Intent scan = app.opened.get(app.opened.size() - 1);
		// The last intent the driver recorded as opened must be the card.io scan request.
		// Answering it with RESULT_CARD_INFO and a CreditCard extra delivers the result to the
		// current activity as if the camera screen had finished.
		assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
		// The arguments are the number and the expiry month and year; the security code, postal
		// code and cardholder name are left null.
		Intent result = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("5555555555554444", 9, 2034, null, null, null));
		shadowOf(app.current()).receiveResult(scan, CardIOActivity.RESULT_CARD_INFO, result);
		settle(app);
		assertEquals("5555555555554444", text(app, "et_cardnumber"));
		// This form shows the month without a leading zero.
		assertEquals("9/2034", text(app, "tv_expdatedetail"));
	}

	private static void typeDigits(EditText field, String digits) {
		for (char c : digits.toCharArray()) {
			// append adds to the text already there, so callers must clear the field before typing
			// a replacement number.
			field.append(String.valueOf(c));
		}
	}
}
