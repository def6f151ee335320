// Stand-in for the game's HTTP server (/players/v1/Api.php), for local runs and tests; it is not a
// rebuild of the real server. The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort),
// so requests arrive in proxy form (http://<any>.example/players/v1/Api.php?apicall=...): it routes on
// the path and ignores the host. One in-memory players table; rules from notes/server.md (B, C, E).
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GameServer {

    static final String[] COLUMNS = {"name", "online", "invite", "ready", "turn", "word", "stop",
            "esm", "famil", "mive", "ghaza", "heyvan", "shahr", "keshvar", "sum", "sum_all"};

    /** Columns each update apicall sets on the row WHERE id = :id; the other columns are kept. */
    static final Map<String, String[]> UPDATES = Map.of(
            "update_player", COLUMNS,
            "update_player_2", new String[]{"name", "online", "ready", "turn", "word", "stop", "esm",
                    "famil", "mive", "ghaza", "heyvan", "shahr", "keshvar", "sum", "sum_all"}, // all but invite
            "update_player_3", new String[]{"stop"},
            "update_player_4", new String[]{"online", "stop"}, // messages; the answer screens' round reset
            "update_player_5", new String[]{"invite"});

    /** Each get apicall: {request param, column it must equal}. get_player without name = all rows. */
    static final Map<String, String[]> GETS = Map.of(
            "get_player", new String[]{"name", "name"},
            "get_player_2", new String[]{"online", "online"},
            "get_player_3", new String[]{"invite", "name"});

    private final TreeMap<Integer, Map<String, String>> players = new TreeMap<>();
    private int nextId = 1;
    private final HttpServer server;

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static GameServer start(int port) throws IOException {
        return new GameServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GameServer gs = start(Integer.parseInt(args[0]));
        System.out.println("GameServer listening on 127.0.0.1:" + gs.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String apicall = params.get("apicall");
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        boolean api = "/players/v1/Api.php".equals(ex.getRequestURI().getPath());
        byte[] body = (api ? answer(apicall, params) : error("not found")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(api ? 200 : 404, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    synchronized String answer(String call, Map<String, String> p) {
        if (call == null) return error("missing apicall");
        if (call.equals("create_player")) {
            String missing = missing(p, COLUMNS);
            if (missing != null) return error("missing parameter " + missing);
            Map<String, String> row = new HashMap<>();
            for (String c : COLUMNS) row.put(c, p.get(c));
            players.put(nextId++, row);
            return ok(List.of());
        }
        if (UPDATES.containsKey(call) || call.equals("delete_player")) {
            String[] cols = UPDATES.getOrDefault(call, new String[0]);
            String missing = p.containsKey("id") ? missing(p, cols) : "id";
            if (missing != null) return error("missing parameter " + missing);
            Integer id = parseId(p.get("id"));
            if (id == null || !players.containsKey(id)) return error("unknown id " + p.get("id"));
            if (call.equals("delete_player")) players.remove(id);
            else for (String c : cols) players.get(id).put(c, p.get(c));
            return ok(List.of());
        }
        if (GETS.containsKey(call)) {
            String param = GETS.get(call)[0], column = GETS.get(call)[1], value = p.get(param);
            if (value == null && !call.equals("get_player")) return error("missing parameter " + param);
            List<Integer> ids = new ArrayList<>();
            for (Map.Entry<Integer, Map<String, String>> e : players.entrySet())
                if (value == null || value.equals(e.getValue().get(column))) ids.add(e.getKey());
            return ok(ids);
        }
        return error("unknown apicall " + call);
    }

    private String ok(List<Integer> ids) {
        StringBuilder sb = new StringBuilder("{\"error\":false,\"players\":[");
        for (int i = 0; i < ids.size(); i++) {
            sb.append(i > 0 ? ",{" : "{").append("\"id\":").append(ids.get(i));
            for (String c : COLUMNS) sb.append(",").append(quote(c)).append(":").append(quote(players.get(ids.get(i)).get(c)));
            sb.append("}");
        }
        return sb.append("]}").toString();
    }

    private static String error(String message) {
        return "{\"error\":true,\"message\":" + quote(message) + "}";
    }

    private static String missing(Map<String, String> p, String[] names) {
        for (String n : names) if (!p.containsKey(n)) return n;
        return null;
    }

    private static Integer parseId(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
