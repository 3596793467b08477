/*
 * Runs a ten-question vocabulary quiz. Each round reads four random rows from the SQLite table
 * "final" and shows the eng1 text of the second row as the prompt. The four urdu values appear,
 * shuffled, as radio buttons. The urdu value of that same second row is saved in m1 before
 * shuffling and is the right answer. Picking a button updates the static question number and the
 * score counters, shows a toast, calls next() to load the following round or the final score
 * dialog, and then has the text-to-speech engine say Correct or Incorrect.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Qanswer extends Activity implements OnInitListener {

	RadioGroup rg, rg1;
	int i;

	private ArrayList<String> words, words1;
	private ArrayList<String> friends, friends1;
	private ArrayList<String> meaning, meaning1;
	private ListView listView;
	String urdu1, urdu2, urdu3, urdu4;
	int pos, pos1;

	String name[];
	public static String speak = "";
	String eng2;
	public String e2;
	String eng1;
	String englishone;
	String m1, m2, m3, m4;

	public static int back = 0;
	private static final String DB_NAME = "dictionary.sqlite";
	private TextToSpeech tts;
	private Button btnSpeak;
	private SQLiteDatabase database, database1;

	public static final String FRIEND_NAME = "name";
	private static final String FREIND_MEANING = "meaning";
	private static final String FRIEND_ID = "_id";
	private static final String TABLE_NAME = "friends";
	private static final String TABLE_NAME1 = "masterList";
	private static final String TABLE_NAME2 = "difficultList";
	public static int TAG_COUNTER = 0;
	/**
	 * Caps the number of rounds: next() ends the quiz once values passes it, so with 10 the score
	 * dialog appears right after the tenth answer.
	 */
	public static int range = 10;
	/**
	 * The 1-based number of the current question. Being static it outlives the activity, which is
	 * why onCreate sets it back to 1.
	 */
	public static int values = 1;
	String[] from = new String[] { FRIEND_NAME, FREIND_MEANING };
	private static final int MY_BUTTON = 9000;
	private static final Random rgenerator = new Random();
	private static Qanswer gne = new Qanswer();
	Date dateObj = null;

	Integer id;
	String id1;
	String s;
	String names;
	final ArrayList<String> meanings_final = new ArrayList<String>();
	final ArrayList<String> words_final = new ArrayList<String>();
	/**
	 * Per-instance tallies of right and wrong answers, shown in textView1 and textView3 and used
	 * for the final score.
	 */
	public int counter = 0;
	public int incorrect = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		tts = new TextToSpeech(this, this);
		btnSpeak = (Button) findViewById(R.id.button1);
		btnSpeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speakOut();

			}
		});
		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		values = 1;
		TextView vs = (TextView) findViewById(R.id.textView3);
		vs.setText("Incorrect: " + incorrect);

		// setOnClickListener keeps only the latest listener, so this replaces the one set above
		// and a click still calls speakOut once.
		btnSpeak = (Button) findViewById(R.id.button1);

		btnSpeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speakOut();

			}
		});

		TextView t2 = (TextView) findViewById(R.id.textView2);
		t2.setText("Question Number " + values + " of " + range);
		final LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
		final TextView t = (TextView) findViewById(R.id.word);
		// Opened here and closed right after the cursor is read; next() opens its own connection
		// each round.
		database = new ExternalDbOpenHelper(this, DB_NAME).openDataBase();
		TextView v = (TextView) findViewById(R.id.textView1);
		v.setText("Correct: " + counter);
		// Returns up to four rows in random order; the code below expects exactly four.
		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
		Cursor friendCursor = database.rawQuery(sql, null);
		int c = 0;

		friendCursor.moveToFirst();
		if (!friendCursor.isAfterLast()) {
			do {
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));
				eng1 = friendCursor.getString(friendCursor
						.getColumnIndex("eng1"));

				// A null urdu or eng1 value becomes dashes.
				if (names == null) {
					names = "-------";
				}
				if (eng1 == null) {
					eng1 = "-------";
				}
				c = c + 1;
				words.add(names);
				friends.add(eng1);
			} while (friendCursor.moveToNext());

		}
		// Index 1 is the question row: its eng1 becomes e2 (read aloud by speakOut) and its urdu
		// becomes m1 (the answer). With fewer than four rows, get(3) throws before e2 and m1 are
		// set and the exception is swallowed.
		try {
			String s1 = words.get(0);
			String s2 = words.get(1);
			String s3 = words.get(2);
			String s4 = words.get(3);
			e2 = friends.get(1);
			meanings_final.add(s1);
			meanings_final.add(s2);
			meanings_final.add(s3);
			meanings_final.add(s4);

			m1 = s2;
			Log.d("MMM", m1);
		} catch (Exception e) {

		}
		friendCursor.close();
		database.close();

		// Read from the unshuffled friends list, so the prompt still pairs with m1.
		t.setText(friends.get(1));

		// Only the options are shuffled, moving the answer to a random button. Answers are
		// therefore checked by text, not position. If the rows were A,B,C,D and the shuffle gives
		// C,A,D,B, the fourth button is correct because its text equals m1 = B.
		Collections.shuffle(words);
		RadioButton[] rb = new RadioButton[4];

		rg = new RadioGroup(this); // create the RadioGroup
		rg.setOrientation(RadioGroup.VERTICAL);

		// Exactly four buttons are built, each taking one entry of the shuffled words list.
		for (int it = 0; it < 4; it++) {
			rb[it] = new RadioButton(this);
			rg.addView(rb[it]); // the RadioButtons are added to the
			// radioGroup
			// instead of the layout
			rb[it].setText("" + words.get(it));
			rb[it].setTextColor(Color.parseColor("#F6F6F6"));
			rb[it].setTextSize(25);

		}
		ll.addView(rg);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// loop through the children
				for (int i = 0; i < rg.getChildCount(); i++) {
					RadioButton btn = (RadioButton) rg.getChildAt(i);

					// look for the selected radioButton
					if (btn.getId() == checkedId) {

						String text = btn.getText().toString();
						Log.d("TEXT", text);

						// Matches by character content against the answer text saved before
						// shuffling.
						if (text.contentEquals(m1)) {
							values = values + 1;
							counter++;
							incorrect = incorrect;
							Toast toast = Toast.makeText(Qanswer.this,
									"CORRECT", Toast.LENGTH_LONG);
							toast.show();
							// next() runs first and reloads the round, reassigning m1, e2 and rg;
							// correct() only speaks, so its order does not affect scoring.
							next();
							correct();

						} else {
							// Both branches advance values, so every answer, right or wrong, uses
							// up one of the range questions.
							values = values + 1;
							incorrect++;
							counter = counter;
							Toast toast = Toast.makeText(
									Qanswer.this,
									"INCORRECT(Correct answer is " + m1 + ")",
									Toast.LENGTH_LONG);
							toast.show();
							counter = counter;

							next();
							incorrect();

						}
					}
				}
			}
		});

	}

	public void onClick(View v) {

	}

	/**
	 * Shows the next round, or the final score once the quiz is over. Callers must increment
	 * values and the tallies before calling, since the labels and the end check read them here.
	 */
	public void next() {

		TextView t2 = (TextView) findViewById(R.id.textView2);
		t2.setText("Question Number " + values + " of " + range);
		// After the tenth answer values is 11 and range is 10, so the question layouts are hidden
		// and a dialog shows e.g. YOUR SCORE is 7/10.
		if (values > range) {
			RelativeLayout layone3 = (RelativeLayout) findViewById(R.id.linearLayout3);
			layone3.setVisibility(View.GONE);

			LinearLayout layone = (LinearLayout) findViewById(R.id.linearLayout2);
			layone.setVisibility(View.GONE);

			ContextThemeWrapper cw = new ContextThemeWrapper(this,
					R.style.AppTheme);
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(cw);
			alertDialog
					.setTitle(Html
							.fromHtml("<font  color='#F8741C'><small>YOUR SCORE is "
									+ counter
									+ "/"
									+ range
									+ " </small></font>"));

			alertDialog.setIcon(R.drawable.quizwhite);
			alertDialog.setIcon(R.drawable.quizwhite);
			// Closing the dialog with Ok finishes the activity, ending the quiz.
			alertDialog.setNegativeButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			alertDialog.show();
		} else {

			TextView v1 = (TextView) findViewById(R.id.textView1);
			v1.setText("Correct: " + counter);
			TextView v2 = (TextView) findViewById(R.id.textView3);
			v2.setText("Incorrect: " + incorrect);
			database = new ExternalDbOpenHelper(this, DB_NAME).openDataBase();
			friends1 = new ArrayList<String>();
			meaning1 = new ArrayList<String>();
			words1 = new ArrayList<String>();
			final LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
			final TextView t = (TextView) findViewById(R.id.word);
			String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
			Cursor friendCursor = database.rawQuery(sql, null);
			int c = 0;

			friendCursor.moveToFirst();
			if (!friendCursor.isAfterLast()) {
				do {
					id = Integer
							.parseInt(friendCursor.getString(friendCursor
									.getColumnIndex("id")));
					friendCursor.getString(friendCursor
							.getColumnIndex("roman"));
					String names1 = friendCursor.getString(friendCursor
							.getColumnIndex("urdu"));
					String eng12 = friendCursor.getString(friendCursor
							.getColumnIndex("eng1"));

					if (names1 == null) {
						names1 = "-------";
					}
					if (eng12 == null) {
						eng12 = "-------";
					}
					c = c + 1;
					Log.d("names", names1);
					Log.d("Eng" + c, eng12 + names1);
					words1.add(names1);
					friends1.add(eng12);
				} while (friendCursor.moveToNext());

			}
			// Same row layout as in onCreate: row 1 gives the prompt and answer, and the other
			// three rows only supply wrong options.
			try {
				String s1 = words1.get(0);
				String s2 = words1.get(1);
				String s3 = words1.get(2);
				String s4 = words1.get(3);
				String e1 = friends1.get(0);
				e2 = friends1.get(1);
				String e3 = friends1.get(2);
				String e4 = friends1.get(3);
				meanings_final.add(s1);
				meanings_final.add(s2);
				meanings_final.add(s3);
				meanings_final.add(s4);

				Log.d("1", s1 + e1);
				Log.d("2", s2 + e2);
				Log.d("3", s3 + e3);
				Log.d("4", s4 + e4);

				m1 = s2;
				Log.d("MMM", m1);

				// Also published in the static field speak, which holds the current prompt between
				// rounds.
				speak = friends1.get(1);
			} catch (Exception e) {

			}
			friendCursor.close();
			database.close();
			t.setText(friends1.get(1));

			Collections.shuffle(words1);

			{
				// The old group is emptied but stays in ll; a new group is appended after it and
				// rg now points to that group, so the old listener's later lookups see the new
				// buttons.
				rg.clearCheck();
				rg.removeAllViews();
				RadioButton[] rb1 = new RadioButton[4];
				rg = new RadioGroup(this); // create the RadioGroup

				rg.setOrientation(RadioGroup.VERTICAL);
				for (int it = 0; it < 4; it++) {
					rb1[it] = new RadioButton(this);

					rg.addView(rb1[it]); // the RadioButtons are added to the
					// radioGroup
					// instead of the layout
					rb1[it].setText("" + words1.get(it));
					rb1[it].setTextColor(Color.parseColor("#F6F6F6"));
					rb1[it].setTextSize(25);
				}
				ll.addView(rg);

				// The same handler as in onCreate; it calls next() again, so each answer chains
				// into the following round until values passes range.
				rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// loop through the children
						for (int i = 0; i < rg.getChildCount(); i++) {
							RadioButton btn = (RadioButton) rg.getChildAt(i);

							// look for the selected radioButton
							if (btn.getId() == checkedId) {

								String text = btn.getText().toString();
								Log.d("TEXT", text);

								if (text.contentEquals(m1)) {
									values = values + 1;
									counter++;
									incorrect = incorrect;
									Toast toast = Toast.makeText(Qanswer.this,
											"CORRECT", Toast.LENGTH_LONG);
									toast.show();
									next();
									correct();

								} else {
									values = values + 1;
									counter = counter;
									Toast toast = Toast.makeText(
											Qanswer.this,
											"INCORRECT(Correct answer is " + m1
													+ ")", Toast.LENGTH_LONG);
									toast.show();
									incorrect++;
									next();
									incorrect();
								}
							}
						}
					}
				});
			}

		}

	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to exit");
		// The No button has no action, so the dialog just closes and the quiz goes on.
		builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

			}
		});
		// Yes leaves the quiz for the tab screen and finishes this activity, dropping the current
		// score.
		builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent i = new Intent(Qanswer.this,
						AndroidTabLayoutActivity.class);
				startActivity(i);
				finish();

			}
		});
		AlertDialog dialog = builder.show();
		// The message view exists only once the dialog is shown, so the builder's show() must come
		// before it is centred.
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();

	}

	public void onDestroy() {
		// Don't forget to shutdown!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		// The speak button is enabled only if the engine starts and accepts a US English locale;
		// otherwise only an error is logged.
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			} else {
				btnSpeak.setEnabled(true);
			}

		} else {
			Log.e("TTS", "Initilization Failed");
		}

	}

	private void speakOut() {

		// e2 is the eng1 text of the current question row, so the button reads the prompt. It
		// stays null if no round has set it.
		String text = e2;
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	private void correct() {

		// Spoken after next() has loaded the following round; QUEUE_FLUSH cuts off anything still
		// being spoken.
		String text = "Correct";
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	private void incorrect() {

		String text = "Incorrect";
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

}
