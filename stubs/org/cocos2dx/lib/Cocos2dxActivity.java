/*
 * Stand-in for cocos2d-x's Cocos2dxActivity, a part of the game engine that is not rebuilt here:
 * a plain Activity that shows one placeholder view in place of the engine's drawing surface.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity instance;

	/** The activity created last. */
	public static Cocos2dxActivity getInstance() {
		return instance;
	}

	/** Opens a file of the app's assets; null when it can't. */
	public static AssetFileDescriptor openAssetFileDescriptor(String filename) {
		try {
			return instance.getAssets().openFd(filename);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		View surface = new View(this);
		surface.setBackgroundColor(Color.rgb(0, 96, 48));
		setContentView(surface);
	}
}
