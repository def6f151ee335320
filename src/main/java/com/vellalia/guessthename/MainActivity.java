package com.vellalia.guessthename;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The Persian letter board, twin of MainActivity_English over the 32 letters alef..ye. A letter
 * whose state in "Prefs" is "done" is hidden and disabled. "turn" decides who picks: on "you" the
 * player taps a letter, on "emoji" the phone draws one; each visit hands the turn to the other side.
 * The online boards extend this class and override the hooks below (stateKey, myTurn, otherTurn,
 * takeTurn, onOtherTurn, onLetterPicked, onAllDone).
 */
public class MainActivity extends Activity {

	/** The board's 32 letters, in button order: the Prefs key, the Persian letter, its Button and state TextView. */
	protected static final String[] KEYS = {"alef", "be", "pe", "te", "se", "jim", "che", "he", "khe", "dal", "zal",
			"re", "ze", "jhe", "sin", "shin", "sad", "zad", "ta", "za", "eyn", "gheyn", "fe", "ghaf", "kaf", "gaf",
			"lam", "mim", "noon", "vav", "hee", "ye"};
	/**
	 * LETTERS, BUTTONS and STATES run parallel to KEYS. Index k means the same letter in all four,
	 * and all four must stay 32 long.
	 */
	protected static final String[] LETTERS = {"الف", "ب", "پ", "ت", "ث", "ج", "چ", "ح", "خ", "د", "ذ",
			"ر", "ز", "ژ", "س", "ش", "ص", "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ک", "گ",
			"ل", "م", "ن", "و", "ه", "ی"};
	protected static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
			R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12,
			R.id.button13, R.id.button14, R.id.button15, R.id.button16, R.id.button17, R.id.button18, R.id.button19,
			R.id.button20, R.id.button21, R.id.button22, R.id.button23, R.id.button24, R.id.button25, R.id.button26,
			R.id.button27, R.id.button28, R.id.button29, R.id.button30, R.id.button31, R.id.button32};
	protected static final int[] STATES = {R.id.alef, R.id.be, R.id.pe, R.id.te, R.id.se, R.id.jim, R.id.che,
			R.id.he, R.id.khe, R.id.dal, R.id.zal, R.id.re, R.id.ze, R.id.jhe, R.id.sin, R.id.shin, R.id.sad,
			R.id.zad, R.id.ta, R.id.za, R.id.eyn, R.id.gheyn, R.id.fe, R.id.ghaf, R.id.kaf, R.id.gaf, R.id.lam,
			R.id.mim, R.id.noon, R.id.vav, R.id.hee, R.id.ye};

	MediaPlayer player;
	MediaPlayer player_bubble;
	/**
	 * "on" or "off", tracking only the sound button. It starts "on" because onCreate starts the
	 * music.
	 */
	String mode = "on";
	Dialog dialog;
	/**
	 * Sized 32 to match the tables above.
	 */
	protected final Button[] buttons = new Button[32];
	protected final TextView[] states = new TextView[32];
	/** Prefs "level", shown in textView2: "asan" or "motevaset". */
	protected String level;
	Animation myAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
		Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
		myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_bubble);
		// This is the pop for a picked letter. With amplitude 0.2 and frequency 20, the wobble is
		// almost gone by the end (e^-5 at time 1).
		myAnim.setInterpolator(new Animation_Bubble(0.2, 20));
		// One endless shake shared by all the buttons keeps them in step.
		Animation myAnim5 = AnimationUtils.loadAnimation(this, R.anim.animation_shake);
		myAnim5.setRepeatCount(Animation.INFINITE);
		for (int k = 0; k < 32; k++) {
			buttons[k] = (Button) findViewById(BUTTONS[k]);
			states[k] = (TextView) findViewById(STATES[k]);
			buttons[k].setTypeface(myFont);
			buttons[k].setAnimation(myAnim5);
			// A state missing from Prefs shows as empty text, which isDone reads as not yet
			// played.
			states[k].setText(prefs.getString(stateKey(k), ""));
		}
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(prefs.getString("level", ""));
		// level is read back from the TextView, so it equals the Prefs value or "".
		level = textView2.getText().toString();

		player_bubble = MediaPlayer.create(this, R.raw.newbubble);
		player = MediaPlayer.create(this, R.raw.newmenu);
		player.setLooping(true);
		player.start();

		final ImageButton button = (ImageButton) findViewById(R.id.imageButton);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mode.equals("on")) {
					mode = "off";
					button.setBackgroundResource(R.drawable.sound_off_new);
					player.pause();
				} else {
					mode = "on";
					button.setBackgroundResource(R.drawable.sound_on_new);
					player.start();
				}
			}
		});

		// This loop both hides the played letters and checks whether any are left. Hidden letters
		// also get a listener, but they are disabled.
		boolean allDone = true;
		for (int k = 0; k < 32; k++) {
			final int key = k;
			if (isDone(k)) {
				buttons[k].setVisibility(View.INVISIBLE);
				buttons[k].setEnabled(false);
			} else {
				allDone = false;
			}
			buttons[k].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A tapped letter pops at once and moves on after 1.2 s.
					pickLetter(key, 0, 1200);
				}
			});
		}
		// When nothing is left to play, "turn" is neither read nor changed, and returning skips
		// takeTurn so no pick is scheduled.
		if (allDone) {
			onAllDone();
			return;
		}
		// A missing "turn" gives "", which matches neither side and leaves the board open.
		takeTurn(prefs.getString("turn", ""));
	}

	/** The Prefs key that holds letter k's state ("done" once played). */
	protected String stateKey(int k) {
		return KEYS[k];
	}

	/** The "turn" value on which this board's player picks a letter. */
	protected String myTurn() {
		return "you";
	}

	/** The "turn" value on which the other side picks and this board waits. */
	protected String otherTurn() {
		return "emoji";
	}

	/**
	 * Reads the shown state rather than Prefs, so it holds only after onCreate has filled states.
	 */
	protected boolean isDone(int k) {
		return states[k].getText().toString().equals("done");
	}

	/**
	 * Reads whose turn it is. On myTurn() the player picks and the turn passes to otherTurn(); on
	 * otherTurn() the board is locked, the turn comes back to myTurn() and onOtherTurn() runs. Any
	 * other value leaves the board open and the turn as it is.
	 */
	protected void takeTurn(String turn) {
		if (turn.equals(myTurn())) {
			showToast(R.layout.new_toast_your_turn, R.id.textView40);
			// The turn for the next visit is saved before this one is played, so every return to
			// the board hands it over.
			setTurn(otherTurn());
		} else if (turn.equals(otherTurn())) {
			// The board locks first so the player cannot tap while the other side's pick is
			// pending.
			setBoardEnabled(false);
			setTurn(myTurn());
			onOtherTurn();
		}
	}

	/** The waiting side of the turn: here the emoji draws one of the open letters. */
	protected void onOtherTurn() {
		showToast(R.layout.new_toast_emoji_turn, R.id.textView39);
		List<Integer> open = new ArrayList<>();
		for (int k = 0; k < 32; k++) {
			if (!isDone(k)) {
				open.add(k);
			}
		}
		// This check keeps nextInt from getting 0, which throws.
		if (!open.isEmpty()) {
			// The emoji's letter pops after 5 s and moves on after 6.5 s, so the toast has time to
			// show.
			pickLetter(open.get(new Random().nextInt(open.size())), 5000, 6500);
		}
	}

	/** What a pick of letter k leads to: the level's answer screen, with extra type = the key. */
	protected void onLetterPicked(int k) {
		// Only "asan" and "motevaset" lead to a screen. For any other level nothing opens, yet
		// pickLetter still finishes the board.
		Class<?> next = level.equals("asan") ? Activity_Easy.class
				: level.equals("motevaset") ? Activity_Normal.class : null;
		if (next != null) {
			Intent i = new Intent(getApplicationContext(), next);
			// The extra is the Prefs key (e.g. "alef"), not the Persian letter; the online boards
			// send LETTERS[k] instead.
			i.putExtra("type", KEYS[k]);
			startActivity(i);
		}
	}

	/** All 32 letters are done: the game ends in Result. */
	protected void onAllDone() {
		player.stop();
		startActivity(new Intent(this, Result.class));
		finish();
	}

	/** Locks the board, pops letter k after popDelay ms and hands it to onLetterPicked after goDelay ms. */
	protected void pickLetter(final int k, long popDelay, long goDelay) {
		// The board locks before the delays, so a second tap cannot schedule another pick.
		setBoardEnabled(false);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				player_bubble.start();
				buttons[k].startAnimation(myAnim);
			}
		}, popDelay);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				player.stop();
				onLetterPicked(k);
				// The board closes after starting the next screen, so Back from there does not
				// come back to it.
				finish();
			}
		}, goDelay);
	}

	protected void setBoardEnabled(boolean enabled) {
		for (int k = 0; k < 32; k++) {
			// Played letters stay disabled even when the board is opened.
			buttons[k].setEnabled(enabled && !isDone(k));
		}
	}

	protected void setTurn(String turn) {
		// apply() updates the in-memory prefs at once, so the next board reads the new turn.
		getSharedPreferences("Prefs", MODE_PRIVATE).edit().putString("turn", turn).apply();
	}

	protected void showToast(int layoutId, int textId) {
		@SuppressLint("InflateParams")
		View layout = LayoutInflater.from(this).inflate(layoutId, null);
		((TextView) layout.findViewById(textId)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf"));
		Toast toast = new Toast(getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	@Override
	public void onBackPressed() {
		MediaPlayer.create(getApplicationContext(), R.raw.newpop).start();
		openExitDialog();
	}

	/** The Persian exit dialog: exit, cancel, rate us, more apps. */
	public void openExitDialog() {
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_exit);
		dialog.setTitle("خروج");
		// The transparent window background lets the layout's own shape show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();

		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
		int[] texts = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
		for (int id : texts) {
			((TextView) dialog.findViewById(id)).setTypeface(typeface);
		}
		dialog.findViewById(R.id.imageView_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.textView2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The music stops before finishAffinity closes every activity of the task.
				player.stop();
				dialog.dismiss();
				finishAffinity();
			}
		});
		dialog.findViewById(R.id.textView3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		dialog.findViewById(R.id.textView4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This is the same exit as textView2, after which the app's store page opens in a
				// viewer.
				player.stop();
				dialog.dismiss();
				finishAffinity();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
				startActivity(intent);
			}
		});
		dialog.findViewById(R.id.textView5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				player.stop();
				dialog.dismiss();
				finishAffinity();
				startActivity(new Intent(MainActivity.this, Other_Apps_English.class));
			}
		});
	}
}
