/*
 * On a successful payment, tells Unity and records the charge, using the Vo_App that a subclass
 * supplies.
 */
package com.talvevio.pay;

import android.content.Context;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;

/**
 * 支付完成：通知Unity并记录
 */
public abstract class Pay_Done {
	protected Context context;
	protected String billInfo;
	protected UnitySender unitySender;
	protected IUnityGamer_Run ug;

	public Pay_Done(Context context, String billInfo, UnitySender unitySender, IUnityGamer_Run ug) {
		this.context = context;
		this.billInfo = billInfo;
		this.unitySender = unitySender;
		this.ug = ug;
	}

	public abstract Vo_App getAppinfo();

	/**
	 * billInfo 为 "billId#index#carrier"
	 */
	public void onPayDone() {
		// For "b1#2#ct", b1 is the charge id, 2 selects the ware and ct is the carrier for the
		// custom event. With fewer than two parts this throws before Unity is told; with exactly
		// two, info[2] throws after the Unity message and the charge record.
		String[] info = billInfo.split("#");
		Vo_Ware ware = getAppinfo().getWaresData().get(Integer.valueOf(info[1]));
		unitySender.UnitySendMessage("_OSCallBack", "onPaySuccess", billInfo);
		TDGAVirtualCurrency.onChargeSuccess(info[0]);
		TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeSuccess, info[2], ware.getWaresid());
	}
}
