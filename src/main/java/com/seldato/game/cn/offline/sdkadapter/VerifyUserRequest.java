/*
 * Form request that sends BaseOtherSDK's user verification payload as its only form field, "data",
 * to the given URL and method. The stored sdk is never read here; replies go to the listeners
 * given to FormRequest.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.FormRequest;
import com.seldato.android.tool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

class VerifyUserRequest extends FormRequest {
    final BaseOtherSDK sdk;
    private final String data;

    VerifyUserRequest(BaseOtherSDK baseOtherSDK, String url, int method, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener, String data) {
        super(url, method, listener, errorListener);
        this.sdk = baseOtherSDK;
        this.data = data;
    }

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", this.data);
        return params;
    }
}
