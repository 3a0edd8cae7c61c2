/*
 * Receives the ad SDK's general callbacks, as passed to the Universal constructor in MainActivity.
 * Each method only writes the event name, plus any ad type or message, to the error log. No state
 * is kept and nothing is returned to the SDK.
 */
package com.weltario.wallpaper;

import android.util.Log;

import com.wwqimqk.wlrmrzp206937.AdListener;

public class MyAdCallbackListener implements AdListener{

	@Override
	public void noAdAvailableListener() {
		Log.e("MyAdCallbackListener", "noAdAvailableListener");
	}

	@Override
	public void onAdCached(AdType adType) {
		Log.e("MyAdCallbackListener", "onAdCached "+adType.toString());
	}

	@Override
	public void onAdError(String adError) {
		Log.e("MyAdCallbackListener", "onAdError "+adError.toString());
	}

	@Override
	public void onSDKIntegrationError(String errorMessage) {
		Log.e("MyAdCallbackListener", "onSDKIntegrationError "+errorMessage.toString());
	}

	@Override
	public void onSmartWallAdClosed() {
		Log.e("MyAdCallbackListener", "onSmartWallAdClosed ");
	}

	@Override
	public void onSmartWallAdShowing() {
		Log.e("MyAdCallbackListener", "onSmartWallAdShowing ");
	}

}
