package com.vellalia.guessthename;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The round's scores in a room, for every seat (twin of the two-player score screen): extras
 * text100..text106 are this player's own answers, text1.. the seats' answers by seat (seven each),
 * sum_string this player's starting round total, character_selected the letter. Each seat starts
 * at 70 (this player at sum_string) and loses 10 per blank answer and 5 per answer another seat
 * shares. The rounds add up in Prefs Result_sum_user1.. (integer strings). button2 goes on to the
 * next round (this player's board), button1 ends the game for the room ("finish_" + name on the
 * room row, which Online_4Players_Word_Recieve checks for) and opens the timer before the results.
 */
public class Online_4Players_Scores extends Activity {

	/**
	 * These are the seven categories in answer order; column c of every seat's answers is
	 * CATEGORIES[c].
	 */
	static final String[] CATEGORIES = {"اسم", "فامیل", "میوه", "غذا", "حیوان", "شهر", "کشور"};

	MediaPlayer player;
	SharedPreferences prefs;
	/** This round's total of each seat. */
	int[] round;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_4players_scores);
		prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		String name = prefs.getString("online_name", "");

		String[][] answers = new String[seats()][7];
		for (int s = 0; s < seats(); s++) {
			// The own seat is found by name. If two seats share a name, both read this player's
			// text100.. answers.
			boolean own = prefs.getString("user" + (s + 1), "").equals(name);
			for (int c = 0; c < 7; c++) {
				// Seat s's answers are in text(7s+1)..text(7s+7); for example, seat 2 (s = 1) uses
				// text8..text14.
				answers[s][c] = extras.getString(own ? "text" + (100 + c) : "text" + (7 * s + c + 1));
			}
		}
		round = new int[seats()];
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lalezar.ttf");
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutSeats);
		for (int s = 0; s < seats(); s++) {
			boolean own = prefs.getString("user" + (s + 1), "").equals(name);
			// sum_string must be an integer string, since parseInt throws on null or on anything
			// else.
			round[s] = own ? Integer.parseInt(extras.getString("sum_string")) : 70;
			StringBuilder text = new StringBuilder(prefs.getString("user" + (s + 1), ""));
			for (int c = 0; c < 7; c++) {
				// For example, a seat with one blank and two shared answers gets 70 - 10 - 5 - 5 =
				// 50.
				round[s] -= points(answers, s, c);
				text.append("\n").append(CATEGORIES[c]).append(" : ").append(blank(answers[s][c]) ? "-" : answers[s][c]);
			}
			text.append("\n").append(round[s]);
			TextView seat = new TextView(this);
			seat.setTypeface(font);
			seat.setText(text);
			layout.addView(seat);
		}
		((TextView) findViewById(R.id.textViewWord)).setText(extras.getString("character_selected"));

		player = MediaPlayer.create(this, R.raw.newdirin);
		player.start();

		final Button b1 = (Button) findViewById(R.id.button1);
		final Button b2 = (Button) findViewById(R.id.button2);
		b1.setTypeface(font);
		b2.setTypeface(font);
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons lock on the first tap, so the round is added to the totals only
				// once.
				b1.setEnabled(false);
				b2.setEnabled(false);
				addRound();
				sendFinish();
				leave(timer());
			}
		});
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				b1.setEnabled(false);
				b2.setEnabled(false);
				addRound();
				leave(board(seat()));
			}
		});
	}

	/** The room's seats; the seats' answers come in text1..text(7 * seats()). */
	protected int seats() {
		return 4;
	}

	/** The board of seat s (1 = the room's admin) for the next round. */
	protected Class<?> board(int s) {
		return s == 1 ? Online_4Players_MainActivity_User1_Admin.class
				: s == 3 ? Online_4Players_MainActivity_User3.class
				: s == 4 ? Online_4Players_MainActivity_User4.class : Online_4Players_MainActivity_User2.class;
	}

	/** The screen before the results at the end of the game. */
	protected Class<?> timer() {
		return Online_4Players_Timer.class;
	}

	static boolean blank(String answer) {
		// Null, whitespace only, "-" and "--" all count as no answer.
		return answer == null || answer.trim().isEmpty() || answer.equals("-") || answer.equals("--");
	}

	/** What seat s loses on category c: 10 for a blank answer, 5 for one that another seat shares. */
	static int points(String[][] answers, int s, int c) {
		if (blank(answers[s][c])) {
			return 10;
		}
		for (int o = 0; o < answers.length; o++) {
			// Answers are compared trimmed and case-sensitive. The first match returns, so a seat
			// loses at most 5 per category however many seats share the answer.
			if (o != s && !blank(answers[o][c]) && answers[o][c].trim().equals(answers[s][c].trim())) {
				return 5;
			}
		}
		return 0;
	}

	/** This player's seat number (1..seats()), by name. */
	int seat() {
		String name = prefs.getString("online_name", "");
		for (int s = 1; s <= seats(); s++) {
			if (prefs.getString("user" + s, "").equals(name)) {
				return s;
			}
		}
		// Returns 0 when the name is in no seat, and board(0) then gives the seat 2 board.
		return 0;
	}

	/** Adds this round to each seat's running total. */
	void addRound() {
		SharedPreferences.Editor editor = prefs.edit();
		for (int s = 0; s < seats(); s++) {
			String total = prefs.getString("Result_sum_user" + (s + 1), "");
			// A missing or "-" total counts as 0, while any other non-number throws.
			int old = total.isEmpty() || total.equals("-") ? 0 : Integer.parseInt(total);
			editor.putString("Result_sum_user" + (s + 1), String.valueOf(old + round[s]));
		}
		editor.apply();
	}

	/** The room row's online = "finish_" + this player's name (update_player_4). */
	void sendFinish() {
		final HashMap<String, String> params = new HashMap<>();
		// These columns are all sent as "-", so only id, name and online carry values.
		for (String column : new String[]{"invite", "ready", "turn", "word", "esm", "famil", "mive", "ghaza",
				"heyvan", "shahr", "keshvar", "sum", "sum_all"}) {
			params.put(column, "-");
		}
		params.put("id", prefs.getString("admin_id", ""));
		params.put("name", prefs.getString("admin_name", ""));
		params.put("online", "finish_" + prefs.getString("online_name", ""));
		params.put("stop", "-");
		// The request runs off the main thread, and the screen leaves without waiting for the
		// reply.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				new RequestHandler().sendPostRequest("http://players.example/players/v1/Api.php?apicall=update_player_4", params);
			}
		});
	}

	void leave(Class<?> next) {
		player.stop();
		startActivity(new Intent(this, next));
		finish();
	}
}
