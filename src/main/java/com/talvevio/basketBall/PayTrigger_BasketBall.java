/*
 * Payment trigger whose unicom setup registers the app with Utils, using string resources and the
 * fixed tag "basketBall". The listener it passes ignores every result, so unicom outcomes reach
 * the game only through the listener given to each pay call, as in PayTrigger_Bingo.
 */
package com.talvevio.basketBall;

import android.content.Context;

import com.unicom.dcLoader.Utils;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.pay.PayTrigger;
import com.talvevio.pay.vo.Vo_App;

public class PayTrigger_BasketBall extends PayTrigger {

	public PayTrigger_BasketBall(Context context, IUnityGamer_Run ug) {
		super(context, ug);
	}

	@Override
	public void init_CHINAUNICOM(Vo_App appinfo, UnitySender unitySender) {
		Utils.getInstances().init(context, context.getString(R.string.UNAppId), context.getString(R.string.UNCpCode), context.getString(R.string.UNCpId), context.getString(R.string.companyName), context.getString(R.string.unicomnum), context.getString(R.string.app_name), "basketBall", new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String transactionId, int resultCode, String reason) {
			}
		});
	}
}
