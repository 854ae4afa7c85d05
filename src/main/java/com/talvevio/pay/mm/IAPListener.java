/*
 * Turns SMS purchase SDK callbacks into app messages. The init result goes to iapHandler as
 * message 10000, carrying the reason text. A billing code of 1001 maps the returned Paycode to a
 * ware in the game's ware table and posts that ware's index to the game's payment handler. Every
 * other code shows a failure toast, tells Unity "onCancel" and records a charge-fail event with
 * the code.
 */
package com.talvevio.pay.mm;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.example._c_ycmpay_benbird.R;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.pay.Handler_PayDone;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private Activity context = null;
	private IAPHandler iapHandler = null;
	public IAPListener(IUnityGamer_Run unityGamer,Activity context, IAPHandler iapHandler) {
        this.context = context;
        this.iapHandler = iapHandler;
        this.unityGamer=unityGamer;
    }
	private IUnityGamer_Run unityGamer=null;
	private final String TAG = "IAPListener";

    @Override
    public void onInitFinish(int code) {
        // what 10000 marks the init result, and obj holds the reason text from
        // SMSPurchase.getReason for this code.
        Message message = iapHandler.obtainMessage(10000);
        String result = "初始化结果："+ SMSPurchase.getReason(code);
        message.obj = result;
        message.sendToTarget();
    }

    @Override
    public void onBillingFinish(int code, HashMap orderInfo) {
        iapHandler.obtainMessage(10001);
        // 1001 为订购成功
        if (code == 1001) {
            // A success with a null orderInfo sends nothing and shows no toast.
            if (orderInfo != null) {
                String paycode = (String) orderInfo.get("Paycode");
                // The paycode is turned into a waresData key by waresidToKey. A paycode with no
                // matching key gives a null ware, so the purchase is then dropped silently.
                Vo_Ware ware=unityGamer.getAppInfo().getWaresData().get(unityGamer.waresidToKey(paycode));
                if(ware!=null){
                	try {
						// MM_PAY marks the source, and obj is the ware index as a string (index 3
						// gives "3").
						Message msg = new Message();
						msg.what = Handler_PayDone.MM_PAY;
						msg.obj=String.valueOf(ware.getIndex());
						unityGamer.getHander_MM().sendMessage(msg);
						Toast.makeText(context,context.getResources().getString(R.string.suc) , Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
            }
        }
        else {
        	// Any code other than 1001 counts as a failure, including codes the SDK may use for
        	// cancelling.
        	Toast.makeText(context, context.getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
        	unityGamer.getUnitySender().UnitySendMessage("_OSCallBack", "onCancel", "onCancel");
            /*计费点失败*/
            TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "chinamobile", String.valueOf(code));
        }
    }
}
