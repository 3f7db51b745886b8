/*
 * Replacement for the publisher's preferences helper: string values in Android SharedPreferences.
 */
package com.share.android.utils;

import android.content.Context;

public class YoSharedPreferences {

	public static String getSharedPre(Context context, String file, String key, String defValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void setSharedPre(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
