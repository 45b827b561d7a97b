/*
 * Form request that posts the encrypted crash report as its only form field, "data", to the URL
 * and method code given by CrashHandler. The crashHandler reference is kept but never read here;
 * replies go to the listeners passed to FormRequest.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.FormRequest;
import com.seldato.android.tool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

class CrashLogRequest extends FormRequest {
    final CrashHandler crashHandler;
    private final String data;

    CrashLogRequest(CrashHandler crashHandler, String url, int method, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener, String data) {
        super(url, method, listener, errorListener);
        this.crashHandler = crashHandler;
        this.data = data;
    }

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", this.data);
        return params;
    }
}
