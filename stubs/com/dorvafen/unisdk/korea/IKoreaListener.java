/* Stand-in for the Korea sign-in and billing library: its result listener. */
package com.dorvafen.unisdk.korea;

public interface IKoreaListener {
	void onInitSuccess();

	void onInitFailed();

	void onLoginSuccess(UserInfo user);

	void onLoginFailed(int code, String message);

	void onPaySuccess(PayResult result);

	void onPayFailed(int code, String message);
}
