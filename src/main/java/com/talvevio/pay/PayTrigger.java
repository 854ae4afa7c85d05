/*
 * Starts carrier billing for a ware: it reads the SIM's provider, picks that provider's app record
 * from Pay_R.appInfo and routes the bill to one of three carrier SDK flows. The SMS flow depends
 * on init_CHINAMOBILE running first, since it creates the static purchase instance and the
 * listener that order() passes on. The remaining base-class hooks are empty here.
 */
package com.talvevio.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talvevio.tools.SIMCardInfo;

import com.estore.ui.CTEStoreSDKActivity;
import com.example._c_ycmpay_benbird.R;
import com.unicom.dcLoader.Utils;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.pay.mm.IAPHandler;
import com.talvevio.pay.mm.IAPListener;
import com.talvevio.pay.unicom.UnicomPayResultListener;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_PayBill;
import com.talvevio.pay.vo.Vo_Ware;
import com.talvevio.talkingGame.TGCustomEvent;

import java.util.UUID;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class PayTrigger extends PayTrigger_Base
{


    public static Vo_App appinfo_MM = null;
    public static Vo_App appinfo_TC = null;
    public static Vo_App appinfo_Un = null;
    private IUnityGamer_Run ug;


    //支付参数

    /**
     * mm
     * **/
    public static SMSPurchase purchase;
    /**
     * Set only by init_CHINAMOBILE and handed to smsOrder as the result callback for every order.
     */
    private IAPListener mListener;


    public PayTrigger(Context context, IUnityGamer_Run ug)
    {

        super(context);
        this.ug = ug;
    }

    public void startPay(int waresIndex, String playerID, String channel, int buyCount)
    {

        String tel = scInfo.getNativePhoneNumber();

        // Each call makes a new random UUID as bill id and builds it into pBill with the ware
        // index, player, channel and phone number.
        String billId = UUID.randomUUID().toString();
        Vo_PayBill pBill = getPayBill(waresIndex, playerID, channel, tel, billId);


        SIMCardInfo simCardInfo = new SIMCardInfo(context);

        // The provider key picks both the SDK flow and the Pay_R.appInfo entry. A provider name
        // matching none of the three keys starts no payment and reports nothing.
        if (simCardInfo.getProvidersName() == "chinamobile")
        {
            Vo_App appinfo = Pay_R.appInfo.get("chinamobile");
            onCHINAMOBILE(appinfo, pBill, context);


        }
        else if (simCardInfo.getProvidersName() == "chinaunicom")
        {
            Vo_App appinfo = Pay_R.appInfo.get("chinaunicom");
            onCHINAUNICOM(appinfo, pBill, context);
        }
        else if (simCardInfo.getProvidersName() == "ct")
        {
            Vo_App appinfo = Pay_R.appInfo.get("ct");
            onCT(appinfo, pBill, context);
        }


    }


    /**
     * Empty: the gift-count variant starts no payment.
     */
    @Override
    public void startPay(int waresIndex, String playerID, String channel, int buyCount, int giftCount)
    {

    }






    /**
     * Empty: the "ct" flow needs no setup, as onCT passes all its data to the store activity at
     * pay time.
     */
    @Override
    public void init_CT(Vo_App appinfo, UnitySender unitySender)
    {

    }

    /**
     * Empty: the "chinaunicom" flow sets its SDK's base info inside onCHINAUNICOM on each payment.
     */
    @Override
    public void init_CHINAUNICOM(Vo_App appinfo, UnitySender unitySender)
    {
    }

    @Override
    public void init_CHINAMOBILE(Vo_App appinfo, UnitySender unitySender)
    {
        // The listener gets its own IAPHandler on the same context and is kept in mListener for
        // later orders.
        IAPHandler iapHandler = new IAPHandler(context);
        mListener = new IAPListener(ug, context, iapHandler);

        purchase = SMSPurchase.getInstance();
        try
        {
            // App id, key and skin come from the game object. If setAppInfo or smsInit throws, the
            // exception is only printed and init returns normally.
            purchase.setAppInfo(ug.getPayAppId(), ug.getPaykey(), ug.getPurchaseSkin());

            purchase.smsInit(context, mListener);

        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Empty, like onAliPay below, so this trigger runs no Alipay path.
     */
    @Override
    public void init_Alipay(Vo_App appinfo, UnitySender unitySender)
    {
    }


    // 支付宝 支付
    @Override
    protected void onAliPay(Vo_App appinfo, final Vo_PayBill pBill, final Activity context)
    {
    }




    // 电信SDK 支付
    protected void onCT(Vo_App appinfo, final Vo_PayBill pBill, final Activity context)
    {
        // The ware is looked up by the bill's ware index in the "ct" app record. Its id, name and
        // price fill the bundle, and requestId is the ware's own index as text.
        Vo_Ware ware = appinfo.getWaresData().get(pBill.getWaresIndex());
        Intent intent = new Intent();
        intent.setClass(context, CTEStoreSDKActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("appcode", ware.getWaresid());
        bundle.putString("channelId", "2234");
        bundle.putBoolean("ScreenHorizontal", false);
        bundle.putString("chargeName", ware.getWaresName());
        bundle.putInt("priceType", 0);
        bundle.putString("price", ware.getPrice());
        bundle.putString("requestId", String.valueOf(ware.getIndex()));
        intent.putExtras(bundle);
        // Request code 0, so the store activity's result comes back through this activity's
        // onActivityResult.
        context.startActivityForResult(intent, 0);
    }

    // 联通SDK 支付
    protected void onCHINAUNICOM(final Vo_App appinfo, final Vo_PayBill pBill, final Activity context)
    {
        context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Vo_Ware ware = appinfo.getWaresData().get(pBill.getWaresIndex());
                // Bill id is read from the "OrderUtil" preferences and is null if not stored; this
                // flow does not take it from pBill.
                SharedPreferences spf = context.getSharedPreferences("OrderUtil", 0);
                String billId = spf.getString(context.getResources().getString(R.string.billId), null);
                Utils.getInstances().setBaseInfo(context, false, true, "");

                // The stored bill id goes in as the order id, and the result listener receives the
                // ware and the game object.
                Utils.getInstances().pay(context, ware.getWaresid(), "", ware.getWaresName(), ware.getPrice(), billId, new UnicomPayResultListener(context, ug, ware));

            }
        });
    }


    //移动SDK 支付
    protected void onCHINAMOBILE(final Vo_App appinfo, final Vo_PayBill pBill, final Activity context)
    {
        // Work is posted to the UI thread, so onCHINAMOBILE returns before the order is placed.
        context.runOnUiThread(new Runnable()
        {
            public void run()
            {
                Vo_Ware ware = appinfo.getWaresData().get(pBill.getWaresIndex());
                pay(ware);
            }
        });
    }


    // 开始计费
    public void pay(Vo_Ware ware)
    {
        // Logs the payment-request event first, so it is recorded even when smsOrder then fails.
        TGCustomEvent.CustomEvent1(TGCustomEvent.PayRequest, null);
        order(context, ware, mListener);
    }

    public void order(Context context, Vo_Ware ware, OnSMSPurchaseListener listener)
    {
        try
        {

            // Uses the purchase instance set by init_CHINAMOBILE. Any exception, including one
            // from a null purchase before init, is printed and the call returns without an order.
            purchase.smsOrder(context, ware.getWaresid(), listener);
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

    }


    ///////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCT_RE(Vo_App appinfo, String exorderno, final Activity context)
    {

    }

    /**
     * The re-request hooks, this one included, do nothing in this trigger.
     */
    @Override
    protected void onCHINAUNICOM_RE(Vo_App appinfo, String exorderno, final Activity context)
    {

    }

    @Override
    protected void onCHINAMOBILE_RE(Vo_App appinfo, String exorderno, Activity context)
    {

    }





}
