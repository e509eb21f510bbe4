/*
 * Drives the usage overview, its module charts and the high-usage limits screen under Robolectric.
 * Expected bar heights are computed from the JSON data file read directly from disk and matched
 * against the BarEntry list in the chart. Screens that load in the background are handled with
 * await, which calls waitIdle up to 100 times until a condition holds and then asserts it. Limits
 * and units are set in the first row of the rv_hu list, then checked after leaving the screen and
 * opening it again. The spoken-command test answers the microphone's speech request with fixed
 * words.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsavo.scm_braselton.activity.HighUsgaeNotification;
import com.solsavo.scm_braselton.activity.Smart_home_Screen;
import com.solsavo.scm_braselton.activity.Usage_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Usage: the module charts, back to the overview, and the high-usage alert limits. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {

	private AppDriver openUsage() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu").click("linear_layout_view_my_usage");
		assertTrue(app.current() instanceof Usage_Screen);
		return app;
	}

	@Test
	public void powerDailyShowsTheDailyReadingsOfTheLatestMonth() throws Exception {
		AppDriver app = openUsage().click("tv_power").click("btn_daily");
		// The path is relative to the working directory, so the test must run from the project
		// root.
		JsonObject data = JsonParser.parseReader(new FileReader("stubs/portal/portal-data.json")).getAsJsonObject();
		JsonObject series = find(data.getAsJsonArray("usage"), "E-10011");
		// Each daily bar is expected to be the reading times this meter's Rate.
		double rate = find(data.getAsJsonArray("meters"), "E-10011").get("Rate").getAsDouble();
		JsonArray daily = series.getAsJsonArray("Daily");
		LocalDate start = LocalDate.parse(series.get("Start").getAsString());
		// Daily holds one value per day from Start, so the last day is Start plus size minus one.
		LocalDate last = start.plusDays(daily.size() - 1);
		// Index of day 1 of the latest month: with 60 values and a last day of the 15th, first is
		// 45, and bars 0 to 14 are values 45 to 59.
		int first = daily.size() - last.getDayOfMonth();
		// The first bar's label has the form month/01/year, so month 3 gives "03/01/" followed by
		// the year.
		String firstDay = String.format("%02d/01/%d", last.getMonthValue(), last.getYear());
		// Waiting for this label, not just for data, keeps an earlier chart from passing while the
		// daily load is still running.
		await(app, () -> bars(app) != null && firstDay.equals(bars(app).get(0).getData()));
		List<BarEntry> bars = bars(app);
		assertEquals(last.getDayOfMonth(), bars.size());
		for (int i = 0; i < bars.size(); i++) {
			// 0.006 covers a rounding to two decimals, whose error is at most 0.005.
			assertEquals(daily.get(first + i).getAsDouble() * rate, bars.get(i).getY(), 0.006);
		}
	}

	@Test
	public void backFromAModuleReturnsToTheOverview() throws Exception {
		AppDriver app = openUsage().click("tv_water");
		assertTrue(app.find("btn_Plus").isShown());
		app.back();
		assertTrue(app.current() instanceof Usage_Screen);
		// Back returns from the module to the overview inside Usage_Screen instead of finishing
		// the activity.
		assertFalse(app.current().isFinishing());
		assertTrue(app.find("tv_power").isShown());
		assertTrue(app.find("iv_listview").isShown());
		assertFalse(app.current().findViewById(R.id.btn_Plus).isShown());
	}

	@Test
	public void aNewMonthlyLimitIsSavedAndComesBackOnReopening() throws Exception {
		AppDriver app = openUsage().click("iv_listview");
		assertTrue(app.current() instanceof HighUsgaeNotification);
		// The limit is set on the row's EditText directly, as the field is inside a RecyclerView
		// row.
		monthlyLimit(app).setText("820");
		app.click("bt_submit");
		await(app, () -> app.texts().contains("Usage limits saved for meter E-10011, E-10012, W-10021, G-10031."));
		app.click("OK").back();
		app.click("iv_listview");
		// The limit comes back formatted as a decimal, so "820" reads "820.0".
		assertEquals("820.0", monthlyLimit(app).getText().toString());
	}

	@Test
	public void submitWithAnEmptyLimitIsRefused() throws Exception {
		AppDriver app = openUsage().click("iv_listview");
		monthlyLimit(app).setText("");
		app.click("bt_submit");
		assertTrue(app.texts().contains("Please enter the monthly usage limit."));
		app.click("OK").back();
		app.click("iv_listview");
		// The refused submit saved nothing, so the limit still shows the stored 750.0.
		assertEquals("750.0", monthlyLimit(app).getText().toString());
	}

	@Test
	public void choosingAMeterLoadsItsReadings() throws Exception {
		AppDriver app = openUsage().click("tv_power").click("btn_kWh_arrow").click("btn_Plus");
		// The meter list opens only after a background load, so the test waits for any dialog.
		await(app, () -> !app.dialogs().isEmpty());
		assertTrue(app.texts().containsAll(Arrays.asList("E-10011", "E-10012")));
		// The expected total below uses E-10012, so item 1 is taken as that meter.
		pick(app, 1);
		JsonObject data = JsonParser.parseReader(new FileReader("stubs/portal/portal-data.json")).getAsJsonObject();
		JsonArray daily = find(data.getAsJsonArray("usage"), "E-10012").getAsJsonArray("Daily");
		double october = 0;
		// The first bar is expected to equal the plain sum of the first 31 daily readings, with no
		// rate applied, unlike the daily view.
		for (int i = 0; i < 31; i++) {
			october += daily.get(i).getAsDouble();
		}
		// october is reassigned in the loop, so the lambda needs this effectively final copy.
		double expected = october;
		await(app, () -> Math.abs(bars(app).get(0).getY() - expected) < 0.01);
	}

	@Test
	public void aChosenUnitIsSaved() throws Exception {
		AppDriver app = openUsage().click("iv_listview");
		((View) monthlyLimit(app).getParent()).findViewById(R.id.ll_dropdown).performClick();
		app.waitIdle();
		pick(app, 1);
		app.click("bt_submit");
		// The wait ends when any shown text is "OK", which is the button of the message after
		// saving.
		await(app, () -> app.texts().contains("OK"));
		app.click("OK").back().click("iv_listview");
		TextView unit = ((View) monthlyLimit(app).getParent()).findViewById(R.id.txtUnitTital);
		assertEquals("Gal", unit.getText().toString());
	}

	@Test
	public void spokenModuleAndBackAreFollowed() throws Exception {
		AppDriver app = openUsage();
		say(app, "show me gas");
		assertTrue(app.texts().contains("CCF"));
		say(app, "go back");
		// Back by voice leaves the module view for the overview, so tv_power shows again.
		assertTrue(app.find("tv_power").isShown());
		// Words of no usage module go to the common voice commands.
		say(app, "open smart home");
		assertTrue(app.current() instanceof Smart_home_Screen);
	}

	/** Answers the speech request the microphone started with these words. */
	private static void say(AppDriver app, String words) throws InterruptedException {
		app.click("iv_mic");
		// The answer carries a single recognized phrase under EXTRA_RESULTS.
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
		// receiveResult looks up the request code of the recognize-speech intent the mic started,
		// so the mic tap must have started it for a result; onActivityResult then gets RESULT_OK
		// with the words.
		shadowOf(app.current()).receiveResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), Activity.RESULT_OK, result);
		app.waitIdle();
	}

	/** Picks the item of the shown list dialog. */
	private static void pick(AppDriver app, int item) throws InterruptedException {
		Dialog dialog = app.dialogs().get(0);
		// The dialog may be a platform or a support AlertDialog, which share no type, so each is
		// cast on its own.
		ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : ((android.support.v7.app.AlertDialog) dialog).getListView();
		// getChildAt takes the laid-out row, so the item must be among the rows the list has laid
		// out.
		list.performItemClick(list.getChildAt(item), item, item);
		app.waitIdle();
	}

	private static List<BarEntry> bars(AppDriver app) {
		CombinedData data = ((CombinedChart) app.find("chart")).getData();
		// null means the chart has no data yet; the await conditions test for this before reading
		// the list.
		return data == null ? null : data.getBarData().getDataSet().getValues();
	}

	/** Waits for the background work a step started until the condition holds. */
	private static void await(AppDriver app, BooleanSupplier done) throws InterruptedException {
		// The loop ends as soon as the condition holds; after 100 idle rounds the final assert
		// fails the test.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			app.waitIdle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static EditText monthlyLimit(AppDriver app) throws InterruptedException {
		RecyclerView list = (RecyclerView) app.find("rv_hu");
		// Rows appear only after the list loads, so the test waits for one before reading the
		// first row.
		await(app, () -> list.getChildCount() > 0);
		View row = list.getChildAt(0);
		return (EditText) row.findViewById(R.id.monthlyAlert).findViewById(R.id.edit_unit);
	}

	private static JsonObject find(JsonArray list, String meterNumber) {
		for (JsonElement e : list) {
			if (e.getAsJsonObject().get("MeterNumber").getAsString().equals(meterNumber)) return e.getAsJsonObject();
		}
		// A meter missing from the data fails with its number as the message.
		throw new AssertionError(meterNumber);
	}
}
