/*
 * Callback for reported game info; the tests expect onSuccess after setGameInfo.
 */
package com.dralato.release.service;

public interface SetGameInfoService {

	interface SetGameInfoListener {
		void onSuccess();
	}
}
