/*
 * Reports the games API logout outcome to logoutListener: LOGOUT_SUCCESS calls onSuccess, and any
 * other type calls onFailed with code -20. When no listener is set, the result is dropped.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

class WandouLogoutListener implements OnLogoutFinishedListener {
    final WandouOtherSDK sdk;

    WandouLogoutListener(WandouOtherSDK wandouOtherSDK) {
        this.sdk = wandouOtherSDK;
    }

    @Override
    public void onLoginFinished(LogoutFinishType logoutFinishType) {
        if (this.sdk.logoutListener != null) {
            if (LogoutFinishType.LOGOUT_SUCCESS.equals(logoutFinishType)) {
                this.sdk.logoutListener.onSuccess();
            } else {
                this.sdk.logoutListener.onFailed(-20, "Action fail");
            }
        }
    }
}
