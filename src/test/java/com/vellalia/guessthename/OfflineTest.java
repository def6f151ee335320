/*
 * Runs the offline game's real screens under Robolectric. Each step clicks a button, then follow
 * checks which activity was started and builds it from that same intent. The "Prefs" file carries
 * turn, level, letter and sum state from screen to screen, so tests set or check it there. idle
 * advances the main looper's clock so delayed work can fire: the board's start of a round, the
 * emoji's draw, the score count-up and the timers. The first two tests walk an English game and a
 * Persian round end to end; the others check turns, scoring and the English menu.
 */
package com.vellalia.guessthename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The offline game, English and Persian, from Choose's offline entry through the round and back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Every media source reports a 500 ms length with no preparation delay, so the screens'
        // MediaPlayer.create and start calls work under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // This is the same "Prefs" file the activities read and write, so edits here set up state
        // for the next screen built.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    /**
     * Runs every main-looper task due within ms of shadow time. For example, idle(1200) after a
     * letter click lets the board's delayed start of the round happen.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen that `from` started, which must be `cls`, built from that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so a second follow on the same
        // activity gets the next start. If nothing was started, the call below fails with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * turn is preset to "emoji" and checked as "you" afterwards, which proves the offline button
     * resets whose turn it is.
     */
    static Activity chooseOffline(SharedPreferences prefs, String language) {
        prefs.edit().putString("selectLanguage", language).putString("turn", "emoji").apply();
        Activity choose = Robolectric.buildActivity(Choose.class).setup().get();
        choose.findViewById(R.id.buttonOffline).performClick();
        assertEquals("you", prefs.getString("turn", ""));
        return choose;
    }

    /** Types the answers (null leaves one blank) and presses stop; returns the score screen's intent. */
    static Intent answer(Activity round, String... answers) {
        // answers must hold at least seven entries; entry c fills Activity_Easy.ANSWERS[c].
        for (int c = 0; c < 7; c++) {
            if (answers[c] != null) {
                ((EditText) round.findViewById(Activity_Easy.ANSWERS[c])).setText(answers[c]);
            }
        }
        round.findViewById(R.id.buttonStop).performClick();
        // peek leaves the intent queued so that a later follow can still take it.
        Intent scores = shadowOf(round).peekNextStartedActivity();
        assertEquals(Scores_English.class.getName(), scores.getComponent().getClassName());
        assertEquals("70", scores.getStringExtra("sum_string"));
        return scores;
    }

    @Test
    public void englishGameFromChooseThroughResultAllBackToChoose() {
        Activity levels = follow(chooseOffline(prefs, "english"), Resume_new_English.class);
        levels.findViewById(R.id.button1).performClick();
        assertEquals("asan", prefs.getString("level", ""));
        // A done letter and a sum are stored so the next check can show that the new-game button
        // (button2) clears both to "".
        prefs.edit().putString("alef", "done").putString("Result_sum", "40").apply();
        Activity resume = follow(levels, Resume_or_New_English.class);
        resume.findViewById(R.id.button2).performClick();
        assertEquals("", prefs.getString("alef", null));
        assertEquals("", prefs.getString("Result_sum", null));

        Activity board = follow(resume, MainActivity_English.class);
        // button3 is the letter C, whose Prefs key is "pe"; the 1200 ms idle lets the board's
        // delayed start open the round.
        board.findViewById(R.id.button3).performClick();
        idle(1200);
        Activity round = follow(board, Activity_Easy_English.class);
        assertEquals("C", text(round, R.id.textViewLetter));
        assertEquals("done", prefs.getString("pe", ""));
        Intent scoresIntent = answer(round, "Cxa", null, "Cxb", "Cxc", "Cxd", "Cxe", "Cxf");
        assertEquals("pe", scoresIntent.getStringExtra("character_selected"));
        assertTrue(scoresIntent.getStringExtra("text2").startsWith("C"));

        Activity scores = follow(round, Scores_English.class);
        // After 7400 ms the count-up has finished: 70 minus 10 for the one blank answer gives 60.
        idle(7400);
        assertEquals("60", text(scores, R.id.textView2));
        scores.findViewById(R.id.button2).performClick();
        // button2 goes to the next round and stores 60 in Result_sum, which was cleared to ""
        // earlier.
        assertEquals("60", prefs.getString("Result_sum", ""));

        // The next letter is the emoji's: it draws an open one by itself.
        Activity next = follow(scores, MainActivity_English.class);
        // It is the emoji's turn, so the letters are disabled; after 6500 ms it starts a round by
        // itself on a letter other than the used "pe".
        assertFalse(next.findViewById(R.id.button1).isEnabled());
        idle(6500);
        Intent drawn = shadowOf(next).getNextStartedActivity();
        assertEquals(Activity_Easy_English.class.getName(), drawn.getComponent().getClassName());
        assertFalse(drawn.getStringExtra("type").equals("pe"));

        // All 26 letters done: Result, New_Timer, Result_All, Choose.
        for (int k = 0; k < 26; k++) {
            // With the first 26 keys done, a freshly built English board goes straight to Result.
            prefs.edit().putString(MainActivity.KEYS[k], "done").apply();
        }
        // The opponent's total of 20 against the player's 60 is what produces the win text checked
        // below.
        prefs.edit().putString("Result_sum_random", "20").apply();
        Activity result = follow(Robolectric.buildActivity(MainActivity_English.class).setup().get(), Result.class);
        Activity timer = follow(result, New_Timer.class);
        // The timer shows "1" after 3000 ms and opens Result_All after a further 2500 ms.
        idle(3000);
        assertEquals("1", text(timer, R.id.textView));
        idle(2500);
        Activity all = follow(timer, Result_All.class);
        assertEquals("60", text(all, R.id.textView3));
        assertEquals("شما برنده شدید", text(all, R.id.textViewWin));
        idle(100);
        all.findViewById(R.id.button1).performClick();
        idle(100);
        assertEquals(Choose.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        // Only one screen was started, and finishing the game reset the letter keys to "".
        assertNull(shadowOf(all).getNextStartedActivity());
        assertEquals("", prefs.getString("gaf", null));
    }

    /** Two blanks in one category are not a shared answer: each side loses 10, not 15. */
    @Test
    public void twoBlanksCostEachSideTen() {
        // Both sides leave text1 and text2 blank while every other answer differs, so the player
        // scores 70 minus 10, which is 60.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Scores_English.class);
        for (int c = 1; c < 7; c++) {
            intent.putExtra("text" + (2 * c + 1), "Bp" + c).putExtra("text" + (2 * c + 2), "Be" + c);
        }
        intent.putExtra("text1", "").putExtra("text2", "").putExtra("character_selected", "be")
                .putExtra("sum_string", "70").putExtra("language", "english");
        Activity scores = Robolectric.buildActivity(Scores_English.class, intent).setup().get();
        idle(7400);
        assertEquals("60", text(scores, R.id.textView2));
    }

    @Test
    public void persianRoundFromChooseBackToThePersianBoard() {
        Activity levels = follow(chooseOffline(prefs, "persian"), Resume_new.class);
        // On the Persian picker, button2 is the middle level; it leads to Activity_Normal.
        levels.findViewById(R.id.button2).performClick();
        assertEquals("motevaset", prefs.getString("level", ""));
        // "be" is stored as done, and resume (button1) keeps it, so its button (button2) stays
        // hidden on the board.
        prefs.edit().putString("be", "done").apply();
        Activity resume = follow(levels, Resume_or_New.class);
        resume.findViewById(R.id.button1).performClick();

        Activity board = follow(resume, MainActivity.class);
        assertEquals(View.INVISIBLE, board.findViewById(R.id.button2).getVisibility());
        board.findViewById(R.id.button27).performClick();
        idle(1200);
        Activity round = follow(board, Activity_Normal.class);
        assertEquals("ل", text(round, R.id.textViewLetter));
        // The computer's answers are fixed for this letter and level, so text2 and text4 can be
        // checked word for word.
        Intent scoresIntent = answer(round, "لادن", "لاری", "لیمو", "لوبیا", "لاما", "لار", "لیبی");
        assertEquals("لیلا", scoresIntent.getStringExtra("text2"));
        assertEquals("لطفی", scoresIntent.getStringExtra("text4"));

        Activity scores = follow(round, Scores_English.class);
        idle(7400);
        scores.findViewById(R.id.button2).performClick();
        Activity again = follow(scores, MainActivity.class);
        // After the round, the letter just played (button27) is hidden on the returned board.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.button27).getVisibility());
    }

    @Test
    public void turnsAlternateAndTheEmojiDrawsOnlyOpenLetters() {
        // 31 keys are done, so only the 32nd letter is open: the emoji must draw it ("ye") after
        // 6500 ms.
        prefs.edit().putString("level", "asan").putString("turn", "emoji").apply();
        for (int k = 0; k < 31; k++) {
            prefs.edit().putString(MainActivity.KEYS[k], "done").apply();
        }
        Activity board = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("you", prefs.getString("turn", ""));
        assertFalse(board.findViewById(R.id.button32).isEnabled());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.button1).getVisibility());
        idle(6500);
        Intent drawn = shadowOf(board).getNextStartedActivity();
        assertEquals(Activity_Easy.class.getName(), drawn.getComponent().getClassName());
        assertEquals("ye", drawn.getStringExtra("type"));

        // Building a second board flips turn back to "emoji" and hands the player the board: the
        // open letter is enabled and a done one is not.
        Activity mine = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("emoji", prefs.getString("turn", ""));
        assertTrue(mine.findViewById(R.id.button32).isEnabled());
        assertFalse(mine.findViewById(R.id.button31).isEnabled());
    }

    @Test
    public void sharedAnswersCostBothFiveAndBlanksCostTen() {
        // "Apple" and "apple" count as a shared answer, costing each side 5. The player's one
        // blank costs 10 (70 − 5 − 10 = 55), and the opponent's two blanks cost 20 (70 − 5 − 20 =
        // 45). Result_sum goes from 10 to 65.
        prefs.edit().putString("Result_sum", "10").apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Scores_English.class)
                .putExtra("character_selected", "alef").putExtra("sum_string", "70")
                .putExtra("text1", "Apple").putExtra("text2", "apple")
                .putExtra("text3", "").putExtra("text4", "Adams")
                .putExtra("text5", "Apricot").putExtra("text6", "")
                .putExtra("text7", "Apple pie").putExtra("text8", "")
                .putExtra("text9", "Ant").putExtra("text10", "Ape")
                .putExtra("text11", "Athens").putExtra("text12", "Ankara")
                .putExtra("text13", "Angola").putExtra("text14", "Austria");
        Activity scores = Robolectric.buildActivity(Scores_English.class, intent).setup().get();
        idle(7400);
        assertEquals("55", text(scores, R.id.textView2));
        assertEquals("45", text(scores, R.id.textView3));
        assertEquals("0", text(scores, R.id.textView10));
        // button1 saves both totals and opens Result instead of the next board.
        scores.findViewById(R.id.button1).performClick();
        assertEquals("65", prefs.getString("Result_sum", ""));
        assertEquals("45", prefs.getString("Result_sum_random", ""));
        follow(scores, Result.class);
    }

    @Test
    public void englishBoardsMenuOpensAboutEnglish() {
        // The English board shows its action bar, and the menu's item1 opens About_English.
        Activity board = Robolectric.buildActivity(MainActivity_English.class).setup().get();
        assertTrue(board.getActionBar() != null && board.getActionBar().isShowing());
        shadowOf(board).clickMenuItem(R.id.item1);
        follow(board, About_English.class);
    }
}
