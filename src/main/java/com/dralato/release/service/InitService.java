/*
 * GameActivity starts login from initSuccess and ignores both notice arguments.
 */
package com.dralato.release.service;

public interface InitService {

	interface GameInitListener {
		void initSuccess(boolean showNotice, String notice);
	}
}
