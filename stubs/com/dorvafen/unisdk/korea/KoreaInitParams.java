/* Stand-in for the Korea sign-in and billing library: its settings. */
package com.dorvafen.unisdk.korea;

public class KoreaInitParams {
	public final String naverClientID, naverClientSecret, naverClientName, onestoreInitMode, onestoreAppID,
			googleClientID, googlePayKey;

	public KoreaInitParams(String naverClientID, String naverClientSecret, String naverClientName,
			String onestoreInitMode, String onestoreAppID, String googleClientID, String googlePayKey) {
		this.naverClientID = naverClientID;
		this.naverClientSecret = naverClientSecret;
		this.naverClientName = naverClientName;
		this.onestoreInitMode = onestoreInitMode;
		this.onestoreAppID = onestoreAppID;
		this.googleClientID = googleClientID;
		this.googlePayKey = googlePayKey;
	}
}
