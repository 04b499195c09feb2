/*
 * Builds BI events for BiManager. Each method fills a string map, always starting with the current
 * channel name, and sends it through sendBiEvent, which uses the UniSDK context. The launch,
 * install and load methods send only the channel. createAccount and login add role data from
 * UserExtraData plus fixed values.
 */
package com.dorvafen.unisdk;

import android.util.Log;

import com.joytea.zdxbisdk.BiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class RekuAnalytics {

	public static void sendBiEvent(String eventName, HashMap<String, String> params) {
		Log.d("UniSDK", "now to send bi event. " + eventName);
		BiManager.getInstance().sendBiEvent(UniSDK.getInstance().getContext(), eventName, params);
	}

	public static void luanch() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		sendBiEvent("Launch", params);
	}

	public static void installStart() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		sendBiEvent("InstallStart", params);
	}

	public static void installFinish() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		sendBiEvent("InstallFinish", params);
	}

	public static void loadStart() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		sendBiEvent("LoadStart", params);
	}

	public static void loadFinish() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		sendBiEvent("LoadFinish", params);
	}

	public static void createAccount(UserExtraData data) {
		// A new formatter is made on each call. No zone or locale is given, so the creation time
		// uses the device defaults.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		// accid reuses the role ID; no separate account ID is sent.
		params.put("accid", data.getRoleID());
		params.put("acctype", "self");
		params.put("createtime", sdf.format(new Date()));
		sendBiEvent("CreateAccount", params);

	}

	public static void login(UserExtraData data) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", UniSDK.getInstance().getCurrChannelName());
		params.put("role_id", data.getRoleID());
		params.put("role_name", data.getRoleName());
		params.put("occupation", "none");
		params.put("gender", "2");
		params.put("vip_level", "0");
		params.put("exp", "0");
		// The money count becomes a string by concatenation with an empty string, so a value of
		// 150 is sent as "150".
		params.put("coin", data.getMoneyNum() + "");
		params.put("friends_num", "0");
		sendBiEvent("Login", params);
	}

}
