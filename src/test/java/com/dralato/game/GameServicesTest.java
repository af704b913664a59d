package com.dralato.game;

import static org.junit.Assert.*;

import android.os.Process;
import android.os.SystemClock;

import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.lion.ccpay.bean.PlayUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class GameServicesTest extends AppTest {

	@Test
	public void payPassesYuanAndMapsResultCodes() {
		start(OTHER_ID);
		GamePayInfo payInfo = new GamePayInfo();
		payInfo.setMoney("600");
		payInfo.setProductName("元宝");
		GameInfo gameInfo = new GameInfo();
		gameInfo.setRoleId("r1");
		// Codes pair with results by index; 202 leaves result null, so neither listener method is
		// expected to run for it.
		int[] codes = { 201, 200, 203, 204, 202 };
		String[] results = { "支付失败", "ok o1", "支付取消", "取消实名认证", null };
		for (int i = 0; i < codes.length; i++) {
			result = null;
			sdk.payCode = codes[i];
			platform.pay(activity, payInfo, "o1", gameInfo, "u1", this);
			assertEquals(results[i], result);
		}
		// The logged arguments are order id o1, an empty product id, the product name, money 600
		// as "6.0" and extra o1; a count of 5 means every pay call sent the same values.
		assertEquals(5, calls(", o1, , 元宝, 6.0, o1, "));
		assertEquals("r1", sdk.playUserInfo.roleID);
	}

	@Test
	public void roleDataIsSubmitted() {
		start(OTHER_ID);
		GameInfo gameInfo = new GameInfo();
		gameInfo.setZoneId("7");
		gameInfo.setBalance("100");
		gameInfo.setRoleLevel("5");
		gameInfo.setRoleName("hero");
		gameInfo.setVipLevel("3");
		platform.createRole(activity, gameInfo, this);
		PlayUserInfo info = sdk.playUserInfo;
		// createRole is expected to send data type 2 and parse zone, balance and level into
		// numbers.
		assertEquals("ok 2 7 100 5 hero 3", result + " " + info.dataType + " " + info.serverID + " " + info.moneyNum + " " + info.roleLevel + " " + info.roleName + " " + info.vip);
		result = null;
		platform.setGameInfo(activity, gameInfo, this);
		// setGameInfo is expected to reuse the same fields with data type 3.
		assertEquals("ok 3", result + " " + sdk.playUserInfo.dataType);
		gameInfo.setZoneId("s1");
		gameInfo.setBalance("");
		gameInfo.setRoleLevel("");
		platform.levelUpdate(activity, gameInfo, this);
		info = sdk.playUserInfo;
		// levelUpdate sends type 4, and "s1" and empty strings are expected to turn into null
		// rather than fail.
		assertEquals("level 4 null null null", result + " " + info.dataType + " " + info.serverID + " " + info.moneyNum + " " + info.roleLevel);
	}

	@Test
	public void logOutExitAndFloat() {
		start(OTHER_ID);
		platform.logOut(activity, this, null);
		assertEquals("out", result);
		platform.exit(activity, this, null);
		assertEquals("ok", result);
		platform.showFloat(activity);
		assertTrue(sdk.floating);
	}

	@Test
	public void sdkLogoutWithoutGameListenerRestarts() {
		start(OTHER_ID);
		long before = SystemClock.uptimeMillis();
		sdk.logout(activity);
		// An SDK logout with no game logout listener should toast and schedule a restart 3000 ms
		// later.
		assertEquals("正在退出账号,请稍等....", ShadowToast.getTextOfLatestToast());
		assertRestart(before, 3000);
	}

	@Test
	public void backKey() {
		start(OTHER_ID);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// This id should take the SDK exit-dialog path: back no longer finishes, and the SDK's
		// exit callback kills the process.
		start("YG:230315102387");
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		blockExit(new Runnable() {
			@Override
			public void run() {
				sdk.exitAppListener.onExitApp();
			}
		});
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
