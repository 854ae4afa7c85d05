// Stand-in for China Unicom's billing SDK (no billing service here). It charges nothing: every
// payment answers flag 2 (failed, unpaid) unless a test's own call to setResultCode says otherwise
// (9 or 15 = paid, 3 = cancelled). Calls are logged under "UnicomPay".
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String desc);
	}

	private static Utils instance = null;
	private static int resultCode = 2;

	public static Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	/** For tests only: the flag the next payments answer with. */
	public static void setResultCode(int code) {
		resultCode = code;
	}

	public void init(Context context, String appId, String cpCode, String cpId, String company, String tel,
			String appName, String uid, UnipayPayResultListener listener) {
		Log.i("UnicomPay", "init " + appId + " " + appName);
	}

	public void setBaseInfo(Context context, boolean otherPays, boolean landscape, String url) {
	}

	public void pay(Context context, String paycode, String vacCode, String name, String price, String orderId,
			UnipayPayResultListener listener) {
		Log.i("UnicomPay", "pay " + paycode + " " + name + " " + price + " " + orderId);
		listener.PayResult(paycode, resultCode, resultCode == 2 ? "未付费" : "");
	}
}
