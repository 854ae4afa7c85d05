package com.talvevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.estore.ui.CTEStoreSDKActivity;
import com.talvevio.basketBall.GameActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Shared setup: the game started as GameActivity with a SIM, and what reached the logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    public static final String MM = "460001234567890", UNICOM = "460011234567890", CT = "460031234567890";
    protected ActivityController<GameActivity> game;

    protected static void setImsi(String imsi) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId(imsi);
    }

    protected GameActivity start(String imsi) {
        setImsi(imsi);
        game = Robolectric.buildActivity(GameActivity.class).setup();
        return game.get();
    }

    protected static IUnityGamer_Run gamer() {
        return (IUnityGamer_Run) IUnityGamer.currentGamer;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the activity the caller started for a result (the CT store) and hands its result back. */
    protected static void deliverResult(Activity caller) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CTEStoreSDKActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(CTEStoreSDKActivity.class, next.intent).setup().get();
        shadowOf(caller).receiveResult(next.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Messages logged under the tag, e.g. "Unity" or "TalkingData". */
    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    protected static String lastLog(String tag) {
        List<String> messages = log(tag);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
