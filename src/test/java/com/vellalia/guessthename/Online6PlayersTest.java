/*
 * Robolectric tests for the six-player room mode and the eight-player lobby that opens it. They
 * reuse Online4PlayersTest's startRoom, await and follow, and several of its screens (Word_Save,
 * Activity, Word_Recieve), which must lead to six-player screens when Prefs hold choose as
 * 6_players. setUp writes that key before every test, and the last lobby test changes it to
 * 8_players. Helpers write the room row's guest seats (seats), a device's room Prefs (seated,
 * totals) and read several Prefs at once (values). Screens with a looping sound are first silenced
 * through quiet.
 */
package com.vellalia.guessthename;

import static com.vellalia.guessthename.Online4PlayersTest.await;
import static com.vellalia.guessthename.Online4PlayersTest.follow;
import static com.vellalia.guessthename.OnlineRandomTest.prefs;
import static com.vellalia.guessthename.OnlineRandomTest.row;
import static com.vellalia.guessthename.OnlineRandomTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import gameserver.GameServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The online 6-player room mode and the 8-player lobby that leads into it, against the server
 * stand-in. The room is ali's row (1); rows 2 to 6 sit in seats 2 to 6. The devices not under test
 * are played by the requests their apps send.
 */
@RunWith(RobolectricTestRunner.class)
public class Online6PlayersTest {

    static final String[] NAMES = {"ali", "reza", "sara", "nima", "mina", "dara"};
    /**
     * Seats 1 to 4 match the four-player answers; mina has one name shared with nima and dara has
     * only blanks.
     */
    static final String[][] ANSWERS = {{"بهرام", "بهاری", "به", "برنج", "ببر", "بم", "برزیل"},
            {"بابک", "", "به", "باقلوا", "بز", "بابل", "بلژیک"},
            {"بهرام", "بیات", "بادام", "", "بلبل", "بم", "بحرین"},
            {"بیژن", "بهادری", "بلوط", "بورک", "بوقلمون", "بجنورد", "بنگلادش"},
            {"بیژن", "", "", "", "", "", ""}, {"", "", "", "", "", "", ""}};
    GameServer server;

    @Before public void setUp() throws Exception {
        server = Online4PlayersTest.startRoom(NAMES);
        // The screens shared with the four-player mode read this key to choose the six-player
        // screens that come next.
        prefs().edit().putString("choose", "6_players").apply();
    }

    @After public void tearDown() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static Activity lobby(Class<? extends Activity> lobby, String name) throws InterruptedException {
        prefs().edit().putString("online_name", name).apply();
        Activity screen = Robolectric.buildActivity(lobby).setup().get();
        // The lobby has matched online_name to a row once your_id is no longer empty.
        await(() -> !prefs().getString("your_id", "").isEmpty());
        // The lobby gets 1.5 seconds more of looper time before the caller clicks its buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return screen;
    }

    /** Turns off the screen's looping sound with its own button (Robolectric's looping player slows down with time). */
    static Activity quiet(Activity screen) {
        screen.findViewById(R.id.imageButton).performClick();
        return screen;
    }

    /** The room row's seats as the guests' Room_Search_2 fill them: online, invite, ready, turn, word. */
    static void seats(int filled) {
        // Guest seats in room order; seats(2) writes online = reza and invite = sara, and seats(5)
        // fills all five with reza to dara.
        String[] cols = {"online", "invite", "ready", "turn", "word"}, kv = new String[2 * filled];
        for (int i = 0; i < filled; i++) { kv[2 * i] = cols[i]; kv[2 * i + 1] = NAMES[i + 1]; }
        // All filled seats go in one update on ali's row.
        send("update_player", 1, "ali", kv);
    }

    static String values(String... keys) {
        String[] v = new String[keys.length];
        // A missing key reads as "", so three missing keys join to two spaces.
        for (int i = 0; i < keys.length; i++) v[i] = prefs().getString(keys[i], "");
        return String.join(" ", v);
    }

    @Test public void adminCreatesARoomThatFiveFill() throws Exception {
        Activity lobby = lobby(Online_6Players_Create_or_Join.class, "ali");
        lobby.findViewById(R.id.button1).performClick();
        Activity waiting = quiet(follow(lobby, Online_6Players_Admin_Waiting.class));
        assertEquals("ali", prefs().getString("room_name", ""));
        // With two guests seated, the room holds three of its six players.
        seats(2);
        TextView checking = waiting.findViewById(R.id.textViewChecking);
        // The waiting screen updates its status line while the room is only partly filled, before
        // it moves on.
        await(() -> checking.getText().toString().startsWith("کاربر 1 و 2 و 3 دریافت شد"));
        seats(5);
        follow(waiting, Online_6Players_MainActivity_User1_Admin.class);
        // Six names in seat order, the admin's row id and the first turn, read in one string.
        assertEquals("ali reza sara nima mina dara 1 user1", values("user1", "user2", "user3", "user4", "user5", "user6", "admin_id", "turn"));
    }

    @Test public void guestFindsTheRoomAndTakesTheLastSeat() throws Exception {
        // Four guests fill online to turn, so the only free seat left is word.
        seats(4);
        Activity lobby = lobby(Online_6Players_Create_or_Join.class, "dara");
        lobby.findViewById(R.id.button2).performClick();
        Activity search = follow(lobby, Online_6Players_Room_Search.class);
        ((EditText) search.findViewById(R.id.editTextName)).setText("ali");
        search.findViewById(R.id.buttonAddUpdate).performClick();
        Activity search2 = follow(search, Online_6Players_Room_Search_2.class);
        await(() -> search2.findViewById(R.id.buttonAddUpdate).isShown());
        search2.findViewById(R.id.buttonAddUpdate).performClick();
        Activity waiting = quiet(follow(search2, Online_6Players_User_Waiting.class));
        // dara's name in word gives dara the sixth seat.
        assertEquals("dara", row("ali", "word"));
        Activity board = follow(waiting, Online_6Players_MainActivity_User6.class);
        // the room's word holds dara's name until the admin's first letter: no letter yet
        Activity letter = quiet(follow(board, Online_4Players_Word_Recieve.class));
        // Nine seconds with the word still holding a name show that a name is not taken as a
        // letter.
        Online4PlayersTest.pass(9000);
        assertEquals(null, shadowOf(letter).getNextStartedActivity());
        send("update_player", 1, "ali", "word", "ب");
        assertEquals("ب", follow(letter, Online_4Players_Activity.class).getIntent().getStringExtra("type"));
    }

    /** The Prefs the waiting room leaves on the device of the given seat (1..6). */
    static void seated(int seat) {
        SharedPreferences.Editor e = prefs().edit().putString("online_name", NAMES[seat - 1])
                .putString("your_id", String.valueOf(seat)).putString("room_name", "ali")
                .putString("admin_id", "1").putString("admin_name", "ali").putString("turn", "user1");
        for (int i = 0; i < 6; i++) e.putString("user" + (i + 1), NAMES[i]);
        e.apply();
    }

    @Test public void adminPlaysARoundToItsScoresAndTheNextBoard() throws Exception {
        seated(1);
        // All five guests sit in the room row, so the stop screen knows six players.
        seats(5);
        Activity board = Robolectric.buildActivity(Online_6Players_MainActivity_User1_Admin.class).setup().get();
        board.findViewById(R.id.button2).performClick();
        // The six-player board goes through the four-player Word_Save and answer screen.
        Activity game = follow(follow(board, Online_4Players_Word_Save.class), Online_4Players_Activity.class);
        int[] ids = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7};
        for (int i = 0; i < 7; i++) ((EditText) game.findViewById(ids[i])).setText(ANSWERS[0][i]);
        game.findViewById(R.id.buttonStop).performClick();
        await(() -> "ali".equals(row("ali", "stop")));
        // Seats 2 to 6 save their answers without a stop value; this is what ends the admin's
        // wait.
        for (int s = 2; s <= 6; s++) {
            String[] a = ANSWERS[s - 1];
            send("update_player_2", s, NAMES[s - 1], "esm", a[0], "famil", a[1], "mive", a[2],
                    "ghaza", a[3], "heyvan", a[4], "shahr", a[5], "keshvar", a[6]);
        }
        Activity scores = follow(follow(game, Online_6Players_Stop_Send_AllUsers.class), Online_6Players_Scores.class);
        // text42 = 5 * 7 + 7 is dara's last answer, which is blank.
        assertEquals("", scores.getIntent().getStringExtra("text42"));
        // The expected totals fit 10 for an answer no other seat gave, 5 for a shared one and 0
        // for a blank. nima's بیژن is also mina's, so nima has 5 + 6 * 10 = 65, mina 5 and dara 0.
        scores.findViewById(R.id.button2).performClick();
        follow(scores, Online_6Players_MainActivity_User1_Admin.class);
        // shared: ali name, fruit, city; reza fruit (and a blank); sara name, city; nima and mina name
        assertEquals("55 55 50 65 5 0", values("Result_sum_user1", "Result_sum_user2", "Result_sum_user3",
                "Result_sum_user4", "Result_sum_user5", "Result_sum_user6"));
    }

    /** Seat 5 sends its stickers as seat 5; another's stop takes it to the same screen as the one who stops. */
    @Test public void aGuestOfSeatFiveSendsItsStickerAndFollowsAnothersStop() throws Exception {
        seated(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_4Players_Activity.class).putExtra("type", "ب");
        Online_4Players_Activity game = Robolectric.buildActivity(Online_4Players_Activity.class, intent).setup().get();
        // The sticker button opens the dialog, and its first sticker goes out as sticker1.
        game.findViewById(R.id.buttonSticker).performClick();
        game.dialog.findViewById(R.id.gif1).performClick();
        await(() -> "user5_sticker1".equals(row("ali", "online")));
        // A stop from another seat on the room row moves this seat to the six-player stop screen
        // as well.
        send("update_player_3", 1, "ali", "stop", "sara");
        follow(game, Online_6Players_Stop_Send_AllUsers.class);
    }

    /** Seat 5 ends the game from its scores: its results end on Result_All, and the others' wait for a letter ends too. */
    @Test public void theGameEndsOnResultAllForTheOneWhoEndsItAndForTheOthers() throws Exception {
        seated(5);
        SharedPreferences.Editor e = prefs().edit().putString("alef", "done");
        // dara's 200 is far above the rest, and mina, seat 5, starts with 50.
        for (int i = 1; i <= 6; i++) e.putString("Result_sum_user" + i, i == 6 ? "200" : i == 5 ? "50" : "0");
        e.apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Online_6Players_Scores.class);
        // text1 to text42 carry all six seats' answers in (seat - 1) * 7 + column order, and
        // text100 to text106 carry mina's own.
        for (int i = 1; i <= 42; i++) intent.putExtra("text" + i, ANSWERS[(i - 1) / 7][(i - 1) % 7]);
        for (int i = 0; i < 7; i++) intent.putExtra("text" + (100 + i), ANSWERS[4][i]);
        intent.putExtra("sum_string", "70").putExtra("character_selected", "ب");
        Activity scores = Robolectric.buildActivity(Online_6Players_Scores.class, intent).setup().get();
        scores.findViewById(R.id.button1).performClick();
        Activity result = follow(follow(scores, Online_6Players_Timer.class), Online_6Players_Result.class);
        Activity all = follow(result, Online_6Players_Result_All.class);
        // 55 is mina's 50 plus 5 for her one answer, بیژن, which nima also gave.
        assertEquals("55", ((TextView) all.findViewById(R.id.textView11)).getText().toString());
        // With 200, dara is named the winner even though mina ended the game.
        assertEquals("dara برنده شد", ((TextView) all.findViewById(R.id.textViewWin)).getText().toString());
        all.findViewById(R.id.button1).performClick();
        follow(all, Choose.class);
        // Leaving for Choose resets letters, totals and the room's player names to empty strings.
        assertEquals("  ", values("alef", "Result_sum_user6", "user1"));
        // Ending the game writes finish_ plus the ender's name into the room's online column.
        await(() -> "finish_mina".equals(row("ali", "online")));

        seated(2);
        // Seat 2's wait for a letter sees the finish and goes to the six-player timer.
        follow(quiet(Robolectric.buildActivity(Online_4Players_Word_Recieve.class).setup().get()), Online_6Players_Timer.class);
    }

    @Test public void theEightPlayerLobbyOpensASixPlayerRoom() throws Exception {
        prefs().edit().putString("choose", "8_players").apply();
        Activity lobby = lobby(Online_8Players_Create_or_Join.class, "ali");
        lobby.findViewById(R.id.button1).performClick();
        follow(lobby, Online_6Players_Admin_Waiting.class);
        // The eight-player lobby creates the room under the own name and takes row 1.
        assertEquals("ali 1", values("room_name", "your_id"));
        lobby = lobby(Online_8Players_Create_or_Join.class, "reza");
        lobby.findViewById(R.id.button2).performClick();
        // A second player in the same lobby searches for a room instead.
        follow(lobby, Online_6Players_Room_Search.class);
    }

    static void totals(int me, int... sums) {
        // seated runs first, so the totals are added to a full set of room Prefs for seat me.
        seated(me);
        SharedPreferences.Editor e = prefs().edit();
        // sums are given in seat order, from user1 to user6.
        for (int i = 0; i < 6; i++) e.putString("Result_sum_user" + (i + 1), String.valueOf(sums[i]));
        e.apply();
    }

    /** Result goes on to Result_All for a player tied at the top with some of the others. */
    @Test public void resultGoesOnAfterAPartialTie() {
        // Seat 4 shares the top 10 with seat 2 only, and such a partial tie goes to Result_All
        // instead of the equal screen.
        totals(4, 5, 10, 5, 10, 5, 5);
        Activity result = Robolectric.buildActivity(Online_6Players_Result.class).setup().get();
        assertEquals(Online_6Players_Result_All.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** Seat 3 hears "equal" only when all six totals are equal, like the other seats. */
    @Test public void seatThreeTiesOnlyWithAllSix() {
        // The drawable that Result_All shows for an equal ending.
        int equal = R.drawable.emoji_seven_new;
        // Four seats at 10 and two at 5 make no full tie, so another image is shown.
        totals(3, 10, 10, 10, 10, 5, 5);
        ImageView image = Robolectric.buildActivity(Online_6Players_Result_All.class).setup().get().findViewById(R.id.imageView);
        assertNotEquals(equal, shadowOf(image.getDrawable()).getCreatedFromResId());
        totals(3, 10, 10, 10, 10, 10, 10);
        image = Robolectric.buildActivity(Online_6Players_Result_All.class).setup().get().findViewById(R.id.imageView);
        assertEquals(equal, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** A player who leaves the waiting room once all six are in, before the game starts, is not taken into it. */
    @Test public void aPlayerWhoLeavesBeforeTheGameStartsIsNotTakenIntoIt() throws Exception {
        // The guest's screen is built while the Prefs are seat 2's, and the admin's after
        // seated(1) has rewritten them.
        seated(2);
        ActivityController<?> guest = Robolectric.buildActivity(Online_6Players_User_Waiting.class).setup();
        seated(1);
        ActivityController<?> admin = Robolectric.buildActivity(Online_6Players_Admin_Waiting.class).setup();
        // All five guests are seated, so both screens now have the whole room.
        seats(5);
        View guestWaits = quiet(guest.get()).findViewById(R.id.progressBar), adminWaits = quiet(admin.get()).findViewById(R.id.progressBar);
        // both have all six: the game starts in five seconds
        await(() -> guestWaits.getVisibility() == View.INVISIBLE && adminWaits.getVisibility() == View.INVISIBLE);
        // Both screens are left during that delay.
        guest.pause().stop().destroy();
        admin.pause().stop().destroy();
        // Six seconds passes the delay in which the game would have started.
        Online4PlayersTest.pass(6000);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
