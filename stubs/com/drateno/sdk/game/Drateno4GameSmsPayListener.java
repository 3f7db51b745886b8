/*
 * Stand-in for the publisher's SDK (SMS billing), a service that is not rebuilt here:
 * the answer to a payment.
 */
package com.drateno.sdk.game;

public interface Drateno4GameSmsPayListener {
	void onSuccess();

	void onFailed();

	void onCanceled();
}
