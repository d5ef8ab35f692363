/*
 * Turns the device's ANDROID_ID into a name-based UUID string, so one device always yields the
 * same id.
 */
package com.evletix.mzsdk.utils;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PhoneUtils {

	private final Context context;

	public PhoneUtils(Context context) {
		this.context = context;
	}

	/** A stable id of this device, derived from its ANDROID_ID. */
	public String makeZmUid() {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID still yields an id, built from the text "null". nameUUIDFromBytes
		// gives an MD5-based version 3 UUID.
		return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8))
				.toString();
	}
}
