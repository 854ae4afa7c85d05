package com.talvevio.analysis;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.talvevio.GameTest;
import com.talvevio.tools.Zip_Uitl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Inflater;

/**
 * Tests the buffered analysis sender, and the deflate round trip that serve relies on.
 */
public class SenderTest extends GameTest {

    @Test
    public void offlineOrUnansweredRecordsStayAndGoLaterInOneArray() throws Exception {
        BlockingQueue<String> posts = serve("200");
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, commit posts nothing and both records stay buffered.
        shadowOf(cm).setActiveNetworkInfo(null);
        SharedPreferences buffer = app.getSharedPreferences("Sender_Analysisor", 0);
        buffer.edit().putString("0", "{\"n\":1}").putString("1", "{\"n\":2}").putLong("size", 2).commit();
        Sender_Analysisor sender = Sender_Analysisor.getInstance(app.getString(com.talvevio.ycmsdk.R.string.url_analysis), app);
        sender.commit();
        assertNull(posts.poll(2, TimeUnit.SECONDS));
        assertEquals(2, buffer.getLong("size", 0));

        // Restoring the network lets the sender post both records together as one array, in key
        // order.
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals("[{\"n\":1},{\"n\":2}]", posts.poll(15, TimeUnit.SECONDS));
        // An answer of "200" is not taken as success, unlike "100" in StartUploadTest, so the
        // buffer stays as it was.
        Thread.sleep(500);
        assertFalse(log("commit2Server").contains("Commit2Server success!"));
        assertEquals(2, buffer.getLong("size", -1));
        assertEquals("{\"n\":2}", buffer.getString("1", null));
    }

    @Test
    public void deflatedTextInflatesBack() throws Exception {
        // Non-ASCII text checks that UTF-8 bytes survive compression.
        String text = "[{\"gameId\":\"篮球\"}]";
        byte[] packed = Zip_Uitl.deflaterCompress(text);
        Inflater inflater = new Inflater();
        inflater.setInput(packed);
        // 256 bytes hold this short text, so a single inflate call must reach the end of the
        // stream.
        byte[] out = new byte[256];
        int n = inflater.inflate(out);
        assertTrue(inflater.finished());
        assertEquals(text, new String(out, 0, n, "UTF-8"));
    }
}
