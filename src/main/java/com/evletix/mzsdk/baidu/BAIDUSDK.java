/*
 * Connects MZSDK channel calls to the Baidu game SDK through one lazily created shared instance.
 * initSDK must run first. It stores the activity, reads APP_ID, APP_KEY and SCREEN, and starts
 * Baidu initialisation. It also forwards activity lifecycle events and registers account-switch
 * and session-invalid listeners. The isInited flag, set by the init callback, gates login, and pay
 * starts login instead when no user is logged in. Baidu result codes are mapped onto MZSDK success
 * or failure callbacks, and a successful login hands MZSDK a Base64 JSON payload with app and
 * Baidu session data.
 */
package com.evletix.mzsdk.baidu;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.evletix.mzsdk.ActivityCallbackAdapter;
import com.evletix.mzsdk.InitResult;
import com.evletix.mzsdk.MZSDK;
import com.evletix.mzsdk.PayParams;
import com.evletix.mzsdk.PayResult;
import com.evletix.mzsdk.SDKParams;
import com.evletix.mzsdk.utils.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class BAIDUSDK {

	private static BAIDUSDK instance;
	private static final String TAG = BAIDUSDK.class.getSimpleName();
	private int appId;
	private String appKey;
	/**
	 * SCREEN value from the params; initSDK maps 0 to landscape and any other value to portrait.
	 */
	private int screen;
	/**
	 * Written only by the Baidu init callback; login shows a toast and does nothing else until it
	 * is true.
	 */
	private boolean isInited;
	/**
	 * Activity given to initSDK and used by later Baidu calls and toasts, so those methods need
	 * initSDK to have run first.
	 */
	private Activity context;
	/**
	 * Latest params passed to pay, read by the pay success callback to fill the PayResult.
	 */
	private PayParams payParams;
	
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;

	/**
	 * Builds the instance on the first call and returns that same object on later calls.
	 */
	public static BAIDUSDK getInstance() {
		if (instance == null) {
			instance = new BAIDUSDK();
		}
		return instance;
	}

	public void initSDK(final Activity context, SDKParams sdkParams) {
		this.context = context;
		Log.d(TAG, "initSDK...");
		// Must come before the settings below, which read appId, appKey and screen.
		parseSDKParams(sdkParams);
		BDGameSDKSetting mBDGameSDKSetting=new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(appId);
		mBDGameSDKSetting.setAppKey(appKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		// For example, SCREEN 0 gives LANDSCAPE and SCREEN 1 gives PORTRAIT.
		mBDGameSDKSetting.setOrientation(screen == 0 ? BDGameSDKSetting.Orientation.LANDSCAPE
				: BDGameSDKSetting.Orientation.PORTRAIT);
		BDGameSDK.init(context, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 counts as success. Any other code reports init failure to MZSDK with
				// code 2 and Baidu's description.
				switch (resultCode) {
				case 0:// init success
					Log.d(TAG, "INIT_SUCCESS...");
					isInited = true;
					MZSDK.getInstance().onInitSuccess(new InitResult(true));
					// 获取公告信息
					BDGameSDK.getAnnouncementInfo(context);
					break;
				default: // init fail
					Log.d(TAG, "INIT_FAIL...");
					isInited = false;
					MZSDK.getInstance().onInitFail(2, resultDesc);
					break;
				}

			}

		});
		// These callbacks use mActivityAdPage and mActivityAnalytics, which are assigned further
		// down in this method.
		MZSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				super.onResume();
				mActivityAdPage.onResume();
				mActivityAnalytics.onResume();
				BDGameSDK.onResume(context);
			}

			@Override
			public void onStop() {
				super.onStop();
				mActivityAdPage.onStop();
			}

			@Override
			public void onPause() {
				super.onPause();
				mActivityAdPage.onPause();
				mActivityAnalytics.onPause();
				BDGameSDK.onPause(context);
			}

			@Override
			public void onDestroy() {
				super.onDestroy();
				// The Baidu floating window is closed before the ad page is destroyed.
				BDGameSDK.closeFloatView(context);
				mActivityAdPage.onDestroy();
			}
		});
		mActivityAnalytics = new ActivityAnalytics(context);
		// 初始化广告页面。
		mActivityAdPage = new ActivityAdPage(context,new ActivityAdPage.Listener(){
			@Override
			public void onClose() {
			}
		});
		//注册百度的切换账号监听器
		Log.i(TAG, "setSuspendWindowChangeAccountListener context="+context);
		// Baidu reports account switches made from its floating window here. Only code 0 notifies
		// MZSDK, with "succ". -21 (failed) and -20 (cancelled) show a toast only, and other codes
		// are ignored.
		BDGameSDK.setSuspendWindowChangeAccountListener(context,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						Log.i(TAG, "setSuspendWindowChangeAccountListener onResponse rc="+resultCode+" rdes="+resultDesc+" ed="+extraData);
						switch (resultCode) {
						case 0:
							Toast.makeText(context, "切换用户成功", Toast.LENGTH_LONG)
									.show();
							MZSDK.getInstance().onSwitchAccount("succ");
							break;
						case -21:
							Toast.makeText(context, "切换用户失败", Toast.LENGTH_LONG).show();
							break;
						case -20:
							Toast.makeText(context, "切换用户取消", Toast.LENGTH_LONG).show();
							break;
						default:
							break;
						}
					}
				});
		//添加监听，在收到登录 session 失效的异步消息后的callback.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>(){
			@Override
			public void onResponse(int rc, String msg, Void ext) {
				// On session expiry (rc 0) a toast asks the user to log in again. With the
				// ZMSCREORIEN metadata key the expiry is reported as an account switch; without
				// it, as a logout.
				if (rc == 0) {
					Toast.makeText(context, "登录失效，请重新登陆！", Toast.LENGTH_LONG).show();
					if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
						MZSDK.getInstance().onSwitchAccount("succ");
					}else{
						MZSDK.getInstance().onLogout();
					}
				}
			}
		});
		
	}

	/**
	 * Reads the three channel keys from SDKParams; initSDK calls this before building the Baidu
	 * settings.
	 */
	private void parseSDKParams(SDKParams params) {
		appId = params.getInt("APP_ID");
		appKey = params.getString("APP_KEY");
		screen = params.getInt("SCREEN");
		Log.d(TAG, "parseSDKParams: screen=" + screen + ",appId=" + appId);
	}

	public void pay(PayParams data) {
		 // Saved even when the login path below is taken, so the field holds the params of the
		 // most recent pay call.
		 payParams = data;
		if (!BDGameSDK.isLogined()) {
			// When not logged in, only login starts. No order is placed, and pay has to be called
			// again afterwards.
			login();
		} else {
			PayOrderInfo payOrderInfo = new PayOrderInfo();
			payOrderInfo.setCpUid(MZSDK.getInstance().getSpUid());
			payOrderInfo.setCooperatorOrderSerial(data.getOrderID());
			payOrderInfo.setProductName(data.getProductName());
			// getPrice goes into Baidu's cent-valued total price field, so it must already be in
			// cents.
			payOrderInfo.setTotalPriceCent(data.getPrice());
			payOrderInfo.setRatio(data.getRatio());
			payOrderInfo.setExtInfo(data.getExtension());
			BDGameSDK.pay(context, payOrderInfo, null, new IResponse<PayOrderInfo>() {
				
				@Override
				public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
					Log.d(TAG, "PAYRET RCODE_:" + resultCode + " msg_:" + resultDesc);
					// -30 is a cancel, -31 a failure carrying Baidu's description, and -32 or any
					// unlisted code means the order was submitted with an unknown result. Every
					// failure uses MZSDK code 11.
					switch (resultCode) {
					case -30:
						MZSDK.getInstance().onPayFail(11, "取消支付");
						break;
					case -32:
						MZSDK.getInstance().onPayFail(11, "订单已经提交，支付结果未知");
						break;
					case -31:
						MZSDK.getInstance().onPayFail(11, "支付失败："+resultDesc);
						break;
					case 0:
						PayResult result = new PayResult();
						// Product id, name and extension come from payParams; when it is null the
						// PayResult is sent without them.
						if(payParams!=null){
							result.setProductID(payParams.getProductId());
							result.setProductName(payParams.getProductName());
							result.setExtension(payParams.getExtension());
						}
						MZSDK.getInstance().onPaySuccess(result);
						break;
					default:
						MZSDK.getInstance().onPayFail(11, "订单已经提交，支付结果未知");
						break;
					}
				}
			});
		}
		
	}

	public void login() {
		// Without a successful init, only a toast asking the user to exit and retry is shown, and
		// no login callback reaches MZSDK.
		if (!isInited) {
			Toast.makeText(context, "初始化失败,请退出重试", Toast.LENGTH_SHORT)
					.show();
		} else {
			BDGameSDK.login(context, new IResponse<Void>() {

				@Override
				public void onResponse(int resultCode, String resultDesc,
						Void extraData) {
					Log.d(TAG, "this resultCode is " + resultCode);
					switch (resultCode) {
					case 0:
						//延迟5秒后在主线程显示悬浮窗
						new Thread(new Runnable(){
							@Override
							public void run() {
								Log.i(TAG, "=============登陆成功之后 睡眠5s显示悬浮窗1=========== context="+context);
								try {
									Thread.sleep(5000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								MZSDK.getInstance().runOnMainThread(new Runnable(){
									@Override
									public void run() {
										BDGameSDK.showFloatView(context);
										Log.i(TAG, "============登陆成功之后 显示悬浮窗2================");	
									}
								});
							}
						}).start();
						// 获取公告信息
						BDGameSDK.getAnnouncementInfo(context);
						// MZSDK receives the encoded login payload immediately, before the
						// floating window appears.
						MZSDK.getInstance().onLoginSuccess(encodeLoginResult());
						break;
					// -20 (cancelled login): with the ZMSCREORIEN metadata key, the floating
					// window is closed and the process is killed; without it, nothing happens.
					case -20:
						if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN"))
							BDGameSDK.closeFloatView(context);
						if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN")){
							Log.d(TAG,"取消登录");
							android.os.Process.killProcess(android.os.Process.myPid());
						}
						break;
					default:
						if(MZSDK.getInstance().getMetaData().containsKey("ZMSCREORIEN"))
							BDGameSDK.closeFloatView(context);
						// Any other code shows a failure toast and calls login again on the main
						// thread. Retries continue until Baidu returns 0 or -20.
						MZSDK.getInstance().runOnMainThread(new Runnable(){
							@Override
							public void run() {
								Toast.makeText(context, "登录失败,请重试",
										Toast.LENGTH_LONG).show();
								login();
							}
						});
						break;
					}
				}
			});
		}
	}
	
	/**
	 * Builds {"app":{appid,appkey,sdkid,zmuid},"sdk":{channlesdkver,uid,token}} from MZSDK
	 * settings and Baidu's current login. It then Base64-encodes the bytes in the platform default
	 * charset; if building the JSON throws, the empty string is encoded.
	 */
	private String encodeLoginResult(){
		int sdkid = MZSDK.getInstance().getSDKChannel();
		int gameid = MZSDK.getInstance().getAppID();
		String appkey = MZSDK.getInstance().getAppKey();
		String zmuid = MZSDK.getInstance().getPhoneUtils().makeZmUid();
		String result="";
		try{
			JSONObject params = new JSONObject();
			JSONObject app_param = new JSONObject();
			app_param.put("appid", gameid);
			app_param.put("appkey", appkey);
			app_param.put("sdkid", sdkid);
			app_param.put("zmuid", zmuid);
			params.put("app", app_param);
			JSONObject sdk_param = new JSONObject();
			sdk_param.put("channlesdkver",MZSDK.getInstance().getSDKVersionCode());
			sdk_param.put("uid", BDGameSDK.getLoginUid());
			sdk_param.put("token",BDGameSDK.getLoginAccessToken());
			params.put("sdk", sdk_param);
			result = params.toString();
		}catch(JSONException e){
			e.printStackTrace();
		}
		return Base64.encode(result.getBytes());
	}

	/**
	 * Logs out of Baidu, then reports the logout to MZSDK without waiting for a Baidu result.
	 */
	public void logout() {
		BDGameSDK.logout();
		MZSDK.getInstance().onLogout();
	}

	public void exit() {
		
		// gameExit runs on the UI thread, and the process is killed only when Baidu calls
		// onGameExit.
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BDGameSDK.gameExit(context, new OnGameExitListener() {
					
					@Override
					public void onGameExit() {
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
			}
		});
		
	}

	public void queryAntiAddiction() {
		// On rc 0, Baidu's integer authentication state goes to MZSDK; any other rc reports -1.
		BDGameSDK.queryLoginUserAuthenticateState(context, new IResponse<Integer>() {

			@Override
			public void onResponse(int rc, String desc, Integer ext) {
				if (rc == 0) {
					MZSDK.getInstance().onQueryAntiAddiction(ext);
				} else {
					MZSDK.getInstance().onQueryAntiAddiction(-1);
				}
			}

		});
	}
}
