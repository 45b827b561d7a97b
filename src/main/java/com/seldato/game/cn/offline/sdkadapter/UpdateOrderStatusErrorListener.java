/*
 * Error callback for the order-status update: an HTTP failure is only logged; nothing is retried
 * and no caller is notified.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.android.tool.http.HttpResponse;

class UpdateOrderStatusErrorListener implements HttpResponse.ErrorListener {
    final BaseOtherSDK sdk;

    UpdateOrderStatusErrorListener(BaseOtherSDK baseOtherSDK) {
        this.sdk = baseOtherSDK;
    }

    @Override
    public void onError(HttpError httpError) {
        com.seldato.common.log.Logger.info("BaseOtherSDK", "----updateOrderStatusByOrderId failed: HttpError");
    }
}
