/*
 * Immutable record of one channel login; UniSDK.onLoginResult passes it to every listener and then
 * to YhtLoginResult.login.
 */
package com.dorvafen.unisdk;

/**
 * One channel login as the game and the yht account server get it.
 */
public class LoginResult {
	private final int loginType;
	private final String username, channel, userID, password, extension, sdkVersion, version;

	public LoginResult(int loginType, String username, String channel, String userID, String password,
			String extension, String sdkVersion, String version) {
		this.loginType = loginType;
		this.username = username;
		this.channel = channel;
		this.userID = userID;
		this.password = password;
		this.extension = extension;
		this.sdkVersion = sdkVersion;
		this.version = version;
	}

	public String getChannel() {
		return channel;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * In the login tests this holds JSON with channelId and a 36-character token.
	 */
	public String getExtension() {
		return extension;
	}
}
