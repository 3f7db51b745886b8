/*
 * Stand-in for the publisher's SDK (community part), a service that is not rebuilt here:
 * no more-games page can be had, so the request is logged.
 */
package com.drateno.sdk.game;

import android.app.Activity;
import android.util.Log;

public class Drateno4GameCommunity {
	private static final Drateno4GameCommunity instance = new Drateno4GameCommunity();

	public static Drateno4GameCommunity getInstance() {
		return instance;
	}

	public void showMoreGamesPage(Activity activity) {
		Log.i("Drateno4GameCommunity", "showMoreGamesPage " + activity);
	}
}
