/*
 * Drives InAppPurchaseWrapper's static requests against the billing SDK's shared instance and
 * reads the resulting JNI callbacks from the engine log. The paid set lives in that singleton, so
 * it persists from test to test. Before each test the wrapper's shared client is disposed and Main
 * restarted; after each, every product is set unpaid again.
 */
package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drateno.localization.LocalizeHelper;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.hg.android.cocos2dx.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseWrapperTest {
	/**
	 * Item ids expected to be known to the wrapper; ITEMS[i] is bought as PRODUCTS[i].
	 */
	private static final String[] ITEMS = { "com.hg.townsmen7.prestige_pack_01", "com.hg.townsmen7.prestige_pack_03",
			"com.hg.townsmen7.double_prestige", "com.hg.townsmen7.scene_select1", "com.hg.townsmen7.scene_select2",
			"com.hg.townsmen7.building_collector_00.0" };
	/**
	 * Billing product ids; the last two have no item id and are bought through LocalizeHelper
	 * instead.
	 */
	private static final String[] PRODUCTS = { "product_few_prestige", "product_many_prestige",
			"product_double_prestige", "product_advanced_scene_1", "product_advanced_scene_2", "product_coffer",
			"product_activate", "product_shovel" };

	/**
	 * Shared singleton, so a setPaid mark outlives its test unless unpay clears it.
	 */
	private final Drateno4GameSmsPay billing = Drateno4GameSmsPay.getInstance();

	@Before
	public void startMain() {
		// Disposing before the start lets the shared client be built for this Main's game activity
		// rather than kept from an earlier test.
		InAppPurchaseWrapper.dispose();
		Host.startMain();
		ShadowLog.clear();
	}

	@After
	public void unpay() {
		// Clears all eight products, so that a paid mark left behind cannot change the outcome of
		// a later test.
		for (String product : PRODUCTS) {
			billing.setPaid(product, false);
		}
	}

	@Test
	public void knownIdsFailWhileUnpaidAndCompleteOncePaid() {
		List<String> expected = new ArrayList<String>();
		// With nothing paid, each known item fails with code 0.
		for (String item : ITEMS) {
			InAppPurchaseWrapper.requestPurchase(item);
			expected.add("jniOnFailedTransaction " + item + " 0");
		}
		// Starting at 2 skips the two prestige packs: paying for those repeatable products yields
		// no completion, as the next test shows.
		for (int i = 2; i < ITEMS.length; i++) {
			billing.setPaid(PRODUCTS[i], true);
			InAppPurchaseWrapper.requestPurchase(ITEMS[i]);
			expected.add("jniOnCompleteTransaction " + ITEMS[i]);
		}
		assertEquals(expected, Host.engineLog());
	}

	@Test
	public void unknownIdAndPaidRepeatableProductReachNothing() {
		// Neither an unknown id nor a paid prestige pack may produce any engine callback.
		InAppPurchaseWrapper.requestPurchase("com.hg.townsmen7.unknown");
		billing.setPaid("product_few_prestige", true);
		InAppPurchaseWrapper.requestPurchase("com.hg.townsmen7.prestige_pack_01");
		assertEquals(Collections.emptyList(), Host.engineLog());
	}

	@Test
	public void activationAndShovelHaveNoItemIdAndStayUnpaidUntilPaid() {
		// Activation and shovel fail with an empty item id while unpaid. Once activation is paid,
		// it completes with an empty id, and the shovel stays unavailable.
		LocalizeHelper.purchaseActivate();
		LocalizeHelper.purchaseShovel();
		assertFalse(LocalizeHelper.isGameActivated());
		assertFalse(LocalizeHelper.isShovelAvailable());

		billing.setPaid("product_activate", true);
		LocalizeHelper.purchaseActivate();
		assertTrue(LocalizeHelper.isGameActivated());
		assertFalse(LocalizeHelper.isShovelAvailable());
		assertEquals(Arrays.asList("jniOnFailedTransaction  0", "jniOnFailedTransaction  0", "jniOnCompleteTransaction "),
				Host.engineLog());
	}

	@Test
	public void fewPrestigeCallbackAddsPrestigeOncePaid() {
		// The unpaid call logs nothing; after paying, addFewPrestige is logged exactly once.
		LocalizeHelper.purchaseFewPrestigeForCallBack();
		billing.setPaid("product_few_prestige", true);
		LocalizeHelper.purchaseFewPrestigeForCallBack();
		assertEquals(Arrays.asList("addFewPrestige"), Host.engineLog());
	}

	@Test
	public void supportedOnlyWithSimOperator() {
		// With no SIM operator the first check reports false; once the shadow telephony manager
		// has an operator code, the second check reports true.
		InAppPurchaseWrapper.requestInAppPurchaseSupported();
		TelephonyManager telephony = (TelephonyManager) Application.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimOperator("46003");
		InAppPurchaseWrapper.requestInAppPurchaseSupported();
		assertEquals(Arrays.asList("jniOnInAppPurchaseSupported false", "jniOnInAppPurchaseSupported true"),
				Host.engineLog());
	}

	@Test
	public void restoreReportsJustPaidItems() {
		// Paid few-prestige (repeatable) and activation (no item id) are not restored. Only
		// double_prestige and scene_select2 are reported, in the order
		// InAppPurchase.restoreDatabase checks them.
		billing.setPaid("product_few_prestige", true);
		billing.setPaid("product_activate", true);
		billing.setPaid("product_double_prestige", true);
		billing.setPaid("product_advanced_scene_2", true);
		InAppPurchaseWrapper.requestRestorePurchases();
		assertEquals(Arrays.asList("jniOnRestoreTransaction com.hg.townsmen7.double_prestige",
				"jniOnRestoreTransaction com.hg.townsmen7.scene_select2"), Host.engineLog());
	}

	@Test
	public void disposePurgesAndNextRequestBuildsNewClient() {
		// dispose purges the client, and the next request builds a new one, which logs onCreate
		// again.
		InAppPurchaseWrapper first = InAppPurchaseWrapper.sharedInstance();
		InAppPurchaseWrapper.dispose();
		InAppPurchaseWrapper.requestInAppPurchaseSupported();
		assertNotSame(first, InAppPurchaseWrapper.sharedInstance());

		// Application.getInstance is the last created game activity, so both clients are expected
		// to be created for the same activity.
		String created = "onCreate(" + Application.getInstance() + ")";
		assertEquals(Arrays.asList(created, "purge()", created), Host.log("InAppPurchase"));
	}
}
