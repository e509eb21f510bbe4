package com.solsavo.scm_braselton.utilities;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the query that WebServicesPost.getUrl sends as "EncQuery" with "EncType":"A":
 * AES/ECB/PKCS5Padding under the UTF-8 bytes of the given key (Constant.EncryptDecryptKey,
 * 16 bytes), returned as standard Base64 text.
 */
public class DataEncryptDecrypt {

	public DataEncryptDecrypt() {
	}

	public String Encrypt(String plain, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes("UTF-8")));
	}
}
