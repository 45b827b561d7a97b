/*
 * Form request for BaseOtherSDK's order-status update, posting the string given at construction as
 * its only form field, "data". The sdk field is stored but never read here; results reach the
 * listeners passed to FormRequest.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.FormRequest;
import com.seldato.android.tool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

class UpdateOrderStatusRequest extends FormRequest {
    final BaseOtherSDK sdk;
    private final String data;

    UpdateOrderStatusRequest(BaseOtherSDK baseOtherSDK, String url, int method, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener, String data) {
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
