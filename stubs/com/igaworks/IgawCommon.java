/* Stand-in for IGAWorks analytics: logs each session call, as no IGAWorks server can be had. */
package com.igaworks;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class IgawCommon {
	private static final String TAG = "IgawCommon";

	public static void autoSessionTracking(Application application) {
		Log.d(TAG, "autoSessionTracking " + application.getClass().getName());
	}

	public static void startSession(Context context) {
		Log.d(TAG, "startSession " + context.getClass().getName());
	}

	public static void endSession() {
		Log.d(TAG, "endSession");
	}

	public static void setUserId(Context context, String userId) {
		Log.d(TAG, "setUserId " + userId);
	}
}
