package com.dorvafen.unisdk;

import android.content.Intent;

/**
 * One activity lifecycle listener; UniSDK calls it for the game's activity. Override what you need.
 */
public class ActivityCallbackAdapter {
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
