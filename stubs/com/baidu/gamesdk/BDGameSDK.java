/*
 * Stand-in for Baidu's mobile game SDK, which cannot be had here: no sign-in, payment or
 * float window of Baidu's is reached. It keeps what it is handed, so that a run can read what the
 * project's code did, and answers from that. A test's own calls may set the code of the next
 * login or payment and push the account events that Baidu's service would send.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BDGameSDK {

	/** Each call that only reports, in order: "onResume", "ActivityAdPage.onStop", ... */
	public static final List<String> calls = new ArrayList<>();
	public static Application application;
	public static BDGameSDKSetting setting;
	public static PayOrderInfo order;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;
	private static String loginUid;
	private static String loginAccessToken;
	private static int logins;
	private static Integer nextLoginCode;
	private static Integer nextPayCode;
	private static int authenticateState;

	public static void initApplication(Application app) {
		application = app;
	}

	/** Answers 0 when the setting has an app id above 0 and a key. */
	public static void init(Activity activity, BDGameSDKSetting s, IResponse<Void> response) {
		setting = s;
		if (s.getAppID() > 0 && s.getAppKey() != null && !s.getAppKey().isEmpty()) {
			response.onResponse(0, "init success", null);
		} else {
			response.onResponse(-10, "app id or app key missing", null);
		}
	}

	public static void getAnnouncementInfo(Context context) {
		calls.add("getAnnouncementInfo");
	}

	public static void onResume(Activity activity) {
		calls.add("onResume");
	}

	public static void onPause(Activity activity) {
		calls.add("onPause");
	}

	public static void showFloatView(Activity activity) {
		calls.add("showFloatView");
	}

	public static void closeFloatView(Activity activity) {
		calls.add("closeFloatView");
	}

	public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static boolean isLogined() {
		return loginUid != null;
	}

	/** Answers 0 with a new uid and token, unless a test set the code of this login. */
	public static void login(Activity activity, IResponse<Void> response) {
		int code = nextLoginCode == null ? 0 : nextLoginCode;
		nextLoginCode = null;
		calls.add("login");
		if (code == 0) {
			loginUid = String.valueOf(++logins);
			loginAccessToken = UUID.randomUUID().toString();
		}
		response.onResponse(code, code == 0 ? "login success" : "login failed", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void logout() {
		loginUid = null;
		loginAccessToken = null;
	}

	/** Answers unpaid (-31) unless a test set the code of this payment. */
	public static void pay(Activity activity, PayOrderInfo info, String notifyUrl,
			IResponse<PayOrderInfo> response) {
		order = info;
		int code = nextPayCode == null ? -31 : nextPayCode;
		nextPayCode = null;
		response.onResponse(code, code == 0 ? "paid" : "unpaid", info);
	}

	/** The player confirms the exit dialog. */
	public static void gameExit(Activity activity, OnGameExitListener listener) {
		calls.add("gameExit");
		listener.onGameExit();
	}

	public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
		if (isLogined()) {
			response.onResponse(0, "", authenticateState);
		} else {
			response.onResponse(-1, "not logged in", null);
		}
	}

	// A test's own calls, as Baidu's service would act.

	public static void setNextLoginCode(int code) {
		nextLoginCode = code;
	}

	public static void setNextPayCode(int code) {
		nextPayCode = code;
	}

	public static void setAuthenticateState(int state) {
		authenticateState = state;
	}

	public static void pushChangeAccount(int code) {
		changeAccountListener.onResponse(code, "", null);
	}

	public static void pushSessionInvalid(int code) {
		sessionInvalidListener.onResponse(code, "", null);
	}

	public static void reset() {
		calls.clear();
		application = null;
		setting = null;
		order = null;
		changeAccountListener = null;
		sessionInvalidListener = null;
		logout();
		nextLoginCode = null;
		nextPayCode = null;
		authenticateState = 0;
	}
}
