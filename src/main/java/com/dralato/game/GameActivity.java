/*
 * Hosts the game screen and forwards each of its lifecycle events to the platform object held by
 * GameApplication, so that object sees this activity from creation to destruction. On creation it
 * starts platform init and, only when init reports success, starts login at once; the login
 * outcome is only shown as a short toast. The back key does not close the screen itself: the
 * platform decides, and finish() runs only if it calls back.
 */
package com.dralato.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.platform.ChongChong_Platform;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LoginService;

public class GameActivity extends Activity {

	private ChongChong_Platform platform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast assumes the manifest names GameApplication as the application class; with any
		// other class onCreate throws here.
		platform = ((GameApplication) getApplication()).platform;
		platform.onCreate(this);
		platform.init(this, new InitService.GameInitListener() {
			@Override
			public void initSuccess(boolean showNotice, String notice) {
				platform.login(GameActivity.this, new LoginService.GameLoginListener() {
					@Override
					public void LoginSuccess(UserInfoModel userInfoModel) {
						Toast.makeText(GameActivity.this, "登录成功 " + userInfoModel.userName, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void LoginFail(String msg) {
						Toast.makeText(GameActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		platform.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		platform.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		platform.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		platform.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		platform.onStop(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		platform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		platform.onDestory(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so the activity closes only when the platform runs
		// the OnKeyPress; BasePlatform's default does that at once.
		platform.onBackKey(this, new OnKeyPress() {
			@Override
			public void onKeyPress() {
				finish();
			}
		});
	}
}
