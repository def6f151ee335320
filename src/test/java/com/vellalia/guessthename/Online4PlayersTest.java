/*
 * Robolectric tests for the four-player room mode, and the shared helpers that Online6PlayersTest
 * also uses. startRoom starts the GameServer, creates one row per name in order and points the
 * HTTP proxy at it. It also runs every AsyncTask on one worker thread, with a 50 ms pause after
 * each. await runs the main looper in step with the wall clock until a condition holds. follow and
 * pass build on await, and seated, totals, saveAnswers and answer write the Prefs and rows that
 * the other seats' devices would leave. A test seeds Prefs and the room row (ali's row 1), builds
 * one screen, follows the intents it starts and reads back rows and Prefs.
 */
package com.vellalia.guessthename;

import static com.vellalia.guessthename.OnlineRandomTest.prefs;
import static com.vellalia.guessthename.OnlineRandomTest.row;
import static com.vellalia.guessthename.OnlineRandomTest.send;
import static gameserver.GameServerTest.create;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import gameserver.GameServer;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The 4-player room mode against the server stand-in. The room is ali's row (1); reza (2), sara (3)
 * and nima (4) sit in seats 2 to 4. The devices not under test are played by the requests their
 * apps send.
 */
@RunWith(RobolectricTestRunner.class)
public class Online4PlayersTest {

    /**
     * The order gives both the row numbers and the seats: index 0 is row and seat 1, index 3 is
     * row and seat 4.
     */
    static final String[] NAMES = {"ali", "reza", "sara", "nima"};
    GameServer server;

    @Before public void setUp() throws Exception {
        server = startRoom(NAMES);
    }

    /** The stand-in with these players; the app reaches it one request at a time, as over a real network. */
    static GameServer startRoom(String... names) throws Exception {
        // Sounds last 500 ms with no preparation delay, so they end soon after they start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        GameServer server = GameServer.start(0);
        // each reply is laid out before the next request goes
        ExecutorService network = Executors.newSingleThreadExecutor();
        // All app tasks go to one thread and run one at a time. After each task the worker waits
        // until SystemClock, the looper clock that await advances, is 50 ms past the reply, so the
        // main thread handles each reply before the next request goes out.
        ShadowPausedAsyncTask.overrideExecutor(task -> network.execute(() -> {
            task.run();
            long replied = SystemClock.uptimeMillis();
            while (SystemClock.uptimeMillis() < replied + 50) LockSupport.parkNanos(1000000);
        }));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        for (String name : names) create(name);
        return server;
    }

    @After public void tearDown() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper (its clock with the real one) and the network until done holds (asked every 100 ms). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // idled is the looper time handed out so far, and asked is the idled value when done was
        // last evaluated. Starting asked at -100 makes the first pass evaluate done at once. After
        // that, the short-circuit skips done until another 100 ms of looper time has passed, and
        // the loop stops when an evaluation returns true.
        long start = System.currentTimeMillis(), idled = 0, asked = -100;
        while (idled - asked < 100 || !done.getAsBoolean()) {
            if (idled - asked >= 100) asked = idled;
            // The limit is 40 seconds of looper time; a condition still false then fails the test.
            assertTrue("timed out", idled < 40000);
            Thread.sleep(5);
            // ms is the wall time not yet given to the looper. Idling by it keeps the looper clock
            // equal to the elapsed real time, so the app's delays match the network thread's real
            // waits.
            long ms = System.currentTimeMillis() - start - idled;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            idled += ms;
        }
    }

    static Activity follow(Activity from, Class<? extends Activity> next) throws InterruptedException {
        // The intent is taken off the queue, so the next follow on the same screen waits for a new
        // start. The next screen is built with the intent itself, so it keeps the extras.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    static Activity lobby(String name) throws InterruptedException {
        prefs().edit().putString("online_name", name).apply();
        Activity lobby = Robolectric.buildActivity(Online_4Players_Create_or_Join.class).setup().get();
        // An empty your_id means the lobby has not yet matched online_name to a row.
        await(() -> !prefs().getString("your_id", "").isEmpty());
        // The lobby gets 1.5 seconds more of looper time after the id arrives, before the caller
        // clicks its buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return lobby;
    }

    @Test public void adminCreatesARoomThatTheOthersFill() throws Exception {
        Activity lobby = lobby("ali");
        // button1 creates a room, which makes the own name the room name.
        lobby.findViewById(R.id.button1).performClick();
        Activity waiting = follow(lobby, Online_4Players_Admin_Waiting.class);
        assertEquals("ali", prefs().getString("room_name", ""));
        // the three guests' Room_Search_2 each write their name into the room's first free seat
        send("update_player", 1, "ali", "online", "reza", "invite", "sara", "ready", "nima");
        // The waiting screen moves on once the room row has a name in each guest seat.
        follow(waiting, Online_4Players_MainActivity_User1_Admin.class);
        assertEquals("1", prefs().getString("admin_id", ""));
        // user1 to user4 come from the room row in seat order, with the admin first, and the first
        // turn is seat 1's.
        assertEquals("ali reza sara nima user1", prefs().getString("user1", "") + " " + prefs().getString("user2", "")
                + " " + prefs().getString("user3", "") + " " + prefs().getString("user4", "") + " " + prefs().getString("turn", ""));
    }

    @Test public void guestFindsTheRoomAndJoinsIt() throws Exception {
        // reza already sits in the first guest seat (online), so the next free one is invite.
        send("update_player", 1, "ali", "online", "reza");
        Activity lobby = lobby("sara");
        // sara was created third, so her row id is 3.
        assertEquals("3", prefs().getString("your_id", ""));
        lobby.findViewById(R.id.button2).performClick();
        Activity search = follow(lobby, Online_4Players_Room_Search.class);
        ((EditText) search.findViewById(R.id.editTextName)).setText(" ali ");
        search.findViewById(R.id.buttonAddUpdate).performClick();
        Activity search2 = follow(search, Online_4Players_Room_Search_2.class);
        // Room_Search_2 shows its join button only after it has found the room row.
        await(() -> search2.findViewById(R.id.buttonAddUpdate).isShown());
        search2.findViewById(R.id.buttonAddUpdate).performClick();
        Activity waiting = follow(search2, Online_4Players_User_Waiting.class);
        // Joining writes sara's name into the first free seat, invite, so she is the third player.
        assertEquals("sara", row("ali", "invite"));
        send("update_player", 1, "ali", "online", "reza", "invite", "sara", "ready", "nima");
        // The board opened is chosen by seat, and invite is seat 3.
        Activity board = follow(waiting, Online_4Players_MainActivity_User3.class);
        assertEquals("ali", prefs().getString("admin_name", ""));
        Activity waitWord = follow(board, Online_4Players_Word_Recieve.class);
        assertEquals("user1", prefs().getString("turn", ""));
        // the admin's Word_Save writes the letter on the room row
        send("update_player", 1, "ali", "word", "ب");
        assertEquals("ب", follow(waitWord, Online_4Players_Activity.class).getIntent().getStringExtra("type"));
    }

    /**
     * One row per seat, with seven answers in the column order esm, famil, mive, ghaza, heyvan,
     * shahr, keshvar; an empty string is an answer left blank.
     */
    static final String[][] ANSWERS = {{"بهرام", "بهاری", "به", "برنج", "ببر", "بم", "برزیل"},
            {"بابک", "", "به", "باقلوا", "بز", "بابل", "بلژیک"},
            {"بهرام", "بیات", "بادام", "", "بلبل", "بم", "بحرین"},
            {"بیژن", "بهادری", "بلوط", "بورک", "بوقلمون", "بجنورد", "بنگلادش"}};

    /** The Prefs the waiting room leaves on the device of the given seat (1..4). */
    static void seated(int seat) {
        // Every seat gets the same room data, so only online_name and your_id differ between
        // seats.
        SharedPreferences.Editor e = prefs().edit().putString("online_name", NAMES[seat - 1])
                .putString("your_id", String.valueOf(seat)).putString("room_name", "ali")
                .putString("admin_id", "1").putString("admin_name", "ali").putString("turn", "user1");
        for (int i = 0; i < 4; i++) e.putString("user" + (i + 1), NAMES[i]);
        e.apply();
    }

    /** Seat s's device saves its answers (updatePlayer_You), keeping the stop it has seen. */
    static void saveAnswers(int s, String stop) {
        // update_player_2 writes seat s's row as that seat's device does, with the seven answers
        // in column order and the stop value it was given.
        String[] a = ANSWERS[s - 1];
        send("update_player_2", s, NAMES[s - 1], "stop", stop, "esm", a[0], "famil", a[1], "mive", a[2],
                "ghaza", a[3], "heyvan", a[4], "shahr", a[5], "keshvar", a[6]);
    }

    static Activity answer(Activity from, int seat) throws InterruptedException {
        Activity game = follow(from, Online_4Players_Activity.class);
        // The seven fields, in the same column order as ANSWERS.
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7};
        for (int i = 0; i < 7; i++) ((EditText) game.findViewById(ids[i])).setText(ANSWERS[seat - 1][i]);
        return game;
    }

    @Test public void adminPicksTheLetterAndStopsARoundToItsScores() throws Exception {
        seated(1);
        // The room row already has a stop from an earlier round, so the test can check that saving
        // the letter clears it.
        send("update_player", 1, "ali", "online", "reza", "invite", "sara", "ready", "nima", "stop", "sara");
        Activity board = Robolectric.buildActivity(Online_4Players_MainActivity_User1_Admin.class).setup().get();
        board.findViewById(R.id.button2).performClick();
        Activity save = follow(board, Online_4Players_Word_Save.class);
        // Word_Save marks the chosen letter done under its Prefs key, so it is not offered again.
        assertEquals("done", prefs().getString("be", ""));
        Activity game = answer(save, 1);
        assertEquals("ب", row("ali", "word"));
        // Saving a letter resets the room's stop to "-", which starts a fresh round for every
        // seat.
        assertEquals("-", row("ali", "stop"));
        // The admin's stop writes his own name into the room's stop column, which tells the other
        // seats to send their answers.
        game.findViewById(R.id.buttonStop).performClick();
        await(() -> "ali".equals(row("ali", "stop")));
        // The other three seats save their answers with stop "-", and that releases the admin's
        // wait for them.
        for (int s = 2; s <= 4; s++) saveAnswers(s, "-");
        Activity ss = follow(game, Online_4Players_Stop_Send_AllUsers.class);
        Activity scores = follow(ss, Online_4Players_Scores.class);
        // Answers reach the scores as text1 to text28, numbered (seat - 1) * 7 + column; text7 is
        // seat 1's last answer and text28 = 3 * 7 + 7 is seat 4's.
        assertEquals("برزیل", scores.getIntent().getStringExtra("text7"));
        assertEquals("بنگلادش", scores.getIntent().getStringExtra("text28"));
        // Going to the scores clears the room's word, so no seat starts a round with the old
        // letter.
        assertEquals("-", row("ali", "word"));
        // Seat 2's earlier total of 100 checks that scores are added to the stored total: 100 + 55
        // = 155.
        prefs().edit().putString("Result_sum_user2", "100").apply();
        // The expected totals fit 10 for an answer no other seat gave, 5 for a shared one and 0
        // for a blank. ali has four unique answers and three shared ones: 4 * 10 + 3 * 5 = 55.
        scores.findViewById(R.id.button2).performClick();
        follow(scores, Online_4Players_MainActivity_User1_Admin.class);
        // ali shares name, fruit, city; reza fruit and has a blank; sara name, city and a blank
        assertEquals("55 155 50 70", prefs().getString("Result_sum_user1", "") + " " + prefs().getString("Result_sum_user2", "")
                + " " + prefs().getString("Result_sum_user3", "") + " " + prefs().getString("Result_sum_user4", ""));
    }

    static void pass(long ms) throws InterruptedException {
        // The deadline is on the wall clock, and await keeps the looper in step with it while the
        // time passes.
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() > end);
    }

    static void totals(String... sums) {
        SharedPreferences.Editor e = prefs().edit();
        // sums are given in seat order, from user1 to user4.
        for (int i = 0; i < 4; i++) e.putString("Result_sum_user" + (i + 1), sums[i]);
        e.apply();
    }

    @Test public void theGameEndsOnResultAllForTheOneWhoEndsItAndForTheOthers() throws Exception {
        seated(3);
        // sara, seat 3, starts the scores with 120.
        totals("100", "80", "120", "90");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_4Players_Scores.class);
        // text1 to text28 carry all four seats' answers in (seat - 1) * 7 + column order, and
        // text100 to text106 carry this seat's own.
        for (int i = 1; i <= 28; i++) intent.putExtra("text" + i, ANSWERS[(i - 1) / 7][(i - 1) % 7]);
        for (int i = 0; i < 7; i++) intent.putExtra("text" + (100 + i), ANSWERS[2][i]);
        intent.putExtra("sum_string", "70").putExtra("character_selected", "ب");
        Activity scores = Robolectric.buildActivity(Online_4Players_Scores.class, intent).setup().get();
        // button1 ends the game from the scores: Timer, then Result.
        scores.findViewById(R.id.button1).performClick();
        Activity result = follow(follow(scores, Online_4Players_Timer.class), Online_4Players_Result.class);
        // The round's 70 from sum_string was added to sara's 120.
        assertEquals("170", prefs().getString("Result_sum_user3", ""));
        // 170 is the top total, so the result is a win; ending the game writes finish_ plus the
        // player's name into the room's online column.
        follow(follow(result, Online_4Players_Win.class), Online_4Players_Result_All.class);
        await(() -> "finish_sara".equals(row("ali", "online")));

        // From here the same room is seen as reza, whose wait for a letter must notice the finish.
        seated(2);
        Activity waiting = Robolectric.buildActivity(Online_4Players_Word_Recieve.class).setup().get();
        follow(waiting, Online_4Players_Timer.class);
        // Six seconds lets the timer start its result screen and lets any late poll from
        // Word_Recieve show up on the queue.
        pass(6000);
        // its timer starts the results; Word_Recieve starts nothing more
        for (Intent next; (next = shadowOf(waiting).getNextStartedActivity()) != null; )
            assertEquals(Online_4Players_Result.class.getName(), next.getComponent().getClassName());
    }

    /** Result sends the player of each seat to one screen: win, lose, or a tie at the top. */
    @Test public void resultStartsOneScreenByThePlayersPlace() {
        // Each case gives the own seat, the four totals in seat order and the screen expected.
        // Seat 1 alone on top at 100 wins. Seat 2 at 90 loses. All at 70 is equal. Seat 3 shares
        // the top 100 with seat 2, which is also equal.
        String[][] cases = {{"1", "100", "90", "90", "20", "Win"}, {"2", "100", "90", "90", "20", "Lose"},
                {"4", "70", "70", "70", "70", "Equal"}, {"3", "60", "100", "100", "20", "Equal"}};
        for (String[] c : cases) {
            // seated is called again for each case, so each one starts from the same room Prefs.
            seated(Integer.parseInt(c[0]));
            totals(c[1], c[2], c[3], c[4]);
            Activity result = Robolectric.buildActivity(Online_4Players_Result.class).setup().get();
            // getShortClassName starts with "." for a class in the app's package, which
            // substring(1) drops.
            assertEquals("Online_4Players_" + c[5], shadowOf(result).getNextStartedActivity().getComponent().getShortClassName().substring(1));
            // A second read finding nothing shows that Result started exactly one screen.
            assertEquals(null, shadowOf(result).getNextStartedActivity());
        }
        // a name is plain text, not a pattern
        prefs().edit().putString("online_name", "sara (2)").putString("user3", "sara (2)").apply();
        Activity result = Robolectric.buildActivity(Online_4Players_Result.class).setup().get();
        assertEquals(Online_4Players_Equal.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** When a guest stops, the admin saves its answers on the room row (the word goes, the stop stays for the others) and waits for the scores. */
    @Test public void anotherPlayersStopTakesTheAdminToWaitAndKeepsTheStop() throws Exception {
        seated(1);
        // The room's word is already set, as after the admin's Word_Save.
        send("update_player", 1, "ali", "word", "ب");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_4Players_Activity.class).putExtra("type", "ب");
        Activity game = Robolectric.buildActivity(Online_4Players_Activity.class, intent).setup().get();
        ((EditText) game.findViewById(R.id.et1)).setText("بهرام");
        // update_player_3 writes a guest's name into the room's stop, as that guest's device does
        // when it stops.
        send("update_player_3", 1, "ali", "stop", "sara");
        Activity wait = follow(game, Online_4Players_Get_Data_Waiting.class);
        // The answers typed so far travel to the wait screen as extras, starting at text1.
        assertEquals("بهرام", wait.getIntent().getStringExtra("text1"));
        await(() -> "بهرام".equals(row("ali", "esm")));
        // The admin's save keeps sara's stop for the other seats and resets the word to "-".
        assertEquals("sara -", row("ali", "stop") + " " + row("ali", "word"));
        assertEquals("بهرام", follow(wait, Online_4Players_Scores.class).getIntent().getStringExtra("text1"));
    }

    static String shown(Online_4Players_Activity game) {
        // Both views are looked up in the dialog; the text layout has a textView, and the sticker
        // layout has gif1 instead.
        View text = game.dialog.findViewById(R.id.textView), sticker = game.dialog.findViewById(R.id.gif1);
        // null means no dialog is on screen.
        if (!game.dialog.isShowing()) return null;
        return text != null ? ((TextView) text).getText().toString()
                : "drawable " + shadowOf(((ImageView) sticker).getDrawable()).getCreatedFromResId();
    }

    /** Another seat's text and sticker, written to the room row as its device does, show on the answer screen; this player's own message does not. */
    @Test public void theAnswerScreenShowsAnotherSeatsMessagesButNotItsOwn() throws Exception {
        // each turn of a looping sound doubles Robolectric's playback events: sounds that outlast this test don't turn
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        seated(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_4Players_Activity.class).putExtra("type", "ب");
        Online_4Players_Activity game = Robolectric.buildActivity(Online_4Players_Activity.class, intent).setup().get();
        // A message on the room's online column is the sender's seat, an underscore and the text;
        // this one comes from seat 3.
        send("update_player_4", 1, "ali", "online", "user3_آفرین");
        await(() -> "آفرین".equals(shown(game)));
        send("update_player_4", 1, "ali", "online", "user4_sticker2");
        // A sticker arrives by name, and sticker2 shows as the sticker_two_new drawable.
        await(() -> ("drawable " + R.drawable.sticker_two_new).equals(shown(game)));
        game.findViewById(R.id.buttonMessage).performClick();
        // The player's own message carries its own seat, user2, onto the room row.
        game.dialog.findViewById(R.id.gif1).performClick();
        await(() -> "user2_سلام".equals(row("ali", "online")));
        long end = System.currentTimeMillis() + 7000;
        // The check runs inside the condition, so any sign of the dialog during the 7 seconds
        // fails the test at once.
        await(() -> {
            assertEquals(null, shown(game));
            return System.currentTimeMillis() > end;
        });
    }

    @Test public void aGuestWhoLeavesTheWaitingRoomIsNotTakenIntoTheGame() throws Exception {
        seated(2);
        Activity waiting = Robolectric.buildActivity(Online_4Players_User_Waiting.class).setup().get();
        // The back button returns to the lobby and should end the waiting screen's polling.
        waiting.findViewById(R.id.buttonBack).performClick();
        follow(waiting, Online_4Players_Create_or_Join.class);
        // The room fills after the guest has left, which would start the game for a screen still
        // waiting.
        send("update_player", 1, "ali", "online", "reza", "invite", "sara", "ready", "nima");
        pass(7000);
        assertEquals(null, shadowOf(waiting).getNextStartedActivity());
    }

    /** The ad's show and the letter's Word_Save, left before they run, start nothing afterwards. */
    @Test public void screensLeftEarlyStartNothingLater() throws Exception {
        seated(1);
        Intent save = new Intent(RuntimeEnvironment.getApplication(), Online_4Players_Word_Save.class).putExtra("type", "ب");
        ActivityController<Online_4Players_Ad> ad = Robolectric.buildActivity(Online_4Players_Ad.class).setup();
        // button1 on the ad screen starts showing the ad before the screen is left.
        ad.get().findViewById(R.id.button1).performClick();
        ad.pause().stop().destroy();
        Robolectric.buildActivity(Online_4Players_Word_Save.class, save).setup().pause().stop().destroy();
        // 13 seconds lets any delayed start from the ad or Word_Save come due.
        pass(13000);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
