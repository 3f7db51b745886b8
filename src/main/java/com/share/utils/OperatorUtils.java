/*
 * Reports SIM operator facts: whether the phone gives a SIM operator code, and a carrier name
 * mapped from a channel id. Because getOperatorChannelId returns 2, getOperatorName always yields
 * the case-2 name.
 */
package com.share.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.channel.YgIChannelConst;

public class OperatorUtils implements YgIChannelConst{

	/**
	 * if operator can using
	 */
	public static boolean checkOperatorAvailability(Context context) {
		boolean result = false;
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String operaterString = telManager.getSimOperator();
		// A null or empty operator string makes the check return false.
		if (operaterString != null && operaterString.length() >= 1) {
			result = true;
		}
		return result;
	}
	
	
	public static String getOperatorName(Context context) {
		String operatorName = null;
		int channelId = getOperatorChannelId(context);
		// Any channel id other than 1, 2 or 4 leaves the name null.
		switch (channelId) {
			case 1:
				operatorName = "中国移动";
				break;
			case 2:
				operatorName = "中国电信";
				break;
			case 4:
				operatorName = "中国联通";
				break;
		}
	    return operatorName;
	}
	
	/**
	 * Always reports the same fixed channel id.
	 */
	public static int getOperatorChannelId(Context context) {
		//始终返回有计费通道
		return 2;
	}
}
