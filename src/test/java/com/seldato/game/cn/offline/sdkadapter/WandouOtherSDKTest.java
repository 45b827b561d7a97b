/*
 * Drives WandouOtherSDK through GameCalls against the test server, with the platform's login and
 * pay answers set through FGApplication's WandouGamesApi. Each test starts from a bound props
 * service and an adapter that has run init. It checks the game's listener strings and which report
 * calls reached the server.
 */
package com.seldato.game.cn.offline.sdkadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Collections;

import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class WandouOtherSDKTest extends StandInServerTestBase {
    private static final String REPORT = "apis/sdkReport/";
    private Activity activity;
    private GameCalls game;
    private WandouOtherSDK sdk;

    @Before
    public void initSdk() throws Exception {
        // Bound before init, so the adapter's bind after login finds the props binder.
        bindPropsService();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        game = new GameCalls();
        sdk = game.attach(new WandouOtherSDK());
        sdk.init(activity, FGApplication.appId, FGApplication.appKey);
    }

    private void login() throws Exception {
        sdk.login(activity);
        // Login counts as done only once the game hears of the platform's PLAYER_ID.
        await(() -> game.calls.contains("login success " + WandouGamesApi.PLAYER_ID));
    }

    private void pay() throws Exception {
        sdk.pay(activity, 600, 3, "gem", "60 gems", "", "order-1", "extra", game);
        await(() -> game.calls.stream().anyMatch(call -> call.startsWith("pay")));
    }

    @Test
    public void initSendsDeviceStartLogAndReportsSuccess() throws Exception {
        await(() -> received(REPORT + "deviceStartLog") > 0);
        // Init success is the game's first listener call.
        assertEquals("init success", game.calls.get(0));
    }

    @Test
    public void loginVerifiesUserAndSendsUserLog() throws Exception {
        login();
        await(() -> received(REPORT + "userLog") > 0 && received("apis/sdk/getUnNotifyProps") > 0);
        // Login also fills the static user id that the props service and the recharge check send.
        assertEquals(WandouGamesApi.PLAYER_ID, FGApplication.loginUserId);
    }

    @Test
    public void cancelledOrRefusedLoginFails() throws Exception {
        FGApplication.getWandouGamesApi().answerLogin(LoginFinishType.CANCEL);
        sdk.login(activity);
        // A cancelled platform login fails at once with code -11, so no await is needed.
        assertTrue(game.calls.contains("login failed -11"));

        FGApplication.getWandouGamesApi().answerLogin(LoginFinishType.LOGIN);
        // A verify reply with success 0 fails the login with the same -11 and leaves no user.
        server.answer("apis/sdk/verifyUser", "{\"success\":0}");
        sdk.login(activity);
        await(() -> Collections.frequency(game.calls, "login failed -11") == 2);
        assertNull(sdk.user);
    }

    @Test
    public void refusedRechargeShowsNoticeAndFails() throws Exception {
        login();
        // A refused check fails with -31, shows the server's info text in a dialog and sends no
        // create-order log.
        server.answer("apis/sdk/checkRecharge", "{\"success\":0,\"info\":\"Recharge is closed\"}");
        pay();
        assertTrue(game.calls.contains("pay failed -31 Not allow recharge"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Recharge is closed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, received(REPORT + "createOrderLog"));
    }

    @Test
    public void unreadableRechargeCheckFails() throws Exception {
        login();
        // A reply that is not JSON gives a different reason from a refusal.
        server.answer("apis/sdk/checkRecharge", "busy");
        pay();
        assertTrue(game.calls.contains("pay failed -31 Get recharge state failed"));
    }

    @Test
    public void allowedRechargeLogsOrderAndPlatformAnswersUnpaid() throws Exception {
        login();
        // The platform's default answer is unpaid, yet the create-order log is still sent once the
        // check allows it.
        pay();
        assertTrue(game.calls.contains("pay failed -31 not paid"));
        await(() -> received(REPORT + "createOrderLog") > 0);
    }

    @Test
    public void paidOrderReportsSuccessAndFinishLog() throws Exception {
        login();
        // answerPay(true) makes the platform report a paid order.
        FGApplication.getWandouGamesApi().answerPay(true);
        pay();
        assertTrue(game.calls.contains("pay success"));
        await(() -> received(REPORT + "finishOrderLog") > 0);
    }

    @Test
    public void orderStatusReachesServer() throws Exception {
        // Runs without login.
        sdk.updateOrderStatusByOrderId("order-1");
        await(() -> received("apis/sdk/updateOrderStatus") > 0);
    }

    @Test
    public void lifecycleHooksPassBeforeAndAfterInit() {
        // A fresh adapter that never ran init takes onResume without throwing; the test passes
        // when nothing throws.
        new WandouOtherSDK().onResume(activity);
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onStop(activity);
    }

    @Test
    public void logoutClearsUser() throws Exception {
        login();
        sdk.logout(activity);
        assertTrue(game.calls.contains("logout success"));
        // Logout clears the adapter's user.
        assertNull(sdk.user);
    }

    @Test
    public void exitSendsDeviceEndLogAndHandsExitBack() throws Exception {
        sdk.exit(activity, game);
        // noExitInterface arrives at once, while the end log reaches the server later.
        assertTrue(game.calls.contains("noExitInterface"));
        await(() -> received(REPORT + "deviceEndLog") > 0);
    }
}
