/*
 * ApiServer: a small stand-in for the app's PHP JSON API. The real server is not in this project.
 *
 * JDK only (com.sun.net.httpserver, javax.imageio), one file, no package. It answers every path the
 * app's screens call (the paths in answer()) from the plain data file beside it
 * (stubs/server/data.txt, format described at the top of that file), draws a solid-colour 64x64
 * PNG for any /img/<name>, and keeps votes, bookings and contact requests in memory. Unknown
 * paths get 404.
 *
 * On its own, from the project root:   java stubs/server/ApiServer.java [port] [dataFile]
 *   (defaults: 8088 and stubs/server/data.txt; the app's base URL is then http://localhost:8088/)
 * In-process (tests):                   ApiServer s = ApiServer.start(0, dataFile); s.port(); s.stop();
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final int DEFAULT_PORT = 8088;
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "data.txt");

    private static final List<String> BOOKING_FIELDS =
            Arrays.asList("model", "name", "email", "phone", "company_name", "body", "rdate", "purpose");
    private static final List<String> CONTACT_FIELDS = Arrays.asList("name", "email", "subject", "comment");

    private final List<Map<String, String>> models = new ArrayList<>(), gallery = new ArrayList<>(),
            events = new ArrayList<>(), sponsors = new ArrayList<>();
    private final List<Map<String, String>> votes = new ArrayList<>(), bookings = new ArrayList<>(),
            contacts = new ArrayList<>();
    private volatile String voteStatus = "closed";
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        ApiServer server = start(port, data);
        System.out.println("ApiServer (stand-in for the app's PHP API) at " + server.baseUrl() + ", data " + data);
    }

    /** Loads the data file, binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public ApiServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }
    /** "http://localhost:PORT/", what {base} in the data becomes; the app's base_url. */
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public String voteStatus() { return voteStatus; }
    public void setVoteStatus(String status) { voteStatus = status; }
    /** Recorded requests, decoded, oldest first (copies). Votes hold model, email, comment. */
    public List<Map<String, String>> votes() { return snapshot(votes); }
    public List<Map<String, String>> bookings() { return snapshot(bookings); }
    public List<Map<String, String>> contacts() { return snapshot(contacts); }

    // ---- data file: section|field=value|field=value ----

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\|", -1);
            Map<String, String> rec = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq < 0) throw new IOException(file + ": field without '=' in: " + line);
                rec.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
            }
            switch (parts[0].trim()) {
                case "status": voteStatus = rec.getOrDefault("vote", "closed"); break;
                case "model": models.add(rec); break;
                case "gallery": gallery.add(rec); break;
                case "event": events.add(rec); break;
                case "sponsor": sponsors.add(rec); break;
                default: throw new IOException(file + ": unknown section in: " + line);
            }
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/img/") && path.length() > 5 && path.indexOf('/', 5) < 0) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            }
            Object body = answer(path, q);
            if (body == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Not found: " + path));
            else send(ex, 200, "application/json; charset=utf-8", bytes(json(body)));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", bytes(json(obj("error", String.valueOf(e)))));
        } finally {
            ex.close();
        }
    }

    private Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "/GetModels.php": {
                String type = q.getOrDefault("type", "");
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> m : models)
                    if (type.isEmpty() || type.equalsIgnoreCase(m.get("type"))) rows.add(m);
                return list("model", rows, "no models of type '" + type + "'", "ModelID", "ModelName", "ModelImage");
            }
            case "/GetModelsForVote.php":
                return list("model", models, "no models", "ModelID", "ModelName", "ModelImage", "City", "State");
            case "/GetVoteStatus.php":
                return obj("result", obj("msg", voteStatus));
            case "/GetModelProfile.php":
                return list("model", find(models, "ModelID", q.get("model_id")), "no such model", "ModelID",
                        "ModelAge", "ModelCity=City", "ModelAbout", "ModelEducation", "ModelHobbies",
                        "ModelHeight", "ModelWeight", "ModelHairColor", "ModelEyeColor");
            case "/GetModelPortfolio.php":
                return list("model", find(models, "ModelID", q.get("model_id")), "no such model",
                        "ModelImage", "ModelImage_2", "ModelImage_3");
            case "/GetModelVideos.php":
                return list("video", find(models, "ModelID", q.get("model_id")), "no such model",
                        "Video1", "Video2", "Video3");
            case "/GetVote.php": return vote(q);
            case "/GetModelBooking.php": return record(bookings, BOOKING_FIELDS, q);
            case "/ContactUs.php": return record(contacts, CONTACT_FIELDS, q);
            case "/GetGallery.php": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> g : gallery)
                    rows.add(obj("Title", v(g, "Title"), "Type", v(g, "Type"), "ThumbImage", v(g, "ThumbImage"),
                            "Items", base + "GetGalleryItems.php?id=" + v(g, "id")));
                return rows.isEmpty() ? obj("null", "no gallery") : obj("gallery", rows);
            }
            case "/GetGalleryItems.php": {
                List<Map<String, String>> g = find(gallery, "id", q.get("id"));
                return g.isEmpty() || v(g.get(0), "items").isEmpty() ? obj("null", "no such gallery entry")
                        : obj("gallery", Collections.singletonList(obj("Item", v(g.get(0), "items"))));
            }
            case "/GetEvents.php":
                return list("event", events, "no events", "EventID", "EventTitle", "EventImageURL",
                        "EventAddress", "EventStartDate", "EventEndDate");
            case "/GetEventImageGallery.php": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> e : find(events, "EventID", q.get("EventID")))
                    for (String url : split(v(e, "images"))) rows.add(obj("Image", url));
                return rows.isEmpty() ? obj("null", "no images for this event") : obj("images", rows);
            }
            case "/GetEventSponsors.php": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Map<String, String> e : find(events, "EventID", q.get("EventID")))
                    for (String id : split(v(e, "sponsors"))) rows.addAll(find(sponsors, "SponsorID", id));
                return list("sponsor", rows, "no sponsors for this event",
                        "SponsorID", "SponsorName", "SponsorImage", "SponsorWebURL");
            }
            case "/GetSponsors.php": {
                String tier = q.getOrDefault("type", "");
                return list("sponsor", find(sponsors, "tier", tier), "no " + tier + " sponsors",
                        "SponsorID", "SponsorName", "SponsorImage", "SponsorWebURL");
            }
            default: return null;
        }
    }

    private Object vote(Map<String, String> q) {
        if (!"open".equals(voteStatus))
            return result("closed", "Voting is closed now. Thank you for your interest.");
        List<Map<String, String>> model = find(models, "ModelID", q.get("model"));
        if (model.isEmpty()) return result("unknown model", "There is no model with id " + q.get("model") + ".");
        String email = q.getOrDefault("email", "").trim();
        if (email.isEmpty()) return result("missing email", "Please give your email address.");
        synchronized (votes) {
            for (Map<String, String> v : votes)
                if (v.get("model").equals(q.get("model")) && v.get("email").equalsIgnoreCase(email))
                    return obj("null", "already voted");
            votes.add(fields(q, Arrays.asList("model", "email", "comment")));
        }
        return result("success", "Thank you! Your vote for " + v(model.get(0), "ModelName") + " is counted.");
    }

    /** Checks that every field arrived non-empty, then keeps the request. */
    private Object record(List<Map<String, String>> into, List<String> required, Map<String, String> q) {
        for (String f : required)
            if (q.getOrDefault(f, "").trim().isEmpty()) return obj("result", obj("msg", "missing " + f));
        synchronized (into) { into.add(fields(q, required)); }
        return obj("result", obj("msg", "success"));
    }

    // ---- helpers ----

    /** {key:[rows, each with the given fields]}; "Out=In" takes field In under the name Out. */
    private Object list(String key, List<Map<String, String>> rows, String whyEmpty, String... fields) {
        if (rows.isEmpty()) return obj("null", whyEmpty);
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (String f : fields) {
                String[] io = f.split("=", 2);
                o.put(io[0], v(r, io[io.length - 1]));
            }
            out.add(o);
        }
        return obj(key, out);
    }

    private String v(Map<String, String> rec, String field) {
        return rec.getOrDefault(field, "").replace("{base}", base);
    }

    private static List<Map<String, String>> find(List<Map<String, String>> rows, String field, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows)
            if (value != null && !value.isEmpty() && value.equalsIgnoreCase(r.get(field))) out.add(r);
        return out;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static Map<String, String> fields(Map<String, String> q, List<String> names) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String n : names) m.put(n, q.getOrDefault(n, ""));
        return m;
    }

    private static Map<String, Object> result(String msg, String notice) {
        return obj("result", obj("msg", msg, "notice", notice));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Map<String, String>> snapshot(List<Map<String, String>> list) {
        synchronized (list) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : list) out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
            return Collections.unmodifiableList(out);
        }
    }

    /** Decoded query parameters (UTF-8, '+' and %20 as space); the first of a repeated name wins. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); }
        catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) { return s; } // stray '%': keep as sent
    }

    static String json(Object o) {
        if (o instanceof Map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) j.add(quote(String.valueOf(e.getKey())) + ":" + json(e.getValue()));
            return j.toString();
        }
        if (o instanceof List) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object e : (List<?>) o) j.add(json(e));
            return j.toString();
        }
        return quote(String.valueOf(o));
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\r') b.append("\\r");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** A 64x64 PNG of one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() & 0xFFFFFF) | 0x303030;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
