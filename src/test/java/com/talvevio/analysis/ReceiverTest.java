package com.talvevio.analysis;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.talvevio.GameTest;
import com.talvevio.IUnityGamer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Checks that a connectivity broadcast alone uploads the records buffered in the
 * "Sender_Analysisor" preferences while no game is running.
 */
public class ReceiverTest extends GameTest {

    @Test
    public void connectivityChangeWithTheGameClosedPostsTheBuffer() throws Exception {
        BlockingQueue<String> posts = serve("100");
        assertNull(IUnityGamer.currentGamer);
        // Stores one record under key "0" with size 1, the layout the sender reads; the expected
        // POST is a JSON array of the stored strings.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sender_Analysisor", 0).edit()
                .putString("0", "{\"gameId\":\"g1\"}").putLong("size", 1).commit();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("[{\"gameId\":\"g1\"}]", posts.poll(5, TimeUnit.SECONDS));
    }
}
