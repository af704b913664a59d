/*
 * Callback for logout; the tests expect logoutSuccess straight after platform.logOut.
 */
package com.dralato.release.service;

public interface LogOutService {

	interface GameLogoutListener {
		void logoutSuccess();
	}
}
