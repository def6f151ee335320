package com.vellalia.guessthename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The online 6-player room mode and the 8-player lobby that leads into it. */
@RunWith(RobolectricTestRunner.class)
public class Online6PlayersTest {

    static final String[] NAMES = {"آرش", "بهار", "سارا", "دارا", "مینا", "نیما"};
    SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> c, Intent from) {
        return Robolectric.buildActivity(c, from == null ? null : new Intent(from).setClass(
                RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** Seats user1..6 = NAMES, this device plays seat me, totals as given. */
    void seats(int me, int... sums) {
        SharedPreferences.Editor e = prefs.edit().putString("online_name", NAMES[me - 1]);
        for (int i = 0; i < 6; i++) {
            e.putString("user" + (i + 1), NAMES[i]);
            if (sums.length > 0) e.putString("Result_sum_user" + (i + 1), String.valueOf(sums[i]));
        }
        e.commit();
    }

    /** The end of a game: Timer, Result, Result_All (names and totals), then back to Choose with the game cleared. */
    @Test
    public void gameEndsOnResultAllAndReturnsToChoose() {
        seats(2, 30, 55, 40, 20, 10, 0);
        prefs.edit().putString("alef", "done").commit();
        Activity timer = open(Online_6Players_Timer.class, null);
        idle(5000);
        Activity result = open(Online_6Players_Result.class, next(timer));
        assertEquals(Online_6Players_Result_All.class.getName(), next(result).getComponent().getClassName());
        Activity all = open(Online_6Players_Result_All.class, null);
        assertEquals(NAMES[1] + " برنده شد", ((TextView) all.findViewById(R.id.textViewWin)).getText().toString());
        assertEquals("55", ((TextView) all.findViewById(R.id.textView5)).getText().toString());
        all.findViewById(R.id.button1).performClick();
        assertEquals(Choose.class.getName(), next(all).getComponent().getClassName());
        assertEquals("", prefs.getString("alef", null));
        assertEquals("", prefs.getString("Result_sum_user6", null));
        assertEquals("", prefs.getString("user1", null));
    }

    /** Result goes on to Result_All for a player tied at the top with some of the others. */
    @Test
    public void resultGoesOnAfterAPartialTie() {
        seats(4, 5, 10, 5, 10, 5, 5);
        assertEquals(Online_6Players_Result_All.class.getName(),
                next(open(Online_6Players_Result.class, null)).getComponent().getClassName());
    }

    /** Seat 3 hears "equal" only when all six totals are equal, like the other seats. */
    @Test
    public void seatThreeTiesOnlyWithAllSix() {
        int equal = R.drawable.emoji_seven_new;
        seats(3, 10, 10, 10, 10, 5, 5);
        ImageView image = open(Online_6Players_Result_All.class, null).findViewById(R.id.imageView);
        assertNotEquals(equal, shadowOf(image.getDrawable()).getCreatedFromResId());
        seats(3, 10, 10, 10, 10, 10, 10);
        image = open(Online_6Players_Result_All.class, null).findViewById(R.id.imageView);
        assertEquals(equal, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
