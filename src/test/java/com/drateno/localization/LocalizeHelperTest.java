/*
 * Robolectric tests of LocalizeHelper against a freshly started Main. They cover the exit dialog,
 * the task counter stored as a string under task_index in the tm7w preferences, byte-budgeted
 * substrings, the operator of the channel, and the more-games request. Results are read from
 * Host's log, which each test starts empty.
 */
package com.drateno.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import com.hg.android.cocos2dx.hgext.Host;
import com.hg.android.cocos2dx.hgext.Main;
import com.share.utils.OperatorUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocalizeHelperTest {
	private Main main;

	@Before
	public void startMain() {
		main = Host.startMain();
		// Drops what Main's start logged, so the engine log assertions see only the calls this
		// test makes.
		ShadowLog.clear();
	}

	/**
	 * Opens the exit dialog, clicks the given button on the latest dialog, then idles the main
	 * looper so that work posted by the click reaches the engine before the caller asserts.
	 */
	private void answerExitDialog(int button) {
		LocalizeHelper.exitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitReachesEngineOnlyWhenConfirmed() {
		// The cancel comes first so that the engine log is still empty when it is checked; only
		// the later confirm adds executeExistGame.
		answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Collections.emptyList(), Host.engineLog());
		answerExitDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("executeExistGame"), Host.engineLog());
	}

	@Test
	public void taskIsOverAtFourthTaskAndCountIsKept() {
		for (int i = 0; i < 3; i++) {
			LocalizeHelper.addTaskNum();
		}
		assertFalse(LocalizeHelper.isTaskOver());
		LocalizeHelper.addTaskNum();
		assertTrue(LocalizeHelper.isTaskOver());
		assertEquals("4", main.getSharedPreferences("tm7w", Context.MODE_PRIVATE).getString("task_index", null));
	}

	@Test
	public void storedValueThatIsNoNumberCountsAsZero() {
		// commit writes synchronously, so the bad value is in place before LocalizeHelper reads
		// it.
		SharedPreferences preferences = main.getSharedPreferences("tm7w", Context.MODE_PRIVATE);
		preferences.edit().putString("task_index", "x").commit();
		assertFalse(LocalizeHelper.isTaskOver());
		LocalizeHelper.addTaskNum();
		assertEquals("1", preferences.getString("task_index", null));
	}

	@Test
	public void subContentCountsNonAsciiAsThree() {
		assertEquals("abc", LocalizeHelper.getSubContentString("abcdef", 3));
		assertEquals("a\u4e2d", LocalizeHelper.getSubContentString("a\u4e2d\u6587", 6));
		assertEquals("a\u4e2d", LocalizeHelper.getSubContentString("a\u4e2d\u6587", 4));
		assertEquals("ab", LocalizeHelper.getSubContentString("ab", 5));
	}

	@Test
	public void operatorNameIsThatOfTheGivenChannel() {
		// The test environment is expected to give channel 2, and the name is compared as escaped
		// text.
		assertEquals(2, OperatorUtils.getOperatorChannelId(main));
		assertEquals("\u4e2d\u56fd\u7535\u4fe1", OperatorUtils.getOperatorName(main));
	}

	@Test
	public void showMoreGameReachesSdkWithMain() {
		LocalizeHelper.showMoreGame();
		assertEquals(Arrays.asList("showMoreGamesPage " + main), Host.log("Drateno4GameCommunity"));
	}
}
