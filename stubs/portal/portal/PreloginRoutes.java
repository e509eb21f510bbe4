// Portal stand-in: the calls of the screens before login, served from the state (see PortalServer).
// Card payments and stored cards are checked against "gatewayCards", the card issuer's records
// (Cardnumber, Cvv, ExpiryDate).
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class PreloginRoutes {

	private PreloginRoutes() {
	}

	static void register(Map<String, Route> r) {
		// AccountNumber, MobilePhone → the text [{the account's contact and address}] when the
		// phone is the one of the login owning the account (digits compared), else [{STATUS 0, Message}].
		r.put("UserLogin/ValidateOnetimepaymentMob", (q, s) -> {
			JsonObject p = s.property(q.get("AccountNumber").trim());
			JsonObject a = s.accountByNumber(q.get("AccountNumber").trim());
			String phone = q.get("MobilePhone").replaceAll("[^0-9]", "");
			if (p == null || phone.isEmpty() || !PortalState.str(a, "MobilePhone").replaceAll("[^0-9]", "").equals(phone)) {
				return PortalState.status("0", "The account number and phone number do not match our records.");
			}
			JsonObject row = new JsonObject();
			row.addProperty("AccountNumber", PortalState.str(p, "AccountNumber"));
			row.addProperty("UtilityAccountnumber", PortalState.str(p, "UtilityAccountNumber"));
			row.addProperty("Address", PortalState.str(p, "Address").split(",")[0]);
			row.addProperty("Addressid", PortalState.str(p, "AddressId"));
			row.addProperty("CityName", PortalState.str(p, "City"));
			row.addProperty("StateName", PortalState.str(p, "State"));
			row.addProperty("ZipCode", PortalState.str(p, "ZipCode"));
			row.addProperty("Customerid", PortalState.str(a, "CustomerId"));
			row.addProperty("CustomerType", "R");
			row.addProperty("CustomerTypeDesc", PortalState.str(p, "ServicePlanName"));
			row.addProperty("Name", PortalState.str(a, "FullName"));
			row.addProperty("EmailID", PortalState.str(a, "EmailId"));
			row.addProperty("MobilePhone", PortalState.str(a, "MobilePhone"));
			row.addProperty("LoginToken", "OTP" + s.nextId("onetimeToken"));
			JsonArray rows = new JsonArray();
			rows.add(row);
			return rows.toString();
		});

		// AccountNumber, amountBase, TypeOfPayment C (cardNumber, cardExpMonth, cardExpYear,
		// cardCvv) or B (achRoutingNumber, achAccountNumber) → charges the account once: a card must
		// be one of "gatewayCards" with that CVV ("97" otherwise) and its expiry ("54" otherwise), a
		// bank's routing number must be known. The charge goes into "payments" (lowering what
		// GetBillMob shows):
		// {"Table1":[{Status, Statuscode, Message, Transactionid, Date, Amount, AmtSurcharge, AmtTotal}]}.
		r.put("UserLogin/OneTimePaymentSubmitMob", (q, s) -> {
			JsonObject a = s.accountByNumber(q.get("AccountNumber").trim());
			boolean card = !q.get("TypeOfPayment").equalsIgnoreCase("B");
			BigDecimal amount;
			try {
				amount = new BigDecimal(q.get("amountBase").trim()).setScale(2, RoundingMode.HALF_UP);
			} catch (NumberFormatException e) {
				amount = BigDecimal.ZERO;
			}
			JsonObject issued = PortalState.find(s.list("gatewayCards"), "Cardnumber", q.get("cardNumber").trim());
			if (a == null || amount.signum() <= 0 || (card ? issued == null
					: PortalState.find(s.list("bankroutings"), "RoutingNumber", q.get("achRoutingNumber").trim()) == null
					|| q.get("achAccountNumber").trim().length() < 8)) {
				return PaymentRoutes.payment("0", "05", "", amount, BigDecimal.ZERO, "The payment could not be processed.");
			}
			if (card && !(q.get("cvv").equalsIgnoreCase("ON") && q.get("cardCvv").equals(PortalState.str(issued, "Cvv")))) {
				return PaymentRoutes.payment("0", "97", "", amount, BigDecimal.ZERO, "The security code is not correct.");
			}
			String declined = card ? PaymentRoutes.expiryDecline(issued, q.get("cardExpMonth") + "/" + q.get("cardExpYear")) : null;
			if (declined != null) return PaymentRoutes.payment("0", "54", "", amount, BigDecimal.ZERO, declined);
			BigDecimal surcharge = PaymentRoutes.fee(s, amount);
			JsonObject paid = new JsonObject();
			paid.addProperty("Transactionid", "TX" + s.nextId("transaction"));
			paid.addProperty("AccountNumber", q.get("AccountNumber").trim());
			paid.addProperty("CustomerId", PortalState.str(a, "CustomerId"));
			paid.addProperty("PaymentTypeId", card ? "1" : "2");
			paid.addProperty("Amount", amount.toPlainString());
			paid.addProperty("AmtSurcharge", surcharge.toPlainString());
			paid.addProperty("Date", new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
			s.list("payments").add(paid);
			return PaymentRoutes.payment("1", "00", PortalState.str(paid, "Transactionid"), amount, surcharge, "Your payment has been received.");
		});

		// ZipCode (optional) → the text of the payment locations ("paylocations"), of that zip code when given.
		r.put("AdminBilling/GetPaymentLocationPreLoginMob", (q, s) -> {
			if (q.get("ZipCode").trim().isEmpty()) return s.list("paylocations").toString();
			JsonArray rows = new JsonArray();
			for (JsonObject l : PortalState.all(s.list("paylocations"), "ZipCode", q.get("ZipCode").trim())) rows.add(l);
			return rows.toString();
		});

		// Mode 3 (Customerid, cardNumber, cardExpMonth, cardExpYear, fullname) → stores a card the
		// issuer knows, with its expiry, for the customer: the text [{Updated, Message}]. Other modes
		// go to the route registered before this one.
		Route otherModes = r.get("UserBilling/SetInsertBillPayModeMob");
		r.put("UserBilling/SetInsertBillPayModeMob", (q, s) -> {
			if (!q.get("Mode").equals("3")) return otherModes == null ? null : otherModes.answer(q, s);
			JsonObject issued = PortalState.find(s.list("gatewayCards"), "Cardnumber", q.get("cardNumber").trim());
			boolean saved = false;
			for (JsonObject c : PortalState.all(s.list("cards"), "CustomerId", q.get("Customerid"))) {
				saved |= PortalState.str(c, "Cardnumber").equals(q.get("cardNumber").trim());
			}
			if (s.account(q.get("Customerid")) == null || issued == null) return PortalState.status("Updated", "0", "The card could not be saved.");
			if (saved) return PortalState.status("Updated", "0", "The card ending in [CCL4DIGIT] is already saved.");
			String declined = PaymentRoutes.expiryDecline(issued, q.get("cardExpMonth") + "/" + q.get("cardExpYear"));
			if (declined != null) return PortalState.status("Updated", "0", declined);
			String month = q.get("cardExpMonth").trim();
			String year = q.get("cardExpYear").trim();
			String expiry = (month.length() == 1 ? "0" + month : month) + "/" + year.substring(Math.max(0, year.length() - 2));
			String number = q.get("cardNumber").trim();
			String type = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.startsWith("6") ? "Discover" : "Card";
			JsonObject c = new JsonObject();
			c.addProperty("CustomerId", q.get("Customerid"));
			c.addProperty("CreditCardid", "5" + s.nextId("savedCard"));
			c.addProperty("PaymentTypeID", "1");
			c.addProperty("Cardnumber", number);
			c.addProperty("CardType", type);
			c.addProperty("CardName", type);
			c.addProperty("ExpiryDate", expiry);
			c.addProperty("CardExpDate", expiry);
			c.addProperty("NameOnCard", q.get("fullname"));
			c.addProperty("Cvv", PortalState.str(issued, "Cvv"));
			c.addProperty("IsVerified", "True");
			c.addProperty("Makeprimary", "False");
			c.addProperty("AddressId", "");
			c.addProperty("PaymentJunctionCustId", PortalState.str(s.account(q.get("Customerid")), "PaymentJunctionCustId"));
			s.list("cards").add(c);
			return PortalState.status("Updated", "1", "The card has been saved for your next payment.");
		});
	}
}
