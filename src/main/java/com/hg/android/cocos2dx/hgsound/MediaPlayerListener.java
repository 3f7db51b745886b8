package com.hg.android.cocos2dx.hgsound;

import android.media.MediaPlayer;

/** Tells the native sound engine that its player has stopped, at its end or on an error. */
public class MediaPlayerListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	/** Native player that owns the media player */
	private final long nativePtr;

	public MediaPlayerListener(long nativePtr) {
		this.nativePtr = nativePtr;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		jniOnPlayerStopped(nativePtr);
	}

	/** The error is handled here, so no completion follows. */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		jniOnPlayerStopped(nativePtr);
		return true;
	}

	/** Callback for the native player that has stopped. */
	private static native void jniOnPlayerStopped(long nativePtr);
}
