/*
 * Helper plugin that returns the AppsFlyer UID as the ad ID. It also returns a static Google ad
 * ID, which stays empty until RekuSDK's background lookup sets it.
 */
package com.dorvafen.unisdk;

import android.app.Activity;

public class RekuHelper implements IHelper {

	public static String googleAdId = "";

	public RekuHelper(Activity context) {

	}

	@Override
	public void showFloatView() {
	}

	@Override
	public void hideFloatView() {
	}

	@Override
	public String getAdID() {
		return AppsFlyer.getUnionID(UniSDK.getInstance().getContext());
	}

	@Override
	public String getGoogleAdId() {
		return googleAdId;
	}

}
