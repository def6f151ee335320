/*
 * Drives the app from its launcher through Choose and the online name screen into each online
 * mode, against a GameServer the app reaches as its HTTP proxy. setUp starts a fresh server for
 * each test, so player ids count from 1 within a test. The static helpers chain one screen to the
 * next: choose taps an entry, enterName fills the form, and next waits for the following start.
 * The wait is needed because the name screen only moves on after a server lookup comes back. The
 * last test plays a whole random game, with direct server calls acting as the second device.
 */
package com.vellalia.guessthename;

import static com.vellalia.guessthename.OnlineRandomTest.ALI;
import static com.vellalia.guessthename.OnlineRandomTest.answer;
import static com.vellalia.guessthename.OnlineRandomTest.await;
import static com.vellalia.guessthename.OnlineRandomTest.follow;
import static com.vellalia.guessthename.OnlineRandomTest.prefs;
import static com.vellalia.guessthename.OnlineRandomTest.row;
import static com.vellalia.guessthename.OnlineRandomTest.send;
import static gameserver.GameServerTest.create;
import static gameserver.GameServerTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import gameserver.GameServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Choose's online entries from the launcher, the name screen, and a whole random game. */
@RunWith(RobolectricTestRunner.class)
public class OnlineEntryTest {

    /**
     * Started fresh for each test, so its player table is empty and its id counter begins at 1.
     */
    GameServer server;

    @Before public void setUp() throws Exception {
        // Gives every media source a duration of 3,600,000 ms (one hour), far longer than the at
        // most 7,500 ms the tests advance the main looper, so Robolectric's MediaPlayer shadow has
        // media info for the app's sounds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        server = GameServer.start(0);
        // The app's plain HTTP requests follow the JVM proxy settings, so pointing them at the
        // server's free port sends them here whatever host the app names; the server routes on the
        // path only.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After public void tearDown() {
        server.stop();
        // Clearing after stop keeps later tests from sending requests to a port that no longer
        // listens.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** From the launcher through Start to Choose, then a tap on one of its entries. */
    static Activity choose(int entry) throws Exception {
        // Start's first button opens Choose at once, so the test never waits out Start's timed
        // start.
        Activity start = StartTest.launch();
        start.findViewById(R.id.button).performClick();
        Activity choose = follow(start, Choose.class);
        // Returns Choose rather than the next screen, so the caller picks which activity to
        // follow.
        choose.findViewById(entry).performClick();
        return choose;
    }

    /** Types a name on the name screen and sends it. */
    static Activity enterName(Activity nameEnter, String name) {
        ((EditText) nameEnter.findViewById(R.id.editText)).setText(name);
        // The check runs after an asynchronous lookup, so callers wait with next or await before
        // asserting.
        nameEnter.findViewById(R.id.buttonAddUpdate).performClick();
        return nameEnter;
    }

    /**
     * Waits until a start is queued, because the name screen starts the next mode only after the
     * server answers; getNextStartedActivity then removes that start, so a second call waits for a
     * further one.
     */
    static String next(Activity from) throws InterruptedException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test public void eachEntryCreatesTheNameAndOpensItsMode() throws Exception {
        // The three arrays are read by the same index: entry i must store chosen[i] under choose
        // and open modes[i].
        int[] entries = {R.id.buttonRandom, R.id.button2Players, R.id.button6Players, R.id.button8Players};
        String[] chosen = {"random", "2_players", "6_players", "8_players"};
        Class<?>[] modes = {Online_Random_Searching.class, Online_2Players_Sender_or_Reciever.class,
                Online_6Players_Create_or_Join.class, Online_8Players_Create_or_Join.class};
        for (int i = 0; i < entries.length; i++) {
            // Only preferences are cleared, so the form shows again each time, while the server
            // keeps every row and ids rise from 1 to 4 across the loop.
            prefs().edit().clear().apply();
            // The trailing space checks trimming: "sara0 " must be saved and sent as "sara0".
            Activity nameEnter = enterName(follow(choose(entries[i]), Online_Name_Enter.class), "sara" + i + " ");
            assertEquals(chosen[i], prefs().getString("choose", ""));
            assertEquals(modes[i].getName(), next(nameEnter));
            assertEquals("sara" + i, prefs().getString("online_name", ""));
            // The server numbers rows in creation order, so the name made in pass i gets id i + 1,
            // e.g. sara3 gets 4.
            assertEquals(String.valueOf(i + 1), OnlineRandomTest.row("sara" + i, "id"));
        }
    }

    @Test public void fourPlayersEntryGoesThroughTheRewardedAd() throws Exception {
        Activity ad = follow(choose(R.id.button4Players), Online_4Players_Ad.class);
        assertEquals("4_players", prefs().getString("choose", ""));
        ad.findViewById(R.id.button1).performClick();
        // Advances the main looper clock 6 s so the ad callbacks posted to the main thread, and
        // any work delayed within that time, run before the name screen is followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        Activity nameEnter = enterName(follow(ad, Online_Name_Enter.class), "sara");
        assertEquals(Online_4Players_Create_or_Join.class.getName(), next(nameEnter));
        assertEquals("sara", row("sara", "name"));
    }

    @Test public void emptyNameIsRefused() throws Exception {
        // A single space trims to an empty name, which must be refused.
        Activity nameEnter = enterName(follow(choose(R.id.buttonRandom), Online_Name_Enter.class), " ");
        // the name is checked once the lookup of the taken names has come back
        await(() -> ((EditText) nameEnter.findViewById(R.id.editText)).getError() != null);
        assertNotNull(((EditText) nameEnter.findViewById(R.id.editText)).getError());
        assertNull(shadowOf(nameEnter).getNextStartedActivity());
        // get_player without a name lists every row, so this exact empty list shows no player was
        // created.
        assertEquals("{\"error\":false,\"players\":[]}", post("get_player"));
    }

    @Test public void secondVisitSkipsTheForm() throws Exception {
        prefs().edit().putString("online_name", "sara").apply();
        Activity nameEnter = follow(choose(R.id.button2Players), Online_Name_Enter.class);
        // No wait here: the test expects the mode's start to be queued as soon as follow returns,
        // with no server round trip.
        assertEquals(Online_2Players_Sender_or_Reciever.class.getName(),
                shadowOf(nameEnter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void wholeRandomGameFromTheLauncher() throws Exception {
        // Seven answers, as many as the seven answer columns ali's send fills below.
        String[] own = {"بیژن", "بهاری", "بادام", "برنج", "بز", "بوشهر", "بولیوی"};
        // ali is created first, so ali has id 1 and reza, created by the name screen, has id 2;
        // the send calls below use those ids.
        create("ali");
        Activity nameEnter = enterName(follow(choose(R.id.buttonRandom), Online_Name_Enter.class), "reza");
        Activity searching = follow(nameEnter, Online_Random_Searching.class);
        await(() -> row("reza", "online").equals("online"));
        // ali's device finds reza in the pool: it leaves the pool and invites reza
        send("update_player_2", 1, "ali");
        send("update_player", 2, "reza", "invite", "ali");
        Activity board = follow(searching, Online_Random_MainActivity.class);
        board.findViewById(R.id.button2).performClick();
        Activity game = answer(follow(follow(board, Online_Random_Word_Save.class), Online_Random_Activity.class), own);
        await(() -> row("reza", "word").equals("ب") && row("reza", "stop").equals("-"));
        game.findViewById(R.id.buttonStop).performClick();
        Activity stop = follow(game, Online_Random_Stop_Send.class);
        // ali's answer screen sees the stop and saves its answers
        send("update_player", 1, "ali", "esm", ALI[0], "famil", ALI[1], "mive", ALI[2], "ghaza", ALI[3],
                "heyvan", ALI[4], "shahr", ALI[5], "keshvar", ALI[6]);
        Activity scores = follow(stop, Online_Random_Scores.class);
        // Advances the main looper 7.5 s so work the scores screen posts with a delay up to that
        // time runs before its button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500));
        scores.findViewById(R.id.button1).performClick(); // the end of the game
        Activity result = follow(follow(scores, Online_Random_Timer.class), Online_Random_Result.class);
        Activity all = follow(follow(result, Online_Random_Win.class), Online_Random_All_Result.class);
        all.findViewById(R.id.button1).performClick();
        follow(all, Choose.class);
        // getString defaults to "", so this passes whether Result_sum was removed or set to an
        // empty string.
        assertEquals("", prefs().getString("Result_sum", ""));
    }
}
