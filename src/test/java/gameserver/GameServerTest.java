/*
 * Checks the local GameServer's rules through the app's own RequestHandler, which reaches the
 * server as the JVM's HTTP proxy, so the app's real URL form is used. The app tests share post,
 * create and field to set up and read the player table. Each test gets a fresh server, so ids
 * start at 1, and tearDown puts back whatever proxy settings were there before.
 */
package gameserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellalia.guessthename.RequestHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server rules the game rests on, through the app's RequestHandler and the JVM proxy settings. */
public class GameServerTest {

    /**
     * The host is never resolved: with the proxy set, the request goes to the local server, which
     * routes on the path and ignores the host.
     */
    static final String URL = "http://players-api.example/players/v1/Api.php?apicall=";
    /**
     * The answer to every successful create, update and delete, and to a get that matches no row.
     */
    static final String OK = "{\"error\":false,\"players\":[]}";
    GameServer server;
    String oldHost, oldPort;

    @Before public void setUp() throws Exception {
        server = GameServer.start(0);
        // Saved so tearDown can restore the earlier settings rather than just clear them.
        oldHost = System.getProperty("http.proxyHost");
        oldPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After public void tearDown() {
        server.stop();
        restore("http.proxyHost", oldHost);
        restore("http.proxyPort", oldPort);
    }

    static void restore(String key, String value) {
        if (value == null) System.clearProperty(key); else System.setProperty(key, value);
    }

    public static String post(String call, String... kv) {
        HashMap<String, String> p = new HashMap<>();
        // kv is read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return new RequestHandler().sendPostRequest(URL + call, p);
    }

    /** create_player with every column "-" except the given ones. */
    public static void create(String name, String... kv) {
        // The 32 entries are the 16 columns as name, "-" pairs; COLUMNS[0] is name, so all[1]
        // holds the player's name.
        String[] all = new String[32];
        for (int i = 0; i < 16; i++) { all[2 * i] = GameServer.COLUMNS[i]; all[2 * i + 1] = "-"; }
        all[1] = name;
        // The extra pairs come after and are put into post's HashMap later, so they override the
        // "-" defaults, e.g. create("a", "online", "online") sends online=online.
        String[] args = Arrays.copyOf(all, 32 + kv.length);
        System.arraycopy(kv, 0, args, 32, kv.length);
        assertEquals(OK, post("create_player", args));
    }

    public static String field(String json, String key) {
        // Captures a value with or without quotes up to the next quote, comma or brace, from the
        // first match only, so with several rows it reads the first row, and a value containing a
        // comma comes back cut.
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static int rows(String json) {
        // Each row starts with "id":, and the -1 limit keeps trailing empty pieces, so pieces
        // minus one equals the row count.
        return json.split("\"id\":", -1).length - 1;
    }

    @Test public void createThenGetByNameGivesServerNumberedId() {
        create("علی");
        create("رضا");
        String json = post("get_player", "name", "رضا");
        assertTrue(json.startsWith("{\"error\":false,\"players\":[{"));
        assertEquals(1, rows(json));
        // The server numbers ids in creation order, so the second row made gets 2.
        assertEquals("2", field(json, "id"));
        assertEquals("رضا", field(json, "name"));
        // A GET with no name gives every row.
        assertEquals(2, rows(new RequestHandler().sendGetRequest(URL + "get_player")));
    }

    @Test public void eachUpdateSetsExactlyItsColumns() {
        Map<String, List<String>> expected = Map.of(
                "update_player", Arrays.asList(GameServer.COLUMNS),
                "update_player_2", Arrays.asList("name", "online", "ready", "turn", "word", "stop", "esm",
                        "famil", "mive", "ghaza", "heyvan", "shahr", "keshvar", "sum", "sum_all"),
                "update_player_3", List.of("stop"),
                "update_player_4", List.of("online", "stop"),
                "update_player_5", List.of("invite"));
        // Rows are created in loop order, so the n-th call's row has id n whatever order Map.of
        // iterates in; the server's counter keeps rising after deletes, so this holds.
        int id = 0;
        for (String call : expected.keySet()) {
            String name = "p" + ++id;
            create(name);
            String[] args = new String[34];
            args[0] = "id";
            args[1] = String.valueOf(id);
            // Every column is sent as "ن" followed by its index, so a column the call sets reads
            // back with its index and a kept one stays "-".
            for (int i = 0; i < 16; i++) { args[2 * i + 2] = GameServer.COLUMNS[i]; args[2 * i + 3] = "ن" + i; }
            assertEquals(call, OK, post(call, args));
            List<String> set = expected.get(call);
            // update_player and update_player_2 rename the row to ن0, so it is looked up under
            // that name.
            String json = post("get_player", "name", set.contains("name") ? "ن0" : name);
            assertEquals(call, 1, rows(json));
            // Starts at 1 because the name column is checked by the lookup above.
            for (int i = 1; i < 16; i++) {
                String col = GameServer.COLUMNS[i];
                assertEquals(call + " " + col, set.contains(col) ? "ن" + i : "-", field(json, col));
            }
            // Deleting matters: two calls rename their rows to ن0, and a leftover row would make
            // the row count 2.
            post("delete_player", "id", String.valueOf(id));
        }
    }

    @Test public void getPlayer2ByOnlineAndGetPlayer3ByNameEqualToInvite() {
        create("a", "online", "online");
        create("b", "online", "online", "invite", "a");
        create("c");
        String pool = post("get_player_2", "online", "online");
        assertEquals(2, rows(pool));
        assertTrue(pool.contains("\"name\":\"a\"") && pool.contains("\"name\":\"b\""));
        // get_player_3 matches invite against the name column, so it returns a (id 1), not b,
        // whose invite column holds a.
        String invited = post("get_player_3", "invite", "a");
        assertEquals(1, rows(invited));
        assertEquals("1", field(invited, "id"));
    }

    @Test public void deleteAndErrors() {
        create("a");
        String delete = URL + "delete_player&id=1";
        assertEquals(OK, new RequestHandler().sendGetRequest(delete));
        assertEquals(OK, post("get_player", "name", "a"));
        // A second delete of the same id meets an unknown id.
        assertTrue(new RequestHandler().sendGetRequest(delete).startsWith("{\"error\":true,\"message\":"));
        assertTrue(post("update_player_4", "id", "7", "online", "x").startsWith("{\"error\":true"));
        // An empty id fails to parse and is treated as unknown.
        assertTrue(post("update_player_4", "id", "", "online", "x").startsWith("{\"error\":true"));
        // get_player_2 needs its online parameter; only get_player may omit its filter.
        assertTrue(post("get_player_2").startsWith("{\"error\":true"));
        assertTrue(post("no_such_call").startsWith("{\"error\":true"));
    }

    @Test public void requestHandlerReturnsEmptyWhenNothingListens() {
        // With the server stopped, nothing listens on the proxy port, and RequestHandler is
        // expected to answer with an empty string rather than throw.
        server.stop();
        assertEquals("", post("get_player", "name", "a"));
        assertEquals("", new RequestHandler().sendGetRequest(URL + "get_player"));
    }
}
