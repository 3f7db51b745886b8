/*
 * Checks that Main shows a single child activity at a time, using that child's decor view as its
 * own content, and that a switch asked for while a child is still starting still takes effect.
 * Main.switchActivity is static and acts on the running Main.
 */
package com.hg.android.cocos2dx.hgext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.hg.android.cocos2dx.Application;
import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.moregames.MoreGamesWebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsGameAndHandsApkPathToEngine() {
		Main main = Host.startMain();
		Activity child = main.getCurrentActivity();
		assertTrue(child instanceof Application);
		assertSame(child.getWindow().getDecorView(), Host.content(main));
		// Starting must make exactly one engine call, which hands over Main's own APK path.
		assertEquals(Arrays.asList("nativeSetPaths " + main.getApplicationInfo().sourceDir), Host.engineLog());
	}

	@Test
	public void moreGamesReplacesGameAndItsButtonBringsGameBack() {
		Main main = Host.startMain();
		Activity game = main.getCurrentActivity();
		// The switch must destroy the game child. The new child's view is expected to keep the
		// screen on, and in the test resources the page URL is about:blank.
		Main.switchActivity(Main.moreGamesActivityClass);

		Activity web = main.getCurrentActivity();
		assertTrue(web instanceof MoreGamesWebActivity);
		assertTrue(game.isDestroyed());
		assertSame(web.getWindow().getDecorView(), Host.content(main));
		assertTrue(Host.content(main).getKeepScreenOn());
		assertEquals("about:blank", shadowOf((WebView) web.findViewById(R.id.moregames_webview)).getLastLoadedUrl());

		// The click runs MoreGamesWebActivity's listener, which switches back: a new Application
		// child is shown and the web child is destroyed.
		web.findViewById(R.id.moregames_webview_button).performClick();
		assertTrue(main.getCurrentActivity() instanceof Application);
		assertTrue(web.isDestroyed());
		assertSame(main.getCurrentActivity().getWindow().getDecorView(), Host.content(main));
	}

	@Test
	@Config(qualifiers = "mcc999")
	public void switchDuringStartIsReplayedInGameOrientation() {
		Main main = Host.startMain();
		assertTrue(main.getCurrentActivity() instanceof MoreGamesWebActivity);
		assertSame(main.getCurrentActivity().getWindow().getDecorView(), Host.content(main));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
	}

	/** Asks for the web view during its own start. */
	public static class SwitchingActivity extends Activity {
		/**
		 * Calls switchActivity from inside its own creation, before this child has finished
		 * starting.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Main.switchActivity(Main.moreGamesActivityClass);
		}
	}

	@Test
	public void switchDuringSwitchedChildStartIsReplayed() {
		Main main = Host.startMain();
		// Registers SwitchingActivity with the shadow package manager so that Main can start it as
		// a child.
		ActivityInfo info = new ActivityInfo();
		info.name = SwitchingActivity.class.getName();
		info.packageName = main.getPackageName();
		shadowOf(main.getPackageManager()).addOrUpdateActivity(info);
		Main.switchActivity(SwitchingActivity.class);

		assertTrue(main.getCurrentActivity() instanceof MoreGamesWebActivity);
		assertSame(main.getCurrentActivity().getWindow().getDecorView(), Host.content(main));
	}
}
