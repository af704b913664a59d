/*
 * Callback for a level change; the tests expect LevelUpdateSuccess after levelUpdate.
 */
package com.dralato.release.service;

public interface LevelUpdateService {

	interface LevelUpdateListener {
		void LevelUpdateSuccess();
	}
}
