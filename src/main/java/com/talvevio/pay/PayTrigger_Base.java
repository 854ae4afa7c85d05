/*
 * Routes payment calls to per-carrier hooks that subclasses implement. The carrier comes from
 * SIMCardInfo.getProvidersName, and its Vo_App comes from the static Pay_R.appInfo map, which must
 * already be filled. init and tryPayAtStart follow the SIM's carrier, while startPay instead picks
 * the entry whose channel equals PayType. tryPayAtStart reads the unfinished order from the
 * "OrderUtil" preferences, which OrderUtil.delExorderno clears.
 */
package com.talvevio.pay;

import android.app.Activity;
import android.content.Context;

import com.example._c_ycmpay_benbird.R;
import com.talvevio.UnitySender;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.tools.SIMCardInfo;

import java.util.Map;
import java.util.UUID;

/**
 * 按运营商分派计费的基类，Pay_R.appInfo 的键即运营商标识
 */
public abstract class PayTrigger_Base implements IPayTrigger {

	protected Activity context;
	protected SIMCardInfo scInfo;

	public PayTrigger_Base(Context context) {
		// The context must be an Activity: the cast throws ClassCastException for any other
		// Context, and the hooks receive it as an Activity.
		this.context = (Activity) context;
		this.scInfo = new SIMCardInfo(context);
	}

	protected Vo_PayBill getPayBill(int waresIndex, String playerID, String channel, String tel, String billId) {
		Vo_PayBill pBill = new Vo_PayBill(waresIndex, playerID, channel, tel);
		pBill.setExorderno(billId);
		return pBill;
	}

	/**
	 * 初始化手机卡运营商的计费SDK
	 */
	public void init(UnitySender unitySender) {
		// An IMSI outside the known prefixes gives null, so no branch matches and no SDK is
		// initialised.
		String providers = scInfo.getProvidersName();
		Vo_App appinfo = Pay_R.appInfo.get(providers);
		if ("chinamobile".equals(providers))
			init_CHINAMOBILE(appinfo, unitySender);
		else if ("chinaunicom".equals(providers))
			init_CHINAUNICOM(appinfo, unitySender);
		else if ("ct".equals(providers))
			init_CT(appinfo, unitySender);
	}

	/**
	 * 用渠道为PayType的运营商计费
	 */
	public void startPay(int waresIndex, String playerID, String channel, String PayType, int buyCount) {
		// Each call makes a fresh random UUID as the order number; the phone number read from the
		// SIM may be null.
		Vo_PayBill pBill = getPayBill(waresIndex, playerID, channel, scInfo.getNativePhoneNumber(),
				UUID.randomUUID().toString());
		// HashMap order is unspecified, so when two entries share a channel either may win. The
		// loop returns after the first match even if its key is none of the three, and does
		// nothing when no channel matches.
		for (Map.Entry<String, Vo_App> entry : Pay_R.appInfo.entrySet()) {
			Vo_App appinfo = entry.getValue();
			if (appinfo.getChannel().equals(PayType)) {
				if (entry.getKey().equals("chinamobile"))
					onCHINAMOBILE(appinfo, pBill, context);
				else if (entry.getKey().equals("chinaunicom"))
					onCHINAUNICOM(appinfo, pBill, context);
				else if (entry.getKey().equals("ct"))
					onCT(appinfo, pBill, context);
				return;
			}
		}
	}

	/**
	 * 再次确认上次未完成的定单
	 */
	public void tryPayAtStart() {
		String exorderno = context.getSharedPreferences("OrderUtil", 0).getString(context.getString(R.string.billId), null);
		String providers = scInfo.getProvidersName();
		// Nothing is retried without both a saved order and a known carrier, and the retry goes to
		// the carrier of the SIM in use now.
		if (exorderno == null || providers == null)
			return;
		Vo_App appinfo = Pay_R.appInfo.get(providers);
		if (providers.equals("chinamobile"))
			onCHINAMOBILE_RE(appinfo, exorderno, context);
		else if (providers.equals("chinaunicom"))
			onCHINAUNICOM_RE(appinfo, exorderno, context);
		else if (providers.equals("ct"))
			onCT_RE(appinfo, exorderno, context);
	}

	public abstract void init_CT(Vo_App appinfo, UnitySender unitySender);

	public abstract void init_CHINAUNICOM(Vo_App appinfo, UnitySender unitySender);

	public abstract void init_CHINAMOBILE(Vo_App appinfo, UnitySender unitySender);

	public abstract void init_Alipay(Vo_App appinfo, UnitySender unitySender);

	protected abstract void onAliPay(Vo_App appinfo, Vo_PayBill pBill, Activity context);

	protected abstract void onCT(Vo_App appinfo, Vo_PayBill pBill, Activity context);

	protected abstract void onCHINAUNICOM(Vo_App appinfo, Vo_PayBill pBill, Activity context);

	protected abstract void onCHINAMOBILE(Vo_App appinfo, Vo_PayBill pBill, Activity context);

	protected abstract void onCT_RE(Vo_App appinfo, String exorderno, Activity context);

	protected abstract void onCHINAUNICOM_RE(Vo_App appinfo, String exorderno, Activity context);

	protected abstract void onCHINAMOBILE_RE(Vo_App appinfo, String exorderno, Activity context);
}
