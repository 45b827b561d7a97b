/*
 * Error callback for the crash upload: any HTTP failure is logged and then ends the process
 * through CrashHandler.exitProcess, which leaves the saved crash row in the database.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.HttpError;
import com.seldato.android.tool.http.HttpResponse;

class CrashLogErrorListener implements HttpResponse.ErrorListener {
    final CrashHandler crashHandler;

    CrashLogErrorListener(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void onError(HttpError httpError) {
        com.seldato.common.log.Logger.debug("FGCrashHandler", "---send crash info fail");
        this.crashHandler.exitProcess();
    }
}
