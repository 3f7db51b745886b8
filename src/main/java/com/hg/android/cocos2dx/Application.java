package com.hg.android.cocos2dx;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/** The game activity.
 * 
 *  Main starts it as its child; the engine draws the game in it.
 */
public class Application extends Cocos2dxActivity {

	/** Hands the APK of the given package to the native engine, which reads its resources from there.
	 * 
	 * @param context Context used to look up the package.
	 * @param packageName Package whose APK holds the game's resources.
	 */
	public static void setupResourcePath(Context context, String packageName) {
		ApplicationInfo appInfo;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Unable to locate assets, aborting...", e);
		}
		nativeSetPaths(appInfo.sourceDir);
	}

	/** Sets the APK path in the native engine. */
	private static native void nativeSetPaths(String apkPath);
}
