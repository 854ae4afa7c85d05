/*
 * Test base: each test sets the SIM's IMSI, builds GameActivity through setup, then drives the
 * gamer and inspects logs, toasts, started intents and HTTP posts. Work posted to the main looper
 * becomes visible only after idle. serve starts a local server at the analysis URL's port and path
 * so that uploads can be captured.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.InflaterInputStream;

/** Shared setup: the game started as GameActivity with a SIM, and what reached the logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    /**
     * IMSIs whose prefixes 46000, 46001 and 46003 make getProvidersName return "chinamobile",
     * "chinaunicom" and "ct".
     */
    public static final String MM = "460001234567890", UNICOM = "460011234567890", CT = "460031234567890";
    protected ActivityController<GameActivity> game;

    protected static void setImsi(String imsi) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId(imsi);
    }

    protected GameActivity start(String imsi) {
        // The IMSI is set before the activity is built, so everything created in onCreate sees
        // that carrier.
        setImsi(imsi);
        // setup runs create, start, postCreate, resume and visible.
        game = Robolectric.buildActivity(GameActivity.class).setup();
        return game.get();
    }

    protected static IUnityGamer_Run gamer() {
        // The gamer is found through the static IUnityGamer.currentGamer, not through the
        // activity.
        return (IUnityGamer_Run) IUnityGamer.currentGamer;
    }

    protected static void idle() {
        // Runs the tasks waiting on the main looper, so that posted toasts, dialogs and messages
        // become visible.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An analysis server where url_analysis points: each POST's inflated body goes to the queue. */
    protected static BlockingQueue<String> serve(final String answer) throws Exception {
        final BlockingQueue<String> bodies = new LinkedBlockingQueue<String>();
        URL url = new URL(RuntimeEnvironment.getApplication().getString(com.talvevio.ycmsdk.R.string.url_analysis));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Bodies are inflated in the zlib format, matching Zip_Uitl.deflaterCompress.
            new InflaterInputStream(exchange.getRequestBody()).transferTo(body);
            bodies.add(body.toString("UTF-8"));
            // The length in chars equals the byte count only for ASCII answers such as "100" or
            // "200".
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        return bodies;
    }

    /** Runs the activity the caller started for a result (the CT store) and hands its result back. */
    protected static void deliverResult(Activity caller) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        // Fails unless the next activity started for a result is the CT store.
        assertEquals(CTEStoreSDKActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(CTEStoreSDKActivity.class, next.intent).setup().get();
        // The caller gets exactly the result code and data Intent that the store set during its
        // own setup.
        shadowOf(caller).receiveResult(next.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** The user backs out of the store the caller started: no result Intent comes back. */
    protected static void backOut(Activity caller) {
        // Cancelled with a null data Intent, as when the user presses back.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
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
        // Returns null when nothing was logged under the tag.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
