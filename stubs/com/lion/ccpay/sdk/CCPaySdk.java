/*
 * Channel SDK stand-in: logs each call, keeps dialog listeners for the user's answer, and pays
 * with payCode, 201 (unpaid) unless a test sets another.
 */
package com.lion.ccpay.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccsdk.OnPermissionsListener;
import com.lion.ccsdk.OnPrivacyAgreementListener;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;

import java.util.Arrays;

public class CCPaySdk {

	public static CCPaySdk instance = new CCPaySdk();
	public OnPrivacyAgreementListener privacyListener;
	public OnPermissionsListener permissionsListener;
	public SdkLoginListener loginListener;
	public SdkLogoutListener logoutListener;
	public SdkExitAppListener exitAppListener;
	public PlayUserInfo playUserInfo;
	public boolean floating;
	public int payCode = 201;

	public static CCPaySdk getInstance() {
		return instance;
	}

	private static void log(Object... args) {
		Log.i("CCPaySdk", new Throwable().getStackTrace()[1].getMethodName() + Arrays.toString(args));
	}

	public void attachBaseContext(Application app, Context base) {
		log(app, base);
	}

	public void onCreate(Context context) {
		log(context);
	}

	public void onConfigurationChanged(Application app, Configuration newConfig) {
		log(app, newConfig);
	}

	public void onTerminate() {
		log();
	}

	public void init(Activity activity) {
		log(activity);
	}

	public void setOnLoginOutListener(SdkLogoutListener listener) {
		log(listener);
		logoutListener = listener;
	}

	public void showDlgPrivacyAgreement(Activity activity, OnPrivacyAgreementListener listener) {
		log(activity);
		privacyListener = listener;
	}

	public void requestPermission(int requestCode, OnPermissionsListener listener) {
		log(requestCode);
		permissionsListener = listener;
	}

	public void login(Activity activity, boolean showFloating, SdkLoginListener listener) {
		log(activity, showFloating);
		loginListener = listener;
	}

	public void logout(Activity activity) {
		log(activity);
		if (logoutListener != null) {
			logoutListener.onLoginOut();
		}
	}

	public void showFloating(Activity activity) {
		log(activity);
		floating = true;
	}

	public void dismissFloating(Activity activity) {
		log(activity);
		floating = false;
	}

	public void pay4OLGame(Activity activity, String orderId, String productId, String productName, String money, String extra, PlayUserInfo userInfo, SdkPayListener listener) {
		log(activity, orderId, productId, productName, money, extra, userInfo);
		playUserInfo = userInfo;
		listener.onPayResult(payCode, money, orderId);
	}

	public void submitExtraData(PlayUserInfo userInfo) {
		log(userInfo);
		playUserInfo = userInfo;
	}

	public void exitApp(Activity activity, boolean showDialog, SdkExitAppListener listener) {
		log(activity, showDialog);
		exitAppListener = listener;
	}

	public void onRestart(Activity activity) {
		log(activity);
	}

	public void onResume(Activity activity) {
		log(activity);
	}

	public void onPause(Activity activity) {
		log(activity);
	}

	public void onStop(Activity activity) {
		log(activity);
	}

	public void onDestroy(Activity activity) {
		log(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log(activity, requestCode, resultCode, data);
	}
}
