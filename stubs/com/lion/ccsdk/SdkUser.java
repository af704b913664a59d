/* Stand-in for the channel SDK's signed-in user. */
package com.lion.ccsdk;

public class SdkUser {
	public String uid;
	public String token;
	public boolean authenticated;
	public String birthday;

	public boolean isAuthenticated() {
		return authenticated;
	}

	public String getBirthday() {
		return birthday;
	}
}
