/*
 * Robolectric tests of the outage screens. After login the side menu leads to OutagesMap_Screen;
 * before login, PreLogin_OutageMap_Screen searches by zip code. Lists are read through their
 * adapters, and a row is opened by performItemClick at its position, after which AppDriver waits
 * for the detail. The last test gives Prelogin_OutageMapParser a JSON string directly, without any
 * screen.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.solsavo.scm_braselton.Handler.Prelogin_OutageMapParser;
import com.solsavo.scm_braselton.activity.OutagesMap_Screen;
import com.solsavo.scm_braselton.activity.PreLogin_OutageMap_Screen;
import com.solsavo.scm_braselton.fragments.Outage.Outage_Planned_Reportinfo_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Outages: the account's outages from the side menu, and the search by zip code before login. */
@RunWith(RobolectricTestRunner.class)
public class OutagesTest {

	private static AppDriver openOutages() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu").click("linear_layout_view_outrages");
		assertTrue(app.current() instanceof OutagesMap_Screen);
		return app;
	}

	/**
	 * Leaves the search results on screen for the caller to read.
	 */
	private static AppDriver searchBeforeLogin(String zip) throws Exception {
		AppDriver app = AppDriver.launch().click("bt_prelogin_outages");
		assertTrue(app.current() instanceof PreLogin_OutageMap_Screen);
		return app.type("et_zipcode", zip).click("iv_searchicon");
	}

	/** Titles in the outage list shown. */
	private static List<String> listed(AppDriver app) {
		ListView list = (ListView) app.find("lv_outagelist");
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Titles are whatever the items' String.valueOf gives, so the comparisons depend on
			// the items' toString.
			titles.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return titles;
	}

	private static AppDriver tap(AppDriver app, String title) throws Exception {
		// indexOf gives -1 for a missing title, and the assert catches that before any click.
		int position = listed(app).indexOf(title);
		assertTrue(title + " listed", position >= 0);
		((ListView) app.find("lv_outagelist")).performItemClick(null, position, position);
		return app.waitIdle();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theAccountsCurrentOutagesAreListedAndATappedOneShowsItsStatusAndRestoration() throws Exception {
		AppDriver app = openOutages();
		// The account's property is in 30517; the Hoschton outage (30548) and the planned one are not listed.
		assertEquals(Arrays.asList("Power outage on Elm Street"), listed(app));
		// tap waits until the detail is shown before its texts are read.
		List<String> texts = tap(app, "Power outage on Elm Street").texts();
		assertTrue(texts.toString(), texts.contains("Crew dispatched"));
		assertTrue(texts.contains("12/17/2026 04:30 PM"));
		assertTrue(texts.contains("Date: 12/17/2026 09:15 AM"));
		assertTrue(texts.contains("Elm Street, Oak Avenue"));
		// The map is centred on the outage and draws its marker (a red dot) there.
		View map = app.find("map");
		// Draws the map into an ARGB bitmap and reads the centre pixel at the integer halves, so
		// 480x800 gives (240, 400).
		Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
		map.draw(new Canvas(drawn));
		assertEquals(Color.rgb(200, 30, 30), drawn.getPixel(map.getWidth() / 2, map.getHeight() / 2));
		// back leaves the detail and shows the list again.
		app.back();
		assertTrue(app.find("lv_outagelist").isShown());
	}

	@Test
	public void plannedOutagesOpenThePlannedDetail() throws Exception {
		// tv_plannedoutage switches the list to planned outages.
		AppDriver app = openOutages().click("tv_plannedoutage");
		assertEquals(Arrays.asList("Planned line maintenance on Pine Road"), listed(app));
		tap(app, "Planned line maintenance on Pine Road");
		// The planned detail is the fragment shown in li_fragmentlayout.
		assertTrue(((OutagesMap_Screen) app.current()).getSupportFragmentManager()
				.findFragmentById(R.id.li_fragmentlayout) instanceof Outage_Planned_Reportinfo_Fragment);
		assertTrue(app.texts().contains("12/20/2026 02:00 PM"));
		assertTrue(app.texts().contains("Scheduled"));
	}

	@Test
	public void aSearchByZipCodeBeforeLoginListsOnlyThatZipsOutages() throws Exception {
		AppDriver app = searchBeforeLogin("30548");
		assertEquals(Arrays.asList("Water main break in Hoschton"), listed(app));
		List<String> texts = tap(app, "Water main break in Hoschton").texts();
		assertTrue(texts.toString(), texts.contains("Under repair"));
		assertTrue(texts.contains("12/17/2026 06:00 PM"));
		// 30548 has no planned outage, so the planned list is empty.
		app.back().click("tv_plannedoutage");
		assertEquals(Collections.emptyList(), listed(app));
	}

	@Test
	public void aPlannedOutageBeforeLoginShowsNoStatusRow() throws Exception {
		AppDriver app = searchBeforeLogin("30517").click("tv_plannedoutage");
		assertEquals(Arrays.asList("Planned line maintenance on Pine Road"), listed(app));
		List<String> texts = tap(app, "Planned line maintenance on Pine Road").texts();
		assertTrue(texts.toString(), texts.contains("12/20/2026 02:00 PM"));
		// Before login the planned detail shows its time but not the Scheduled status that the
		// logged-in detail shows.
		assertFalse(texts.contains("Scheduled"));
	}

	@Test
	public void anOutageWithoutAreaPointsKeepsItsDetails() {
		Prelogin_OutageMapParser parser = new Prelogin_OutageMapParser();
		// One entry pairs LatLongData, which gives Outageid 9, with LatLongDetails. No area points
		// are given.
		parser.setParserObjIntoObj("[{\"LatLongData\":[{\"ZipCode\":\"30517\",\"Outageid\":\"9\"}],"
				+ "\"LatLongDetails\":[{\"ZipCode\":\"30517\",\"OutageLatitude\":34.1,\"OutageLongitude\":-83.8,\"Title\":\"Line down\"}]}]");
		assertEquals("Line down", parser.fetchoutagedetails().get(0).getTitle());
		// Outage 9 still gets an entry in the area-point map, so a lookup by its id finds an empty
		// list rather than null.
		assertTrue(parser.fetchareapoints().get("9").isEmpty());
	}
}
