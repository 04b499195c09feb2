/* Stand-in for the Korea library's storage helper: strings in the app's SharedPreferences. */
package com.dorvafen.unisdk.korea.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUtils {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("korea_store", Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}
}
