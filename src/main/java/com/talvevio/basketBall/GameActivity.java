/*
 * Hosts the game: a UnityPlayer fills the whole content view, and a UnityGamer_Run built from the
 * activity and that player receives each lifecycle callback and every activity result.
 */
package com.talvevio.basketBall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏主体：显示Unity并创建gamer
 */
public class GameActivity extends Activity {
	private UnityPlayer mUnityPlayer = null;
	private UnityGamer_Run gamer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		gamer = new UnityGamer_Run(this, mUnityPlayer);
		gamer.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		gamer.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		gamer.onResume();
	}

	@Override
	protected void onDestroy() {
		// The gamer is called before super.onDestroy, the reverse of the other callbacks, where
		// super runs first.
		gamer.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		gamer.onActivityResult(requestCode, resultCode, data);
	}
}
