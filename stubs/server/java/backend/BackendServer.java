// Stand-in for the app's backend (https://api.backend.example/ in RetrofitProvider): a small HTTP
// server (com.sun.net.httpserver; JSON through org.json) serving every endpoint the app calls, computed from the
// data files in its data folder (videos.json, config.json) and from state kept in memory (users,
// interaction counts, views). Start it with new BackendServer(port, dataDir).start() (port 0 picks
// a free one) and point the app at getBaseUrl(); stop() ends it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The app's token header (AuthInterceptor); the user endpoints refuse requests without it. */
    public static final String AUTH_HEADER = "X-IXNENIA-AUTH";
    /** The sign-in service's ID token header (AuthApi). */
    public static final String EXTERNAL_AUTH_HEADER = "X-EXT-AUTH";

    private static final String API = "/galaxyapi/client/v1/";
    /** Shares count each time; reactions once per user. */
    private static final Set<String> SHARE_TYPES = new HashSet<>(Arrays.asList("ws", "fb"));
    /** The sign-in stand-in's ID token: anon.<uid>.<issued at>. */
    private static final Pattern EXTERNAL_TOKEN = Pattern.compile("anon\\.([0-9a-zA-Z]+)\\.([0-9]+)");

    private final int requestedPort;
    private final File dataDir;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();

    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final Map<String, Map<String, Object>> videosById = new HashMap<>();
    private final Map<String, Object> catalogue;
    private final Map<String, Object> config;
    private final int pageSize;

    /** videoId -> (like|sad|ws|fb|views) -> count. */
    private final Map<String, Map<String, Long>> counts = new HashMap<>();
    /** app token -> uid, and back. */
    private final Map<String, String> uidByToken = new HashMap<>();
    private final Map<String, String> tokenByUid = new HashMap<>();
    /** uid -> "videoId/type" of the reactions that user has given. */
    private final Map<String, Set<String>> reactionsByUid = new HashMap<>();
    /** How many views the users sent. */
    private int viewsReceived;

    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(int port, File dataDir) throws IOException {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.catalogue = asMap(parse(read(new File(dataDir, "videos.json"))));
        this.config = asMap(parse(read(new File(dataDir, "config.json"))));
        this.pageSize = (int) asLong(catalogue.get("pageSize"));
        for (Object item : asList(catalogue.get("videos"))) {
            Map<String, Object> video = asMap(item);
            String id = (String) video.get("id");
            videos.add(video);
            videosById.put(id, video);
            Map<String, Long> videoCounts = new HashMap<>();
            Map<String, Object> initial = asMap(video.getOrDefault("interactions", new HashMap<>()));
            for (String key : Arrays.asList("like", "sad", "ws", "fb", "views")) {
                videoCounts.put(key, asLong(initial.getOrDefault(key, 0L)));
            }
            counts.put(id, videoCounts);
        }
    }

    /** Binds 127.0.0.1 on the port given (0: a free one) and starts serving. */
    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        log("listening on " + getBaseUrl() + " with data from " + dataDir);
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (system property api.base.url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The current count of an interaction type (like, sad, ws, fb) or of views of a video. */
    public synchronized long getCount(String videoId, String type) {
        Map<String, Long> videoCounts = counts.get(videoId);
        return videoCounts == null ? 0L : videoCounts.getOrDefault(type, 0L);
    }

    /** How many views all users sent so far. */
    public synchronized int getViewsReceived() {
        return viewsReceived;
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 500;
        try {
            status = route(exchange, method, path);
        } finally {
            exchange.close();
            log(method + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    private int route(HttpExchange exchange, String method, String path) throws IOException {
        if (path.equals(API + "user/auth")) {
            return authenticate(exchange);
        } else if (path.equals(API + "preference/config")) {
            return sendJson(exchange, 200, appConfig(baseUrl(exchange)));
        } else if (path.equals(API + "video/list") && method.equals("GET")) {
            return videoList(exchange);
        } else if (path.equals(API + "user/interaction")
                && (method.equals("POST") || method.equals("DELETE"))) {
            return interaction(exchange, method.equals("POST"));
        } else if (path.equals(API + "user/view") && method.equals("POST")) {
            return view(exchange);
        } else if (path.startsWith("/media/")) {
            return media(exchange, path.substring("/media/".length()));
        } else if (path.startsWith("/news/")) {
            return newsPage(exchange, path.substring("/news/".length()));
        }
        return sendJson(exchange, 404, error("no such endpoint: " + method + " " + path));
    }

    /** The sign-in service's ID token in, the app's token out (AuthResponse: "auth"). */
    private int authenticate(HttpExchange exchange) throws IOException {
        String externalToken = exchange.getRequestHeaders().getFirst(EXTERNAL_AUTH_HEADER);
        Matcher matcher = externalToken == null ? null : EXTERNAL_TOKEN.matcher(externalToken);
        if (matcher == null || !matcher.matches()) {
            return sendJson(exchange, 401, error("missing or invalid " + EXTERNAL_AUTH_HEADER));
        }
        String uid = matcher.group(1);
        String token;
        synchronized (this) {
            token = tokenByUid.get(uid);
            if (token == null) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder hex = new StringBuilder("ixt_");
                for (byte b : bytes) {
                    hex.append(String.format("%02x", b));
                }
                token = hex.toString();
                tokenByUid.put(uid, token);
                uidByToken.put(token, uid);
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("auth", token);
        return sendJson(exchange, 200, response);
    }

    /** AppConfig: the tag icons, each uri made absolute. */
    private Map<String, Object> appConfig(String baseUrl) {
        List<Object> icons = new ArrayList<>();
        for (Object item : asList(config.getOrDefault("icons", new ArrayList<>()))) {
            Map<String, Object> icon = new LinkedHashMap<>(asMap(item));
            icon.put("uri", absolute(baseUrl, (String) icon.get("uri")));
            icons.add(icon);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("icons", icons);
        return response;
    }

    /**
     * One page of the catalogue from offset (absent: 0), pageSize long. On the first page the
     * video asked for by videoId comes first. nextOffset is -1 after the last page.
     */
    private int videoList(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String offsetText = query.get("offset");
        long offset = offsetText == null ? 0L : Long.parseLong(offsetText);
        String videoId = query.get("videoId");
        String baseUrl = baseUrl(exchange);

        List<Map<String, Object>> page = new ArrayList<>();
        int end = (int) Math.min(videos.size(), offset + pageSize);
        for (int i = (int) Math.min(offset, videos.size()); i < end; i++) {
            page.add(videos.get(i));
        }
        if (offsetText == null && videoId != null && videosById.containsKey(videoId)) {
            Map<String, Object> linked = videosById.get(videoId);
            page.remove(linked);
            page.add(0, linked);
        }
        List<Object> items = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> video : page) {
                items.add(remoteVideo(video, baseUrl));
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("videos", items);
        response.put("nextOffset", end < videos.size() ? (long) end : -1L);
        return sendJson(exchange, 200, response);
    }

    /** A video as VideoDataRemote decodes it. */
    private Map<String, Object> remoteVideo(Map<String, Object> video, String baseUrl) {
        String id = (String) video.get("id");
        Map<String, Long> videoCounts = counts.get(id);
        Map<String, Object> interactions = new LinkedHashMap<>();
        interactions.put("fb", videoCounts.get("fb"));
        interactions.put("like", videoCounts.get("like"));
        interactions.put("sad", videoCounts.get("sad"));
        interactions.put("views", videoCounts.get("views"));
        interactions.put("ws", videoCounts.get("ws"));

        List<Object> tags = new ArrayList<>();
        for (Object item : asList(video.getOrDefault("tags", new ArrayList<>()))) {
            Map<String, Object> tag = asMap(item);
            Map<String, Object> remoteTag = new LinkedHashMap<>();
            remoteTag.put("id", tag.get("id"));
            remoteTag.put("isPrimary", tag.getOrDefault("isPrimary", false));
            remoteTag.put("title", tag.get("title"));
            remoteTag.put("iconId", tag.get("iconId"));
            tags.add(remoteTag);
        }
        List<Object> related = new ArrayList<>();
        for (Object url : asList(video.getOrDefault("relatedVideos", new ArrayList<>()))) {
            Map<String, Object> relatedVideo = new LinkedHashMap<>();
            relatedVideo.put("videoUrl", url);
            related.add(relatedVideo);
        }
        long ageMinutes = asLong(video.getOrDefault("ageMinutes", 0L));

        Map<String, Object> remote = new LinkedHashMap<>();
        remote.put("categoryId", video.get("categoryId"));
        remote.put("categoryTitle", video.get("categoryTitle"));
        remote.put("description", video.get("description"));
        remote.put("id", id);
        remote.put("interactions", interactions);
        remote.put("link", absolute(baseUrl, path("streamPath", id)));
        remote.put("detailNewsLink", absolute(baseUrl, path("newsPath", id)));
        remote.put("downloadableLink", absolute(baseUrl, path("downloadPath", id)));
        remote.put("tags", tags);
        remote.put("relatedVideos", related);
        remote.put("title", video.getOrDefault("title", ""));
        remote.put("uploadedAt", startedAt - ageMinutes * 60_000L);
        return remote;
    }

    /** Adds (POST) or removes (DELETE) the signed-in user's interaction with a video. */
    private int interaction(HttpExchange exchange, boolean add) throws IOException {
        String uid = user(exchange);
        if (uid == null) {
            return sendJson(exchange, 401, error("missing or invalid " + AUTH_HEADER));
        }
        Map<String, Object> body = asMap(parse(body(exchange)));
        String videoId = (String) body.get("videoId");
        String type = (String) body.get("type");
        synchronized (this) {
            Map<String, Long> videoCounts = counts.get(videoId);
            Set<String> given = reactionsByUid.computeIfAbsent(uid, key -> new HashSet<>());
            String key = videoId + "/" + type;
            long count = videoCounts.get(type);
            if (add) {
                if (given.add(key) || SHARE_TYPES.contains(type)) {
                    count++;
                }
            } else if (given.remove(key) && count > 0) {
                count--;
            }
            videoCounts.put(type, count);
            return send(exchange, 200, "application/json", new byte[0]);
        }
    }

    /** Counts a view the signed-in user sent (VideoViewDTO). */
    private int view(HttpExchange exchange) throws IOException {
        String uid = user(exchange);
        if (uid == null) {
            return sendJson(exchange, 401, error("missing or invalid " + AUTH_HEADER));
        }
        Map<String, Object> body = asMap(parse(body(exchange)));
        String videoId = (String) body.get("videoId");
        synchronized (this) {
            Map<String, Long> videoCounts = counts.get(videoId);
            videoCounts.put("views", videoCounts.get("views") + 1);
            viewsReceived++;
            return send(exchange, 200, "application/json", new byte[0]);
        }
    }

    /** Files under <data>/media. */
    private int media(HttpExchange exchange, String relative) throws IOException {
        File root = new File(dataDir, "media").getCanonicalFile();
        File file = new File(root, URLDecoder.decode(relative, "UTF-8")).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            return sendJson(exchange, 404, error("no such media: " + relative));
        }
        return send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    /** The news page a video links to (detailNewsLink), made from its title and description. */
    private int newsPage(HttpExchange exchange, String id) throws IOException {
        Map<String, Object> video = videosById.get(id);
        if (video == null) {
            return sendJson(exchange, 404, error("no such news: " + id));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + escape((String) video.get("title")) + "</title></head><body><h1>"
                + escape((String) video.get("title")) + "</h1><p>"
                + escape((String) video.get("categoryTitle")) + "</p><p>"
                + escape((String) video.get("description")) + "</p></body></html>";
        return send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    /** The uid of the request's app token, or null without a valid one. */
    private synchronized String user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst(AUTH_HEADER);
        return token == null ? null : uidByToken.get(token);
    }

    private String path(String key, String id) {
        return ((String) catalogue.get(key)).replace("{id}", id);
    }

    /** The base URL the client reached this server by (its Host header). */
    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? getBaseUrl() : "http://" + host + "/";
    }

    private static String absolute(String baseUrl, String uri) {
        if (uri == null || uri.startsWith("http://") || uri.startsWith("https://")) {
            return uri;
        }
        return baseUrl + (uri.startsWith("/") ? uri.substring(1) : uri);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(name, value);
        }
        return query;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        return send(exchange, status, "application/json; charset=utf-8",
                JSONObject.wrap(value).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        return status;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", message);
        return error;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (lower.endsWith(".ts")) return "video/mp2t";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "image/png";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** A JSON text as Java values: objects as Maps, arrays as Lists, numbers as Numbers. */
    private static Object parse(String text) {
        try {
            return plain(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        return (List<Object>) value;
    }

    private static long asLong(Object value) {
        return ((Number) value).longValue();
    }

    private static void log(String line) {
        System.out.println("backend: " + line);
    }
}
