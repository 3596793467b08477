/*
 * Runs a four-choice quiz that shows one Urdu word and asks for its English meaning. Both onCreate
 * and next draw four random rows from the final table and keep their urdu and eng1 texts in
 * parallel lists. Each then shows the second row's urdu text and stores that row's English text in
 * m1 before the lists are shuffled. The shuffled English texts become four radio buttons, and a
 * checked-change listener compares the chosen text with m1, showing CORRECT on a match. next
 * replaces the radio group for a fresh round and shares m1 and meanings_final with onCreate.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

public class UrduToEnglishChallange extends Activity implements View.OnClickListener {
	/**
	 * English texts (eng1) of the four rows drawn in onCreate, kept in the same order as words
	 * until both are shuffled.
	 */
	private ArrayList<String> friends;

	private static final String FREIND_MEANING = "meaning";
	private static final int MY_BUTTON = 9000;
	private static final String TABLE_NAME = "friends";
	private static final String TABLE_NAME1 = "masterList";
	private static final String TABLE_NAME2 = "difficultList";
	private static final String DB_NAME = "dictionary.sqlite";
	private static final String FRIEND_ID = "_id";
	RadioGroup rg;
	private ListView listView;
	Integer id;
	public static final String FRIEND_NAME = "name";
	private ArrayList<String> meaning;
	private  ArrayList<String> words;
	private static final Random rgenerator = new Random();
	public static  int TAG_COUNTER = 0;
	public static int range=0;
	private SQLiteDatabase database;
	private SQLiteDatabase database1;
	int pos;
	int pos1;
	private static UrduToEnglishChallange gne=new UrduToEnglishChallange();

	RadioGroup rg1;

	/**
	 * m1 holds the correct answer for the current round, the English text of the second drawn row;
	 * the listeners read it when a button is checked, so a later round changing it also changes
	 * what counts as correct.
	 */
	String m1,m2,m3,m4;
	String[] name;

	String s;
	String names;
	String eng1;
	String englishone;
	String urdu1;
	String urdu2;
	String urdu3;
	String urdu4;

	String eng2;
	private ArrayList<String> friends1;
	private ArrayList<String> words1;

	private ArrayList<String> meaning1;

	int i;

	String id1;
	Date dateObj = null;
	final ArrayList<String> words_final = new ArrayList<String>();
	String[] from = {"name", "meaning"};
	int[] to = {android.R.id.text1, android.R.id.text2};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz2);
		friends = new ArrayList<String>();
		meaning=new ArrayList<String>();
		words=new ArrayList<String>();

		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);

			TextView t = (TextView) findViewById(R.id.word);


	
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();

		// RANDOM() ordering with LIMIT 4 gives up to four different rows per round; the code below
		// reads indexes 0 to 3, so it expects the table to hold at least four rows.
		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
		

		Cursor friendCursor = database.rawQuery(sql, null);

		friendCursor.moveToFirst();
		int c=0;

		if (!friendCursor.isAfterLast()) {
			do {
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
					s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
					names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
					eng1 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));

					// Each null among names and eng1 gets the dashes.
					if (names == null) {

						names = "-------";
					}
					if (eng1 == null) {

						eng1 = "-------";
					}

					c++; 
					Log.d("names", names);
					Log.d("Eng"+c,eng1+names);
					words.add(names);
					friends.add(eng1);


			} while (friendCursor.moveToNext());
		}


		// With fewer than four rows a get throws here, the empty catch swallows it, and m1 keeps
		// its earlier value, which is null on the first round.
		try{
			String s1=words.get(0);
			String s2=words.get(1);
			String s3=words.get(2);
			String s4=words.get(3);
			
			String e1=friends.get(0);
			String e2=friends.get(1);
			String e3=friends.get(2);
			String e4=friends.get(3);
			
			
			
			// meanings_final gains these four urdu texts on every round and is not cleared in this
			// class, so it grows by four per round.
			this.meanings_final.add(s1);
			this.meanings_final.add(s2);
			this.meanings_final.add(s3);
			this.meanings_final.add(s4);
			
			
			Log.d("1",s1+e1);
			Log.d("2",s2+e2);
			Log.d("3",s3+e3);
			Log.d("4",s4+e4);
			
			m1=e2;
			Log.d("MMM", m1);

		}catch(Exception e){
			
		}
		friendCursor.close();

		// The prompt is read before the shuffle, so it is the second row's urdu text, matching m1
		// = e2 from the same row; shuffling words afterwards changes nothing on screen.
		t.setText(words.get(1));


		
		
		
		// From here only the order of friends matters: it decides which button carries the answer,
		// e.g. after a shuffle to [e3, e2, e1, e4] the second button is the correct one.
		Collections.shuffle(friends);
		Collections.shuffle(words);
		

		RadioButton[] rb  = new RadioButton[4];
		rg = new RadioGroup(this);
		rg.setOrientation(RadioGroup.VERTICAL);

		for(int it=0; it<4 ; it++){
			rb[it]  = new RadioButton(this);
			rg.addView(rb[it]);

			rb[it].setText(friends.get(it)+"");
			rb[it].setTextColor(Color.parseColor("#24262B"));
			rb[it].setDrawingCacheBackgroundColor(Color.parseColor("#24262B"));
		}


		ll.addView(rg);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < rg.getChildCount(); i++) {
					RadioButton btn = (RadioButton) rg.getChildAt(i);


					// RadioGroup gives each child that has no id a generated one when it is added,
					// and checkedId is matched against those ids.
					if (btn.getId() == checkedId) {
						String text = btn.getText().toString();
						Log.d("TEXT", text);

						// Only a match gives feedback; a wrong choice shows nothing. Matching is
						// by the button's text, so two rows with the same English text both count
						// as correct.
						if (text.contentEquals(m1)) {
							Toast
							.makeText(
									getApplicationContext(),
									"CORRECT", Toast.LENGTH_SHORT)
									.show();


						}

					}

				}

			}


		});





	}
/**
 * Initialised with the instance, so it already exists when onCreate adds to it.
 */
final ArrayList<String>  meanings_final=new ArrayList<String>();

	@SuppressWarnings("unused")
	private void generate() {

	}
	public void onClick(View v) {

	}
	/**
	 * Builds a new round the same way as onCreate, but into words1 and friends1 and a new
	 * RadioGroup, finding the layout and word views again by id.
	 */
	@SuppressWarnings("unused")
	public void next(View v){
		
		

		// A new helper and connection are opened for each round and assigned to database.
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
		database = dbOpenHelper.openDataBase();
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout2);

		TextView t = (TextView) findViewById(R.id.word);


		friends1= new ArrayList<String>();
		meaning1=new ArrayList<String>();
		words1=new ArrayList<String>();
		

		String sql = "SELECT id,roman,urdu,eng1,flag FROM final Order BY RANDOM() LIMIT 4 ";
		

		Cursor friendCursor = database.rawQuery(sql, null);
		
		friendCursor.moveToFirst();
		int c=0;

		if (!friendCursor.isAfterLast()) {
			do {
				id = Integer.parseInt(friendCursor.getString(friendCursor
						.getColumnIndex("id")));
					String s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
					String names1 = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
					String eng12 = friendCursor.getString(friendCursor.getColumnIndex("eng1"));

					if (names1 == null) {

						names1 = "-------";
					}
					if (eng12 == null) {

						eng12 = "-------";
					}

					c++; 
					Log.d("names", names1);
					Log.d("Eng"+c,eng12+names1);
					words1.add(names1);
					friends1.add(eng12);


			} while (friendCursor.moveToNext());
		}

		try{
			String s1=words1.get(0);
			String s2=words1.get(1);
			String s3=words1.get(2);
			String s4=words1.get(3);
			
			String e1=friends1.get(0);
			String e2=friends1.get(1);
			String e3=friends1.get(2);
			String e4=friends1.get(3);
			
			
			
			this.meanings_final.add(s1);
			this.meanings_final.add(s2);
			this.meanings_final.add(s3);
			this.meanings_final.add(s4);
			
			
			Log.d("1",s1+e1);
			Log.d("2",s2+e2);
			Log.d("3",s3+e3);
			Log.d("4",s4+e4);
			
			m1=e2;
			Log.d("MMM", m1);

		}catch(Exception e){
			
		}
		
		friendCursor.close();

		t.setText(words1.get(1));


		
		Collections.shuffle(friends1);
		Collections.shuffle(words1);
		
		// The old group is cleared and emptied before rg is pointed at a new one; the emptied
		// group stays inside ll and the new group is appended after it.
		rg.clearCheck();
		rg.removeAllViews();
	

		RadioButton[] rb  = new RadioButton[4];
		rg = new RadioGroup(this);
		rg.setOrientation(RadioGroup.VERTICAL);

		for(int it=0; it<4 ; it++){
			rb[it]  = new RadioButton(this);
			rg.addView(rb[it]);
			rb[it].setText(friends1.get(it)+"");
			rb[it].setTextColor(Color.parseColor("#24262B"));
			rb[it].setDrawingCacheBackgroundColor(Color.parseColor("#24262B"));
		}


		ll.addView(rg);
		// This listener reads rg, which now refers to the new group, and m1 as set earlier in this
		// call.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {



			public void onCheckedChanged(RadioGroup group, int checkedId) {
				for (int i = 0; i < rg.getChildCount(); i++) {
					RadioButton btn = (RadioButton) rg.getChildAt(i);


					if (btn.getId() == checkedId) {
						String text = btn.getText().toString();
						Log.d("TEXT", text);

						if (text.contentEquals(m1)) {
							Toast
							.makeText(
									getApplicationContext(),
									"CORRECT", Toast.LENGTH_SHORT)
									.show();


						}

					}

				}

			}


		});




	}

}
