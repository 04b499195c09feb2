/* Stand-in for the yht account server (the game's server): a channel login becomes a yht account
 * whose username is derived from the login's channel and user id. */
package com.dorvafen.unisdk.yht;

import android.util.Log;

import com.dorvafen.unisdk.LoginResult;

public class YhtLoginResult {
	private final String username;

	private YhtLoginResult(String username) {
		this.username = username;
	}

	public static YhtLoginResult login(LoginResult result) {
		Log.d("Yht", "login channel=" + result.getChannel() + " user=" + result.getUserID());
		return new YhtLoginResult(result.getChannel() + "_" + result.getUserID());
	}

	public String getUsername() {
		return username;
	}
}
