// Portal stand-in: the calls of the remaining jobs (rate tiers, charging stations, the
// water-waste topics, pre-login saving tips, the recurring payment), served from the state (see
// PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ExtraRoutes {

	private ExtraRoutes() {
	}

	static void register(Map<String, Route> r) {
		// AccountNumber, type → the text of the "rateTiers" of the account's ServicePlanID and this
		// Type, each with the portal's current time, as UsageRatepopupparser reads them.
		r.put("Usage/GetCurrentRateMob", (q, s) -> {
			JsonObject p = s.property(q.get("AccountNumber"));
			JsonArray rows = new JsonArray();
			if (p == null) return rows.toString();
			Date now = new Date();
			for (JsonObject t : PortalState.all(s.list("rateTiers"), "ServicePlanID", PortalState.str(p, "ServicePlanID"))) {
				if (!PortalState.str(t, "Type").equalsIgnoreCase(q.get("type"))) continue;
				JsonObject row = t.deepCopy();
				row.addProperty("CurrentTime", new SimpleDateFormat("hh:mm", Locale.US).format(now));
				row.addProperty("TimeMeridian", new SimpleDateFormat("a", Locale.US).format(now));
				rows.add(row);
			}
			return rows.toString();
		});

		// AccountNumber, latitude, longitude → the text of the "chargingStations" within 10 miles of
		// the point, nearest first, with their Distance in miles.
		r.put("ElectricVehicle/GetGPSChargingStationsMob", (q, s) -> {
			return stations(s, Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")), null);
		});

		// searchtext, accountnumber → the text of the "chargingStations" whose name or address holds
		// the text (any case), nearest to the account's property first.
		r.put("ElectricVehicle/SearchChargingStationsMob", (q, s) -> {
			JsonObject p = s.property(q.get("accountnumber"));
			double lat = p == null ? 0 : p.get("Latitude").getAsDouble();
			double lon = p == null ? 0 : p.get("Longitude").getAsDouble();
			return stations(s, lat, lon, q.get("searchtext").trim().toLowerCase(Locale.US));
		});

		// IsReportWaterWaste "1", LanguageCode → the text of {"TopicList":[{TopicId, TopicName,
		// ImageUrl}]} from "reportWaterWasteTopics"; other GetSetConnectMeTopicMob requests go to the
		// route registered before this one.
		Route other = r.get("Connectme/GetSetConnectMeTopicMob");
		r.put("Connectme/GetSetConnectMeTopicMob", (q, s) -> {
			if (!"1".equals(q.get("IsReportWaterWaste"))) {
				if (other == null) throw new IllegalArgumentException("no such topic request");
				return other.answer(q, s);
			}
			JsonObject reply = new JsonObject();
			reply.add("TopicList", s.list("reportWaterWasteTopics").deepCopy());
			return reply.toString();
		});

		// CategoryId → the text of the "savingTips" of that category (none: an empty array).
		r.put("EnergyEfficiency/GetEnergyEfficiencyPreloginMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			for (JsonObject t : PortalState.all(s.list("savingTips"), "CategoryId", q.get("CategoryId"))) {
				JsonObject row = t.deepCopy();
				row.remove("CategoryId");
				rows.add(row);
			}
			return rows.toString();
		});

		// AccountNumber → the text of the account's "recurringPayments", each joined with its saved
		// card (PaymentTypeID 1) or bank (2) by PayId; null when the account has none.
		r.put("UserAccount/GetAccountRecurringPaymentMob", (q, s) -> {
			List<JsonObject> recurring = PortalState.all(s.list("recurringPayments"), "AccountNumber", q.get("AccountNumber"));
			if (recurring.isEmpty()) return null;
			JsonArray rows = new JsonArray();
			for (JsonObject rec : recurring) {
				String payId = PortalState.str(rec, "PayId");
				JsonObject row = new JsonObject();
				row.addProperty("RecurringId", PortalState.str(rec, "RecurringId"));
				row.addProperty("PaymentTypeID", PortalState.str(rec, "PaymentTypeID"));
				row.addProperty("RecPaymentDate", PortalState.str(rec, "RecPaymentDate"));
				if ("1".equals(PortalState.str(rec, "PaymentTypeID"))) {
					JsonObject card = PortalState.find(s.list("cards"), "CreditCardid", payId);
					row.addProperty("CardId", payId);
					row.addProperty("CardNumber", PortalState.str(card, "Cardnumber"));
					row.addProperty("CardType", PortalState.str(card, "CardType"));
					row.addProperty("NameOnCard", PortalState.str(card, "NameOnCard"));
					row.addProperty("ExpirationDate", PortalState.str(card, "ExpiryDate"));
				} else {
					JsonObject bank = PortalState.find(s.list("banks"), "BankAccountID", payId);
					row.addProperty("BankRoutingNumber", PortalState.str(bank, "BankRoutingNumber"));
				}
				rows.add(row);
			}
			return rows.toString();
		});
	}

	/** The stations matching the text (null: within 10 miles), nearest to the point first. */
	static String stations(PortalState s, double lat, double lon, String text) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : s.list("chargingStations")) {
			JsonObject st = e.getAsJsonObject().deepCopy();
			double miles = miles(lat, lon, st.get("Latitude").getAsDouble(), st.get("Longitude").getAsDouble());
			String where = (PortalState.str(st, "LocationName") + " " + PortalState.str(st, "Address1") + " "
					+ PortalState.str(st, "Address2")).toLowerCase(Locale.US);
			if (text == null ? miles > 10 : !where.contains(text)) continue;
			st.addProperty("Distance", String.format(Locale.US, "%.1f", miles));
			found.add(st);
		}
		found.sort((a, b) -> Double.compare(a.get("Distance").getAsDouble(), b.get("Distance").getAsDouble()));
		JsonArray rows = new JsonArray();
		for (JsonObject st : found) rows.add(st);
		return rows.toString();
	}

	/** Great-circle distance in miles. */
	static double miles(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
