/*
 * Maps the games API pay callbacks onto the SDK's payListener. A success callback whose PayResult
 * reports success notifies the listener and logs the finished order under the current user's id.
 * In every other case, including onPayFail, the listener gets code -31 with the result's message.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;

class PayResultListener implements OnPayFinishedListener {
    final WandouOtherSDK sdk;
    private final String orderId;

    PayResultListener(WandouOtherSDK wandouOtherSDK, String orderId) {
        this.sdk = wandouOtherSDK;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        if (payResult.getSuccess()) {
            if (this.sdk.payListener != null) {
                this.sdk.payListener.onSuccess("Action success");
            }
            // Runs even when payListener is null, and needs sdk.user to be set, as it is after
            // login.
            this.sdk.statisticsAPI.sendFinishOrderLog(this.sdk.user.userId, this.orderId);
        } else if (this.sdk.payListener != null) {
            this.sdk.payListener.onFailed(-31, payResult.getMessage());
        }
    }

    @Override
    public void onPayFail(PayResult payResult) {
        if (this.sdk.payListener != null) {
            this.sdk.payListener.onFailed(-31, payResult.getMessage());
        }
    }
}
