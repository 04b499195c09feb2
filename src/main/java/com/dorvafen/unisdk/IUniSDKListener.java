/*
 * Receives SDK results; UniSDK.onLoginResult calls onLoginResult on every registered listener
 * before onYhtResult, and onResult carries a numeric code with a message.
 */
package com.dorvafen.unisdk;

import com.dorvafen.unisdk.yht.YhtLoginResult;

public interface IUniSDKListener {
	void sendCallback(EnumCallback cb, String userInfo);

	void onYhtResult(LoginResult result, YhtLoginResult yhtLoginResult);

	void onSwitchAccount(LoginResult result);

	void onSwitchAccount();

	void onResult(int code, String result);

	void onLogout();

	void onLoginResult(LoginResult loginResult);
}
