/*
 * Handles Unicom payment results. Flags 9 and 15 count as success: a toast is shown and the
 * constructor's ware index is posted with what ICOM_PAY to the game's payment handler. Flag 2 is a
 * failure and flag 3 a cancel. Both tell Unity "onCancel" and record an analytics event tagged
 * with the ware index and the description. All other flags are ignored.
 */
package com.talvevio.pay.unicom;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.unicom.dcLoader.Utils;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.pay.Handler_PayDone;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;

public class UnicomPayResultListener implements Utils.UnipayPayResultListener {
	private IUnityGamer_Run unityGamer=null;
	private Context context = null;
	private Vo_Ware ware=null;
	public UnicomPayResultListener(Context context,IUnityGamer_Run unityGamer,Vo_Ware ware){
		this.context=context;
		this.unityGamer=unityGamer;
		this.ware=ware;
	}
	@Override
    public void PayResult(String paycode, int flag, String desc) {
		if(flag==9||flag==15){			
				  Toast.makeText(context, "支付成功", 1000).show();
				  // The posted message is built from the constructor's ware, not from paycode.
				  sendMessage(paycode);

		}else if(flag==2){
			Toast.makeText(context, "支付失败:", 1000).show();
			unityGamer.getUnitySender().UnitySendMessage("_OSCallBack", "onCancel", "onCancel");
			/*计费点失败*/
			TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "chinaunicom",ware.getIndex()+":"+desc);
		}else if(flag==3){
			Toast.makeText(context, "支付取消", 1000).show();
			unityGamer.getUnitySender().UnitySendMessage("_OSCallBack", "onCancel", "onCancel");
			/*计费点中断-取消*/
			TGCustomEvent.CustomEvent1(TGCustomEvent.onCancel, "chinaunicom",ware.getIndex()+":"+desc);
		}
	}
	private void sendMessage(String tradeID) {
		Message msg = new Message();
		msg.what = Handler_PayDone.ICOM_PAY;
		msg.obj=String.valueOf(ware.getIndex());
		unityGamer.getHander_MM().sendMessage(msg);
	}



}
