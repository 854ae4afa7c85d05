/*
 * Bingo payment trigger. It sets up SMS purchase with the bingo IAP listener and runs each bill
 * through either the unicom or the mobile SDK on the UI thread. Both routes pick the ware by the
 * bill's index in the app's ware list and report through listeners bound to the BingoActivity.
 */
package com.talvevio.basketBall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.unicom.dcLoader.Utils;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.basketBall.BingoDone.Bingo_IAPListener;
import com.talvevio.basketBall.BingoDone.UnicomBingoResultListener;
import com.talvevio.pay.mm.IAPHandler;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;

import mm.sms.purchasesdk.SMSPurchase;

public class PayTrigger_Bingo extends PayTrigger_BasketBall {

	@Override
	public void init_CHINAMOBILE(Vo_App appinfo, UnitySender unitySender) {
		IAPHandler handlerData = new IAPHandler(context);
		mListener = new Bingo_IAPListener(handlerData, activity);
		purchase = SMSPurchase.getInstance();
		try {
			// 使用计费
			purchase.setAppInfo(activity.getString(R.string.MMAppId), activity.getString(R.string.MMAppKey), 2);
			purchase.smsInit(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Bingo_IAPListener mListener;
	public BingoActivity activity;

	public PayTrigger_Bingo(Context context, IUnityGamer_Run ug, BingoActivity activity) {
		super(context, ug);
		this.activity = activity;
	}

	@Override
	protected void onCHINAUNICOM(final Vo_App appinfo, final Vo_PayBill pBill, final Activity context) {
		// The SDK calls are posted to the activity's UI thread, so this method returns before
		// payment starts.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An index outside the ware list throws inside the runnable, on the UI thread.
				Vo_Ware ware = appinfo.getWaresData().get(pBill.getWaresIndex());
				SharedPreferences spf = context.getSharedPreferences("OrderUtil", 0);
				// This is the same bill ID that BingoActivity reads back from "OrderUtil" when it
				// reports a successful charge.
				String billId = spf.getString(context.getResources().getString(R.string.billId), null);
				Utils.getInstances().setBaseInfo(context, false, true, "");
				Utils.getInstances().pay(context, ware.getWaresid(), "", ware.getWaresName(), ware.getPrice(), billId, new UnicomBingoResultListener(activity, ware));
			}
		});
	}

	@Override
	protected void onCHINAMOBILE(final Vo_App appinfo, final Vo_PayBill pBill, final Activity context) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Vo_Ware ware = appinfo.getWaresData().get(pBill.getWaresIndex());
				// Uses purchase and mListener set in init_CHINAMOBILE, so that method must have
				// run before any mobile order.
				purchase.smsOrder(context, ware.getWaresid(), mListener);
			}
		});
	}

}
