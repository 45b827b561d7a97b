/*
 * Gives each test a fresh server whose requests it can count, the application Robolectric already
 * started, and helpers that drive the main looper, where the SDK's answers are handled.
 */
package com.seldato.game.cn.offline.sdkadapter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Runs each test against a fresh stand-in server, with the application that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInServerTestBase {
    StandInServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps request counts from leaking between tests.
        server = new StandInServer();
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets Robolectric hand out the props service's binder, as Android does for a bound service. */
    GetUnNotifyPropsService.PropsBinder bindPropsService() {
        Intent intent = new Intent(app, GetUnNotifyPropsService.class);
        GetUnNotifyPropsService.PropsBinder binder = (GetUnNotifyPropsService.PropsBinder)
                Robolectric.buildService(GetUnNotifyPropsService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, GetUnNotifyPropsService.class), binder);
        return binder;
    }

    /** Runs the main looper until the condition holds, for about ten seconds at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The check comes first, so a condition that is already true returns without idling. 2001
        // failed checks, about ten seconds of 5 ms sleeps, fail the test.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries > 2000) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Waits, without running it, until an answer is queued on the main looper. */
    static void awaitQueuedAnswer() throws InterruptedException {
        // The loop spins while the looper is idle and never idles it, so a queued answer, such as
        // one that ends the process, is left unrun.
        for (int tries = 0; shadowOf(Looper.getMainLooper()).isIdle(); tries++) {
            if (tries > 2000) {
                fail("timed out");
            }
            Thread.sleep(5);
        }
    }

    /**
     * Counts by exact call name, such as "apis/sdk/crashLog".
     */
    int received(String call) {
        return (int) server.requests().stream().filter(request -> request.call.equals(call)).count();
    }
}
