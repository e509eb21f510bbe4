// Portal stand-in: the calls of the start (login, labels, features, properties, change of user
// id and password), served from the state (see PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class LoginRoutes {

	private LoginRoutes() {
	}

	static void register(Map<String, Route> r) {
		// offset → [{objGetURLInfo, objGetSiteStatus_CL}] from the state's "urls" and "siteStatus".
		r.put("UserLogin/GetAllURLInfoMob", (q, s) -> {
			JsonObject row = new JsonObject();
			row.add("objGetURLInfo", s.section("urls"));
			row.add("objGetSiteStatus_CL", s.section("siteStatus"));
			JsonArray rows = new JsonArray();
			rows.add(row);
			return rows.toString();
		});

		// userid, password, SessionCode, … → one row per property of the login (as
		// PropertyDetailhandler reads them) with the login's own values, or [{STATUS 0, Message}].
		r.put("UserLogin/ValidateUserLoginMob", (q, s) -> {
			JsonObject a = s.accountByUserId(q.get("userid"));
			if (a == null || !PortalState.str(a, "Password").equals(q.get("password"))) {
				return PortalState.status("0", "Invalid user ID or password.");
			}
			a.addProperty("LoginToken", UUID.randomUUID().toString());
			a.addProperty("SessionCode", q.get("SessionCode"));
			JsonArray props = s.properties(a);
			JsonObject first = props.size() > 0 ? props.get(0).getAsJsonObject() : new JsonObject();
			JsonArray rows = new JsonArray();
			for (JsonElement p : props) {
				JsonObject row = new JsonObject();
				row.addProperty("STATUS", "1");
				row.addProperty("Message", "");
				for (Map.Entry<String, JsonElement> e : a.entrySet()) {
					if (!e.getKey().equals("Password") && !e.getKey().equals("Properties")) row.add(e.getKey(), e.getValue());
				}
				for (Map.Entry<String, JsonElement> e : p.getAsJsonObject().entrySet()) row.add(e.getKey(), e.getValue());
				row.addProperty("DefaultAccountNumber", PortalState.str(first, "AccountNumber"));
				row.addProperty("DefaultAddressId", PortalState.str(first, "AddressId"));
				row.addProperty("DefaultAddress", PortalState.str(first, "Address"));
				rows.add(row);
			}
			return rows.toString();
		});

		// No request values → a real array of {LabelKey, LabelText, ErrorMessage, LanguageCode}
		// from "labels" and "errorMessages" (both keyed by language code, then by label key), one
		// row per language and key.
		r.put("Multilingual/GetApplicationLabelsMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			for (String language : s.section("labels").keySet()) {
				JsonObject labels = s.section("labels").getAsJsonObject(language);
				JsonObject errors = s.section("errorMessages").has(language) ? s.section("errorMessages").getAsJsonObject(language) : new JsonObject();
				java.util.Set<String> keys = new java.util.LinkedHashSet<>(labels.keySet());
				keys.addAll(errors.keySet());
				for (String key : keys) {
					JsonObject row = new JsonObject();
					row.addProperty("LabelKey", key);
					row.addProperty("LabelText", PortalState.str(labels, key));
					row.addProperty("ErrorMessage", PortalState.str(errors, key));
					row.addProperty("LanguageCode", language);
					rows.add(row);
				}
			}
			return rows;
		});

		// No request values → the text of [{FeatureName, IsShow}] from "features".
		r.put("UserLogin/GetSetFeatureMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			for (Map.Entry<String, JsonElement> e : s.section("features").entrySet()) {
				JsonObject row = new JsonObject();
				row.addProperty("FeatureName", e.getKey());
				row.addProperty("IsShow", e.getValue().getAsBoolean());
				rows.add(row);
			}
			return rows.toString();
		});

		// CustomerId → the text of the login's properties, as Properties_detail_Handler reads them.
		r.put("UserBilling/GetPropertiesMob", (q, s) -> {
			JsonObject a = s.account(q.get("CustomerId"));
			JsonArray rows = new JsonArray();
			if (a == null) return rows.toString();
			String comm = PortalState.str(a, "CommunicationAddress1") + ", " + PortalState.str(a, "CommunicationCity")
					+ ", " + PortalState.str(a, "CommunicationState") + " " + PortalState.str(a, "CommunicationZipCode");
			for (JsonElement e : s.properties(a)) {
				JsonObject p = e.getAsJsonObject();
				JsonObject row = new JsonObject();
				row.addProperty("AccountNumber", PortalState.str(p, "AccountNumber"));
				row.addProperty("UtilityAccountNumber", PortalState.str(p, "UtilityAccountNumber"));
				row.addProperty("Property", PortalState.str(p, "Address"));
				row.addProperty("Addressid", PortalState.str(p, "AddressId"));
				row.addProperty("ServicePlanID", PortalState.str(p, "ServicePlanID"));
				row.addProperty("ServicePlanName", PortalState.str(p, "ServicePlanName"));
				row.addProperty("MeterType", PortalState.str(p, "MeterType"));
				row.addProperty("CommunicationAddress", comm);
				row.addProperty("CommunicationAddress1", PortalState.str(a, "CommunicationAddress1"));
				row.addProperty("CommunicationAddress2", PortalState.str(a, "CommunicationAddress2"));
				row.addProperty("CommunicationCity", PortalState.str(a, "CommunicationCity"));
				row.addProperty("CommunicationState", PortalState.str(a, "CommunicationState"));
				row.addProperty("ZipCode", PortalState.str(a, "CommunicationZipCode"));
				row.addProperty("IsPOBox", PortalState.str(a, "IsPOBox"));
				rows.add(row);
			}
			return rows.toString();
		});

		// CustomerId, OldUserId, NewUserId → changes the login's user id; a taken one is refused.
		r.put("UserLogin/UpdateUserIdMob", (q, s) -> {
			JsonObject a = s.account(q.get("CustomerId"));
			if (a == null || !PortalState.str(a, "UserId").equalsIgnoreCase(q.get("OldUserId"))) {
				return PortalState.status("0", "The existing user ID is not correct.");
			}
			JsonObject other = s.accountByUserId(q.get("NewUserId"));
			if (other != null && other != a) {
				return PortalState.status("0", "This user ID is already taken.");
			}
			a.addProperty("UserId", q.get("NewUserId"));
			return PortalState.status("1", "Your user ID has been changed.");
		});

		// customerid, oldpassword, newpassword → changes the login's password when the old one is right.
		r.put("UserLogin/ChangePasswordMob", (q, s) -> {
			JsonObject a = s.account(q.get("customerid"));
			if (a == null || !PortalState.str(a, "Password").equals(q.get("oldpassword"))) {
				return PortalState.status("0", "The current password is not correct.");
			}
			a.addProperty("Password", q.get("newpassword"));
			return PortalState.status("1", "Your password has been changed.");
		});
	}
}
