package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the app's backend, not the real one: a small HTTP server on the loopback that
 * answers the app's house_api requests from an in-memory store seeded from backend-seed.json, and
 * serves the images, videos, contract files and uploads the store hands out. It plays the SMS
 * gateway too: sign-in codes are only written to System.out.
 *
 * The app's URLs stay as written (https://www.realty.example/house_api/..., http://storage.example/file/...):
 * with {@link #startAndProxy()} the JVM's http proxy points here, requests arrive with absolute URIs
 * and are answered by their path, and its https proxy points at a tunnel to the same answers over
 * TLS. Plain requests to the same paths are answered the same way.
 *
 * Answers: {"status":200,"message":"成功","obj":...}; errors keep HTTP 200 and put the app's code in
 * status (401 no valid token, 404 unknown id, 10001 wrong SMS code, 10002 malformed phone, 10005
 * bad commonFileList). Unknown paths get HTTP 404. Uploads: PUT or POST the bytes to uploadAddress
 * with header X-Upload-Auth (or query auth=) set to uploadAuth.
 */
public final class BackendServer {
    private static final String API = "/house_api/";
    private static final String FILES = "/file/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ServerSocket tunnel;
    private static Store store;
    private static final Map<String, Function<Store.Req, JsonElement>> ROUTES = new HashMap<>();

    private BackendServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(Integer.parseInt(args[0]));
        System.out.println("backend: stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    /** Starts the server on the loopback (port 0 = any free port) unless it runs; answers its port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        store = new Store(loadSeed());
        routes(store);
        try {
            final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(BackendServer::daemon));
            // The dispatcher thread inherits daemon status from the thread that starts the server,
            // so an in-process server never keeps the JVM alive.
            Thread starter = daemon(s::start);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend: cannot start on port " + port, e);
        }
        return server.getAddress().getPort();
    }

    /** Starts the server on a free port and routes every http and https request of this JVM through it. */
    public static synchronized int startAndProxy() {
        int port = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        if (tunnel == null) tunnel = startTls();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /**
     * The same answers over TLS, for https://www.realty.example/...: an HttpsServer with the key of the
     * keystore that javax.net.ssl.trustStore names (the build makes it with keytool, so this JVM trusts
     * it), reached through a tunnel that answers the CONNECT of an https proxy client.
     */
    private static ServerSocket startTls() {
        try {
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(BackendServer::daemon));
            Thread starter = daemon(s::start);
            starter.start();
            starter.join();
            ServerSocket t = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    try {
                        Socket client = t.accept();
                        daemon(() -> tunnel(client, s.getAddress().getPort())).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            return t;
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot start TLS (javax.net.ssl.trustStore?)", e);
        }
    }

    /** Reads the CONNECT request's head, answers 200, then copies bytes both ways to the TLS server. */
    private static void tunnel(Socket client, int port) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = c.getInputStream();
            for (int n = 0, b; n < 4 && (b = in.read()) >= 0; ) n = b == '\r' || b == '\n' ? n + 1 : 0;
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            daemon(() -> copy(in, server)).start();
            copy(server.getInputStream(), c);
        } catch (IOException ignored) {
            // the client closed the tunnel
        }
    }

    private static void copy(InputStream in, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) >= 0; ) to.getOutputStream().write(buf, 0, n);
            to.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    }

    /** The SMS code last sent to phone and not yet used to sign in, or null. */
    public static String lastCode(String phone) {
        if (store == null) return null;
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    private static JsonObject loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new IllegalStateException("backend: backend-seed.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void routes(Store s) {
        ROUTES.put("common/area/query.do", s::areas);
        ROUTES.put("equipment/query.do", s::equipment);
        ROUTES.put("code/query.do", s::searchTag);
        ROUTES.put("classification/query.do", s::classification);
        ROUTES.put("district/find.do", s::districtFind);
        ROUTES.put("district/get.do", s::districtGet);
        ROUTES.put("district/add.do", s::districtAdd);
        ROUTES.put("house/find.do", s::houseFind);
        ROUTES.put("house/get.do", s::houseGet);
        ROUTES.put("house/saveOrUpdate.do", s::houseSave);
        ROUTES.put("user/sendCheckCode.do", s::sendCode);
        ROUTES.put("user/login.do", s::login);
        ROUTES.put("user/get.do", s::userGet);
        ROUTES.put("user/complete.do", s::userComplete);
        ROUTES.put("news/find.do", s::newsFind);
        ROUTES.put("news/get.do", s::newsGet);
        ROUTES.put("common/file/authImage.do", s::authImage);
        ROUTES.put("common/file/authVedio.do", s::authVideo);
        ROUTES.put("life/server/find.do", s::lifeFind);
        ROUTES.put("life/server/get.do", s::lifeGet);
        ROUTES.put("life/server/saveOrUpdate.do", s::lifeSave);
        ROUTES.put("slide/query.do", s::slides);
        ROUTES.put("about/query.do", s::about);
        ROUTES.put("Zutuan/save.do", s::enroll);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int code;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith(API)) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if ("POST".equals(method) && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                code = api(ex, path.substring(API.length()), new Store.Req(params, ex.getRequestHeaders().getFirst("token")));
            } else if (path.startsWith(FILES)) {
                code = file(ex, method, path.substring(FILES.length()), params, body);
            } else {
                code = send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("backend: " + method + " " + path + " -> " + code);
    }

    private static int api(HttpExchange ex, String route, Store.Req req) throws IOException {
        Function<Store.Req, JsonElement> endpoint = ROUTES.get(route);
        if (endpoint == null) return send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        try {
            JsonElement obj;
            synchronized (store) {
                obj = endpoint.apply(req);
            }
            answer.addProperty("status", 200);
            answer.addProperty("message", "成功");
            answer.add("obj", obj);
        } catch (Store.ApiError e) {
            answer.addProperty("status", e.status);
            answer.addProperty("message", e.getMessage());
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        return answer.get("status").getAsInt();
    }

    private static int file(HttpExchange ex, String method, String id, Map<String, String> params, byte[] body)
            throws IOException {
        if ("PUT".equals(method) || "POST".equals(method)) {
            String auth = ex.getRequestHeaders().getFirst("X-Upload-Auth");
            boolean ok;
            synchronized (store) {
                ok = store.media.upload(id, auth != null ? auth : params.get("auth"), body);
            }
            if (!ok) return send(ex, 403, "text/plain", "upload refused".getBytes(StandardCharsets.UTF_8));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.addProperty("message", "成功");
            answer.addProperty("obj", Media.url(id));
            return send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
        Media.Item item;
        synchronized (store) {
            item = store.media.get(id);
        }
        if (item == null) return send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return send(ex, 200, item.type, item.bytes);
    }

    private static int send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
        return code;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (!key.isEmpty()) map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
