/*
 * Stand-in for the publisher's SDK (platform part), a service that is not rebuilt here:
 * init only logs the context it was given.
 */
package com.drateno.sdk.game;

import android.content.Context;
import android.util.Log;

public class YgCommonInfo {

	public static void init(Context context) {
		Log.i("YgCommonInfo", "init " + context);
	}
}
