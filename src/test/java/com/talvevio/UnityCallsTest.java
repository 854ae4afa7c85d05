package com.talvevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.talvevio.basketBall.UnityGamer_Run;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Covers the calls Unity makes into the gamer, checked through returned values, logged Unity and
 * TalkingData messages, toasts, dialogs and started intents.
 */
public class UnityCallsTest extends GameTest {

    @Test
    public void infoCallsAnswerFromThePackageAndManifest() throws Exception {
        start(MM);
        UnityGamer_Run gamer = (UnityGamer_Run) gamer();
        // info_setSN writes the player id into the static Config.playerID.
        gamer.info_setSN("p1");
        assertEquals("p1", Config.playerID);
        assertEquals("com.talvevio.basketBall", gamer.info_getPackName());
        assertEquals("1", gamer.info_getVerCode());
        assertEquals("1.15", gamer.info_getVerName());
        assertEquals("default", gamer.info_getChannel());
        assertEquals(Build.MODEL, gamer.info_getMODEL());
        gamer.info_getPackVersion();
        // Messages to Unity are logged under "Unity" as object.method(data), here with the version
        // as JSON.
        assertEquals("_OSCallBack.getVersion({\"versionName\":\"1.15\",\"versionCode\":1})", lastLog("Unity"));
        assertEquals("BASKETBALL_TDGA_APP_ID", gamer.getTalkingGameId());
        assertEquals("default", gamer.getTalkingChannleId());
        // The price depends on the index: 1 gives "6" and 7 gives "2".
        assertEquals("6", gamer.getLibaoPrice(1));
        assertEquals("2", gamer.getLibaoPrice(7));
        // These three are expected to be null in this build.
        assertNull(gamer.getTouSuTel());
        assertNull(gamer.update_getServerIP());
        assertNull(gamer.update_getResService());
    }

    @Test
    public void trackingCallsReachTalkingData() {
        // ANDROID_ID is set before start, so the account id logged as "dev1" comes from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        start(MM);
        // Only log entries after this count are compared, which leaves out whatever startup
        // logged.
        int before = log("TalkingData").size();
        IUnityGamer_Run gamer = gamer();
        gamer.initTG();
        gamer.td_OnPurchase("ball", 2, 6.5);
        gamer.td_OnUse("ball", 1);
        // Status 0, 1 and 2 map to begin, completed and failed, and failed carries its reason.
        gamer.td_OnMission("m1", 0, null);
        gamer.td_OnMission("m1", 1, null);
        gamer.td_OnMission("m1", 2, "quit");
        gamer.td_SendGender("male");
        gamer.td_SendGender("female");
        // A null gender is reported as UNKNOW.
        gamer.td_SendGender(null);
        // The reward amount is logged as a float, so 10 becomes "10.0".
        gamer.td_onReward(10, "login");
        gamer.evt_send("lvl1");
        // Without a label the event's map is null; with one it is an empty map.
        gamer.evt_send("lvl2", "p");
        idle();
        assertEquals(Arrays.asList("setAccount dev1", "setAccountType dev1 ANONYMOUS", "onPurchase ball 2 6.5", "onUse ball 1",
                "onBegin m1", "onCompleted m1", "onFailed m1 quit", "setGender dev1 MALE", "setGender dev1 FEMALE",
                "setGender dev1 UNKNOW", "onReward 10.0 login", "onEvent lvl1 null", "onEvent lvl2 {}"),
                log("TalkingData").subList(before, log("TalkingData").size()));
    }

    @Test
    public void exitToastAndOfflineDialog() {
        start(MM);
        gamer().goOn2Exit();
        idle();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        // The test expects no connection here: an offline dialog with one confirm button and an
        // "offLine" event.
        gamer().detectConnected();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络未连接，请检查网络后再进入游戏", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("onEvent offLine {}", lastLog("TalkingData"));
    }

    @Test
    public void locationGoesToUnityOnlyWhenKnown() {
        start(MM);
        // With no last known location, nothing is sent to Unity.
        gamer().loc_Location();
        idle();
        assertTrue(log("Unity").isEmpty());

        Location location = new Location("network");
        location.setLatitude(31.25);
        location.setLongitude(121.5);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation("network", location);
        // A second start picks up the location set on the LocationManager shadow.
        start(MM);
        gamer().loc_Location();
        idle();
        assertEquals("_OSCallBack.getLocation({\"latitude\":31.25,\"longitude\":121.5})", lastLog("Unity"));
    }

    @Test
    public void shareSendsTextOrTheImageFile() throws Exception {
        start(MM);
        // A path that does not exist falls back to plain text with no stream.
        gamer().share("t", "hi", "/no/such.png");
        idle();
        Intent chooser = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // An existing PNG path is shared as image/png with a file Uri.
        File image = File.createTempFile("shot", ".png");
        gamer().share("t", "hi", image.getPath());
        idle();
        send = shadowOf(game.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
