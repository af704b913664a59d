/*
 * Adapts the game's platform layer to CCPaySdk. Application and Activity lifecycle callbacks are
 * forwarded to the SDK singleton. The game's init, login, logout, pay and role-report calls are
 * turned into SDK calls, and their results come back through the listeners passed in. Login runs
 * in stages: a privacy dialog, a permission request that depends on yg_appid, the SDK login, a
 * check through ChongChong_CheckToken, then getToken. init has to run before login and onBackKey
 * branch correctly, because it is what fills yg_appid; mActivity is shared state that most calls
 * receiving an Activity overwrite.
 */
package com.dralato.release.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lion.ccpay.bean.PlayUserInfo;
import com.lion.ccpay.sdk.CCPaySdk;
import com.lion.ccsdk.OnPermissionsListener;
import com.lion.ccsdk.OnPrivacyAgreementListener;
import com.lion.ccsdk.SdkExitAppListener;
import com.lion.ccsdk.SdkLoginListener;
import com.lion.ccsdk.SdkLogoutListener;
import com.lion.ccsdk.SdkPayListener;
import com.lion.ccsdk.SdkUser;
import com.dralato.release.ICallback;
import com.dralato.release.api.GetTokenApi;
import com.dralato.release.inter.OnKeyPress;
import com.dralato.release.model.GameInfo;
import com.dralato.release.model.GamePayInfo;
import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.service.CreateRoleService;
import com.dralato.release.service.ExitService;
import com.dralato.release.service.InitService;
import com.dralato.release.service.LevelUpdateService;
import com.dralato.release.service.LogOutService;
import com.dralato.release.service.LoginService;
import com.dralato.release.service.OrderGenerateService;
import com.dralato.release.service.SetGameInfoService;
import com.dralato.release.util.SpUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChongChong_Platform extends BasePlatform {

	private static final String TAG = ChongChong_Platform.class.getSimpleName();
	/**
	 * Bound to the main looper, so the delayed restart runnables run on the UI thread whichever
	 * thread posts them.
	 */
	private static final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Kept so onResume can start the login flow again; login sets it and nothing here clears it.
	 */
	private LoginService.GameLoginListener mLoginListener;
	/**
	 * Set to true once sdklogin begins; each call to login resets it to false.
	 */
	private boolean isShowLogin;
	/**
	 * Set by logOut. If it is still null when the SDK reports a logout, the callback from
	 * setListener restarts the game instead.
	 */
	private LogOutService.GameLogoutListener mGameLogoutListener = null;
	/**
	 * yg_appid values for which login goes straight to sdklogin after the privacy agreement,
	 * without a permission request.
	 */
	private String[] noRequestPermission = { "220110921337", "211027285914", "220224943554", "230728757525", "240611175282" };
	/**
	 * yg_appid values for which init also passes the activity to the SDK's onCreate;
	 * hasPerformOnCreate limits this to once per instance.
	 */
	private List<String> performOnCreate = Arrays.asList("240611175282");

	@Override
	public void onAppCreate(Application application) {
		super.onAppCreate(application);
		Log.e(TAG, "application oncreate: ");
		CCPaySdk.getInstance().onCreate(application);
	}

	@Override
	public void onAppAttachBaseContext(Context base, Application app) {
		super.onAppAttachBaseContext(base, app);
		CCPaySdk.getInstance().attachBaseContext(app, base);
	}

	@Override
	public void onAppConfigurationChanged(Configuration newConfig, Application app) {
		super.onAppConfigurationChanged(newConfig, app);
		CCPaySdk.getInstance().onConfigurationChanged(app, newConfig);
	}

	@Override
	public void onAppTerminate(Application app) {
		super.onAppTerminate(app);
		CCPaySdk.getInstance().onTerminate();
	}

	private boolean hasPerformOnCreate = false;
	/**
	 * Stays empty until init sets it, so before init every appid comparison in login and onBackKey
	 * fails and the default path runs.
	 */
	private String yg_appid = "";

	/**
	 * 初始化
	 *
	 * @param mActivity
	 * @param listener
	 */
	@Override
	public void init(Activity mActivity, InitService.GameInitListener listener, ICallback iCallback) {
		super.init(mActivity, listener, iCallback);

		this.mActivity = mActivity;
		Log.e(TAG, "init: ");
		// With an empty id, init returns without initializing the SDK, calling the listener or
		// registering the logout callback; this class's getPlatformId returns a fixed non-empty
		// value.
		if (TextUtils.isEmpty(getPlatformId())) {
			Toast.makeText(this.mActivity, "pid is null", Toast.LENGTH_LONG).show();
			return;
		}
		// Takes the part after the first colon, so "a:123" gives "123" and "a:b:c" gives "b". A
		// value with no colon makes the index-1 lookup throw.
		yg_appid = getValue(mActivity, "YG_APPID").split(":")[1];
		CCPaySdk.getInstance().init(mActivity);
		if (performOnCreate.contains(yg_appid) && !hasPerformOnCreate) {
			hasPerformOnCreate = true;
			CCPaySdk.getInstance().onCreate(mActivity);
		}
		// Success is reported synchronously, right after the SDK init call; no SDK callback is
		// awaited.
		listener.initSuccess(false, null);

		// Registered after SDK init so that logouts started by the SDK reach the game.
		setListener();
	}

	private void request_permission() {
		// Uses request code 2000 and only logs the outcome; returning true from onShowTipDialog
		// with a null tip leaves the tip text to the SDK.
		CCPaySdk.getInstance().requestPermission(2000, new OnPermissionsListener() {
			@Override
			public void onSuccess(int i) {
				Log.e(TAG, "申请权限成功");
			}

			@Override
			public void onFail(int i) {
				Log.e(TAG, "申请权限失败");
			}

			@Override
			public void onCancel() {
				Log.e(TAG, "/申请权限取消");
			}

			@Override
			public String getPermissionTip() {
				return null;
			}

			@Override
			public boolean onShowTipDialog() {
				return true;
			}
		});
	}

	private void setListener(){
		// Every SDK logout, whether started by logOut or by the SDK itself, ends up here.
		CCPaySdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
			@Override
			public void onLoginOut() {
				if (mGameLogoutListener != null) {
					mGameLogoutListener.logoutSuccess();
				} else {
					restartGame();
				}
			}
		});
	}

	/**
	 * Shows a toast, then after 3 seconds starts the package's launch intent with clear-top and
	 * clear-task flags and kills the process, so the app returns at its launch activity with fresh
	 * state.
	 */
	private void restartGame() {
		Toast.makeText(mActivity, "正在退出账号,请稍等....", Toast.LENGTH_SHORT).show();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mActivity.startActivity(i);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		}, 3000);
	}

	/**
	 * 登录
	 *
	 * @param mActivity
	 * @param loginListener
	 */
	@Override
	public void login(final Activity mActivity, final LoginService.GameLoginListener loginListener) {
		Log.e(TAG, "login: ");
		// For one appid, the first login while the stored flag is empty saves the flag and
		// relaunches the app after 2 seconds instead of logging in. The next login finds the flag
		// set and goes on normally. The toast and relaunch use the activity stored earlier, not
		// the parameter.
		String is_first_enter = SpUtil.getString(mActivity, "is_first_enter");
		if (is_first_enter.equals("") && yg_appid.equals("230728757525")){
			SpUtil.saveString(mActivity, "is_first_enter","1");
			Toast.makeText(this.mActivity, "更新完成，正在重启", Toast.LENGTH_SHORT).show();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent i = ChongChong_Platform.this.mActivity.getPackageManager().getLaunchIntentForPackage(ChongChong_Platform.this.mActivity.getPackageName());
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					ChongChong_Platform.this.mActivity.startActivity(i);
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			},2000);
			return;
		}
		// A null argument leaves the previously stored activity in place.
		if (mActivity == null) {
			Log.e(TAG, "activity is null");
		} else {
			this.mActivity = mActivity;
		}
		mLoginListener = loginListener;
		// This stays false until the privacy dialog is agreed and sdklogin runs, so onResume in
		// another activity can start the flow again.
		isShowLogin = false;
		// Login only continues inside onAgree; disagreeing exits the process.
		CCPaySdk.getInstance().showDlgPrivacyAgreement(mActivity, new OnPrivacyAgreementListener() {
			@Override
			public void onAgree() {
				Log.e(TAG, "onAgree");
				// The permission outcome does not decide anything: success, failure and cancel all
				// continue to sdklogin with the stored activity.
				if (!Arrays.asList(noRequestPermission).contains(yg_appid)) {
					CCPaySdk.getInstance().requestPermission(2000, new OnPermissionsListener() {
						@Override
						public void onSuccess(int i) {
							Log.e(TAG, "申请权限成功");
							sdklogin(ChongChong_Platform.this.mActivity, loginListener);
						}

						@Override
						public void onFail(int i) {
							Log.e(TAG, "申请权限失败");
							sdklogin(ChongChong_Platform.this.mActivity, loginListener);
						}

						@Override
						public void onCancel() {
							Log.e(TAG, "/申请权限取消");
							sdklogin(ChongChong_Platform.this.mActivity, loginListener);
						}

						@Override
						public String getPermissionTip() {
							return null;
						}

						@Override
						public boolean onShowTipDialog() {
							return true;
						}
					});
				} else {
					Log.e(TAG, "不申请权限");
					sdklogin(ChongChong_Platform.this.mActivity, loginListener);
				}
			}

			@Override
			public void onDisagree() {
				System.exit(0);
			}
		});
	}

	/**
	 * Setting isShowLogin first stops onResume from relaunching the flow. On SDK success, uid and
	 * token go to ChongChong_CheckToken. Only if that check succeeds is getToken called with uid,
	 * real-name status and birthday, and the floating window shown. SDK failure, cancel and a
	 * failed check all end in LoginFail.
	 */
	private void sdklogin(final Activity mActivity, final LoginService.GameLoginListener loginListener) {
		isShowLogin = true;
		CCPaySdk.getInstance().login(mActivity, true, new SdkLoginListener() {
			@Override
			public void onLoginSuccess(SdkUser resData) {
				final UserInfoModel userInfoModel = new UserInfoModel();
				userInfoModel.id = resData.uid;
				// The uid also serves as the user name, since no other name is read from the SDK
				// user.
				userInfoModel.userName = userInfoModel.id;

				HashMap<String, String> hashMap = new HashMap<>();
				hashMap.put("userId", resData.uid);
				hashMap.put("token", resData.token);

				ChongChong_CheckToken.check(ChongChong_Platform.this, hashMap, new JsonCallback() {

					@Override

					public void onSuccess(JSONObject jsonObject) {
						// TokenListener carries the user model and the game's listener into
						// getToken's result handling.
						TokenListener tokenListener = new TokenListener(userInfoModel, loginListener);
						GetTokenApi mApi = new GetTokenApi();
						mApi.setUid(resData.uid);
						mApi.setIsAuthenticated(resData.isAuthenticated());
						mApi.setBirthday(resData.getBirthday());
						getToken(mApi, tokenListener);
						CCPaySdk.getInstance().showFloating(mActivity);
					}
					@Override
					public void onFail(String message) {
						loginListener.LoginFail(message);
					}
				});
			}

			@Override
			public void onLoginFail(String msg) {
				loginListener.LoginFail(msg);
				Log.e(TAG, "登陆失败 = " + msg);
			}

			@Override
			public void onLoginCancel() {
				loginListener.LoginFail("登陆取消");
				Log.e(TAG, "登陆取消 ");
			}
		});
	}

	/**
	 * 悬浮窗口
	 *
	 * @param mActivity
	 */
	@Override
	public void showFloat(final Activity mActivity) {
		Log.e(TAG, "showFloat: ");
		CCPaySdk.getInstance().showFloating(mActivity);
	}

	/**
	 * 注销账号
	 *
	 * @param mActivity
	 * @param logoutListener
	 */
	@Override
	public void logOut(final Activity mActivity, final LogOutService.GameLogoutListener logoutListener, GameInfo gameInfo) {
		Log.e(TAG, "logOut: ");
		mGameLogoutListener = logoutListener;
		// No result is produced here; it arrives through the callback registered in setListener.
		CCPaySdk.getInstance().logout(mActivity);
	}

	/**
	 * 退出
	 *
	 * @param mActivity
	 * @param exitListener
	 */
	@Override
	public void exit(final Activity mActivity, final ExitService.GameExitListener exitListener, GameInfo gameInfo) {
		Log.e(TAG, "exit: ");
		// Reports success at once without involving the SDK. The SDK exit dialog is only used from
		// onBackKey, for one appid.
		exitListener.onSuccess();
	}

	/**
	 * 支付
	 *
	 * @param mActivity
	 * @param gamePayInfo
	 * @param orderId     订单号
	 * @param gameInfo
	 * @param userId      用户Id
	 * @param orderGenerateListener
	 */
	@Override
	public void pay(final Activity mActivity, GamePayInfo gamePayInfo, final String orderId, GameInfo gameInfo, String userId, final OrderGenerateService
			.OrderGenerateListener orderGenerateListener) {
		// The game's money string is divided by 100, so "600" becomes 6.0 and is sent as "6.0"; a
		// non-numeric string throws NumberFormatException before any SDK call.
		double money = Double.parseDouble(gamePayInfo.getMoney()) / 100;
		Log.e(TAG, "pay: ");
		this.mActivity = mActivity;
		PlayUserInfo playUserInfo = new PlayUserInfo();
		playUserInfo.setRoleID(gameInfo.getRoleId());
		playUserInfo.setPartyName(gameInfo.getPartyName());
		playUserInfo.setPower(gameInfo.getRolePower());
		// The game's orderId fills two argument positions. The listener is later resolved with
		// this same orderId, not with the sdkOrderId the SDK returns.
		CCPaySdk.getInstance().pay4OLGame(mActivity, orderId, "", gamePayInfo.getProductName(), String.valueOf(money), orderId, playUserInfo, new SdkPayListener() {
			@Override
			public void onPayResult(int code, String payMoney, String sdkOrderId) {
				// Codes 201, 203 and 204 call onFail and 200 calls onSuccess. Code 202 and any
				// other code only log or do nothing, so the listener gets no result for them.
				switch (code) {
					case 200: //支付成功
						orderGenerateListener.onSuccess(orderId);
						Log.e(TAG, "支付成功= " + orderId);

						break;
					case 201: //支付失败
						orderGenerateListener.onFail("支付失败");

						break;
					case 202: //支付未知
						Log.e(TAG, "支付结果未知");

						break;
					case 203: //支付取消
						orderGenerateListener.onFail("支付取消");
						Log.e(TAG, "支付取消");

						break;
					case 204://取消实名认证
						orderGenerateListener.onFail("取消实名认证");
						Log.e(TAG, "取消实名认证");

						break;
					default:
						break;
				}
			}
		});
	}


	/**
	 * 角色创建触发
	 *
	 * @param mActivity
	 * @param gameInfo       游戏信息统计
	 * @param createRoleListener
	 */
	@Override
	public void createRole(final Activity mActivity, final GameInfo gameInfo, final CreateRoleService.CreateRoleListener createRoleListener) {
		Log.e(TAG, "createRole: ");
		// Success is reported before the data is submitted, so nothing from the submission can
		// reach the game's listener.
		createRoleListener.onSuccess();
		this.mActivity = mActivity;
		CCPaySdk.getInstance().submitExtraData(getPlayUserInfo(2, gameInfo));
	}

	/**
	 * Builds the SDK report; callers pass 2 for role creation, 3 for game info and 4 for level up.
	 * With type 1 only data type, server id and server name are set. A zone id that fails to parse
	 * is logged and left unset. Balance and level are parsed only when non-empty, and a
	 * non-numeric value throws. Creation and level-up times are both set to the current time on
	 * every report.
	 */
	public PlayUserInfo getPlayUserInfo(int type, GameInfo gameInfo) {
		PlayUserInfo playUserInfo = new PlayUserInfo();
		playUserInfo.setDataType(type);
		try {
			playUserInfo.setServerID(Integer.parseInt(gameInfo.getZoneId()));
		} catch (Exception e) {
			Log.e(TAG, "serverID转换失败");
		}
		playUserInfo.setServerName(gameInfo.getZoneName());
		if (1 != type) {
			if (!TextUtils.isEmpty(gameInfo.getBalance())) {
				playUserInfo.setMoneyNum(Long.parseLong(gameInfo.getBalance()));
			}
			playUserInfo.setRoleCreateTime(System.currentTimeMillis());
			playUserInfo.setRoleGender(type);

			playUserInfo.setRoleID(gameInfo.getRoleId());
			if (!TextUtils.isEmpty(gameInfo.getRoleLevel())) {
				playUserInfo.setRoleLevel(Long.parseLong(gameInfo.getRoleLevel()));
			}
			playUserInfo.setRoleLevelUpTime(System.currentTimeMillis());
			playUserInfo.setRoleName(gameInfo.getRoleName());
			playUserInfo.setVip(gameInfo.getVipLevel());
		}
		return playUserInfo;
	}

	/**
	 * 设置游戏信息
	 *
	 * @param mActivity
	 * @param gameInfo  游戏信息
	 * @param setGameInfoListener
	 */
	@Override
	public void setGameInfo(final Activity mActivity, final GameInfo gameInfo, final SetGameInfoService.SetGameInfoListener setGameInfoListener) {
		Log.e(TAG, "setGameInfo: ");
		setGameInfoListener.onSuccess();
		this.mActivity = mActivity;
		CCPaySdk.getInstance().submitExtraData(getPlayUserInfo(3, gameInfo));
	}

	/**
	 * 等级更新上报
	 *
	 * @param mActivity
	 * @param gameInfo            游戏信息
	 * @param levelUpdateListener
	 */
	@Override
	public void levelUpdate(final Activity mActivity, GameInfo gameInfo, final LevelUpdateService.LevelUpdateListener levelUpdateListener) {
		Log.e(TAG, "levelUpdate: ");
		levelUpdateListener.LevelUpdateSuccess();
		this.mActivity = mActivity;
		CCPaySdk.getInstance().submitExtraData(getPlayUserInfo(4, gameInfo));
	}

	/**
	 * 渠道唯一标识
	 */
	@Override
	public String getPlatformId() {
		return "114";
	}

	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);
		Log.e(TAG, "onCreate: ");
		// Each activity's onCreate reaches the SDK, on top of the Application-level call in
		// onAppCreate and the optional call in init.
		CCPaySdk.getInstance().onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		Log.e(TAG, "onStart: ");
	}

	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		CCPaySdk.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		Log.e(TAG, "onResume: ");
		CCPaySdk.getInstance().onResume(activity);
		// If the login flow has not reached sdklogin yet (isShowLogin is still false), resuming an
		// activity other than the one holding its dialogs starts login again with the stored listener.
		if (mLoginListener != null && !isShowLogin && activity != this.mActivity) {
			// The new activity takes the place of the stored one, and the privacy dialog is shown
			// on it again.
			login(activity, mLoginListener);
		}
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		Log.e(TAG, "onPause: ");
		CCPaySdk.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		Log.e(TAG, "onStop: ");
		CCPaySdk.getInstance().onStop(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No activity is passed in here, so the one stored by the last call that set mActivity is
		// used.
		CCPaySdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
	}

	@Override
	public void onDestory(Activity activity) {
		super.onDestory(activity);

			Log.e(TAG, "onDestory: ");
			CCPaySdk.getInstance().onDestroy(activity);
			// The floating window for that activity is dismissed after the SDK's onDestroy.
			CCPaySdk.getInstance().dismissFloating(activity);

	}

	@Override
	public void onBackKey(final Activity activity, OnKeyPress onKeyPress) {
		Log.e(TAG, "onBackKey: ");
		// For this one appid, back shows the SDK exit dialog on the UI thread, and confirming
		// kills the process. Every other appid, and any call before init, uses the base handling
		// with onKeyPress.
		if (yg_appid.equals("230315102387")) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CCPaySdk.getInstance().exitApp(activity, true, new SdkExitAppListener() {
						@Override
						public void onExitApp() {
							android.os.Process.killProcess(android.os.Process.myPid());
							System.exit(0);
						}
					});
				}
			});
		} else {
			super.onBackKey(activity, onKeyPress);
		}
	}
}
