package com.vellalia.guessthename;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The offline game, Persian and English, from Choose to Result_All and back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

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

    @Test
    public void persianBoardPickStartsTheLevelScreenWithTheKey() {
        prefs.edit().putString("level", "asan").putString("turn", "you").apply();
        Activity board = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("emoji", prefs.getString("turn", ""));
        board.findViewById(R.id.button2).performClick();
        idle(1200);
        Intent easy = next(board);
        assertEquals(Activity_Easy.class.getName(), easy.getComponent().getClassName());
        assertEquals("be", easy.getStringExtra("type"));
    }
}
