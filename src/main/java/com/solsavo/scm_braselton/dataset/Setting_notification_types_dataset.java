package com.solsavo.scm_braselton.dataset;

/**
 * One notification type of the account, for example "OutageText", with its on/off value and the
 * address or phone it goes to.
 */
public class Setting_notification_types_dataset {
	private String AccountNotificationTypeID = "", AccountNotificationType = "", IsNotify = "",
			EmailORPhone = "";

	public String getAccountNotificationTypeID() {
		return AccountNotificationTypeID;
	}

	public void setAccountNotificationTypeID(String accountNotificationTypeID) {
		AccountNotificationTypeID = accountNotificationTypeID;
	}

	public String getAccountNotificationType() {
		return AccountNotificationType;
	}

	public void setAccountNotificationType(String accountNotificationType) {
		AccountNotificationType = accountNotificationType;
	}

	public String getIsNotify() {
		return IsNotify;
	}

	public void setIsNotify(String isNotify) {
		IsNotify = isNotify;
	}

	public String getEmailORPhone() {
		return EmailORPhone;
	}

	public void setEmailORPhone(String emailORPhone) {
		EmailORPhone = emailORPhone;
	}
}
