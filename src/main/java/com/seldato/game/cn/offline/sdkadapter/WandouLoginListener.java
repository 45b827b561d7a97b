/*
 * Turns the games API login result into the SDK's user. A CANCEL result reports code -11 to
 * loginListener. Any other result builds an FGOnlineUser from the unverified player, with the
 * player id as both userId and token and the player token as session, then continues with
 * afterLogin, passing null as the second argument.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.app.Activity;

import com.seldato.game.cn.offline.helper.FGOnlineUser;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

class WandouLoginListener implements OnLoginFinishedListener {
    final WandouOtherSDK sdk;
    private final Activity activity;

    WandouLoginListener(WandouOtherSDK wandouOtherSDK, Activity activity) {
        this.sdk = wandouOtherSDK;
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(LoginFinishType loginFinishType, UnverifiedPlayer unverifiedPlayer) {
        // Only CANCEL counts as failure; every other finish type is treated as a login.
        if (loginFinishType.equals(LoginFinishType.CANCEL)) {
            if (this.sdk.loginListener != null) {
                this.sdk.loginListener.onLoginFailed(-11, "Action fail");
            }
        } else {
            this.sdk.user = new FGOnlineUser();
            this.sdk.user.userId = unverifiedPlayer.getId();
            this.sdk.user.token = unverifiedPlayer.getId();
            this.sdk.user.session = unverifiedPlayer.getToken();
            this.sdk.afterLogin(this.activity, null);
        }
    }
}
