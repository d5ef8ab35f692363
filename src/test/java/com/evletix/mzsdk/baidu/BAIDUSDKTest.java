/*
 * Drives the Baidu channel end to end under Robolectric. Each test starts a fresh Game and calls
 * BAIDUSDK or MZSDK. It then checks what the game's listener received, what BDGameSDK recorded in
 * calls, order and setting, and which toasts or process kills followed. BDGameSDK's set... methods
 * choose the next login or payment code, and its push... methods fire account events, so each
 * branch of the channel can be reached.
 */
package com.evletix.mzsdk.baidu;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;
import com.evletix.mzsdk.MZSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BAIDUSDKTest {

	/**
	 * Robolectric records killProcess instead of ending the JVM, so a test can ask whether the
	 * channel killed this process.
	 */
	private static boolean killed() {
		return ShadowProcess.wasKilled(android.os.Process.myPid());
	}

	/**
	 * Runs the tasks already posted to the main looper, where the channel's delayed steps, such as
	 * a login retry, wait.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * BDGameSDK.application is set only by initApplication, so this test shows that app start
	 * passed the Robolectric application to it.
	 */
	@Test
	public void appStartHandsTheApplicationToBaidu() throws Exception {
		new Game().start("9", "0", false);
		assertEquals(RuntimeEnvironment.getApplication(), BDGameSDK.application);
	}

	/**
	 * APP_ID "9" and APP_KEY "key-1" must reach the setting unchanged with the release domain, and
	 * a successful init must fetch the announcement exactly once.
	 */
	@Test
	public void initBuildsTheSettingAndReportsSuccess() throws Exception {
		Game game = new Game().start("9", "0", false);
		assertEquals(List.of("onInitSuccess true"), game.events);
		assertEquals(List.of("getAnnouncementInfo"), BDGameSDK.calls);
		BDGameSDKSetting setting = BDGameSDK.setting;
		assertEquals(9, setting.getAppID());
		assertEquals("key-1", setting.getAppKey());
		assertEquals(BDGameSDKSetting.Domain.RELEASE, setting.getDomain());
		assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, setting.getOrientation());
		// SCREEN "0" gave landscape above, and "1" must give portrait.
		new Game().start("9", "1", false);
		assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, BDGameSDK.setting.getOrientation());
	}

	/**
	 * APP_ID "0" makes BDGameSDK.init answer -10. The game must then get code 2 with that message,
	 * and a later login must only toast, never calling BDGameSDK.login.
	 */
	@Test
	public void refusedInitReportsFailAndLoginRefuses() throws Exception {
		Game game = new Game().start("0", "0", false);
		assertEquals(List.of("onInitFail 2 app id or app key missing"), game.events);
		BAIDUSDK.getInstance().login();
		assertEquals("初始化失败,请退出重试", ShadowToast.getTextOfLatestToast());
		assertFalse(BDGameSDK.calls.contains("login"));
	}

	/**
	 * Resume and pause must reach the ad page, analytics and BDGameSDK in that order. Stop reaches
	 * the ad page and then closes the float view, and destroy reaches only the ad page.
	 */
	@Test
	public void lifecycleReachesAdPageAnalyticsAndBaidu() throws Exception {
		new Game().start("9", "0", false);
		// Drops the announcement call that init recorded, so only lifecycle calls are compared.
		BDGameSDK.calls.clear();
		MZSDK.getInstance().onResume();
		MZSDK.getInstance().onPause();
		MZSDK.getInstance().onStop();
		MZSDK.getInstance().onDestroy();
		assertEquals(List.of("ActivityAdPage.onResume", "ActivityAnalytics.onResume", "onResume",
				"ActivityAdPage.onPause", "ActivityAnalytics.onPause", "onPause",
				"ActivityAdPage.onStop", "closeFloatView", "ActivityAdPage.onDestroy"), BDGameSDK.calls);
	}

	/**
	 * Codes 0, -21 and -20 each show their own toast, but only 0 is passed to the game, as
	 * onSwitchAccount with "succ".
	 */
	@Test
	public void switchAccountReportsOnlySuccess() throws Exception {
		Game game = new Game().start("9", "0", false);
		// Drops onInitSuccess so the list holds only switch events.
		game.events.clear();
		BDGameSDK.pushChangeAccount(0);
		assertEquals("切换用户成功", ShadowToast.getTextOfLatestToast());
		BDGameSDK.pushChangeAccount(-21);
		assertEquals("切换用户失败", ShadowToast.getTextOfLatestToast());
		BDGameSDK.pushChangeAccount(-20);
		assertEquals("切换用户取消", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("onSwitchAccount succ"), game.events);
	}

	/**
	 * Without ZMSCREORIEN, an invalid session shows a toast and logs the game out; with it, the
	 * game gets a switch-account success instead.
	 */
	@Test
	public void sessionInvalidLogsOutOrSwitchesByMetaData() throws Exception {
		Game game = new Game().start("9", "0", false);
		BDGameSDK.pushSessionInvalid(0);
		assertEquals("登录失效，请重新登陆！", ShadowToast.getTextOfLatestToast());
		// Index 1 follows the onInitSuccess at index 0.
		assertEquals("onLogout", game.events.get(1));
		game = new Game().start("9", "0", true);
		BDGameSDK.pushSessionInvalid(0);
		assertEquals(List.of("onInitSuccess true", "onSwitchAccount succ"), game.events);
	}

	@Test
	public void loginReportsTheEncodedResultThenShowsTheFloatView() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().login();
		// Cuts off the event name, leaving the Base64 text the game would send to its server.
		String encoded = game.events.get(1).substring("onLoginSuccess ".length());
		JSONObject result = new JSONObject(new String(android.util.Base64.decode(encoded, 0)));
		JSONObject app = result.getJSONObject("app");
		// The app block comes from the MZ_ settings ("77", "mz-key", and MZ_CHANNEL "5" as sdkid)
		// plus the device id from makeZmUid.
		assertEquals(77, app.getInt("appid"));
		assertEquals("mz-key", app.getString("appkey"));
		assertEquals(5, app.getInt("sdkid"));
		assertEquals(MZSDK.getInstance().getPhoneUtils().makeZmUid(), app.getString("zmuid"));
		JSONObject sdk = result.getJSONObject("sdk");
		// The sdk block holds MZ_SDK_VERSION_CODE "3" and the uid and token BDGameSDK handed out;
		// the uid is "1" for the first login since reset.
		assertEquals(3, sdk.getInt("channlesdkver"));
		assertEquals(BDGameSDK.getLoginUid(), sdk.getString("uid"));
		assertEquals(BDGameSDK.getLoginAccessToken(), sdk.getString("token"));
		// A successful login asks for the announcement a second time.
		assertEquals(List.of("getAnnouncementInfo", "login", "getAnnouncementInfo"), BDGameSDK.calls);
		idle();
		// The float view comes from another thread's post, so one idle right after login is too
		// early to see it.
		assertFalse(BDGameSDK.calls.contains("showFloatView"));
		// Polls for up to ten seconds, draining the main looper every 100 ms, until that post has
		// run.
		long end = System.currentTimeMillis() + 10000;
		while (!BDGameSDK.calls.contains("showFloatView") && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			idle();
		}
		assertTrue(BDGameSDK.calls.contains("showFloatView"));
	}

	/**
	 * A cancelled login (-20) does nothing without ZMSCREORIEN. With it, the float view closes and
	 * the process is killed.
	 */
	@Test
	public void loginCancelKillsOnlyWithZmscreorien() throws Exception {
		Game game = new Game().start("9", "0", false);
		BDGameSDK.setNextLoginCode(-20);
		BAIDUSDK.getInstance().login();
		assertFalse(killed());
		assertFalse(BDGameSDK.calls.contains("closeFloatView"));
		new Game().start("9", "0", true);
		BDGameSDK.setNextLoginCode(-20);
		BAIDUSDK.getInstance().login();
		assertTrue(BDGameSDK.calls.contains("closeFloatView"));
		assertTrue(killed());
		// game is still the first listener, because the second start replaced it in MZSDK; so this
		// shows the first cancel reported nothing.
		assertEquals(List.of("onInitSuccess true"), game.events);
	}

	/**
	 * Code -1 leaves no login at first. Idling then runs the toast and a new login attempt, which
	 * succeeds because no code was set for it.
	 */
	@Test
	public void loginFailureShowsToastAndLogsInAgain() throws Exception {
		Game game = new Game().start("9", "0", false);
		BDGameSDK.setNextLoginCode(-1);
		BAIDUSDK.getInstance().login();
		assertFalse(BDGameSDK.isLogined());
		idle();
		assertEquals("登录失败,请重试", ShadowToast.getTextOfLatestToast());
		assertTrue(BDGameSDK.isLogined());
		assertTrue(game.events.get(1).startsWith("onLoginSuccess "));
	}

	/**
	 * When logged out, pay places no order and starts a login instead; the two events are
	 * onInitSuccess and that login's success.
	 */
	@Test
	public void payWhenLoggedOutStartsLoginAndPlacesNoOrder() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().pay(Game.order());
		assertNull(BDGameSDK.order);
		assertTrue(BDGameSDK.calls.contains("login"));
		assertEquals(2, game.events.size());
	}

	@Test
	public void payPlacesTheOrderAndReportsSuccess() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().login();
		MZSDK.getInstance().setSpUid("player-8");
		BDGameSDK.setNextPayCode(0);
		BAIDUSDK.getInstance().pay(Game.order());
		PayOrderInfo info = BDGameSDK.order;
		assertEquals("player-8", info.getCpUid());
		assertEquals("order-1", info.getCooperatorOrderSerial());
		assertEquals("60 gems", info.getProductName());
		assertEquals(600, info.getTotalPriceCent());
		assertEquals(10, info.getRatio());
		assertEquals("ext-1", info.getExtInfo());
		assertEquals("onPaySuccess gem-60 60 gems ext-1", game.events.get(2));
	}

	/**
	 * -30 means cancel, -31 adds BDGameSDK's "unpaid" text to the failure message, and -32 or any
	 * other code reports an unknown result; all of them use code 11.
	 */
	@Test
	public void payFailuresReportCode11WithTheirMessage() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().login();
		game.events.clear();
		for (int code : new int[] {-30, -31, -32, -99}) {
			BDGameSDK.setNextPayCode(code);
			BAIDUSDK.getInstance().pay(Game.order());
		}
		assertEquals(List.of("onPayFail 11 取消支付", "onPayFail 11 支付失败：unpaid",
				"onPayFail 11 订单已经提交，支付结果未知", "onPayFail 11 订单已经提交，支付结果未知"), game.events);
	}

	/**
	 * The events are onInitSuccess, onLoginSuccess, then onLogout at index 2.
	 */
	@Test
	public void logoutEndsTheLoginAndTellsTheGame() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().login();
		BAIDUSDK.getInstance().logout();
		assertFalse(BDGameSDK.isLogined());
		assertEquals("onLogout", game.events.get(2));
	}

	/**
	 * BDGameSDK.gameExit confirms at once, so once the looper has run, exit must have reached
	 * gameExit and killed the process.
	 */
	@Test
	public void exitKillsTheProcessWhenTheDialogReportsExit() throws Exception {
		new Game().start("9", "0", false);
		BAIDUSDK.getInstance().exit();
		idle();
		assertTrue(BDGameSDK.calls.contains("gameExit"));
		assertTrue(killed());
	}

	/**
	 * Before login, BDGameSDK answers -1 and the game gets -1; after login it gets state 2. The
	 * events run init, -1, login, 2.
	 */
	@Test
	public void antiAddictionReportsTheStateOrMinusOne() throws Exception {
		Game game = new Game().start("9", "0", false);
		BAIDUSDK.getInstance().queryAntiAddiction();
		BAIDUSDK.getInstance().login();
		BDGameSDK.setAuthenticateState(2);
		BAIDUSDK.getInstance().queryAntiAddiction();
		assertEquals("onQueryAntiAddiction -1", game.events.get(1));
		assertEquals("onQueryAntiAddiction 2", game.events.get(3));
	}
}
