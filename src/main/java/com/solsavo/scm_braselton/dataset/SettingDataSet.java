/*
 * Gathers plan names, paperless and quiet-hour flags, usage and payment configuration, unit
 * display flags, contact details and budget notify flags as strings. It also holds two lists, one
 * for the customer's cars and one for the notification types. The string fields have getters and
 * setters, but the two lists have getters only. The lists are created empty along with the object,
 * so a caller fills them by adding to the list a getter returns. The object keeps those same two
 * lists for its whole life.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;

/**
 * The account's settings as GetMyAccountSettingMob gives them. Every text starts as "", so the
 * settings screen can compare them without null checks.
 */
public class SettingDataSet {
	/**
	 * Flags such as Paperless, IsQuietHours, IsShowHCF and the budget notify fields are strings,
	 * not booleans, so this class gives their values no meaning; HoursFrom and HoursTo are
	 * likewise kept as the text they were given.
	 */
	private String PowerPlan = "", WaterPlanName = "", GasPlanName = "", ElectricVehiclePlan = "",
			Paperless = "", IsQuietHours = "", HoursFrom = "", HoursTo = "",
			UsageConfig = "", PaymentConfig = "", IsShowHCF = "", IsShowGallon = "",
			HomePhone = "", EmailID = "", BudgetFiftyNotify = "", BudgetSeventyFiveNotify = "",
			BudgetNinetyNotify = "", BudgetOtherNotify = "";
	/**
	 * This list is built once and never replaced, since it has no setter;
	 * getCustomerCarDetailsList hands out this same instance, so adding to or clearing the
	 * returned list changes this settings object.
	 */
	private ArrayList<Setting_Customer_Carlist_Dataset> CustomerCarDetailsList = new ArrayList<Setting_Customer_Carlist_Dataset>();
	/**
	 * The same rule holds here: the list is created empty, returned by reference and never
	 * reassigned, so every caller of its getter sees and edits the one list.
	 */
	private ArrayList<Setting_notification_types_dataset> Notification_type_list = new ArrayList<Setting_notification_types_dataset>();

	public String getPowerPlan() {
		return PowerPlan;
	}

	public void setPowerPlan(String powerPlan) {
		PowerPlan = powerPlan;
	}

	public String getWaterPlanName() {
		return WaterPlanName;
	}

	public void setWaterPlanName(String waterPlanName) {
		WaterPlanName = waterPlanName;
	}

	public String getGasPlanName() {
		return GasPlanName;
	}

	public void setGasPlanName(String gasPlanName) {
		GasPlanName = gasPlanName;
	}

	public String getElectricVehiclePlan() {
		return ElectricVehiclePlan;
	}

	public void setElectricVehiclePlan(String electricVehiclePlan) {
		ElectricVehiclePlan = electricVehiclePlan;
	}

	public String getPaperless() {
		return Paperless;
	}

	public void setPaperless(String paperless) {
		Paperless = paperless;
	}

	public String getIsQuietHours() {
		return IsQuietHours;
	}

	public void setIsQuietHours(String isQuietHours) {
		IsQuietHours = isQuietHours;
	}

	public String getHoursFrom() {
		return HoursFrom;
	}

	public void setHoursFrom(String hoursFrom) {
		HoursFrom = hoursFrom;
	}

	public String getHoursTo() {
		return HoursTo;
	}

	public void setHoursTo(String hoursTo) {
		HoursTo = hoursTo;
	}

	public String getUsageConfig() {
		return UsageConfig;
	}

	public void setUsageConfig(String usageConfig) {
		UsageConfig = usageConfig;
	}

	public String getPaymentConfig() {
		return PaymentConfig;
	}

	public void setPaymentConfig(String paymentConfig) {
		PaymentConfig = paymentConfig;
	}

	public String getIsShowHCF() {
		return IsShowHCF;
	}

	public void setIsShowHCF(String isShowHCF) {
		IsShowHCF = isShowHCF;
	}

	public String getIsShowGallon() {
		return IsShowGallon;
	}

	public void setIsShowGallon(String isShowGallon) {
		IsShowGallon = isShowGallon;
	}

	public String getHomePhone() {
		return HomePhone;
	}

	public void setHomePhone(String homePhone) {
		HomePhone = homePhone;
	}

	public String getEmailID() {
		return EmailID;
	}

	public void setEmailID(String emailID) {
		EmailID = emailID;
	}

	/**
	 * The four budget notify fields are independent; setting one leaves the other three unchanged.
	 */
	public String getBudgetFiftyNotify() {
		return BudgetFiftyNotify;
	}

	public void setBudgetFiftyNotify(String budgetFiftyNotify) {
		BudgetFiftyNotify = budgetFiftyNotify;
	}

	public String getBudgetSeventyFiveNotify() {
		return BudgetSeventyFiveNotify;
	}

	public void setBudgetSeventyFiveNotify(String budgetSeventyFiveNotify) {
		BudgetSeventyFiveNotify = budgetSeventyFiveNotify;
	}

	public String getBudgetNinetyNotify() {
		return BudgetNinetyNotify;
	}

	public void setBudgetNinetyNotify(String budgetNinetyNotify) {
		BudgetNinetyNotify = budgetNinetyNotify;
	}

	public String getBudgetOtherNotify() {
		return BudgetOtherNotify;
	}

	public void setBudgetOtherNotify(String budgetOtherNotify) {
		BudgetOtherNotify = budgetOtherNotify;
	}

	/**
	 * Returns the live list, not a copy, so an empty list rather than null comes back when no car
	 * was added.
	 */
	public ArrayList<Setting_Customer_Carlist_Dataset> getCustomerCarDetailsList() {
		return CustomerCarDetailsList;
	}

	public ArrayList<Setting_notification_types_dataset> getNotification_type_list() {
		return Notification_type_list;
	}
}
