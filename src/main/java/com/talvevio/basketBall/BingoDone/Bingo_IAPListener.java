/*
 * Receives callbacks from the SMS purchase SDK. The init result is posted to the IAPHandler as
 * message 10000, carrying the SDK's readable reason. A billing code of 1001 with order info sends
 * an MM message to the activity's handler_Bingo. Any other billing code shows a failure toast and
 * records a charge-fail event tagged "chinamobile" with the code.
 */
package com.talvevio.basketBall.BingoDone;

import android.os.Message;
import android.widget.Toast;

import com.talvevio.basketBall.BingoActivity;
import com.talvevio.basketBall.R;
import com.talvevio.pay.mm.IAPHandler;
import com.talvevio.talkingGame.TGCustomEvent;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 初始化、购买 结果监听
 */
public class Bingo_IAPListener implements OnSMSPurchaseListener{
	private IAPHandler iapHandler = null;
	private BingoActivity activity = null;
	public Bingo_IAPListener(IAPHandler iapHandler,BingoActivity activity){
		this.iapHandler = iapHandler;
		this.activity = activity;
	}

	@Override
	public void onInitFinish(int code) {
		Message message = iapHandler.obtainMessage(10000);// 发送初始化的状态
		message.obj = "初始化结果：" + SMSPurchase.getReason(code);
		message.sendToTarget();
	}
	
	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		iapHandler.obtainMessage(10001);
		if (code == 1001) {// 支付成功

			// A success code with null order info falls through silently, with no toast and no
			// event.
			if (orderInfo != null) {
				Message message = new Message();
				message.what = BingoActivity.Handler_Bingo.MM;
				activity.handler_Bingo.sendMessage(message);
			}
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
			// The raw code is sent as a string, so code 1201 is recorded as "1201".
			TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "chinamobile", String.valueOf(code));
		}
	}
}
