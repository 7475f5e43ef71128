package com.a.a.b;

import android.util.Base64;

import com.a.a.a.Tool;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Checks that a purchase was signed by Google Play with the app's key. */
public class Security {
	private static final String TAG = "IABUtil/Security";
	public static String PubKey;

	/** Whether signature is "SHA1withRSA" over signedData with the Base64 X.509 key PubKey. */
	public static boolean verifyPurchase(String signedData, String signature) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(PubKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes());
			if (sig.verify(Base64.decode(signature, Base64.DEFAULT)))
				return true;
			Tool.log_e(TAG, "Signature verification failed.");
		} catch (Exception e) {
			Tool.log_e(TAG, "Signature verification failed: " + e);
		}
		return false;
	}
}
