/*
 * Checks start-up and the activity lifecycle by reading the BiManager, IgawCommon, KoreaApi and
 * IgawLiveOps logs and the game's printed lines.
 */
package com.dorvafen.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {

	@Test
	public void appStartTracksSessionsOnTheApp() {
		// UniApplication.onCreate registers the test application with UniSDK.
		assertSame(RuntimeEnvironment.getApplication(), UniSDK.getInstance().getApplication());
		assertTrue(logs("IgawCommon").contains("autoSessionTracking " + UniApplication.class.getName()));
	}

	@Test
	public void initReportsSuccessAndLaunch() {
		assertTrue(GameActivity.printed.contains("onResult 1 init success"));
		assertTrue(logs("BiManager").contains("Launch {channel=korea}"));
	}

	@Test
	public void lifecycleReachesEveryCallback() {
		controller.pause().resume();
		game.onActivityResult(7, -1, null);
		controller.pause().destroy();
		// setup's resume plus pause, resume, pause give the four BI entries from index 3; destroy
		// adds a third endSession to the session log.
		assertEquals("[onResumeBi, onPauseBi, onResumeBi, onPauseBi]", logs("BiManager").subList(3, 7).toString());
		assertEquals("[startSession " + GameActivity.class.getName() + ", endSession, startSession "
				+ GameActivity.class.getName() + ", endSession, endSession]", logs("IgawCommon").subList(1, 6).toString());
		// KoreaApi's first entry is skipped; the forwarded activity result and destroy follow it.
		assertEquals("[onActivityResult 7 -1, onDestroy]", logs("KoreaApi").subList(1, 3).toString());
	}

	@Test
	public void pushBindsTheYhtUserAndStartsLiveOps() {
		RekuSDK.getInstance().login();
		choose(1);
		assertTrue(logs("IgawCommon").contains("setUserId " + UniSDK.getInstance().getSDKUserID()));
		assertEquals("[initialize, resume]", logs("IgawLiveOps").toString());
	}
}
