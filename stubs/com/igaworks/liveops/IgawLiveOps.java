/* Stand-in for IGAWorks LiveOps push: logs each call, as no IGAWorks server can be had. */
package com.igaworks.liveops;

import android.content.Context;
import android.util.Log;

public class IgawLiveOps {
	private static final String TAG = "IgawLiveOps";

	public static void initialize(Context context) {
		Log.d(TAG, "initialize");
	}

	public static void resume(Context context) {
		Log.d(TAG, "resume");
	}
}
