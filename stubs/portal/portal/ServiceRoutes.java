// Portal stand-in: the calls of service requests, served from the state (see PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ServiceRoutes {

	private ServiceRoutes() {
	}

	static void register(Map<String, Route> r) {
		// Without a Reason (isMobile, IsPreLogin, LanguageCode) → the text of the reasons
		// [{ReasonId, ReasonName, ImageUrl}] ("servicereasons"); with one → a request made before
		// login, stored as sent.
		r.put("Service/GetSetServiceRequestPreLoginMob", (q, s) -> q.containsKey("Reason")
				? submit(q, s, q.get("UtilityAccountNumber"), true) : s.list("servicereasons").toString());

		// A request after login (AccountNumber = the default account), stored as sent.
		r.put("Service/SetServiceRequestMob", (q, s) -> submit(q, s, q.get("AccountNumber"), false));

		// AccountNumber → the text {"Table":[the login's name, phones, email and the property's
		// address], "Table1":[{HolidayDate}]} ("serviceholidays") that prefills the request forms.
		r.put("Service/GetServiceRequestMob", (q, s) -> {
			JsonObject tables = new JsonObject();
			JsonArray rows = new JsonArray();
			JsonObject a = s.accountByNumber(q.get("AccountNumber"));
			if (a != null) {
				JsonObject p = s.property(q.get("AccountNumber"));
				JsonObject row = new JsonObject();
				for (String key : new String[]{"FirstName", "LastName", "EmailId", "HomePhone"}) {
					row.addProperty(key, PortalState.str(a, key));
				}
				row.addProperty("MiddleName", "");
				row.addProperty("BusinessPhone", PortalState.str(a, "MobilePhone"));
				row.addProperty("AccountNumber", PortalState.str(p, "AccountNumber"));
				row.addProperty("Address1", PortalState.str(p, "Address").split(",")[0]);
				row.addProperty("CityName", PortalState.str(p, "City"));
				row.addProperty("ZipCode", PortalState.str(p, "ZipCode"));
				rows.add(row);
			}
			tables.add("Table", rows);
			JsonArray holidays = new JsonArray();
			for (JsonElement day : s.list("serviceholidays")) {
				JsonObject row = new JsonObject();
				row.add("HolidayDate", day);
				holidays.add(row);
			}
			tables.add("Table1", holidays);
			return tables.toString();
		});

		// → the text of [{ID, Name}] ("relationships") and [{Id, Name}] ("hometypes").
		r.put("Service/GetRelationshipMob", (q, s) -> s.list("relationships").toString());
		r.put("Service/GetHomeTypeMob", (q, s) -> s.list("hometypes").toString());

		// → the text of [{StateId, StateName}] ("states").
		r.put("UserAccount/LoadStateMob", (q, s) -> s.list("states").toString());

		// CityName ("" for all) → the text of [{ZipCode}] of the "zipcodes" in that city.
		r.put("UserLogin/GetZipCodeMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.list("zipcodes")) {
				JsonObject zip = e.getAsJsonObject();
				if (q.get("CityName").isEmpty() || PortalState.str(zip, "CityName").equalsIgnoreCase(q.get("CityName"))) {
					JsonObject row = new JsonObject();
					row.addProperty("ZipCode", PortalState.str(zip, "ZipCode"));
					rows.add(row);
				}
			}
			return rows.toString();
		});

		// The attachment of a request (multipart part "attachment", posted to the UploadURL of
		// GetAllURLInfoMob) → kept in "attachments" with its file name ("OriginalName") and bytes
		// ("Content", Base64) under the name the portal gives it ("FileName"), which is the whole
		// reply. A body without that part, or with an empty one, is refused.
		r.put("POST /portalservice/Upload", (q, s) -> {
			String[] part = part(q.get("Body"), q.get("Content-Type"), "attachment");
			if (part == null || part[1].isEmpty()) throw new IllegalArgumentException("no attachment was sent");
			JsonObject file = new JsonObject();
			file.addProperty("FileName", "attachment-" + s.nextId("attachments"));
			file.addProperty("OriginalName", new String(part[0].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			file.addProperty("Content", Base64.getEncoder().encodeToString(part[1].getBytes(StandardCharsets.ISO_8859_1)));
			s.list("attachments").add(file);
			return new PortalServer.Body(PortalState.str(file, "FileName"));
		});

		// RoutingNumber → the text [{BankName}] of that bank ("bankroutings"), or [] when unknown.
		r.put("UserBilling/GetBankRoutingMob", (q, s) -> {
			JsonObject bank = PortalState.find(s.list("bankroutings"), "RoutingNumber", q.get("RoutingNumber").trim());
			JsonArray rows = new JsonArray();
			if (bank != null) {
				JsonObject row = new JsonObject();
				row.addProperty("BankName", PortalState.str(bank, "BankName"));
				rows.add(row);
			}
			return rows.toString();
		});
	}

	/**
	 * The file name and the content of the named part of a multipart/form-data body (both as
	 * ISO-8859-1 text, as PortalServer hands the body on), or null when there is no such part.
	 */
	private static String[] part(String body, String contentType, String name) {
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
		if (!boundary.find()) return null;
		for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0 || !Pattern.compile("[;\\s]name=\"" + name + "\"").matcher(part.substring(0, end)).find()) continue;
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
			// The line break before the next boundary belongs to that boundary.
			String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
			return new String[]{file.find() ? file.group(1) : "", content};
		}
		return null;
	}

	/**
	 * Stores the request with a new number in "servicerequests" and answers the text
	 * [{Status, Message}] the forms read; an account number that no login owns is refused (an
	 * empty one only before login).
	 */
	private static String submit(Map<String, String> q, PortalState s, String account, boolean preLogin) {
		if ((!preLogin || !account.isEmpty()) && s.accountByNumber(account) == null) {
			return PortalState.status("Status", "0", "The account " + account + " was not found.");
		}
		JsonObject request = new JsonObject();
		for (Map.Entry<String, String> e : q.entrySet()) {
			request.addProperty(e.getKey(), e.getValue());
		}
		String number = "SR-" + s.nextId("servicerequests");
		request.addProperty("RequestNumber", number);
		s.list("servicerequests").add(request);
		return PortalState.status("Status", "1", "Your " + q.get("Reason") + " request has been received. Request number: " + number + ".");
	}
}
