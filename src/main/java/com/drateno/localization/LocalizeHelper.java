/*
 * Bridges the game's purchase, status and platform requests to the Drateno4Game SDK, taking the
 * Activity for each call from Main.getInstance(). Purchases go through
 * Drateno4GameSmsPay.startPay, keyed by a local product name. The two private helpers report each
 * outcome to InAppPurchaseWrapper under a second item id, while purchaseFewPrestigeForCallBack
 * calls the native addFewPrestige instead. Paid state is read back per product name through
 * isPaid, and a task counter is kept in shared preferences under the "tm7w" store.
 */
package com.drateno.localization;

import android.app.Activity;
import android.util.Log;

import com.hg.android.cocos2dx.hgext.InAppPurchaseWrapper;
import com.hg.android.cocos2dx.hgext.Main;
import com.share.android.utils.YoSharedPreferences;
import com.drateno.sdk.game.Drateno4GameBasic;
import com.drateno.sdk.game.Drateno4GameCommunity;
import com.drateno.sdk.game.Drateno4GameSmsPay;
import com.drateno.sdk.game.Drateno4GameSmsPayListener;

public class LocalizeHelper
{
	private static final String TAG = "LocalizeHelper";

	/**
	 * These names go to the SMS pay SDK both to start a payment and to query isPaid, so a
	 * product's status is only found under the same name it was bought with.
	 */
	private static final String PRODUCT_FEW_PRESTIGE = "product_few_prestige";
	private static final String PRODUCT_MANY_PRESTIGE = "product_many_prestige";
	private static final String PRODUCT_ACTIVATE = "product_activate";
	private static final String PRODUCT_SHOVEL = "product_shovel";
	private static final String PRODUCT_DOUBLE_PRESTIGE = "product_double_prestige";
	private static final String PRODUCT_COFFER = "product_coffer";
	private static final String PRODUCT_ADVANCED_SCENE_1 = "product_advanced_scene_1";
	private static final String PRODUCT_ADVANCED_SCENE_2 = "product_advanced_scene_2";


    /**
     * Unlike purchaseFewPrestige, success here goes straight to native code through addFewPrestige
     * and not to InAppPurchaseWrapper. Failure and cancel have empty handlers, so no one is told
     * of them.
     */
    public static void purchaseFewPrestigeForCallBack()
    {
    	Log.d(TAG, "purchaseFewPrestigeForCallBack");
		final Activity activity = Main.getInstance();
		Drateno4GameSmsPay.getInstance().startPay(activity, PRODUCT_FEW_PRESTIGE,
				new Drateno4GameSmsPayListener() {

					@Override
					public void onSuccess() {
						addFewPrestige();
					}

					@Override
					public void onFailed() {

					}

					@Override
					public void onCanceled() {

					}

				});
    }

    public static void purchaseFewPrestige()
    {
		purchaseRepeatedProduct(PRODUCT_FEW_PRESTIGE, "com.hg.townsmen7.prestige_pack_01");
    }

    public static void purchaseManyPrestigel()
    {
		purchaseRepeatedProduct(PRODUCT_MANY_PRESTIGE, "com.hg.townsmen7.prestige_pack_03");
    }

    public static void purchaseActivate()
    {
		purchaseUnRepeatedProduct(PRODUCT_ACTIVATE, "");
    }

    public static void purchaseShovel()
    {
		purchaseUnRepeatedProduct(PRODUCT_SHOVEL, "");
    }

    public static void purchaseDoublePrestige()
    {
		purchaseUnRepeatedProduct(PRODUCT_DOUBLE_PRESTIGE, "com.hg.townsmen7.double_prestige");
    }

    public static void purchaseCoffer()
    {
		purchaseUnRepeatedProduct(PRODUCT_COFFER, "com.hg.townsmen7.building_collector_00.0");
    }

    public static void purchaseAdvancedScene1Unlock()
    {
		purchaseUnRepeatedProduct(PRODUCT_ADVANCED_SCENE_1, "com.hg.townsmen7.scene_select1");
    }

    public static void purchaseAdvancedScene2Unlock()
    {
		purchaseUnRepeatedProduct(PRODUCT_ADVANCED_SCENE_2, "com.hg.townsmen7.scene_select2");
    }



	/**
     * 购买可以重复计费的道具
     * productId: 道具ID
     * itemId: 道具对应的ID
     */
    private static void purchaseRepeatedProduct(final String productId, final String itemId) {
    	Log.d(TAG, "purchaseRepeatedProduct(" + productId + "," + itemId);
		final Activity activity = Main.getInstance();
		// The pay flow starts only when isPaid reports false for this product name. When it
		// reports true, nothing runs and no InAppPurchaseWrapper callback fires for itemId.
		if (!Drateno4GameSmsPay.getInstance().isPaid(activity, productId)) {
			Drateno4GameSmsPay.getInstance().startPay(activity, productId,
					new Drateno4GameSmsPayListener() {

						@Override
						public void onSuccess() {
							Log.d(TAG, "purchaseRepeatedProduct(" + productId + "," + itemId + ") : success");
							// The wrapper is told itemId, not productId, so the two ids for one
							// product must stay paired in the public methods above.
							InAppPurchaseWrapper.sharedInstance().onCompleteTransaction(itemId);
						}

						@Override
						public void onFailed() {
							Log.d(TAG, "purchaseRepeatedProduct(" + productId + "," + itemId + ") : failed");
							InAppPurchaseWrapper.sharedInstance().onFailedTransaction(itemId);
						}

						@Override
						public void onCanceled() {
							Log.d(TAG, "purchaseRepeatedProduct(" + productId + "," + itemId + ") : camceled");
							// Cancel is reported through onFailedTransaction just like failure, so
							// the wrapper cannot tell the two apart.
							InAppPurchaseWrapper.sharedInstance().onFailedTransaction(itemId);
						}

					});
		}
    }

    /**
     * 购买不可以重复计费的道具
     * productId: 道具ID
     * itemId: 道具对应的ID
     */
    private static void purchaseUnRepeatedProduct(final String productId, final String itemId) {
    	Log.d(TAG, "purchaseUnRepeatedProduct(" + productId + "," + itemId);
		final Activity activity = Main.getInstance();
		// No isPaid check comes before this pay flow, so it starts on every call.
		Drateno4GameSmsPay.getInstance().startPay(activity, productId,
				new Drateno4GameSmsPayListener() {

					@Override
					public void onSuccess() {
						InAppPurchaseWrapper.sharedInstance().onCompleteTransaction(itemId);
					}

					@Override
					public void onFailed() {
						Log.d(TAG, "purchaseUnRepeatedProduct(" + productId + "," + itemId + ") : failed");
						InAppPurchaseWrapper.sharedInstance().onFailedTransaction(itemId);
					}

					@Override
					public void onCanceled() {
						Log.d(TAG, "purchaseUnRepeatedProduct(" + productId + "," + itemId + ") : camceled");
						InAppPurchaseWrapper.sharedInstance().onFailedTransaction(itemId);
					}

				});
    }

    /**
     * 查询道具是否已购买
     */
    private static boolean isProductPaid(final String productId) {
	 	// Each status method asks the SDK again on every call, because no result is cached in this
	 	// class.
	 	boolean result = Drateno4GameSmsPay.getInstance().isPaid(Main.getInstance(), productId);
	 	Log.d(TAG, "isProductPaid(" + productId + ") : " + result);
	 	return result;
    }

    // 激活状态
    public static boolean isGameActivated() {
    	return isProductPaid(PRODUCT_ACTIVATE);
    }

    // 铲子道具
    public static boolean isShovelAvailable() {
    	return isProductPaid(PRODUCT_SHOVEL);
    }

    // 双倍声望buff
    public static boolean isDoublePrestige() {
    	return isProductPaid(PRODUCT_DOUBLE_PRESTIGE);
    }

    // 高级场景1解锁
    public static boolean isAdvancedScene1Unlock() {
    	return isProductPaid(PRODUCT_ADVANCED_SCENE_1);
    }

    // 高级场景2解锁
    public static boolean isAdvancedScene2Unlock() {
    	return isProductPaid(PRODUCT_ADVANCED_SCENE_2);
    }

    // 箱子解锁
    public static boolean isCofferUnlock() {
    	return isProductPaid(PRODUCT_COFFER);
    }

    // 完成任务次数
	public static void addTaskNum() {
		int taskNum = 0;
		try {
			// A missing key reads as the default "0". A stored value that is not an integer falls
			// back to 0 through the catch, so the next write stores "1".
			taskNum = Integer.parseInt(YoSharedPreferences.getSharedPre(Main.getInstance(), "tm7w", "task_index", "0"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// 添加任务完成次数
		taskNum++;

		// The count is written back as decimal text, so a stored "2" becomes "3".
		YoSharedPreferences.setSharedPre(Main.getInstance(), "tm7w", "task_index", "" + taskNum);
	}

	public static boolean isTaskOver() {
		int taskNum = 0;
		try {
			taskNum = Integer.parseInt(YoSharedPreferences.getSharedPre(Main.getInstance(), "tm7w", "task_index", "0"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Stored counts 0 to 3 give false, and 4 or more give true. Text that does not parse
		// counts as 0 here.
		return taskNum >= 4;
	}

	// 显示更多游戏
    public static void showMoreGame()
    {
    	Log.d(TAG, "showMoreGame()");
    	Drateno4GameCommunity.getInstance().showMoreGamesPage(Main.getInstance());
    }

    // 按长度截取字符串（非ASCII字符按3计）
    public static String getSubContentString(String originalStr,int num)
    {
    	Log.d(TAG, "getSubContentString(originalStr,num)");
    	return StringUtil.getSubContentString(originalStr,num);
    }

    // 获取发行渠道名
    public static String getPublishChannelName()
    {
    	// The channel name is fetched twice, once for the log and once for the return value.
    	Log.e("channelname", Drateno4GameBasic.getInstance().getPublishChannelName(Main.getInstance()));
    	return Drateno4GameBasic.getInstance().getPublishChannelName(Main.getInstance());
    }

    // 弹出退出Dialog
    public static void exitGame()
    {
    	Drateno4GameBasic.getInstance().exitGame(
				Main.getInstance(), new Drateno4GameBasic.Drateno4GameExitListener() {

					@Override
					public void onGameExit(boolean result) {
						// On false, nothing happens here.
						if (result) {
							executeExistGame();
						}
					}
				});
    }


    // 音乐是否开启
    public static boolean isMusicAvailable()
    {
    	return Drateno4GameBasic.getInstance().isMusicAvailable();
    }

    /**
     * Implemented in native code, and called in this class only from
     * purchaseFewPrestigeForCallBack's success callback.
     */
    public native static void addFewPrestige();

    /**
     * Implemented in native code, and called only from the exit listener when it reports true.
     */
    public native static void executeExistGame();
}
