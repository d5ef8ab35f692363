/*
 * A thin wrapper over Android's Base64 encoder that keeps the '=' padding.
 */
package com.evletix.mzsdk.utils;

public class Base64 {

	/** Standard Base64 text, with no line breaks. */
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
