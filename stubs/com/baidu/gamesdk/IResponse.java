/* Stand-in for Baidu's mobile game SDK (see BDGameSDK). */
package com.baidu.gamesdk;

public interface IResponse<T> {

	void onResponse(int resultCode, String resultDesc, T extraData);
}
