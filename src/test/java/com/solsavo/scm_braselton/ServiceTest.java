/*
 * Fills in service requests on the service screen, reached after login through the side menu and
 * before login from the login screen. Each test checks both the dialog messages the app shows and
 * the records the portal keeps. The portal's stored lists are read by reflection on PortalServer's
 * static state, including an uploaded attachment's bytes. Every submission expects request number
 * SR-1, and one test expects an empty list before submitting, so each test relies on the portal
 * starting with no stored requests. reason, choose and message each act on whatever the previous
 * call left on screen, so their order follows the screens.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsavo.scm_braselton.activity.Service_Screen;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

import portal.PortalServer;
import portal.PortalState;

/** Service requests: the general request and the move-in request, after and before login. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	private static AppDriver openServiceRequests() throws Exception {
		// Reaches the service screen the way a user does: the menu, then its service-request
		// entry.
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu").click("linear_layout_service_request");
		assertTrue(app.current() instanceof Service_Screen);
		return app;
	}

	/** Picks an item of the list shown (the reason list, or a choice dialog's list). */
	private static AppDriver pick(AppDriver app, ListView list, String item) throws Exception {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items are compared by their string form and the first equal one is clicked, so a
			// later duplicate is never reached.
			if (String.valueOf(list.getAdapter().getItem(i)).equals(item)) {
				list.performItemClick(null, i, i);
				return app.waitIdle();
			}
		}
		// An item missing from the list fails the test with its name instead of silently doing
		// nothing.
		throw new AssertionError(item + " not listed");
	}

	private static AppDriver reason(AppDriver app, String reason) throws Exception {
		// Java evaluates arguments left to right, so the reason list is opened before lv_reasons
		// is looked up.
		return pick(app.click("rel_reason"), (ListView) app.find("lv_reasons"), reason);
	}

	private static AppDriver choose(AppDriver app, String row, String item) throws Exception {
		app.click(row);
		// The choice dialog opened by the row must be the first dialog listed, and its own
		// ListView holds the choices.
		return pick(app, ((AlertDialog) app.dialogs().get(0)).getListView(), item);
	}

	/** The message of the dialog shown, which is then closed with its button. */
	private static String message(AppDriver app) throws Exception {
		// Reads the first dialog listed; its text is taken before the positive button closes it
		// and the looper runs.
		Dialog dialog = app.dialogs().get(0);
		String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.waitIdle();
		return message;
	}

	/** A list of the stand-in's state: "servicerequests" unless named. */
	private static JsonArray stored(String list) throws Exception {
		// The field is static, hence get(null), and setAccessible lets the test read it from
		// outside PortalServer.
		Field state = PortalServer.class.getDeclaredField("state");
		state.setAccessible(true);
		return ((PortalState) state.get(null)).list(list);
	}

	private static JsonArray stored() throws Exception {
		return stored("servicerequests");
	}

	@Test
	public void aGeneralRequestIsStoredByThePortalAndItsMessageShown() throws Exception {
		AppDriver app = reason(openServiceRequests(), "Water Leak");
		// Name and phones come prefilled from the customer's details.
		assertEquals("John Smith", ((TextView) app.find("et_name")).getText().toString());
		// The default account's premise, not the last property's.
		assertEquals("P-2001", ((TextView) app.find("et_utility_account_number")).getText().toString());
		// A picked file is shown with its name, uploaded on submit and sent under the portal's name.
		File picked = File.createTempFile("leak", ".jpg");
		// The bytes include a zero, 0xFF and a CR LF pair, so any text conversion or line-ending
		// change on the way would break the byte-for-byte comparison below.
		Files.write(picked.toPath(), new byte[] {1, 2, 3, 0, (byte) 0xFF, '\r', '\n'});
		app.click("iv_attachment");
		ShadowActivity screen = shadowOf(app.current());
		// Answers the picker the screen started for a result with a file URI, the way a chosen
		// file comes back.
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		assertEquals(picked.getName(), ((TextView) app.waitIdle().find("tv_attachmentstext")).getText().toString());
		app.type("et_comment", "Water near the meter").click("bt_submit");
		assertEquals("Your Water Leak request has been received. Request number: SR-1.", message(app));
		JsonObject request = stored().get(0).getAsJsonObject();
		// The request refers to the upload by the portal's name, and the attachments list maps
		// that name back to the original file name and the base64 content.
		assertEquals("attachment-1", PortalState.str(request, "AttachmentName"));
		JsonObject file = PortalState.find(stored("attachments"), "FileName", "attachment-1");
		assertEquals(picked.getName(), PortalState.str(file, "OriginalName"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Base64.getDecoder().decode(PortalState.str(file, "Content")));
		// The reason is stored by its id, not its text.
		assertEquals("3", PortalState.str(request, "ReasonID"));
		assertEquals("John Smith", PortalState.str(request, "Name"));
		assertEquals("770-555-0101", PortalState.str(request, "BusinessPhone"));
		assertEquals("100100", PortalState.str(request, "AccountNumber"));
		assertEquals("P-2001", PortalState.str(request, "ServiceAccountNumber"));
		assertEquals("Water near the meter", PortalState.str(request, "MessageBody"));
		// A fresh form follows, with the reason to pick again.
		assertEquals("Mandatory", ((TextView) app.find("tv_reasondetail")).getText().toString());
	}

	@Test
	public void aBlankNameOrABadPhoneIsRefusedWithItsMessage() throws Exception {
		AppDriver app = AppDriver.launch().click("bt_prelogin_service");
		// Before login the account number is typed rather than prefilled.
		reason(app, "Meter Problem").type("et_utility_account_number", "100100").type("et_contact_general", "4045551234");
		// The name is checked before the phone; each message is read and dismissed before the next
		// attempt.
		assertEquals("Please enter the name of the person available at the site.", message(app.click("bt_submit")));
		// A ten-digit number beginning with 1 is refused, and so is a seven-digit one.
		app.type("et_name", "Ann Lee").type("et_contact_general", "1005551234");
		assertEquals("Please enter a valid phone number.", message(app.click("bt_submit")));
		app.type("et_contact_general", "4045551");
		assertEquals("Please enter a valid phone number.", message(app.click("bt_submit")));
		// None of the refused attempts reached the portal.
		assertEquals(0, stored().size());
		// A valid phone goes through, before login under the typed account.
		app.type("et_contact_general", "4045551234").click("bt_submit");
		assertEquals("Your Meter Problem request has been received. Request number: SR-1.", message(app));
		JsonObject request = stored().get(0).getAsJsonObject();
		assertEquals("1", PortalState.str(request, "IsPreLogin"));
		assertEquals("100100", PortalState.str(request, "UtilityAccountNumber"));
		// Before login the phone is stored with dashes between its groups.
		assertEquals("404-555-1234", PortalState.str(request, "Phone"));
	}

	@Test
	public void aMoveInRequestPassesItsPagesAndIsStoredWithTheMovingToAddress() throws Exception {
		AppDriver app = reason(openServiceRequests(), "Move In");
		// Page 1: the customer, prefilled but for the date of birth.
		app.click("button_next_submit");
		// Next without a date of birth fails; accepting the date dialog's preset date is enough to
		// get past it.
		assertEquals("Please select the date of birth.", message(app));
		app.click("rel_date_of_birth");
		((DatePickerDialog) app.dialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.waitIdle().click("button_next_submit");
		// Page 2: the current address; street number, city and zip come prefilled.
		app.type("et_street_name", "Elm Street");
		choose(app, "rl_type", "House");
		app.click("button_next_submit");
		assertEquals("Please select the state.", message(app));
		choose(app, "rl_state", "GA").click("button_next_submit");
		// Page 3: the start date (next working day) is filled; the address moved to, billed the same.
		app.type("et_street_number_moving_to", "48").type("et_street_name_moving_to", "Oak Avenue")
				.type("et_city_moving_to", "Hoschton").type("tv_zip_code_moving_to", "3054");
		choose(app, "rl_type_moving_to", "Apartment");
		// Ticking the same-address box copies the moving-to address as the billing address, and
		// the four-digit zip is refused on Next.
		choose(app, "rl_state_moving_to", "GA").click("cb_same_moving_addr").click("button_next_submit");
		assertEquals("Please enter a valid zip code.", message(app));
		// Unticking and ticking again copies the moving-to address anew, so the mailing fields
		// pick up the corrected zip, as MailingZipCode later shows.
		app.type("tv_zip_code_moving_to", "30548").click("cb_same_moving_addr").click("cb_same_moving_addr")
				.click("button_next_submit");
		// Page 4: a routing number is looked up; an unknown one is refused. Then submit.
		assertEquals("Submit", ((TextView) app.find("button_next_submit")).getText().toString());
		// A scanned card fills the card's number and expiry.
		app.click("rb_credit_debit_card").click("iv_scancard");
		// The last recorded intent is the card.io request, and answering it fills the card fields.
		shadowOf(app.current()).receiveResult(app.opened.get(app.opened.size() - 1), CardIOActivity.RESULT_CARD_INFO, new Intent()
				.putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4111111111111111", 7, 2033, null, null, null)));
		assertEquals("4111111111111111", ((TextView) app.waitIdle().find("et_card_number")).getText().toString());
		// This form pads the month to two digits, unlike the pre-login payment form.
		assertEquals("07/2033", ((TextView) app.find("tv_expiry_date")).getText().toString());
		app.click("rb_bank_account").type("et_routing_number", "061000104").click("iv_validate");
		assertEquals("First Braselton Bank", ((TextView) app.find("et_bankname")).getText().toString());
		app.type("et_routing_number", "061000999").click("iv_validate");
		// An unknown routing number is refused with a dialog, yet the request can still be
		// submitted afterwards.
		assertEquals("The routing number was not found.", message(app));
		app.click("button_next_submit");
		assertEquals("Your Move In request has been received. Request number: SR-1.", message(app));
		JsonObject request = stored().get(0).getAsJsonObject();
		assertEquals("John Smith", PortalState.str(request, "Custname"));
		// Here the phone is stored as plain digits, unlike the dashed form of the pre-login
		// general request.
		assertEquals("7705550101", PortalState.str(request, "BusinessPhone"));
		assertEquals("Elm Street", PortalState.str(request, "StreetName"));
		assertEquals("48", PortalState.str(request, "NewStreetNo"));
		assertEquals("Oak Avenue", PortalState.str(request, "NewStreetName"));
		assertEquals("Hoschton", PortalState.str(request, "NewCity"));
		assertEquals("30548", PortalState.str(request, "NewZipCode"));
		assertEquals("Apartment", PortalState.str(request, "newaddresstypetext"));
		assertEquals("1", PortalState.str(request, "OwnOrRent"));
		// The mailing fields equal the moving-to address because the same-address box was left
		// ticked.
		assertEquals("Oak Avenue", PortalState.str(request, "MailingStreetName"));
		assertEquals("30548", PortalState.str(request, "MailingZipCode"));
		// The general form follows.
		assertTrue(app.find("bt_submit").isShown());
	}

	@Test
	public void backFromTheReasonsReturnsToTheFormAndBackFromTheFormLeavesTheScreen() throws Exception {
		AppDriver app = openServiceRequests().click("rel_reason");
		// Opening the reason list hides the form until back is pressed.
		assertTrue(app.find("lv_reasons").isShown());
		app.back();
		assertTrue(app.find("bt_submit").isShown());
		// The screen is kept before the second back so that finishing can be checked on this
		// instance even if another activity becomes current.
		Service_Screen screen = (Service_Screen) app.current();
		app.back();
		// The first back closes only the reason list; the second leaves the screen.
		assertTrue(screen.isFinishing());
	}
}
