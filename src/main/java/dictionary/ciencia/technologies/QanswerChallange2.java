/*
 * Runs one multiple-choice quiz round over the dictionary database's "final" table. onCreate reads
 * four random rows and shows row index 1's roman and urdu text as the question. It lays out the
 * eng1 values of all four rows as radio buttons, and picking the button whose text equals that
 * row's eng1 counts as correct and is spoken aloud. onCreate fills the fields rom, s2, e2, m1, id1
 * and f1 to f4, and the click listeners read them later. The Next button reopens the activity for
 * a new round, the favourite button sets flag '1' on the question row, and the share button draws
 * the question onto a bitmap and sends it as a JPEG through a chooser.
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

public class QanswerChallange2 extends Activity implements
		TextToSpeech.OnInitListener {
	public static String speak = "";
	public static int range;
	public static int TAG_COUNTER = 0;
	/**
	 * Static, so it outlives the activity instance; onCreate resets it to 0 and every answer
	 * selection adds 1, right or wrong.
	 */
	public static int values = 1;
	Date dateObj = null;
	private static final Random rgenerator = new Random();
	private Bitmap mImageBitmap = null;
	private static final String DB_NAME = "dictionary.sqlite";
	private static final int MY_BUTTON = 9000;
	private TextToSpeech tts;
	private Button btnSpeak;
	RadioGroup rg;
	RadioGroup rg1;
	/**
	 * Per-row lists filled in cursor order: friends holds eng1, words holds urdu and rome holds
	 * roman, so index 1 in each describes the question row.
	 */
	private ArrayList<String> friends;
	private ArrayList<String> meaning;
	private ArrayList<String> friends1;
	private ArrayList<String> meaning1;
	/**
	 * words1 is a second copy of the four eng1 values, shuffled on its own and used only for the
	 * option letters on the shared image.
	 */
	private ArrayList<String> words;
	private ArrayList<String> words1;
	private ArrayList<String> rome;
	private static final String TABLE_NAME = "friends";
	private static final String TABLE_NAME1 = "masterList";
	private static final String TABLE_NAME2 = "difficultList";
	private static final String FRIEND_ID = "_id";
	public static final String FRIEND_NAME = "name";
	private static final String FREIND_MEANING = "meaning";
	private static QanswerChallange2 gne = new QanswerChallange2();

	private SQLiteDatabase database;
	private SQLiteDatabase database1;

	final ArrayList<String> words_final = new ArrayList<String>();
	Button fav;
	Button next;
	String eng1;
	String eng2;
	String englishone;
	String f1;
	String f2;
	String f3;
	String f4;
	String m1;
	String m2;
	String m3;
	String m4;
	String urdu1;
	String urdu2;
	String urdu3;
	String urdu4;
	String s;
	String s1;
	String s2;
	String s3;
	String s4;
	String rom;
	String names;
	String[] name;
	String id1;
	Integer id;
	int i;
	int pos;
	int pos1;
	ProgressDialog ringProgressDialog;
	private InterstitialAd interstitial;
	private ListView listView;
	private String txtText;
	/**
	 * Counts correct selections in this instance only; a new instance starts again at 0.
	 */
	public int counter = 0;
	String[] from = { "name", "meaning" };
	int[] to = { android.R.id.text1, android.R.id.text2 };

	/**
	 * eng1 of the question row, used as the query parameter when checking for an existing
	 * favourite.
	 */
	public String e2;
	/**
	 * Order matters: the query and loop fill the lists, the try block copies out the question
	 * fields, and only then are friends shuffled and the radio buttons built from them.
	 */
	@Override
	@SuppressLint("DefaultLocale")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz3);

		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		words1 = new ArrayList<String>();
		rome = new ArrayList<String>();
		values = 0;

		// Initialisation is asynchronous; onInit enables btnSpeak only once the US English voice
		// is accepted.
		tts = new TextToSpeech(this, this);

		// button on click event
		btnSpeak = (Button) findViewById(R.id.button1);
		fav = (Button) findViewById(R.id.button2);
		next = (Button) findViewById(R.id.button4);
		Button share = (Button) findViewById(R.id.button3);

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "Preparing to send", Toast.LENGTH_LONG)
						.show();
				ImageView i = (ImageView) findViewById(R.id.imageView1);
				Bitmap bitmapOrig = BitmapFactory.decodeResource(
						getResources(),
						R.drawable.backgroundshare);
				mImageBitmap = Bitmap.createScaledBitmap(bitmapOrig, 504, 378,
						true);
				i.setImageBitmap(mImageBitmap);
				Canvas canvas = new Canvas(mImageBitmap);
				TextPaint tp = new TextPaint(TextPaint.FILTER_BITMAP_FLAG);
				TextPaint mTextPaintOutline = new TextPaint(
						TextPaint.FILTER_BITMAP_FLAG);
				mTextPaintOutline.setAntiAlias(true);
				mTextPaintOutline.setTextSize(27f);
				mTextPaintOutline.setColor(Color.BLACK);
				mTextPaintOutline.toString().toUpperCase();

				tp.setAntiAlias(true);

				tp.setTextSize(35f);
				tp.setColor(Color.BLACK);
				tp.toString().toUpperCase();

				// Each line capitalises only the first letter and lowercases the rest, so "hELLO"
				// becomes "Hello"; substring(0, 1) needs a non-empty string.
				Layout se = new StaticLayout("     " + rom.substring(0, 1).toUpperCase() + rom.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				// Canvas translations add up: the roman line is drawn at (5, 30) and the urdu line
				// at (10, 70), then each later line is 40 px lower: options at y 110, 150, 190 and
				// 230, a blank line at 270 and the prompt at 310, inside the 378 px height.
				canvas.translate(5, 30);

				se.draw(canvas);
				
				Layout w2 = new StaticLayout("     " + s2.substring(0, 1).toUpperCase() + s2.substring(1).toLowerCase() + "  ", tp,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL,
						1.0F, 0.0F, false);

				canvas.translate(5, 40);

				w2.draw(canvas);

				// The letters map to words1 as (a) f2, (b) f3, (c) f4 and (d) f1. words1 was
				// shuffled apart from the radio buttons, so the image order need not match the
				// screen order.
				Layout sr = new StaticLayout("    (a) " + f2.substring(0, 1).toUpperCase() + f2.substring(1).toLowerCase() + "  ", mTextPaintOutline,
						canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL,
						1.0F, 0.0F, false);

				canvas.translate(0, 40);

				sr.draw(canvas);

				Layout st = new StaticLayout("    (b) " + f3.substring(0, 1).toUpperCase() + f3.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				canvas.translate(0, 40);

				st.draw(canvas);

				Layout sy = new StaticLayout("    (c) " + f4.substring(0, 1).toUpperCase() + f4.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				canvas.translate(0, 40);

				sy.draw(canvas);

				Layout su = new StaticLayout("    (d) " + f1.substring(0, 1).toUpperCase() + f1.substring(1).toLowerCase() + "  ",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				canvas.translate(0, 40);

				su.draw(canvas);

				Layout su1 = new StaticLayout("   ",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				canvas.translate(0, 40);

				su1.draw(canvas);
				
				Layout su2 = new StaticLayout("     Choose the correct translation",
						mTextPaintOutline, canvas.getWidth(),
						Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

				canvas.translate(0, 40);

				su2.draw(canvas);

				final String file_path = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/PhysicsSketchpad";
				File myDir = new File(file_path + "/mem");
				myDir.mkdirs();
				Random generator = new Random();
				int n = 10000;
				// nextInt(10000) gives 0 to 9999, so names like Image-42.jpg can repeat; an
				// existing file with that name is deleted before writing.
				n = generator.nextInt(n);
				String fname = "Image-" + n + ".jpg";
				final File file = new File(myDir, fname);
				
				// This local dialog hides the field of the same name, and the delayed runnable
				// dismisses this one.
				final ProgressDialog ringProgressDialog = ProgressDialog.show(QanswerChallange2.this,
						"", "Preparing to send", true);
				ringProgressDialog.setCancelable(true);

				Handler handler = new Handler();
				// Runs 3000 ms later on the main thread, then dismisses the progress dialog. When
				// the MediaStore insert fails, the file written here is shared.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (file.exists())
							file.delete();

						if (file.exists())
							file.delete();

						try {
							// The file is written before the MediaStore insert, so the fallback
							// URI below always points at a finished JPEG at quality 90.
							FileOutputStream out = new FileOutputStream(file);
							mImageBitmap.compress(Bitmap.CompressFormat.JPEG,
									90, out);
							out.flush();
							out.close();
							Intent share = new Intent(Intent.ACTION_SEND);
							share.setType("image/jpeg");
							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							mImageBitmap.compress(Bitmap.CompressFormat.JPEG,
									100, bytes);
							// The shared stream is this MediaStore content URI, or the file
							// written above when the insert fails.
							String path = MediaStore.Images.Media.insertImage(
									getContentResolver(), mImageBitmap,
									"Title", null);
							Uri imageUri = path != null ? Uri.parse(path) : Uri.fromFile(file);
							share.putExtra(Intent.EXTRA_STREAM, imageUri);
							startActivity(Intent.createChooser(share, "Select"));
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Kept in its own try so the dialog is dismissed even when writing or
						// sharing threw.
						try {
							ringProgressDialog.dismiss();

						} catch (Exception e) {
							// dialog may already be gone
						}
					}
				}, 3000);

			}
		});

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// next button restarts the quiz with a new question
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With CLEAR_TOP and this activity as target, the running instance is replaced and
				// onCreate runs again, drawing four new random rows.
				Intent i = new Intent(getApplicationContext(),
						QanswerChallange2.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		// adding to favourite
		fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opened on each click and closed at the end of the handler.
				ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
						QanswerChallange2.this, DB_NAME);
				database = dbOpenHelper.openDataBase();

				Log.d("ENGLISHHH", e2);
				// The duplicate check matches by eng1 text, so any row with the same eng1 already
				// flagged counts as a favourite, while the update below targets only the question
				// row by id1.
				String sql = "SELECT id,roman,urdu,eng1,eng2,flag FROM final where eng1 =?"
						+ "and  flag ='1' ";
				Cursor friendCursor = database.rawQuery(sql, new String[] { e2 });

				if (friendCursor.getCount() > 0) {
					Toast.makeText(getBaseContext(), "Already in Favourites",
							Toast.LENGTH_LONG).show();
				} else {

					ContentValues values = new ContentValues();
					
					Log.d("ROMAN",rom);

					Log.d("ENGLISH",rom);

					Log.d("URDU",s2);
					// Only the flag is written; the row's texts stay as stored.
					values.put("flag", "1");

					database.update("final", values, "id=" + id1, null);
					
					Toast.makeText(getApplicationContext(),
							"Added in Favourites", Toast.LENGTH_SHORT).show();
				}
				friendCursor.close();
				database.close();

			}

		});

		btnSpeak.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				speakOut();

			}

		});

		/************************************************
		 * Including from XML to Java
		 ********************************************/
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);
		TextView t = (TextView) findViewById(R.id.word);
		TextView t2 = (TextView) findViewById(R.id.word2);

		// The same field is reused by the favourite handler, which opens its own connection on
		// each click.
		database = new ExternalDbOpenHelper(
						QanswerChallange2.this, DB_NAME).openDataBase();
		// RANDOM() ordering with LIMIT 4 returns up to four distinct rows; with fewer rows in the
		// table the lists come out shorter.
		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
		Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();
		

		// c is the row index within the cursor, used to pick out row 1.
		int c = 0;
		if (!friendCursor.isAfterLast()) {
			do {

				// The id column is read as text and parsed; a non-numeric value throws
				// NumberFormatException here.
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
				s = (friendCursor.getString(friendCursor
						.getColumnIndex("roman")));
				names = (friendCursor.getString(friendCursor
						.getColumnIndex("urdu")));

				eng1 = (friendCursor.getString(friendCursor
						.getColumnIndex("eng1")));

				// A null urdu or eng1 becomes a placeholder.
				if (names == null) {
					names = "-------";
				}
				if (eng1 == null) {
					eng1 = "-------";
				}
				// Row 1 is the word shown: its id is the row the favourite button flags.
				if (c == 1) id1 = id.toString();
				c++;
				words.add(names);
				friends.add(eng1);
				rome.add(s);

			} while (friendCursor.moveToNext());

		}


		/********************************************************/

		try {

			// Needs four rows; with fewer, get throws inside this try and the fields assigned
			// below stay null.
			words1.add(friends.get(0));
			words1.add(friends.get(1));
			words1.add(friends.get(2));
			words1.add(friends.get(3));

			Collections.shuffle(words1);

			f1 = words1.get(0);
			f2 = words1.get(1);
			f3 = words1.get(2);
			f4 = words1.get(3);

			s2 = words.get(1);
			rom = rome.get(1);
			e2 = friends.get(1);

			// m1 is the exact text the radio listener compares against.
			m1 = e2;
			
			
			Log.d("MMM",m1);
			
		} catch (Exception e) {
			// fewer than four rows: the quiz stays incomplete
		}
		friendCursor.close();
		database.close();

		// Reads index 1 outside the try, so fewer than two rows throws here.
		t.setText(rome.get(1));//////////yeh Word show hota hai...
		// friends is shuffled only after e2 was copied out, so the correct answer lands at a
		// random position among the four buttons.
		Collections.shuffle(friends);

		String title = words.get(1);
		t2.setText(title.substring(0, 1).toUpperCase()
				+ title.substring(1).toLowerCase());

		/*******************************************************
				Creating RadioButtons
				 
		 *******************************************************/

		RadioButton[] rb = new RadioButton[4];
		// Built in code and appended to linearLayout2 after the views the layout already holds.
		rg = new RadioGroup(this); // create the RadioGroup
		rg.setOrientation(RadioGroup.VERTICAL);

		// The loop reads friends indexes 0 to 3, so it needs four rows.
		for (int it = 0; it < 4; it++) {
			rb[it] = new RadioButton(this);
			rg.addView(rb[it]); // the RadioButtons are added to the radioGroup
								// instead of the layout
			rb[it].setText((friends.get(it)) + "");
			rb[it].setTextColor(Color.parseColor("#F6F6F6"));
			rb[it].setTextSize(20.0F);
			
		}
		ll.addView(rg);

		/*********************************************************************/
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkId) {
				// RadioGroup gives each added button an id, so the checked id is matched by
				// scanning the children.
				for (int i = 0; i < rg.getChildCount(); i++) {
					RadioButton btn = (RadioButton) rg.getChildAt(i);
					if (btn.getId() == checkId) {
						String text = btn.getText().toString();
						Log.d("TEXT",text);
						// Matching is by text, so when two rows share the same eng1, or both fell
						// back to the placeholder, either button counts as correct.
						if (text.contentEquals(m1)) {
							// The listener fires on every change of selection, so picking several
							// buttons in turn adds to values each time and to counter for each
							// correct one.
							values = values + 1;
							counter = counter + 1;
							Toast.makeText(getApplicationContext(), "Correct",
									Toast.LENGTH_SHORT).show();
							  correct();
						} else {
							values = values + 1;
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
		// Don't forget to shutdown tts!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * Enables the speak button only when the engine started and accepted US English; in any other
	 * case the status is logged and the button is left as it is.
	 */
	@Override
	public void onInit(int status) {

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

	/**
	 * Speaks the roman text of the question row; QUEUE_FLUSH drops anything still being spoken.
	 */
	private void speakOut() {

		String text = rom;
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}
	/**
	 * Spoken feedback for a selection, flushing the queue so it cuts off any earlier speech.
	 */
	private void correct() {

		  String text ="Correct";
		  tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		 }
		  private void incorrect() {

		  String text = "Incorrect";
		  tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		 }

	// Code for Google Ads

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}


}
