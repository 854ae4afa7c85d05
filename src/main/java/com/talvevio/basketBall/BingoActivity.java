/*
 * Landscape activity that adds payment to MainActivity's bingo screen. onCreate registers app info
 * per carrier key in Pay_R.appInfo and builds the PayTrigger_Bingo that payBingo uses to start a
 * payment. Results arrive two ways: through onActivityResult for the "ct" route, and as messages
 * to Handler_Bingo for the other two. Every success ends in PayBingoDone, which resets the bingo,
 * swaps the visible views and reports the charge.
 */
package com.talvevio.basketBall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.umeng.analytics.MobclickAgent;
import com.talvevio.Config;
import com.talvevio.basketBall.pay.PayCodeGeter;
import com.talvevio.bingotest.Bingo;
import com.talvevio.bingotest.MainActivity;
import com.talvevio.pay.IPayTrigger;
import com.talvevio.pay.Pay_R;
import com.talvevio.talkingGame.TGCustomEvent;

public class BingoActivity extends MainActivity {

	/**
	 * Static, so it holds the trigger built by the most recent onCreate and is tied to that
	 * activity.
	 */
	protected static IPayTrigger payTrigger = null;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		context = this;
		handler_Bingo = new Handler_Bingo();

		Pay_R.appInfo.put("chinamobile", PayCodeGeter.getMMAppInfo());
		Pay_R.appInfo.put("chinaunicom", PayCodeGeter.getUNAppInfo());
		Pay_R.appInfo.put("ct", PayCodeGeter.getTCAppInfo());

		BingoActivity.payTrigger = new PayTrigger_Bingo(context, null, this);
		BingoActivity.payTrigger.init(null);
	}

	@Override
	public void payBingo() {
		payTrigger.startPay(7, Config.playerID, null, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the store gives no result extras: that counts as cancelled (3).
		Bundle extras = data == null ? null : data.getExtras();
		int payResultCode = extras == null ? 3 : extras.getInt("resultCode");

		// Only 0 counts as success. Code 3 just logs a cancel event; every other code shows the
		// failure toast and logs a charge-failure event.
		if (payResultCode == 0) {
			PayBingoDone("ct");
			Toast.makeText(context, context.getString(R.string.suc), Toast.LENGTH_SHORT).show();
		}

		else {
			if (3 == payResultCode) {
				TGCustomEvent.CustomEvent1(TGCustomEvent.onCancel, "ct", String.valueOf(payResultCode));
			}

			else {
				Toast.makeText(context, context.getString(R.string.fail), Toast.LENGTH_SHORT).show();
				TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "ct", String.valueOf(payResultCode));
			}
		}

	}

	@Override
	protected void onPause() {
		// 友盟统计
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// 友盟统计
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private void PayBingoDone(String providersName) {
		Bingo.reset4Pay();
		ll_bingo_title.setVisibility(View.VISIBLE);
		ll_bingo_btns.setVisibility(View.GONE);
		b_bingo_Cannel.setVisibility(View.GONE);
		showHand();

		// talking
		SharedPreferences spf = this.getSharedPreferences("OrderUtil", 0);
		String billId = spf.getString(context.getResources().getString(R.string.billId), null);
		TDGAVirtualCurrency.onChargeSuccess(billId);
		TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeSuccess, providersName, billId);
	}

	public Handler_Bingo handler_Bingo;

	/**
	 * Inner, non-static class, so each message runs PayBingoDone on the activity that created it.
	 * It uses the looper of the constructing thread, which is the UI thread in onCreate.
	 */
	public class Handler_Bingo extends Handler {
		public static final int MM = 1;
		public static final int UNICOM = 2;

		public Handler_Bingo() {
		}

		@Override
		public void handleMessage(Message msg) {
			// Any other what value is ignored.
			switch (msg.what) {
			case MM:
				PayBingoDone("chinamobile");
				break;
			case UNICOM:
				PayBingoDone("chinaunicom");
				break;
			}
		}

	}
}
