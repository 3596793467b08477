/*
 * Runs a one-question vocabulary quiz. Four random rows are read from the final table of
 * dictionary.sqlite, and the English word of the second row is shown. The Urdu texts of all four
 * rows become radio options, with that row's Urdu as the answer. Picking an option toasts and
 * speaks Correct or Incorrect and updates the static attempt count and the correct-answer counter.
 * The fields e2, m1, s1 to s4 and id1 are filled in onCreate and are then read by the speak,
 * favourite and share handlers.
 */
package dictionary.ciencia.technologies;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

@SuppressWarnings("unused")
public class QanswerChallange extends Activity implements TextToSpeech.OnInitListener {

	public static int range;
	public static int TAG_COUNTER = 0;
	private SQLiteDatabase database;
	private SQLiteDatabase database1;

	public final static String FRIEND_NAME = "name";
	private static final String FRIEND_ID = "_id";
	private static final String FREIND_MEANING = "meaning";
	Date dateObj = null;
	private static final String TABLE_NAME = "friends";
	private static final String TABLE_NAME1 = "masterList";
	private static final String TABLE_NAME2 = "difficultList";
	public static String speak = "";
	/**
	 * Static, so every instance of this activity shares one attempt count; onCreate resets it to 0
	 * and each radio choice adds one.
	 */
	public static int values = 1;

	private static final String DB_NAME = "dictionary.sqlite";
	/**
	 * Receives s1 to s4 in shuffled order, the same order as options (a) to (d) on the shared
	 * image.
	 */
	final ArrayList<String> meanings_final = new ArrayList<String>();
	private Bitmap mImageBitmap = null;
	final ArrayList<String> words_final = new ArrayList<String>();

	private ListView listView;
	Button fav;
	/**
	 * Counts correct choices for this instance only, unlike the static values.
	 */
	public int counter = 0;
	String[] from = { FRIEND_NAME, FREIND_MEANING };
	int[] to = { android.R.id.text1, android.R.id.text2 };

	RadioGroup rg;
	RadioGroup rg1;
	private static final int MY_BUTTON = 9000;

	private TextToSpeech tts;
	private Button btnSpeak;
	private String txtText;
	private static final Random rgenerator = new Random();
	private static QanswerChallange gne = new QanswerChallange();
	private ArrayList<String> friends;
	private ArrayList<String> meaning;
	private ArrayList<String> words;
	private ArrayList<String> words1;

	private ArrayList<String> friends1;
	private ArrayList<String> meaning1;

	private ArrayList<String> rome;

	int pos;
	int pos1;
	private InterstitialAd interstitial;
	Button next;
	String[] name;

	ProgressDialog ringProgressDialog;

	@SuppressLint("DefaultLocale")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz2);

		btnSpeak = (Button) findViewById(R.id.button1);
		fav = (Button) findViewById(R.id.button2);
		next = (Button) findViewById(R.id.button4);

		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		words1 = new ArrayList<String>();

		rome = new ArrayList<String>();

		values = 0;
		// Engine setup is asynchronous: onInit runs later, and speaking before it succeeds
		// produces no speech.
		tts = new TextToSpeech(this, this);

		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						QanswerChallange2.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Relaunching this activity with FLAG_ACTIVITY_CLEAR_TOP replaces the current instance, so
		// onCreate runs again and draws a fresh random question.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						QanswerChallange.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		fav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each click opens its own connection and closes it at the end, because the
				// connection opened in onCreate is already closed by then.
				ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
						QanswerChallange.this, DB_NAME);
				database = dbOpenHelper.openDataBase();
				Log.d("ENGLISHHH", e2);

				// Matches on the English text, not on id1. If any row with the same eng1 is
				// already flagged, the shown row is reported as already in favourites and is left
				// unchanged.
				String sql = "SELECT id,roman,urdu,eng1,eng2,flag FROM final where eng1 = ? and  flag ='1' ";

				Cursor friendCursor = database.rawQuery(sql, new String[] { e2 });
				if (friendCursor.getCount() <= 0) {
					ContentValues values = new ContentValues();
					Log.d("ROMAN", rom);
					Log.d("ENGLISH", rom);
					Log.d("URDU", m1);
					// Only the flag is written; the row's texts stay as stored.
					values.put("flag", "1");

					// id1 is the id of cursor row 1, the row whose English word e2 is on screen.
					database.update("final", values, "id=" + id1, null);
					Toast.makeText(getApplicationContext(),
							"Added in Favourites", Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(getBaseContext(), "Already in Favourites",
							Toast.LENGTH_LONG).show();
				}
				friendCursor.close();
				database.close();
			}
		});

		btnSpeak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speakOut();
			}
		});

		Button share = (Button) findViewById(R.id.button3);

		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Toast.makeText(getApplicationContext(), "Preparing to send",
						Toast.LENGTH_LONG).show();

				final ImageView i = (ImageView) findViewById(R.id.imageView1);

				Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
						R.drawable.backgroundshare);
				// The text is drawn on a scaled 504 x 378 copy, so the shared image always has
				// this size whatever the resource's size.
				mImageBitmap = Bitmap.createScaledBitmap(largeIcon, 504, 378,
						true);

				i.setImageBitmap(mImageBitmap);

				Canvas canvas = new Canvas(mImageBitmap);

				TextPaint tp = new TextPaint(Paint.FILTER_BITMAP_FLAG);
				TextPaint mTextPaintOutline = new TextPaint(
						Paint.FILTER_BITMAP_FLAG);

				mTextPaintOutline.setAntiAlias(true);
				mTextPaintOutline.setTextSize(27);
				mTextPaintOutline.setColor(Color.BLACK);

				mTextPaintOutline.toString().toUpperCase();

				tp.setAntiAlias(true);
				tp.setTextSize(35);
				tp.setColor(Color.BLACK);

				tp.toString().toUpperCase();

				// Translations accumulate. The word's origin is (5,30), then the blank is at
				// (10,70), options (a) to (d) are at y 110, 150, 190 and 230, and the prompt is at
				// y 310. Each substring call needs a non-empty string: for example "APPLE" becomes
				// "Apple".
				StaticLayout se = new StaticLayout("     "
						+ e2.substring(0, 1).toUpperCase()
						+ e2.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(5, 30);
				se.draw(canvas);

				StaticLayout w2 = new StaticLayout("     ", tp,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(5, 40);
				w2.draw(canvas);

				StaticLayout sr = new StaticLayout("    (a) "
						+ s1.substring(0, 1).toUpperCase()
						+ s1.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				sr.draw(canvas);

				StaticLayout st = new StaticLayout("    (b) "
						+ s2.substring(0, 1).toUpperCase()
						+ s2.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				st.draw(canvas);

				StaticLayout sy = new StaticLayout("    (c) "
						+ s3.substring(0, 1).toUpperCase()
						+ s3.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				sy.draw(canvas);

				StaticLayout su = new StaticLayout("    (d) "
						+ s4.substring(0, 1).toUpperCase()
						+ s4.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				su.draw(canvas);

				StaticLayout su1 = new StaticLayout("   ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				su1.draw(canvas);

				StaticLayout su2 = new StaticLayout(
						"     Choose the correct translation", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
						false);
				canvas.translate(0, 40);
				su2.draw(canvas);

				// Images go to PhysicsSketchpad/mem under external storage; mkdirs creates the
				// folders on first use and does nothing if they exist.
				String file_path = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/PhysicsSketchpad";
				File dir = new File(file_path + "/mem");
				dir.mkdirs();
				Random generator = new Random();
				int n = 10000;
				// n ranges from 0 to 9999, so names can repeat across shares; the runnable deletes
				// any old file of that name first.
				n = generator.nextInt(n);
				String fname = "Image-" + n + ".jpg";
				final File file = new File(dir, fname);
				// This local dialog shadows the field of the same name, and only this local one is
				// dismissed.
				final ProgressDialog ringProgressDialog = ProgressDialog.show(
						QanswerChallange.this, "", "Preparing to send", true);
				ringProgressDialog.setCancelable(true);

				Handler handler = new Handler();
				// The file write and the chooser run 3000 ms later on the main thread, while the
				// bitmap is already drawn; the progress dialog is dismissed then.
				handler.postDelayed(new Runnable() {
					public void run() {

						if (file.exists()) {
							file.delete();
						}
						if (file.exists()) {
							file.delete();
						}
						try {
							// The file holds a JPEG at quality 90. It is the fallback stream when
							// the media store insert returns null.
							FileOutputStream out = new FileOutputStream(file);
							mImageBitmap.compress(
									Bitmap.CompressFormat.JPEG, 90, out);
							out.flush();
							out.close();

							Intent share = new Intent(Intent.ACTION_SEND);
							share.setType("image/jpeg");

							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							mImageBitmap.compress(
									Bitmap.CompressFormat.JPEG, 100, bytes);

							// insertImage returns null on failure. The file written above is
							// shared then.
							String path = MediaStore.Images.Media
									.insertImage(getContentResolver(),
											mImageBitmap, "Title", null);
							Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);

							share.putExtra(Intent.EXTRA_STREAM, imageUri);

							startActivity(Intent.createChooser(share, "Select"));
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Kept in its own try so the dialog is dismissed even when sharing failed.
						try {
							ringProgressDialog.dismiss();
						} catch (Exception e) {
						}
					}
				}, 3000);
			}
		});
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
		final TextView t = (TextView) findViewById(R.id.word);

		ExternalDbOpenHelper dbOpenHelper1 = new ExternalDbOpenHelper(this,
				DB_NAME);
		database = dbOpenHelper1.openDataBase();

		int i;

		// Four random rows per question. Row index 1 becomes the asked word, and the other three
		// rows supply the wrong options.
		String sql1 = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";

		Cursor friendCursor = database.rawQuery(sql1, null);
		friendCursor.moveToFirst();
		int c = 0;

		if (!friendCursor.isAfterLast()) {
			do {

				// The id column is read as text and parsed; a non-numeric value throws
				// NumberFormatException.
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));
				eng1 = friendCursor.getString(friendCursor
						.getColumnIndex("eng1"));
				// Null urdu or eng1 values become dashes, so the lists and the radio texts never
				// hold null for these columns.
				if (names == null) {

					names = "-------";

				}
				if (eng1 == null) {

					eng1 = "-------";

				}
				// Row 1 is the word shown: its id is the row the favourite button flags.
				if (c == 1) id1 = id.toString();
				c++;

				// words, friends and rome stay parallel: index k in each list comes from cursor
				// row k.
				words.add(names);

				friends.add(eng1);
				rome.add(s);

			} while (friendCursor.moveToNext());
		}
		// With fewer than four rows, a get throws here and the empty catch leaves s1 to s4, rom,
		// e2 and m1 null. The friends.get(1) call after this block also needs at least two rows.
		try {
			words1.add(words.get(0));
			words1.add(words.get(1));
			words1.add(words.get(2));
			words1.add(words.get(3));

			// Shuffling the copy orders the options (a) to (d) of the shared image.
			Collections.shuffle(words1);
			s1 = words1.get(0);
			s2 = words1.get(1);
			s3 = words1.get(2);
			s4 = words1.get(3);

			rom = rome.get(1);
			e2 = friends.get(1);

			meanings_final.add(s1);
			meanings_final.add(s2);
			meanings_final.add(s3);
			meanings_final.add(s4);
			// The urdu of row 1, the English word shown, is the accepted answer and the urdu the
			// favourite button saves. The radio handler compares button text against it.
			m1 = words.get(1);
			Log.d("MMM", m1);

		} catch (Exception e) {

		}

		friendCursor.close();
		database.close();

		// Capitalises only the first letter: "NEW york" is shown as "New york".
		String title = friends.get(1);
		String title1 = title.substring(0, 1).toUpperCase()
				+ title.substring(1).toLowerCase();

		t.setText("" + title1);

		// Shuffling words itself sets the on-screen option order, independently of the shuffle of
		// words1. m1 was read before this, so it still holds row 1's Urdu.
		Collections.shuffle(words);
		RadioButton[] rb = new RadioButton[4];
		rg = new RadioGroup(this); // create the RadioGroup
		rg.setOrientation(RadioGroup.VERTICAL);

		// Four buttons are built in code; RadioGroup gives each child an id when it is added, and
		// the listener below matches on those ids.
		for (i = 0; i < 4; i++) {
			rb[i] = new RadioButton(this);
			rg.addView(rb[i]); // the RadioButtons are added to the radioGroup
			rb[i].setText("" + words.get(i) + "");
			rb[i].setTextColor(Color.parseColor("#F6F6F6"));
			rb[i].setTextSize(25);

		}

		ll.addView(rg);

		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Finds the checked button by comparing each child's id with checkedId, then reads
				// its label.
				for (int i = 0; i < rg.getChildCount(); i++) {
					RadioButton btn = (RadioButton) rg.getChildAt(i);
					if (btn.getId() == checkedId) {
						String text = btn.getText().toString();

						Log.d("TEXT", text);

						// Compares by text, so if two rows share the same Urdu text, both of their
						// buttons count as correct.
						if (text.contentEquals(m1)) {
							// Every change of choice counts as an attempt, so switching options
							// several times adds several times to values.
							values++;

							counter++;
							Toast.makeText(getApplicationContext(), "Correct",
									Toast.LENGTH_SHORT).show();

							correct();
						} else {
							values++;
							Toast.makeText(getApplicationContext(),
									"Incorrect", Toast.LENGTH_SHORT).show();

							counter = counter;
							incorrect();
						}

					}

				}

			}
		});

	}

	public void onClick(View v) {

	}

	@Override
	public void onDestroy() {

		// Stops any speech and releases the engine so it does not outlive the activity.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * e2 holds the English word of cursor row 1; the speak button reads it, the favourite query
	 * matches it, and it heads the shared image.
	 */
	public String e2;
	/**
	 * m1 is the accepted Urdu answer, s1 to s4 are the shuffled options for the image, and rom is
	 * row 1's roman text.
	 */
	String m1, m2, s1, s2, s3, s4, m3, rom, m4, names;
	Integer id;
	/**
	 * id1 is the id of cursor row 1 as text, concatenated into the favourite update's where
	 * clause.
	 */
	String id1;
	String eng1, eng2, englishone, urdu1, urdu2, urdu3, urdu4, s;

	int i;

	@Override
	public void onInit(int status) {
		// The speak button is enabled only when the engine started and US English is available.
		// Otherwise the failure is just logged.
		if (status == TextToSpeech.SUCCESS) { // check the return status value
												// for text to speech
			// set US English as language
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
		String text = e2;
		// QUEUE_FLUSH cuts off any speech in progress, so repeated taps restart the word.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	private void correct() {
		String text = "Correct";
		// Feedback also flushes the queue, so it interrupts the word if that is still being
		// spoken.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	private void incorrect() {
		String text = "Incorrect";
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}
}
