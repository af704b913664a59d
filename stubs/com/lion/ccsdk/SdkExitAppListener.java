/* Channel SDK stand-in: a listener. */
package com.lion.ccsdk;

public interface SdkExitAppListener {
	void onExitApp();
}
