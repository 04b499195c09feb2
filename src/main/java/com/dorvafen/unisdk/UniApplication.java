/*
 * Forwards each Application lifecycle callback to an IGAWApplication, always after the super call,
 * and registers itself with UniSDK in onCreate. Because registration comes first,
 * UniSDK.getApplication already returns this object when onProxyCreate runs.
 */
package com.dorvafen.unisdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The application named in the manifest: hands its lifecycle to the channel's IApplicationListener.
 */
public class UniApplication extends Application {
	/**
	 * Built during construction, so it exists before attachBaseContext, the first callback.
	 */
	private final IApplicationListener listener = new IGAWApplication();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		UniSDK.getInstance().setApplication(this);
		listener.onProxyCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		listener.onProxyTerminate();
	}
}
