package com.solsavo.scm_braselton.utilities;

/**
 * Kinds of runtime permission requests made through BaseActivity.checkRuntimePermissions.
 */
public class RuntimeSecurity {

	public enum PERMISSION_REQ_TYPE {
		MAP_TYPE, PIC_IMAGE, TYPE_FILE_READ_WRITE
	}
}
