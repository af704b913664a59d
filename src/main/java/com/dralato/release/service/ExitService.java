/*
 * Callback for exit; the tests expect onSuccess straight after platform.exit.
 */
package com.dralato.release.service;

public interface ExitService {

	interface GameExitListener {
		void onSuccess();
	}
}
