/*
 * Tests wait on these strings and assert against them, so their wording, such as "pay failed -31
 * not paid", is exactly what the tests match.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.game.cn.offline.helper.FGOnlineExitListener;
import com.seldato.game.cn.offline.helper.FGOnlineLoginListener;
import com.seldato.game.cn.offline.helper.FGOnlineLogoutListener;
import com.seldato.game.cn.offline.helper.FGOnlinePayResultListener;
import com.seldato.game.cn.offline.helper.FGOnlineUser;

import java.util.ArrayList;
import java.util.List;

/** The game's side of the SDK: each listener call is kept as a line. */
class GameCalls implements FGOnlineLoginListener, FGOnlinePayResultListener, FGOnlineExitListener {
    final List<String> calls = new ArrayList<String>();

    /**
     * Must run before init, or the init listener misses "init success". The init listener is a
     * lambda because that interface has one method.
     */
    WandouOtherSDK attach(WandouOtherSDK sdk) {
        sdk.setInitListener(() -> calls.add("init success"));
        sdk.setLoginListener(this);
        // Logout gets its own object because its onFailed(int, String) has the same signature as
        // the pay listener's, so this class cannot serve both.
        sdk.setLogoutListener(new FGOnlineLogoutListener() {
            @Override
            public void onSuccess() {
                calls.add("logout success");
            }

            @Override
            public void onFailed(int code, String message) {
                calls.add("logout failed " + code);
            }
        });
        return sdk;
    }

    @Override
    public void onLoginSuccess(FGOnlineUser user, String extra) {
        // The user id is kept so tests can match it against the platform's player id.
        calls.add("login success " + user.userId);
    }

    @Override
    public void onLoginFailed(int code, String message) {
        calls.add("login failed " + code);
    }

    @Override
    public void onSuccess(String message) {
        calls.add("pay success");
    }

    @Override
    public void onFailed(int code, String message) {
        calls.add("pay failed " + code + " " + message);
    }

    @Override
    public void noExitInterface() {
        calls.add("noExitInterface");
    }
}
