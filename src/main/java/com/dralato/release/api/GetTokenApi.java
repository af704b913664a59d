/*
 * Form fields for the token request; setters store strings, booleans as "true" or "false", for
 * HttpUtil.post to encode.
 */
package com.dralato.release.api;

import java.util.HashMap;

public class GetTokenApi extends HashMap<String, String> {

	public void setUid(String uid) {
		put("uid", uid);
	}

	public void setIsAuthenticated(boolean isAuthenticated) {
		put("isAuthenticated", String.valueOf(isAuthenticated));
	}

	public void setBirthday(String birthday) {
		put("birthday", birthday);
	}
}
