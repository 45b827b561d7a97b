/*
 * Form request for the un-notified props query: getFormParams sends one field, "data", holding the
 * string given at construction, to the URL and method code chosen by GetUnNotifyPropsService.
 * Responses go to the listener and error listener handed to FormRequest.
 */
package com.seldato.game.cn.offline.sdkadapter;

import com.seldato.android.tool.http.FormRequest;
import com.seldato.android.tool.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

class GetUnNotifyPropsRequest extends FormRequest {
    final GetUnNotifyPropsService service;
    private final String data;

    GetUnNotifyPropsRequest(GetUnNotifyPropsService getUnNotifyPropsService, String url, int method, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener, String data) {
        super(url, method, listener, errorListener);
        this.service = getUnNotifyPropsService;
        this.data = data;
    }

    @Override
    protected Map<String, String> getFormParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", this.data);
        return params;
    }
}
