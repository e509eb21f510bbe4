// Portal stand-in: the calls of usage and meters, served from the state (see PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UsageRoutes {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
	private static final double GALLONS_PER_HCF = 748.05;
	private static final Pattern METER = Pattern.compile("<MeterNumber>(.*?)</MeterNumber><MeterType>.*?</MeterType>"
			+ "<IsActive_Daily>.*?</IsActive_Daily><IsActive_Monthly>.*?</IsActive_Monthly><Value_Daily>(.*?)</Value_Daily>"
			+ "<Value_Monthly>(.*?)</Value_Monthly><Unit_Monthly>(.*?)</Unit_Monthly><Unit_Daily>(.*?)</Unit_Daily>");

	private UsageRoutes() {
	}

	static void register(Map<String, Route> r) {
		// Type: period ("MI" 15 minutes, "H" hourly, "D" daily, "M" monthly, "S" seasonal), Mode:
		// unit ("D" dollars, "G" gallons, else the meter's own unit), MeterNumber ("" the first
		// meter), date (MM/dd/yyyy, "" the latest reading) → the readings of the account's meter.
		r.put("Usage/GetUsageGenerationMob", (q, s) -> readings(s, q, "Power", q.get("AccountNumber")));
		r.put("Usage/GetWaterUsageMob", (q, s) -> readings(s, q, "Water", q.get("WaterAccountNumber")));
		r.put("Usage/GetGasUsageMob", (q, s) -> readings(s, q, "Gas", q.get("AccountNumber")));

		// IsLastTendays (1: the last ten days, else the month of date), IsUSD (1: dollars) →
		// [{GenerationDate, GenerationValue}] of the account's solar meter.
		r.put("Generation/GetGeneratedAndExpectedMob", (q, s) -> {
			JsonObject meter = meter(s, q.get("AccountNumber"), "Solar", q.get("MeterNumber"));
			JsonObject series = series(s, meter);
			JsonArray rows = new JsonArray();
			if (series == null) return rows.toString();
			LocalDate start = LocalDate.parse(PortalState.str(series, "Start"));
			JsonArray daily = series.getAsJsonArray("Daily");
			LocalDate anchor = q.get("date").isEmpty() ? start.plusDays(daily.size() - 1) : LocalDate.parse(q.get("date"), DAY);
			double factor = "1".equals(q.get("IsUSD")) ? meter.get("Rate").getAsDouble() : 1;
			for (int i = 0; i < daily.size(); i++) {
				LocalDate day = start.plusDays(i);
				boolean inPeriod = "1".equals(q.get("IsLastTendays")) ? !day.isAfter(anchor) && day.isAfter(anchor.minusDays(10))
						: day.getMonth() == anchor.getMonth() && day.getYear() == anchor.getYear();
				if (!inPeriod) continue;
				JsonObject row = new JsonObject();
				row.addProperty("GenerationDate", day.format(DAY));
				row.addProperty("GenerationValue", round(daily.get(i).getAsDouble() * factor));
				rows.add(row);
			}
			return rows.toString();
		});

		// MeterType ("E" power, "W" water, "G" gas) → [{MeterNumber, MeterType}] of the account.
		r.put("Usage/GetMultiMeterMob", (q, s) -> {
			String utility = q.get("MeterType").equalsIgnoreCase("E") ? "Power" : q.get("MeterType").equalsIgnoreCase("W") ? "Water" : "Gas";
			JsonArray rows = new JsonArray();
			for (JsonObject m : PortalState.all(s.list("meters"), "AccountNumber", q.get("AccountNumber"))) {
				if (!PortalState.str(m, "Utility").equals(utility)) continue;
				JsonObject row = new JsonObject();
				row.addProperty("MeterNumber", PortalState.str(m, "MeterNumber"));
				row.addProperty("MeterType", PortalState.str(m, "MeterType"));
				rows.add(row);
			}
			return rows.toString();
		});

		// AccountNumber → {"Table":[the meters with their alert limits], "Table1":[the units]}.
		r.put("Usage/GetMeterMob", (q, s) -> {
			JsonArray table = new JsonArray();
			for (JsonObject m : PortalState.all(s.list("meters"), "AccountNumber", q.get("AccountNumber"))) {
				if (PortalState.str(m, "Utility").equals("Solar")) continue;
				JsonObject row = new JsonObject();
				for (String key : new String[]{"MeterNumber", "MeterType", "Unit_Monthly", "Unit_Daily", "Value_Daily", "Value_Monthly"}) {
					row.addProperty(key, PortalState.str(m, key));
				}
				row.addProperty("Unit_Preferences", "");
				row.addProperty("UnitID", PortalState.str(PortalState.find(s.list("meterunits"), "Unit_Daily", PortalState.str(m, "Unit_Daily")), "UnitID"));
				table.add(row);
			}
			JsonObject result = new JsonObject();
			result.add("Table", table);
			result.add("Table1", s.list("meterunits"));
			return result.toString();
		});

		// AccountNumber, Meterxml (<root><Meter> then, per meter, MeterNumber … Unit_Daily) → the
		// limits and units are stored on the account's meters; {"Table":[{"Msg"}]} says which.
		r.put("Usage/SetMeterMob", (q, s) -> {
			StringBuilder saved = new StringBuilder();
			Matcher m = METER.matcher(q.get("Meterxml"));
			while (m.find()) {
				JsonObject meter = null;
				for (JsonObject o : PortalState.all(s.list("meters"), "AccountNumber", q.get("AccountNumber"))) {
					if (PortalState.str(o, "MeterNumber").equalsIgnoreCase(m.group(1))) meter = o;
				}
				if (meter == null) continue;
				meter.addProperty("Value_Daily", m.group(2));
				meter.addProperty("Value_Monthly", m.group(3));
				meter.addProperty("Unit_Monthly", m.group(4));
				meter.addProperty("Unit_Daily", m.group(5));
				saved.append(saved.length() == 0 ? "" : ", ").append(m.group(1));
			}
			JsonObject msg = new JsonObject();
			msg.addProperty("Msg", saved.length() == 0 ? "No meter of this account was found." : "Usage limits saved for meter " + saved + ".");
			JsonArray table = new JsonArray();
			table.add(msg);
			JsonObject result = new JsonObject();
			result.add("Table", table);
			return result.toString();
		});

		// Mode → the chart colour rows of that mode.
		r.put("Usage/BindColorCodesMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			for (JsonObject c : PortalState.all(s.list("chartcolors"), "Mode", q.get("Mode"))) rows.add(c.get("ColorCode"));
			return rows.toString();
		});
	}

	/** The account's meter of this utility with this number, or its first one when number is "". */
	static JsonObject meter(PortalState s, String account, String utility, String number) {
		for (JsonObject m : PortalState.all(s.list("meters"), "AccountNumber", account)) {
			if (PortalState.str(m, "Utility").equals(utility) && (number.isEmpty() || PortalState.str(m, "MeterNumber").equalsIgnoreCase(number))) return m;
		}
		return null;
	}

	/** The readings ("usage") of the meter: Daily values from Start, and the Interval-minute values of IntervalDate. */
	static JsonObject series(PortalState s, JsonObject meter) {
		return meter == null ? null : PortalState.find(s.list("usage"), "MeterNumber", PortalState.str(meter, "MeterNumber"));
	}

	static String readings(PortalState s, Map<String, String> q, String utility, String account) {
		JsonObject meter = meter(s, account, utility, q.get("MeterNumber"));
		JsonObject series = series(s, meter);
		JsonArray rows = new JsonArray();
		if (series == null) return rows.toString();
		double factor = q.get("Mode").equals("D") ? meter.get("Rate").getAsDouble() : q.get("Mode").equals("G") ? GALLONS_PER_HCF : 1;
		LocalDate start = LocalDate.parse(PortalState.str(series, "Start"));
		JsonArray daily = series.getAsJsonArray("Daily");
		String type = q.get("Type");
		if (type.equals("H") || type.equals("MI")) {
			LocalDate day = LocalDate.parse(PortalState.str(series, "IntervalDate"));
			if (!q.get("date").isEmpty() && !LocalDate.parse(q.get("date"), DAY).equals(day)) return rows.toString();
			int minutes = series.get("Interval").getAsInt();
			int step = type.equals("H") ? 60 / minutes : 1;
			if (type.equals("MI") && minutes != 15) return rows.toString();
			JsonArray values = series.getAsJsonArray("Intervals");
			for (int i = 0; i < values.size(); i += step) {
				double sum = 0;
				for (int j = i; j < i + step; j++) sum += values.get(j).getAsDouble();
				rows.add(row("UsageDate", String.format("%02d:%02d", i * minutes / 60, i * minutes % 60), sum * factor));
			}
		} else if (type.equals("D")) {
			LocalDate anchor = q.get("date").isEmpty() ? start.plusDays(daily.size() - 1) : LocalDate.parse(q.get("date"), DAY);
			for (int i = 0; i < daily.size(); i++) {
				LocalDate day = start.plusDays(i);
				if (day.getMonth() != anchor.getMonth() || day.getYear() != anchor.getYear()) continue;
				JsonObject row = row("UsageDate", day.format(DAY), daily.get(i).getAsDouble() * factor);
				row.addProperty("IsWeatherEnable", q.get("IsWeatherEnable"));
				rows.add(row);
			}
		} else {
			boolean seasonal = type.equals("S");
			Map<String, Double> totals = new LinkedHashMap<>();
			for (int i = 0; i < daily.size(); i++) {
				LocalDate day = start.plusDays(i);
				String key = seasonal ? season(day) : String.format("%02d/%d", day.getMonthValue(), day.getYear());
				totals.merge(key, daily.get(i).getAsDouble() * factor, Double::sum);
			}
			JsonArray months = new JsonArray();
			int id = 0;
			for (Map.Entry<String, Double> e : totals.entrySet()) {
				JsonObject row = row(seasonal ? "SeasonName" : "UsageDate", e.getKey(), e.getValue());
				if (seasonal) {
					row.addProperty("SeasonID", String.valueOf(++id));
				} else {
					row.addProperty("Month", e.getKey().substring(0, 2));
					row.addProperty("Year", e.getKey().substring(3));
				}
				months.add(row);
			}
			if (seasonal || utility.equals("Gas")) return months.toString();
			LocalDate last = start.plusDays(daily.size() - 1);
			JsonObject read = new JsonObject();
			read.addProperty("MeterReadDate", last.format(DAY));
			read.addProperty("NextMeterReadStartDate", last.plusDays(1).format(DAY));
			read.addProperty("NextMeterReadDate", last.plusMonths(1).format(DAY));
			JsonArray meterRead = new JsonArray();
			meterRead.add(read);
			JsonObject whole = new JsonObject();
			whole.add("WaterUsages", months);
			whole.add("UsageMeter", meterRead);
			rows.add(whole);
		}
		return rows.toString();
	}

	private static JsonObject row(String key, String label, double value) {
		JsonObject row = new JsonObject();
		row.addProperty(key, label);
		row.addProperty("TotalValue", round(value));
		return row;
	}

	private static String round(double value) {
		return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static String season(LocalDate day) {
		int m = day.getMonthValue();
		return m == 12 || m <= 2 ? "Winter" : m <= 5 ? "Spring" : m <= 8 ? "Summer" : "Fall";
	}
}
