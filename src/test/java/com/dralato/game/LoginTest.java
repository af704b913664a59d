/*
 * Runs login against a local LoginServer: privacy dialog, permission request, SDK login, then the
 * token request. It also covers failures, an id that skips the permission step, a first start that
 * restarts instead of logging in, and a resume that retries a login still unanswered.
 */
package com.dralato.game;

import static org.junit.Assert.*;

import android.app.Activity;
import android.net.Uri;

import com.dralato.release.platform.BasePlatform;
import com.dralato.release.util.SpUtil;
import com.lion.ccsdk.OnPrivacyAgreementListener;
import com.lion.ccsdk.SdkUser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.LoginServer;

public class LoginTest extends AppTest {

	HttpServer server;

	@Before
	public void startServer() throws Exception {
		// The port comes from YG_SERVER so the platform's requests reach this server.
		server = LoginServer.start(Uri.parse(BasePlatform.getValue(app, "YG_SERVER")).getPort());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	void agreeAndLogin(String token) throws InterruptedException {
		platform.login(activity, this);
		sdk.privacyListener.onAgree();
		sdk.permissionsListener.onCancel();
		SdkUser sdkUser = new SdkUser();
		sdkUser.uid = "u1";
		sdkUser.token = token;
		sdk.loginListener.onLoginSuccess(sdkUser);
		// The reply arrives on a background thread and is delivered through the main looper, so
		// the loop sleeps and drains it, giving up after 100 rounds of 50 ms, about 5 s.
		for (int i = 0; i < 100 && user == null && result == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void loginGetsGameTokenFromServer() throws Exception {
		start(OTHER_ID);
		agreeAndLogin("t1");
		assertEquals("u1", user.id);
		assertEquals("u1", user.userName);
		// tokenFor is deterministic per uid, so the expected token is recomputed here.
		assertEquals(LoginServer.tokenFor("u1"), user.token);
		assertTrue(sdk.floating);
	}

	@Test
	public void loginFailures() throws Exception {
		start(OTHER_ID);
		// HttpUtil sends "token=", which the server splits into one piece and drops, so /check
		// lacks token and answers code 1; its msg should reach LoginFail with no float shown.
		agreeAndLogin("");
		assertEquals("token无效", result);
		assertNull(user);
		assertFalse(sdk.floating);
		sdk.loginListener.onLoginCancel();
		assertEquals("登陆取消", result);
		// Declining the privacy dialog is expected to exit the app.
		blockExit(new Runnable() {
			@Override
			public void run() {
				sdk.privacyListener.onDisagree();
			}
		});
	}

	@Test
	public void listedIdSkipsPermission() {
		start("YG:220110921337");
		sdk.privacyListener.onAgree();
		assertNull(sdk.permissionsListener);
		assertNotNull(sdk.loginListener);
	}

	@Test
	public void firstStartAfterInstallRestarts() {
		// This id should store is_first_enter as "1", toast and schedule a restart 2000 ms after
		// start instead of showing the privacy dialog; a later login call shows it.
		start("YG:230728757525");
		assertEquals("1", SpUtil.getString(app, "is_first_enter"));
		assertEquals("更新完成，正在重启", ShadowToast.getTextOfLatestToast());
		assertNull(sdk.privacyListener);
		assertRestart(startedAt, 2000);
		platform.login(activity, this);
		assertNotNull(sdk.privacyListener);
	}

	@Test
	public void resumeRetriesUnansweredLogin() {
		start(OTHER_ID);
		OnPrivacyAgreementListener first = sdk.privacyListener;
		// Resuming the same activity keeps the pending dialog, a resume with another activity
		// shows it again, and after permission success a resume shows nothing new.
		controller.pause().resume();
		assertSame(first, sdk.privacyListener);
		platform.onResume(Robolectric.setupActivity(Activity.class));
		assertNotSame(first, sdk.privacyListener);
		sdk.privacyListener.onAgree();
		sdk.permissionsListener.onSuccess(0);
		sdk.privacyListener = null;
		controller.pause().resume();
		assertNull(sdk.privacyListener);
	}
}
