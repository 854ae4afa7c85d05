/*
 * Pay_Done variant whose app record is the "ct" entry of Pay_R.appInfo, the key Handler_PayDone
 * uses for message code 3.
 */
package com.talvevio.pay;

import android.content.Context;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.pay.vo.Vo_App;

public class OnTCPayDone extends Pay_Done
{
    public OnTCPayDone(Context context, String billInfo, UnitySender unitySender, IUnityGamer_Run ug)
    {
        super(context, billInfo, unitySender, ug);
    }

    public Vo_App getAppinfo()
    {
        return Pay_R.appInfo.get("ct");
    }

}
