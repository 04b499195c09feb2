/* Stand-in for the BI client: logs what it is asked, as its server can't be had. */
package com.joytea.zdxbisdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.TreeMap;

public class BiManager {
	private static final String TAG = "BiManager";
	private static BiManager instance;

	public static BiManager getInstance() {
		if (instance == null) {
			instance = new BiManager();
		}
		return instance;
	}

	public void initBi(Context context) {
		Log.d(TAG, "initBi");
	}

	public void debug(boolean debug) {
		Log.d(TAG, "debug " + debug);
	}

	public void sendBiEvent(Context context, String event, HashMap<String, String> params) {
		Log.d(TAG, event + " " + new TreeMap<String, String>(params));
	}

	public void onPauseBi(Context context) {
		Log.d(TAG, "onPauseBi");
	}

	public void onResumeBi(Context context) {
		Log.d(TAG, "onResumeBi");
	}
}
