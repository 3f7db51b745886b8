/*
 * Tests AudioPlayerWithMediaPlayer's static calls on Robolectric's shadow MediaPlayer. load gives
 * an id or -1, and the later calls move that id's player through its states. Completion must reach
 * the engine with the native pointer given to play. The tests read activePlayers directly to get
 * each entry's player and asset descriptor.
 */
package com.hg.android.cocos2dx.hgsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import com.hg.android.cocos2dx.hgext.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerWithMediaPlayerTest {

	@Before
	public void startMain() {
		// Every data source reports a 100 ms duration and no preparation delay, so idling the
		// looper for 100 ms completes playback.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Host.startMain();
	}

	@Test
	public void loadGivesIdOnlyForExistingAsset() {
		// click.wav exists in the test assets; an unknown name must give -1 rather than throw.
		assertTrue(AudioPlayerWithMediaPlayer.load("click.wav") > 0);
		assertEquals(-1, AudioPlayerWithMediaPlayer.load("missing.wav"));
	}

	@Test
	public void callsDrivePlayerAndCompletionReachesEngine() {
		int id = AudioPlayerWithMediaPlayer.load("click.wav");
		// 42 is the native pointer that MediaPlayerListener passes back on completion.
		assertTrue(AudioPlayerWithMediaPlayer.play(42L, id, false, 0.5f, 0.5f));
		MediaPlayer player = AudioPlayerWithMediaPlayer.activePlayers.get(id).player;
		ShadowMediaPlayer shadow = shadowOf(player);
		assertEquals(State.STARTED, shadow.getState());

		AudioPlayerWithMediaPlayer.pause(id);
		assertEquals(State.PAUSED, shadow.getState());
		AudioPlayerWithMediaPlayer.resume(id);
		assertEquals(State.STARTED, shadow.getState());
		AudioPlayerWithMediaPlayer.setVolume(id, 0.25f, 0.75f);
		assertEquals(0.25f, shadow.getLeftVolume(), 0f);
		assertEquals(0.75f, shadow.getRightVolume(), 0f);

		// Advancing the main looper by the 100 ms duration completes playback, and the listener
		// reports jniOnPlayerStopped with 42.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(State.PLAYBACK_COMPLETED, shadow.getState());
		assertTrue(Host.engineLog().contains("jniOnPlayerStopped 42"));

		// stop keeps the entry; release ends the player, removes the id and closes its asset
		// descriptor, whose FileDescriptor is then invalid.
		AudioPlayerWithMediaPlayer.stop(id);
		assertEquals(State.STOPPED, shadow.getState());
		AssetFileDescriptor fd = AudioPlayerWithMediaPlayer.activePlayers.get(id).fileDescriptor;
		AudioPlayerWithMediaPlayer.release(id);
		assertEquals(State.END, shadow.getState());
		assertFalse(AudioPlayerWithMediaPlayer.activePlayers.containsKey(id));
		assertFalse(fd.getFileDescriptor().valid());
	}

	@Test
	public void replayAndReleaseOfUnplayedSoundFreeWhatTheyHold() {
		int id = AudioPlayerWithMediaPlayer.load("click.wav");
		// Playing the same id again must replace its player and release the first one, which
		// reaches END.
		AudioPlayerWithMediaPlayer.play(1L, id, true, 1f, 1f);
		MediaPlayer first = AudioPlayerWithMediaPlayer.activePlayers.get(id).player;
		assertTrue(AudioPlayerWithMediaPlayer.play(1L, id, true, 1f, 1f));
		assertEquals(State.END, shadowOf(first).getState());

		// A sound that is loaded but never played still holds a descriptor, and release must close
		// it too.
		int unplayed = AudioPlayerWithMediaPlayer.load("click.wav");
		AssetFileDescriptor fd = AudioPlayerWithMediaPlayer.activePlayers.get(unplayed).fileDescriptor;
		AudioPlayerWithMediaPlayer.release(unplayed);
		assertFalse(AudioPlayerWithMediaPlayer.activePlayers.containsKey(unplayed));
		assertFalse(fd.getFileDescriptor().valid());
	}
}
