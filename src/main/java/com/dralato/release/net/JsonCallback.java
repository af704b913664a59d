/*
 * HttpUtil.post calls exactly one of these, on the main thread.
 */
package com.dralato.release.net;

import org.json.JSONObject;

public interface JsonCallback {
	void onSuccess(JSONObject jsonObject);

	void onFail(String message);
}
