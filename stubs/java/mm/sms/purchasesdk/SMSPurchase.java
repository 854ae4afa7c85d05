// Stand-in for China Mobile's MM SMS billing SDK (no billing service here). It charges nothing:
// every order answers unpaid (code 1201) unless a test's own call to setResultCode says otherwise
// (1001 = ordered). Calls are logged under "MMPurchase".
package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 1001;
	public static final int ORDER_UNPAID = 1201;

	private static SMSPurchase instance = null;
	private static int resultCode = ORDER_UNPAID;
	private String appId = null;

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	/** For tests only: the code the next orders answer with. */
	public static void setResultCode(int code) {
		resultCode = code;
	}

	public void setAppInfo(String appId, String appKey, int skin) {
		this.appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		Log.i("MMPurchase", "smsInit " + appId);
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		Log.i("MMPurchase", "smsOrder " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("TradeID", UUID.randomUUID().toString());
		listener.onBillingFinish(resultCode, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_UNPAID:
			return "未付费";
		default:
			return "失败 " + code;
		}
	}
}
