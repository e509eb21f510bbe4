package com.solsavo.scm_braselton.utilities;

/**
 * One runtime permission request: what it is for, handed back to the screen's
 * RuntimeSecurityComplete callbacks.
 */
public class PermissionBO {

	public Object data;
	public RuntimeSecurity.PERMISSION_REQ_TYPE reqType;

	public PermissionBO(Object data, RuntimeSecurity.PERMISSION_REQ_TYPE reqType) {
		this.data = data;
		this.reqType = reqType;
	}
}
