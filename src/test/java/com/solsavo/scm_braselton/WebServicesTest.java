/*
 * Calls the static WebServicesPost loaders directly, with no screen, against PortalServer, which
 * is started and reset before every test. Each loader posts its request and returns the parsed
 * rows as a list of datasets, which the tests check by size and by field. Fields without getters
 * are read by turning the dataset into a JSON tree with Gson, so the keys checked are the Java
 * field names. The last test checks that a null result in the reply gives an empty list rather
 * than null.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.dataset.PevChargeStationdataset;
import com.solsavo.scm_braselton.dataset.Problem_list_dataset;
import com.solsavo.scm_braselton.dataset.Recurring_detail_dataset;
import com.solsavo.scm_braselton.dataset.Savingtipsdataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/**
 * The WebServicesPost calls whose parsers are in the first commit but whose screens are not: each
 * posts to the portal stand-in and its parser turns the reply into datasets.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

	@Before
	public void portal() throws Exception {
		PortalServer.start();
		// The reset puts the data back in its first state, so changes one test makes do not reach
		// the next.
		PortalServer.reset();
	}

	/** The dataset's fields as JSON (the parsers fill fields that no first-commit code reads back). */
	private static JsonObject fields(Object dataset) {
		// Gson reads fields by reflection, so private fields with no getters can be checked; by
		// default it leaves out null fields, so get then returns null for them.
		return new Gson().toJsonTree(dataset).getAsJsonObject();
	}

	@Test
	public void rateTiersOfTheAccountsPlan() {
		// The account is passed with "T" and "E"; it has two tiers, with on-peak second.
		ArrayList<Billing_ratepopup_detail_dataset> tiers = WebServicesPost.loadratepopupusage("100200", "T", "E");
		assertEquals(2, tiers.size());
		JsonObject peak = fields(tiers.get(1));
		assertEquals("Time of Use", peak.get("PlanType").getAsString());
		assertEquals("On-Peak", peak.get("TierName").getAsString());
		assertEquals("0.1835", peak.get("Rate").getAsString());
	}

	@Test
	public void chargingStationsNearAPoint() {
		// The point is given as latitude and longitude strings with the account; the nearer
		// station comes first in the result.
		ArrayList<PevChargeStationdataset> near = WebServicesPost.loadelectricvehiclechargingstation("34.1092", "-83.7627", "100100", "T");
		assertEquals(2, near.size());
		// The first station is checked through its getter and the second through its fields.
		assertEquals("Braselton Town Green", near.get(0).getLocationName());
		JsonObject garage = fields(near.get(1));
		assertEquals("Chateau Elan Garage", garage.get("LocationName").getAsString());
		assertEquals("100 Rue Charlemagne Dr", garage.get("Address1").getAsString());
		assertEquals("Braselton, GA 30517", garage.get("Address2").getAsString());
		assertEquals("34.0969", garage.get("Latitude").getAsString());
		assertEquals("-83.8145", garage.get("Longitude").getAsString());
		assertEquals("0.30", garage.get("Rate").getAsString());
		assertEquals("kWh", garage.get("UOM").getAsString());
		assertEquals("3.1", garage.get("Distance").getAsString());
	}

	@Test
	public void waterWasteProblemTopics() {
		// Topics are requested in the language "EN".
		ArrayList<Problem_list_dataset> topics = WebServicesPost.loadReport_problemList_Data("EN");
		assertEquals(3, topics.size());
		JsonObject hydrant = fields(topics.get(1));
		assertEquals("32", hydrant.get("TopicId").getAsString());
		assertEquals("Leaking hydrant", hydrant.get("TopicName").getAsString());
	}

	@Test
	public void preloginSavingTipsOfACategory() {
		// Category 1 has two tips, numbered by Serialnumber from 1.
		ArrayList<Savingtipsdataset> tips = WebServicesPost.loadpreloginsavingtipsdetail(1);
		assertEquals(2, tips.size());
		JsonObject second = fields(tips.get(1));
		assertEquals("Change the air filter monthly", second.get("Title").getAsString());
		assertEquals("Heating and Cooling", second.get("CategoryName").getAsString());
		assertEquals(2, second.get("Serialnumber").getAsInt());
	}

	@Test
	public void recurringPaymentWithItsCard() {
		ArrayList<Recurring_detail_dataset> recurring = WebServicesPost.loadrecurringbilling("100100");
		assertEquals(1, recurring.size());
		JsonObject row = fields(recurring.get(0));
		assertEquals("9001", row.get("RecurringId").getAsString());
		assertEquals("4111111111111111", row.get("CardNumber").getAsString());
		assertEquals("Visa", row.get("CardType").getAsString());
		assertEquals("08/31", row.get("ExpirationDate").getAsString());
	}

	/**
	 * size() is called on the result at once, so the loader must return a list object even for a
	 * null result.
	 */
	@Test
	public void nullResultGivesAnEmptyList() {
		// Account 200100 has no recurring payment: the portal answers {"…Result":null}.
		assertEquals(0, WebServicesPost.loadrecurringbilling("200100").size());
	}
}
