/*
 * Checks what FGApplication.onCreate leaves behind, and two paths that end at the test server. One
 * is a crash report, kept in the statistics database before it is sent. The other is the props
 * service's fetch, which is stored and broadcast.
 */
package com.seldato.game.cn.offline.sdkadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class FGApplicationTest extends StandInServerTestBase {
    /** A geocoder that finds Beijing wherever it is asked. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("Beijing");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void appStartReadsSettingsInstallsCrashHandlerAndLocates() throws Exception {
        // Robolectric built the manifest's application class, so onCreate has already run before
        // the test body.
        assertSame(FGApplication.class, app.getClass());
        // These values come from the test manifest's meta-data.
        assertEquals("demo_app", FGApplication.appId);
        assertEquals("demo_encrypt_key", FGApplication.encryptKey);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // The simulated fix reaches the listener that onCreate registered for the network
        // provider.
        shadowOf(FGApplication.locationManager).simulateLocation(fix);
        // await keeps running the main looper until the geocoded address appears.
        await(() -> FGApplication.address != null);
        assertEquals(39.9, FGApplication.location.getLatitude(), 1e-9);
        assertEquals("Beijing", FGApplication.address.getLocality());
    }

    @Test
    public void crashReportIsKeptAndSent() throws Exception {
        // The report is written to the record table with action send_crash_info before it goes
        // out.
        CrashHandler.getInstance().sendCrashReport(new IllegalStateException("boom"));
        String kept;
        try (Cursor cursor = new StatisticsDbHelper(app).getReadableDatabase().query("record", null, null, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("send_crash_info", cursor.getString(cursor.getColumnIndex("action")));
            kept = cursor.getString(cursor.getColumnIndex("content"));
        }
        await(() -> received("apis/sdk/crashLog") == 1);
        // The kept content is sent unchanged as the request's data field.
        assertEquals(kept, server.requests().get(0).form.get("data"));
        // The answer ends the process: it is left queued, and Robolectric drops it with the test.
        awaitQueuedAnswer();
    }

    @Test
    public void propsFetchKeepsAnswerAndBroadcasts() throws Exception {
        String call = "apis/sdk/getUnNotifyProps";
        GetUnNotifyPropsService.PropsBinder binder = bindPropsService();
        SharedPreferences preferences = app.getSharedPreferences(GetUnNotifyPropsService.PREFERENCES, 0);
        // The answer is queued before start, since start sends the first fetch at once.
        server.answer(call, "{\"props\":[7]}");
        binder.start();
        await(() -> preferences.contains("unnotify_props_content"));
        assertEquals("{\"props\":[7]}", preferences.getString("unnotify_props_content", null));
        assertEquals(GetUnNotifyPropsService.ACTION_UNNOTIFY_PROPS, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // An empty answer to the second fetch must leave the stored content alone and make no
        // second broadcast.
        server.answer(call, "");
        binder.start();
        await(() -> received(call) == 2);
        // Waiting for the answer to be queued and then idling makes sure it was handled before the
        // checks.
        awaitQueuedAnswer();
        shadowOf(Looper.getMainLooper()).idle();
        // stop removes the repeat that start posted.
        binder.stop();
        assertEquals("{\"props\":[7]}", preferences.getString("unnotify_props_content", null));
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }
}
