package com.talvevio.analysis;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvevio.GameTest;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Checks the record sent when the game starts, and that destroying the activity ends the sender
 * thread.
 */
public class StartUploadTest extends GameTest {

    @Test
    public void gameStartRecordReachesTheServerAndDestroyStopsTheSender() throws Exception {
        BlockingQueue<String> posts = serve("100");
        start(MM);
        // The first POST must be an array with exactly one game-start record.
        JsonArray records = JsonParser.parseString(posts.poll(15, TimeUnit.SECONDS)).getAsJsonArray();
        assertEquals(1, records.size());
        JsonObject record = records.get(0).getAsJsonObject();
        assertEquals("com.talvevio.basketBall", record.get("gameId").getAsString());
        assertEquals("default", record.get("channel").getAsString());
        assertEquals("1.15", record.get("ver").getAsString());
        // Operator comes from the IMSI prefix set by start(MM).
        assertEquals("chinamobile", record.get("Operator").getAsString());
        assertEquals("Android", record.get("os").getAsString());
        // The date follows the yyyy-MM-dd HH:mm:ss pattern of General.getNowStringDate.
        assertTrue(record.get("date").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("com.talvevio.basketBall", record.getAsJsonObject("voSign").get("packName").getAsString());
        Thread.sleep(500);
        // The answer "100" counts as success: it is logged, and the buffer size drops to 0.
        assertTrue(log("commit2Server").contains("Commit2Server success!"));
        assertEquals(0, game.get().getSharedPreferences("Sender_Analysisor", Context.MODE_PRIVATE).getLong("size", -1));

        // The sender thread is found by its name, "Sender_Analysisor".
        Thread sender = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Sender_Analysisor")).findFirst().get();
        game.pause().stop().destroy();
        // Waits up to 12 seconds for the thread to end after destroy.
        sender.join(12000);
        assertFalse(sender.isAlive());
    }
}
