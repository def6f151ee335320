/*
 * Robolectric tests that drive the two-player online screens against a local GameServer, which the
 * app reaches by pointing the HTTP proxy system properties at the server's port. Each test seeds
 * SharedPreferences through prefs() and the players' rows through create and send. It then builds
 * one screen and walks on with follow, which checks each started intent and builds the next screen
 * from it. row() reads back what the app wrote, and the other player's device is played by send
 * calls that write the columns that device would write. setUp has to run before any activity is
 * built, or the app's requests would not reach this server.
 */
package com.vellalia.guessthename;

import static com.vellalia.guessthename.OnlineRandomTest.ALI;
import static com.vellalia.guessthename.OnlineRandomTest.COLS;
import static com.vellalia.guessthename.OnlineRandomTest.answer;
import static com.vellalia.guessthename.OnlineRandomTest.assertAnswers;
import static com.vellalia.guessthename.OnlineRandomTest.await;
import static com.vellalia.guessthename.OnlineRandomTest.follow;
import static com.vellalia.guessthename.OnlineRandomTest.prefs;
import static com.vellalia.guessthename.OnlineRandomTest.row;
import static com.vellalia.guessthename.OnlineRandomTest.send;
import static gameserver.GameServerTest.create;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The 2-player mode against the server stand-in: "ali" (row 1) invites "reza" (row 2); the
 * device under test plays one of them, the other is played by the requests its app would send.
 */
@RunWith(RobolectricTestRunner.class)
public class Online2PlayersTest {

    GameServer server;

    @Before public void setUp() throws Exception {
        // Robolectric's MediaInfo takes a duration and a preparation delay, so every sound the
        // screens play lasts an hour and starts at once, and none reaches its end during a test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Port 0 lets the server pick a free port, and server.port() reads it back for the proxy
        // setting.
        server = GameServer.start(0);
        // The app's HTTP connections go through the proxy named by these standard properties, so
        // every request lands on the local server whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Rows are numbered in creation order, so ali is row 1 and reza row 2, which is why the
        // tests expect your_id and friend_id to be "1" and "2".
        create("ali");
        create("reza");
    }

    @After public void tearDown() {
        // The proxy properties are cleared as well, so a later test class is not routed to a
        // stopped server.
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Online_2Players_Sender_or_Reciever once the own row is read; clicks its send or receive button. */
    static Activity sendOrReceive(String name, int button) throws Exception {
        // The lobby looks up the row of online_name on the server, and this name decides which
        // row's id ends up in your_id.
        prefs().edit().putString("online_name", name).apply();
        Activity menu = Robolectric.buildActivity(Online_2Players_Sender_or_Reciever.class).setup().get();
        View b = menu.findViewById(button);
        // The click waits for the button and for the stored id together, because both come from
        // the lookup's reply; clicking earlier would act before the own row is known.
        await(() -> b.getVisibility() == View.VISIBLE && prefs().contains("your_id"));
        b.performClick();
        return menu;
    }

    static void click(Activity a, int id) throws Exception {
        View b = a.findViewById(id);
        // Screens show this button only after a server reply, so clicking at once could hit a
        // hidden view.
        await(() -> b.getVisibility() == View.VISIBLE);
        b.performClick();
    }

    @Test public void senderInvitesAndTheFriendAccepts() throws Exception {
        Activity menu = sendOrReceive("ali", R.id.button1);
        assertEquals("1", prefs().getString("your_id", ""));
        Activity form = follow(menu, Online_2Players_Sender.class);
        ((EditText) form.findViewById(R.id.editTextName)).setText(" reza ");
        form.findViewById(R.id.buttonAddUpdate).performClick();
        assertEquals("reza", prefs().getString("friend_name", ""));
        Activity sender2 = follow(form, Online_2Players_Sender_2.class);
        click(sender2, R.id.buttonAddUpdate);
        Activity sender3 = follow(sender2, Online_2Players_Sender_3.class);
        // Sender_2's button writes the inviter's name into the friend's invite column.
        assertEquals("ali", row("reza", "invite"));
        // Writing "ready" into reza's ready column is what reza's device does on accepting, and it
        // ends Sender_3's wait.
        send("update_player", 2, "reza", "ready", "ready");
        follow(sender3, Online_2Players_MainActivity_Sender.class);
        // The board for the sender stores the friend's row id and hands the first turn to the
        // receiving side.
        assertEquals("2", prefs().getString("friend_id", ""));
        assertEquals("reciever", prefs().getString("turn", ""));
    }

    @Test public void receiverAcceptsAnInvitation() throws Exception {
        // ali's invitation is already in reza's row before reza opens the lobby, as if ali's
        // device had sent it earlier.
        send("update_player", 2, "reza", "invite", "ali");
        Activity menu = sendOrReceive("reza", R.id.button2);
        Activity receiver = follow(menu, Online_2Players_Reciever.class);
        click(receiver, R.id.buttonAddUpdate);
        Activity board = follow(receiver, Online_2Players_MainActivity_Reciever.class);
        // Accepting marks reza ready and resets invite to "-", so the same invitation is not
        // offered again.
        assertEquals("ready", row("reza", "ready"));
        assertEquals("-", row("reza", "invite"));
        assertEquals("1", prefs().getString("friend_id", ""));
        assertEquals("ali", prefs().getString("friend_name", ""));
        assertEquals("reciever", prefs().getString("turn", ""));
        // The receiver's board goes straight to the wait for a letter, because the turn is the
        // receiver's.
        follow(board, Online_2Players_Word_Recieve_For_Reciever.class);
    }

    /**
     * Writes the Prefs a device holds in the middle of a game, so a test can open a game screen
     * without going through the lobby.
     */
    static void player(String name, String id, String friend, String friendId, String turn) {
        prefs().edit().putString("online_name", name).putString("your_id", id).putString("friend_name", friend)
                .putString("friend_id", friendId).putString("turn", turn).apply();
    }

    /** The friend's device saves its answers (ALI's) in its row. */
    static void friendAnswers(int id, String name) {
        // Seven column and value pairs: the names COLS[6] to COLS[12] alternate with ALI's seven
        // answers, so kv[0] is COLS[6] and kv[1] is ALI[0].
        String[] kv = new String[14];
        for (int i = 0; i < 7; i++) { kv[2 * i] = COLS[6 + i]; kv[2 * i + 1] = ALI[i]; }
        send("update_player", id, name, kv);
    }

    @Test public void gameEndsOnAllResult() throws Exception {
        player("ali", "1", "reza", "2", "sender");
        // Marking every letter done leaves no letter to play, so the board goes on to the timer
        // and the end of the game.
        for (String letter : MainActivity.LETTERS) prefs().edit().putString(letter, "done").apply();
        // 50 against the friend's 20 makes the result a win, so Result_Sender goes on to
        // Win_Sender.
        prefs().edit().putString("Result_sum", "50").putString("Result_sum_random", "20").apply();
        Activity board = Robolectric.buildActivity(Online_2Players_MainActivity_Sender.class).setup().get();
        Activity timer = follow(board, Online_2Players_Timer_Sender.class);
        // The timer writes "finish" into ali's online column, the value that ends the friend's
        // wait for a letter in friendsFinishEndsTheWaitForALetter.
        await(() -> "finish".equals(row("ali", "online")));
        Activity win = follow(follow(timer, Online_2Players_Result_Sender.class), Online_2Players_Win_Sender.class);
        Activity all = follow(win, Online_2Players_All_Result_Sender.class);
        assertEquals("ali برنده شد", ((TextView) all.findViewById(R.id.textViewWin)).getText().toString());
        all.findViewById(R.id.button1).performClick();
        follow(all, Choose.class);
        // The end button resets a letter and the total to empty strings rather than removing them;
        // the null defaults would show a removal.
        assertEquals("", prefs().getString("ب", null));
        assertEquals("", prefs().getString("Result_sum", null));
    }

    @Test public void roundIsPlayedToItsScores() throws Exception {
        player("reza", "2", "ali", "1", "sender");
        // reza's stop column starts as "stop" so the test can see the game screen reset it to "-"
        // when it opens.
        send("update_player", 2, "reza", "stop", "stop");
        Activity board = Robolectric.buildActivity(Online_2Players_MainActivity_Reciever.class).setup().get();
        Activity wait = follow(board, Online_2Players_Word_Recieve_For_Reciever.class);
        // ali's device posting the letter ب into his word column ends reza's wait and opens the
        // answer screen.
        send("update_player", 1, "ali", "word", "ب");
        Activity game = follow(wait, Online_2Players_Activity_Reciever.class);
        await(() -> "-".equals(row("reza", "stop")));
        String[] mine = {"بهرام", "بهاری", "به", "برنج", "ببر", "بم", "برزیل"};
        // answer fills in the seven answers and returns the same screen, whose stop button sends
        // them.
        answer(game, mine).findViewById(R.id.buttonStop).performClick();
        Activity stop = follow(game, Online_2Players_Stop_Reciever.class);
        // The stop screen first writes "stop" and the answers into reza's own row.
        await(() -> "stop".equals(row("reza", "stop")));
        assertEquals("بهرام", row("reza", "esm"));
        assertEquals("done", prefs().getString("ب", ""));
        // Once the friend's answers are in ali's row, the stop screen starts the scores with both
        // sets, which assertAnswers checks.
        friendAnswers(1, "ali");
        await(() -> shadowOf(stop).peekNextStartedActivity() != null);
        assertAnswers(shadowOf(stop).peekNextStartedActivity(), mine, ALI);
        Activity scores = follow(stop, Online_2Players_Scores_Reciever.class);
        // The scores screen attaches its button's listener only after its own work, so the click
        // waits for it.
        await(() -> scores.findViewById(R.id.button2) != null && scores.findViewById(R.id.button2).hasOnClickListeners());
        scores.findViewById(R.id.button2).performClick();
        // Going on from the scores writes this round's total into Result_sum.
        assertEquals(false, prefs().getString("Result_sum", "").isEmpty());
        Activity next = follow(scores, Online_2Players_MainActivity_Reciever.class);
        // The next round's turn flips to the sender side.
        assertEquals("sender", prefs().getString("turn", ""));
        next.findViewById(R.id.button3).performClick();
        // With ب marked done, the letter the next board offers through Word_Save is پ.
        assertEquals("پ", follow(next, Online_2Players_Word_Save_For_Reciever.class).getIntent().getStringExtra("type"));
    }

    /** The chooser's side: the letter goes up with Word_Save; the friend stops first, so this side waits for his answers. */
    @Test public void chooserIsStoppedByTheFriend() throws Exception {
        player("ali", "1", "reza", "2", "sender");
        Activity board = Robolectric.buildActivity(Online_2Players_MainActivity_Sender.class).setup().get();
        // button2 on the board opens Word_Save, which writes the letter into ali's word column
        // before the answer screen starts.
        board.findViewById(R.id.button2).performClick();
        Activity game = follow(follow(board, Online_2Players_Word_Save_For_Sender.class), Online_2Players_Activity_Sender.class);
        assertEquals("ب", row("ali", "word"));
        String[] mine = {"بهرام", "بهاری", "به", "برنج", "ببر", "بم", "برزیل"};
        EditText friend = answer(game, mine).findViewById(R.id.editTextName);
        // The answer screen loads the friend's name into editTextName, so waiting for it means the
        // screen has read its data from the server.
        await(() -> friend.getText().toString().equals("reza"));
        friendAnswers(2, "reza");
        // update_player_3 sets the friend's stop column, as the friend's device does when it stops
        // first.
        send("update_player_3", 2, "reza", "stop", "stop");
        Activity wait = follow(game, Online_2Players_Get_Data_Waiting_Sender.class);
        // Before waiting for the friend's answers, the game screen saves ali's own answers in his
        // row.
        await(() -> "بهرام".equals(row("ali", "esm")));
        await(() -> shadowOf(wait).peekNextStartedActivity() != null);
        assertAnswers(shadowOf(wait).peekNextStartedActivity(), mine, ALI);
    }

    /** The friend's "finish" ends the wait for a letter. */
    @Test public void friendsFinishEndsTheWaitForALetter() throws Exception {
        player("reza", "2", "ali", "1", "sender");
        Activity wait = Robolectric.buildActivity(Online_2Players_Word_Recieve_For_Reciever.class).setup().get();
        // update_player_4 writes "finish" into ali's online column, the signal that the other side
        // has ended the game.
        send("update_player_4", 1, "ali", "online", "finish");
        follow(wait, Online_2Players_Result_Reciever.class);
    }

    /** Result_X: win, lose and equal open the screens each side has; the others go to All_Result_X. */
    @Test public void resultOpensTheWinLoseAndEqualScreensThatExist() {
        // Each case holds the result screen, Result_sum, Result_sum_random and the screen expected
        // next. The sender side has no lose screen, so a loss goes to All_Result_Sender. The
        // receiver side has no equal screen, so 4 against 4 goes to All_Result_Reciever. The "-"
        // and "" pair counts as equal for the sender.
        Object[][] cases = {
                {Online_2Players_Result_Sender.class, "5", "3", Online_2Players_Win_Sender.class},
                {Online_2Players_Result_Sender.class, "3", "5", Online_2Players_All_Result_Sender.class},
                {Online_2Players_Result_Sender.class, "-", "", Online_2Players_Equal_Sender.class},
                {Online_2Players_Result_Reciever.class, "5", "3", Online_2Players_Win_Reciever.class},
                {Online_2Players_Result_Reciever.class, "3", "5", Online_2Players_Lose_Reciever.class},
                {Online_2Players_Result_Reciever.class, "4", "4", Online_2Players_All_Result_Reciever.class}};
        for (Object[] c : cases) {
            // Each case overwrites both totals before building its screen, so no case depends on
            // the one before it.
            prefs().edit().putString("Result_sum", (String) c[1]).putString("Result_sum_random", (String) c[2]).apply();
            @SuppressWarnings("unchecked")
            Activity result = Robolectric.buildActivity((Class<Activity>) c[0]).setup().get();
            // getNextStartedActivity takes the intent off the queue, and each case builds its own
            // screen, so every case reads only what its own screen started.
            assertEquals(((Class<?>) c[3]).getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test public void friendFormRejectsAnEmptyName() {
        Activity form = Robolectric.buildActivity(Online_2Players_Sender.class).setup().get();
        ((EditText) form.findViewById(R.id.editTextName)).setText("  ");
        form.findViewById(R.id.buttonAddUpdate).performClick();
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        // A rejected name must not be saved to Prefs either.
        assertEquals(false, prefs().contains("friend_name"));
        form.findViewById(R.id.buttonBack).performClick();
        assertEquals(Online_2Players_Sender_or_Reciever.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** The wait for the friend's accept and the stop screens, left before they move on, start and show nothing afterwards. */
    @Test public void screensLeftEarlyStartNothingLater() throws Exception {
        player("ali", "1", "reza", "2", "sender");
        // reza is already ready, so Sender_3 would move on at its first poll if it were still
        // running.
        send("update_player", 2, "reza", "ready", "ready");
        // The stop screens read the player's answers from extras, so they get one answer in text1.
        Intent stopSender = new Intent(RuntimeEnvironment.getApplication(), Online_2Players_Stop_Sender.class).putExtra("text1", "بهرام");
        Intent stopReciever = new Intent(RuntimeEnvironment.getApplication(), Online_2Players_Stop_Reciever.class).putExtra("text1", "بهرام");
        // Each screen is set up and at once paused, stopped and destroyed, as when the player
        // leaves before its work is done.
        Robolectric.buildActivity(Online_2Players_Sender_3.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(Online_2Players_Stop_Sender.class, stopSender).setup().pause().stop().destroy();
        Robolectric.buildActivity(Online_2Players_Stop_Reciever.class, stopReciever).setup().pause().stop().destroy();
        // 13 seconds of looper and network time lets every delayed poll or request the three
        // screens had scheduled come due.
        Online4PlayersTest.pass(13000);
        // The application's shadow sees starts made from any context, so a start from any of the
        // three destroyed screens would show here.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount()); // the stop screens' "no connection"
    }
}
