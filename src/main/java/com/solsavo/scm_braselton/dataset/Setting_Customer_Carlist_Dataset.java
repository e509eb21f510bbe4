/*
 * Stores a car name and a public checked flag and moves both through an Android Parcel, the name
 * as a string and the flag as one byte (1 for true, 0 for false).
 */
package com.solsavo.scm_braselton.dataset;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One car of the customer, as the settings screen lists it. Parcelable, so the host can hand the
 * list back under "CARLIST".
 */
public class Setting_Customer_Carlist_Dataset implements Parcelable {
	private String CustomerCarName = "";
	/**
	 * Carchecked is public and has no accessor, so callers set it directly; it starts as false.
	 */
	public boolean Carchecked;

	public Setting_Customer_Carlist_Dataset() {
	}

	protected Setting_Customer_Carlist_Dataset(Parcel in) {
		CustomerCarName = in.readString();
		// Any nonzero byte reads back as true; the read order, name and then flag, must match the
		// order in writeToParcel.
		Carchecked = in.readByte() != 0;
	}

	public static final Creator<Setting_Customer_Carlist_Dataset> CREATOR = new Creator<Setting_Customer_Carlist_Dataset>() {
		@Override
		public Setting_Customer_Carlist_Dataset createFromParcel(Parcel in) {
			return new Setting_Customer_Carlist_Dataset(in);
		}

		@Override
		public Setting_Customer_Carlist_Dataset[] newArray(int size) {
			return new Setting_Customer_Carlist_Dataset[size];
		}
	};

	public String getCustomerCarName() {
		return CustomerCarName;
	}

	public void setCustomerCarName(String customerCarName) {
		CustomerCarName = customerCarName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(CustomerCarName);
		dest.writeByte((byte) (Carchecked ? 1 : 0));
	}
}
