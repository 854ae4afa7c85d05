// Stand-in for TalkingData's virtual currency API (not available here): logs each call under
// "TalkingData".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
	public static void onChargeSuccess(String orderId) {
		Log.i(TalkingDataGA.TAG, "onChargeSuccess " + orderId);
	}

	public static void onReward(double virtualCurrencyAmount, String reason) {
		Log.i(TalkingDataGA.TAG, "onReward " + virtualCurrencyAmount + " " + reason);
	}
}
