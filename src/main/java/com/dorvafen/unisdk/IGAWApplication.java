/*
 * Turns on IGAWorks automatic session tracking for the UniSDK application when the proxy
 * application is created. The attach, configuration and terminate callbacks do nothing.
 */
package com.dorvafen.unisdk;

import android.content.Context;
import android.content.res.Configuration;

import com.igaworks.IgawCommon;

public class IGAWApplication implements IApplicationListener {

	@Override
	public void onProxyAttachBaseContext(Context base) {
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onProxyCreate() {
		IgawCommon.autoSessionTracking(UniSDK.getInstance().getApplication());
		System.out.println("autoSessionTracking");
	}

	@Override
	public void onProxyTerminate() {
	}

}
