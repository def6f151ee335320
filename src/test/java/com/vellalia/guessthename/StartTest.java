/*
 * Checks the launcher screen's three ways to Choose: its timed start, its first button, and its
 * second button through Language. launch finds the launcher activity from the manifest, and next
 * reads the intent that was queued without waiting, since Robolectric records started activities
 * instead of creating them.
 */
package com.vellalia.guessthename;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start job, from the manifest's launcher entry. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void media() {
        // Gives every media source 500 ms of media info so the app's MediaPlayer can be set up
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving through the package manager means the manifest, not a class named here,
        // decides which activity starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static String next(Activity from) {
        // Throws a NullPointerException when nothing was started, failing the test; each call
        // removes the start it returns.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensChooseAfterItsDelay() throws Exception {
        Activity start = launch();
        assertEquals(Start.class, start.getClass());
        // Advances the main looper clock 3.8 s so Start's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
        assertEquals(Choose.class.getName(), next(start));
    }

    @Test
    public void firstButtonOpensChooseAtOnce() throws Exception {
        Activity start = launch();
        start.findViewById(R.id.button).performClick();
        assertEquals(Choose.class.getName(), next(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
        // next already took the first start, so null here means the timed start did not queue a
        // second Choose.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void secondButtonLeadsThroughLanguageToChoose() throws Exception {
        Activity start = launch();
        start.getSharedPreferences("Prefs", 0).edit().putString("selectLanguage", "persian").apply();
        start.findViewById(R.id.button2).performClick();
        // The null default makes this pass only if the key is kept with an empty value, not
        // removed.
        assertEquals("", start.getSharedPreferences("Prefs", 0).getString("selectLanguage", null));
        assertEquals(Language.class.getName(), next(start));

        // Robolectric does not create the started activity, so Language is built directly.
        Activity language = Robolectric.buildActivity(Language.class).setup().get();
        language.findViewById(R.id.buttonEnglish).performClick();
        assertEquals("english", language.getSharedPreferences("Prefs", 0).getString("selectLanguage", ""));
        assertEquals(Choose.class.getName(), next(language));
    }
}
