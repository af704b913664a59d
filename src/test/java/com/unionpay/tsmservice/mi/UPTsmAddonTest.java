/*
 * Sends messages through the addon's handler: what 0 should set the static reboot flag, 1 clear
 * it, and 2 be refused by handleMessage with false.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.*;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UPTsmAddonTest {

	@Test
	public void messagesRecordReboot() {
		UPTsmAddon addon = new UPTsmAddon();
		addon.getHandler().sendEmptyMessage(0);
		// The handler posts to the main looper, so the message is handled only when that looper is
		// idled.
		ShadowLooper.idleMainLooper();
		assertTrue(UPTsmAddon.isRebootRequested());
		addon.getHandler().sendEmptyMessage(1);
		ShadowLooper.idleMainLooper();
		assertFalse(UPTsmAddon.isRebootRequested());
		assertFalse(new UPTsmAddonMessageHandler(addon).handleMessage(Message.obtain(addon.getHandler(), 2)));
	}
}
