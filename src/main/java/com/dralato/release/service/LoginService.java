/*
 * Login outcome: LoginSuccess carries the user model with its token set, LoginFail a message.
 */
package com.dralato.release.service;

import com.dralato.release.model.UserInfoModel;

public interface LoginService {

	interface GameLoginListener {
		void LoginSuccess(UserInfoModel userInfoModel);

		void LoginFail(String msg);
	}
}
