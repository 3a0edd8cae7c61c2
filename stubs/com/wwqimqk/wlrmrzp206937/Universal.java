// Stand-in for the ad SDK's ad manager, which no registry serves. It never has an ad: each request
// reports none to the listener, and showing a cached ad throws.
package com.wwqimqk.wlrmrzp206937;

import android.app.Activity;
import android.content.Context;

public class Universal {

	private final AdListener listener;

	public Universal(Context context, AdListener listener, boolean test) {
		this.listener = listener;
	}

	public static void setOptinListener(AdListener.OptinListener optinListener) {
	}

	public void callSmartWallAd() {
		listener.noAdAvailableListener();
	}

	public void startNotificationAd(boolean test) {
	}

	public void startIconAd() {
	}

	public void showCachedAd(Activity activity, AdListener.AdType adType) {
		throw new IllegalStateException("no " + adType + " ad cached");
	}
}
