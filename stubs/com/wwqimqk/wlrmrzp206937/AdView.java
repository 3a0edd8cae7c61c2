// Stand-in for the ad SDK's banner view, which no registry serves: an empty view that never has an ad.
package com.wwqimqk.wlrmrzp206937;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener.MraidAdListener listener) {
		listener.noAdAvailableListener();
	}
}
