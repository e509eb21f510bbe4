/*
 * Stores nine strings about a recurring payment and flattens them into an Android Parcel and back
 * again. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. The two lists must therefore change together, because adding a field to
 * one and not the other shifts every later value into the wrong field. CREATOR is the static
 * factory that the platform looks up to rebuild instances.
 */
package com.solsavo.scm_braselton.dataset;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recurring (auto pay) payment of the account. Parcelable, so a list of them can be passed
 * to the enrolled screen in its arguments.
 */
public class Recurring_detail_dataset implements Parcelable {
	/**
	 * These fields are public and start as "", but after a parcel round trip a field can hold
	 * null, because readString returns null for a null that was written.
	 */
	public String RecurringId = "", PaymentTypeID = "", CardId = "", CardNumber = "", CardType = "",
			ExpirationDate = "", NameOnCard = "", BankRoutingNumber = "", RecPaymentDate = "";

	public Recurring_detail_dataset() {
	}

	/**
	 * Reads the nine strings in the order writeToParcel wrote them; values in a Parcel carry no
	 * names, so position alone decides which field each one fills.
	 */
	protected Recurring_detail_dataset(Parcel in) {
		RecurringId = in.readString();
		PaymentTypeID = in.readString();
		CardId = in.readString();
		CardNumber = in.readString();
		CardType = in.readString();
		ExpirationDate = in.readString();
		NameOnCard = in.readString();
		BankRoutingNumber = in.readString();
		RecPaymentDate = in.readString();
	}

	public static final Creator<Recurring_detail_dataset> CREATOR = new Creator<Recurring_detail_dataset>() {
		@Override
		public Recurring_detail_dataset createFromParcel(Parcel in) {
			return new Recurring_detail_dataset(in);
		}

		@Override
		public Recurring_detail_dataset[] newArray(int size) {
			return new Recurring_detail_dataset[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order, RecurringId first and RecPaymentDate last, is the layout the Parcel
		// constructor depends on.
		dest.writeString(RecurringId);
		dest.writeString(PaymentTypeID);
		dest.writeString(CardId);
		dest.writeString(CardNumber);
		dest.writeString(CardType);
		dest.writeString(ExpirationDate);
		dest.writeString(NameOnCard);
		dest.writeString(BankRoutingNumber);
		dest.writeString(RecPaymentDate);
	}

	public void setRecurringId(String recurringId) {
		RecurringId = recurringId;
	}

	public void setPaymentTypeID(String paymentTypeID) {
		PaymentTypeID = paymentTypeID;
	}

	public void setCardId(String cardId) {
		CardId = cardId;
	}

	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}

	public void setCardType(String cardType) {
		CardType = cardType;
	}

	public void setExpirationDate(String expirationDate) {
		ExpirationDate = expirationDate;
	}

	public void setNameOnCard(String nameOnCard) {
		NameOnCard = nameOnCard;
	}

	public void setBankRoutingNumber(String bankRoutingNumber) {
		BankRoutingNumber = bankRoutingNumber;
	}

	public void setRecPaymentDate(String recPaymentDate) {
		RecPaymentDate = recPaymentDate;
	}
}
