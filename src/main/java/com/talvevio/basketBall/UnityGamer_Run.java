/*
 * Connects a Unity game activity to payment setup and a lottery screen. The constructor keeps the
 * UnityPlayer and creates a Handler. initPay_R fills the shared Pay_R.appInfo map with per-carrier
 * app info, keeps the mobile entry in vo_App and starts a PayTrigger_BasketBall with a UnitySender
 * that logs each call and forwards it to UnityPlayer.UnitySendMessage. huafei_choujiang hops to
 * the UI thread and posts a message that the handler turns into a BingoActivity launch.
 * getLibaoPrice and getAppInfo read vo_App, so they depend on initPay_R having run first.
 */
package com.talvevio.basketBall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.basketBall.pay.PayCodeGeter;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;

public class UnityGamer_Run extends IUnityGamer_Run {
    private UnityPlayer mUnityPlayer = null;
    private Handler_Pay handler_paystart;
    private Vo_App vo_App;

    private class Handler_Pay extends Handler {
        /**
         * These values are used as Message.what codes, and handleMessage switches on them.
         */
        public static final int huafei = 2;
        public static final int pay = 1;

        public Handler_Pay() {
        }

        @Override
        public void handleMessage(Message msg) {
            // Only huafei is handled; pay and any other code are dropped.
            switch (msg.what) {
                case huafei:
                    // Lottery: open the bingo screen with the given text
                    String chouJiang = (String) msg.obj;
                    Intent intent = new Intent(UnityGamer_Run.this.activity, BingoActivity.class);
                    intent.putExtra(UnityGamer_Run.this.activity.getString(R.string.choujiangtext), chouJiang);
                    UnityGamer_Run.this.activity.startActivity(intent);
                    return;
                default:
                    return;
            }
        }
    }

    public UnityGamer_Run(Activity activity, UnityPlayer mUnityPlayer) {
        super(activity);
        this.mUnityPlayer = mUnityPlayer;
        // A Handler built with no arguments binds to the Looper of the thread running this
        // constructor, so that thread must have a Looper. Messages sent later are handled on that
        // same thread.
        this.handler_paystart = new Handler_Pay();
    }

    @Override
    public void initPay_R() {
        this.vo_App = PayCodeGeter.getMMAppInfo();
        Pay_R.appInfo.put("chinamobile", PayCodeGeter.getMMAppInfo());
        Pay_R.appInfo.put("chinaunicom", PayCodeGeter.getUNAppInfo());
        Pay_R.appInfo.put("ct", PayCodeGeter.getTCAppInfo());
        // payTrigger is inherited. It is given a fresh sender from getUnitySender, so pay results
        // reach Unity by name through UnitySendMessage.
        this.payTrigger = new PayTrigger_BasketBall(this.activity, this);
        this.payTrigger.init(getUnitySender());
    }

    @Override
    public String getPayAppId() {
        return this.activity.getString(R.string.MMAppId);
    }

    @Override
    public String getPaykey() {
        return this.activity.getString(R.string.MMAppKey);
    }

    @Override
    public void UmengUpdate() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UnitySender getUnitySender() {
        // A new stateless sender is built on each call, so callers can take as many as they like.
        // Logging comes before forwarding, so every message is logged before Unity receives it.
        return new UnitySender() {
            @Override
            public void UnitySendMessage(String aimGameObj, String funcName, String data) {
                Log.i("UnitySendMessage", String.format("%s,%s : %s", aimGameObj, funcName, data));
                UnityPlayer.UnitySendMessage(aimGameObj, funcName, data);
            }
        };
    }

    public String getTouSuTel() {
        return null;
    }

    public void huafei_choujiang(final String text) {
        // The message is sent from the UI thread, but BingoActivity starts only when the handler's
        // Looper handles it, which is a later turn of that loop and not inside this call.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = Handler_Pay.huafei;
                msg.obj = text;
                UnityGamer_Run.this.handler_paystart.sendMessage(msg);
            }
        });
    }

    public String getLibaoPrice(int waresIndex) {
        // vo_App is null until initPay_R runs. Calling this earlier throws NullPointerException.
        return this.vo_App.getWaresData().get(waresIndex).getPrice();
    }

    @Override
    public String getTalkingGameId() {
        String tdga_APPID = null;
        try {
            // Without GET_META_DATA metaData is not filled in. Only a failed package lookup is
            // caught, which leaves the result null.
            ApplicationInfo appInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
            tdga_APPID = appInfo.metaData.getString(this.activity.getString(R.string.tdga_APPID));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return tdga_APPID;
    }

    @Override
    public String getTalkingChannleId() {
        // This works the same way as getTalkingGameId, but reads the entry named by the
        // tdga_CHANNELID string. It returns null if the package lookup fails.
        String tdga_CHANNELID = null;
        try {
            ApplicationInfo appInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
            tdga_CHANNELID = appInfo.metaData.getString(this.activity.getString(R.string.tdga_CHANNELID));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return tdga_CHANNELID;
    }

    @Override
    public Vo_App getAppInfo() {
        return this.vo_App;
    }

    @Override
    public int getPurchaseSkin() {
        return 2;
    }

    @Override
    public int waresidToKey(String waresid) {
        // The mapping from a wares id to a key is left entirely to PayCodeGeter.
        return PayCodeGeter.waresidToKey(waresid);
    }
}
