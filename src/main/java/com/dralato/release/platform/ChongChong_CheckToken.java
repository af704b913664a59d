/*
 * Posts the given fields to the check endpoint, using the platform's mActivity as context, and
 * passes the JSON outcome to the callback.
 */
package com.dralato.release.platform;

import com.dralato.release.net.HttpUtil;
import com.dralato.release.net.JsonCallback;

import java.util.HashMap;

public class ChongChong_CheckToken {

	public static void check(BasePlatform platform, HashMap<String, String> params, JsonCallback callback) {
		HttpUtil.post(platform.mActivity, "check", params, callback);
	}
}
