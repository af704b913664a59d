/* Channel SDK stand-in: a listener. */
package com.lion.ccsdk;

public interface OnPrivacyAgreementListener {
	void onAgree();

	void onDisagree();
}
