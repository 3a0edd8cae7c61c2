// Stand-in for the ad SDK's listener types, which no registry serves: only what the app calls.
package com.wwqimqk.wlrmrzp206937;

public interface AdListener {

	enum AdType { smartwall }

	void noAdAvailableListener();

	void onAdCached(AdType adType);

	void onAdError(String adError);

	void onSDKIntegrationError(String errorMessage);

	void onSmartWallAdClosed();

	void onSmartWallAdShowing();

	interface MraidAdListener {
		void noAdAvailableListener();

		void onAdClickListener();

		void onAdExpandedListner();

		void onAdLoadedListener();

		void onAdLoadingListener();

		void onCloseListener();

		void onErrorListener(String message);
	}

	interface OptinListener {
		void showingDialog();

		void optinResult(boolean accepted);
	}
}
