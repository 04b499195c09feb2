/*
 * Lazily created singleton whose initSDK registers a UniSDK activity callback. The callback starts
 * an IGAWorks session on resume and ends it on pause or destroy, and each override also runs the
 * adapter's default.
 */
package com.dorvafen.unisdk;

import android.app.Activity;

import com.igaworks.IgawCommon;

public class IGAWorksProxy {
	private static IGAWorksProxy instance;

	public static IGAWorksProxy getInstance() {
		if (instance == null) {
			instance = new IGAWorksProxy();
		}
		return instance;
	}

	public void initSDK(final Activity context) {
		UniSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				IgawCommon.startSession(context);
				super.onResume();
			}

			@Override
			public void onPause() {
				IgawCommon.endSession();
				super.onPause();
			}

			@Override
			public void onDestroy() {
				IgawCommon.endSession();
				super.onDestroy();
			}
		});
	}

}
