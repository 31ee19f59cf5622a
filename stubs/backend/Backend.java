// Stand-in for the app's backend server, which can't be had here: a JDK HttpServer on this machine
// answering the endpoints the app calls, in the server's {"code","msg","data"} envelope, from the data
// files beside it (read on each request) and with in-memory state for check-in, rewards, tasks and
// feedback. Start: java stubs/backend/Backend.java [port] [dataDir]   (port also -Dport, default 8765)
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class Backend {
    private final HttpServer server;
    private final Path data;
    private final Properties checkIn = new Properties();
    private final Map<String, Integer> rewards = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private int gold;

    private Backend(int port, Path data) throws IOException {
        this.data = data;
        try (InputStream in = Files.newInputStream(data.resolve("checkin.properties"))) {
            checkIn.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port, Path data) throws IOException {
        return new Backend(port, data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8765);
        Path dir = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/backend/data");
        System.out.println("backend on http://127.0.0.1:" + start(port, dir).port() + " data " + dir.toAbsolutePath());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Path file = data.resolve("media").resolve(path.substring(7)).normalize();
                if (!file.startsWith(data.resolve("media")) || !Files.isRegularFile(file)) {
                    send(ex, 404, "application/octet-stream", new byte[0]);
                } else {
                    send(ex, 200, "video/mp4", Files.readAllBytes(file));
                }
                return;
            }
            Map<String, String> p = form(ex);
            String answer = answer(path, p, "http://" + ex.getRequestHeaders().getFirst("Host"));
            if (answer == null) {
                fail(ex, 404, "unknown path " + path);
            } else if (answer.startsWith("!")) {
                fail(ex, 400, answer.substring(1));
            } else {
                send(ex, 200, "application/json", ("{\"code\":1,\"msg\":\"success\",\"data\":" + answer + "}").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            fail(ex, 400, String.valueOf(e.getMessage()));
        }
    }

    /** The data JSON of a path, "!reason" for a bad request, null for an unknown path. */
    private String answer(String path, Map<String, String> p, String host) throws IOException {
        switch (path) {
            case "/api/v1/config":
                return read("config.json");
            case "/api/v1/update":
                return read("update.json");
            case "/api/v1/checkin/info":
                return checkInJson();
            case "/api/v1/checkin/do": {
                if (!checkIn.getProperty("checkin_id").equals(p.get("checkin_id"))) return "!unknown checkin_id";
                if (day(System.currentTimeMillis()).equals(day(Long.parseLong(checkIn.getProperty("last_time"))))) {
                    return "!already checked in today";
                }
                checkIn.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                checkIn.setProperty("days", String.valueOf(Integer.parseInt(checkIn.getProperty("days")) + 1));
                checkIn.setProperty("is_come_back", "false");
                int base = Integer.parseInt(p.getOrDefault("gold", "0"));
                gold += (base > 0 ? base : 100) * Integer.parseInt(p.getOrDefault("multiple", "1"));
                return checkInJson();
            }
            case "/api/v1/reward": {
                String type = need(p, "type");
                int count = Integer.parseInt(p.getOrDefault("count", "1"));
                if (count <= 0) return "!count must be positive";
                rewards.merge(type, count, Integer::sum);
                gold += count * 100;
                checkIn.setProperty("is_new_user", "false");
                return "{\"type\":" + q(type) + ",\"count\":" + rewards.get(type) + ",\"gold\":" + gold + "}";
            }
            case "/api/v1/task/list": {
                List<String> out = new ArrayList<>();
                for (String[] t : rows("tasks.txt", 3)) {
                    out.add("{\"type\":" + t[0] + ",\"title\":" + q(t[1]) + ",\"gold\":" + t[2] + ",\"done\":" + rewards.containsKey(t[0]) + "}");
                }
                return "[" + String.join(",", out) + "]";
            }
            case "/api/v1/video/list": {
                String type = need(p, "type");
                List<String> out = new ArrayList<>();
                for (String[] v : rows("videos.txt", 4)) {
                    if (!v[0].equals(type)) continue;
                    String url = host + "/media/" + v[3];
                    out.add("{\"id\":" + v[1] + ",\"title\":" + q(v[2]) + ",\"url\":" + q(url) + ",\"cover\":null}");
                }
                return "[" + String.join(",", out) + "]";
            }
            case "/api/v1/video_editor/logout":
                return "{}";
            case "/api/v1/video_editor/user_back/add":
                if (p.getOrDefault("text", "").trim().isEmpty()) return "!text is empty";
                feedback.add(p.get("text") + " / " + p.getOrDefault("contact", ""));
                return "{}";
            default:
                return null;
        }
    }

    private String checkInJson() {
        String url = checkIn.getProperty("url", "");
        return "{\"checkin_id\":" + q(checkIn.getProperty("checkin_id")) + ",\"last_time\":" + checkIn.getProperty("last_time")
                + ",\"days\":" + checkIn.getProperty("days") + ",\"is_new_user\":" + checkIn.getProperty("is_new_user")
                + ",\"is_come_back\":" + checkIn.getProperty("is_come_back")
                + (url.isEmpty() ? "" : ",\"url\":{\"url\":" + q(url) + ",\"title\":" + q(checkIn.getProperty("url_title", "")) + "}") + "}";
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(key + " is missing");
        return v;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).trim();
    }

    /** Lines of a '|'-separated data file, blank lines and '#' comments left out. */
    private List<String[]> rows(String name, int fields) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : read(name).split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) out.add(line.trim().split("\\|", fields));
        }
        return out;
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> out = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static void fail(HttpExchange ex, int status, String reason) throws IOException {
        send(ex, status, "application/json", ("{\"code\":0,\"msg\":" + q(reason) + "}").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
