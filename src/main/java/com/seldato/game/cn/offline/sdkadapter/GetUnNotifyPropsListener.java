/*
 * Success callback for the un-notified props request. A non-empty body is saved under
 * unnotify_props_content through the service's editor, committed, and then announced with the
 * service's broadcastIntent. An empty or null body is logged and ignored.
 */
package com.seldato.game.cn.offline.sdkadapter;

import android.text.TextUtils;

import com.seldato.android.tool.http.HttpResponse;

class GetUnNotifyPropsListener implements HttpResponse.Listener<String> {
    final GetUnNotifyPropsService service;

    GetUnNotifyPropsListener(GetUnNotifyPropsService getUnNotifyPropsService) {
        this.service = getUnNotifyPropsService;
    }

    @Override
    public void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            com.seldato.common.log.Logger.info("GetUnNotifyPropsService", "----getUnNotifyProps failed: response is empty");
            return;
        }
        this.service.editor.putString("unnotify_props_content", response);
        this.service.editor.commit();
        this.service.context.sendBroadcast(this.service.broadcastIntent);
    }
}
