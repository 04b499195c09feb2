/* Stand-in for the Korea sign-in and billing library (Naver, Google and Facebook sign-in, Google
 * Play and ONE store billing), whose services can't be had here: sign-in shows a plain chooser and
 * makes fresh tokens, billing answers unpaid. */
package com.dorvafen.unisdk.korea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dorvafen.unisdk.korea.platform.IKoreaLogoutListener;

public class KoreaApi {
	private static final String TAG = "KoreaApi";
	/** Set by tests alone: pay then answers a PayResult built from its params. */
	public static boolean paidForTests;
	private static IKoreaListener listener;
	private static UserInfo user;

	public static void init(Activity activity, KoreaInitParams params, IKoreaListener listener) {
		Log.d(TAG, "init naver=" + params.naverClientID + " google=" + params.googleClientID);
		KoreaApi.listener = listener;
		if (TextUtils.isEmpty(params.naverClientID)) {
			listener.onInitFailed();
		} else {
			listener.onInitSuccess();
		}
	}

	public static void login(Activity activity) {
		Log.d(TAG, "login");
		new AlertDialog.Builder(activity).setTitle("Sign in")
				.setItems(new String[] {"Naver", "Google", "Facebook"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						user = new UserInfo(which + 1);
						listener.onLoginSuccess(user);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onLoginFailed(-1, "login cancelled");
					}
				}).show();
	}

	public static void switchAccount(Activity activity) {
		Log.d(TAG, "switchAccount");
		user = null;
		login(activity);
	}

	public static void logout(Activity activity, IKoreaLogoutListener logoutListener) {
		Log.d(TAG, "logout, signed in: " + (user != null));
		user = null;
		logoutListener.onSuccess();
	}

	public static void pay(Activity activity, KoreaPayParams params) {
		Log.d(TAG, "pay type=" + params.payType + " product=" + params.productID + " price=" + params.price);
		if (paidForTests) {
			listener.onPaySuccess(new PayResult(params));
		} else {
			listener.onPayFailed(-1, "not paid: " + params.productID);
		}
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
