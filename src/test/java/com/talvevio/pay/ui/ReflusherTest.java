/*
 * Tests IReflusher's payment re-check with its check thread replaced. The thread built by
 * reflusher() fixes the URL, records each URL it is asked for and answers from a given JSON
 * string. The callback given to IReflusher records each message as method plus data. Each test
 * starts a check, joins the thread and then idles the main looper, so posted toasts and messages
 * appear before the assertions.
 */
package com.talvevio.pay.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;

import com.talvevio.GameTest;
import com.talvevio.pay.Pay_R;
import com.talvevio.pay.vo.Vo_App;
import com.talvevio.pay.vo.Vo_Check;
import com.talvevio.pay.vo.Vo_CheckFromSer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ReflusherTest extends GameTest {
    private final List<String> urls = new ArrayList<String>();
    private final List<String> sent = new ArrayList<String>();
    /**
     * Set by getCheckThread when the reflusher creates its thread, so the tests can join it; only
     * the latest thread is kept.
     */
    private ICheckThead thread;

    /** A game's re-check: answers with the given JSON, or fails when it is null. */
    private IReflusher reflusher(Activity activity, final String answer) {
        return new IReflusher(activity, new Vo_App(), "http://check", (obj, method, data) -> sent.add(method + " " + data)) {
            @Override
            protected ICheckThead getCheckThread(Vo_App appInfo, String checkUrl, Vo_Check resultInfo,
                    ICheckThead.CheckDoneRunnable onDone) {
                return thread = new ICheckThead(appInfo, checkUrl, resultInfo, onDone) {
                    @Override
                    protected String getCheckUrl(String checkUrl, Vo_Check info) {
                        return checkUrl + "?o=B1";
                    }

                    @Override
                    protected Vo_CheckFromSer getFromServer(String urlStr, Vo_Check resultInfo) {
                        urls.add(urlStr);
                        // A null answer makes every server call throw, which the last test uses to
                        // force the retries.
                        if (answer == null) throw new IllegalStateException("no answer");
                        return Pay_R.gSon.fromJson(answer, Vo_CheckFromSer.class);
                    }
                };
            }
        };
    }

    private void check(IReflusher reflusher, Activity activity) throws Exception {
        reflusher.uf_Try2Reflush(activity, new Vo_Check());
        // Waits up to 20 seconds; if the thread is still running after that, the assertions see
        // only what it has done so far.
        thread.join(20000);
        idle();
    }

    @Test
    public void successIsSentToUnityRecordedAndTheOrderDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // yzm_key and OrderUtil both hold B1 here, and the OrderUtil billId is expected to be gone
        // after the check.
        activity.getSharedPreferences("yzm_key", 0).edit().putString("billId", "B1").commit();
        SharedPreferences orders = activity.getSharedPreferences("OrderUtil", 0);
        orders.edit().putString("billId", "B1").commit();
        check(reflusher(activity, "{\"status\":\"Status_Success\",\"exorderno\":\"B1\"}"), activity);
        assertEquals("[http://check?o=B1]", urls.toString());
        // The server's JSON is passed on unchanged as the onPaySuccess data.
        assertEquals("[onPaySuccess {\"status\":\"Status_Success\",\"exorderno\":\"B1\"}]", sent.toString());
        assertTrue(log("TalkingData").contains("onChargeSuccess B1"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(orders.getString("billId", null));
    }

    @Test
    public void checkedOrFailedChecksAreSentAsPayFail() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences orders = activity.getSharedPreferences("OrderUtil", 0);
        for (String status : new String[] { "Status_Checked", "Status_CheckFailure" }) {
            // The billId is stored again on each pass, since the previous pass is expected to
            // delete it.
            orders.edit().putString("billId", "B2").commit();
            check(reflusher(activity, "{\"status\":\"" + status + "\",\"exorderno\":\"B2\"}"), activity);
            // remove(0) empties sent between passes, so each pass sees only its own message.
            assertEquals("onPayFail Fail", sent.remove(0));
            assertNull(orders.getString("billId", null));
        }
    }

    @Test
    public void aFailingCheckIsTriedFiveTimesThenToasted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Re_Try2Reflush is used here instead of uf_Try2Reflush. With every call throwing, five
        // URLs are asked for, nothing is sent, and only the toast is left.
        reflusher(activity, null).Re_Try2Reflush(activity, new Vo_Check());
        thread.join(20000);
        idle();
        assertEquals(5, urls.size());
        assertTrue(sent.isEmpty());
        assertEquals("支付结果确认失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
