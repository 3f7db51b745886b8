package com.hg.android.cocos2dx.hgext;

import android.view.View;

import com.hg.android.cocos2dx.moregames.MoreGamesActivityListener;

/** Named under qualifier mcc999 (src/test/res): asks for the web view while Main is still starting. */
public class SwitchingListener implements MoreGamesActivityListener {
	@Override
	public void onWebviewButton(View v) {
		Main.switchActivity(Main.moreGamesActivityClass);
	}
}
