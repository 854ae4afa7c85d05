/*
 * Turns the Unicom payment callback for one ware into UI feedback and events. Codes 9 and 15 show
 * a success toast and send an UNICOM message to the activity's handler_Bingo. Code 2 shows the
 * failure reason and code 3 shows a cancel toast. Both of these record an event tagged
 * "chinaunicom". Every other code is ignored.
 */
package com.talvevio.basketBall.BingoDone;

import android.os.Message;
import android.widget.Toast;

import com.unicom.dcLoader.Utils;
import com.talvevio.basketBall.BingoActivity;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;

/**
 * The purchase result listener
 */

public class UnicomBingoResultListener implements Utils.UnipayPayResultListener {
	private BingoActivity activity = null;
	private Vo_Ware ware = null;

	public UnicomBingoResultListener(BingoActivity activity,Vo_Ware ware) {
		this.activity = activity;
		this.ware = ware;
	}

	@Override
	public void PayResult(String transactionId, int resultCode, String reason) {

		if (resultCode == 9) {
			Toast.makeText(activity, "支付成功", 1000).show();
			Message message = new Message();
            message.what = BingoActivity.Handler_Bingo.UNICOM;
            activity.handler_Bingo.sendMessage(message);
		}
		// This if stands apart from the one above. Code 9 is therefore also tested here and
		// against 2 and 3, matches none of them, and nothing more happens.
		if (resultCode == 15) {
			Toast.makeText(activity, "支付成功", 1000).show();
			Message message = new Message();
            message.what = BingoActivity.Handler_Bingo.UNICOM;
            activity.handler_Bingo.sendMessage(message);
		}else if(resultCode == 2){// 失败
			Toast.makeText(activity, "支付失败:" + reason, 1000).show();
			
			// The event detail is the ware index, a colon and the reason. For ware index 3 and
			// reason "x" that gives "3:x".
			TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "chinaunicom", ware.getIndex()+":"+reason);
		}else if(resultCode == 3){// 取消
			Toast.makeText(activity, "支付取消", 1000).show();
			TGCustomEvent.CustomEvent1(TGCustomEvent.onCancel, "chinaunicom", ware.getIndex()+":"+reason);
		}
	}
}
