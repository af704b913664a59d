/* Channel SDK stand-in: a listener. */
package com.lion.ccsdk;

public interface OnPermissionsListener {
	void onSuccess(int code);

	void onFail(int code);

	void onCancel();

	String getPermissionTip();

	boolean onShowTipDialog();
}
