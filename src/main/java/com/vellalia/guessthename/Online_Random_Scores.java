package com.vellalia.guessthename;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

/**
 * The round's scores for two online random players: Scores_English's scoring and running totals
 * (Result_sum, Result_sum_random). The next round is the pair's board; the end of the game tells
 * the opponent, whose Online_Random_Word_Recieve waits for its online = "finish", and goes to
 * Online_Random_Timer.
 */
public class Online_Random_Scores extends Scores_English {

	@Override
	protected Class<?> nextRound() {
		return Online_Random_MainActivity.class;
	}

	@Override
	protected Class<?> endOfGame() {
		// The finish notice is only queued here and runs in the background, so the switch to the
		// timer does not wait for the server.
		sendFinish();
		return Online_Random_Timer.class;
	}

	/** This player's row gets online = "finish" (update_player_4). */
	protected void sendFinish() {
		sendFinish(this);
	}

	/** The player's own row gets online = "finish" (update_player_4), which the opponent's Word_Recieve waits for. */
	static void sendFinish(Context context) {
		final HashMap<String, String> params = new HashMap<>();
		// Every column except id, name and online is sent as "-".
		for (String column : new String[]{"invite", "ready", "turn", "word", "stop", "esm", "famil", "mive",
				"ghaza", "heyvan", "shahr", "keshvar", "sum", "sum_all"}) {
			params.put(column, "-");
		}
		// An unset your_id or online_name is sent as an empty string.
		params.put("id", context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("your_id", ""));
		params.put("name", context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("online_name", ""));
		params.put("online", "finish");
		// The response is discarded. A failed send returns "" and is neither retried nor reported.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... voids) {
				return new RequestHandler().sendPostRequest(
						"http://players-api.example/players/v1/Api.php?apicall=update_player_4", params);
			}
		}.execute();
	}
}
