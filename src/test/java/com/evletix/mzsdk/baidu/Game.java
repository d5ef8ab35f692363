/*
 * Plays a game in the tests. start resets the MZSDK and BAIDUSDK singletons, waits out leftover
 * login threads, clears BDGameSDK and sets the manifest meta-data. It then runs the game's startup
 * against a Robolectric activity, with itself as listener. Each callback is saved as a short text
 * line, so tests compare plain lists of strings.
 */
package com.evletix.mzsdk.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.MZSDKListener;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Plays the game's part, as a game starts the SDK, and keeps each callback the game gets. */
public class Game implements MZSDKListener {

	/**
	 * Holds one entry per callback as "method args", for example "onInitFail 2 app id or app key
	 * missing". Tests index it in arrival order, with the init result at 0.
	 */
	public final List<String> events = new ArrayList<>();
	/** Prints each callback as it arrives. */
	public boolean echo;

	/**
	 * Fresh singletons and stand-in, then the game's start: onAppCreate, then init from its
	 * activity. zmscreorien puts ZMSCREORIEN in the manifest meta-data.
	 */
	public Game start(String appId, String screen, boolean zmscreorien) throws Exception {
		// Nulls each static field whose type is its own class, which is the singleton holder, so
		// the next getInstance builds a fresh object. f.set(null, ...) works only because such a
		// field is static.
		for (Class<?> c : new Class<?>[] {MZSDK.class, BAIDUSDK.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		// An earlier login's float-view thread posts to the main looper, which outlives a test: let it end.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Waits for any thread running code of a nested or anonymous BAIDUSDK class until it
			// ends; the break makes it wait once per thread.
			for (StackTraceElement e : t.getStackTrace()) {
				if (t != Thread.currentThread() && e.getClassName().startsWith(BAIDUSDK.class.getName() + "$")) {
					t.join();
					break;
				}
			}
		}
		// Then drains whatever those threads posted.
		shadowOf(Looper.getMainLooper()).idle();
		// Must come after that drain, so a late post such as showFloatView cannot leave entries in
		// the cleared calls list.
		BDGameSDK.reset();
		Application app = RuntimeEnvironment.getApplication();
		Bundle metaData = new Bundle();
		if (zmscreorien) metaData.putString("ZMSCREORIEN", "1");
		// Robolectric's shadow lets the test replace the meta-data that MZSDK.getMetaData reads;
		// an empty Bundle means no ZMSCREORIEN.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData = metaData;
		// Follows the same order as a real game: the application first, then init from an
		// activity.
		MZSDK.getInstance().onAppCreate(app);
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// APP_ID, APP_KEY and SCREEN feed Baidu's setting, while the MZ_ keys feed MZSDK's getters
		// and the login result.
		SDKParams params = new SDKParams(Map.of("APP_ID", appId, "APP_KEY", "key-1", "SCREEN", screen,
				"MZ_APP_ID", "77", "MZ_APP_KEY", "mz-key", "MZ_CHANNEL", "5", "MZ_SDK_VERSION_CODE", "3"));
		MZSDK.getInstance().init(activity, params, this);
		// Returned for chaining, as in new Game().start(...).
		return this;
	}

	/** An order as the game places it. */
	public static PayParams order() {
		// Fixed values that the pay tests check field by field; 600 cents is 6.00.
		PayParams params = new PayParams();
		params.setOrderID("order-1");
		params.setProductId("gem-60");
		params.setProductName("60 gems");
		params.setPrice(600);
		params.setRatio(10);
		params.setExtension("ext-1");
		return params;
	}

	/**
	 * Every listener method funnels through here, so echo covers all of them.
	 */
	private void add(String event) {
		events.add(event);
		if (echo) System.out.println("game got " + event);
	}

	/**
	 * The init result's flag is recorded as true or false.
	 */
	@Override public void onInitSuccess(InitResult result) { add("onInitSuccess " + result.isSuccess()); }
	@Override public void onInitFail(int code, String msg) { add("onInitFail " + code + " " + msg); }
	@Override public void onLoginSuccess(String result) { add("onLoginSuccess " + result); }
	@Override public void onSwitchAccount(String result) { add("onSwitchAccount " + result); }
	@Override public void onLogout() { add("onLogout"); }
	@Override public void onPaySuccess(PayResult r) {
		add("onPaySuccess " + r.getProductID() + " " + r.getProductName() + " " + r.getExtension());
	}
	@Override public void onPayFail(int code, String msg) { add("onPayFail " + code + " " + msg); }
	@Override public void onQueryAntiAddiction(int state) { add("onQueryAntiAddiction " + state); }
}
