package com.hg.android.cocos2dx.moregames;

import android.view.View;

/** Listener named in moregames_webview_activity_listener; Main asks it to start the first activity. */
public interface MoreGamesActivityListener {

	/** Called in place of the button of the web view; v is null when Main starts. */
	public void onWebviewButton(View v);
}
