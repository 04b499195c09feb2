/*
 * Process-wide hub between game and channel code: init stores the activity and SDKParams that the
 * channel getters read, listeners receive results in registration order, and activity callbacks
 * receive the lifecycle the game's activity forwards. A login flows in through onLoginResult,
 * which informs listeners, performs the yht login and records the yht username for getSDKUserID.
 * Nothing is removed from either list, and every field lives as long as the singleton.
 */
package com.dorvafen.unisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorvafen.unisdk.yht.YhtLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework core the game calls: it holds the game's activity and SDKParams, passes results to
 * every listener and the activity lifecycle to every registered callback.
 */
public class UniSDK {
	private static UniSDK instance;
	private Application application;
	private Activity context;
	private SDKParams params;
	private String sdkUserID;
	private final List<IUniSDKListener> listeners = new ArrayList<IUniSDKListener>();
	private final List<ActivityCallbackAdapter> callbacks = new ArrayList<ActivityCallbackAdapter>();

	/**
	 * Created on first use and kept for the process; the tests clear the instance field by
	 * reflection after each test.
	 */
	public static UniSDK getInstance() {
		if (instance == null) {
			instance = new UniSDK();
		}
		return instance;
	}

	/**
	 * Must precede getCurrChannel, getCurrChannelName and getSDKVersion, which dereference params.
	 */
	public void init(Activity activity, SDKParams params) {
		this.context = activity;
		this.params = params;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return context;
	}

	public int getCurrChannel() {
		// Parsed on every call: "1000" gives 1000; a missing or non-numeric value throws
		// NumberFormatException.
		return params.getInt("UNISDK_CHANNEL");
	}

	public String getCurrChannelName() {
		return params.getString("UNISDK_CHANNEL_NAME");
	}

	public String getSDKVersion() {
		return params.getString("UNISDK_VERSION");
	}

	public String getGameVersion() {
		try {
			// Any failure, including a context not yet set, gives an empty string instead of an
			// exception.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** Username of the last yht login, null before one. */
	public String getSDKUserID() {
		return sdkUserID;
	}

	public void setSDKListener(IUniSDKListener listener) {
		// Appended, never replaced: registering the same listener twice makes it get every result
		// twice.
		listeners.add(listener);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		callbacks.add(callback);
	}

	public void onResult(int code, String msg) {
		for (IUniSDKListener listener : listeners) {
			listener.onResult(code, msg);
		}
	}

	/** Hands the channel login to every listener, then logs in to yht with it. */
	public void onLoginResult(LoginResult result) {
		for (IUniSDKListener listener : listeners) {
			listener.onLoginResult(result);
		}
		// Runs synchronously between the two loops, and sdkUserID is set before onYhtResult, so a
		// listener reading getSDKUserID there sees the new name; the tests expect "1000_" plus the
		// channel userID.
		YhtLoginResult yht = YhtLoginResult.login(result);
		sdkUserID = yht.getUsername();
		for (IUniSDKListener listener : listeners) {
			listener.onYhtResult(result, yht);
		}
	}

	public void runOnMainThread(Runnable runnable) {
		// Always queued on the main looper, so the runnable runs later even when called from the
		// main thread.
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onResume() {
		for (ActivityCallbackAdapter callback : callbacks) {
			callback.onResume();
		}
	}

	public void onPause() {
		for (ActivityCallbackAdapter callback : callbacks) {
			callback.onPause();
		}
	}

	public void onDestroy() {
		for (ActivityCallbackAdapter callback : callbacks) {
			callback.onDestroy();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityCallbackAdapter callback : callbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
