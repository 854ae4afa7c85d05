/*
 * Starts the basketball game's activity through the shared test base and checks that it set up the
 * current gamer, the carrier configuration, analytics and a held wake lock. It then checks that
 * pause releases the wake lock, resume takes it again, and the final pause-stop-destroy chain
 * clears the current gamer.
 */
package com.talvevio.basketBall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.PowerManager;

import com.talvevio.Config;
import com.talvevio.GameTest;
import com.talvevio.IUnityGamer;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

public class GameActivityTest extends GameTest {

    @Test
    public void startsTheGameAndRunsItsLifecycle() {
        GameActivity activity = start(MM);
        assertTrue(IUnityGamer.currentGamer instanceof UnityGamer_Run);
        assertEquals(MM, Config.IMSI);
        assertEquals("chinamobile", Config.Operator);
        assertEquals("com.talvevio.basketBall", Config.gameId);
        assertTrue(log("TalkingData").contains("init BASKETBALL_TDGA_APP_ID default"));
        assertTrue(lastLog("TalkingData").startsWith("onEvent PayInit {Msg=初始化结果：初始化成功"));
        // The latest wake lock Robolectric recorded is taken as the game's own, and the pause and
        // resume checks below reuse this same object.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());

        game.pause();
        assertFalse(wakeLock.isHeld());
        assertEquals("onPause", lastLog("TalkingData"));
        game.resume();
        assertTrue(wakeLock.isHeld());
        assertEquals("onResume", lastLog("TalkingData"));
        game.pause().stop().destroy();
        assertNull(IUnityGamer.currentGamer);
    }
}
