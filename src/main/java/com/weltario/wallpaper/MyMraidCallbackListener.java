/*
 * Handles the events of the banner AdView from MainActivity's layout. Each method only writes its
 * event name to the error log, except onErrorListener, which ignores its message. No state is kept
 * between calls.
 */
package com.weltario.wallpaper;

import android.util.Log;

import com.wwqimqk.wlrmrzp206937.AdListener;

public class MyMraidCallbackListener implements AdListener.MraidAdListener {

	@Override
	public void noAdAvailableListener() {
		Log.e("MyMraidCallbackListener", "noAdAvailableListener");
	}

	@Override
	public void onAdClickListener() {
		Log.e("MyMraidCallbackListener", "onAdClickListener");
	}

	@Override
	public void onAdExpandedListner() {
		Log.e("MyMraidCallbackListener", "onAdExpandedListner");
	}

	@Override
	public void onAdLoadedListener() {
		Log.e("MyMraidCallbackListener", "onAdLoadedListener");
	}

	@Override
	public void onAdLoadingListener() {
		Log.e("MyMraidCallbackListener", "onAdLoadingListener");
	}

	@Override
	public void onCloseListener() {
		Log.e("MyMraidCallbackListener", "onCloseListener");
	}

	@Override
	public void onErrorListener(String arg0) {
	}
}
