/*
 * Error callback for user verification: an HTTP failure clears sdk.user, so the login no longer
 * counts, and reports code -11 to loginListener when one is set.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.android.tool.http.HttpResponse;

class VerifyFailListener implements HttpResponse.ErrorListener {
    final BaseOtherSDK sdk;

    VerifyFailListener(BaseOtherSDK baseOtherSDK) {
        this.sdk = baseOtherSDK;
    }

    @Override
    public void onError(HttpError httpError) {
        com.seldato.common.log.Logger.debug("BaseOtherSDK", "---verify user fail ");
        this.sdk.user = null;
        if (this.sdk.loginListener != null) {
            this.sdk.loginListener.onLoginFailed(-11, "verify token failed");
        }
    }
}
