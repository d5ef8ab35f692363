/*
 * The game implements this interface and passes it to MZSDK.init. MZSDK forwards each channel
 * outcome to exactly one method, and failures carry a numeric code and a message.
 */
package com.evletix.mzsdk;

/** The game's side: how it learns each result of the SDK. */
public interface MZSDKListener {

	void onInitSuccess(InitResult result);

	void onInitFail(int code, String msg);

	/** result: Base64 of the login's JSON, for the game's server to check. */
	void onLoginSuccess(String result);

	void onSwitchAccount(String result);

	void onLogout();

	void onPaySuccess(PayResult result);

	void onPayFail(int code, String msg);

	/** state: the player's authentication state, or -1 when the query failed. */
	void onQueryAntiAddiction(int state);
}
