/*
 * Receives payment-completion messages, builds a "billId#index#carrier" string and hands it to the
 * Pay_Done subclass chosen by msg.what. The bill id comes from shared preferences, so it must
 * already be stored when the message arrives.
 */
package com.talvevio.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.example._c_ycmpay_benbird.R;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;

public class Handler_PayDone extends Handler
{
    /**
     * 第三方支付
     */


    public static final int MM_PAY = 1;
    public static final int ICOM_PAY = 2;
    public static final int TC_PAY = 3;
    private Context context = null;
    private UnitySender unitySender = null;
    /**
     * Three slots in order: stored bill id, ware index from the message, carrier key.
     */
    private String billInfo = "%s#%s#%s";
    private IUnityGamer_Run ug;

    public Handler_PayDone(Context context, UnitySender unitySender, IUnityGamer_Run ug)
    {
        this.context = context;
        this.unitySender = unitySender;

        this.ug = ug;
    }


    public void handleMessage(Message msg)
    {
        // msg.obj must be a String; any other object throws ClassCastException here.
        String index = (String) msg.obj;

        SharedPreferences spf = context.getSharedPreferences(context.getResources().getString(R.string.yzm_key), 0);

        // Null when no bill id was saved; String.format then writes the text "null" into the first
        // slot.
        String billId = spf.getString(context.getResources().getString(R.string.billId), null);

        String bill_Info = null;

        // Example: what 1, stored billId "a1" and obj "3" give "a1#3#chinamobile". A what other
        // than 1, 2 or 3 does nothing.
        switch (msg.what)
        {

            case MM_PAY:

                bill_Info = String.format(billInfo, billId, index, "chinamobile");//移动
                OnMMPayDone payDone = new OnMMPayDone(context, bill_Info, unitySender, ug);
                payDone.onPayDone();
                break;
            case ICOM_PAY:
                bill_Info = String.format(billInfo, billId, index, "chinaunicom");//联通

                OnUnicomPayDone payDone2 = new OnUnicomPayDone(context, bill_Info, unitySender, ug);
                payDone2.onPayDone();

                break;
            case TC_PAY:

                bill_Info = String.format(billInfo, billId, index, "ct");//电信
                OnTCPayDone payDone3 = new OnTCPayDone(context, bill_Info, unitySender, ug);
                payDone3.onPayDone();
                break;

        }
    }


}
