// Stand-in for the phone platform's sign-in and billing SDK: only what the adapter calls.
// Login answers a signed-in player, logout succeeds, pay answers unpaid. Only a test's own call
// (answerLogin, answerPay) makes login cancel or pay succeed.
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.content.Context;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

import java.util.UUID;

public class WandouGamesApi {
    /**
     * Each login that is not cancelled gets this fixed id and a random token, not the signed-in
     * account's own.
     */
    public static final String PLAYER_ID = "player-1";
    private LoginFinishType loginAnswer = LoginFinishType.LOGIN;
    private boolean paid = false;

    public WandouGamesApi(Context context) {
    }

    public void answerLogin(LoginFinishType loginAnswer) {
        this.loginAnswer = loginAnswer;
    }

    public void answerPay(boolean paid) {
        this.paid = paid;
    }

    public void init(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void login(OnLoginFinishedListener listener) {
        if (loginAnswer == LoginFinishType.CANCEL) {
            listener.onLoginFinished(LoginFinishType.CANCEL, null);
        } else {
            listener.onLoginFinished(loginAnswer, new UnverifiedPlayer(PLAYER_ID, UUID.randomUUID().toString()));
        }
    }

    public void logout(OnLogoutFinishedListener listener) {
        listener.onLoginFinished(LogoutFinishType.LOGOUT_SUCCESS);
    }

    /**
     * The arguments are ignored and the answer comes inside pay, with no payment screen as in the
     * real SDK.
     */
    public void pay(String appId, String goodsName, long money, String orderId, OnPayFinishedListener listener) {
        if (paid) {
            listener.onPaySuccess(new PayResult(true, "paid"));
        } else {
            listener.onPayFail(new PayResult(false, "not paid"));
        }
    }
}
