package com.hg.android.cocos2dx.hgutil;

/** Settings of the game that the Java layer reads. */
public class Configuration {

	/** Whether the game overrides the sleep mode; off by default, so the screen stays on */
	private static boolean overrideSleepMode = false;

	/** Returns whether the game lets the device sleep (true) or keeps the screen on (false). */
	public static boolean getOverrideSleepMode() {
		return overrideSleepMode;
	}

	/** Lets the game decide whether the device may sleep while it runs. */
	public static void setOverrideSleepMode(boolean value) {
		overrideSleepMode = value;
	}
}
