/* Stand-in for Baidu's mobile game SDK (see BDGameSDK). */
package com.baidu.gamesdk;

import android.content.Context;

/** Analytics: it sends nothing and records each lifecycle call in BDGameSDK.calls. */
public class ActivityAnalytics {

	public ActivityAnalytics(Context context) {
	}

	public void onResume() {
		BDGameSDK.calls.add("ActivityAnalytics.onResume");
	}

	public void onPause() {
		BDGameSDK.calls.add("ActivityAnalytics.onPause");
	}
}
