/* Stand-in for the Korea sign-in library: the signed-in user, loginType 1 Naver, 2 Google,
 * 3 Facebook, with fresh random tokens of that provider. */
package com.dorvafen.unisdk.korea;

import java.util.Random;
import java.util.UUID;

public class UserInfo {
	public final int loginType;
	public NaverToken naverToken;
	public GoogleToken googleToken;
	public FacebookToken facebookToken;

	UserInfo(int loginType) {
		this.loginType = loginType;
		String token = UUID.randomUUID().toString();
		String id = Long.toString(new Random().nextLong() & Long.MAX_VALUE);
		if (loginType == 1) {
			naverToken = new NaverToken();
			naverToken.token = token;
			naverToken.tokenType = "bearer";
		} else if (loginType == 2) {
			googleToken = new GoogleToken();
			googleToken.token = token;
			googleToken.id = id;
		} else if (loginType == 3) {
			facebookToken = new FacebookToken();
			facebookToken.token = token;
			facebookToken.userId = id;
		}
	}

	public static class NaverToken {
		public String token, tokenType;
	}

	public static class GoogleToken {
		public String token, id;
	}

	public static class FacebookToken {
		public String token, userId;
	}
}
