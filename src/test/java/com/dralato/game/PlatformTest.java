/*
 * Counts SDK calls in the log: one init and two onCreate for an ordinary id, three onCreate for a
 * listed id with none added by a second init, and every lifecycle hook reaching the SDK, with
 * destroy dismissing the float window.
 */
package com.dralato.game;

import static org.junit.Assert.*;

import android.content.res.Configuration;

import org.junit.Test;

public class PlatformTest extends AppTest {

	@Test
	public void initLeadsToLogin() {
		start(OTHER_ID);
		assertEquals(1, calls("init["));
		assertEquals(2, calls("onCreate["));
		assertNotNull(sdk.privacyListener);
	}

	@Test
	public void initCallsSdkOnCreateOnceForListedIds() {
		start("YG:240611175282");
		assertEquals(3, calls("onCreate["));
		platform.init(activity, this, null);
		assertEquals("init", result);
		assertEquals(3, calls("onCreate["));
	}

	@Test
	public void lifecycleReachesSdk() {
		start(OTHER_ID);
		app.onConfigurationChanged(new Configuration());
		app.onTerminate();
		controller.pause().stop().restart().start().resume();
		activity.onActivityResult(1, 2, null);
		sdk.floating = true;
		controller.pause().stop().destroy();
		for (String call : new String[] { "attachBaseContext", "onConfigurationChanged", "onTerminate", "onRestart", "onResume", "onPause", "onStop", "onActivityResult", "onDestroy" }) {
			assertTrue(call, calls(call + "[") > 0);
		}
		assertFalse(sdk.floating);
	}
}
