/*
 * Wraps the AppsFlyer library in static calls. initSDK reads the device ID and the Android ID,
 * passes both to the library and starts tracking. Each user method sets the customer user ID and
 * then sends a standard event through trackEvent. trackEvent takes its context from the UniSDK
 * application, not from the caller, so every event path needs UniSDK to already hold an
 * application.
 */
package com.dorvafen.unisdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyer {

	public static void initSDK(Activity context, String devKey) {
		// Any exception in this block is printed and swallowed, so initSDK never throws to its
		// caller.
		try {
			// Starts empty so that a failed or null device ID lookup still leaves a non-null
			// string for setImeiData.
			String imei = "";
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				// This call can throw, for example when the phone-state permission is missing. The
				// inner catch keeps that from skipping the Android ID lookup and the start of
				// tracking.
				imei = tm.getDeviceId();
			} catch (Exception e) {
				System.out.println("get deviceId failure.");
				e.printStackTrace();
			}
			if (imei == null) {
				imei = "";
			}
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			Log.d("UniSDK", "init appsflyer. imei:" + imei + ";androidId:" + androidId);
			AppsFlyerLib.getInstance().setImeiData(imei);
			AppsFlyerLib.getInstance().setAndroidIdData(androidId);
			AppsFlyerLib.getInstance().startTracking(context.getApplication(), devKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void userRegister(String userId) {
		AppsFlyerLib.getInstance().setCustomerUserId(userId);
		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("af_registration_method", "unisdk");
		trackEvent("af_complete_registration", eventValue);
	}

	public static void userLogin(String userId) {
		AppsFlyerLib.getInstance().setCustomerUserId(userId);
		trackEvent("af_login", new HashMap<String, Object>());
	}

	public static void userBuy(String userId, PayParams payData) {
		AppsFlyerLib.getInstance().setCustomerUserId(userId);
		Map<String, Object> eventValue = new HashMap<String, Object>();
		// The price goes in as whatever type getPrice returns. The currency is fixed to KRW for
		// every product.
		eventValue.put("af_revenue", payData.getPrice());
		eventValue.put("af_content_type", payData.getProductName());
		eventValue.put("af_content_id", payData.getProductId());
		eventValue.put("af_currency", "KRW");
		trackEvent("af_purchase", eventValue);
	}

	public static void trackEvent(String name, Map<String, Object> params) {
		AppsFlyerLib.getInstance().trackEvent(
				UniSDK.getInstance().getApplication().getApplicationContext(),
				name, params);
	}

	public static String getUnionID(Activity context) {
		return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
	}
}
