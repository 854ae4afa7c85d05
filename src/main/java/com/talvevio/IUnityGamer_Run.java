/*
 * Concrete gamer that creates the payment result handler and turns store activity results into
 * Unity callbacks, toasts and TalkingData events. initPay, called from the base onCreate, builds
 * the Handler_PayDone that onActivityResult later reaches through getHander_MM. The TalkingData
 * ID, sender, SNS and pay resource hooks get empty defaults here. Subclasses still supply app
 * info, pay ID and key, skin and ware-ID mapping.
 */
package com.talvevio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.example._c_ycmpay_benbird.R;
import com.talvevio.pay.Handler_PayDone;
import com.talvevio.pay.IUnityGamer_Pay;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.talkingGame.TGCustomEvent;

/**
 * 游戏的主体实现
 * 
 * 
 * **/
public abstract class IUnityGamer_Run extends IUnityGamer_Pay {

	public IUnityGamer_Run(Activity activity) {
		super(activity);
	}

	private Handler_PayDone hander_MM;

	public void initSns() {

	}

	public String getTalkingGameId() {
		return null;
	}

	public String getTalkingChannleId() {
		return null;
	}

	public void initPay_R() {

	}

	public void initPay(UnitySender sender) {
		hander_MM = new Handler_PayDone(activity, getUnitySender(), this);
	}

	public UnitySender getUnitySender() {
		return null;
	}

	public Handler_PayDone getHander_MM() {
		return hander_MM;
	}

	/**
	 * 计费系统返回数据到当前程序
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		   // Backing out of the store gives no result extras: that counts as cancelled (3).
		   Bundle bdl = data == null ? null : data.getExtras();
		   // Code 0 is success, 3 is cancel, and anything else is failure. Example: resultCode 5
		   // takes the failure branch and logs onChargeFail with ct=5.
		   int payResultCode = bdl == null ? 3 : bdl.getInt("resultCode");

		   if (payResultCode == 0) {
				// 成功
			   Message msg = new Message();
				// The requestId goes as a TC_PAY message to the handler made in initPay, so
				// onCreate must have run before a pay result arrives.
				msg.what = Handler_PayDone.TC_PAY;
				msg.obj = bdl.getString("requestId");
				getHander_MM().sendMessage(msg);
				
				
				
				Toast.makeText(activity, activity.getString(R.string.suc), Toast.LENGTH_SHORT).show();
				
		   }
		   else {
			   
			   if (3 == payResultCode) {
				// 取消
				getUnitySender().UnitySendMessage("_OSCallBack", "onCancel", "onCancel");
				Toast.makeText(activity, activity.getString(R.string.cancel), Toast.LENGTH_SHORT).show();
				TGCustomEvent.CustomEvent1(TGCustomEvent.onCancel, "ct", String.valueOf(payResultCode));
			   }
			   else {
				// 失败
				getUnitySender().UnitySendMessage("_OSCallBack", "onCancel", "onCancel");
				Toast.makeText(activity, activity.getString(R.string.fail), Toast.LENGTH_SHORT).show();
				TGCustomEvent.CustomEvent1(TGCustomEvent.onChargeFail, "ct", String.valueOf(payResultCode));
			   }

		   }

	}

	public abstract Vo_App getAppInfo();

	public abstract String getPayAppId();

	public abstract String getPaykey();

	public abstract int getPurchaseSkin();
	
	public abstract int waresidToKey(String waresid);

}
