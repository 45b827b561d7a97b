/*
 * Each test starts with one create-order log that the server has refused, so it sits in the record
 * table. A connectivity broadcast makes the API resend the kept rows.
 */
package com.seldato.game.cn.offline.sdkadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SDKStatisticsAPITest extends StandInServerTestBase {
    private static final String CREATE = "apis/sdkReport/createOrderLog";
    private SDKStatisticsAPI api;

    @Before
    public void refuseOrderLog() {
        api = new SDKStatisticsAPI(app);
        server.answer(CREATE, "{\"success\":0}");
        api.sendCreateOrderLog("u1", "name", "order-1", "gem", "60 gems", 6.0, 3, "extra");
    }

    /** The resend counts of the kept rows. */
    private List<Integer> keptCounts() {
        List<Integer> counts = new ArrayList<Integer>();
        try (Cursor cursor = new StatisticsDbHelper(app).getReadableDatabase().query("record", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // The column named time holds how often the row has been resent.
                counts.add(cursor.getInt(cursor.getColumnIndex("time")));
            }
        }
        return counts;
    }

    private void networkComesBack() {
        // This is the broadcast the API's receiver listens for before it resends kept rows.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void refusedLogIsKeptThenResentAndDeleted() throws Exception {
        // The row starts at count 0; once a resend succeeds it is deleted, after two create
        // requests in all.
        await(() -> keptCounts().equals(List.of(0)));
        server.answer(CREATE, "{\"success\":1}");
        networkComesBack();
        await(() -> keptCounts().isEmpty());
        assertEquals(2, received(CREATE));
    }

    @Test
    public void failingRowIsCountedUpThenDropped() throws Exception {
        // With every resend refused, the count goes 0, 1, 2, and the third refusal drops the row.
        await(() -> keptCounts().equals(List.of(0)));
        networkComesBack();
        await(() -> keptCounts().equals(List.of(1)));
        Thread.sleep(2100); // the receiver resends at most once in two seconds
        networkComesBack();
        await(() -> keptCounts().equals(List.of(2)));
        Thread.sleep(2100);
        networkComesBack();
        await(() -> keptCounts().isEmpty());
    }

    @Test
    public void uniqueIdIsUpperCaseHashOfDevice() {
        String id = SDKStatisticsAPI.getUniqueId(app);
        // 32 upper-case hex digits, and the same value on a second call.
        assertTrue(id, id.matches("[0-9A-F]{32}"));
        assertEquals(id, SDKStatisticsAPI.getUniqueId(app));
    }
}
