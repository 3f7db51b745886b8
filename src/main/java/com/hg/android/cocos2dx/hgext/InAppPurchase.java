package com.hg.android.cocos2dx.hgext;

import android.app.Activity;
import android.util.Log;

import com.drateno.localization.LocalizeHelper;
import com.share.utils.OperatorUtils;

/** In-app purchase client.
 * 
 * Purchases go by SMS through the carrier and the publisher's billing SDK; this client answers
 * whether they are supported and restores the products that can't be bought twice.
 */
public class InAppPurchase {
	private static final String TAG = "InAppPurchase";

	/** Game activity the client works for; released by purge */
	private Activity activity;

	public InAppPurchase(Activity activity) {
		this.activity = activity;
	}

	/** Sets up the client. SMS billing opens no connection, so only the activity is kept. */
	public void onCreate() {
		Log.d(TAG, "onCreate(" + activity + ")");
	}

	/** Releases what the client holds. */
	public void purge() {
		Log.d(TAG, "purge()");
		activity = null;
	}

	/** Purchases are supported when there is a SIM operator to send the SMS through. */
	public void requestIsInappPurchaseSupported() {
		InAppPurchaseWrapper.sharedInstance().onInAppPurchaseSupported(OperatorUtils.checkOperatorAvailability(activity));
	}

	/** Reports each paid product that can't be bought twice and has an in-app id. */
	public void restoreDatabase() {
		InAppPurchaseWrapper wrapper = InAppPurchaseWrapper.sharedInstance();
		if (LocalizeHelper.isDoublePrestige()) {
			wrapper.onRestoreTransaction("com.hg.townsmen7.double_prestige");
		}
		if (LocalizeHelper.isCofferUnlock()) {
			wrapper.onRestoreTransaction("com.hg.townsmen7.building_collector_00.0");
		}
		if (LocalizeHelper.isAdvancedScene1Unlock()) {
			wrapper.onRestoreTransaction("com.hg.townsmen7.scene_select1");
		}
		if (LocalizeHelper.isAdvancedScene2Unlock()) {
			wrapper.onRestoreTransaction("com.hg.townsmen7.scene_select2");
		}
	}
}
