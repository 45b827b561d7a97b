// Stand-in for the maker's HTTP library (com.seldato.android.tool.http), written from its callers.
package com.seldato.android.tool.http;

public class HttpError extends Exception {
    public HttpError(String message, Throwable cause) {
        super(message, cause);
    }
}
