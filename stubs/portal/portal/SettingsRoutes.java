// Portal stand-in: the calls of settings, served from the state (see PortalServer). Each property's
// settings are one entry of "settings" (by AccountNumber); a save changes that entry, so the next
// load shows it.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SettingsRoutes {

	/** The notification types the app knows; a type's id is its place in this list, from 1. */
	static final String[] TYPES;

	static {
		String[] kinds = {"Outage", "ConnectMe", "UsageAlert", "Service", "Billing", "Budget", "LeakAlert"};
		String[] channels = {"Text", "Email", "PushNotification", "IVR"};
		TYPES = new String[kinds.length * channels.length];
		for (int k = 0; k < kinds.length; k++) {
			for (int c = 0; c < channels.length; c++) TYPES[k * channels.length + c] = kinds[k] + channels[c];
		}
	}

	static final String[] TEXTS = {"PowerPlan", "WaterPlanName", "GasPlanName", "ElectricVehiclePlan", "Paperless",
			"IsQuietHours", "HoursFrom", "HoursTo", "UsageConfig", "PaymentConfig", "IsShowHCF", "IsShowGallon",
			"BudgetFiftyNotify", "BudgetSeventyFiveNotify", "BudgetNinetyNotify", "BudgetOtherNotify"};

	/** The flags a save sends as 1/0 and the load gives back as true/false. */
	static final String[] FLAGS = {"Paperless", "IsQuietHours", "IsShowHCF", "IsShowGallon",
			"BudgetFiftyNotify", "BudgetSeventyFiveNotify", "BudgetNinetyNotify"};

	private SettingsRoutes() {
	}

	static JsonObject settings(PortalState s, String accountNumber) {
		return PortalState.find(s.list("settings"), "AccountNumber", accountNumber);
	}

	static void register(Map<String, Route> r) {
		// AccountNumber, CustId → the text of one row as SettingInfoParser reads it, or [] for an
		// account with no settings (or not the login's).
		r.put("UserAccount/GetMyAccountSettingMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			JsonObject a = s.accountByNumber(q.get("AccountNumber"));
			JsonObject set = settings(s, q.get("AccountNumber"));
			if (a == null || set == null || !PortalState.str(a, "CustomerId").equals(q.get("CustId"))) return rows.toString();
			JsonObject row = new JsonObject();
			for (String key : TEXTS) row.addProperty(key, PortalState.str(set, key));
			row.addProperty("HomePhone", PortalState.str(a, "HomePhone"));
			row.addProperty("EmailID", PortalState.str(a, "EmailId"));
			JsonArray cars = new JsonArray();
			if (set.has("Cars")) {
				for (JsonElement car : set.getAsJsonArray("Cars")) {
					JsonObject c = new JsonObject();
					c.addProperty("CustomerCarName", car.getAsString());
					cars.add(c);
				}
			}
			row.add("CustomerCarDetails", cars);
			JsonObject stored = set.has("Notifications") ? set.getAsJsonObject("Notifications") : new JsonObject();
			JsonArray types = new JsonArray();
			for (int i = 0; i < TYPES.length; i++) {
				JsonObject n = stored.has(TYPES[i]) ? stored.getAsJsonObject(TYPES[i]) : new JsonObject();
				JsonObject t = new JsonObject();
				t.addProperty("AccountNotificationTypeID", String.valueOf(i + 1));
				t.addProperty("AccountNotificationType", TYPES[i]);
				t.addProperty("IsNotify", String.valueOf("true".equalsIgnoreCase(PortalState.str(n, "IsNotify"))));
				t.addProperty("EmailORPhone", PortalState.str(n, "EmailORPhone"));
				types.add(t);
			}
			row.add("NotificationTypes", types);
			rows.add(row);
			return rows.toString();
		});

		// Mode 1: AccountNumber, PaymentConfig → stores the payment configuration only. Otherwise
		// every setting the app sends, with the notification types in xml
		// (<NotificationType id=".."><IsNotify>1|0</IsNotify><EmailORPhone>..</EmailORPhone>).
		r.put("UserAccount/SetAddressProfileMob", (q, s) -> {
			JsonObject set = settings(s, q.get("AccountNumber"));
			if (set == null) return PortalState.status("Status", "0", "No settings found for this account.");
			set.addProperty("PaymentConfig", q.get("PaymentConfig"));
			if (q.get("Mode").equals("1")) return PortalState.status("Status", "1", "Your payment configuration has been saved.");
			for (String flag : FLAGS) set.addProperty(flag, String.valueOf(q.get(flag).equals("1")));
			for (String key : new String[]{"HoursFrom", "HoursTo", "BudgetOtherNotify", "LanguageCode"}) {
				set.addProperty(key, q.get(key));
			}
			if (!set.has("Notifications")) set.add("Notifications", new JsonObject());
			Matcher m = Pattern.compile("<NotificationType id=\"(\\d+)\">(?:<IsNotify>(\\d)</IsNotify>)?<EmailORPhone>(.*?)</EmailORPhone>")
					.matcher(q.get("xml"));
			while (m.find()) {
				int id = Integer.parseInt(m.group(1));
				if (id < 1 || id > TYPES.length) continue;
				JsonObject n = new JsonObject();
				n.addProperty("IsNotify", String.valueOf("1".equals(m.group(2))));
				n.addProperty("EmailORPhone", m.group(3));
				set.getAsJsonObject("Notifications").add(TYPES[id - 1], n);
			}
			return PortalState.status("Status", "1", "Your settings have been saved.");
		});
	}
}
