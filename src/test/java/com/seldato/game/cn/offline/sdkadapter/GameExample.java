/*
 * Each SDK call is followed by answer, which waits until the game's listener has reacted, so the
 * steps run strictly in order. The test fails only by timing out, and it prints what the game and
 * the server saw.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * The start: Robolectric plays Android and starts FGApplication from the manifest; this plays the
 * game and its servers. Run it with: mvn -q test -Dtest=GameExample
 */
public class GameExample extends StandInServerTestBase {
    private final GameCalls game = new GameCalls();

    @Test
    public void playGame() throws Exception {
        // Registered first, so the bindService the adapter makes after login gets the props
        // binder.
        bindPropsService();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WandouOtherSDK sdk = game.attach(new WandouOtherSDK());
        sdk.init(activity, FGApplication.appId, FGApplication.appKey);
        answer("init");
        sdk.login(activity);
        answer("login");
        sdk.pay(activity, 600, 1, "gem", "60 gems", "", "order-1", "", game);
        answer("pay");
        // No answer is awaited here; only its request shows up, in the server count.
        sdk.updateOrderStatusByOrderId("order-1");
        sdk.logout(activity);
        answer("logout");
        sdk.exit(activity, game);
        answer("noExitInterface");
        // Eight requests in all must reach the server across the run before the printout.
        await(() -> server.requests().size() == 8);
        for (StandInServer.Request request : server.requests()) {
            System.out.println("server got: " + request.call + " " + request.form.keySet());
        }
    }

    /** Runs the main looper until the game's listener has answered, and prints the answer. */
    private void answer(String prefix) throws InterruptedException {
        await(() -> game.calls.stream().anyMatch(call -> call.startsWith(prefix)));
        System.out.println("game: " + game.calls.get(game.calls.size() - 1));
    }
}
