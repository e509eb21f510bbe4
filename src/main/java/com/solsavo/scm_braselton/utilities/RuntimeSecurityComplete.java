package com.solsavo.scm_braselton.utilities;

/**
 * Result of a runtime permission request started by BaseActivity.checkRuntimePermissions.
 */
public interface RuntimeSecurityComplete {

	void _allow(PermissionBO permissionBO);

	void _deny(PermissionBO permissionBO);

	void _cancel(PermissionBO permissionBO);
}
