/*
 * Error callback for the recharge check: an HTTP failure is passed to the pending
 * rechargeCheckCallback's onError, or dropped when no callback is set.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.android.tool.http.HttpResponse;

class RechargeCheckErrorListener implements HttpResponse.ErrorListener {
    final BaseOtherSDK sdk;

    RechargeCheckErrorListener(BaseOtherSDK baseOtherSDK) {
        this.sdk = baseOtherSDK;
    }

    @Override
    public void onError(HttpError httpError) {
        if (this.sdk.rechargeCheckCallback != null) {
            this.sdk.rechargeCheckCallback.onError();
        }
    }
}
