package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stub of the app's backend on this machine, a small working replacement for the servers the app's
 * URLs name: plain HTTP on port 80, HTTPS on 443 and 8081 (certificate in stubs/stub.jks), all on
 * 127.0.0.1, where stubs/hosts maps every host name of the code. Each area registers its paths in
 * its own *Routes class; its state lives in memory, seeded from a data file in stubs/data, and
 * answers are computed from the request and that state.
 */
public final class Backend {

    /** One path's handler: returns a String, byte[], or an object written as JSON; null gives 404. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** A request as received: query and form fields merged in params, multipart files in files. */
    public static final class Request {
        public String host, path;
        /** Whether it came over TLS. */
        public boolean secure;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public byte[] body;

        public String param(String name) {
            return params.get(name);
        }
    }

    public static final int[] HTTP_PORTS = {80};
    public static final int[] HTTPS_PORTS = {443, 8081};
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Every request received, oldest first, for tests to read. */
    public static final List<Request> requests = new CopyOnWriteArrayList<>();
    private static final List<HttpServer> servers = new ArrayList<>();

    private Backend() {
    }

    /** Registers a handler for an exact path, or for every path under a prefix that ends in "/". */
    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts the servers once per class loader, with every area's routes. */
    public static synchronized void start() throws Exception {
        if (!servers.isEmpty()) {
            return;
        }
        UploadRoutes.register();
        HostRoutes.register();
        ShopRoutes.register();
        AccountRoutes.register();
        OrderRoutes.register();
        ChatRoutes.register();
        for (int port : HTTP_PORTS) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            servers.add(server);
        }
        for (int port : HTTPS_PORTS) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            servers.add(https);
        }
        for (HttpServer server : servers) {
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "stubstub".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(stubFile("stub.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Conscrypt's TLS, as the app's clients get under Robolectric: the JDK's own would set up its
        // curves through whatever provider is first when the first handshake comes, and Robolectric
        // puts Conscrypt first, which refuses some of them (the servers may start before it does).
        SSLContext context = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** A file under stubs/ (the folder is the working directory's, or -Dstub.dir). */
    public static File stubFile(String name) {
        return new File(System.getProperty("stub.dir", "stubs"), name);
    }

    /** The answer envelope of the backend's paths: {"QuickBaseResponse":{code, desc, and the fields}}. */
    static JSONObject reply(String code, String desc, Map<String, ?> fields) {
        JSONObject body = new JSONObject(true).fluentPut("code", code).fluentPut("desc", desc);
        if (fields != null) {
            body.putAll(fields);
        }
        return new JSONObject().fluentPut("QuickBaseResponse", body);
    }

    /** The seed data file stubs/data/NAME.json, parsed. */
    public static JSONObject data(String name) {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(stubFile("data/" + name + ".json").toPath()),
                    StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stub data " + name, e);
        }
    }

    private static void handle(HttpExchange exchange) {
        try {
            Request request = read(exchange);
            requests.add(request);
            Route route = routes.get(request.path);
            if (route == null) {
                String best = null;
                for (String prefix : routes.keySet()) {
                    if (prefix.endsWith("/") && request.path.startsWith(prefix)
                            && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                route = best == null ? null : routes.get(best);
            }
            Object answer = route == null ? null : route.answer(request);
            byte[] bytes;
            String type;
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no stub for " + request.path).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = ((String) answer).startsWith("{") ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8";
            } else {
                bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            }
            send(exchange, 200, type, bytes);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client has gone
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws Exception {
        Request request = new Request();
        String host = exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        request.path = exchange.getRequestURI().getPath();
        request.secure = exchange instanceof HttpsExchange;
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        request.body = body.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.ISO_8859_1), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(Request request, String boundary) {
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                request.files.put(name, content);
                request.fileNames.put(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
