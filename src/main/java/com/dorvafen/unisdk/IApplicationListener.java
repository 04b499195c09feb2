/*
 * Application lifecycle hooks that UniApplication calls, each right after the matching Application
 * super call.
 */
package com.dorvafen.unisdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);

	void onProxyCreate();

	void onProxyTerminate();
}
