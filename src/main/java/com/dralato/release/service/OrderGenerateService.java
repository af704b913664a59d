/*
 * Payment outcome; the tests expect onSuccess with the order id for SDK code 200, onFail for some
 * other codes.
 */
package com.dralato.release.service;

public interface OrderGenerateService {

	interface OrderGenerateListener {
		void onSuccess(String orderId);

		void onFail(String msg);
	}
}
