/*
 * Scores one round after a timed wait. A sound starts at once, a second one plays after about 6.4
 * seconds, and one second later a posted Runnable swaps in the score layout and does all the
 * marking. Fourteen answer extras split into seven player answers and seven opposing ones. A
 * player answer scores when its first character fits the selected letter and, for six of the
 * seven, when it also equals a word-list entry, ignoring case. Blank and shared answers then lower
 * sum_int and sum_random_int, whose comparison picks the result sound and images, and both buttons
 * fold the round totals into running totals stored under "Prefs".
 */
package com.vellalia.guessthename;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Score screen for one round, English or Persian (extra "language"). It first shows a shaking
 * waiting image while sounds play. It then swaps to the score layout. There it marks each of the
 * player's seven answers against the built-in word lists and takes points off both sides for blank
 * or matching answers. Last, it adds the round totals to the running totals kept in "Prefs".
 */
public class Scores_English extends Activity {

	// The word lists that the answers are checked against; the English answer screens draw the
	// emoji's answers from them.
	// Names accepted for the player's name answer. Matching ignores case.
	// Entries such as "Joseph " keep their trailing space, so input must
	// include that space to match.
	static final String[] names_list = { "William", "Jacob",
			"Michael", "Daniel", "Joseph ", "Jayden",
			"Bayden", "Elijah", "Alex", "Logan",

			"Gabriel", "Sophia", "Emma", "Isabella",
			"Madison", "Olivia", "Ava", "Samantha",
			"Natalie", "Emily",

			"Chloe", "Oliver", "Jack", "Charlie", "George",
			"Alexis", "Muhammad", "Adam", "Edward",
			"Thomas",

			"Benjamin", "Sophie", "Sarah", "Lily",
			"Jessica", "ruby", "Lucy", "Emmy", "Alice",
			"Matilda",

			"Poppy", "Alejandra", "Pablo", "Hugo",
			"Alvaro", "Adrian", "Javier", "Diego",
			"Marcos",

			"Jorqe", "Antonio", "Gonzale", "Lucia",
			"Paula", "Marina", "Daniela", "Curla",
			"Claudia", "Sofia",

			"Marta", "Adriana", "Clara", "Diana",
			"Abraham", "Henrik", "Jacoline", "Joost",
			"Kopano", "Lenka",

			"Baruti", "Dingane", "Fenyanq", "Hendrick",
			"Larry", "Lesedi", "Jasmine", "Jasmin", "Jess",
			"Jewel",

			"Kagiso", "Lefu", "Lerato", "Limpho", "Linda",
			"Abri", "James", "Mary", "John", "Patricia",

			"Robert", "Jennifer", "Elizabeth", "David",
			"Barbara", "Richard", "Susan", "Margaret",
			"Charles", "Dorothy",

			"Christopher", "Karen", "Matthew", "Nancy",
			"Donald", "Betty", "Anthony", "Lisa", "Paul",
			"Sandra",

			"Mark", "Helen", "Ashley", "Steven", "Donna",
			"Kenneth", "Kimberly", "Andrew", "Carol",
			"Michelle",

			"Joshua", "Brian", "Amanda", "Kevin",
			"Melissa", "Ronald", "Tiomothy", "Laura",
			"Jason", "Jeffrey",

			"Rebecca", "Gary", "Sharon", "Ryan", "Cynthia",
			"Nicholas", "Kathleen", "Eric", "Ruth", "Anna",

			"Stephan", "Shirley", "Jonathan", "Amy",
			"Angela", "Frank", "Virginia", "Scott",
			"Brenda", "Justin",

			"Pamela", "Brandon", "Catherine", "Raymond",
			"Nicole", "Gregory", "Samuel", "Christine",
			"Janet", "Patrick",

			"Virginia", "Dennis", "Carolyn", "Jerry",
			"Rachel", "Alexander", "Diane", "Henry",
			"Frances", "Luis" };

	/**
	 * Holds the same 169 entries as names_list in the same order. The name scoring loop below
	 * indexes names_list, so a change meant to alter which names score has to be made there, and
	 * both arrays must be edited together if they are to stay identical.
	 */
	static final String[] names_list_clone = { "William",
			"Jacob", "Michael", "Daniel", "Joseph ",
			"Jayden", "Bayden", "Elijah", "Alex", "Logan",

			"Gabriel", "Sophia", "Emma", "Isabella",
			"Madison", "Olivia", "Ava", "Samantha",
			"Natalie", "Emily",

			"Chloe", "Oliver", "Jack", "Charlie", "George",
			"Alexis", "Muhammad", "Adam", "Edward",
			"Thomas",

			"Benjamin", "Sophie", "Sarah", "Lily",
			"Jessica", "ruby", "Lucy", "Emmy", "Alice",
			"Matilda",

			"Poppy", "Alejandra", "Pablo", "Hugo",
			"Alvaro", "Adrian", "Javier", "Diego",
			"Marcos",

			"Jorqe", "Antonio", "Gonzale", "Lucia",
			"Paula", "Marina", "Daniela", "Curla",
			"Claudia", "Sofia",

			"Marta", "Adriana", "Clara", "Diana",
			"Abraham", "Henrik", "Jacoline", "Joost",
			"Kopano", "Lenka",

			"Baruti", "Dingane", "Fenyanq", "Hendrick",
			"Larry", "Lesedi", "Jasmine", "Jasmin", "Jess",
			"Jewel",

			"Kagiso", "Lefu", "Lerato", "Limpho", "Linda",
			"Abri", "James", "Mary", "John", "Patricia",

			"Robert", "Jennifer", "Elizabeth", "David",
			"Barbara", "Richard", "Susan", "Margaret",
			"Charles", "Dorothy",

			"Christopher", "Karen", "Matthew", "Nancy",
			"Donald", "Betty", "Anthony", "Lisa", "Paul",
			"Sandra",

			"Mark", "Helen", "Ashley", "Steven", "Donna",
			"Kenneth", "Kimberly", "Andrew", "Carol",
			"Michelle",

			"Joshua", "Brian", "Amanda", "Kevin",
			"Melissa", "Ronald", "Tiomothy", "Laura",
			"Jason", "Jeffrey",

			"Rebecca", "Gary", "Sharon", "Ryan", "Cynthia",
			"Nicholas", "Kathleen", "Eric", "Ruth", "Anna",

			"Stephan", "Shirley", "Jonathan", "Amy",
			"Angela", "Frank", "Virginia", "Scott",
			"Brenda", "Justin",

			"Pamela", "Brandon", "Catherine", "Raymond",
			"Nicole", "Gregory", "Samuel", "Christine",
			"Janet", "Patrick",

			"Virginia", "Dennis", "Carolyn", "Jerry",
			"Rachel", "Alexander", "Diane", "Henry",
			"Frances", "Luis" };

	/**
	 * Fruit answers, which arrive as extra text5 and sit in textView13, are looked up here. The
	 * fruit loop runs exactly 35 times, the length of this array. Adding an entry without raising
	 * that bound leaves the entry unreachable, and removing one makes the loop index past the end
	 * and throw. Each entry is compared whole with equalsIgnoreCase, so two-word entries such as
	 * "Sour cherry" need the inner space and no extra whitespace around it.
	 */
	static final String[] fruits_list = { "Apple", "Watermelon",
			"Orange", "Pear", "Cherry", "Strawberry",
			"Nectarine", "Grape", "Mango", "Blueberry",

			"Pomegranate", "Plum", "Banana", "Raspberry",
			"Papaya", "Kiwi", "Pineapple", "Lime", "Lemon",
			"Apricot",

			"Grapefruit", "Melon", "Coconut", "Avocado",
			"Peach", "Green almond", "Tamarind",
			"Cornelian cherry", "Rhubarb", "Persimmon",

			"Fig", "Sour cherry", "Citron", "Cucumber",
			"Carrot" };

	/**
	 * Food answers, which arrive as extra text7 and sit in textView85, are checked against these
	 * 105 entries, and the food loop bound is also 105. Case-only pairs such as "Paella" and
	 * "paella" match exactly the same input because the comparison ignores case. "Börek" and
	 * "Borek" stay separate entries because equalsIgnoreCase folds case only, not accents.
	 */
	static final String[] foods_list = { "Fried chicken",
			"Omelet", "Pizza", "Kebab", "Fish", "Steak",
			"Pasta", "Rice", "Soup", "Broth",

			"Hamburger", "Hot dog", "stroganoff",
			"spaghetti", "goulash", "succotash", "risotto",
			"lasagna", "haggis", "fish and chips",

			"casserole", "ratatouille", "macaroni",
			"paella", "dim sum", "cassoulet",
			"mixed grill", "balti", "burger", "cheeseburger",

			"fishcake", "gratin", "laksa", "minestrone",
			"quesadilla", "ravioli", "shish kebab",
			"souvlaki", "taco", "tortellini",

			"jambalaya", "bruschetta", "moussaka",
			"madras", "falafel", "ragout", "compote",
			"sushi", ", chilli con carne", "kofta",

			"masala", "tabbouleh", "biryani", "gnocchi",
			"Irish", "stew", "fajitas", "korma", "broth",
			"burrito",

			"cheese straw", "doner kebab", "doner",
			"fondue", "hoagie", "hummus", "kimchi",
			"nachos", "sloppy joe", "stuffing",

			"tofu", "Beef Wellington", "Pie and mash",
			"Bangers and mash", "Cockles", "Vindaloo",
			"Tikka", "Stargazy", "Dublin Coddle",
			"Sarawak laksa",

			"Börek", "Borek", "phat thai", "Currywurst",
			"Jambalaya", "Bibimbap", "Kati roll",
			"katsu curry", "Nasi goreng", "Kabuli",

			"Pulao", "Couscous", "Meat Pie",
			"Wiener Schnitzel", "Moules frites",
			"cevapi", "Feijoada", "Poutine",
			"Paella", "avgolemono",

			"Blini", "Bigos", "bunny chow", "Moussaka",
			"Pierogi" };

	/**
	 * Animal answers, which arrive as extra text9 and sit in textView89, are checked against these
	 * 75 entries, and the animal loop bound is also 75. Repeated entries such as "Dove", "Stork"
	 * and "Spider" only make the same hit happen twice, which sets the same "10" again.
	 */
	static final String[] animals_list = { "Dog", "Puppy",
			"Turtle", "Rabbit", "Parrot", "Cat",
			"Goldfish", "Mouse", "fish", "Hamster",

			"Cow", "Ducks", "Shrimp", "Pig", "Goat",
			"Crab", "Deer", "Bee", "Sheep", "Dove",

			"Chicken", "Horse", "Crow", "Peacock",
			"Dove", "Sparrow", "Stork", "Pigeon", "Raven",
			"Hawk",

			"Stork", "Pigeon", "Hawk", "Parrot",
			"Flamingo", "Seagull", "Ostrich",
			"Swallow", "Penguin", "Robin",

			"Swan", "Owl", "Woodpecker", "Squirrel",
			"Chimpanzee", "Ox", "Lion", "Panda", "Walrus",
			"Otter",

			"Kangaroo", "Monkey", "Cow", "Koala",
			"Mole", "Elephant", "Leopard", "Hippopotamus",
			"Giraffe", "Fox",

			"Coyote", "Sheep", "Deer", "Moth",
			"Butterfly", "Spider", "Spider", "Ant",
			"Dragonfly", "Mosquito",

			"Grasshopper", "Beetle", "Cockroach",
			"Centipede", "Worm" };

	/**
	 * City answers, which arrive as extra text11 and sit in textView93, are checked against these
	 * 150 entries, and the city loop bound is also 150. Matching is exact apart from case, so
	 * every accepted spelling needs its own entry, as the four forms of St Petersburg and the two
	 * forms of Düsseldorf show.
	 */
	static final String[] cities_list = { "Paris", "New York",
			"Sydney", "Barcelona", "London", "Rome",
			"San Francisco", "Bangkok", "Cape Town",
			"Istanbul",

			"Melbourne", "Hong Kong", "Kathmandu",
			"Prague", "Vancouver", "Buenos Aires",
			"Rio De Janeiro", "Berlin", "Jerusalem",
			"Montreal",

			"Edinburgh", "Venice", "Hanoi", "Amsterdam",
			"Singapore", "Tokyo", "Florence", "Dublin",
			"Mexico City", "Krakow",

			"Toronto", "Cairo", "Budapest", "Chicago",
			"Havana", "Madrid", "Munich", "Athens",
			"New Orleans", "Vienna",

			"Marrakesh", "Sarajevo", "Seville",
			"Las Vegas", "Shanghai", "Perth",
			"Los Angeles", "Lisbon", "Stockholm",
			"Kuala Lumpur",

			"Damascus", "Seattle", "St.Petersburg",
			"St. Petersburg", "Saint Petersburg",
			"St Petersburg", "Cuzco", "Delhi",
			"Dehli", "Dubrovnik",

			"Moscow", "Beijing", "Helsinki",
			"Kolkata", "Santiago", "Auckland",
			"Manila", "Varanasi", "Mumbai", "Hamburg",

			"Oaxaca", "Galway", "Isfahan", "Wellington",
			"Seoul", "San Cristobal", "Taipei",
			"Naples", "Memphis", "Amman",

			"Monaco", "Washington", "Glasgow",
			"Muscat", "Panama", "Bratislava",
			"Dakar", "Bern", "San Juan", "Dubai",

			"Kabul", "Copenhagen", "Macau",
			"Sofia", "Marseille", "Antalia",
			"Alania", "Zagreb", "Manchester",
			"Antigua",

			"Hiroshima", "Beirut", "Bucharest",
			"Belgrade", "Kiev", "Caracas",
			"Tbilisi", "Savannah", "Jeddah",
			"Johannesburg",

			"Cardiff", "Mecca", "Yerevan",
			"Luxembourg", "Baku", "Addis Ababa",
			"Pyongyang", "Almaty", "Miami", "Bangkok",

			"Antalya", "Phuket", "Pattaya",
			"Osaka", "Milan", "Orlando",
			"Riyadh", "Jakarta", "Copenhagen",
			"Warsaw",

			"Frankfurt", "Stockholm", "Abu Dhabi",
			"Porto", "Sao Paulo", "Zurich",
			"Montreal", "Dusseldorf", "Düsseldorf",
			"Boston",

			"San Jose", "Tehran", "Houston",
			"Shiraz", "Casablanca", "Atlanta",
			"Dalian", "Montevideo", "Dallas",
			"Philadelphia" };

	/**
	 * Country answers, which arrive as extra text13 and sit in textView97, are checked against
	 * these 160 entries, and the country loop bound is also 160. Matching ignores case, so the
	 * lower-case variants near the end, such as "Sri lanka", match the same input as their
	 * capitalised forms earlier in the list.
	 */
	static final String[] countries_list = { "Afghanistan",
			"Albania", "Algeria", "Andorra", "Angola",
			"Argentina", "Armenia", "Australia", "Austria",
			"Azerbaijan", "Bahrain", "Bangladesh",

			"Belarus", "Belgium", "Bhutan", "Bolivia",
			"Bosnia", "Herzegovina", "Bosnia-Herzegovina",
			"Brazil", "Bulgaria", "Burkina Faso", "Myanmar",

			"Burundi", "Cambodia", "Cameroon",
			"Canada", "Chile", "China", "Colombia",
			"Congo", "Costa Rica", "Croatia", "Cuba",

			"Cyprus", "Czech Republic", "Denmark",
			"Djibouti", "Dominica", "Ecuador", "Egypt",
			"El Salvador", "England", "Estonia",

			"Ethiopia", "Finland", "France", "Georgia",
			"Germany", "Ghana", "Greece", "Grenada",
			"Guatemala", "Guinea",

			"Haiti", "Netherlands", "Holland",
			"Honduras", "Hungary", "Iceland", "India",
			"Indonesia", "Iran", "Iraq", "Ireland",

			"Italy", "Jamaica", "Japan", "Jordan",
			"Kazakhstan", "Kenya", "Kuwait", "Laos",
			"Latvia", "Lebanon", "Liberia",

			"Liechtenstein", "Lithuania", "Luxembourg",
			"Macedonia", "Madagascar", "Malaysia",
			"Maldives", "Mali", "Malta", "Mauritania",

			"Mexico", "Moldova", "Mongolia",
			"Montenegro", "Morocco", "Mozambique",
			"Nepal", "New Zealand", "Niger", "Nigeria",

			"North Korea", "Norway", "Oman", "Pakistan",
			"Panama", "Paraguay", "Peru", "Philippines",
			"Poland", "Portugal",

			"Qatar", "Romania", "Russia", "Saudi Arabia",
			"Scotland", "Senegal", "Serbia",
			"Sierra Leone", "Singapore", "Slovakia",

			"Slovenia", "Somalia", "South Africa",
			"South Korea", "Spain", "Sri Lanka", "Sudan",
			"Sweden", "Switzerland", "Syria",

			"Taiwan", "Tajikistan", "Tanzania",
			"Thailand", "Togo", "Tunisia", "Turkey",
			"Turkmenistan", "Ukraine",

			"United Arab Emirates", "United Kingdom",
			"United States of America", "USA", "Uruguay",
			"Uzbekistan", "Venezuela", "Vietnam",
			"Wales",

			"Yemen", "Yugoslavia", "Zambia", "Zimbabwe",
			"Burkina faso", "Czech republic", "El salvador",
			"New zealand", "Saudi arabia",

			"Sierra leone", "South africa", "Sri lanka",
			"United arab emirates", "United kingdom",
			"United states of america", "usa" };

	/**
	 * Works in three timed stages on the main thread. At once, the waiting layout shakes and the
	 * background sound starts. After about 6.4 s, the whip sound plays. One second later, a
	 * Runnable replaces the layout, reads the extras, marks the answers and wires the buttons. Any
	 * code that reads the score views has to stay inside that Runnable, because those views exist
	 * only after setContentView(R.layout.scores_english) has run there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// new_stop is the waiting screen, and imageView1 below belongs to it. Everything found
		// after the later layout swap comes from scores_english instead.
		setContentView(R.layout.new_stop);

		// The shake is set to repeat INFINITE times, so the waiting image keeps moving for the
		// whole wait, until the layout swap drops this view.
		Animation animFadein = AnimationUtils.loadAnimation(this,
				R.anim.animation_shake);
		animFadein.setRepeatCount(Animation.INFINITE);

		ImageView iv = (ImageView) findViewById(R.id.imageView1);
		iv.setAnimation(animFadein);

		// prefs get each alef characters option

		SharedPreferences prefs_alef = getSharedPreferences("Prefs", MODE_PRIVATE);
		// All 26 reads open the same "Prefs" file, and each key is one of the letter names that
		// the extra character_selected can also hold. A missing key yields "". Only get_alef_pref
		// is consulted by the list loops. The first-letter section for the second answer reads
		// each key's own value instead.
		String get_alef_pref = prefs_alef.getString("alef", "");
		SharedPreferences prefs_be = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_be_pref = prefs_be.getString("be", "");
		SharedPreferences prefs_pe = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_pe_pref = prefs_pe.getString("pe", "");
		SharedPreferences prefs_te = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_te_pref = prefs_te.getString("te", "");
		SharedPreferences prefs_se = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_se_pref = prefs_se.getString("se", "");
		SharedPreferences prefs_jim = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_jim_pref = prefs_jim.getString("jim", "");
		SharedPreferences prefs_che = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_che_pref = prefs_che.getString("che", "");
		SharedPreferences prefs_he = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_he_pref = prefs_he.getString("he", "");
		SharedPreferences prefs_khe = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_khe_pref = prefs_khe.getString("khe", "");
		SharedPreferences prefs_dal = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_dal_pref = prefs_dal.getString("dal", "");
		SharedPreferences prefs_zal = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_zal_pref = prefs_zal.getString("zal", "");
		SharedPreferences prefs_re = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_re_pref = prefs_re.getString("re", "");
		SharedPreferences prefs_ze = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_ze_pref = prefs_ze.getString("ze", "");
		SharedPreferences prefs_jhe = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_jhe_pref = prefs_jhe.getString("jhe", "");
		SharedPreferences prefs_sin = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_sin_pref = prefs_sin.getString("sin", "");
		SharedPreferences prefs_shin = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_shin_pref = prefs_shin.getString("shin", "");
		SharedPreferences prefs_sad = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_sad_pref = prefs_sad.getString("sad", "");
		SharedPreferences prefs_zad = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_zad_pref = prefs_zad.getString("zad", "");
		SharedPreferences prefs_ta = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_ta_pref = prefs_ta.getString("ta", "");
		SharedPreferences prefs_za = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_za_pref = prefs_za.getString("za", "");
		SharedPreferences prefs_eyn = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_eyn_pref = prefs_eyn.getString("eyn", "");
		SharedPreferences prefs_gheyn = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_gheyn_pref = prefs_gheyn.getString("gheyn", "");
		SharedPreferences prefs_fe = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_fe_pref = prefs_fe.getString("fe", "");
		SharedPreferences prefs_ghaf = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_ghaf_pref = prefs_ghaf.getString("ghaf", "");
		SharedPreferences prefs_kaf = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_kaf_pref = prefs_kaf.getString("kaf", "");
		SharedPreferences prefs_gaf = getSharedPreferences("Prefs", MODE_PRIVATE);
		String get_gaf_pref = prefs_gaf.getString("gaf", "");

		// The background sound is kept in a field so that the score Runnable and the exit dialog
		// can stop it later. It is created before either timer starts.
		player = MediaPlayer.create(Scores_English.this, R.raw.newdirin);
		// A CountDownTimer whose duration is not positive calls onFinish directly from start(), so
		// this sound begins during onCreate itself. The 6000 ms interval never comes into play.
		new CountDownTimer(0, 6000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				player.start();
			}
		}.start();

		// This is a single shot: onFinish fires once, about 6.4 s after start, and the empty
		// onTick does nothing in between.
		new CountDownTimer(6400, 6400) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {

				// A fresh whip player is created each time this runs and is kept in player3. It
				// starts one second before the scores appear.
				player3 = MediaPlayer.create(Scores_English.this,
						R.raw.newwhip);
				player3.start();

				// The Handler is created inside a CountDownTimer callback, which runs on the main
				// thread here, so the posted run() may touch views. The buttons later clear this
				// handler's queue, not handler3's.
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						// The layout swap discards the shaking waiting image. Stopping player here
						// ends the background sound before the result sound in player2 starts.
						setContentView(R.layout.scores_english);
						player.stop();
						
						// Each of scan to scan7 only ever holds 5, the shared-answer penalty for
						// one category, in the order name, second answer, fruit, food, animal,
						// city, country.
						int scan, scan2, scan3, scan4, scan5, scan6, scan7;
						// textView1 gets the label "You", textView2 shows sum_int after all
						// deductions, and textView3 shows sum_random_int. textView4 is looked up
						// but never written.
						final TextView game_text1 = (TextView) findViewById(R.id.textView1);
						final TextView game_text2 = (TextView) findViewById(R.id.textView2);
						final TextView game_text3 = (TextView) findViewById(R.id.textView3);
						final TextView game_text4 = (TextView) findViewById(R.id.textView4);
						// Each category uses four views: player answer, player points, opposing
						// points, opposing answer. Name: 5, 6, 7, 8. Second answer: 9, 10, 11, 12.
						// Fruit: 13, 14, 15, 16. Food: 85, 86, 87, 88. Animal: 89, 90, 91, 92.
						// City: 93, 94, 95, 96. Country: 97, 98, 99, 100.
						final TextView game_text5 = (TextView) findViewById(R.id.textView5);
						final TextView game_text6 = (TextView) findViewById(R.id.textView6);
						final TextView game_text7 = (TextView) findViewById(R.id.textView7);
						final TextView game_text8 = (TextView) findViewById(R.id.textView8);
						final TextView game_text9 = (TextView) findViewById(R.id.textView9);
						final TextView game_text10 = (TextView) findViewById(R.id.textView10);
						final TextView game_text11 = (TextView) findViewById(R.id.textView11);
						final TextView game_text12 = (TextView) findViewById(R.id.textView12);
						final TextView game_text13 = (TextView) findViewById(R.id.textView13);
						final TextView game_text14 = (TextView) findViewById(R.id.textView14);
						final TextView game_text15 = (TextView) findViewById(R.id.textView15);
						final TextView game_text16 = (TextView) findViewById(R.id.textView16);
						final TextView game_text85 = (TextView) findViewById(R.id.textView85);
						final TextView game_text86 = (TextView) findViewById(R.id.textView86);
						final TextView game_text87 = (TextView) findViewById(R.id.textView87);
						final TextView game_text88 = (TextView) findViewById(R.id.textView88);
						final TextView game_text89 = (TextView) findViewById(R.id.textView89);
						final TextView game_text90 = (TextView) findViewById(R.id.textView90);
						final TextView game_text91 = (TextView) findViewById(R.id.textView91);
						final TextView game_text92 = (TextView) findViewById(R.id.textView92);
						final TextView game_text93 = (TextView) findViewById(R.id.textView93);
						final TextView game_text94 = (TextView) findViewById(R.id.textView94);
						final TextView game_text95 = (TextView) findViewById(R.id.textView95);
						final TextView game_text96 = (TextView) findViewById(R.id.textView96);
						final TextView game_text97 = (TextView) findViewById(R.id.textView97);
						final TextView game_text98 = (TextView) findViewById(R.id.textView98);
						final TextView game_text99 = (TextView) findViewById(R.id.textView99);
						final TextView game_text100 = (TextView) findViewById(R.id.textView100);








						// textView101 and textView102 show the stored running totals, and the
						// buttons read them back as the base to add to. textView103 holds the
						// selected letter key, which every letter check reads back.
						final TextView game_1_text = (TextView) findViewById(R.id.textView101);
						final TextView game_2_text = (TextView) findViewById(R.id.textView102);
						final TextView game_text103 = (TextView) findViewById(R.id.textView103);
						
						// If the intent has no extras, sum_int stays 0 and all answer views keep
						// their layout text. If a single answer extra is missing, getString gives
						// null, TextView.setText(null) shows "", and that answer is scored as
						// blank.
						Bundle extras = getIntent().getExtras();
						if (extras != null) {

							String strname = extras.getString("text1");
							String cfname = extras.getString("text2");
							String dname = extras.getString("text3");
							String cafname = extras.getString("text4");
							String cgfname = extras.getString("text5");
							String efname = extras.getString("text6");
							String cdfname = extras.getString("text7");
							String strfruit = extras.getString("text8");
							String cefruit = extras.getString("text9");
							String cffruit = extras.getString("text10");
							String cgfruit = extras.getString("text11");
							String strff = extras.getString("text12");
							String cfff = extras.getString("text13");
							String strcombo = extras.getString("text14");

							String char_get = extras
									.getString("character_selected");
							String sum_get = extras.getString("sum_string");
							// sum_int arrives already counted as sum_string, and nothing below
							// adds the displayed 10s to it; the code only subtracts. sum_string
							// must be a decimal integer, because Integer.parseInt throws on null
							// or non-digits, which would end this Runnable before any scoring or
							// button wiring.
							sum_int = Integer.parseInt(sum_get);

							String scorestrname = strname;
							String scorecfname = cfname;
							String scoredname = dname;
							String scorecafname = cafname;
							String scorecgfname = cgfname;
							String scoreefname = efname;
							String scorecdfname = cdfname;
							String scorestrfruit = strfruit;
							String scorecefruit = cefruit;
							String scorecffruit = cffruit;
							String scorecgfruit = cgfruit;
							String scorestrff = strff;
							String scorecfff = cfff;
							String scorestrcombo = strcombo;

							String scoregetchar = char_get;

							// Odd-numbered extras are the player's answers and even-numbered
							// extras are the opposing ones. text1 goes to textView5, text2 to
							// textView8, and so on in pairs, up to text13 to textView97 and text14
							// to textView100.
							game_text5.setText(scorestrname);
							game_text8.setText(scorecfname);
							game_text9.setText(scoredname);
							game_text12.setText(scorecafname);
							game_text13.setText(scorecgfname);
							game_text16.setText(scoreefname);
							game_text85.setText(scorecdfname);
							game_text88.setText(scorestrfruit);
							game_text89.setText(scorecefruit);
							game_text92.setText(scorecffruit);
							game_text93.setText(scorecgfruit);
							game_text96.setText(scorestrff);
							game_text97.setText(scorecfff);
							game_text100.setText(scorestrcombo);
							
							// The letter key is written to a view here, and all checks below read
							// it back from that view, so whatever text this view holds decides
							// which letter block can fire.
							game_text103.setText(scoregetchar);

						}

						// the list loops only look at the "alef" preference
						String name_selected = game_text5.getText()
								.toString();
						// Replacing an empty answer with ' ' avoids calling charAt(0) on an empty
						// string, and ' ' matches none of the 26 letter blocks, so a blank name
						// never reaches the list.
						char character_selected_name = name_selected.isEmpty() ? ' '
								: name_selected.charAt(0);
						// The bound 169 is names_list's length. Each pass tries all 26 letter
						// blocks against one entry. The keys map in order to A through Z: alef A,
						// be B, pe C, te D, se E, jim F, che G, he H, khe I, dal J, zal K, re L,
						// ze M, jhe N, sin O, shin P, sad Q, zad R, ta S, za T, eyn U, gheyn V, fe
						// W, ghaf X, kaf Y, gaf Z. Because the first character fixes the letter,
						// at most one block can ever match.
						for (int scan_index = 0; scan_index < 169; scan_index++) {

							// With alef selected, "alex" starts with 'a' and equals "Alex"
							// ignoring case, so textView6 shows "10". "Alexa" has no entry and
							// leaves the layout text unchanged.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name == 'A' || character_selected_name == 'a')) {

								// equalsIgnoreCase compares the whole string, so a leading or
								// trailing space in the typed answer stops a match against every
								// entry except one that has the same space.
								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// With be selected, an answer such as "Benjamin" or "barbara" finds
							// its entry and shows "10".
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name == 'B' || character_selected_name == 'b')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key pe pairs with C, so with pe selected, "Chloe" or "charles"
							// scores here.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name == 'C' || character_selected_name == 'c')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key te pairs with D, so "Daniel" or "donna" scores when te is
							// selected.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name == 'D' || character_selected_name == 'd')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key se pairs with E, so "Emma", "Emily" or "eric" can score with
							// se selected.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name == 'E' || character_selected_name == 'e')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key jim pairs with F, so "Frank" or "frances" finds an entry
							// here.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name == 'F' || character_selected_name == 'f')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key che pairs with G, so "George" or "gary" scores with che
							// selected.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name == 'G' || character_selected_name == 'g')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key he pairs with H, so "Hugo", "Henry" or "helen" scores here.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name == 'H' || character_selected_name == 'h')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name == 'I' || character_selected_name == 'i')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key dal pairs with J. "Jacob" scores, but "Joseph" without a
							// trailing space does not match the spaced entry.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name == 'J' || character_selected_name == 'j')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key zal pairs with K, so "Karen", "Kevin" or "kopano" scores.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name == 'K' || character_selected_name == 'k')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key re pairs with L, so "Logan", "Lily" or "luis" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name == 'L' || character_selected_name == 'l')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key ze pairs with M, so "Michael", "Mary" or "mark" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name == 'M' || character_selected_name == 'm')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key jhe pairs with N, so "Natalie", "Nancy" or "nicole" scores.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name == 'N' || character_selected_name == 'n')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key sin pairs with O, and "Olivia" and "Oliver" are the only O
							// entries.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name == 'O' || character_selected_name == 'o')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key shin pairs with P, so "Paul", "Pablo" or "poppy" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name == 'P' || character_selected_name == 'p')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key sad pairs with Q. No entry in names_list begins with Q, so
							// this block never changes textView6 for any answer.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name == 'Q' || character_selected_name == 'q')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key zad pairs with R. "Robert" scores, and so does "Ruby",
							// because the lower-case entry "ruby" still matches when case is
							// ignored.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name == 'R' || character_selected_name == 'r')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key ta pairs with S, so "Sophia", "Sarah" or "steven" scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name == 'S' || character_selected_name == 's')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key za pairs with T, so "Thomas" or "tiomothy", spelled as the
							// entry is, scores.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name == 'T' || character_selected_name == 't')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key eyn pairs with U. No names_list entry begins with U, so this
							// block cannot set "10".
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name == 'U' || character_selected_name == 'u')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key gheyn pairs with V, and "Virginia", which appears twice in
							// the list, is the only V entry.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name == 'V' || character_selected_name == 'v')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key fe pairs with W, and "William" is the only W entry.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name == 'W' || character_selected_name == 'w')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key ghaf pairs with X. No entry begins with X, so nothing here
							// can match.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name == 'X' || character_selected_name == 'x')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key kaf pairs with Y. No entry begins with Y, so this block
							// never fires a match.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name == 'Y' || character_selected_name == 'y')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

							// The key gaf pairs with Z. No entry begins with Z, so this block
							// never changes textView6.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name == 'Z' || character_selected_name == 'z')) {

								if (names_list[scan_index]
										.equalsIgnoreCase(game_text5.getText()
												.toString()))

								{
									game_text6.setText("10");
								}

							}

						}

						// This check runs after the list loop, so "5" overwrites any "10" already
						// shown. For example, if the player writes "Emma" and the other side
						// "emma", an incoming sum_int of 50 becomes 45, sum_random_int goes from
						// 70 to 65, and both point views read "5".
						if (!game_text5.getText().toString().equals("")
								&& game_text5.getText().toString()
								.equalsIgnoreCase(game_text8.getText()
										.toString())) {

							scan = 5;
							sum_int -= scan;
							sum_random_int -= scan;
							game_text6.setText("5");
							game_text7.setText("5");
						}

						// A blank answer costs 10 and shows 0; two blanks are not a shared answer.
						if (game_text5.getText().toString().equals("")) {
							sum_int -= 10;
							game_text6.setText("0");
						}

						// This is checked independently of the player's answer. A blank opposing
						// answer takes sum_random_int from 70 to 60, and if both sides are blank,
						// each loses 10.
						if (game_text8.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text7.setText("0");
						}

						// The second answer has no word list. Only its first character is checked,
						// so any text beginning with the selected letter scores.
						String name_selected2 = game_text9.getText()
								.toString();
						char character_selected_name2 = name_selected2.isEmpty() ? ' '
								: name_selected2.charAt(0);

						// Unlike the list loops, each block here reads its own preference value,
						// for example get_be_pref for be. With alef selected, any answer starting
						// with 'a' or 'A' shows "10" in textView10.
						if (((game_text103.getText().toString()
								.equals("alef")) || (get_alef_pref == "alef"))
								&& (character_selected_name2 == 'A' || character_selected_name2 == 'a')) {

							game_text10.setText("10");
						}

						// The key be pairs with B, so any answer beginning with b or B sets
						// textView10 to "10".
						if (((game_text103.getText().toString()
								.equals("be")) || (get_be_pref == "be"))
								&& (character_selected_name2 == 'B' || character_selected_name2 == 'b')) {

							game_text10.setText("10");
						}

						// The key pe pairs with C, and an answer beginning with c or C scores.
						if (((game_text103.getText().toString()
								.equals("pe")) || (get_pe_pref == "pe"))
								&& (character_selected_name2 == 'C' || character_selected_name2 == 'c')) {

							game_text10.setText("10");
						}

						// The key te pairs with D, and an answer beginning with d or D scores.
						if (((game_text103.getText().toString()
								.equals("te")) || (get_te_pref == "te"))
								&& (character_selected_name2 == 'D' || character_selected_name2 == 'd')) {

							game_text10.setText("10");
						}

						// The key se pairs with E, and an answer beginning with e or E scores.
						if (((game_text103.getText().toString()
								.equals("se")) || (get_se_pref == "se"))
								&& (character_selected_name2 == 'E' || character_selected_name2 == 'e')) {

							game_text10.setText("10");
						}

						// The key jim pairs with F, and an answer beginning with f or F scores.
						if (((game_text103.getText().toString()
								.equals("jim")) || (get_jim_pref == "jim"))
								&& (character_selected_name2 == 'F' || character_selected_name2 == 'f')) {

							game_text10.setText("10");
						}

						// The key che pairs with G, and an answer beginning with g or G scores.
						if (((game_text103.getText().toString()
								.equals("che")) || (get_che_pref == "che"))
								&& (character_selected_name2 == 'G' || character_selected_name2 == 'g')) {

							game_text10.setText("10");
						}

						// The key he pairs with H, and an answer beginning with h or H scores.
						if (((game_text103.getText().toString()
								.equals("he")) || (get_he_pref == "he"))
								&& (character_selected_name2 == 'H' || character_selected_name2 == 'h')) {

							game_text10.setText("10");
						}

						if (((game_text103.getText().toString()
								.equals("khe")) || (get_khe_pref == "khe"))
								&& (character_selected_name2 == 'I' || character_selected_name2 == 'i')) {

							game_text10.setText("10");
						}

						// The key dal pairs with J, and an answer beginning with j or J scores.
						if (((game_text103.getText().toString()
								.equals("dal")) || (get_dal_pref == "dal"))
								&& (character_selected_name2 == 'J' || character_selected_name2 == 'j')) {

							game_text10.setText("10");
						}

						// The key zal pairs with K, and an answer beginning with k or K scores.
						if (((game_text103.getText().toString()
								.equals("zal")) || (get_zal_pref == "zal"))
								&& (character_selected_name2 == 'K' || character_selected_name2 == 'k')) {

							game_text10.setText("10");
						}

						// The key re pairs with L, and an answer beginning with l or L scores.
						if (((game_text103.getText().toString()
								.equals("re")) || (get_re_pref == "re"))
								&& (character_selected_name2 == 'L' || character_selected_name2 == 'l')) {

							game_text10.setText("10");
						}

						// The key ze pairs with M, and an answer beginning with m or M scores.
						if (((game_text103.getText().toString()
								.equals("ze")) || (get_ze_pref == "ze"))
								&& (character_selected_name2 == 'M' || character_selected_name2 == 'm')) {

							game_text10.setText("10");
						}

						// The key jhe pairs with N, and an answer beginning with n or N scores.
						if (((game_text103.getText().toString()
								.equals("jhe")) || (get_jhe_pref == "jhe"))
								&& (character_selected_name2 == 'N' || character_selected_name2 == 'n')) {

							game_text10.setText("10");
						}

						// The key sin pairs with O, and an answer beginning with o or O scores.
						if (((game_text103.getText().toString()
								.equals("sin")) || (get_sin_pref == "sin"))
								&& (character_selected_name2 == 'O' || character_selected_name2 == 'o')) {

							game_text10.setText("10");
						}

						// The key shin pairs with P, and an answer beginning with p or P scores.
						if (((game_text103.getText().toString()
								.equals("shin")) || (get_shin_pref == "shin"))
								&& (character_selected_name2 == 'P' || character_selected_name2 == 'p')) {

							game_text10.setText("10");
						}

						// The key sad pairs with Q. With no list involved, even Q answers can
						// score here.
						if (((game_text103.getText().toString()
								.equals("sad")) || (get_sad_pref == "sad"))
								&& (character_selected_name2 == 'Q' || character_selected_name2 == 'q')) {

							game_text10.setText("10");
						}

						// The key zad pairs with R, and an answer beginning with r or R scores.
						if (((game_text103.getText().toString()
								.equals("zad")) || (get_zad_pref == "zad"))
								&& (character_selected_name2 == 'R' || character_selected_name2 == 'r')) {

							game_text10.setText("10");
						}

						// The key ta pairs with S, and an answer beginning with s or S scores.
						if (((game_text103.getText().toString()
								.equals("ta")) || (get_ta_pref == "ta"))
								&& (character_selected_name2 == 'S' || character_selected_name2 == 's')) {

							game_text10.setText("10");
						}

						// The key za pairs with T, and an answer beginning with t or T scores.
						if (((game_text103.getText().toString()
								.equals("za")) || (get_za_pref == "za"))
								&& (character_selected_name2 == 'T' || character_selected_name2 == 't')) {

							game_text10.setText("10");
						}

						// The key eyn pairs with U, and an answer beginning with u or U scores.
						if (((game_text103.getText().toString()
								.equals("eyn")) || (get_eyn_pref == "eyn"))
								&& (character_selected_name2 == 'U' || character_selected_name2 == 'u')) {

							game_text10.setText("10");
						}

						// The key gheyn pairs with V, and an answer beginning with v or V scores.
						if (((game_text103.getText().toString()
								.equals("gheyn")) || (get_gheyn_pref == "gheyn"))
								&& (character_selected_name2 == 'V' || character_selected_name2 == 'v')) {

							game_text10.setText("10");
						}

						// The key fe pairs with W, and an answer beginning with w or W scores.
						if (((game_text103.getText().toString()
								.equals("fe")) || (get_fe_pref == "fe"))
								&& (character_selected_name2 == 'W' || character_selected_name2 == 'w')) {

							game_text10.setText("10");
						}

						// The key ghaf pairs with X, and an answer beginning with x or X scores.
						if (((game_text103.getText().toString()
								.equals("ghaf")) || (get_ghaf_pref == "ghaf"))
								&& (character_selected_name2 == 'X' || character_selected_name2 == 'x')) {

							game_text10.setText("10");
						}

						// The key kaf pairs with Y, and an answer beginning with y or Y scores.
						if (((game_text103.getText().toString()
								.equals("kaf")) || (get_kaf_pref == "kaf"))
								&& (character_selected_name2 == 'Y' || character_selected_name2 == 'y')) {

							game_text10.setText("10");
						}

						// The key gaf pairs with Z, and an answer beginning with z or Z scores.
						if (((game_text103.getText().toString()
								.equals("gaf")) || (get_gaf_pref == "gaf"))
								&& (character_selected_name2 == 'Z' || character_selected_name2 == 'z')) {

							game_text10.setText("10");
						}

						// A shared second answer costs both sides 5 and overwrites the
						// first-letter "10". For example, "Box" against "box" takes sum_int from
						// 45 to 40 and sum_random_int from 65 to 60.
						if (!game_text9.getText().toString().equals("")
								&& game_text9.getText().toString()
								.equalsIgnoreCase(game_text12.getText()
										.toString())) {

							scan2 = 5;
							sum_int -= scan2;
							sum_random_int -= scan2;
							game_text10.setText("5");
							game_text11.setText("5");
						}

						// A blank second answer costs the player 10, and textView10 shows "0".
						if (game_text9.getText().toString().equals("")) {
							sum_int -= 10;
							game_text10.setText("0");
						}

						// A blank opposing second answer costs sum_random_int 10, and textView11
						// shows "0".
						if (game_text12.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text11.setText("0");
						}

						// The fruit answer is in textView13. An empty answer becomes ' ', which no
						// letter block accepts.
						String name_selected3 = game_text13.getText()
								.toString();
						char character_selected_name3 = name_selected3.isEmpty() ? ' '
								: name_selected3.charAt(0);
						// The bound 35 is fruits_list's length. A match needs both the right first
						// letter and an exact entry: with alef selected, "avocado" shows "10",
						// while "Apples" finds no entry and leaves textView14 as laid out.
						for (int scan_index3 = 0; scan_index3 < 35; scan_index3++) {

							// With alef selected, "Apple", "Apricot" or "Avocado" scores.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name3 == 'A' || character_selected_name3 == 'a')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With be selected, "Banana" or "blueberry" scores.
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name3 == 'B' || character_selected_name3 == 'b')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With pe selected, which pairs with C, "Cherry", "Coconut", "Citron",
							// "Cucumber", "Carrot" or "Cornelian cherry" scores.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name3 == 'C' || character_selected_name3 == 'c')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With te selected, which pairs with D, no fruits_list entry begins
							// with D, so textView14 is never set to "10" here.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name3 == 'D' || character_selected_name3 == 'd')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With se selected, which pairs with E, no fruit entry begins with E,
							// so this block never matches.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name3 == 'E' || character_selected_name3 == 'e')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With jim selected, which pairs with F, "Fig" is the only fruit that
							// scores.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name3 == 'F' || character_selected_name3 == 'f')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With che selected, which pairs with G, "Grape", "Grapefruit" or
							// "Green almond" scores.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name3 == 'G' || character_selected_name3 == 'g')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With he selected, which pairs with H, no fruit entry begins with H.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name3 == 'H' || character_selected_name3 == 'h')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With khe selected, which pairs with I, no fruit entry begins with I.
							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name3 == 'I' || character_selected_name3 == 'i')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With dal selected, which pairs with J, no fruit entry begins with J.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name3 == 'J' || character_selected_name3 == 'j')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With zal selected, which pairs with K, "Kiwi" is the only match.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name3 == 'K' || character_selected_name3 == 'k')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With re selected, which pairs with L, "Lime" or "Lemon" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name3 == 'L' || character_selected_name3 == 'l')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With ze selected, which pairs with M, "Mango" or "Melon" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name3 == 'M' || character_selected_name3 == 'm')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With jhe selected, which pairs with N, "Nectarine" is the only
							// match.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name3 == 'N' || character_selected_name3 == 'n')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With sin selected, which pairs with O, "Orange" is the only match.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name3 == 'O' || character_selected_name3 == 'o')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With shin selected, which pairs with P, "Pear", "Plum", "Papaya",
							// "Peach", "Pineapple", "Pomegranate" or "Persimmon" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name3 == 'P' || character_selected_name3 == 'p')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With sad selected, which pairs with Q, no fruit entry begins with Q.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name3 == 'Q' || character_selected_name3 == 'q')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With zad selected, which pairs with R, "Raspberry" or "Rhubarb"
							// scores.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name3 == 'R' || character_selected_name3 == 'r')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With ta selected, which pairs with S, "Strawberry" or "Sour cherry"
							// scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name3 == 'S' || character_selected_name3 == 's')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With za selected, which pairs with T, "Tamarind" is the only match.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name3 == 'T' || character_selected_name3 == 't')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With eyn selected, which pairs with U, no fruit entry begins with U.
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name3 == 'U' || character_selected_name3 == 'u')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With gheyn selected, which pairs with V, no fruit entry begins with
							// V.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name3 == 'V' || character_selected_name3 == 'v')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With fe selected, which pairs with W, "Watermelon" is the only
							// match.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name3 == 'W' || character_selected_name3 == 'w')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With ghaf selected, which pairs with X, no fruit entry begins with
							// X.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name3 == 'X' || character_selected_name3 == 'x')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With kaf selected, which pairs with Y, no fruit entry begins with Y.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name3 == 'Y' || character_selected_name3 == 'y')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

							// With gaf selected, which pairs with Z, no fruit entry begins with Z.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name3 == 'Z' || character_selected_name3 == 'z')) {

								if (fruits_list[scan_index3]
										.equalsIgnoreCase(game_text13.getText()
												.toString()))

								{
									game_text14.setText("10");
								}

							}

						}

						// A shared fruit, such as "Mango" against "MANGO", costs each side 5 and
						// shows "5" on both sides, replacing any "10".
						if (!game_text13.getText().toString().equals("")
								&& game_text13.getText().toString()
								.equalsIgnoreCase(game_text16.getText()
										.toString())) {

							scan3 = 5;
							sum_int -= scan3;
							sum_random_int -= scan3;
							game_text14.setText("5");
							game_text15.setText("5");
						}

						// A blank fruit answer costs the player 10, and textView14 shows "0".
						if (game_text13.getText().toString().equals("")) {
							sum_int -= 10;
							game_text14.setText("0");
						}

						// A blank opposing fruit answer costs sum_random_int 10, and textView15
						// shows "0".
						if (game_text16.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text15.setText("0");
						}

						// The food answer is in textView85, and an empty answer again becomes ' '.
						String name_selected4 = game_text85.getText()
								.toString();
						char character_selected_name4 = name_selected4.isEmpty() ? ' '
								: name_selected4.charAt(0);
						// The bound 105 is foods_list's length. A multi-word answer must match an
						// entry word for word, so "fish and chips" scores but "fish & chips" does
						// not.
						for (int scan_index4 = 0; scan_index4 < 105; scan_index4++) {

							// With alef selected, "avgolemono" is the only food entry that begins
							// with A.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name4 == 'A' || character_selected_name4 == 'a')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With be selected, "Broth", "Burrito", "Bibimbap", "Beef Wellington"
							// or "Borek" scores.
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name4 == 'B' || character_selected_name4 == 'b')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With pe selected, which pairs with C, "Casserole", "Couscous",
							// "Currywurst" or "cevapi" scores.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name4 == 'C' || character_selected_name4 == 'c')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With te selected, which pairs with D, "Dim sum", "Doner", "Doner
							// kebab" or "Dublin Coddle" scores.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name4 == 'D' || character_selected_name4 == 'd')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With se selected, which pairs with E, no food entry begins with E.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name4 == 'E' || character_selected_name4 == 'e')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With jim selected, which pairs with F, "Fish", "Falafel", "Fondue",
							// "Fajitas" or "Fried chicken" scores.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name4 == 'F' || character_selected_name4 == 'f')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With che selected, which pairs with G, "Goulash", "Gratin" or
							// "Gnocchi" scores.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name4 == 'G' || character_selected_name4 == 'g')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With he selected, which pairs with H, "Hamburger", "Hot dog",
							// "Haggis", "Hoagie" or "Hummus" scores.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name4 == 'H' || character_selected_name4 == 'h')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With khe selected, which pairs with I, "Irish" is the only match.
							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name4 == 'I' || character_selected_name4 == 'i')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With dal selected, which pairs with J, "Jambalaya" scores, and it
							// appears twice, differing only in case.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name4 == 'J' || character_selected_name4 == 'j')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With zal selected, which pairs with K, "Kebab", "Kofta", "Korma",
							// "Kimchi" or "Kabuli" scores.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name4 == 'K' || character_selected_name4 == 'k')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With re selected, which pairs with L, "Lasagna" or "Laksa" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name4 == 'L' || character_selected_name4 == 'l')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With ze selected, which pairs with M, "Macaroni", "Masala",
							// "Moussaka" or "Meat Pie" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name4 == 'M' || character_selected_name4 == 'm')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With jhe selected, which pairs with N, "Nachos" or "Nasi goreng"
							// scores.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name4 == 'N' || character_selected_name4 == 'n')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With sin selected, which pairs with O, "Omelet" is the only match.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name4 == 'O' || character_selected_name4 == 'o')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With shin selected, which pairs with P, "Pizza", "Pasta", "Paella",
							// "Pulao", "Poutine" or "Pierogi" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name4 == 'P' || character_selected_name4 == 'p')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With sad selected, which pairs with Q, "Quesadilla" is the only
							// match.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name4 == 'Q' || character_selected_name4 == 'q')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With zad selected, which pairs with R, "Rice", "Risotto", "Ravioli",
							// "Ragout" or "Ratatouille" scores.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name4 == 'R' || character_selected_name4 == 'r')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With ta selected, which pairs with S, "Soup", "Steak", "Sushi",
							// "Stew" or "Souvlaki" scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name4 == 'S' || character_selected_name4 == 's')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With za selected, which pairs with T, "Taco", "Tofu", "Tikka",
							// "Tabbouleh" or "Tortellini" scores.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name4 == 'T' || character_selected_name4 == 't')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With eyn selected, which pairs with U, no food entry begins with U.
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name4 == 'U' || character_selected_name4 == 'u')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With gheyn selected, which pairs with V, "Vindaloo" is the only
							// match.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name4 == 'V' || character_selected_name4 == 'v')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With fe selected, which pairs with W, "Wiener Schnitzel" is the only
							// match.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name4 == 'W' || character_selected_name4 == 'w')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With ghaf selected, which pairs with X, no food entry begins with X.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name4 == 'X' || character_selected_name4 == 'x')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With kaf selected, which pairs with Y, no food entry begins with Y.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name4 == 'Y' || character_selected_name4 == 'y')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

							// With gaf selected, which pairs with Z, no food entry begins with Z.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name4 == 'Z' || character_selected_name4 == 'z')) {

								if (foods_list[scan_index4]
										.equalsIgnoreCase(game_text85.getText()
												.toString()))

								{
									game_text86.setText("10");
								}

							}

						}

						// A shared food answer costs each side 5, and "5" replaces any "10" in
						// textView86.
						if (!game_text85.getText().toString().equals("")
								&& game_text85.getText().toString()
								.equalsIgnoreCase(game_text88.getText()
										.toString())) {

							scan4 = 5;
							sum_int -= scan4;
							sum_random_int -= scan4;
							game_text86.setText("5");
							game_text87.setText("5");
						}

						// A blank food answer costs the player 10, and textView86 shows "0".
						if (game_text85.getText().toString().equals("")) {
							sum_int -= 10;
							game_text86.setText("0");
						}

						// A blank opposing food answer costs sum_random_int 10, and textView87
						// shows "0".
						if (game_text88.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text87.setText("0");
						}

						// The animal answer is in textView89, and an empty answer again becomes '
						// '.
						String name_selected5 = game_text89.getText()
								.toString();
						char character_selected_name5 = name_selected5.isEmpty() ? ' '
								: name_selected5.charAt(0);
						// The bound 75 is animals_list's length. Plural forms score only where
						// listed: "Ducks" scores, but "Dogs" does not.
						for (int scan_index5 = 0; scan_index5 < 75; scan_index5++) {

							// With alef selected, "Ant" is the only animal entry that begins with
							// A.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name5 == 'A' || character_selected_name5 == 'a')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With be selected, "Bee", "Beetle" or "Butterfly" scores.
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name5 == 'B' || character_selected_name5 == 'b')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With pe selected, which pairs with C, "Cat", "Cow", "Crab", "Crow",
							// "Coyote" or "Centipede" scores.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name5 == 'C' || character_selected_name5 == 'c')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With te selected, which pairs with D, "Dog", "Deer", "Dove", "Ducks"
							// or "Dragonfly" scores.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name5 == 'D' || character_selected_name5 == 'd')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With se selected, which pairs with E, "Elephant" is the only match.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name5 == 'E' || character_selected_name5 == 'e')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With jim selected, which pairs with F, "Fish", "Fox" or "Flamingo"
							// scores.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name5 == 'F' || character_selected_name5 == 'f')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With che selected, which pairs with G, "Goat", "Giraffe", "Goldfish"
							// or "Grasshopper" scores.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name5 == 'G' || character_selected_name5 == 'g')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With he selected, which pairs with H, "Horse", "Hawk", "Hamster" or
							// "Hippopotamus" scores.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name5 == 'H' || character_selected_name5 == 'h')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With khe selected, which pairs with I, no animal entry begins with
							// I.
							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name5 == 'I' || character_selected_name5 == 'i')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With dal selected, which pairs with J, no animal entry begins with
							// J.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name5 == 'J' || character_selected_name5 == 'j')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With zal selected, which pairs with K, "Kangaroo" or "Koala" scores.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name5 == 'K' || character_selected_name5 == 'k')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With re selected, which pairs with L, "Lion" or "Leopard" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name5 == 'L' || character_selected_name5 == 'l')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With ze selected, which pairs with M, "Mouse", "Mole", "Moth",
							// "Monkey" or "Mosquito" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name5 == 'M' || character_selected_name5 == 'm')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With jhe selected, which pairs with N, no animal entry begins with
							// N.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name5 == 'N' || character_selected_name5 == 'n')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With sin selected, which pairs with O, "Owl", "Ox", "Otter" or
							// "Ostrich" scores.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name5 == 'O' || character_selected_name5 == 'o')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With shin selected, which pairs with P, "Pig", "Panda", "Puppy",
							// "Parrot" or "Penguin" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name5 == 'P' || character_selected_name5 == 'p')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With sad selected, which pairs with Q, no animal entry begins with
							// Q.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name5 == 'Q' || character_selected_name5 == 'q')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With zad selected, which pairs with R, "Rabbit", "Raven" or "Robin"
							// scores.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name5 == 'R' || character_selected_name5 == 'r')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With ta selected, which pairs with S, "Swan", "Sheep", "Spider",
							// "Shrimp" or "Squirrel" scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name5 == 'S' || character_selected_name5 == 's')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With za selected, which pairs with T, "Turtle" is the only match.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name5 == 'T' || character_selected_name5 == 't')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With eyn selected, which pairs with U, no animal entry begins with
							// U.
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name5 == 'U' || character_selected_name5 == 'u')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With gheyn selected, which pairs with V, no animal entry begins with
							// V.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name5 == 'V' || character_selected_name5 == 'v')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With fe selected, which pairs with W, "Walrus", "Worm" or
							// "Woodpecker" scores.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name5 == 'W' || character_selected_name5 == 'w')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With ghaf selected, which pairs with X, no animal entry begins with
							// X.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name5 == 'X' || character_selected_name5 == 'x')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With kaf selected, which pairs with Y, no animal entry begins with
							// Y.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name5 == 'Y' || character_selected_name5 == 'y')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

							// With gaf selected, which pairs with Z, no animal entry begins with
							// Z.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name5 == 'Z' || character_selected_name5 == 'z')) {

								if (animals_list[scan_index5]
										.equalsIgnoreCase(game_text89.getText()
												.toString()))

								{
									game_text90.setText("10");
								}

							}

						}

						// A shared animal, such as "Owl" against "owl", costs each side 5 and sets
						// both point views to "5".
						if (!game_text89.getText().toString().equals("")
								&& game_text89.getText().toString()
								.equalsIgnoreCase(game_text92.getText()
										.toString())) {

							scan5 = 5;
							sum_int -= scan5;
							sum_random_int -= scan5;
							game_text90.setText("5");
							game_text91.setText("5");
						}

						// A blank animal answer costs the player 10, and textView90 shows "0".
						if (game_text89.getText().toString().equals("")) {
							sum_int -= 10;
							game_text90.setText("0");
						}

						// A blank opposing animal answer costs sum_random_int 10, and textView91
						// shows "0".
						if (game_text92.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text91.setText("0");
						}

						// The city answer is in textView93, and an empty answer again becomes ' '.
						String name_selected6 = game_text93.getText()
								.toString();
						char character_selected_name6 = name_selected6.isEmpty() ? ' '
								: name_selected6.charAt(0);
						// The bound 150 is cities_list's length. Punctuation counts in the
						// comparison, so "St.Petersburg" and "St Petersburg" each need their own
						// entry, and each has one.
						for (int scan_index6 = 0; scan_index6 < 150; scan_index6++) {

							// With alef selected, "Athens", "Amsterdam", "Atlanta", "Abu Dhabi" or
							// "Addis Ababa" scores.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name6 == 'A' || character_selected_name6 == 'a')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With be selected, "Berlin", "Boston", "Bangkok", "Beirut" or "Buenos
							// Aires" scores.
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name6 == 'B' || character_selected_name6 == 'b')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With pe selected, which pairs with C, "Cairo", "Chicago", "Cardiff"
							// or "Cape Town" scores.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name6 == 'C' || character_selected_name6 == 'c')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With te selected, which pairs with D, "Dublin", "Dubai", "Delhi",
							// "Dehli" or "Düsseldorf" scores.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name6 == 'D' || character_selected_name6 == 'd')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With se selected, which pairs with E, "Edinburgh" is the only match.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name6 == 'E' || character_selected_name6 == 'e')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With jim selected, which pairs with F, "Florence" or "Frankfurt"
							// scores.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name6 == 'F' || character_selected_name6 == 'f')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With che selected, which pairs with G, "Galway" or "Glasgow" scores.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name6 == 'G' || character_selected_name6 == 'g')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With he selected, which pairs with H, "Hanoi", "Havana", "Houston"
							// or "Hong Kong" scores.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name6 == 'H' || character_selected_name6 == 'h')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With khe selected, which pairs with I, "Istanbul" or "Isfahan"
							// scores.
							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name6 == 'I' || character_selected_name6 == 'i')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With dal selected, which pairs with J, "Jeddah", "Jakarta",
							// "Jerusalem" or "Johannesburg" scores.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name6 == 'J' || character_selected_name6 == 'j')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With zal selected, which pairs with K, "Kabul", "Kiev", "Krakow" or
							// "Kuala Lumpur" scores.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name6 == 'K' || character_selected_name6 == 'k')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With re selected, which pairs with L, "London", "Lisbon", "Las
							// Vegas" or "Luxembourg" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name6 == 'L' || character_selected_name6 == 'l')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With ze selected, which pairs with M, "Madrid", "Milan", "Mumbai",
							// "Moscow" or "Mexico City" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name6 == 'M' || character_selected_name6 == 'm')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With jhe selected, which pairs with N, "Naples", "New York" or "New
							// Orleans" scores.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name6 == 'N' || character_selected_name6 == 'n')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With sin selected, which pairs with O, "Osaka", "Oaxaca" or
							// "Orlando" scores.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name6 == 'O' || character_selected_name6 == 'o')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With shin selected, which pairs with P, "Paris", "Perth", "Prague",
							// "Porto" or "Pyongyang" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name6 == 'P' || character_selected_name6 == 'p')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With sad selected, which pairs with Q, no city entry begins with Q.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name6 == 'Q' || character_selected_name6 == 'q')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With zad selected, which pairs with R, "Rome", "Riyadh" or "Rio De
							// Janeiro" scores.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name6 == 'R' || character_selected_name6 == 'r')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With ta selected, which pairs with S, "Seoul", "Sydney", "Shiraz",
							// "Sofia" or "Sao Paulo" scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name6 == 'S' || character_selected_name6 == 's')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With za selected, which pairs with T, "Tokyo", "Tehran", "Taipei",
							// "Tbilisi" or "Toronto" scores.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name6 == 'T' || character_selected_name6 == 't')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With eyn selected, which pairs with U, no city entry begins with U.
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name6 == 'U' || character_selected_name6 == 'u')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With gheyn selected, which pairs with V, "Venice", "Vienna",
							// "Vancouver" or "Varanasi" scores.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name6 == 'V' || character_selected_name6 == 'v')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With fe selected, which pairs with W, "Warsaw", "Washington" or
							// "Wellington" scores.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name6 == 'W' || character_selected_name6 == 'w')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With ghaf selected, which pairs with X, no city entry begins with X.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name6 == 'X' || character_selected_name6 == 'x')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With kaf selected, which pairs with Y, "Yerevan" is the only match.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name6 == 'Y' || character_selected_name6 == 'y')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

							// With gaf selected, which pairs with Z, "Zagreb" or "Zurich" scores.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name6 == 'Z' || character_selected_name6 == 'z')) {

								if (cities_list[scan_index6]
										.equalsIgnoreCase(game_text93
												.getText().toString()))

								{
									game_text94.setText("10");
								}

							}

						}

						// A shared city, such as "Paris" against "paris", costs each side 5 and
						// sets both point views to "5".
						if (!game_text93.getText().toString().equals("")
								&& game_text93.getText().toString()
								.equalsIgnoreCase(game_text96.getText()
										.toString())) {

							scan6 = 5;
							sum_int -= scan6;
							sum_random_int -= scan6;
							game_text94.setText("5");
							game_text95.setText("5");
						}

						// A blank city answer costs the player 10, and textView94 shows "0".
						if (game_text93.getText().toString().equals("")) {
							sum_int -= 10;
							game_text94.setText("0");
						}

						// A blank opposing city answer costs sum_random_int 10, and textView95
						// shows "0".
						if (game_text96.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text95.setText("0");
						}

						// The country answer is in textView97, and an empty answer again becomes '
						// '.
						String name_selected7 = game_text97.getText()
								.toString();
						char character_selected_name7 = name_selected7.isEmpty() ? ' '
								: name_selected7.charAt(0);
						// The bound 160 is countries_list's length. This is the last category, so
						// after it sum_int and sum_random_int hold their final values for the
						// round.
						for (int scan_index7 = 0; scan_index7 < 160; scan_index7++) {

							// With alef selected, "Austria", "Angola", "Armenia" or "Afghanistan"
							// scores.
							if (((game_text103.getText().toString()
									.equals("alef")) || (get_alef_pref == "alef"))
									&& (character_selected_name7 == 'A' || character_selected_name7 == 'a')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With be selected, "Brazil", "Bhutan", "Bosnia", "Bosnia-Herzegovina"
							// or "Burkina Faso" scores.
							if (((game_text103.getText().toString()
									.equals("be")) || (get_alef_pref == "be"))
									&& (character_selected_name7 == 'B' || character_selected_name7 == 'b')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With pe selected, which pairs with C, "Chile", "China", "Cuba",
							// "Canada" or "Czech Republic" scores.
							if (((game_text103.getText().toString()
									.equals("pe")) || (get_alef_pref == "pe"))
									&& (character_selected_name7 == 'C' || character_selected_name7 == 'c')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With te selected, which pairs with D, "Denmark", "Djibouti" or
							// "Dominica" scores.
							if (((game_text103.getText().toString()
									.equals("te")) || (get_alef_pref == "te"))
									&& (character_selected_name7 == 'D' || character_selected_name7 == 'd')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With se selected, which pairs with E, "Egypt", "England", "Estonia"
							// or "El Salvador" scores.
							if (((game_text103.getText().toString()
									.equals("se")) || (get_alef_pref == "se"))
									&& (character_selected_name7 == 'E' || character_selected_name7 == 'e')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With jim selected, which pairs with F, "Finland" or "France" scores.
							if (((game_text103.getText().toString()
									.equals("jim")) || (get_alef_pref == "jim"))
									&& (character_selected_name7 == 'F' || character_selected_name7 == 'f')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With che selected, which pairs with G, "Ghana", "Greece", "Guinea"
							// or "Germany" scores.
							if (((game_text103.getText().toString()
									.equals("che")) || (get_alef_pref == "che"))
									&& (character_selected_name7 == 'G' || character_selected_name7 == 'g')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With he selected, which pairs with H, "Haiti", "Holland", "Hungary"
							// or "Herzegovina" scores.
							if (((game_text103.getText().toString()
									.equals("he")) || (get_alef_pref == "he"))
									&& (character_selected_name7 == 'H' || character_selected_name7 == 'h')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With khe selected, which pairs with I, "Iran", "Iraq", "India",
							// "Italy" or "Iceland" scores.
							if (((game_text103.getText().toString()
									.equals("khe")) || (get_alef_pref == "khe"))
									&& (character_selected_name7 == 'I' || character_selected_name7 == 'i')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With dal selected, which pairs with J, "Japan", "Jordan" or
							// "Jamaica" scores.
							if (((game_text103.getText().toString()
									.equals("dal")) || (get_alef_pref == "dal"))
									&& (character_selected_name7 == 'J' || character_selected_name7 == 'j')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With zal selected, which pairs with K, "Kenya", "Kuwait" or
							// "Kazakhstan" scores.
							if (((game_text103.getText().toString()
									.equals("zal")) || (get_alef_pref == "zal"))
									&& (character_selected_name7 == 'K' || character_selected_name7 == 'k')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With re selected, which pairs with L, "Laos", "Latvia", "Lebanon" or
							// "Luxembourg" scores.
							if (((game_text103.getText().toString()
									.equals("re")) || (get_alef_pref == "re"))
									&& (character_selected_name7 == 'L' || character_selected_name7 == 'l')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With ze selected, which pairs with M, "Mali", "Malta", "Mexico",
							// "Morocco" or "Myanmar" scores.
							if (((game_text103.getText().toString()
									.equals("ze")) || (get_alef_pref == "ze"))
									&& (character_selected_name7 == 'M' || character_selected_name7 == 'm')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With jhe selected, which pairs with N, "Nepal", "Norway", "Niger" or
							// "New Zealand" scores.
							if (((game_text103.getText().toString()
									.equals("jhe")) || (get_alef_pref == "jhe"))
									&& (character_selected_name7 == 'N' || character_selected_name7 == 'n')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With sin selected, which pairs with O, "Oman" is the only match.
							if (((game_text103.getText().toString()
									.equals("sin")) || (get_alef_pref == "sin"))
									&& (character_selected_name7 == 'O' || character_selected_name7 == 'o')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With shin selected, which pairs with P, "Peru", "Poland", "Panama"
							// or "Pakistan" scores.
							if (((game_text103.getText().toString()
									.equals("shin")) || (get_alef_pref == "shin"))
									&& (character_selected_name7 == 'P' || character_selected_name7 == 'p')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With sad selected, which pairs with Q, "Qatar" is the only match.
							if (((game_text103.getText().toString()
									.equals("sad")) || (get_alef_pref == "sad"))
									&& (character_selected_name7 == 'Q' || character_selected_name7 == 'q')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With zad selected, which pairs with R, "Romania" or "Russia" scores.
							if (((game_text103.getText().toString()
									.equals("zad")) || (get_alef_pref == "zad"))
									&& (character_selected_name7 == 'R' || character_selected_name7 == 'r')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With ta selected, which pairs with S, "Spain", "Sudan", "Syria",
							// "Sweden" or "Sri Lanka" scores.
							if (((game_text103.getText().toString()
									.equals("ta")) || (get_alef_pref == "ta"))
									&& (character_selected_name7 == 'S' || character_selected_name7 == 's')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With za selected, which pairs with T, "Togo", "Turkey", "Taiwan" or
							// "Thailand" scores.
							if (((game_text103.getText().toString()
									.equals("za")) || (get_alef_pref == "za"))
									&& (character_selected_name7 == 'T' || character_selected_name7 == 't')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With eyn selected, which pairs with U, "USA", "Ukraine", "Uruguay"
							// or "United Kingdom" scores.
							if (((game_text103.getText().toString()
									.equals("eyn")) || (get_alef_pref == "eyn"))
									&& (character_selected_name7 == 'U' || character_selected_name7 == 'u')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With gheyn selected, which pairs with V, "Venezuela" or "Vietnam"
							// scores.
							if (((game_text103.getText().toString()
									.equals("gheyn")) || (get_alef_pref == "gheyn"))
									&& (character_selected_name7 == 'V' || character_selected_name7 == 'v')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With fe selected, which pairs with W, "Wales" is the only match.
							if (((game_text103.getText().toString()
									.equals("fe")) || (get_alef_pref == "fe"))
									&& (character_selected_name7 == 'W' || character_selected_name7 == 'w')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With ghaf selected, which pairs with X, no country entry begins with
							// X.
							if (((game_text103.getText().toString()
									.equals("ghaf")) || (get_alef_pref == "ghaf"))
									&& (character_selected_name7 == 'X' || character_selected_name7 == 'x')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With kaf selected, which pairs with Y, "Yemen" or "Yugoslavia"
							// scores.
							if (((game_text103.getText().toString()
									.equals("kaf")) || (get_alef_pref == "kaf"))
									&& (character_selected_name7 == 'Y' || character_selected_name7 == 'y')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

							// With gaf selected, which pairs with Z, "Zambia" or "Zimbabwe"
							// scores.
							if (((game_text103.getText().toString()
									.equals("gaf")) || (get_alef_pref == "gaf"))
									&& (character_selected_name7 == 'Z' || character_selected_name7 == 'z')) {

								if (countries_list[scan_index7]
										.equalsIgnoreCase(game_text97
												.getText().toString()))

								{
									game_text98.setText("10");
								}

							}

						}

						// A shared country, such as "Japan" against "JAPAN", costs each side 5 and
						// sets both point views to "5".
						if (!game_text97.getText().toString().equals("")
								&& game_text97.getText().toString()
								.equalsIgnoreCase(game_text100.getText()
										.toString())) {

							scan7 = 5;
							sum_int -= scan7;
							sum_random_int -= scan7;
							game_text98.setText("5");
							game_text99.setText("5");
						}

						// A blank country answer costs the player 10, and textView98 shows "0".
						if (game_text97.getText().toString().equals("")) {
							sum_int -= 10;
							game_text98.setText("0");
						}

						// A blank opposing country answer costs sum_random_int 10, and textView99
						// shows "0". If all seven opposing answers were blank, sum_random_int ends
						// at 70 - 70 = 0.
						if (game_text100.getText().toString().equals("")) {
							sum_random_int -= 10;
							game_text99.setText("0");
						}

						// These two strings are computed once and captured by both button
						// listeners, so the totals saved later are the ones shown now, even though
						// the fields could change afterwards.
						String sum_int_string = String.valueOf(sum_int);

						String sum_random_int_string = String.valueOf((sum_random_int));

						game_text2.setText(sum_int_string);
						game_text3.setText(sum_random_int_string);

						
						SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
						SharedPreferences.Editor pref = prefs.edit();

						String get_name_str = prefs.getString("name", "");
						
						
						game_text1.setText("You");	

						// An absent key yields "", which shows an empty view. The buttons read
						// that empty view as "no earlier total" and store this round's total as
						// the first one.
						String get_result_sum = getSharedPreferences("Prefs", MODE_PRIVATE).getString("Result_sum",
								"");
						game_1_text.setText(get_result_sum);
						String get_result_sum_random = getSharedPreferences(
								"Prefs", MODE_PRIVATE).getString("Result_sum_random", "");
						game_2_text.setText(get_result_sum_random);
						final ImageView iv_you = (ImageView) findViewById(R.id.imageViewYou);
						final ImageView iv_friend = (ImageView) findViewById(R.id.imageViewFriend);

						// The three branches cover every ordering of the two ints, so exactly one
						// sound and one pair of images is chosen. For example, 45 against 55 takes
						// the last branch.
						if (sum_int > sum_random_int) {

							player2 = MediaPlayer.create(Scores_English.this,
									R.raw.newwin_score);
							player2.start();

							iv_you.setImageResource(R.drawable.emoji_win_small_new);
							iv_friend.setImageResource(R.drawable.emoji_lose_small_new);

						} else if (sum_int == sum_random_int) {

							player2 = MediaPlayer.create(Scores_English.this,
									R.raw.newequal_score);
							player2.start();

							iv_you.setImageResource(R.drawable.emoji_equal_small_you_new);
							iv_friend.setImageResource(R.drawable.emoji_equal_small_new);

						} else if (sum_random_int > sum_int) {

							player2 = MediaPlayer.create(Scores_English.this,
									R.raw.newfail_score);
							player2.start();
							iv_you.setImageResource(R.drawable.emoji_lose_small_new);
							iv_friend.setImageResource(R.drawable.emoji_win_small_new);

						}

						// One Animation object drives both images, so they bounce in step. The
						// interpolator is built with the arguments 0.2 and 30.
						Animation hyperspaceJump = AnimationUtils.loadAnimation(
								Scores_English.this, R.anim.animation_bubble);

						Animation_Bubble interpolator = new Animation_Bubble(
								0.2, 30);
						hyperspaceJump.setInterpolator(interpolator);

						iv_you.startAnimation(hyperspaceJump);
						iv_friend.startAnimation(hyperspaceJump);

						// After 1.5 s, the bounce is replaced by an endless light shake on both
						// images. This post sits on handler3, so the buttons' clearing of
						// handler's queue leaves it in place.
						final Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable() {
							@Override
							public void run() {

								Animation animFadein = AnimationUtils.loadAnimation(
										Scores_English.this, R.anim.animation_shake_light);
								animFadein.setRepeatCount(Animation.INFINITE);
								iv_you.startAnimation(animFadein);
								iv_friend.startAnimation(animFadein);

							}
						}, 1500);

						final Button b1 = (Button) findViewById(R.id.button1);
						final Button b2 = (Button) findViewById(R.id.button2);
						// Saves the totals, then ends the game on the result screen.
						b1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Disabling both buttons first stops a second tap from adding this
								// round to the running totals twice before finish() takes effect.
								b1.setEnabled(false);
								b2.setEnabled(false);
								handler.removeCallbacksAndMessages(null);

								SharedPreferences prefResume = getSharedPreferences("Prefs", MODE_PRIVATE);
								SharedPreferences.Editor editorResume = prefResume.edit();
								// Only this button empties "game_resume". The second button leaves
								// whatever is stored there.
								editorResume.putString("game_resume", "");
								editorResume.apply();

								// The view holds the stored Result_sum, and matches("") is true
								// only for the empty string. For example, a stored "120" plus
								// sum_int_string "45" is saved as "165". A stored value that is
								// not a decimal integer makes parseInt throw before anything is
								// saved.
								if (game_1_text.getText().toString()
										.matches("")) {

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum", sum_int_string);
									pref2.apply();
								} else if (!game_1_text.getText().toString()
										.matches("")) {

									String num1 = game_1_text
											.getText()
											.toString();
									int num1_int = Integer.parseInt(num1);
									String num2 = sum_int_string;
									int num2_int = Integer.parseInt(num2);
									int num3_int = num1_int + num2_int;
									String result_string = String
											.valueOf(num3_int);

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum", result_string);
									pref2.apply();
								}

								// The opposing running total is built the same way. For example, a
								// stored "200" plus "55" is saved as "255", and an empty view
								// stores "55" on its own.
								if (game_2_text.getText().toString()
										.matches("")) {

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum_random",
											sum_random_int_string);
									pref2.apply();
								} else if (!game_2_text.getText().toString()
										.matches("")) {

									String num1 = game_2_text
											.getText()
											.toString();
									int num1_int = Integer.parseInt(num1);
									String num2 = sum_random_int_string;
									int num2_int = Integer.parseInt(num2);
									int num3_int = num1_int + num2_int;
									String result_string = String
											.valueOf(num3_int);

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum_random", result_string);
									pref2.apply();
								}

								// endOfGame() is protected and overridable, so a subclass can send
								// this button to a different screen without changing this
								// listener.
								Intent intent = new Intent(getApplicationContext(),
												endOfGame());
								// The end of the game gets this round's two totals as strings, not
								// the running totals.
								intent.putExtra("sum_int", sum_int_string);
								intent.putExtra("sum_random_int", sum_random_int_string);
								startActivity(intent);
								finish();

							}
						});

						// Saves both totals the same way as button1, then goes back to the board for the
						// next letter without opening the result screen.
						b2.setOnClickListener(new View.OnClickListener() {
							// Repeats the first button's disabling and total update step for step.
							// The only differences are that "game_resume" is left untouched and
							// that no extras go with the intent.
							@Override
							public void onClick(View v) {
								b1.setEnabled(false);
								b2.setEnabled(false);
								handler.removeCallbacksAndMessages(null);

								// The same update rule as the first button: an empty stored total
								// becomes this round's total, and otherwise the two are added, for
								// example "120" + "45" = "165".
								if (game_1_text.getText().toString()
										.matches("")) {

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum", sum_int_string);
									pref2.apply();
								} else if (!game_1_text.getText().toString()
										.matches("")) {

									String num1 = game_1_text
											.getText()
											.toString();
									int num1_int = Integer.parseInt(num1);
									String num2 = sum_int_string;
									int num2_int = Integer.parseInt(num2);
									int num3_int = num1_int + num2_int;
									String result_string = String
											.valueOf(num3_int);

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum", result_string);
									pref2.apply();
								}

								// The same update rule for the opposing running total, for example
								// "200" + "55" = "255".
								if (game_2_text.getText().toString()
										.matches("")) {

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum_random", sum_random_int_string);
									pref2.apply();
								} else if (!game_2_text.getText().toString()
										.matches("")) {

									String num1 = game_2_text
											.getText()
											.toString();
									int num1_int = Integer.parseInt(num1);
									String num2 = sum_random_int_string;
									int num2_int = Integer.parseInt(num2);
									int num3_int = num1_int + num2_int;
									String result_string = String
											.valueOf(num3_int);

									SharedPreferences prefs2 = getSharedPreferences(
											"Prefs", MODE_PRIVATE);
									SharedPreferences.Editor pref2 = prefs2
											.edit();
									pref2.putString("Result_sum_random", result_string);
									pref2.apply();
								}

								// nextRound() picks the board from the "language" extra, so the
								// player returns to the board of the same language for the next
								// letter.
								Intent intent = new Intent(getApplicationContext(),
										nextRound());
								startActivity(intent);
								finish();

							}
						});

					}

				}, 1000);

			}
		}.start();
	}

	/** The board of the next round: the one that the round came from (extra "language"). */
	protected Class<?> nextRound() {
		// The constant is on the left, so a missing extra gives false rather than an exception.
		// Any value other than exactly lower-case "persian" leads to MainActivity_English.
		return "persian".equals(getIntent().getStringExtra("language")) ? MainActivity.class
				: MainActivity_English.class;
	}

	/** Where button1 ends the game. Result reads only the stored totals. */
	protected Class<?> endOfGame() {
		// Returning a Class here, rather than building the intent, leaves the extras to the
		// caller, which adds this round's two totals.
		return Result.class;
	}

	/**
	 * super.onBackPressed() is never called, so the back key only opens the exit dialog and never
	 * leaves this screen on its own.
	 */
	@Override
	public void onBackPressed() {

		backButtonHandler();
		return;

	}

	public void backButtonHandler() {
		// Builds a dialog with three choices. The Yes and "Rate us" choices both stop the
		// background sound and close the task's activities, and "Rate us" also opens a web link.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				Scores_English.this);

		builder.setTitle("Exit");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("Are you sure you want to exit?!");

		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// finishAffinity() finishes this activity and the activities below it in
						// the task that share its affinity, so the game closes instead of
						// returning to the board.
						player.stop();
						finishAffinity();
					}
				});
		builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling leaves every timer, sound and view as it was, so the round carries
				// on.
				dialog.cancel();
			}
		});
		builder.setNegativeButton("Rate us",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The stop and finish happen first. The link is then opened with an
						// ACTION_VIEW intent from this finishing activity's context.
						player.stop();
						finishAffinity();
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri
								.parse("https://play.google.com/store/apps/details?id=com.vellalia.guessthename"));
						startActivity(i);
					}
				});

		builder.show();
	}
		
	/**
	 * The background sound started in onCreate. It is stopped when the scores appear and again by
	 * either exit choice.
	 */
	MediaPlayer player;
    /**
     * The result sound, chosen by comparing the two totals. A new player is created for each
     * round's score screen.
     */
    MediaPlayer player2;
    /**
     * The whip sound created in the 6.4 s timer, one second before the scores appear.
     */
    MediaPlayer player3;
    /**
     * The player's round total. It is parsed from the "sum_string" extra and then only lowered by
     * blank and shared answers.
     */
    int sum_int;
    /**
     * The opposing total starts at 70, seven answers at 10 each. Only penalties change it, so it
     * ends between 0 and 70; for example, two blanks and one shared answer give 70 - 20 - 5 = 45.
     */
    int sum_random_int = 70;
    CountDownTimer timer;

}
