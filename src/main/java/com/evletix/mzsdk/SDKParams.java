/*
 * Wraps the game's map without copying it, so later changes to that map show through.
 */
package com.evletix.mzsdk;

import java.util.Map;

/** The game's key/value settings for the SDK (APP_ID, APP_KEY, SCREEN and the MZ_ keys). */
public class SDKParams {

	private final Map<String, String> values;

	public SDKParams(Map<String, String> values) {
		this.values = values;
	}

	public int getInt(String key) {
		// For example, "9" gives 9. A missing key passes null to parseInt, which throws
		// NumberFormatException.
		return Integer.parseInt(values.get(key));
	}

	public String getString(String key) {
		return values.get(key);
	}
}
