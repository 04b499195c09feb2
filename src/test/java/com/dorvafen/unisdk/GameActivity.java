/*
 * Builds SDKParams from fixed values, initialises UniSDK, registers one listener that prints each
 * callback, then starts RekuSDK and creates the push service. Every printed line goes to stdout
 * and to the static printed list, which the tests search through GameTest.last. The activity's
 * resume, pause, destroy and activity-result callbacks are forwarded to UniSDK after the super
 * call.
 */
package com.dorvafen.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvafen.unisdk.yht.YhtLoginResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The example game: starts the channel, prints every callback, binds push to the yht user and
 * hands its lifecycle to UniSDK.
 */
public class GameActivity extends Activity {
	/** Every line the listener printed, oldest first. */
	public static final List<String> printed = new ArrayList<String>();
	/**
	 * Read once in onCreate as KOREA_PAY_TYPE, so a test must set it before the activity is built;
	 * GameTest resets it to "google".
	 */
	public static String payType = "google";
	IGAWPush push;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new TextView(this));
		Map<String, String> values = new HashMap<String, String>();
		// The yht usernames in the tests start with this value and an underscore, e.g. "1000_"
		// plus the channel userID.
		values.put("UNISDK_CHANNEL", "1000");
		values.put("UNISDK_CHANNEL_NAME", "korea");
		values.put("UNISDK_VERSION", "2.1.0");
		values.put("NAVER_CLIENT_ID", "naver-client");
		values.put("NAVER_CLIENT_SECRET", "naver-secret");
		// Appears in every cafe init and startHome log line and in the cafe link returned with
		// result 40.
		values.put("NAVER_CAFE_ID", "28290504");
		values.put("NAVER_CLIENT_NAME", "Game");
		values.put("ONESTORE_INIT_MODE", "release");
		values.put("ONESTORE_APP_ID", "onestore-app");
		values.put("GOOGLE_SERVER_CLIENT_ID", "google-client");
		values.put("GOOGLE_PAY_KEY", "google-key");
		values.put("KOREA_PAY_TYPE", payType);
		values.put("APPSFLAYER_DEV_KEY", "af-dev-key");
		SDKParams params = new SDKParams(values);
		UniSDK.getInstance().init(this, params);
		// Registered before RekuSDK.initSDK so the init result, "onResult 1 init success" in
		// StartTest, is already caught.
		UniSDK.getInstance().setSDKListener(new IUniSDKListener() {
			@Override
			public void sendCallback(EnumCallback cb, String userInfo) {
				print("sendCallback " + cb + " " + userInfo);
			}

			@Override
			public void onYhtResult(LoginResult result, YhtLoginResult yhtLoginResult) {
				print("onYhtResult " + yhtLoginResult.getUsername());
				// Uses push, assigned at the end of onCreate; yht results follow a player's
				// sign-in choice, which comes later.
				push.addAlias(yhtLoginResult.getUsername());
			}

			@Override
			public void onSwitchAccount(LoginResult result) {
				print("onSwitchAccount " + result.getUserID());
			}

			@Override
			public void onSwitchAccount() {
				print("onSwitchAccount");
			}

			@Override
			public void onResult(int code, String result) {
				print("onResult " + code + " " + result);
			}

			@Override
			public void onLogout() {
				print("onLogout");
			}

			@Override
			public void onLoginResult(LoginResult result) {
				print("onLoginResult " + result.getChannel() + " " + result.getUserID() + " " + result.getExtension());
			}
		});
		RekuSDK.getInstance().initSDK(params);
		push = new IGAWPush(this);
	}

	/**
	 * Static, so lines outlive the activity; GameTest clears them after each test.
	 */
	private static void print(String line) {
		System.out.println("[game] " + line);
		printed.add(line);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UniSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		UniSDK.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UniSDK.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UniSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
