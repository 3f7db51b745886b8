/*
 * Keeps one MediaPlayer per loaded asset, keyed by an int id that native code holds. load opens
 * the asset descriptor and registers an id. play builds a fresh MediaPlayer from that descriptor
 * each time it is called. stop, pause, resume and setVolume act on the current player, and release
 * drops the entry and closes the descriptor.
 */
package com.hg.android.cocos2dx.hgsound;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AudioPlayerWithMediaPlayer {
	static class PlayerData {
		int playerID;
        long nativePtr;
		AssetFileDescriptor fileDescriptor;
		MediaPlayer player;
		PlayerData() {
		}
	}

	static HashMap<Integer, PlayerData> activePlayers = new HashMap<Integer, PlayerData>();
	/**
	 * load increments this before use, so ids start at 1 and never clash with the -1 failure
	 * value.
	 */
	static int nextPlayerID = 0;

	static int load(String filename) {
		PlayerData infoObj = new PlayerData();
		infoObj.playerID = ++nextPlayerID;
		infoObj.fileDescriptor = Cocos2dxActivity.openAssetFileDescriptor(filename);
		if (infoObj.fileDescriptor != null) {
			activePlayers.put(infoObj.playerID, infoObj);
			return infoObj.playerID;
		}
		// The counter has already advanced by this point, so a failed load still uses up an id.
		return -1;
	}

	static boolean play(long nativePtr, int playerID, boolean looping, float leftVolume, float rightVolume) {
		PlayerData infoObj = activePlayers.get(playerID);
		if (infoObj != null) {
			// Any earlier player for this id is released first, so replaying never leaves two live
			// players on one entry.
			if (infoObj.player != null) {
				infoObj.player.release();
			}
			infoObj.player = new MediaPlayer();
            infoObj.nativePtr = nativePtr;

			// Completion and error events are reported against the nativePtr given to this play
			// call, and it is stored in the entry as well.
			MediaPlayerListener listener = new MediaPlayerListener(nativePtr);
			infoObj.player.setOnCompletionListener(listener);
			infoObj.player.setOnErrorListener(listener);
			infoObj.player.setLooping(looping);

			try {
				// The offset and length limit playback to this asset's slice of the descriptor,
				// not the whole underlying file.
				infoObj.player.setDataSource(infoObj.fileDescriptor.getFileDescriptor(), infoObj.fileDescriptor.getStartOffset(), infoObj.fileDescriptor.getLength());

				infoObj.player.prepare();
				infoObj.player.setVolume(leftVolume, rightVolume);
				infoObj.player.start();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// false covers both an unknown id and any setup or start failure; after a failure, the new
		// player stays stored in the entry.
		return false;
	}

	static void stop(int playerID) {
		PlayerData infoObj = activePlayers.get(playerID);
		if (infoObj != null && infoObj.player != null) {
			try {
				infoObj.player.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	static void pause(int playerID) {
		try {
			PlayerData infoObj = activePlayers.get(playerID);
			if (infoObj != null && infoObj.player != null) {
				// pause and resume swallow every exception, so a call on a missing player or one
				// in the wrong state has no visible effect.
				infoObj.player.pause();
			}
		} catch (Exception e) {
		}
	}

	static void resume(int playerID) {
		try {
			PlayerData infoObj = activePlayers.get(playerID);
			if (infoObj != null && infoObj.player != null) {
				infoObj.player.start();
			}
		} catch (Exception e) {
		}
	}

	static void setVolume(int playerID, float leftVolume, float rightVolume) {
		PlayerData infoObj = activePlayers.get(playerID);
		if (infoObj != null && infoObj.player != null) {
			infoObj.player.setVolume(leftVolume, rightVolume);
		}
	}

	static void release(int playerID) {
		// The listeners are cleared before release so that no completion or error callback reaches
		// native code after the entry is gone.
		PlayerData infoObj = activePlayers.remove(playerID);
		if (infoObj != null && infoObj.player != null) {
			infoObj.player.setOnCompletionListener(null);
			infoObj.player.setOnErrorListener(null);
			infoObj.player.release();
		}
		if (infoObj != null) {
			try {
				// The descriptor is closed even when play was never called for this id.
				infoObj.fileDescriptor.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
