/* Channel SDK stand-in: a listener. */
package com.lion.ccsdk;

public interface SdkPayListener {
	void onPayResult(int code, String payMoney, String sdkOrderId);
}
