package com.dralato.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.ChongChong_Platform;
import com.dralato.release.service.*;
import com.lion.ccpay.sdk.CCPaySdk;

import java.security.Permission;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest implements LoginService.GameLoginListener, InitService.GameInitListener, CreateRoleService.CreateRoleListener, SetGameInfoService.SetGameInfoListener, LevelUpdateService.LevelUpdateListener, LogOutService.GameLogoutListener, ExitService.GameExitListener, OrderGenerateService.OrderGenerateListener {

	static final String OTHER_ID = "YG:100000000001";
	GameApplication app;
	ChongChong_Platform platform;
	CCPaySdk sdk;
	ActivityController<GameActivity> controller;
	GameActivity activity;
	long startedAt;
	String result;
	UserInfoModel user;

	@Override
	public void LoginSuccess(UserInfoModel userInfoModel) {
		user = userInfoModel;
	}

	@Override
	public void LoginFail(String msg) {
		result = msg;
	}

	@Override
	public void onFail(String msg) {
		result = msg;
	}

	@Override
	public void initSuccess(boolean showNotice, String notice) {
		result = "init";
	}

	/**
	 * One onSuccess serves the create-role, game-info and exit listeners, so all of those tests
	 * see "ok".
	 */
	@Override
	public void onSuccess() {
		result = "ok";
	}

	@Override
	public void onSuccess(String orderId) {
		result = "ok " + orderId;
	}

	@Override
	public void LevelUpdateSuccess() {
		result = "level";
	}

	@Override
	public void logoutSuccess() {
		result = "out";
	}

	@Before
	public void setUp() {
		// A new static instance keeps kept listeners, floating and payCode from leaking between
		// tests.
		sdk = CCPaySdk.instance = new CCPaySdk();
		app = (GameApplication) RuntimeEnvironment.getApplication();
		platform = app.platform;
	}

	void start(String appId) {
		// Meta-data must be set before setup(), since onCreate runs inside setup and starts init
		// and login.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("YG_APPID", appId);
		startedAt = SystemClock.uptimeMillis();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	static int calls(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CCPaySdk")) {
			if (item.msg.contains(text)) {
				count++;
			}
		}
		return count;
	}

	static void blockExit(Runnable runnable) {
		// Every permission is allowed so only exit is blocked; the thrown SecurityException ends
		// the runnable where exit was called.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
		try {
			runnable.run();
			fail("no exit");
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
	}

	void assertRestart(long before, long delay) {
		// The next main-looper task must fall between before+delay and now+delay: with before 100,
		// delay 3000 and now 150, any time from 3100 to 3150 passes.
		long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
		assertTrue(next >= before + delay && next <= SystemClock.uptimeMillis() + delay);
		blockExit(new Runnable() {
			@Override
			public void run() {
				shadowOf(Looper.getMainLooper()).runToNextTask();
			}
		});
		// Running that task must kill the process and start GameActivity again.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
