// Stand-in for the Unity engine's player view (the engine is not rebuilt here): a plain view the
// game activity shows; UnitySendMessage writes each message to the log under "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Activity activity) {
		super(activity);
	}

	public static void UnitySendMessage(String gameObject, String method, String data) {
		Log.i("Unity", gameObject + "." + method + "(" + data + ")");
	}
}
