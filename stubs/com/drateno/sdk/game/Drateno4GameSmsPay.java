/*
 * Stand-in for the publisher's SDK (SMS billing), a service that is not rebuilt here:
 * it answers unpaid. Only a test's own call to setPaid marks a product paid.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Drateno4GameSmsPay {
	private static final Drateno4GameSmsPay instance = new Drateno4GameSmsPay();

	private final Set<String> paidProducts = new HashSet<String>();

	public static Drateno4GameSmsPay getInstance() {
		return instance;
	}

	public boolean isPaid(Context context, String productId) {
		return paidProducts.contains(productId);
	}

	/** Succeeds only for a product marked paid; any other payment fails. */
	public void startPay(Activity activity, String productId, Drateno4GameSmsPayListener listener) {
		if (isPaid(activity, productId)) {
			listener.onSuccess();
		} else {
			listener.onFailed();
		}
	}

	/** For tests only. */
	public void setPaid(String productId, boolean paid) {
		if (paid) {
			paidProducts.add(productId);
		} else {
			paidProducts.remove(productId);
		}
	}
}
