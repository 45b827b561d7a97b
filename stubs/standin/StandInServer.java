// Stand-in for the report, crash and game servers, on 127.0.0.1 at an ephemeral port. Requests
// reach it as a proxy (http.proxyHost and http.proxyPort), so the code's URLs stay as written; the
// r= query names the call. It keeps each request and answers as the callers expect.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {
    /** One request that the server got: the call (the r= query) and its form data. */
    public static class Request {
        public final String call;
        public final Map<String, String> form;

        Request(String call, Map<String, String> form) {
            this.call = call;
            this.form = form;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<Request>();
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Points this JVM's HTTP at the server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Sets the body that a call answers from now on. */
    public void answer(String call, String body) {
        answers.put(call, body);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<Request>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        String call = String.valueOf(query.get("r"));
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String body = answers.get(call);
        if (body == null) {
            body = call.endsWith("crashLog") ? "1" : call.endsWith("updateOrderStatus") ? "success" : "{\"success\":1}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        synchronized (this) {
            requests.add(new Request(call, decode(form)));
        }
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
