/*
 * Push operations; the example game calls addAlias with the yht username after each yht login.
 */
package com.dorvafen.unisdk;

public interface IPush {
	void scheduleNotification(String msgs);

	void addTags(String... tags);

	void removeTags(String... tags);

	void addAlias(String alias);

	void removeAlias(String alias);

	void startPush();

	void stopPush();
}
