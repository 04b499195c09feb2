package com.dorvafen.unisdk;

import java.util.Map;

/**
 * The game's settings for the SDK, by key (README lists the keys).
 */
public class SDKParams {
	private final Map<String, String> values;

	public SDKParams(Map<String, String> values) {
		this.values = values;
	}

	public String getString(String key) {
		return values.get(key);
	}

	public int getInt(String key) {
		return Integer.parseInt(values.get(key));
	}
}
