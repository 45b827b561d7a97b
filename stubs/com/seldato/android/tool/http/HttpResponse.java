// Stand-in for the maker's HTTP library (com.seldato.android.tool.http), written from its callers.
package com.seldato.android.tool.http;

public final class HttpResponse {
    private HttpResponse() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(HttpError error);
    }
}
