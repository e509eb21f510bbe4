// Portal stand-in: the calls of billing, served from the state (see PortalServer). A bill in
// "bills" holds its AccountNumber, BillingId, BillDate, BillingPeriod, BillDueDate and charge rows
// (HeadId, Section, HeaderName, Value); its amounts are worked out from those rows, the account's
// older bills and its payments in "payments" (Date, Amount), so a payment lowers what is due.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class BillingRoutes {

	/** HeadIds of the service totals that make up a bill's amount, with the "Other Charges" rows. */
	private static final String[] TOTALS = {"6", "9", "12"};

	private BillingRoutes() {
	}

	static void register(Map<String, Route> r) {
		// AccountNumber → the text of the rows of the account's latest bill, as Billingparser reads
		// them, with the worked-out summary rows; "[]" when it has no bill, a Status -1 row when the
		// account is unknown.
		r.put("UserBilling/GetBillMob", (q, s) -> {
			JsonArray rows = new JsonArray();
			if (s.property(q.get("AccountNumber")) == null) {
				JsonObject row = row("", "", "", "", "");
				row.addProperty("Status", "-1");
				row.addProperty("Message", "The account was not found.");
				rows.add(row);
				return rows.toString();
			}
			JsonObject bill = latest(s, q.get("AccountNumber"));
			if (bill == null) return rows.toString();
			String id = PortalState.str(bill, "BillingId");
			for (JsonElement e : bill.getAsJsonArray("Charges")) {
				JsonObject c = e.getAsJsonObject();
				rows.add(row(PortalState.str(c, "HeadId"), PortalState.str(c, "Section"), PortalState.str(c, "HeaderName"), PortalState.str(c, "Value"), id));
			}
			BigDecimal previous = balanceBefore(s, bill);
			BigDecimal current = amount(bill);
			BigDecimal due = previous.add(current);
			BigDecimal paid = paidSince(s, bill);
			String dueDate = bill.has("ExtendedDueDate") ? PortalState.str(bill, "ExtendedDueDate") : PortalState.str(bill, "BillDueDate");
			rows.add(row("18", "Summary", "Billing Period", PortalState.str(bill, "BillingPeriod"), id));
			rows.add(row("19", "Summary", "Current Charges", current.toPlainString(), id));
			rows.add(row("20", "Summary", "Previous Balance", previous.toPlainString(), id));
			rows.add(row("22", "Summary", "Total Amount Due", due.toPlainString(), id));
			rows.add(row("23", "Summary", "Payments Received", paid.toPlainString(), id));
			rows.add(row("24", "Summary", "Total Payable", due.subtract(paid).toPlainString(), id));
			rows.add(row("25", "Summary", "Due Date", dueDate, id));
			rows.add(row("41", "Summary", "Late Payment", bill.has("LatePayment") ? PortalState.str(bill, "LatePayment") : "0.00", id));
			rows.add(row("42", "Summary", "Over Payment", due.subtract(paid).signum() < 0 ? paid.subtract(due).toPlainString() : "0.00", id));
			JsonObject last = row("1", "Summary", "Last Recharge", "", id);
			List<JsonObject> payments = PortalState.all(s.list("payments"), "AccountNumber", q.get("AccountNumber"));
			last.addProperty("LastRechargeAmount", payments.isEmpty() ? "0.00" : PortalState.str(payments.get(payments.size() - 1), "Amount"));
			rows.add(last);
			return rows.toString();
		});

		// AccountNumber → the text [{"Power":[…],"Water":[…],"Gas":[…]}] of the rate tiers of the
		// account's service plan ("rateTiers", Type E, W or G), each with the present time.
		r.put("Usage/GetUsageRatePlanMob", (q, s) -> {
			JsonObject plans = new JsonObject();
			plans.add("Power", new JsonArray());
			plans.add("Water", new JsonArray());
			plans.add("Gas", new JsonArray());
			JsonObject p = s.property(q.get("AccountNumber"));
			if (p != null) {
				Date now = new Date();
				for (JsonObject t : PortalState.all(s.list("rateTiers"), "ServicePlanID", PortalState.str(p, "ServicePlanID"))) {
					String type = PortalState.str(t, "Type");
					JsonObject tier = new JsonObject();
					for (String k : new String[]{"PlanType", "TierName", "TierFrom", "TierTo", "Rate", "Range", "RangeType", "HexaCode"}) {
						tier.addProperty(k, PortalState.str(t, k));
					}
					tier.addProperty("CurrentTime", new SimpleDateFormat("h:mm").format(now));
					tier.addProperty("TimeMeridian", new SimpleDateFormat("a", java.util.Locale.US).format(now));
					plans.getAsJsonArray(type.equals("W") ? "Water" : type.equals("G") ? "Gas" : "Power").add(tier);
				}
			}
			JsonArray result = new JsonArray();
			result.add(plans);
			return result.toString();
		});

		// AccountNumber, BillingID → moves the due date of that bill of the account on by the
		// "Payment Extension Days" of "billingConfig", once, while something is due: [{STATUS, Message}].
		r.put("UserBilling/SetPaymentExtensionMob", (q, s) -> {
			JsonObject bill = null;
			for (JsonObject b : PortalState.all(s.list("bills"), "BillingId", q.get("BillingID"))) {
				if (PortalState.str(b, "AccountNumber").equals(q.get("AccountNumber"))) bill = b;
			}
			if (bill == null) return PortalState.status("0", "The bill was not found.");
			if (bill.has("ExtendedDueDate")) return PortalState.status("0", "A payment extension was already granted for this bill.");
			BigDecimal due = balanceBefore(s, bill).add(amount(bill)).subtract(paidSince(s, bill));
			if (due.signum() <= 0) return PortalState.status("0", "Nothing is due on this bill.");
			Calendar c = Calendar.getInstance();
			c.setTime(date(PortalState.str(bill, "BillDueDate")));
			c.add(Calendar.DATE, Integer.parseInt(config(s, "Payment Extension Days")));
			String extended = new SimpleDateFormat("M/d/yyyy").format(c.getTime());
			bill.addProperty("ExtendedDueDate", extended);
			return PortalState.status("1", "Your payment due date has been extended to " + extended + ".");
		});

		// Mode 2 (Customerid, …) → registers the login with the payment gateway once:
		// {"Table3":[{PaymentJunctionCustId}]}, no row for an unknown customer.
		r.put("UserBilling/SetInsertBillPayModeMob", (q, s) -> {
			if (!q.get("Mode").equals("2")) return null;
			JsonArray rows = new JsonArray();
			JsonObject a = s.account(q.get("Customerid"));
			if (a != null) {
				if (!a.has("PaymentJunctionCustId")) a.addProperty("PaymentJunctionCustId", "PJ" + s.nextId("paymentJunction"));
				JsonObject row = new JsonObject();
				row.addProperty("PaymentJunctionCustId", PortalState.str(a, "PaymentJunctionCustId"));
				rows.add(row);
			}
			JsonObject tables = new JsonObject();
			tables.add("Table3", rows);
			return tables.toString();
		});

		// AccountNumber → the text [{"BillTransactions":[{AccountNumber, TransactionDate,
		// TransactionAmount}], "PaymentTransactions":[…]}]: every bill and every payment of the account.
		r.put("UserBilling/GetHistoryMob", (q, s) -> {
			JsonArray bills = new JsonArray();
			for (JsonObject b : PortalState.all(s.list("bills"), "AccountNumber", q.get("AccountNumber"))) {
				bills.add(transaction(q.get("AccountNumber"), PortalState.str(b, "BillDate"), amount(b)));
			}
			JsonArray payments = new JsonArray();
			for (JsonObject p : PortalState.all(s.list("payments"), "AccountNumber", q.get("AccountNumber"))) {
				payments.add(transaction(q.get("AccountNumber"), PortalState.str(p, "Date"), new BigDecimal(PortalState.str(p, "Amount"))));
			}
			JsonObject history = new JsonObject();
			history.add("BillTransactions", bills);
			history.add("PaymentTransactions", payments);
			JsonArray result = new JsonArray();
			result.add(history);
			return result.toString();
		});
	}

	private static JsonObject row(String headId, String section, String headerName, String value, String billingId) {
		JsonObject row = new JsonObject();
		row.addProperty("HeadId", headId);
		row.addProperty("Section", section);
		row.addProperty("HeaderName", headerName);
		row.addProperty("Value", value);
		row.addProperty("BillingId", billingId);
		row.addProperty("Status", "1");
		row.addProperty("Message", "");
		return row;
	}

	private static JsonObject transaction(String accountNumber, String date, BigDecimal amount) {
		JsonObject t = new JsonObject();
		t.addProperty("AccountNumber", accountNumber);
		t.addProperty("TransactionDate", date);
		t.addProperty("TransactionAmount", amount.toPlainString());
		return t;
	}

	/** The account's bill with the latest BillDate, or null. */
	private static JsonObject latest(PortalState s, String accountNumber) {
		JsonObject latest = null;
		for (JsonObject b : PortalState.all(s.list("bills"), "AccountNumber", accountNumber)) {
			if (latest == null || date(PortalState.str(b, "BillDate")).after(date(PortalState.str(latest, "BillDate")))) latest = b;
		}
		return latest;
	}

	/** The bill's charges: its service totals and its "Other Charges" rows below their heading. */
	private static BigDecimal amount(JsonObject bill) {
		BigDecimal sum = new BigDecimal("0.00");
		for (JsonElement e : bill.getAsJsonArray("Charges")) {
			JsonObject c = e.getAsJsonObject();
			boolean total = java.util.Arrays.asList(TOTALS).contains(PortalState.str(c, "HeadId"));
			boolean other = PortalState.str(c, "Section").equals("Other Charges") && !PortalState.str(c, "HeaderName").equals("Other Charges");
			if (total || other) sum = sum.add(new BigDecimal(PortalState.str(c, "Value")));
		}
		return sum;
	}

	/** What the account owed when the bill was made: its older bills less the payments before it. */
	private static BigDecimal balanceBefore(PortalState s, JsonObject bill) {
		String account = PortalState.str(bill, "AccountNumber");
		Date billDate = date(PortalState.str(bill, "BillDate"));
		BigDecimal balance = new BigDecimal("0.00");
		for (JsonObject b : PortalState.all(s.list("bills"), "AccountNumber", account)) {
			if (date(PortalState.str(b, "BillDate")).before(billDate)) balance = balance.add(amount(b));
		}
		for (JsonObject p : PortalState.all(s.list("payments"), "AccountNumber", account)) {
			if (date(PortalState.str(p, "Date")).before(billDate)) balance = balance.subtract(new BigDecimal(PortalState.str(p, "Amount")));
		}
		return balance;
	}

	/** The account's payments made on or after the bill's date. */
	private static BigDecimal paidSince(PortalState s, JsonObject bill) {
		Date billDate = date(PortalState.str(bill, "BillDate"));
		BigDecimal paid = new BigDecimal("0.00");
		for (JsonObject p : PortalState.all(s.list("payments"), "AccountNumber", PortalState.str(bill, "AccountNumber"))) {
			if (!date(PortalState.str(p, "Date")).before(billDate)) paid = paid.add(new BigDecimal(PortalState.str(p, "Amount")));
		}
		return paid;
	}

	private static String config(PortalState s, String type) {
		JsonObject c = PortalState.find(s.list("billingConfig"), "ConfigType", type);
		return PortalState.str(c, "ConfigValue");
	}

	/** A M/d/yyyy date. */
	private static Date date(String text) {
		try {
			return new SimpleDateFormat("MM/dd/yyyy").parse(text);
		} catch (Exception e) {
			throw new IllegalStateException("not a date: " + text, e);
		}
	}
}
