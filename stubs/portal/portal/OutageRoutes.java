// Portal stand-in: the calls of outages, served from the state (see PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class OutageRoutes {

	private OutageRoutes() {
	}

	static void register(Map<String, Route> r) {
		// AccountNumber, IsPlannedOutage (0 current, 1 planned), … → the outages of the zip code of
		// that account's property, as Prelogin_OutageMapParser reads them.
		r.put("Outage/GetLatLongMob", (q, s) -> {
			JsonObject p = s.property(q.get("AccountNumber"));
			return outages(s, p == null ? null : PortalState.str(p, "ZipCode"), q.get("IsPlannedOutage"));
		});

		// SearchString (a zip code; empty for all), IsPlannedOutage, … → the outages found.
		r.put("Outage/GetLatLongPreloginMob", (q, s) -> {
			return outages(s, q.get("SearchString").trim(), q.get("IsPlannedOutage"));
		});
	}

	/**
	 * The text [{"LatLongData":[{ZipCode, Outageid, LatLongData:[{Latitude, Longitude}]}],
	 * "LatLongDetails":[{ZipCode, OutageLatitude, OutageLongitude, Title, …}]}] of the "outages"
	 * in this zip code ("" any, null none) that are planned or current as asked.
	 */
	static String outages(PortalState s, String zip, String isPlanned) {
		JsonArray areas = new JsonArray();
		JsonArray details = new JsonArray();
		for (JsonElement e : s.list("outages")) {
			JsonObject o = e.getAsJsonObject();
			if (zip == null || !(zip.isEmpty() || PortalState.str(o, "ZipCode").equalsIgnoreCase(zip))
					|| o.get("IsPlanned").getAsBoolean() != "1".equals(isPlanned)) continue;
			JsonObject area = new JsonObject();
			area.addProperty("ZipCode", PortalState.str(o, "ZipCode"));
			area.addProperty("Outageid", PortalState.str(o, "Outageid"));
			area.add("LatLongData", o.get("Points"));
			areas.add(area);
			JsonObject detail = o.deepCopy();
			detail.remove("Points");
			detail.remove("IsPlanned");
			details.add(detail);
		}
		JsonObject whole = new JsonObject();
		whole.add("LatLongData", areas);
		whole.add("LatLongDetails", details);
		JsonArray reply = new JsonArray();
		reply.add(whole);
		return reply.toString();
	}
}
