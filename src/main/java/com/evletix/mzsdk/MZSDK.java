/*
 * Keeps one process-wide object that the game drives in a fixed order. First, onAppCreate stores
 * the Application and runs the Baidu proxy application. Then init stores the settings and the
 * listener and starts the Baidu channel. The channel reads settings, meta-data and the device id
 * back through the getters. It reports every outcome through the on... methods, which pass it
 * unchanged to the one stored listener. Lifecycle calls reach the stored ActivityCallbackAdapter
 * the same way.
 */
package com.evletix.mzsdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evletix.mzsdk.baidu.BAIDUApplication;
import com.evletix.mzsdk.baidu.BAIDUSDK;
import com.evletix.mzsdk.utils.PhoneUtils;

/**
 * The game-facing entry: it starts the Baidu channel and hands every result on to the game's
 * {@link MZSDKListener}.
 */
public class MZSDK {

	/**
	 * Created on the first getInstance call, and every later call returns that same object.
	 */
	private static MZSDK instance;
	private Application application;
	private SDKParams sdkParams;
	private MZSDKListener listener;
	private ActivityCallbackAdapter activityCallback;
	private String spUid;

	public static MZSDK getInstance() {
		if (instance == null) {
			instance = new MZSDK();
		}
		return instance;
	}

	/** Called from the game's Application.onCreate; runs the channel's proxy application. */
	public void onAppCreate(Application application) {
		// Stored before the proxy's onCreate runs, so getApplication, getMetaData and
		// getPhoneUtils already answer while it runs.
		this.application = application;
		new BAIDUApplication().onCreate();
	}

	public void init(Activity activity, SDKParams params, MZSDKListener listener) {
		// Both are stored before initSDK because a result can arrive before initSDK returns, as
		// BDGameSDK.init answers at once in the tests, and the forwarders read listener.
		this.sdkParams = params;
		this.listener = listener;
		BAIDUSDK.getInstance().initSDK(activity, params);
	}

	public Application getApplication() {
		return application;
	}

	public int getAppID() {
		// Valid only after init. For example, MZ_APP_ID "77" gives 77, which the login result
		// carries as appid; a missing or non-numeric value throws NumberFormatException.
		return sdkParams.getInt("MZ_APP_ID");
	}

	public String getAppKey() {
		return sdkParams.getString("MZ_APP_KEY");
	}

	public int getSDKChannel() {
		// MZ_CHANNEL "5" becomes sdkid 5 in the login result the tests decode.
		return sdkParams.getInt("MZ_CHANNEL");
	}

	public int getSDKVersionCode() {
		// MZ_SDK_VERSION_CODE "3" becomes channlesdkver 3 in that same login result.
		return sdkParams.getInt("MZ_SDK_VERSION_CODE");
	}

	public String getSpUid() {
		return spUid;
	}

	/** The game's own id for the player, once its server accepted the login. */
	public void setSpUid(String spUid) {
		// The tests see this value sent as the cpUid of each later Baidu order; it stays null
		// until set.
		this.spUid = spUid;
	}

	/** The application's manifest meta-data; empty where there is none. */
	public Bundle getMetaData() {
		try {
			// Never returns null, so callers such as the ZMSCREORIEN check can read keys directly;
			// a package the manager cannot find also yields a new empty Bundle.
			Bundle metaData = application.getPackageManager().getApplicationInfo(
					application.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	public PhoneUtils getPhoneUtils() {
		// Builds a new wrapper on every call, bound to the stored Application, so onAppCreate must
		// run first.
		return new PhoneUtils(application);
	}

	public void runOnMainThread(Runnable runnable) {
		// Always queues, even when called on the main thread, so the runnable runs only after the
		// current main-thread task returns; under Robolectric it waits until the looper is idled.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		// Replaces any earlier adapter. The four lifecycle forwarders below need one to be set,
		// because they call it without a null check.
		this.activityCallback = callback;
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onInitSuccess(InitResult result) {
		// Each result forwarder goes to the listener from the latest init, so init must already
		// have run.
		listener.onInitSuccess(result);
	}

	public void onInitFail(int code, String msg) {
		listener.onInitFail(code, msg);
	}

	public void onLoginSuccess(String result) {
		listener.onLoginSuccess(result);
	}

	public void onSwitchAccount(String result) {
		listener.onSwitchAccount(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onPaySuccess(PayResult result) {
		listener.onPaySuccess(result);
	}

	public void onPayFail(int code, String msg) {
		listener.onPayFail(code, msg);
	}

	public void onQueryAntiAddiction(int state) {
		listener.onQueryAntiAddiction(state);
	}
}
