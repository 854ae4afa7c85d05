/*
 * Starts the game with a given SIM, calls pay_startPay and checks the outcome in the Unity,
 * TalkingData and billing SDK logs and in the latest toast. Each billing class has its result code
 * set before a payment, and idle() then lets the payment run. For the telecom store, deliverResult
 * or backOut returns the store activity's outcome to the game's activity. assertPaid and
 * assertNotPaid hold the checks that every carrier shares.
 */
package com.talvevio.pay;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Message;

import com.estore.ui.CTEStoreSDKActivity;
import com.talvevio.GameTest;
import com.talvevio.basketBall.pay.PayCodeGeter;
import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

public class PayTest extends GameTest {

    /**
     * billInfo has the form id#key#carrier, and only the part before the first # is looked for in
     * the onChargeSuccess log; "null#3#chinamobile" needs "onChargeSuccess null".
     */
    private static void assertPaid(String billInfo, String carrier, String waresid) {
        assertEquals("_OSCallBack.onPaySuccess(" + billInfo + ")", lastLog("Unity"));
        List<String> td = log("TalkingData");
        assertTrue(td.contains("onChargeSuccess " + billInfo.split("#")[0]));
        assertTrue(td.contains("onEvent onChargeSuccess {" + carrier + "=" + waresid + "}"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A failed and a cancelled payment both reach Unity as onCancel; only the toast and the
     * analytics event tell them apart.
     */
    private static void assertNotPaid(String toast, String event) {
        assertEquals("_OSCallBack.onCancel(onCancel)", lastLog("Unity"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("onEvent " + event, lastLog("TalkingData"));
    }

    @Test
    public void chinaMobileSimOrdersTheWareByItsPayCode() {
        start(MM);
        // The order answers unpaid first, and the same call is then repeated with ORDER_OK so both
        // paths are seen on one game.
        SMSPurchase.setResultCode(SMSPurchase.ORDER_UNPAID);
        gamer().pay_startPay(3, 1);
        idle();
        assertEquals("smsOrder 30000834562004", lastLog("MMPurchase"));
        assertNotPaid("支付失败", "onChargeFail {chinamobile=1201}");

        SMSPurchase.setResultCode(SMSPurchase.ORDER_OK);
        gamer().pay_startPay(3, 1);
        idle();
        // No billId is stored in this test, so the bill starts with null.
        assertPaid("null#3#chinamobile", "chinamobile", "30000834562004");
    }

    @Test
    public void chinaUnicomSimPaysTheUnicomWare() {
        start(UNICOM);
        // Result code 9 must end in a payment; the next test shows codes 2 and 3 ending in failure
        // and cancel.
        Utils.setResultCode(9);
        gamer().pay_startPay(3, 1);
        idle();
        assertEquals("pay 140702043428 篮球数道具 6 null", lastLog("UnicomPay"));
        assertPaid("null#3#chinaunicom", "chinaunicom", "140702043428");
    }

    @Test
    public void chinaUnicomFailureAndCancelAreToldApart() {
        start(UNICOM);
        Utils.setResultCode(2);
        gamer().pay_startPay(3, 1);
        idle();
        // The logged number is 3 for both result code 2 here and code 3 below, so it is not the
        // SDK result code; the failure event also carries a text and the cancel event an empty
        // one.
        assertNotPaid("支付失败:", "onChargeFail {chinaunicom=3:未付费}");
        Utils.setResultCode(3);
        gamer().pay_startPay(3, 1);
        idle();
        assertNotPaid("支付取消", "onCancel {chinaunicom=3:}");
    }

    @Test
    public void chinaTelecomSimPaysThroughTheStoreActivity() {
        Activity activity = start(CT);
        // The store activity finishes at once, and the game reports only after deliverResult hands
        // that result to its activity.
        CTEStoreSDKActivity.setResultCode(0);
        gamer().pay_startPay(3, 1);
        idle();
        deliverResult(activity);
        assertEquals("charge FD31E03A54E14C8DE0430100007FE9B2 篮球数道具 6", lastLog("CTEStore"));
        assertPaid("null#3#ct", "ct", "FD31E03A54E14C8DE0430100007FE9B2");
    }

    @Test
    public void chinaTelecomCancelBackOutAndFailureAreToldApart() {
        Activity activity = start(CT);
        CTEStoreSDKActivity.setResultCode(3);
        gamer().pay_startPay(3, 1);
        idle();
        deliverResult(activity);
        // Code 3 is expected to read as cancel and 1 as failure. The third payment leaves the
        // store with backOut and must look the same as the cancel.
        assertNotPaid("支付取消", "onCancel {ct=3}");
        CTEStoreSDKActivity.setResultCode(1);
        gamer().pay_startPay(3, 1);
        idle();
        deliverResult(activity);
        assertNotPaid("支付失败", "onChargeFail {ct=1}");
        gamer().pay_startPay(3, 1);
        idle();
        backOut(activity);
        assertNotPaid("支付取消", "onCancel {ct=3}");
    }

    @Test
    public void unknownSimStartsNoPayment() {
        // An IMSI matching no carrier: no SDK is called, nothing reaches Unity and no toast is
        // shown.
        start("310260000000000");
        gamer().pay_startPay(3, 1);
        idle();
        assertTrue(log("MMPurchase").isEmpty() && log("UnicomPay").isEmpty() && log("Unity").isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void payTypeChoosesTheCarrierWhateverTheSim() {
        Activity activity = start(MM);
        // The explicit pay type picks unicom although this SIM makes Config.Operator chinamobile.
        // The PayRequest event records the two numbers as "7=2".
        gamer().pay_startPay(7, "PayType_PhonePay_UN", 2);
        idle();
        assertTrue(log("TalkingData").stream().anyMatch(m -> m.startsWith("onEvent PayRequest {") && m.contains(" 7=2,")));
        assertEquals("pay 140702043431 一次抽奖机会 2 null", lastLog("UnicomPay"));
        // "TC" sends the same ware to the telecom store on this SIM, whose result must again be
        // delivered by hand.
        gamer().pay_startPay(7, "TC", 1);
        idle();
        deliverResult(activity);
        assertEquals("charge FD31E03A54E44C8DE0430100007FE9B2 一次抽奖机会 2", lastLog("CTEStore"));
    }

    @Test
    public void tryPayAtStartLeavesThePendingOrderToTheGamesHooks() {
        Activity activity = start(MM);
        // A pending billId is stored under OrderUtil. After tryPayAtStart it must still be there,
        // with nothing sent to Unity and no SMS order made.
        activity.getSharedPreferences("OrderUtil", 0).edit().putString("billId", "B7").commit();
        gamer().pay_tryPayAtStart();
        idle();
        assertEquals("B7", activity.getSharedPreferences("OrderUtil", 0).getString("billId", null));
        assertTrue(log("Unity").isEmpty());
        assertFalse(log("MMPurchase").stream().anyMatch(m -> m.startsWith("smsOrder")));
    }

    @Test
    public void payDoneBillCarriesTheStoredBillId() {
        Activity activity = start(MM);
        activity.getSharedPreferences("yzm_key", 0).edit().putString("billId", "B1").commit();
        Message msg = new Message();
        msg.what = Handler_PayDone.TC_PAY;
        msg.obj = "5";
        // The handler is called directly with TC_PAY and "5", and the bill is built from yzm_key's
        // billId, that key and ct, giving B1#5#ct.
        gamer().getHander_MM().handleMessage(msg);
        assertEquals("_OSCallBack.onPaySuccess(B1#5#ct)", lastLog("Unity"));
        assertTrue(log("TalkingData").contains("onChargeSuccess B1"));
    }

    @Test
    public void waresidToKeyKnowsOnlyTheMmCodes() {
        // The MM codes for keys 1 to 7 map back to their keys, and any other waresid, unicom ones
        // included, gives 0.
        for (int key = 1; key <= 7; key++)
            assertEquals(key, PayCodeGeter.waresidToKey(PayCodeGeter.getMMAppInfo().getWaresData().get(key).getWaresid()));
        assertEquals(0, PayCodeGeter.waresidToKey(PayCodeGeter.getUNAppInfo().getWaresData().get(1).getWaresid()));
        assertEquals(0, PayCodeGeter.waresidToKey("unknown"));
    }
}
