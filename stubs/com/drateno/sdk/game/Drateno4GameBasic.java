/*
 * Stand-in for the publisher's SDK (platform part), a service that is not rebuilt here:
 * a plain exit dialog, its own channel name, music on, and a log of the activities it is given.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class Drateno4GameBasic {
	private static final String TAG = "Drateno4GameBasic";
	private static final Drateno4GameBasic instance = new Drateno4GameBasic();

	/** Answer of the exit dialog. */
	public interface Drateno4GameExitListener {
		void onGameExit(boolean result);
	}

	public static Drateno4GameBasic getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		Log.i(TAG, "init " + activity);
	}

	public void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity);
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity);
	}

	public String getPublishChannelName(Context context) {
		return "stand-in";
	}

	public boolean isMusicAvailable() {
		return true;
	}

	/** Asks the player to confirm; the listener gets true on confirm and false on cancel. */
	public void exitGame(Activity activity, final Drateno4GameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(true);
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(false);
					}
				})
				.show();
	}
}
