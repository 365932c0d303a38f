// Stand-in for the app's backend (https://api.backend.example/ in RetrofitProvider): a small HTTP
// server (com.sun.net.httpserver, JDK only) serving every endpoint the app calls, computed from the
// data files in its data folder (videos.json, config.json) and from state kept in memory (users,
// interaction counts, views). Start it with new BackendServer(port, dataDir).start() (port 0 picks
// a free one) and point the app at getBaseUrl(); stop() ends it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
    /** The interaction types the app sends (TextViewUtils.toTypeString), as in the counts' keys. */
    private static final List<String> INTERACTION_TYPES = Arrays.asList("like", "sad", "ws", "fb");
    /** Shares count each time; reactions once per user. */
    private static final Set<String> SHARE_TYPES = new HashSet<>(Arrays.asList("ws", "fb"));
    /** The sign-in stand-in's ID token: anon.<uid>.<issued at>. */
    private static final Pattern EXTERNAL_TOKEN = Pattern.compile("anon\\.([0-9a-zA-Z]+)\\.([0-9]+)");
    private static final Pattern ICON = Pattern.compile("icons/([A-Za-z0-9_-]+)\\.png");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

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
    /** uid -> views that user sent, in order. */
    private final Map<String, List<Map<String, Object>>> viewsByUid = new HashMap<>();

    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(int port, File dataDir) throws IOException {
        this.requestedPort = port;
        this.dataDir = dataDir;
        this.catalogue = asMap(Json.parse(read(new File(dataDir, "videos.json"))));
        this.config = asMap(Json.parse(read(new File(dataDir, "config.json"))));
        this.pageSize = (int) asLong(catalogue.getOrDefault("pageSize", 4L));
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

    public BackendServer(int port, String dataDir) throws IOException {
        this(port, new File(dataDir));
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
        int total = 0;
        for (List<Map<String, Object>> views : viewsByUid.values()) {
            total += views.size();
        }
        return total;
    }

    /** How many users signed in to the backend so far. */
    public synchronized int getUserCount() {
        return tokenByUid.size();
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status;
        try {
            status = route(exchange, method, path);
        } catch (IllegalArgumentException e) {
            status = sendJson(exchange, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            status = sendJson(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
        log(method + " " + exchange.getRequestURI() + " -> " + status);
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
        Map<String, Object> response = new LinkedHashMap<>(config);
        response.keySet().removeIf(key -> key.startsWith("_"));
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
        if (offset < 0) {
            throw new IllegalArgumentException("offset must not be negative");
        }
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
        Map<String, Object> body = asMap(Json.parse(body(exchange)));
        String videoId = (String) body.get("videoId");
        String type = (String) body.get("type");
        if (!INTERACTION_TYPES.contains(type)) {
            throw new IllegalArgumentException("unknown interaction type: " + type);
        }
        synchronized (this) {
            Map<String, Long> videoCounts = counts.get(videoId);
            if (videoCounts == null) {
                return sendJson(exchange, 404, error("no such video: " + videoId));
            }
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
            return sendJson(exchange, 200, countsOf(videoId));
        }
    }

    /** Counts a view the signed-in user sent (VideoViewDTO) and keeps it in that user's history. */
    private int view(HttpExchange exchange) throws IOException {
        String uid = user(exchange);
        if (uid == null) {
            return sendJson(exchange, 401, error("missing or invalid " + AUTH_HEADER));
        }
        Map<String, Object> body = asMap(Json.parse(body(exchange)));
        String videoId = (String) body.get("videoId");
        synchronized (this) {
            Map<String, Long> videoCounts = counts.get(videoId);
            if (videoCounts == null) {
                return sendJson(exchange, 404, error("no such video: " + videoId));
            }
            videoCounts.put("views", videoCounts.get("views") + 1);
            viewsByUid.computeIfAbsent(uid, key -> new ArrayList<>()).add(body);
            return sendJson(exchange, 200, countsOf(videoId));
        }
    }

    /** Files under <data>/media, with byte ranges (players and downloads ask for them). */
    private int media(HttpExchange exchange, String relative) throws IOException {
        File root = new File(dataDir, "media").getCanonicalFile();
        File file = new File(root, URLDecoder.decode(relative, "UTF-8")).getCanonicalFile();
        Matcher icon = ICON.matcher(relative);
        if (!file.isFile() && icon.matches()) {
            // A tag icon without a file of its own: a disc in a colour made from its id.
            return send(exchange, 200, "image/png", Icons.disc(icon.group(1), 48));
        }
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            return sendJson(exchange, 404, error("no such media: " + relative));
        }
        long length = file.length();
        long start = 0;
        long last = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
        if (matcher != null && matcher.matches()) {
            if (matcher.group(1).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(matcher.group(2)));
            } else {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    last = Math.min(last, Long.parseLong(matcher.group(2)));
                }
            }
            if (start >= length || start > last) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return 416;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + last + "/" + length);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = last - start + 1;
        exchange.sendResponseHeaders(status, count == 0 ? -1 : count);
        if (exchange.getRequestMethod().equals("HEAD") || count == 0) {
            return status;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[64 * 1024];
            long left = count;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) break;
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        return status;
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

    private Map<String, Object> countsOf(String videoId) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("videoId", videoId);
        response.put("interactions", new LinkedHashMap<String, Object>(counts.get(videoId)));
        return response;
    }

    private String path(String key, String id) {
        String defaultPath;
        switch (key) {
            case "streamPath": defaultPath = "media/{id}/index.m3u8"; break;
            case "downloadPath": defaultPath = "media/{id}/video.mp4"; break;
            default: defaultPath = "news/{id}";
        }
        return ((String) catalogue.getOrDefault(key, defaultPath)).replace("{id}", id);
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
            byte[] bytes = in.readAllBytes();
            if (bytes.length == 0) {
                throw new IllegalArgumentException("a JSON body is required");
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static int sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        return send(exchange, status, "application/json; charset=utf-8",
                Json.write(value).getBytes(StandardCharsets.UTF_8));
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
        return Collections.singletonMap("error", message);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (lower.endsWith(".ts")) return "video/mp2t";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (!(value instanceof Map)) throw new IllegalArgumentException("a JSON object is required");
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        if (!(value instanceof List)) throw new IllegalArgumentException("a JSON array is required");
        return (List<Object>) value;
    }

    private static long asLong(Object value) {
        if (!(value instanceof Number)) throw new IllegalArgumentException("a number is required");
        return ((Number) value).longValue();
    }

    private static void log(String line) {
        System.out.println("backend: " + line);
    }

    /** Runs the server alone: BackendServer [port [dataDir]] (defaults 8080, stubs/server/data). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataDir = args.length > 1 ? args[1] : "stubs/server/data";
        new BackendServer(port, dataDir).start();
    }
}
