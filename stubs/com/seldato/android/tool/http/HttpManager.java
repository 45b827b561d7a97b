// Stand-in for the maker's HTTP library (com.seldato.android.tool.http), written from its callers.
package com.seldato.android.tool.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests one after another on a worker thread. The body or the error reaches the
 * request's listener later on the main looper, never inside enqueue.
 */
public final class HttpManager {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private HttpManager() {
    }

    public static void enqueue(final FormRequest request) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpError error = null;
                try {
                    body = send(request);
                } catch (Exception e) {
                    error = new HttpError(request.url, e);
                }
                deliver(request, body, error);
            }
        });
    }

    private static String send(FormRequest request) throws Exception {
        StringBuilder form = new StringBuilder();
        Map<String, String> params = request.getFormParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (request.method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new java.io.IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void deliver(final FormRequest request, final String body, final HttpError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (request.listener != null) {
                        request.listener.onResponse(body);
                    }
                } else if (request.errorListener != null) {
                    request.errorListener.onError(error);
                }
            }
        });
    }
}
