/*
 * Base for a channel platform adapter: app and activity lifecycle hooks and init do nothing by
 * default, while login, payment, role reports, float window, logout, exit and platform id must
 * come from a subclass. The back key is let through at once by default. getValue reads a string
 * from the app's manifest meta-data, and getToken posts to the token endpoint with mActivity as
 * context; mActivity is never assigned here, so a subclass has to set it before getToken is
 * called.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.dralato.release.ICallback;
import com.dralato.release.api.GetTokenApi;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.net.HttpUtil;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;

public abstract class BasePlatform {

	/**
	 * Context for getToken and ChongChong_CheckToken.check; protected, so subclasses and classes
	 * in this package can reach it.
	 */
	protected Activity mActivity;

	public void onAppCreate(Application application) {
	}

	public void onAppAttachBaseContext(Context base, Application app) {
	}

	public void onAppConfigurationChanged(Configuration newConfig, Application app) {
	}

	public void onAppTerminate(Application app) {
	}

	/**
	 * The default never calls the listener, so with no override GameActivity never reaches login,
	 * which runs only from initSuccess.
	 */
	public void init(Activity activity, InitService.GameInitListener listener, ICallback iCallback) {
	}

	public abstract void login(Activity activity, LoginService.GameLoginListener loginListener);

	public abstract void showFloat(Activity activity);

	public abstract void logOut(Activity activity, LogOutService.GameLogoutListener logoutListener, GameInfo gameInfo);

	public abstract void exit(Activity activity, ExitService.GameExitListener exitListener, GameInfo gameInfo);

	public abstract void pay(Activity activity, GamePayInfo gamePayInfo, String orderId, GameInfo gameInfo, String userId, OrderGenerateService.OrderGenerateListener orderGenerateListener);

	public abstract void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener createRoleListener);

	public abstract void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener setGameInfoListener);

	public abstract void levelUpdate(Activity activity, GameInfo gameInfo, LevelUpdateService.LevelUpdateListener levelUpdateListener);

	public abstract String getPlatformId();

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Spelled onDestory; GameActivity.onDestroy calls this name, so an override must keep that
	 * spelling or it will not run.
	 */
	public void onDestory(Activity activity) {
	}

	/**
	 * Running the callback at once means GameActivity finishes on the first back press unless a
	 * subclass delays or replaces this.
	 */
	public void onBackKey(Activity activity, OnKeyPress onKeyPress) {
		onKeyPress.onKeyPress();
	}

	/**
	 * Gives "" only when the package itself is not found; a key missing from meta-data comes back
	 * as null from Bundle.getString.
	 */
	public static String getValue(Context context, String name) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * The GetTokenApi map becomes the form body; TokenListener turns a code-0 reply into
	 * LoginSuccess with the token set.
	 */
	public void getToken(GetTokenApi api, TokenListener tokenListener) {
		HttpUtil.post(mActivity, "token", api, tokenListener);
	}
}
