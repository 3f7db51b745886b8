/*
 * Loads the page named by moregames_webview_url into the layout's web view; pressing the layout's
 * button asks Main to switch back to its game activity, which then replaces this activity as
 * Main's child.
 */
package com.hg.android.cocos2dx.moregames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.hg.android.cocos2dx.R;
import com.hg.android.cocos2dx.hgext.Main;

/** Shows the more-games page; its button takes the player to the game. */
public class MoreGamesWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moregames_webview);

		WebView webView = findViewById(R.id.moregames_webview);
		webView.loadUrl(getString(R.string.moregames_webview_url));

		findViewById(R.id.moregames_webview_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Main.switchActivity(Main.gameActivityClass);
			}
		});
	}
}
