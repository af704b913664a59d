/*
 * Bridges HttpUtil's result to the game's login listener: a code-0 reply stores its token field in
 * the user model and reports LoginSuccess, anything else reports LoginFail with the message.
 */
package com.dralato.release.platform;

import com.dralato.release.model.UserInfoModel;
import com.dralato.release.net.JsonCallback;
import com.dralato.release.service.LoginService;

import org.json.JSONObject;

public class TokenListener implements JsonCallback {

	private final UserInfoModel userInfoModel;
	private final LoginService.GameLoginListener loginListener;

	public TokenListener(UserInfoModel userInfoModel, LoginService.GameLoginListener loginListener) {
		this.userInfoModel = userInfoModel;
		this.loginListener = loginListener;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// optString gives "" when token is absent, so success can carry an empty token.
		userInfoModel.token = jsonObject.optString("token");
		loginListener.LoginSuccess(userInfoModel);
	}

	@Override
	public void onFail(String message) {
		loginListener.LoginFail(message);
	}
}
