package com.vellalia.guessthename;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Online_4Players_Activity extends Activity {

	/**
	 * This must be created before openStickersDialog() runs. The method only reuses it and never
	 * creates it.
	 */
	Dialog dialog;

	String message = "-";

	/**
	 * Shows the sticker picker. Tapping a sticker stores a slot-specific code in message, calls
	 * updatePlayer_Message(), closes the picker and shows a toast preview of the chosen sticker.
	 */
	private void openStickersDialog() {

		MediaPlayer ring = MediaPlayer
				.create(Online_4Players_Activity.this, R.raw.newbubble);
		ring.start();


		// Replacing the content view on every call rebuilds the views. This means the listeners
		// set below always belong to the current layout and never pile up on the old one.
		dialog.setContentView(R.layout.new_stickers_dialog);
		// The transparent window background leaves only the layout's own drawables visible around
		// the stickers.
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		ImageView gif1 = (ImageView) dialog.findViewById(R.id.gif1);
		ImageView gif2 = (ImageView) dialog.findViewById(R.id.gif2);
		ImageView gif3 = (ImageView) dialog.findViewById(R.id.gif3);
		ImageView gif4 = (ImageView) dialog.findViewById(R.id.gif4);
		ImageView gif5 = (ImageView) dialog.findViewById(R.id.gif5);
		ImageView gif6 = (ImageView) dialog.findViewById(R.id.gif6);
		ImageView gif7 = (ImageView) dialog.findViewById(R.id.gif7);
		ImageView gif8 = (ImageView) dialog.findViewById(R.id.gif8);
		ImageView gif9 = (ImageView) dialog.findViewById(R.id.gif9);
		ImageView gif10 = (ImageView) dialog.findViewById(R.id.gif10);
		ImageView gif11 = (ImageView) dialog.findViewById(R.id.gif11);
		ImageView gif12 = (ImageView) dialog.findViewById(R.id.gif12);

		ImageView imageView1 = (ImageView) dialog
				.findViewById(R.id.imageViewClose);
		imageView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		// The slot names and the player's own name are read once, each time the dialog opens. The
		// handlers capture these copies, so a change to the preferences while the dialog is
		// showing is not seen until it is reopened.
		SharedPreferences prefs = getSharedPreferences("Prefs", Activity.MODE_PRIVATE);
		prefs.edit();
		final String user1 = prefs.getString("user1", "");
		final String user2 = prefs.getString("user2", "");
		final String user3 = prefs.getString("user3", "");
		final String user4 = prefs.getString("user4", "");
		final String your_name = prefs.getString("online_name", "");



		gif1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// user1 through user4 are tried in order, so if the same name sits in several
				// slots the lowest slot wins. If no slot matches, message keeps its previous value
				// ("-" at first), and updatePlayer_Message() still runs with it. The same rule
				// applies to all twelve sticker handlers below.
				if (user1.matches(your_name)) {
					// The message format is "user<slot>_sticker<n>", with slot 1 to 4 and n 1 to
					// 12. For example, the player in slot 3 tapping the fifth sticker sends
					// "user3_sticker5".
					message = "user1_sticker1";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker1";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker1";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker1";
				}
				// message is set before updatePlayer_Message() is called, so the call sees this
				// tap's code.
				updatePlayer_Message();
				dialog.cancel();

				// The application context is used because the dialog has already been cancelled
				// when the toast is shown.
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				// This gif1 is looked up in the freshly inflated toast layout, not in the dialog.
				// The toast gets its own image view, and the picker's views are left untouched
				// after the dialog is cancelled.
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_one_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (user1.matches(your_name)) {
					message = "user1_sticker2";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker2";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker2";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker2";
				}
				updatePlayer_Message();
				dialog.cancel();

				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_two_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker3";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker3";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker3";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker3";
				}
				updatePlayer_Message();
				dialog.cancel();

				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_three_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker4";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker4";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker4";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker4";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_four_new);
				toast.setView(layout);
				toast.show();

			}
		});

		gif5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (user1.matches(your_name)) {
					message = "user1_sticker5";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker5";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker5";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker5";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_five_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker6";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker6";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker6";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker6";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_six_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker7";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker7";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker7";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker7";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_seven_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker8";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker8";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker8";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker8";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_eight_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker9";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker9";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker9";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker9";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_nine_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker10";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker10";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker10";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker10";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_ten_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker11";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker11";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker11";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker11";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_eleven_new);
				toast.setView(layout);
				toast.show();
			}
		});

		gif12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (user1.matches(your_name)) {
					message = "user1_sticker12";
				} else if (user2.matches(your_name)) {
					message = "user2_sticker12";
				} else if (user3.matches(your_name)) {
					message = "user3_sticker12";
				} else if (user4.matches(your_name)) {
					message = "user4_sticker12";
				}
				updatePlayer_Message();
				dialog.cancel();
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(
						R.layout.new_toast_sticker, null);
				final ImageView image = (ImageView) layout
						.findViewById(R.id.gif1);
				image.setImageResource(R.drawable.sticker_twelve_new);
				toast.setView(layout);
				toast.show();
			}
		});

		// show() comes last, so every listener is attached before the user can tap.
		dialog.show();
	}
}
