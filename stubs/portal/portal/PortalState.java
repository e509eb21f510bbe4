// State of the portal stand-in: the parsed stubs/portal/portal-data.json, kept in memory and
// changed by the calls (PortalServer runs one call at a time), with look-ups the routes share.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class PortalState {

	/** The whole data file; areas keep their own top-level sections in it. */
	public final JsonObject data;

	PortalState(JsonObject data) {
		this.data = data;
	}

	/** Top-level array section, created empty when the file lacks it. */
	public JsonArray list(String name) {
		if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
		return data.getAsJsonArray(name);
	}

	/** Top-level object section, created empty when the file lacks it. */
	public JsonObject section(String name) {
		if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
		return data.getAsJsonObject(name);
	}

	/** The logins: "accounts", each with its "Properties" (one per AccountNumber). */
	public JsonArray accounts() {
		return list("accounts");
	}

	/** The login with this CustomerId, or null. */
	public JsonObject account(String customerId) {
		return find(accounts(), "CustomerId", customerId);
	}

	/** The login with this UserId (any case), or null. */
	public JsonObject accountByUserId(String userId) {
		return find(accounts(), "UserId", userId);
	}

	/** The login owning this AccountNumber, or null. */
	public JsonObject accountByNumber(String accountNumber) {
		for (JsonElement a : accounts()) {
			if (find(properties(a.getAsJsonObject()), "AccountNumber", accountNumber) != null) return a.getAsJsonObject();
		}
		return null;
	}

	/** The property (service account) with this AccountNumber, or null. */
	public JsonObject property(String accountNumber) {
		JsonObject a = accountByNumber(accountNumber);
		return a == null ? null : find(properties(a), "AccountNumber", accountNumber);
	}

	public JsonArray properties(JsonObject account) {
		if (!account.has("Properties")) account.add("Properties", new JsonArray());
		return account.getAsJsonArray("Properties");
	}

	/** Next number of the named counter (kept in "counters"), as text. */
	public String nextId(String counter) {
		JsonObject c = section("counters");
		long n = c.has(counter) ? c.get(counter).getAsLong() + 1 : 1;
		c.addProperty(counter, n);
		return String.valueOf(n);
	}

	/** The value as text; "" when absent or null. */
	public static String str(JsonObject o, String key) {
		if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
		JsonElement e = o.get(key);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** First element whose key equals value (any case), or null. */
	public static JsonObject find(JsonArray a, String key, String value) {
		List<JsonObject> all = all(a, key, value);
		return all.isEmpty() ? null : all.get(0);
	}

	/** All elements whose key equals value (any case). */
	public static List<JsonObject> all(JsonArray a, String key, String value) {
		List<JsonObject> out = new ArrayList<>();
		if (value == null) return out;
		for (JsonElement e : a) {
			if (e.isJsonObject() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) out.add(e.getAsJsonObject());
		}
		return out;
	}

	/** The text [{"STATUS": status, "Message": message}], as the app's submit calls read their Result. */
	public static String status(String status, String message) {
		return status("STATUS", status, message);
	}

	/** The text [{key: status, "Message": message}], for calls whose callers spell the status key otherwise. */
	public static String status(String key, String status, String message) {
		JsonObject row = new JsonObject();
		row.addProperty(key, status);
		row.addProperty("Message", message);
		JsonArray a = new JsonArray();
		a.add(row);
		return a.toString();
	}
}
