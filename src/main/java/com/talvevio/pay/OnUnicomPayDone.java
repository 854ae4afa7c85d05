/*
 * Pay_Done variant whose app record is the "chinaunicom" entry of Pay_R.appInfo, the key
 * Handler_PayDone uses for message code 2.
 */
package com.talvevio.pay;

import android.content.Context;

import com.talvevio.IUnityGamer_Run;
import com.talvevio.UnitySender;
import com.talvevio.pay.vo.Vo_App;

public class OnUnicomPayDone extends Pay_Done
{

    public OnUnicomPayDone(Context context, String billInfo, UnitySender unitySender, IUnityGamer_Run ug)
    {
        super(context, billInfo, unitySender, ug);
    }

    public Vo_App getAppinfo()
    {
        return Pay_R.appInfo.get("chinaunicom");
    }

}
