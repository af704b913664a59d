/* Channel SDK stand-in: a listener. */
package com.lion.ccsdk;

public interface SdkLoginListener {
	void onLoginSuccess(SdkUser user);

	void onLoginFail(String msg);

	void onLoginCancel();
}
