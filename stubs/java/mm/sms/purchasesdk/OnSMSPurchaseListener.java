// Stand-in for the listener interface of China Mobile's MM SMS billing SDK (not available here).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap orderInfo);
}
