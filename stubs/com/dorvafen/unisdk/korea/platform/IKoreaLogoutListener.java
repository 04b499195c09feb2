/* Stand-in for the Korea sign-in library: its logout listener. */
package com.dorvafen.unisdk.korea.platform;

public interface IKoreaLogoutListener {
	void onSuccess();
}
