/*
 * Checks screenshots, BI events, AppsFlyer tracking and the Google advertising ID through the
 * game's files dir, the Robolectric log and UniHelper's answers. Results that arrive
 * asynchronously are polled with bounded sleeps.
 */
package com.dorvafen.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class EventsTest extends GameTest {

	@Test
	public void screenshotIsAPngInTheFilesDir() {
		// screenshot returns a file URI string, turned back into a File to check its folder, its
		// name and that it decodes as an image.
		File file = new File(URI.create(RekuSDK.getInstance().screenshot(game)));
		assertEquals(game.getFilesDir(), file.getParentFile());
		assertTrue(file.getName().matches("screenshot\\d+\\.png"));
		assertNotNull(BitmapFactory.decodeFile(file.getPath()));
	}

	@Test
	public void biEventsCarryTheirParams() {
		RekuAnalytics.installStart();
		RekuAnalytics.installFinish();
		RekuAnalytics.loadStart();
		RekuAnalytics.loadFinish();
		RekuAnalytics.createAccount(new UserExtraData("role1", "Hero", 1500));
		RekuAnalytics.login(new UserExtraData("role1", "Hero", 1500));
		List<String> bi = logs("BiManager");
		// The last six BiManager lines are the four install and load events, then CreateAccount
		// and Login; subList(size - 6, size - 2) picks the four, e.g. indices 4 to 7 of ten.
		assertEquals("[InstallStart {channel=korea}, InstallFinish {channel=korea}, LoadStart {channel=korea}, "
				+ "LoadFinish {channel=korea}]", bi.subList(bi.size() - 6, bi.size() - 2).toString());
		// createtime varies, so it is matched by a date-time pattern; the line itself is the
		// failure message.
		assertTrue(bi.get(bi.size() - 2), bi.get(bi.size() - 2).matches("CreateAccount \\{accid=role1, acctype=self, "
				+ "channel=korea, createtime=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\}"));
		assertEquals("Login {channel=korea, coin=1500, exp=0, friends_num=0, gender=2, occupation=none, role_id=role1, "
				+ "role_name=Hero, vip_level=0}", bi.get(bi.size() - 1));
	}

	@Test
	public void appsFlyerSetsTheUserTracksEventsAndGivesTheUid() throws Exception {
		AppsFlyer.userRegister("u1");
		AppsFlyer.userBuy("u2", new PayParams("gem100", "100 gems", 1200, "role1", "s1", "order-1"));
		assertEquals("u2", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID));
		assertTrue(UniHelper.getInstance().getAdID().matches("\\d+-\\d+"));
		assertEquals(AppsFlyer.getUnionID(game), UniHelper.getInstance().getAdID());
		File cache = new File(game.getFilesDir(), "AFRequestCache");
		String sent = "";
		// Polls up to 100 times at 100 ms, about ten seconds, rereading every cached request file
		// each round until one mentions af_purchase.
		for (int wait = 0; wait < 100 && !sent.contains("af_purchase"); wait++) {
			Thread.sleep(100);
			sent = "";
			for (File request : cache.exists() ? cache.listFiles() : new File[0]) {
				sent += new String(Files.readAllBytes(request.toPath()));
			}
		}
		assertTrue(sent.contains("\"eventName\":\"af_complete_registration\""));
		// The purchase values sit inside a JSON string, so their quotes appear backslash-escaped
		// in the file.
		assertTrue(sent.contains("\"af_currency\\\":\\\"KRW\\\",\\\"af_revenue\\\":1200"));
	}

	@Test
	public void googleAdIdComesFromTheWorkerThread() throws Exception {
		// The ID is filled in off the main thread and starts empty after GameTest resets it, so
		// this waits up to 100 × 50 ms.
		for (int wait = 0; wait < 100 && UniHelper.getInstance().getGoogleAdId().isEmpty(); wait++) {
			Thread.sleep(50);
		}
		assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(game).getId(), UniHelper.getInstance().getGoogleAdId());
	}
}
