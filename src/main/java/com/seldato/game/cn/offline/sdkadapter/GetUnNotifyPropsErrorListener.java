/*
 * Error callback for the un-notified props request: an HTTP failure is only logged, so nothing is
 * stored and no broadcast is sent, which leaves any earlier cached content in place.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.android.tool.http.HttpResponse;

class GetUnNotifyPropsErrorListener implements HttpResponse.ErrorListener {
    final GetUnNotifyPropsService service;

    GetUnNotifyPropsErrorListener(GetUnNotifyPropsService getUnNotifyPropsService) {
        this.service = getUnNotifyPropsService;
    }

    @Override
    public void onError(HttpError httpError) {
        com.seldato.common.log.Logger.info("GetUnNotifyPropsService", "----getUnNotifyProps failed: HttpError");
    }
}
