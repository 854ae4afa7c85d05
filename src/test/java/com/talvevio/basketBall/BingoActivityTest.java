package com.talvevio.basketBall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.estore.ui.CTEStoreSDKActivity;
import com.talvevio.GameTest;
import com.talvevio.bingotest.Bingo;
import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * Tests the draw screen: a forced draw result, paying for another draw through each carrier's SDK
 * stub, backing out of the CT store, and winning. The carrier follows the IMSI set before the
 * activity is built, and each stub's result code is set before the buy button is clicked.
 */
public class BingoActivityTest extends GameTest {

    /** Makes every draw win (0) or lose (99999). */
    private static void drawsGive(final int number) throws Exception {
        // Replaces Bingo's private static random through reflection, so nextInt returns the given
        // number whatever its bound.
        java.lang.reflect.Field random = Bingo.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(null, new Random() {
            @Override
            public int nextInt(int bound) {
                return number;
            }
        });
    }

    private static int backgroundOf(View v) {
        // Gives the resource id the view's background drawable was created from, so card faces can
        // be compared with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private BingoActivity openAndLose(String imsi) throws Exception {
        setImsi(imsi);
        drawsGive(99999);
        BingoActivity bingo = Robolectric.buildActivity(BingoActivity.class).setup().get();
        bingo.b_start.performClick();
        assertEquals(View.GONE, bingo.rl_welcomePanel.getVisibility());
        assertTrue(((AnimationDrawable) bingo.iv_handAni_1.getBackground()).isRunning());
        // A losing draw shows face p0, removes that card's click listener and offers another paid
        // draw.
        bingo.b_card1.performClick();
        assertEquals(R.drawable.p0, backgroundOf(bingo.b_card1));
        assertFalse(bingo.b_card1.hasOnClickListeners());
        assertEquals("再买一次抽奖机会", bingo.b_bingo_btn.getText().toString());
        return bingo;
    }

    /** Paid: one more draw, title back, hands on the cards not yet lost; the next loss only closes. */
    private static void assertDrawsAgain(BingoActivity bingo, String carrier) {
        assertTrue(Bingo.isPay());
        assertEquals(Bingo.FinishCode_OK, Bingo.isFinish());
        assertEquals(View.VISIBLE, bingo.ll_bingo_title.getVisibility());
        assertEquals(View.GONE, bingo.ll_bingo_btns.getVisibility());
        assertEquals(View.INVISIBLE, bingo.iv_handAni_1.getVisibility());
        assertTrue(((AnimationDrawable) bingo.iv_handAni_2.getBackground()).isRunning());
        // The charge event carries the carrier as key with a null value.
        assertTrue(log("TalkingData").contains("onEvent onChargeSuccess {" + carrier + "=null}"));
        bingo.b_card2.performClick();
        assertEquals("关闭", bingo.b_bingo_btn.getText().toString());
    }

    @Test
    public void huafeiChoujiangOpensTheBingoScreenWithTheText() {
        start(MM);
        ((UnityGamer_Run) gamer()).huafei_choujiang("恭喜");
        idle();
        // The intent started by huafei_choujiang is used to build BingoActivity, carrying the text
        // into it.
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        BingoActivity bingo = Robolectric.buildActivity(BingoActivity.class, intent).setup().get();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // A non-empty text is shown in a dialog titled "篮球".
        assertEquals("篮球", dialog.getTitle());
        assertEquals("恭喜", dialog.getMessage());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, bingo.getRequestedOrientation());
        for (View v : new View[] { bingo.iv_bg, bingo.ll_bingoPanel, bingo.b_card4, bingo.iv_handAni_4, bingo.tv_bingo_title,
                bingo.ll_telPanel, bingo.b_bingo_Cannel })
            assertNotNull(v);
        assertNotNull(bingo.iv_bg.getAnimation());

        ShadowAlertDialog.reset();
        // An empty "choujiangtext" extra shows no dialog.
        Robolectric.buildActivity(BingoActivity.class, new Intent().putExtra("choujiangtext", "")).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void chinaMobileBuysAnotherDraw() throws Exception {
        BingoActivity bingo = openAndLose(MM);
        // The first purchase returns ORDER_UNPAID, which gives a failure toast and an onChargeFail
        // event with code 1201 and leaves the draw unpaid.
        SMSPurchase.setResultCode(SMSPurchase.ORDER_UNPAID);
        bingo.b_bingo_btn.performClick();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("onEvent onChargeFail {chinamobile=1201}", lastLog("TalkingData"));
        assertFalse(Bingo.isPay());

        SMSPurchase.setResultCode(SMSPurchase.ORDER_OK);
        // With ORDER_OK set, clicking the next card logs the smsOrder call with code
        // 30000834562007, and after idle the draw counts as paid.
        bingo.b_card2.performClick();
        assertEquals("smsOrder 30000834562007", lastLog("MMPurchase"));
        idle();
        assertDrawsAgain(bingo, "chinamobile");
    }

    @Test
    public void chinaUnicomBuysAnotherDraw() throws Exception {
        BingoActivity bingo = openAndLose(UNICOM);
        // The Utils stub is given result 9; the pay call it logs completes the purchase once the
        // looper idles.
        Utils.setResultCode(9);
        bingo.b_bingo_btn.performClick();
        idle();
        assertEquals("pay 140702043431 一次抽奖机会 2 null", lastLog("UnicomPay"));
        assertDrawsAgain(bingo, "chinaunicom");
    }

    @Test
    public void chinaTelecomBuysAnotherDraw() throws Exception {
        BingoActivity bingo = openAndLose(CT);
        // The CT store is given result 0, and deliverResult feeds its result back to the activity.
        CTEStoreSDKActivity.setResultCode(0);
        bingo.b_bingo_btn.performClick();
        deliverResult(bingo);
        assertDrawsAgain(bingo, "ct");
    }

    @Test
    public void backingOutOfTheChinaTelecomStoreCancels() throws Exception {
        BingoActivity bingo = openAndLose(CT);
        // No result code is set here; backing out gives a cancel event with code 3 and no payment.
        bingo.b_bingo_btn.performClick();
        backOut(bingo);
        assertEquals("onEvent onCancel {ct=3}", lastLog("TalkingData"));
        assertFalse(Bingo.isPay());
    }

    @Test
    public void winningOpensThePhonePanelAndCancelCloses() throws Exception {
        setImsi(MM);
        // Every draw wins, so the chosen card shows face p1 and the button offers "领取话费".
        drawsGive(0);
        BingoActivity bingo = Robolectric.buildActivity(BingoActivity.class).setup().get();
        bingo.b_start.performClick();
        bingo.b_card3.performClick();
        assertEquals(R.drawable.p1, backgroundOf(bingo.b_card3));
        assertEquals("领取话费", bingo.b_bingo_btn.getText().toString());
        // Claiming swaps the draw panel for the phone panel, and cancel there finishes the
        // activity.
        bingo.b_bingo_btn.performClick();
        assertEquals(View.VISIBLE, bingo.ll_telPanel.getVisibility());
        assertEquals(View.GONE, bingo.ll_bingoPanel.getVisibility());
        bingo.b_bingo_Cannel.performClick();
        assertTrue(bingo.isFinishing());
    }
}
