// Portal stand-in: the calls of payments, saved cards and banks, served from the state (see PortalServer).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class PaymentRoutes {

	/** The fields of a saved card or bank that the list sends (the stored "Cvv" stays on the server). */
	private static final String[] CARD_FIELDS = {"Cardnumber", "CardType", "CreditCardid", "PaymentTypeID", "ExpiryDate",
			"IsVerified", "NameOnCard", "Makeprimary", "AddressId", "CardName", "CardExpDate", "PaymentJunctionCustId"};
	private static final String[] BANK_FIELDS = {"BankAccount", "BankAccountID", "BankName", "accountType", "BankRoutingNumber",
			"PaymentTypeID", "IsVerified", "Makeprimary", "Accountholdername", "AddressId", "PaymentJunctionCustId"};

	private PaymentRoutes() {
	}

	static void register(Map<String, Route> r) {
		// Mode 1 (Customerid) → the text {"Table1":[cards],"Table2":[banks]} of the customer's saved
		// methods; Mode 4 (Customerid, Vaultid) → deletes that card or bank: {"Table1":[{Status, Message}]}.
		// Other modes go to the route registered before this one (billing's).
		Route otherModes = r.get("UserBilling/SetInsertBillPayModeMob");
		r.put("UserBilling/SetInsertBillPayModeMob", (q, s) -> {
			String customer = q.get("Customerid");
			if (q.get("Mode").equals("1")) {
				JsonObject tables = new JsonObject();
				tables.add("Table1", rows(s.list("cards"), customer, CARD_FIELDS));
				tables.add("Table2", rows(s.list("banks"), customer, BANK_FIELDS));
				return tables.toString();
			}
			if (q.get("Mode").equals("4")) {
				boolean removed = remove(s.list("cards"), customer, "CreditCardid", q.get("Vaultid"))
						|| remove(s.list("banks"), customer, "BankAccountID", q.get("Vaultid"));
				return table1(removed ? "1" : "0", "", removed ? "The payment method has been deleted." : "The payment method was not found.");
			}
			return otherModes == null ? null : otherModes.answer(q, s);
		});

		// amountbase → the fee as text: "Fee" for each started "PerAmount" of the amount (section "paymentFee").
		r.put("PaymentGateway/GetConviniencefee", (q, s) -> fee(s, new BigDecimal(q.get("amountbase").trim())).toPlainString());

		// AccountNumber → the text {"Table":[{Service*, Communication*}]}: the property's address and
		// the login's mailing address.
		r.put("UserBilling/GetServiceMaillingAddressMob", (q, s) -> {
			JsonObject p = s.property(q.get("AccountNumber"));
			JsonArray rows = new JsonArray();
			if (p != null) {
				JsonObject a = s.accountByNumber(q.get("AccountNumber"));
				JsonObject row = new JsonObject();
				row.addProperty("ServiceAddress", PortalState.str(p, "Address").split(",")[0]);
				row.addProperty("ServiceCity", PortalState.str(p, "City"));
				row.addProperty("ServiceState", PortalState.str(p, "State"));
				row.addProperty("ServiceZipcode", PortalState.str(p, "ZipCode"));
				row.addProperty("ServiceCountry", "US");
				row.addProperty("CommunicationAddress", PortalState.str(a, "CommunicationAddress1"));
				row.addProperty("CommunicationCity", PortalState.str(a, "CommunicationCity"));
				row.addProperty("CommunicationState", PortalState.str(a, "CommunicationState"));
				row.addProperty("CommunicationZipCode", PortalState.str(a, "CommunicationZipCode"));
				row.addProperty("CommunicationCountry", "US");
				rows.add(row);
			}
			JsonObject table = new JsonObject();
			table.add("Table", rows);
			return table.toString();
		});

		// AccountNumber, Customerid, PaymentTypeId (1 card, 2 bank), vaultId, amountBase, cvv=ON and
		// cardCvv → charges the saved method: a card's CVV must match ("97" otherwise) and its
		// expiry be the issuer's and not past ("54"), the same amount from the same method on the
		// same day is a duplicate ("DT"). A charge is recorded in "payments" (which lowers the
		// balance GetBillMob shows) and gets a transaction id.
		r.put("PaymentGateway/SetPaymentInfoMob", (q, s) -> {
			String customer = q.get("Customerid");
			boolean card = q.get("PaymentTypeId").equals("1");
			JsonObject method = card ? owned(s.list("cards"), customer, "CreditCardid", q.get("vaultId"))
					: owned(s.list("banks"), customer, "BankAccountID", q.get("vaultId"));
			BigDecimal amount;
			try {
				amount = new BigDecimal(q.get("amountBase").trim()).setScale(2, RoundingMode.HALF_UP);
			} catch (NumberFormatException e) {
				amount = BigDecimal.ZERO;
			}
			if (method == null || amount.signum() <= 0 || s.accountByNumber(q.get("AccountNumber")) == null) {
				return payment("0", "05", "", amount, BigDecimal.ZERO, "The payment could not be processed.");
			}
			if (card && !(q.get("cvv").equalsIgnoreCase("ON") && q.get("cardCvv").equals(PortalState.str(method, "Cvv")))) {
				return payment("0", "97", "", amount, BigDecimal.ZERO, "The security code is not correct.");
			}
			String declined = card ? expiryDecline(PortalState.find(s.list("gatewayCards"), "Cardnumber", PortalState.str(method, "Cardnumber")),
					PortalState.str(method, "ExpiryDate")) : null;
			if (declined != null) return payment("0", "54", "", amount, BigDecimal.ZERO, declined);
			String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
			for (JsonElement e : s.list("payments")) {
				JsonObject old = e.getAsJsonObject();
				if (PortalState.str(old, "AccountNumber").equals(q.get("AccountNumber")) && PortalState.str(old, "vaultId").equals(q.get("vaultId"))
						&& PortalState.str(old, "Date").equals(today) && new BigDecimal(PortalState.str(old, "Amount")).compareTo(amount) == 0) {
					return payment("0", "DT", "", amount, BigDecimal.ZERO, "This payment was already made today.");
				}
			}
			BigDecimal surcharge = fee(s, amount);
			JsonObject paid = new JsonObject();
			paid.addProperty("Transactionid", "TX" + s.nextId("transaction"));
			paid.addProperty("AccountNumber", q.get("AccountNumber"));
			paid.addProperty("CustomerId", customer);
			paid.addProperty("PaymentTypeId", q.get("PaymentTypeId"));
			paid.addProperty("vaultId", q.get("vaultId"));
			paid.addProperty("Amount", amount.toPlainString());
			paid.addProperty("AmtSurcharge", surcharge.toPlainString());
			paid.addProperty("Date", today);
			// GetBillMob (BillingRoutes) takes the account's payments since the bill off its balance.
			s.list("payments").add(paid);
			return payment("1", "00", PortalState.str(paid, "Transactionid"), amount, surcharge, "Your payment has been received.");
		});

		// AccountNumber, PayTypeId (1 card, 2 bank), DefaultPayId → makes that method the primary one
		// of the account's login.
		r.put("UserAccount/UpdatePaymentInfoMob", (q, s) -> {
			JsonObject a = s.accountByNumber(q.get("AccountNumber"));
			String customer = PortalState.str(a, "CustomerId");
			JsonObject chosen = q.get("PayTypeId").equals("2") ? owned(s.list("banks"), customer, "BankAccountID", q.get("DefaultPayId"))
					: owned(s.list("cards"), customer, "CreditCardid", q.get("DefaultPayId"));
			if (chosen == null) return PortalState.status("0", "The payment method was not found.");
			for (JsonArray list : new JsonArray[]{s.list("cards"), s.list("banks")}) {
				for (JsonObject m : PortalState.all(list, "CustomerId", customer)) m.addProperty("Makeprimary", m == chosen ? "True" : "False");
			}
			return PortalState.status("1", "The default payment method has been updated.");
		});

		// AccountNumber → the text of [{profile of the login owning it}].
		r.put("UserAccount/GetMyAccountProfileMob", (q, s) -> {
			JsonObject a = s.accountByNumber(q.get("AccountNumber"));
			JsonArray rows = new JsonArray();
			if (a != null) {
				JsonObject row = new JsonObject();
				for (String k : new String[]{"CustomerId", "UserId", "FirstName", "LastName", "EmailId", "MobilePhone", "HomePhone",
						"CommunicationAddress1", "CommunicationCity", "CommunicationState", "CommunicationZipCode"}) {
					row.addProperty(k, PortalState.str(a, k));
				}
				row.addProperty("AccountNumber", q.get("AccountNumber"));
				rows.add(row);
			}
			return rows.toString();
		});

		// UserId, password (SHA-256 hex) → [{STATUS, Message, AttemptLeft}]; three wrong passwords in
		// a row leave no attempt.
		r.put("userlogin/ValidatePasswordMob", (q, s) -> {
			JsonObject a = s.accountByUserId(q.get("UserId"));
			if (a == null) return attempt("0", "The user was not found.", "0");
			int left = a.has("PasswordAttemptsLeft") ? a.get("PasswordAttemptsLeft").getAsInt() : 3;
			boolean right = left > 0 && sha256(PortalState.str(a, "Password")).equalsIgnoreCase(q.get("password"));
			left = right ? 3 : Math.max(0, left - 1);
			a.addProperty("PasswordAttemptsLeft", left);
			return right ? attempt("1", "", String.valueOf(left)) : attempt("0", "The password is not correct.", String.valueOf(left));
		});
	}

	/** The customer's entries of a "cards"/"banks" list, with only the listed fields. */
	private static JsonArray rows(JsonArray list, String customer, String[] fields) {
		JsonArray out = new JsonArray();
		for (JsonObject m : PortalState.all(list, "CustomerId", customer)) {
			JsonObject row = new JsonObject();
			for (String f : fields) row.addProperty(f, PortalState.str(m, f));
			out.add(row);
		}
		return out;
	}

	/** The customer's entry whose idKey is id, or null. */
	private static JsonObject owned(JsonArray list, String customer, String idKey, String id) {
		JsonObject m = PortalState.find(list, idKey, id);
		return m != null && PortalState.str(m, "CustomerId").equals(customer) ? m : null;
	}

	private static boolean remove(JsonArray list, String customer, String idKey, String id) {
		JsonObject m = owned(list, customer, idKey, id);
		return m != null && list.remove(m);
	}

	/** "Fee" for each started "PerAmount" of the amount, from the section "paymentFee". */
	static BigDecimal fee(PortalState s, BigDecimal amount) {
		JsonObject f = s.section("paymentFee");
		BigDecimal per = new BigDecimal(PortalState.str(f, "PerAmount"));
		BigDecimal parts = amount.signum() <= 0 ? BigDecimal.ZERO : amount.divide(per, 0, RoundingMode.CEILING);
		return parts.multiply(new BigDecimal(PortalState.str(f, "Fee"))).setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * The portal's message declining a card whose expiry ("M/yy" or "MM/yyyy") is not the one of
	 * the issuer's record (its "ExpiryDate", MM/yy) or lies before this month; null when it is good.
	 */
	static String expiryDecline(JsonObject issued, String expiry) {
		String given;
		try {
			String[] monthYear = expiry.trim().split("/");
			given = String.format(Locale.US, "%02d/%02d", Integer.parseInt(monthYear[0].trim()), Integer.parseInt(monthYear[1].trim()) % 100);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			given = "";
		}
		if (!given.equals(PortalState.str(issued, "ExpiryDate"))) return "The expiry date does not match the card.";
		String yearMonth = given.substring(3) + given.substring(0, 2);
		return yearMonth.compareTo(new SimpleDateFormat("yyMM").format(new Date())) < 0 ? "The card has expired." : null;
	}

	private static String table1(String status, String statusCode, String message) {
		return table1Of(row1(status, statusCode, message));
	}

	private static JsonObject row1(String status, String statusCode, String message) {
		JsonObject row = new JsonObject();
		row.addProperty("Status", status);
		row.addProperty("Statuscode", statusCode);
		row.addProperty("Message", message);
		return row;
	}

	private static String table1Of(JsonObject row) {
		JsonArray a = new JsonArray();
		a.add(row);
		JsonObject t = new JsonObject();
		t.add("Table1", a);
		return t.toString();
	}

	static String payment(String status, String statusCode, String transactionId, BigDecimal amount, BigDecimal surcharge, String message) {
		JsonObject row = row1(status, statusCode, message);
		row.addProperty("Transactionid", transactionId);
		row.addProperty("Amount", amount.toPlainString());
		row.addProperty("AmtSurcharge", surcharge.toPlainString());
		row.addProperty("AmtTotal", amount.add(surcharge).toPlainString());
		row.addProperty("Date", new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
		return table1Of(row);
	}

	private static String attempt(String status, String message, String left) {
		JsonObject row = new JsonObject();
		row.addProperty("STATUS", status);
		row.addProperty("Message", message);
		row.addProperty("AttemptLeft", left);
		JsonArray a = new JsonArray();
		a.add(row);
		return a.toString();
	}

	private static String sha256(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
