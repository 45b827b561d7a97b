/*
 * Success callback for the crash upload. Only the exact body "1" counts as accepted, and it
 * deletes the stored row that matches crashInfo; any other body keeps the row. Either way the
 * process then ends.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpResponse;

class CrashLogResponseListener implements HttpResponse.Listener<String> {
    final CrashHandler crashHandler;
    /**
     * Must be the same encrypted string that was saved, since deletion matches content exactly.
     */
    private final String crashInfo;

    CrashLogResponseListener(CrashHandler crashHandler, String crashInfo) {
        this.crashHandler = crashHandler;
        this.crashInfo = crashInfo;
    }

    @Override
    public void onResponse(String response) {
        if ("1".equals(response)) {
            com.seldato.common.log.Logger.debug("FGCrashHandler", "---send crash info success");
            this.crashHandler.deleteCrashRecord(this.crashInfo);
        } else {
            com.seldato.common.log.Logger.debug("FGCrashHandler", "---send crash info fail");
        }
        this.crashHandler.exitProcess();
    }
}
