/*
 * Runs the board screen of a turn-based game in which 26 shaking buttons each stand for one key in
 * the "Prefs" SharedPreferences file; a key whose stored text is exactly "done" is finished and
 * its button is greyed out and disabled. The stored "turn" value flips between "you" and "emoji"
 * on every creation: on "you" the user taps a button, and on "emoji" one unfinished button is
 * drawn at random and launched automatically after a delay. Either way the round opens in
 * Activity_Easy_English, Activity_Normal_English or Activity_Hard_English, chosen from the stored
 * "level" and given the key as the "type" extra, after which the looping menu music stops and this
 * activity finishes. onCreate also switches to Result once all 26 keys are done. The back key goes
 * through an exit dialog.
 */
package com.vellalia.guessthename;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity_English extends Activity {
	/**
	 * Looping menu music, created after the turn logic in onCreate. Every path that leaves the
	 * board stops it: the launch runnables, the all-done jump to Result and the exit dialog's Yes
	 * and Rate us buttons. The sound button pauses and resumes it instead.
	 */
	MediaPlayer player;
	/**
	 * Bubble sound played when a button pops. It is assigned only after the random-pick loop has
	 * posted its runnables. This works because those runnables first run 5000 ms later, after
	 * onCreate has returned. A change that ran them earlier, or that moved this assignment later,
	 * would reach a null field.
	 */
	MediaPlayer player_bubble;
	/**
	 * Sound toggle state for the image button. It only ever holds the literals "on" and "off", and
	 * it starts at "on" to match the music that onCreate starts unconditionally.
	 */
	String mode = "on";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_english);

		// Reads from the shared "Prefs" file, which also holds every key's finished mark, the
		// difficulty and the turn marker. The values written for the next visit go through
		// separate editors further down, each committed with apply().
		SharedPreferences prefs_t = getSharedPreferences("Prefs", MODE_PRIVATE);
		SharedPreferences.Editor editor_t = prefs_t.edit();
		String turn = prefs_t.getString("myStringName", "");

		// Button1, TextView1 and TextView2 are declared final, and the other buttons are
		// effectively final locals. The anonymous runnables and listeners below capture them, so
		// none of these may be reassigned later in the method.
		final Button Button1 = (Button) findViewById(R.id.button1);
		// Each TextView paired with a button holds that button's stored key value. The code tests
		// only whether the text equals "done", so any other content, including empty, counts as
		// unfinished.
		final TextView TextView1 = (TextView) findViewById(R.id.alef);
		// TextView2 carries the stored "level". Every launch runnable reads its text again when it
		// runs, not when it was posted, to choose the round activity.
		final TextView TextView2 = (TextView) findViewById(R.id.textView2);

		Button Button2 = (Button) findViewById(R.id.button2);
		TextView TextView3 = (TextView) findViewById(R.id.be);

		Button Button3 = (Button) findViewById(R.id.button3);
		TextView TextView4 = (TextView) findViewById(R.id.pe);

		Button Button4 = (Button) findViewById(R.id.button4);
		TextView TextView5 = (TextView) findViewById(R.id.te);

		Button Button5 = (Button) findViewById(R.id.button5);
		TextView TextView6 = (TextView) findViewById(R.id.se);

		Button Button6 = (Button) findViewById(R.id.button6);
		TextView TextView7 = (TextView) findViewById(R.id.jim);

		Button Button7 = (Button) findViewById(R.id.button7);
		TextView TextView8 = (TextView) findViewById(R.id.che);

		Button Button8 = (Button) findViewById(R.id.button8);
		TextView TextView9 = (TextView) findViewById(R.id.he);

		Button Button9 = (Button) findViewById(R.id.button9);
		TextView TextView10 = (TextView) findViewById(R.id.khe);

		Button Button10 = (Button) findViewById(R.id.button10);
		TextView TextView11 = (TextView) findViewById(R.id.dal);

		Button Button11 = (Button) findViewById(R.id.button11);
		TextView TextView12 = (TextView) findViewById(R.id.zal);

		Button Button12 = (Button) findViewById(R.id.button12);
		TextView TextView13 = (TextView) findViewById(R.id.re);

		Button Button13 = (Button) findViewById(R.id.button13);
		TextView TextView14 = (TextView) findViewById(R.id.ze);

		Button Button14 = (Button) findViewById(R.id.button14);
		TextView TextView15 = (TextView) findViewById(R.id.jhe);

		Button Button15 = (Button) findViewById(R.id.button15);
		TextView TextView16 = (TextView) findViewById(R.id.sin);

		Button Button16 = (Button) findViewById(R.id.button16);
		TextView TextView17 = (TextView) findViewById(R.id.shin);

		Button Button17 = (Button) findViewById(R.id.button17);
		TextView TextView18 = (TextView) findViewById(R.id.sad);

		Button Button18 = (Button) findViewById(R.id.button18);
		TextView TextView19 = (TextView) findViewById(R.id.zad);

		Button Button19 = (Button) findViewById(R.id.button19);
		TextView TextView20 = (TextView) findViewById(R.id.ta);

		Button Button20 = (Button) findViewById(R.id.button20);
		TextView TextView21 = (TextView) findViewById(R.id.za);

		Button Button21 = (Button) findViewById(R.id.button21);
		TextView TextView22 = (TextView) findViewById(R.id.eyn);

		Button Button22 = (Button) findViewById(R.id.button22);
		TextView TextView23 = (TextView) findViewById(R.id.gheyn);

		Button Button23 = (Button) findViewById(R.id.button23);
		TextView TextView24 = (TextView) findViewById(R.id.fe);

		Button Button24 = (Button) findViewById(R.id.button24);
		TextView TextView25 = (TextView) findViewById(R.id.ghaf);

		Button Button25 = (Button) findViewById(R.id.button25);
		TextView TextView26 = (TextView) findViewById(R.id.kaf);

		Button Button26 = (Button) findViewById(R.id.button26);
		TextView TextView27 = (TextView) findViewById(R.id.gaf);

		TextView TextView28 = (TextView) findViewById(R.id.lam);

		TextView TextView29 = (TextView) findViewById(R.id.mim);

		TextView TextView30 = (TextView) findViewById(R.id.noon);

		TextView TextView31 = (TextView) findViewById(R.id.vav);

		TextView TextView32 = (TextView) findViewById(R.id.hee);

		TextView TextView33 = (TextView) findViewById(R.id.ye);

		// Pop animation played on the chosen button just before a round starts, using an
		// Animation_Bubble interpolator built from (0.2, 20). All 26 buttons share this one
		// Animation instance; only the chosen button gets it, because the screen finishes soon
		// after.
		final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
		Animation_Bubble interpolator = new Animation_Bubble(0.2, 20);
		myAnim.setInterpolator(interpolator);

		// Shake animation that repeats forever, so the board keeps moving until the activity
		// leaves.
		final Animation myAnim5 = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
		myAnim5.setRepeatCount(Animation.INFINITE);

		// setAnimation attaches one shared shake instance to all 26 buttons, and the view system
		// runs it when the views draw. A later startAnimation(myAnim) on one button replaces that
		// button's shake with the bubble pop.
		Button1.setAnimation(myAnim5);
		Button2.setAnimation(myAnim5);
		Button3.setAnimation(myAnim5);
		Button4.setAnimation(myAnim5);
		Button5.setAnimation(myAnim5);
		Button6.setAnimation(myAnim5);
		Button7.setAnimation(myAnim5);
		Button8.setAnimation(myAnim5);
		Button9.setAnimation(myAnim5);
		Button10.setAnimation(myAnim5);
		Button11.setAnimation(myAnim5);
		Button12.setAnimation(myAnim5);
		Button13.setAnimation(myAnim5);
		Button14.setAnimation(myAnim5);
		Button15.setAnimation(myAnim5);
		Button16.setAnimation(myAnim5);
		Button17.setAnimation(myAnim5);
		Button18.setAnimation(myAnim5);
		Button19.setAnimation(myAnim5);
		Button20.setAnimation(myAnim5);
		Button21.setAnimation(myAnim5);
		Button22.setAnimation(myAnim5);
		Button23.setAnimation(myAnim5);
		Button24.setAnimation(myAnim5);
		Button25.setAnimation(myAnim5);
		Button26.setAnimation(myAnim5);

		// Copies each key's stored text into its TextView. A key that was never written yields "",
		// which counts as not done, so a fresh install starts with every button active. From
		// TextView3 onward the TextView number is one higher than its button's, because TextView2
		// holds the level.
		TextView1.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("alef", ""));
		TextView3.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("be", ""));
		TextView4.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("pe", ""));
		TextView5.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("te", ""));
		TextView6.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("se", ""));
		TextView7.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("jim", ""));
		TextView8.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("che", ""));
		TextView9.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("he", ""));
		TextView10.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("khe", ""));
		TextView11.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("dal", ""));
		TextView12.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("zal", ""));
		TextView13.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("re", ""));
		TextView14.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("ze", ""));
		TextView15.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("jhe", ""));
		TextView16.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("sin", ""));
		TextView17.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("shin", ""));
		TextView18.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("sad", ""));
		TextView19.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("zad", ""));
		TextView20.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("ta", ""));
		TextView21.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("za", ""));
		TextView22.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("eyn", ""));
		TextView23.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("gheyn", ""));
		TextView24.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("fe", ""));
		TextView25.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("ghaf", ""));
		TextView26.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("kaf", ""));
		TextView27.setText(getSharedPreferences("Prefs", MODE_PRIVATE).getString("gaf", ""));

		// Shows the stored difficulty. If "level" is empty or holds any word other than the three
		// the runnables test, no branch matches. A launch then opens no round, although finish()
		// still closes the board.
		SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
		editor_t = prefs.edit();
		TextView2.setText(prefs.getString("level", ""));

		editor_t = prefs_t.edit();
		// The turn marker chooses the branch below. Any value other than exactly "you" or "emoji",
		// including the "" default on first use, skips both branches. The board then stays
		// interactive and the marker is left unchanged.
		String p = prefs_t.getString("turn", "");

		// On the "you" turn, shows the your-turn toast and stores "emoji", so the next creation of
		// this screen makes the automatic pick. Buttons stay enabled, except finished ones, which
		// are disabled further down.
		if (p.matches("you")) {
			@SuppressLint("InflateParams")
			LayoutInflater inflater = getLayoutInflater();
			@SuppressLint("InflateParams")
			View layout = inflater.inflate(R.layout.new_toast_your_turn, null);
			Toast toast1 = new Toast(getApplicationContext());
			toast1.setDuration(Toast.LENGTH_LONG);
			TextView textView39 = (TextView) layout.findViewById(R.id.textView40);
			// Both toast layouts get the lalezar font from assets, loaded again each time the
			// branch runs; its TextView id differs between the two layouts.
			Typeface myFont30 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
			textView39.setTypeface(myFont30);
			toast1.setView(layout);
			toast1.show();
			SharedPreferences prefs_turn = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor editor_turn = prefs_turn.edit();
			// apply() updates the in-memory preferences at once and writes to disk in the
			// background. The next screen therefore already sees the flipped marker.
			editor_turn.putString("turn", "emoji");
			editor_turn.apply();
		} else if (p.matches("emoji")) {
			@SuppressLint("InflateParams")
			LayoutInflater inflater = getLayoutInflater();
			@SuppressLint("InflateParams")
			View layout = inflater.inflate(R.layout.new_toast_emoji_turn, null);
			Toast toast1 = new Toast(getApplicationContext());
			toast1.setDuration(Toast.LENGTH_LONG);
			TextView textView39 = (TextView) layout.findViewById(R.id.textView39);
			Typeface myFont30 = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
			textView39.setTypeface(myFont30);
			toast1.setView(layout);
			toast1.show();
			Button1.setEnabled(false);
			Button2.setEnabled(false);
			Button3.setEnabled(false);
			Button4.setEnabled(false);
			Button5.setEnabled(false);
			Button6.setEnabled(false);
			Button7.setEnabled(false);
			Button8.setEnabled(false);
			Button9.setEnabled(false);
			Button10.setEnabled(false);
			Button11.setEnabled(false);
			Button12.setEnabled(false);
			Button13.setEnabled(false);
			Button14.setEnabled(false);
			Button15.setEnabled(false);
			Button16.setEnabled(false);
			Button17.setEnabled(false);
			Button18.setEnabled(false);
			Button19.setEnabled(false);
			Button20.setEnabled(false);
			Button21.setEnabled(false);
			Button22.setEnabled(false);
			Button23.setEnabled(false);
			Button24.setEnabled(false);
			Button25.setEnabled(false);
			Button26.setEnabled(false);

			SharedPreferences prefs_turn = getSharedPreferences("Prefs", MODE_PRIVATE);
			SharedPreferences.Editor editor_turn = prefs_turn.edit();
			editor_turn.putString("turn", "you");
			editor_turn.apply();

			// Random draw loop: at most 1001 passes, counter 0 to 1000, each drawing a value from
			// 1 to 32. Values 1 to 26 pick the matching button only if its key is not done; 27 to
			// 32 and finished keys are misses. With k unfinished keys a draw hits with probability
			// k/32. With k = 1, all 1001 draws miss with probability (31/32)^1001, about e^-31.8.
			// The loop runs synchronously; only the posted runnables wait.
			int counter = 0;
			while (counter <= 1000) {
				// A new Random is created on every pass. Each instance gets its own seed, so
				// successive draws still vary.
				Random rand = new Random();
				// nextInt(32) returns 0 to 31, so n_z ranges from 1 to 32, and only the first 26
				// values have a branch.
				int n_z = rand.nextInt(32) + 1;
				// Draw 1 maps to Button1 and the key "alef". Two handlers are posted: at 5000 ms
				// the bubble sound and pop play on the button, and at 6500 ms the round opens,
				// leaving 1500 ms for the pop to show. A hit leaves the chain and reaches the
				// break below, so each creation schedules at most one pick.
				if (n_z == 1 && !TextView1.getText().toString().matches("done")) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// The Handler was created on the main thread, so this runs there and
							// may touch views. By now onCreate has long since assigned
							// player_bubble.
							player_bubble.start();
							Button1.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							// "asan" opens Activity_Easy_English, "motevaset" opens
							// Activity_Normal_English and "sakht" opens Activity_Hard_English,
							// each with "type" set to this button's key. matches() succeeds only
							// when the whole text equals the word, because none of these strings
							// contains regex metacharacters.
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "alef");
								startActivity(i);
								// Music is stopped right after the round is started, so the menu
								// loop does not keep playing under the round.
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "alef");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "alef");
								startActivity(i);
								player.stop();
							}
							// finish() runs even when no level matched, so an unknown level closes
							// the board without opening anything.
							finish();
						}
					}, 6500);
				} else if (n_z == 2 && !TextView3.getText().toString().matches("done")) {
					// Draw 2, taken only while the "be" key in TextView3 is not done: the pop
					// plays on Button2 at 5000 ms and the "be" round opens at 6500 ms. As with
					// every value, the draw has a 1/32 chance on each pass.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button2.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "be");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "be");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "be");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 3 && !TextView4.getText().toString().matches("done")) {
					// Draw 3 covers Button3 and the key "pe", read from TextView4. The two delays
					// are separate postDelayed calls measured from the same moment in onCreate, so
					// they stay 1500 ms apart.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button3.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "pe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "pe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "pe");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 4 && !TextView5.getText().toString().matches("done")) {
					// Draw 4 covers Button4 and the key "te", read from TextView5. If "te" is
					// done, this value falls to the miss path and the loop draws again.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button4.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "te");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "te");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "te");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 5 && !TextView6.getText().toString().matches("done")) {
					// Draw 5 covers Button5 and the key "se", read from TextView6. Its launch uses
					// the level text at 6500 ms, so the difficulty is fixed by the value loaded
					// during this onCreate.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button5.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "se");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "se");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "se");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 6 && !TextView7.getText().toString().matches("done")) {
					// Draw 6 covers Button6 and the key "jim", read from TextView7. The buttons
					// stay disabled during the whole 6500 ms wait, so no manual tap can compete
					// with this launch.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button6.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "jim");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "jim");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "jim");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 7 && !TextView8.getText().toString().matches("done")) {
					// Draw 7 covers Button7 and the key "che", read from TextView8. Its pop
					// replaces that button's endless shake with myAnim at 5000 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button7.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "che");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "che");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "che");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 8 && !TextView9.getText().toString().matches("done")) {
					// Draw 8 covers Button8 and the key "he", read from TextView9. Like every
					// automatic launch, it stops the music and finishes this screen at 6500 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button8.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "he");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "he");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "he");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 9 && !TextView10.getText().toString().matches("done")) {
					// Draw 9 covers Button9 and the key "khe", read from TextView10. With all
					// other keys done, this one value is the only hit, at 1/32 per pass.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button9.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "khe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "khe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "khe");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 10 && !TextView11.getText().toString().matches("done")) {
					// Draw 10 covers Button10 and the key "dal", read from TextView11. The round
					// activity receives "dal" under the extra name "type".
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button10.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "dal");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "dal");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "dal");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 11 && !TextView12.getText().toString().matches("done")) {
					// Draw 11 covers Button11 and the key "zal", read from TextView12. A hit here
					// ends the loop at once, so later values are never tested for this creation.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button11.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "zal");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "zal");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "zal");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 12 && !TextView13.getText().toString().matches("done")) {
					// Draw 12 covers Button12 and the key "re", read from TextView13. Sound, pop
					// and launch are the same two-step schedule as draw 1.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button12.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "re");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "re");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "re");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 13 && !TextView14.getText().toString().matches("done")) {
					// Draw 13 covers Button13 and the key "ze", read from TextView14. Its key
					// keeps the TextView offset of one, so TextView14 and not TextView13 is
					// checked.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button13.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "ze");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "ze");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "ze");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 14 && !TextView15.getText().toString().matches("done")) {
					// Draw 14 covers Button14 and the key "jhe", read from TextView15. When this
					// launch fires, player has been running since onCreate and is stopped here.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button14.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "jhe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "jhe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "jhe");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 15 && !TextView16.getText().toString().matches("done")) {
					// Draw 15 covers Button15 and the key "sin", read from TextView16. The
					// finished test is whole-string, so stored text such as "done " with a
					// trailing space would not count as done.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button15.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "sin");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "sin");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "sin");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 16 && !TextView17.getText().toString().matches("done")) {
					// Draw 16 covers Button16 and the key "shin", read from TextView17. Even on a
					// hit, the stored turn has already become "you" before anything is launched.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button16.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "shin");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "shin");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "shin");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 17 && !TextView18.getText().toString().matches("done")) {
					// Draw 17 covers Button17 and the key "sad", read from TextView18. Its pop at
					// 5000 ms plays player_bubble, which the click listeners share.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button17.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "sad");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "sad");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "sad");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 18 && !TextView19.getText().toString().matches("done")) {
					// Draw 18 covers Button18 and the key "zad", read from TextView19. The launch
					// picks the activity class from the level, and the key is the only per-button
					// data passed on.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button18.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "zad");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "zad");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "zad");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 19 && !TextView20.getText().toString().matches("done")) {
					// Draw 19 covers Button19 and the key "ta", read from TextView20. As
					// elsewhere, an unmatched level still finishes the board.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button19.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "ta");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "ta");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "ta");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 20 && !TextView21.getText().toString().matches("done")) {
					// Draw 20 covers Button20 and the key "za", read from TextView21. Hits and
					// misses are decided only from the texts loaded at creation.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button20.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "za");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "za");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "za");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 21 && !TextView22.getText().toString().matches("done")) {
					// Draw 21 covers Button21 and the key "eyn", read from TextView22. The
					// scheduled runnables keep references to the captured views and to this
					// activity until they run.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button21.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "eyn");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "eyn");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "eyn");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 22 && !TextView23.getText().toString().matches("done")) {
					// Draw 22 covers Button22 and the key "gheyn", read from TextView23. Its
					// button face stays as set below, either the normal face or the hidden one.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button22.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "gheyn");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "gheyn");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "gheyn");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 23 && !TextView24.getText().toString().matches("done")) {
					// Draw 23 covers Button23 and the key "fe", read from TextView24. The two
					// posted runnables are its only effect; the loop breaks right after.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button23.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "fe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "fe");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "fe");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 24 && !TextView25.getText().toString().matches("done")) {
					// Draw 24 covers Button24 and the key "ghaf", read from TextView25. As with
					// every draw, its chance per pass does not depend on how many keys are done,
					// only on whether this one is.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button24.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "ghaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "ghaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "ghaf");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 25 && !TextView26.getText().toString().matches("done")) {
					// Draw 25 covers Button25 and the key "kaf", read from TextView26. Its launch
					// runs after the sound-toggle listener exists, so a paused player is also
					// stopped here.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button25.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "kaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "kaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "kaf");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else if (n_z == 26 && !TextView27.getText().toString().matches("done")) {
					// Draw 26 is the last value with a branch; it covers Button26 and the key
					// "gaf", read from TextView27. Values 27 to 32 fall through to the miss path
					// below.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							player_bubble.start();
							Button26.startAnimation(myAnim);
						}
					}, 5000);
					new Handler().postDelayed(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (TextView2.getText().toString().matches("asan")) {
								Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
								i.putExtra("type", "gaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("motevaset")) {
								Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
								i.putExtra("type", "gaf");
								startActivity(i);
								player.stop();
							} else if (TextView2.getText().toString().matches("sakht")) {
								Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
								i.putExtra("type", "gaf");
								startActivity(i);
								player.stop();
							}
							finish();
						}
					}, 6500);
				} else {
					// Miss path. Only on the final pass, when counter is 1000, does the board give
					// up: it shows "Choose again !!" and hands control to the user by restoring
					// the normal face and re-enabling every button whose key is not done. When all
					// 26 keys are done this is certain, because every draw misses.
					if (counter == 1000) {
						Toast.makeText(getApplicationContext(), "Choose again !!", Toast.LENGTH_SHORT).show();
						if (!TextView1.getText().toString().matches("done")) {
							// The *_word drawables are the normal faces; a_word through z_word
							// belong to Button1 through Button26 in order, matching the hidden
							// faces set later.
							Button1.setBackgroundResource(R.drawable.a_word);
							Button1.setEnabled(true);
						}
						if (!TextView3.getText().toString().matches("done")) {
							Button2.setBackgroundResource(R.drawable.b_word);
							Button2.setEnabled(true);
						}
						if (!TextView4.getText().toString().matches("done")) {
							Button3.setBackgroundResource(R.drawable.c_word);
							Button3.setEnabled(true);
						}
						if (!TextView5.getText().toString().matches("done")) {
							Button4.setBackgroundResource(R.drawable.d_word);
							Button4.setEnabled(true);
						}
						if (!TextView6.getText().toString().matches("done")) {
							Button5.setBackgroundResource(R.drawable.e_word);
							Button5.setEnabled(true);
						}
						if (!TextView7.getText().toString().matches("done")) {
							Button6.setBackgroundResource(R.drawable.f_word);
							Button6.setEnabled(true);
						}
						if (!TextView8.getText().toString().matches("done")) {
							Button7.setBackgroundResource(R.drawable.g_word);
							Button7.setEnabled(true);
						}
						if (!TextView9.getText().toString().matches("done")) {
							Button8.setBackgroundResource(R.drawable.h_word);
							Button8.setEnabled(true);
						}
						if (!TextView10.getText().toString().matches("done")) {
							Button9.setBackgroundResource(R.drawable.i_word);
							Button9.setEnabled(true);
						}
						if (!TextView11.getText().toString().matches("done")) {
							Button10.setBackgroundResource(R.drawable.j_word);
							Button10.setEnabled(true);
						}
						if (!TextView12.getText().toString().matches("done")) {
							Button11.setBackgroundResource(R.drawable.k_word);
							Button11.setEnabled(true);
						}
						if (!TextView13.getText().toString().matches("done")) {
							Button12.setBackgroundResource(R.drawable.l_word);
							Button12.setEnabled(true);
						}
						if (!TextView14.getText().toString().matches("done")) {
							Button13.setBackgroundResource(R.drawable.m_word);
							Button13.setEnabled(true);
						}
						if (!TextView15.getText().toString().matches("done")) {
							Button14.setBackgroundResource(R.drawable.n_word);
							Button14.setEnabled(true);
						}
						if (!TextView16.getText().toString().matches("done")) {
							Button15.setBackgroundResource(R.drawable.o_word);
							Button15.setEnabled(true);
						}
						if (!TextView17.getText().toString().matches("done")) {
							Button16.setBackgroundResource(R.drawable.p_word);
							Button16.setEnabled(true);
						}
						if (!TextView18.getText().toString().matches("done")) {
							Button17.setBackgroundResource(R.drawable.q_word);
							Button17.setEnabled(true);
						}
						if (!TextView19.getText().toString().matches("done")) {
							Button18.setBackgroundResource(R.drawable.r_word);
							Button18.setEnabled(true);
						}
						if (!TextView20.getText().toString().matches("done")) {
							Button19.setBackgroundResource(R.drawable.s_word);
							Button19.setEnabled(true);
						}
						if (!TextView21.getText().toString().matches("done")) {
							Button20.setBackgroundResource(R.drawable.t_word);
							Button20.setEnabled(true);
						}
						if (!TextView22.getText().toString().matches("done")) {
							Button21.setBackgroundResource(R.drawable.u_word);
							Button21.setEnabled(true);
						}
						if (!TextView23.getText().toString().matches("done")) {
							Button22.setBackgroundResource(R.drawable.v_word);
							Button22.setEnabled(true);
						}
						if (!TextView24.getText().toString().matches("done")) {
							Button23.setBackgroundResource(R.drawable.w_word);
							Button23.setEnabled(true);
						}
						if (!TextView25.getText().toString().matches("done")) {
							Button24.setBackgroundResource(R.drawable.x_word);
							Button24.setEnabled(true);
						}
						if (!TextView26.getText().toString().matches("done")) {
							Button25.setBackgroundResource(R.drawable.y_word);
							Button25.setEnabled(true);
						}
						if (!TextView27.getText().toString().matches("done")) {
							Button26.setBackgroundResource(R.drawable.z_word);
							Button26.setEnabled(true);
						}
					}
					// A miss increments counter and continues past the break. At counter 1001 the
					// while condition ends the loop, so at most 1001 draws are made.
					counter++;
					continue;
				}
				// a letter was picked, stop drawing
				break;
			}
		}

		// Music starts after the turn logic. On the automatic turn it plays through the 6500 ms
		// wait until the launch runnable stops it.
		player = MediaPlayer.create(this, R.raw.newmenu);
		player.setLooping(true);
		player.start();
		final ImageButton button = (ImageButton) findViewById(R.id.imageButton);
		// Toggles sound: pause() keeps the playback position so start() resumes from it, and the
		// button face switches between sound_off_new and sound_on_new.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mode == "on") {
					mode = "off";
					button.setBackgroundResource(R.drawable.sound_off_new);
					player.pause();
				} else if (mode == "off") {
					mode = "on";
					button.setBackgroundResource(R.drawable.sound_on_new);
					player.start();
				}
			}
		});

		// Finished keys get their *_hide_word face and are disabled. On the "you" turn this leaves
		// only unfinished buttons tappable; on the "emoji" turn the buttons are already disabled
		// unless the miss path re-enabled the unfinished ones.
		if (TextView1.getText().toString().matches("done")) {
			Button1.setBackgroundResource(R.drawable.a_hide_word);
			Button1.setEnabled(false);
		}
		if (TextView3.getText().toString().matches("done")) {
			Button2.setBackgroundResource(R.drawable.b_hide_word);
			Button2.setEnabled(false);
		}
		if (TextView4.getText().toString().matches("done")) {
			Button3.setBackgroundResource(R.drawable.c_hide_word);
			Button3.setEnabled(false);
		}
		if (TextView5.getText().toString().matches("done")) {
			Button4.setBackgroundResource(R.drawable.d_hide_word);
			Button4.setEnabled(false);
		}
		if (TextView6.getText().toString().matches("done")) {
			Button5.setBackgroundResource(R.drawable.e_hide_word);
			Button5.setEnabled(false);
		}
		if (TextView7.getText().toString().matches("done")) {
			Button6.setBackgroundResource(R.drawable.f_hide_word);
			Button6.setEnabled(false);
		}
		if (TextView8.getText().toString().matches("done")) {
			Button7.setBackgroundResource(R.drawable.g_hide_word);
			Button7.setEnabled(false);
		}
		if (TextView9.getText().toString().matches("done")) {
			Button8.setBackgroundResource(R.drawable.h_hide_word);
			Button8.setEnabled(false);
		}
		if (TextView10.getText().toString().matches("done")) {
			Button9.setBackgroundResource(R.drawable.i_hide_word);
			Button9.setEnabled(false);
		}
		if (TextView11.getText().toString().matches("done")) {
			Button10.setBackgroundResource(R.drawable.j_hide_word);
			Button10.setEnabled(false);
		}
		if (TextView12.getText().toString().matches("done")) {
			Button11.setBackgroundResource(R.drawable.k_hide_word);
			Button11.setEnabled(false);
		}
		if (TextView13.getText().toString().matches("done")) {
			Button12.setBackgroundResource(R.drawable.l_hide_word);
			Button12.setEnabled(false);
		}
		if (TextView14.getText().toString().matches("done")) {
			Button13.setBackgroundResource(R.drawable.m_hide_word);
			Button13.setEnabled(false);
		}
		if (TextView15.getText().toString().matches("done")) {
			Button14.setBackgroundResource(R.drawable.n_hide_word);
			Button14.setEnabled(false);
		}
		if (TextView16.getText().toString().matches("done")) {
			Button15.setBackgroundResource(R.drawable.o_hide_word);
			Button15.setEnabled(false);
		}
		if (TextView17.getText().toString().matches("done")) {
			Button16.setBackgroundResource(R.drawable.p_hide_word);
			Button16.setEnabled(false);
		}
		if (TextView18.getText().toString().matches("done")) {
			Button17.setBackgroundResource(R.drawable.q_hide_word);
			Button17.setEnabled(false);
		}
		if (TextView19.getText().toString().matches("done")) {
			Button18.setBackgroundResource(R.drawable.r_hide_word);
			Button18.setEnabled(false);
		}
		if (TextView20.getText().toString().matches("done")) {
			Button19.setBackgroundResource(R.drawable.s_hide_word);
			Button19.setEnabled(false);
		}
		if (TextView21.getText().toString().matches("done")) {
			Button20.setBackgroundResource(R.drawable.t_hide_word);
			Button20.setEnabled(false);
		}
		if (TextView22.getText().toString().matches("done")) {
			Button21.setBackgroundResource(R.drawable.u_hide_word);
			Button21.setEnabled(false);
		}
		if (TextView23.getText().toString().matches("done")) {
			Button22.setBackgroundResource(R.drawable.v_hide_word);
			Button22.setEnabled(false);
		}
		if (TextView24.getText().toString().matches("done")) {
			Button23.setBackgroundResource(R.drawable.w_hide_word);
			Button23.setEnabled(false);
		}
		if (TextView25.getText().toString().matches("done")) {
			Button24.setBackgroundResource(R.drawable.x_hide_word);
			Button24.setEnabled(false);
		}
		if (TextView26.getText().toString().matches("done")) {
			Button25.setBackgroundResource(R.drawable.y_hide_word);
			Button25.setEnabled(false);
		}
		if (TextView27.getText().toString().matches("done")) {
			Button26.setBackgroundResource(R.drawable.z_hide_word);
			Button26.setEnabled(false);
		}

		// Created after the draw loop has posted its runnables but well before they run. The click
		// listeners below also use it.
		player_bubble = MediaPlayer.create(this, R.raw.newbubble);

		// Tap on Button1: plays the bubble sound, pops this button and disables all 26 at once, so
		// a second tap cannot post another launch. After 1200 ms it opens the "alef" round at the
		// current level and finishes. A finished key's button is disabled, so this listener fires
		// only for unfinished keys.
		Button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button1.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				// Main-thread runnable using the same level-to-activity mapping as the automatic
				// path, with "alef" as the type extra.
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "alef");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "alef");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "alef");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button2 opens the "be" round 1200 ms later. The tapped button pops, and all
		// buttons, including this one, are disabled first.
		Button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button2.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "be");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "be");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "be");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button3 opens the "pe" round after 1200 ms. Disabling every button before posting
		// means only one launch can be queued per visit.
		Button3.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button3.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "pe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "pe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "pe");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button4 opens the "te" round. This delay is much shorter than the 6500 ms
		// automatic one, and the level is again read only when the runnable runs.
		Button4.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button4.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "te");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "te");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "te");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button5 opens the "se" round after the 1200 ms pop. If the level matches none of
		// the three words, the board closes without a round.
		Button5.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button5.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "se");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "se");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "se");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button6 opens the "jim" round. The shared myAnim replaces this button's shake for
		// the rest of its short life.
		Button6.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button6.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "jim");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "jim");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "jim");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button7 opens the "che" round. The manual path writes no preference itself; the
		// turn marker was already flipped in onCreate.
		Button7.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button7.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "che");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "che");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "che");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button8 opens the "he" round after 1200 ms. The tap plays the bubble sound at
		// once, with no 5000 ms lead-in.
		Button8.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button8.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "he");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "he");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "he");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button9 opens the "khe" round. After the runnable fires, music is stopped and
		// this activity finishes whether or not a round started.
		Button9.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button9.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "khe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "khe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "khe");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button10 opens the "dal" round. This button is reachable only while "dal" is not
		// done, because finished buttons were disabled earlier.
		Button10.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button10.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "dal");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "dal");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "dal");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button11 opens the "zal" round after 1200 ms. The pop, the disabling of all
		// buttons and the delayed launch follow the same order as for Button1.
		Button11.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button11.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "zal");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "zal");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "zal");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button12 opens the "re" round. On the "emoji" turn this listener can fire only
		// after the miss path re-enabled the button.
		Button12.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button12.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "re");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "re");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "re");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button13 opens the "ze" round. Its type extra is the same key the automatic draw
		// of 13 would send.
		Button13.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button13.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "ze");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "ze");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "ze");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button14 opens the "jhe" round 1200 ms after the tap, with the activity chosen
		// from the TextView2 level.
		Button14.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button14.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "jhe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "jhe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "jhe");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button15 opens the "sin" round. All 26 setEnabled(false) calls run before the
		// post, so the board is locked on the same frame as the tap.
		Button15.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button15.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "sin");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "sin");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "sin");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button16 opens the "shin" round. The posted runnable captures TextView2 and reads
		// it at 1200 ms.
		Button16.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button16.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "shin");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "shin");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "shin");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button17 opens the "sad" round. The bubble player is shared, and only one tap can
		// reach it before the board locks.
		Button17.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button17.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "sad");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "sad");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "sad");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button18 opens the "zad" round after 1200 ms, then stops the menu music and
		// finishes.
		Button18.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button18.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "zad");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "zad");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "zad");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button19 opens the "ta" round. As with the other listeners, an unknown level
		// produces only finish().
		Button19.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button19.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "ta");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "ta");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "ta");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button20 opens the "za" round. The button numbers and keys keep the same fixed
		// order as the draw branches above.
		Button20.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button20.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "za");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "za");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "za");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button21 opens the "eyn" round. Each listener disables the full set of 26
		// buttons, not just its own.
		Button21.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button21.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "eyn");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "eyn");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "eyn");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button22 opens the "gheyn" round 1200 ms later at the current difficulty.
		Button22.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button22.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "gheyn");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "gheyn");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "gheyn");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button23 opens the "fe" round. The pop on the tapped button is the only visual
		// sign of the choice before the screen closes.
		Button23.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button23.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "fe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "fe");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "fe");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button24 opens the "ghaf" round. The sound toggle may have paused the music;
		// stop() is still called on launch.
		Button24.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button24.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "ghaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "ghaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "ghaf");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button25 opens the "kaf" round after the 1200 ms pop delay.
		Button25.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button25.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "kaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "kaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "kaf");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Tap on Button26, the last button, opens the "gaf" round using the same lock-pop-launch
		// order as the other 25 listeners.
		Button26.setOnClickListener(new View.OnClickListener() {
			public void onClick(@SuppressWarnings("unused") View v) {
				player_bubble.start();
				Button26.startAnimation(myAnim);
				Button1.setEnabled(false);
				Button2.setEnabled(false);
				Button3.setEnabled(false);
				Button4.setEnabled(false);
				Button5.setEnabled(false);
				Button6.setEnabled(false);
				Button7.setEnabled(false);
				Button8.setEnabled(false);
				Button9.setEnabled(false);
				Button10.setEnabled(false);
				Button11.setEnabled(false);
				Button12.setEnabled(false);
				Button13.setEnabled(false);
				Button14.setEnabled(false);
				Button15.setEnabled(false);
				Button16.setEnabled(false);
				Button17.setEnabled(false);
				Button18.setEnabled(false);
				Button19.setEnabled(false);
				Button20.setEnabled(false);
				Button21.setEnabled(false);
				Button22.setEnabled(false);
				Button23.setEnabled(false);
				Button24.setEnabled(false);
				Button25.setEnabled(false);
				Button26.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@SuppressLint("SetTextI18n")
					public void run() {
						if (TextView2.getText().toString().matches("asan")) {
							Intent i = new Intent(getApplicationContext(), Activity_Easy_English.class);
							i.putExtra("type", "gaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("motevaset")) {
							Intent i = new Intent(getApplicationContext(), Activity_Normal_English.class);
							i.putExtra("type", "gaf");
							startActivity(i);
							player.stop();
						} else if (TextView2.getText().toString().matches("sakht")) {
							Intent i = new Intent(getApplicationContext(), Activity_Hard_English.class);
							i.putExtra("type", "gaf");
							startActivity(i);
							player.stop();
						}
						finish();
					}
				}, 1200);
			}
		});
		// Checked last, after every listener is wired. When all 26 keys are done, the music stops
		// and Result replaces the board. On the "emoji" turn the draw loop has by then missed all
		// 1001 times and shown its toast, because no branch could match, so no launch is pending.
		if (TextView1.getText().toString().matches("done") && TextView3.getText().toString().matches("done")
				&& TextView4.getText().toString().matches("done") && TextView5.getText().toString().matches("done")
				&& TextView6.getText().toString().matches("done") && TextView7.getText().toString().matches("done")
				&& TextView8.getText().toString().matches("done") && TextView9.getText().toString().matches("done")
				&& TextView10.getText().toString().matches("done") && TextView11.getText().toString().matches("done")
				&& TextView12.getText().toString().matches("done") && TextView13.getText().toString().matches("done")
				&& TextView14.getText().toString().matches("done") && TextView15.getText().toString().matches("done")
				&& TextView16.getText().toString().matches("done") && TextView17.getText().toString().matches("done")
				&& TextView18.getText().toString().matches("done") && TextView19.getText().toString().matches("done")
				&& TextView20.getText().toString().matches("done") && TextView21.getText().toString().matches("done")
				&& TextView22.getText().toString().matches("done") && TextView23.getText().toString().matches("done")
				&& TextView24.getText().toString().matches("done") && TextView25.getText().toString().matches("done")
				&& TextView26.getText().toString().matches("done") && TextView27.getText().toString().matches("done")) {
			player.stop();
			Intent i = new Intent(this, Result.class);
			startActivity(i);
			finish();
		}
	}

	/**
	 * The back key never leaves directly; it always opens the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		backButtonHandler();
	}

	/**
	 * Exit dialog with three buttons. Yes stops the music and calls finishAffinity, which closes
	 * this activity and those below it in the task that share its affinity. No only dismisses the
	 * dialog. Rate us does the same as Yes and then sends a view intent for the app's store page.
	 */
	public void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Exit");
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.setMessage("Are you sure you want to exit?!");
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				player.stop();
				finishAffinity();
			}
		});
		alertDialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// cancel() only dismisses the dialog; the music and the board state are untouched.
				dialog.cancel();
			}
		});
		alertDialog.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				player.stop();
				finishAffinity();
				// The store page opens through a plain ACTION_VIEW intent, so whichever installed
				// app handles that URI shows it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
				startActivity(intent);
			}
		});
		alertDialog.show();
	}

	/**
	 * Inflates R.menu.about; returning true makes the menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.about, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only item1 is handled, opening About_English on top of this screen without finishing it,
		// so the menu music is not stopped. Every selection, handled or not, then passes to the
		// base implementation.
		if (item.getItemId() == R.id.item1) {
			Intent i = new Intent(this, About_English.class);
			startActivity(i);
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Chains to the base class and then calls finish(). The media players are stopped only on the
	 * paths that leave the board, not here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
	}
}
