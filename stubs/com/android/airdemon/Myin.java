// Stand-in for an outside SDK's start call, which no registry serves: it does nothing.
package com.android.airdemon;

import android.content.Context;

public class Myin {

	public static void All(Context context) {
	}
}
