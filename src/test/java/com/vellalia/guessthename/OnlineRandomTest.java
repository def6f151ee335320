/*
 * Robolectric tests drive the random-opponent online screens against a local game server started
 * fresh for each test, reached by pointing the JVM's HTTP proxy at it. The opponent is simulated
 * by posting the same update requests its app would send, while this device's activities run for
 * real. setUp creates both player rows and seeds the shared preferences the screens read. Each
 * test builds a screen, uses await to advance the main looper until the next activity is started
 * or a server column reaches a value, then uses follow to move into that screen and checks
 * preferences, row columns or intent extras. tearDown stops the server and clears the proxy
 * properties so no test inherits another's server.
 */
package com.vellalia.guessthename;

import static gameserver.GameServerTest.create;
import static gameserver.GameServerTest.field;
import static gameserver.GameServerTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import gameserver.GameServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The random mode against the server stand-in: this device is "reza" (row 2); the opponent "ali"
 * (row 1) is played by the requests its app would send.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRandomTest {

    /**
     * Column order fixes the request layout in send: after id and name come these 15 pairs, giving
     * 17 params in 34 array slots.
     */
    static final String[] COLS = {"online", "invite", "ready", "turn", "word", "stop",
            "esm", "famil", "mive", "ghaza", "heyvan", "shahr", "keshvar", "sum", "sum_all"};
    /**
     * Ali's answers in the order esm, famil, mive, ghaza, heyvan, shahr, keshvar; the third one,
     * the fruit, is blank.
     */
    static final String[] ALI = {"علی", "عباسی", "", "برنج", "ببر", "بابل", "برزیل"};
    GameServer server;

    @Before public void setUp() throws Exception {
        // sounds long enough that the looping ones never loop in a test
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Port 0 lets the server take any free port, which port() then reports.
        server = GameServer.start(0);
        // The proxy properties send the app's plain HTTP requests to the local server whatever
        // host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The preferences below use ids 1 for ali and 2 for reza, matching the rows described in
        // the class comment.
        create("ali");
        create("reza");
        prefs().edit().putString("online_name", "reza").putString("your_id", "2")
                .putString("random_id", "1").putString("random_name", "ali").apply();
    }

    @After public void tearDown() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    /** An update of row id as the app sends it: all 17 params, "-" but the given columns. */
    static void send(String call, int id, String name, String... kv) {
        // With send("update_player_3", 1, "ali", "stop", "stop") the array holds 36 slots: id 1,
        // name ali, all 15 columns as "-", then stop=stop. Given columns are appended after their
        // "-" defaults rather than replacing them, so each given column is sent twice.
        String[] p = new String[34 + kv.length];
        p[0] = "id"; p[1] = String.valueOf(id); p[2] = "name"; p[3] = name;
        for (int i = 0; i < COLS.length; i++) { p[4 + 2 * i] = COLS[i]; p[5 + 2 * i] = "-"; }
        System.arraycopy(kv, 0, p, 34, kv.length);
        post(call, p);
    }

    static String row(String name, String col) {
        // Fetches the whole row by name and picks out one column, so each call is a full round
        // trip to the server.
        return field(post("get_player", "name", name), col);
    }

    /** Runs the main looper (its clock twice as fast as the real one) and the network until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The limit is 40 seconds of real time, while the looper's clock moves 100 ms for each
        // pass of roughly 50 ms.
        long end = System.currentTimeMillis() + 40000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep gives the network threads time to answer before the looper runs their
            // callbacks.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits for the screen that from starts, checks its class and starts it. */
    static Activity follow(Activity from, Class<? extends Activity> next) throws InterruptedException {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so a later
        // follow on the same screen waits for a new start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The new screen is built with the captured intent, so its extras reach it, and setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    static Activity answer(Activity game, String... answers) {
        // The order of these fields matches the order of own and ALI; answers needs at least seven
        // entries.
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7};
        for (int i = 0; i < 7; i++) ((EditText) game.findViewById(ids[i])).setText(answers[i]);
        return game;
    }

    static void assertAnswers(Intent scores, String[] own, String[] other) {
        for (int i = 0; i < 7; i++) {
            // Extras interleave the two players: for i = 0, text1 holds this device's esm and
            // text2 the opponent's esm, up to text13 and text14 for keshvar.
            assertEquals(own[i], scores.getStringExtra("text" + (2 * i + 1)));
            assertEquals(other[i], scores.getStringExtra("text" + (2 * i + 2)));
        }
        // Every round in these tests uses the letter ب.
        assertEquals("ب", scores.getStringExtra("character_selected"));
    }

    @Test public void searcherPicksAPlayerFromThePool() throws Exception {
        // Clearing removes the random_id, random_name and your_id that setUp stored, so the
        // searcher must find the pairing itself.
        prefs().edit().clear().putString("online_name", "reza").apply();
        send("update_player", 1, "ali", "online", "online");
        send("update_player", 2, "reza", "online", "online");
        follow(Robolectric.buildActivity(Online_Random_Searching.class).setup().get(),
                Online_Random_MainActivity.class);
        // The searcher stores the opponent it found under the same keys that setUp writes.
        assertEquals("1", prefs().getString("random_id", ""));
        assertEquals("ali", prefs().getString("random_name", ""));
        assertEquals("you", prefs().getString("turn", "")); // "random_turn": the board waits for ali
        assertEquals("reza", row("ali", "invite"));
        assertEquals("-", row("ali", "online"));
        assertEquals("-", row("reza", "online"));
    }

    @Test public void invitedPlayerIsPairedWithItsInviter() throws Exception {
        prefs().edit().clear().putString("online_name", "reza").apply();
        send("update_player", 2, "reza", "online", "online");
        Activity searching = Robolectric.buildActivity(Online_Random_Searching.class).setup().get();
        // ali's device finds reza in the pool: it leaves the pool and invites reza
        send("update_player_2", 1, "ali");
        send("update_player", 2, "reza", "invite", "ali");
        follow(searching, Online_Random_MainActivity.class);
        // The invited side learns its own id from the server as well as the inviter's.
        assertEquals("2", prefs().getString("your_id", ""));
        assertEquals("1", prefs().getString("random_id", ""));
        assertEquals("ali", prefs().getString("random_name", ""));
        assertEquals("random_turn", prefs().getString("turn", "")); // "you": the board took the pick
        assertEquals("-", row("reza", "online"));
    }

    @Test public void pickerPlaysARoundThatTheOpponentStops() throws Exception {
        String[] own = {"بهرام", "بهاری", "به", "باقلوا", "", "بم", "بلژیک"};
        send("update_player_3", 1, "ali", "stop", "stop"); // left from ali's stop of the last round
        // The board flips this turn value on creation, as checked below.
        prefs().edit().putString("turn", "you").apply();
        Activity board = Robolectric.buildActivity(Online_Random_MainActivity.class).setup().get();
        assertEquals("random_turn", prefs().getString("turn", ""));
        board.findViewById(R.id.button2).performClick();
        Activity save = follow(board, Online_Random_Word_Save.class);
        assertEquals("ب", save.getIntent().getStringExtra("type"));
        Activity game = answer(follow(save, Online_Random_Activity.class), own);
        assertEquals("ب", row("reza", "word"));
        // A used letter is marked done in the preferences under its own key.
        assertEquals("done", prefs().getString("ب", ""));
        // Ali's stale stop from the last round must be cleared by the app first; sending ali's new
        // stop before then would let the clear overwrite it.
        await(() -> row("ali", "stop").equals("-"));
        // ali's device read the letter; ali saves the answers and stops
        send("update_player", 1, "ali", "esm", ALI[0], "famil", ALI[1], "mive", ALI[2], "ghaza", ALI[3],
                "heyvan", ALI[4], "shahr", ALI[5], "keshvar", ALI[6]);
        send("update_player_3", 1, "ali", "stop", "stop");
        // Ali's stop makes the game screen save reza's answers and move on to waiting, so reza's
        // esm is already on the server.
        Activity waiting = follow(game, Online_Random_Get_Data_Waiting.class);
        assertEquals(own[0], row("reza", "esm"));
        await(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent scores = shadowOf(waiting).getNextStartedActivity();
        assertEquals(Online_Random_Scores.class.getName(), scores.getComponent().getClassName());
        assertAnswers(scores, own, ALI);
    }

    @Test public void playerWhoStopsScoresTheRoundAndEndsTheGame() throws Exception {
        String[] own = {"بیژن", "بهاری", "بادام", "برنج", "بز", "بوشهر", "بولیوی"};
        // As with ali in the picker test, this stale stop must be cleared by the game screen
        // before the button is pressed.
        send("update_player_3", 2, "reza", "stop", "stop"); // left from the last round
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_Random_Activity.class);
        Activity game = answer(Robolectric.buildActivity(Online_Random_Activity.class,
                intent.putExtra("type", "ب")).setup().get(), own);
        await(() -> row("reza", "stop").equals("-"));
        game.findViewById(R.id.buttonStop).performClick();
        Activity stop = follow(game, Online_Random_Stop_Send.class);
        // Pressing stop writes stop to reza's row, and the Stop_Send screen saves the answers
        // along with it.
        await(() -> row("reza", "stop").equals("stop"));
        assertEquals(own[6], row("reza", "keshvar"));
        // ali's answer screen sees the stop and saves its answers
        send("update_player", 1, "ali", "esm", ALI[0], "famil", ALI[1], "mive", ALI[2], "ghaza", ALI[3],
                "heyvan", ALI[4], "shahr", ALI[5], "keshvar", ALI[6]);
        Activity scores = follow(stop, Online_Random_Scores.class);
        assertAnswers(scores.getIntent(), own, ALI);
        // The main looper's clock is moved 7.5 seconds on before the end-of-game button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        scores.findViewById(R.id.button1).performClick(); // the end of the game
        // 70 each, 5 off both for the shared food, 10 off ali for the blank fruit
        assertEquals("65", prefs().getString("Result_sum", ""));
        assertEquals("55", prefs().getString("Result_sum_random", ""));
        Activity result = follow(follow(scores, Online_Random_Timer.class), Online_Random_Result.class);
        // Reaching the result screen marks reza's row as finished.
        assertEquals("finish", row("reza", "online"));
        follow(follow(result, Online_Random_Win.class), Online_Random_All_Result.class);
    }

    @Test public void waitingPlayerLeavesWhenTheOpponentEndsTheGame() throws Exception {
        prefs().edit().putString("turn", "random_turn").apply();
        Activity board = Robolectric.buildActivity(Online_Random_MainActivity.class).setup().get();
        // A board opened on random_turn flips the value to you and goes to wait for the opponent's
        // letter.
        assertEquals("you", prefs().getString("turn", ""));
        Activity waiting = follow(board, Online_Random_Word_Recieve.class);
        // A finish in ali's online column is what sends the waiting screen to the result.
        send("update_player_4", 1, "ali", "online", "finish"); // ali's Online_Random_Scores
        follow(waiting, Online_Random_Result.class);
    }

    @Test public void finishedBoardEndsTheGameInsteadOfWaitingForALetter() {
        SharedPreferences.Editor editor = prefs().edit().putString("turn", "random_turn");
        // With every letter marked done, no letter is left to pick.
        for (String letter : MainActivity.LETTERS) editor.putString(letter, "done");
        editor.apply();
        Activity board = Robolectric.buildActivity(Online_Random_MainActivity.class).setup().get();
        assertEquals(Online_Random_Timer.class.getName(),
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        // A second null read shows that the board started only the timer and not the
        // letter-waiting screen as well.
        assertEquals(null, shadowOf(board).getNextStartedActivity());
    }

    /** The letter's Word_Save and the stop screen, left before their timers run, start nothing afterwards. */
    @Test public void screensLeftEarlyStartNothingLater() throws Exception {
        Intent save = new Intent(RuntimeEnvironment.getApplication(), Online_Random_Word_Save.class).putExtra("type", "ب");
        Intent stop = new Intent(RuntimeEnvironment.getApplication(), Online_Random_Stop_Send.class).putExtra("text1", "بهرام");
        // Each screen is taken through destroy at once, before any of its delayed work can run.
        Robolectric.buildActivity(Online_Random_Word_Save.class, save).setup().pause().stop().destroy();
        Robolectric.buildActivity(Online_Random_Stop_Send.class, stop).setup().pause().stop().destroy();
        // Online4PlayersTest.pass is called with 13000 before the check.
        Online4PlayersTest.pass(13000);
        // The application's queue of started activities must still be empty after that.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
