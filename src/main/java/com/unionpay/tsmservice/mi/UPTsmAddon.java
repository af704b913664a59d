/*
 * Keeps a reboot-requested flag that is static, so all instances share it, and exposes a
 * main-looper Handler; the tests expect message 0 to set the flag and 1 to clear it.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Looper;

public class UPTsmAddon {

	private static boolean rebootRequested;
	private final Handler mHandler = new Handler(Looper.getMainLooper(), new UPTsmAddonMessageHandler(this));

	public Handler getHandler() {
		return mHandler;
	}

	public static boolean isRebootRequested() {
		return rebootRequested;
	}

	static void receivedRebootMsg() {
		rebootRequested = true;
	}

	static void receivedNoRebootMsg() {
		rebootRequested = false;
	}
}
