/*
 * Re-verifies an order's payment result in the background. A check thread is created by the
 * subclass's abstract factory and started. Its callback moves to the Activity's UI thread and
 * reports the result. A non-null result is mapped by status to a Unity callback and removal of the
 * stored order number. A null result shows a failure toast. Both public entry points build the
 * same callback, so the context they receive must be an Activity, or the cast in the callback
 * throws.
 */
package com.talvevio.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.talvevio.UnitySender;
import com.talvevio.pay.OrderUtil;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.talkingGame.TGCustomEvent;
import com.talvevio.ycmsdk.pay.R;

/**
 * 实现计费结果的再次确认功能
 * 
 */
public abstract class IReflusher {

	protected Context context = null;
	private Vo_App appInfo = null;
	private UnitySender unitySender = null;
	private Vo_PayBill bill = null;
	private String checkkUrl = "";

	/**
	 * 
	 * @param context
	 *            上下文对象
	 * @param appInfo
	 *            应用信息
	 * @param checkkUrl
	 *            验证支付结果的网址
	 * @param unitySender
	 *            发送监听的接口
	 */
	public IReflusher(Context context, Vo_App appInfo, String checkkUrl,
			UnitySender unitySender) {
		super();
		this.context = context;
		this.appInfo = appInfo;
		this.unitySender = unitySender;
		this.checkkUrl = checkkUrl;
	}

	/**
	 * 尝试对定单支付结果进行再次核实
	 * 
	 * @param context
	 *            上下文对象
	 * @param vo_Check
	 *            检测信息
	 */
	public void uf_Try2Reflush(final Context context, final Vo_Check vo_Check) {
		// 对计费进行二次确认
		ICheckThead ct = getCheckThread(context, vo_Check, checkkUrl);
		// start returns at once. The result is reported later from the callback.
		ct.start();
	}

	/**
	 * 得到订单是否支付成功的检测线程
	 */
	protected ICheckThead getCheckThread(final Context context,
			final Vo_Check vo_Check, String url) {
		// Passes the stored checkkUrl through unchanged. The callback closes over the caller's
		// context, not the field.
		ICheckThead ct = getCheckThread(appInfo, url, vo_Check,
				new ICheckThead.CheckDoneRunnable() {
					public void run(final Vo_CheckFromSer result) {
						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								// Null means every retry in ICheckThead.serCheck failed.
								if (result != null) 
									UnitySendMessage(result);
								else
									Toast.makeText(context,
											context.getString(R.string.pay_CheckFailure),
											Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
		return ct;
	}

	/**
	 * 尝试对定单支付结果进行再次核实(外部调用)
	 * 
	 * @param context
	 *            上下文对象
	 * @param vo_Check
	 *            检测信息
	 */
	public void Re_Try2Reflush(final Context context, final Vo_Check vo_Check) {
		// 对计费进行二次确认
		ICheckThead ct = getCheckThread(appInfo, checkkUrl, vo_Check,
				new ICheckThead.CheckDoneRunnable() {
					public void run(final Vo_CheckFromSer result) {
						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								if (result != null) {
									UnitySendMessage(result);
								} else
									Toast.makeText(context,
											context.getString(R.string.pay_CheckFailure),
											Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
		// Same flow as uf_Try2Reflush, but it builds the callback here instead of going through
		// the protected factory overload.
		ct.start();
	}

	/**
	 * Status_Success sends "onPaySuccess" with the result as JSON. Status_Checked and
	 * Status_CheckFailure both send "onPayFail". Each of these three statuses deletes the order
	 * number. Any other status, or a null unitySender, does nothing, and the stored order number
	 * stays.
	 */
	private void UnitySendMessage(Vo_CheckFromSer result) {
		if (result != null) {
			String json = Pay_R.gSon.toJson(result);
			if (unitySender != null) {
				if ("Status_Success".equals(result.getStatus())) {
					unitySender.UnitySendMessage("_OSCallBack", "onPaySuccess",
							json);
					// The preferences file name and the bill key are both read from string
					// resources. The charge-success analytics fire only when a bill id has been
					// stored under that key.
					SharedPreferences spf = context.getSharedPreferences(context.getResources().getString(R.string.yzm_key),
							Context.MODE_PRIVATE);
					String billId = spf.getString(context.getResources().getString(R.string.billId), null);
					if (billId != null) {
						TDGAVirtualCurrency.onChargeSuccess(billId);
						TGCustomEvent.CustomEvent4PayDone(context);
					}
					// Removes the order number so it will not be re-checked.
					OrderUtil.delExorderno(context, result.getExorderno());
					Toast.makeText(context,
							context.getString(R.string.pay_Success),
							Toast.LENGTH_SHORT).show();
				} else if ("Status_Checked".equals(result.getStatus())) {
					unitySender.UnitySendMessage("_OSCallBack", "onPayFail",
							"Fail");
					OrderUtil.delExorderno(context, result.getExorderno());
				} else if ("Status_CheckFailure".equals(result.getStatus())) {
					unitySender.UnitySendMessage("_OSCallBack", "onPayFail",
							"Fail");
					OrderUtil.delExorderno(context, result.getExorderno());
				}
			}
		}
	}

	/**
	 * 得到计费信息
	 */
	public Vo_PayBill getBill() {
		return bill;
	}

	/**
	 * 设置当前的计费信息
	 */
	public void setBill(Vo_PayBill bill) {
		this.bill = bill;
	}

	public UnitySender getUnitySender() {
		return unitySender;
	}

	/**
	 * 得到存在线程对象
	 * 
	 * @param appInfo
	 *            应用信息
	 * @param checkUrl
	 *            监测路径
	 * @param resultInfo
	 *            监测详细信息
	 * @param onDone
	 *            完成的后的回调
	 */
	protected abstract ICheckThead getCheckThread(Vo_App appInfo,
			String checkUrl, Vo_Check resultInfo,
			ICheckThead.CheckDoneRunnable onDone);
}
