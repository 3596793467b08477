/*
 * Shows one randomly chosen row of the final table: its roman word, its urdu text and two English
 * meanings. Buttons speak the roman word or the first English meaning through TextToSpeech, and
 * another marks the row as a favourite. onCreate opens the database into a static field and reads
 * the random row into s, names, eng1, eng2 and id. The speech and favourite handlers later read
 * those fields. The favourite button adds a row only if no row with the same roman is already
 * flagged '1'. onDestroy releases the speech engine and closes the database.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class TodayWord extends Activity implements TextToSpeech.OnInitListener {

	private ArrayList<String> rome;
	private static final String DB_NAME = "dictionary.sqlite";
	private static SQLiteDatabase database;
	private ArrayList<String> words;
	private ArrayList<String> friends;

	private ArrayList<String> meaning1;
	private ArrayList<String> meaning2;
	private ArrayList<String> words1;
	private ArrayList<String> friends1;
	private CountryListAdapter adapter;
	private ListView listViewCountries;
	private EditText editTextFilter;
	private Bitmap mImageBitmap = null;
	static int i;
	Integer id;
	boolean editclicked = false;
	String englishmeaning;
	String eng2;
	int idmeaning;
	String romanmeaning;
	String urdumeaning;
	private TextToSpeech tts;
	public static String x = "b";
	private Button btnSpeak;
	SQLiteDatabase db;
	String rom;
	String s;
	String names;
	public static String ROMAN = null;
	public static String ENGLISH = null;
	public static String URDU = null;
	String e1;
	String e2;
	String e3;
	String s1;
	String s2;
	String s3;
	String s4;
	String englishmeaning2;
	String eng1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meaningact);
		
		Button favbutton = (Button) findViewById(R.id.button1);

		ExternalDbOpenHelper dbOpenHelper1 = new ExternalDbOpenHelper(
				TodayWord.this, DB_NAME);
		database = dbOpenHelper1.openDataBase();

		final Button share = (Button) findViewById(R.id.button3);
		// The share button is hidden and gets no listener.
		share.setVisibility(View.GONE);

		rome = new ArrayList<String>();

		// Passing this as the listener makes the engine report its status to onInit once it has
		// started.
		tts = new TextToSpeech(this, this);
		Button speaker1 = (Button) findViewById(R.id.button4);
		speaker1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				speakOut2();

			}

		});
		btnSpeak = (Button) findViewById(R.id.button2);

		// Speaks the roman word
		btnSpeak.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				speakOut();

			}

		});

		

		// Favorites

		favbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Each tap reopens the database and replaces the static reference, closing the
				// one it held.
				ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
						TodayWord.this, DB_NAME);
				database.close();
				database = dbOpenHelper.openDataBase();
				String sql = "SELECT id,roman,urdu,eng1,eng2,flag FROM final where roman = ?"
						+ " and  "  + " flag ='1' ";
				// The check matches on roman, not id. If two rows share a roman word and one is
				// already flagged, tapping on the other reports "Already in Favourites" and leaves
				// it unchanged.
				Cursor friendCursor = database.rawQuery(sql, new String[] { String.valueOf(s) });

				if (friendCursor.getCount() <= 0) {
						ContentValues contentvalues = new ContentValues();
						contentvalues.put("flag", "1");

						// Sets flag "1" on row id, which marks it as a favourite; its texts stay as
						// stored. The id comes from the random row read in onCreate.
						database.update("final", contentvalues, "id=" + id, null);
	
						Toast.makeText(getApplicationContext(),
								"Added in Favourites", Toast.LENGTH_SHORT)
								.show();
				}
				else{
					
					Toast.makeText(getBaseContext(), "Already in Favourites",
							Toast.LENGTH_LONG).show();

			
				}
				
				friendCursor.close();
			}

		});

		final TextView roman = (TextView) findViewById(R.id.roman);
		final TextView urdu = (TextView) findViewById(R.id.urdu);
		final TextView english = (TextView) findViewById(R.id.english);
		final TextView english2 = (TextView) findViewById(R.id.eng2);
 
		// With LIMIT 1 the loop runs at most once. On an empty table s, names and id stay null.
		String sql = "SELECT id,roman,urdu,eng1,flag,eng2 FROM final Order BY RANDOM() LIMIT 1 ";

		Cursor friendCursor = database.rawQuery(sql, null);

		friendCursor.moveToFirst();
		if (!friendCursor.isAfterLast()) {
			do {

				// The id column is read as text and parsed. Integer.parseInt throws
				// NumberFormatException on a null or non-numeric value.
				id = Integer.parseInt((friendCursor.getString(friendCursor
						.getColumnIndex("id")))) ;
				s = friendCursor.getString(friendCursor
						.getColumnIndex("roman"));

				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));

				eng1 = friendCursor.getString(friendCursor
						.getColumnIndex("eng1"));

				eng2 = friendCursor.getString(friendCursor
						.getColumnIndex("eng2"));

				// A null urdu, eng1 or eng2 is shown as dashes. The roman word is left as read and
				// may be null.
				if (names == null) {

					names = "-------";

				}
				if (eng1 == null)

				{
					eng1 = "-------";

				}
				if (eng2 == null) {

					eng2 = "-------";

				}

				rome.add(s);

			}

			while (friendCursor.moveToNext());
		}

		// Any exception from setting the texts is caught and ignored, so the screen can stay
		// partly filled.
		try {
			english.setText(eng1);
			urdu.setText(names);
			roman.setText(s);
			english2.setText(eng2);

		}

		catch (Exception e) {

		}

		// Only the cursor is closed here. The database stays open for the favourite button and is
		// closed in onDestroy.
		friendCursor.close();
	}

	/**
	 * stop and shutdown release the speech engine, and the database is closed, before the
	 * activity is destroyed.
	 */
	public void onDestroy() {
		// Don't forget to shutdown tts!
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		database.close();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to exit");
		// "No" opens AndroidTabLayoutActivity without finishing this one. "Yes" finishes this
		// activity.
		builder.setPositiveButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						
						Intent intent = new Intent(
								getApplicationContext(),
								AndroidTabLayoutActivity.class);
						startActivity(intent);
					}
				});
		builder.setNegativeButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TodayWord.this.finish();

					}
				});

		AlertDialog dialog = builder.show();

		// The message view exists only after the dialog is shown, so it is looked up after
		// builder.show().
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			// Speech uses US English. If that voice is missing or unsupported, the failure is only
			// logged and btnSpeak is not enabled here.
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

		String text = s;

		// QUEUE_FLUSH drops any speech still queued before speaking the roman word.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

	}

	private void speakOut2() {

		// eng1 is spoken as stored, or as the dash placeholder when the row had no first English
		// meaning.
		String text = eng1;
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

	}
}
