package com.dorvafen.unisdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorvafen.unisdk.korea.KoreaApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the example game for each test; the SDK's singletons outlive a test, so they start anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<GameActivity> controller;
	GameActivity game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	@After
	public void forgetGame() throws Exception {
		for (Class<?> type : new Class<?>[] {UniSDK.class, RekuSDK.class}) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		RekuHelper.googleAdId = "";
		KoreaApi.paidForTests = false;
		GameActivity.printed.clear();
		GameActivity.payType = "google";
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The rest of the game's last printed line that starts with prefix, null if none. */
	static String last(String prefix) {
		List<String> lines = GameActivity.printed;
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (lines.get(i).startsWith(prefix)) {
				return lines.get(i).substring(prefix.length());
			}
		}
		return null;
	}

	/** Picks an item of the dialog on screen, as the player would. */
	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
