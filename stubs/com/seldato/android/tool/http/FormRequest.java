// Stand-in for the maker's HTTP library (com.seldato.android.tool.http), written from its callers.
package com.seldato.android.tool.http;

import java.util.Map;

/** A request whose body is getFormParams(), form-encoded. Method 1 is POST, any other a GET without body. */
public abstract class FormRequest {
    final String url;
    final int method;
    final HttpResponse.Listener<String> listener;
    final HttpResponse.ErrorListener errorListener;

    public FormRequest(String url, int method, HttpResponse.Listener<String> listener, HttpResponse.ErrorListener errorListener) {
        this.url = url;
        this.method = method;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    protected abstract Map<String, String> getFormParams();
}
