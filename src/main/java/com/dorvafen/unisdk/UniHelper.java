/*
 * Lazily created singleton that forwards every call to the IHelper plugin; each method
 * dereferences plugin, so setPugin must run before any of them or they throw NullPointerException.
 */
package com.dorvafen.unisdk;

/**
 * The game's entry to the channel's IHelper plugin.
 */
public class UniHelper {
	private static UniHelper instance;
	private IHelper plugin;

	public static UniHelper getInstance() {
		if (instance == null) {
			instance = new UniHelper();
		}
		return instance;
	}

	public void setPugin(IHelper plugin) {
		this.plugin = plugin;
	}

	public String getAdID() {
		return plugin.getAdID();
	}

	public String getGoogleAdId() {
		return plugin.getGoogleAdId();
	}

	public void showFloatView() {
		plugin.showFloatView();
	}

	public void hideFloatView() {
		plugin.hideFloatView();
	}
}
