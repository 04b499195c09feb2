/*
 * Channel plugin that UniHelper forwards each call to once setPugin has stored it.
 */
package com.dorvafen.unisdk;

public interface IHelper {
	void showFloatView();

	void hideFloatView();

	String getAdID();

	String getGoogleAdId();
}
