/*
 * On application start, logs and passes the application held by MZSDK to the Baidu game SDK's
 * application initialisation.
 */
package com.evletix.mzsdk.baidu;

import android.app.Application;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.evletix.mzsdk.MZSDK;

public class BAIDUApplication extends Application{
	
	@Override
	public void onCreate()
	{
		Log.d("BAIDUSDK", "BAIDUApplication onCreate...");
		BDGameSDK.initApplication(MZSDK.getInstance().getApplication());
	}
}
