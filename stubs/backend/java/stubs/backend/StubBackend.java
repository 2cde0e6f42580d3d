/*
 * Stand-in backend: stands in for the app's server, which can't be had (the main API host of
 * com.quadetor.business.network.RetrofitNetwork, the attribution SDK calls of com.brinelin.novel.net on that host,
 * and the remote config /api/appmanage/config_list_v2). Pure JDK 17, no dependencies; listens on 127.0.0.1 only.
 *
 * Host, port and keys come from the one shared setting file src/main/assets/app_config.properties (also read by
 * the app's AppBuildConfigImpl). Catalogue and settings: stubs/backend/books.json. State is kept in memory.
 *
 * Start alone (from the repo root):
 *   javac -d /tmp/stub-backend stubs/backend/java/stubs/backend/*.java
 *   java -cp /tmp/stub-backend stubs.backend.StubBackend
 * Options: java -Dstub.config=<app_config.properties> -Dstub.data=<books.json> ... (or the two paths as arguments);
 * relative paths are looked up from the working directory and its parents.
 * In-process (tests): int port = StubBackend.startIfNeeded();  (idempotent; joins a stand-in already on the port)
 * Test-only purchase registration: StubBackend.registerPurchase(productId, purchaseToken), in-process only
 *   (a test's own call; nothing over HTTP can register one). See Api.recharge.
 * Test-only update config: StubBackend.setAppUpdate(latestVersionNum, minVersionNum) (in-process; books.json's appUpdate).
 * Test-only remote config: StubBackend.setRemoteConfig(moduleId, rows); device check read: StubBackend.knowsDevice(deviceId).
 * Test-only chapter text: StubBackend.setChapterText(bookId, chapterNo, text) (in-process; books.json's chapters).
 * Also serves the region check's IP and zip look-ups (settings ip.host / zip.host of app_config.properties) and the
 * attribution client's install-referrer analysis (manifest meta-data InstallReferenceBase, the api.host).
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubBackend {
    public static final String DEFAULT_CONFIG = "src/main/assets/app_config.properties";
    public static final String DEFAULT_DATA = "stubs/backend/books.json";

    /** Attribution SDK paths: form values arrive URL-encoded (encodedValue) and the envelope also carries "status". */
    private static final Set<String> SDK_PATHS = Set.of(
            "/api/yestory/ebook/user/check_device_new", "/api/ebook/user/analysis/af/push/query");
    /** Paths encrypted with the user-tag key (HttpAesKey tag) instead of aes.key. */
    private static final Set<String> USER_TAG_PATHS = Set.of(
            "/api/ebook/user/analysis/data/push", "/api/ebook/user/analysis/af/push/query");

    /** The attribution client's install-referrer analysis (AttributionHandlerCore): plain JSON both ways. */
    private static final String INSTALL_REFERENCE_PATH = "/bs/android/install/reference/analyze/v1";

    /** The IP and zip look-ups of com.quadetor.business.manager.IpLocationSdkManager (third-party hosts in the app). */
    private static final String IP_PATH = "/free/ip/geo/v1/district";
    private static final String IP_ANSWER = "{\"code\":\"Success\",\"msg\":\"\",\"charge\":false,\"ip\":\"127.0.0.1\",\"coordsys\":\"WGS84\","
            + "\"data\":{\"continent\":\"North America\",\"country\":\"United States\",\"prov\":\"New York\",\"city\":\"New York\","
            + "\"district\":\"\",\"zipcode\":\"10001\",\"areacode\":\"US\",\"timezone\":\"UTC-5\",\"lat\":\"40.75\",\"lng\":\"-73.99\","
            + "\"isp\":\"\",\"adcode\":\"\",\"accuracy\":\"\",\"asnumber\":\"\",\"owner\":\"\",\"radius\":\"\",\"source\":\"\"}}";
    private static final String ZIP_ANSWER = "{\"post code\":\"10001\",\"country\":\"United States\",\"country abbreviation\":\"US\","
            + "\"places\":[{\"place name\":\"New York\",\"longitude\":\"-73.99\",\"state\":\"New York\",\"state abbreviation\":\"NY\",\"latitude\":\"40.75\"}]}";
    /** The user-country header of the last API request (the app's region check result; tests read it). */
    public static volatile String userCountry;

    private static HttpServer server;
    private static int port;
    private static Api api;
    private static Properties config;

    private StubBackend() {}

    public static void main(String[] args) throws IOException {
        if (args.length > 0) System.setProperty("stub.config", args[0]);
        if (args.length > 1) System.setProperty("stub.data", args[1]);
        int p = start(false);
        System.out.println("stub backend listening on http://127.0.0.1:" + p + " (Ctrl-C to stop)");
    }

    /** Starts the stand-in once per JVM and returns its port; if another stand-in already holds the port, uses it. */
    public static synchronized int startIfNeeded() {
        if (server != null || port != 0) return port;
        try {
            return start(true);
        } catch (BindException e) {
            if (ping(port)) return port;
            int p = port;
            port = 0;
            throw new IllegalStateException("port " + p + " is taken by something else", e);
        } catch (IOException e) {
            port = 0;
            throw new IllegalStateException(e);
        }
    }

    /** Test-only: what the backend keeps for the user of this token beyond the profile (user tags, deviceToken, ...). */
    public static synchronized Map<String, Object> recorded(String token) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; read in-process only");
        synchronized (api) { return new java.util.LinkedHashMap<>(api.recorded(token)); }
    }

    /** Test-only: accepts one purchase token for the given product (what the billing stand-in's test purchase made). */
    public static synchronized void registerPurchase(String productId, String purchaseToken) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; register in-process only");
        synchronized (api) { api.registerPurchase(productId, purchaseToken); }
    }

    /** Test-only: the update config appUpdate/getConfig answers from (compared with the app's versionNum; books.json: 1, 0). */
    public static synchronized void setAppUpdate(long latestVersionNum, long minVersionNum) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; set it in-process only");
        synchronized (api) { api.setAppUpdate(latestVersionNum, minVersionNum); }
    }

    /** Test-only: the rows config_list_v2 serves for one module from now on (books.json's remoteConfig). */
    public static synchronized void setRemoteConfig(long moduleId, Object rows) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; set it in-process only");
        synchronized (api) { api.setRemoteConfig(moduleId, rows); }
    }

    /** Test-only: the text that chapter {@code no} of a book serves from now on (books.json's chapter text). */
    public static synchronized void setChapterText(long bookId, int no, String text) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; set it in-process only");
        synchronized (api) { api.setChapterText(bookId, no, text); }
    }

    /** Test-only: whether check_device_new was told of this device id. */
    public static synchronized boolean knowsDevice(String deviceId) {
        if (api == null) throw new IllegalStateException("the stand-in runs in another process; read in-process only");
        synchronized (api) { return api.knowsDevice(deviceId); }
    }

    /** The shared settings (api.host, aes.key, access.key, ...). */
    public static synchronized Properties config() {
        if (config == null) {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(locate(System.getProperty("stub.config", DEFAULT_CONFIG)))) {
                p.load(r);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            config = p;
        }
        return config;
    }

    /** daemon: the JDK's dispatcher thread takes the daemon flag of the thread that starts it, so tests can exit. */
    private static int start(boolean daemon) throws IOException {
        Properties cfg = config();
        URI host = URI.create(cfg.getProperty("api.host", "http://127.0.0.1:18080").trim());
        port = host.getPort() > 0 ? host.getPort() : 80;
        String data = Files.readString(locate(System.getProperty("stub.data", DEFAULT_DATA)));
        Api a = new Api(Json.parse(data), "http://127.0.0.1:" + port);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubBackend::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        api = a;
        if (daemon) {
            Thread t = new Thread(s::start);
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            s.start();
        }
        server = s;
        return port;
    }

    /** A relative path is tried from the working directory and then from each parent (tests may run in a subfolder). */
    static Path locate(String name) {
        Path p = Paths.get(name);
        if (p.isAbsolute() || Files.exists(p)) return p;
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            if (Files.exists(d.resolve(name))) return d.resolve(name);
        }
        throw new IllegalStateException("not found: " + name + " (from " + Paths.get("").toAbsolutePath() + ")");
    }

    private static boolean ping(int p) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + p + "/stub/ping").openConnection();
            c.setConnectTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("stub-backend");
            }
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // " /api/..." (a literal with a leading space) may arrive as "/%20/api/...": drop the spaces.
            String path = ex.getRequestURI().getPath().replace(" ", "").replaceAll("/+", "/");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/stub/") || path.equals(IP_PATH)) {
                stubPath(ex, path, raw);
                return;
            }
            if (path.equals(INSTALL_REFERENCE_PATH)) {
                installReference(ex, raw);
                return;
            }
            Properties cfg = config();
            if (path.equals("/api/appmanage/config_list_v2")) {
                String key = cfg.getProperty("config.aes.key");
                Api.Reply r;
                synchronized (api) { r = api.remoteConfig(body(raw), key); }
                send(ex, 200, envelope(r, false, r.data == null ? null : encrypt(Json.write(r.data), key)));
                return;
            }
            String key = cfg.getProperty(USER_TAG_PATHS.contains(path) ? "user_tag.aes.key" : "aes.key");
            Map<String, Object> req;
            try {
                req = decodeBody(raw, key, SDK_PATHS.contains(path));
            } catch (RuntimeException e) {
                send(ex, 200, envelope(new Api.Reply(Api.BAD_PARAM, "body can't be decrypted: " + e.getMessage(), null), false, null));
                return;
            }
            userCountry = ex.getRequestHeaders().getFirst("user-country");
            Api.Reply r;
            synchronized (api) { r = api.call(path, req, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("versionNum")); }
            if (r == null) {
                send(ex, 404, ("{\"code\":404,\"msg\":\"no such path: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean sdk = SDK_PATHS.contains(path);
            Object data = r.data == null ? null : encrypt(Json.write(r.data), key);
            send(ex, 200, envelope(r, sdk, data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":500,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void stubPath(HttpExchange ex, String path, byte[] raw) throws IOException {
        if (path.equals("/stub/ping")) {
            send(ex, 200, "stub-backend".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(IP_PATH)) {
            // IP location look-up (ipplus360 district API, setting ip.host): where this machine is.
            send(ex, 200, IP_ANSWER.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/stub/zip/US/10001")) {
            // Zip look-up (zippopotam.us, setting zip.host): the place of the IP answer's zip code.
            send(ex, 200, ZIP_ANSWER.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/stub/cover/")) {
            // Covers and portraits: a small plain image whose colour comes from the name.
            int h = path.hashCode();
            BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((h & 0xff) / 255f, 0.45f, 0.8f)));
            g.fillRect(0, 0, 60, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            send(ex, 200, out.toByteArray());
        } else {
            send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Play's install referrer is a query string (utm_source, utm_medium, utm_campaign, utm_content): a campaign's source,
     * name and ad set; a referrer without a campaign (an organic install) has nothing to attribute (404).
     */
    @SuppressWarnings("unchecked")
    private static void installReference(HttpExchange ex, byte[] raw) throws IOException {
        Object ref = ((Map<String, Object>) Json.parse(body(raw))).get("installReference");
        Map<String, String> q = form(ref == null ? "" : ref.toString());
        String campaign = q.get("utm_campaign");
        if (campaign == null || campaign.isEmpty() || "organic".equals(q.get("utm_medium"))) {
            send(ex, 404, "{\"msg\":\"no campaign in this install referrer\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> fullMap = new LinkedHashMap<>();
        fullMap.put("af_adset", q.get("utm_content"));
        fullMap.put("af_adset_id", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("media_source", q.getOrDefault("utm_source", ""));
        m.put("campaign", campaign);
        m.put("fullMap", fullMap);
        send(ex, 200, Json.write(m).getBytes(StandardCharsets.UTF_8));
    }

    private static String body(byte[] raw) {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** {"code","msg","data"}: data left out on errors (the app then sees data == null and fails with the code). */
    private static byte[] envelope(Api.Reply r, boolean sdk, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", r.code);
        if (sdk) m.put("status", r.code);
        m.put("msg", r.msg);
        if (data != null) m.put("data", data);
        return Json.write(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        if (!ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    // ---- the app's codec: AES/CBC/NoPadding, zero padding, key bytes = IV, URL-safe Base64 (AESUtil + interceptors) ----

    static String encrypt(String plain, String key) {
        byte[] b = plain.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(b.length + 15) / 16 * 16];
        System.arraycopy(b, 0, padded, 0, b.length);
        return Base64.getUrlEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, padded, key));
    }

    static String decrypt(String base64, String key) {
        String s = base64.replaceAll("\\s", "").replace('+', '-').replace('/', '_').replace("=", "");
        if (s.isEmpty()) return "";
        byte[] plain = aes(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(s), key);
        int n = plain.length;
        while (n > 0 && plain[n - 1] == 0) n--;
        return new String(plain, 0, n, StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] in, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            c.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Request body as the EncryptionInterceptors write it: decrypted, parsed, Gson's org.json wrappers removed. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> decodeBody(byte[] raw, String key, boolean urlEncodedValues) {
        String body = new String(raw, StandardCharsets.UTF_8);
        String text = decrypt(body, key).trim();
        if (text.isEmpty()) return new LinkedHashMap<>();
        Object v = unwrap(Json.parse(text));
        if (!(v instanceof Map)) throw new IllegalArgumentException("body is not a JSON object");
        Map<String, Object> m = (Map<String, Object>) v;
        // A @Body with exactly one "=" is split by the app into {"<before>":"<after>"}: put it back together.
        if (m.size() == 1) {
            Map.Entry<String, Object> e = m.entrySet().iterator().next();
            if (e.getKey().startsWith("{") && e.getValue() instanceof String) {
                Object whole = unwrap(Json.parse(e.getKey() + "=" + e.getValue()));
                if (whole instanceof Map) m = (Map<String, Object>) whole;
            }
        }
        if (urlEncodedValues) {
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if (e.getValue() instanceof String) e.setValue(URLDecoder.decode((String) e.getValue(), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** Gson writes an org.json JSONObject field as {"nameValuePairs":{..}} (Android) or {"map":{..}}; arrays as {"values":[..]}. */
    @SuppressWarnings("unchecked")
    private static Object unwrap(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) v;
            if (m.size() == 1) {
                Map.Entry<String, Object> e = m.entrySet().iterator().next();
                String k = e.getKey();
                if ((k.equals("nameValuePairs") || k.equals("map")) && e.getValue() instanceof Map) return unwrap(e.getValue());
                if ((k.equals("values") || k.equals("myArrayList")) && e.getValue() instanceof List) return unwrap(e.getValue());
            }
            for (Map.Entry<String, Object> e : m.entrySet()) e.setValue(unwrap(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) l.add(unwrap(o));
            return l;
        }
        return v;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
