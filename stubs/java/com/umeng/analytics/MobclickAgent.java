// Stand-in for the Umeng analytics SDK (not available here): logs each call under "Umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void onPause(Context context) {
		Log.i("Umeng", "onPause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("Umeng", "onResume " + context.getClass().getSimpleName());
	}
}
