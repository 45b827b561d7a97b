/*
 * Success callback for the order-status update: only the exact body "success" is logged as
 * success, and any other body, null included, is logged as failure. No state changes either way.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpResponse;

class UpdateOrderStatusListener implements HttpResponse.Listener<String> {
    final BaseOtherSDK sdk;

    UpdateOrderStatusListener(BaseOtherSDK baseOtherSDK) {
        this.sdk = baseOtherSDK;
    }

    @Override
    public void onResponse(String response) {
        if ("success".equals(response)) {
            com.seldato.common.log.Logger.info("BaseOtherSDK", "update order status success");
        } else {
            com.seldato.common.log.Logger.info("BaseOtherSDK", "update order status fail");
        }
    }
}
