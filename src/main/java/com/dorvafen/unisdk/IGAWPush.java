/*
 * Push adapter that registers IGAWorks session handling when constructed. Once addAlias supplies a
 * user ID, it binds that ID and starts LiveOps. The tag, schedule and start/stop calls do nothing.
 */
package com.dorvafen.unisdk;

import android.app.Activity;

import com.igaworks.IgawCommon;
import com.igaworks.liveops.IgawLiveOps;

public class IGAWPush implements IPush {

	private String account;
	private Activity activity;

	public IGAWPush(Activity context) {
		activity = context;
		IGAWorksProxy.getInstance().initSDK(context);
	}

	@Override
	public void scheduleNotification(String msgs) {
	}

	@Override
	public void addTags(String... tags) {
	}

	@Override
	public void removeTags(String... tags) {
	}

	@Override
	public void addAlias(String alias) {
		// The user ID is set before LiveOps is initialized and resumed.
		account = alias;
		IgawCommon.setUserId(activity, account);
		IgawLiveOps.initialize(activity);
		IgawLiveOps.resume(activity);
		System.out.println("init igaw push uid=" + account);
	}

	@Override
	public void removeAlias(String alias) {
		account = alias;
	}

	@Override
	public void startPush() {
	}

	@Override
	public void stopPush() {
	}

}
