/* Stand-in for Baidu's mobile game SDK (see BDGameSDK). */
package com.baidu.gamesdk;

import android.app.Activity;

/** The ad page: it shows no ad and records each lifecycle call in BDGameSDK.calls. */
public class ActivityAdPage {

	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		BDGameSDK.calls.add("ActivityAdPage.onResume");
	}

	public void onPause() {
		BDGameSDK.calls.add("ActivityAdPage.onPause");
	}

	public void onStop() {
		BDGameSDK.calls.add("ActivityAdPage.onStop");
	}

	public void onDestroy() {
		BDGameSDK.calls.add("ActivityAdPage.onDestroy");
	}
}
