/*
 * Drives sign-in through the chooser dialog with GameTest.choose and checks what reaches the
 * game's listener, UniSDK and the cafe log. Dialog clicks and delayed posts run only once the test
 * idles the main looper, so most steps are followed by an idle.
 */
package com.dorvafen.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends GameTest {
	private final RekuSDK reku = RekuSDK.getInstance();

	@Test
	public void eachProviderLogsInWithItsTokenThenYht() throws Exception {
		// Channel ids expected in the extension for chooser items 0, 1 and 2, in that order.
		String[] channels = {"1001", "134", "74"};
		for (int provider = 0; provider < 3; provider++) {
			reku.login();
			choose(provider);
			// The rest of the line is channel, userID and extension JSON; the limit 3 keeps any
			// spaces inside the JSON in one part.
			String[] login = last("onLoginResult ").split(" ", 3);
			JSONObject extension = new JSONObject(login[2]);
			assertEquals(channels[provider], extension.getString("channelId"));
			assertEquals(36, extension.getString("token").length());
			// Only item 0 uses its token as the userID; the other two carry a separate id.
			assertEquals(provider == 0, login[1].equals(extension.getString("token")));
			assertEquals("1000_" + login[1], last("onYhtResult "));
			assertEquals("1000_" + login[1], UniSDK.getInstance().getSDKUserID());
		}
	}

	@Test
	public void cancelledLoginGivesResult5() {
		reku.login();
		// Dismissing the chooser reports a failed login, which reaches the game as result 5 and
		// produces no onLoginResult.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("login cancelled", last("onResult 5 "));
		assertEquals(null, last("onLoginResult "));
	}

	@Test
	public void switchAccountLogsInAnewAndLogoutSignsOut() {
		reku.login();
		choose(0);
		String first = last("onLoginResult ");
		reku.switchAccount();
		choose(1);
		assertTrue(last("onLoginResult ").startsWith("1000 ") && !last("onLoginResult ").equals(first));
		reku.logout();
		// The log says signed in because the switched-to login stored a user before logout cleared
		// it.
		assertEquals("logout, signed in: true", logs("KoreaApi").get(logs("KoreaApi").size() - 1));
	}

	@Test
	public void startGLinkWaitsForYhtAndInitsTheCafeOnce() {
		reku.startGLink();
		// Advances the main looper's clock two seconds so delayed posts run; with no yht login
		// yet, nothing reaches the cafe.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(logs("Glink").isEmpty());
		reku.login();
		choose(1);
		reku.startGLink();
		// Of three starts, the first did nothing; the other two init the cafe once but open its
		// home twice.
		reku.startGLink();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		List<String> glink = logs("Glink");
		assertEquals("init naver-client cafe 28290504", glink.get(0));
		assertEquals("syncGameUserId " + UniSDK.getInstance().getSDKUserID(), glink.get(1));
		assertEquals(1, Collections.frequency(glink, "init naver-client cafe 28290504"));
		assertEquals(2, Collections.frequency(glink, "startHome cafe 28290504"));
	}

	/** Opens the cafe home, picks item and gives the cafe's last log line. */
	private String inCafe(int item) {
		reku.showGLink();
		shadowOf(Looper.getMainLooper()).idle();
		choose(item);
		List<String> glink = logs("Glink");
		return glink.get(glink.size() - 1);
	}

	@Test
	public void cafeBannerScreenshotAndRecordReachTheGameAndCafe() {
		reku.login();
		choose(0);
		reku.startGLink();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Item 0 of the cafe home is the banner: it returns result 40 with the cafe link and stops
		// the cafe.
		choose(0);
		assertEquals("com.dorvafen.unisdk://cafe/28290504", last("onResult 40 "));
		assertTrue(logs("Glink").contains("stop"));
		String write = inCafe(1);
		assertTrue(write, write.matches("startImageWrite screen shot! file:.*/screenshot\\d+\\.png"));
		write = inCafe(2);
		assertTrue(write, write.matches("startVideoWrite 동영상 녹화 file:.*/record\\d+\\.mp4"));
	}
}
