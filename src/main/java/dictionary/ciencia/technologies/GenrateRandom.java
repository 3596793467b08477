/*
 * Shows one randomly chosen row of the "final" table in dictionary.sqlite: its roman text, its
 * urdu text, and its eng1 and eng2 meanings joined by a slash. onCreate opens the database into a
 * static field, runs the query, copies the row into instance fields, and fills three TextViews.
 * button1's listener depends on that state, the open database and the id read in onCreate, to
 * update the same row later.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GenrateRandom extends Activity {

	
	/**
	 * Static, so every instance shares it; onCreate opens it and it is left open so the click
	 * listener can use it.
	 */
	private static SQLiteDatabase database;
	private static final String DB_NAME = "dictionary.sqlite";
	static int  i;
	String s;
	Integer id;
	String names;
	boolean editclicked=false;

	String eng1,eng2,eng3,eng4,eng5,eng6,eng7,eng8,eng9,eng10,eng11,eng12,eng13,eng14,eng15,eng16,eng17,eng18,eng19,eng20,eng21,eng22,eng23,eng24,eng25,eng26,eng27; 
SQLiteDatabase db;


    @Override
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.meaningact);
		Button button1= (Button)findViewById(R.id.button1);
		button1.setOnClickListener(new View.OnClickListener(){
		    // Marks the row whose id was picked in onCreate with flag "1"; its texts stay as stored.
		    public void onClick(View view) {
		    	
		    	ContentValues values = new ContentValues();
				values.put("flag","1");
			// The where clause is built by concatenation; if the table was empty, id is still null
			// and the clause becomes "id=null", which matches no row.
			database.update("final", values, "id=" + id, null);
		    	
		    	

		      
		    }
		});
		TextView roman = (TextView) findViewById(R.id.roman);
		TextView urdu = (TextView) findViewById(R.id.urdu);
		TextView english = (TextView) findViewById(R.id.english);
		
		
		
		
		
		
		
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this,  DB_NAME);
      database = dbOpenHelper.openDataBase();
      
      
       // RANDOM() with LIMIT 1 returns at most one row, so the loop body runs at most once. On an
       // empty table the fields stay null.
       String sql = "SELECT id,roman,urdu,eng1,eng2,flag FROM final Order BY RANDOM() LIMIT 1 ";   
     Cursor friendCursor = database.rawQuery(sql, null);
      friendCursor.moveToFirst();
      if (!friendCursor.isAfterLast()) {
      	do {
      		
      	// The id column is read as text and parsed, so a stored value that is not a whole number
      	// throws NumberFormatException here.
      	id=	Integer.parseInt(friendCursor.getString(friendCursor.getColumnIndex("id")));
      	
      	    s	= friendCursor.getString(friendCursor.getColumnIndex("roman"));   
      	  names	= friendCursor.getString(friendCursor.getColumnIndex("urdu"));
      	eng1	= friendCursor.getString(friendCursor.getColumnIndex("eng1"));
      	eng2	= friendCursor.getString(friendCursor.getColumnIndex("eng2"));
      	// Missing urdu, eng1 and eng2 values get a dashed placeholder so the views show something;
      	// roman (s) gets none and may stay null.
      	if(names==null)
      	{
      		names="-------";
      	}
      	if(eng1==null)
      	{
      		eng1="-------";
      	}	
      	if(eng2==null)
      	{
      		eng2="-------";
      	}
				
		
				
				
		    			} while (friendCursor.moveToNext());}
      
      // Any exception while filling the views is swallowed; because the start assignment is inside
      // the try, it is skipped if a setText call throws first.
      try{
          english.setText(eng1+"/"+eng2);
		
		urdu.setText(names);
		      	roman.setText(s);
		      	AndroidTabLayoutActivity.start="a";
		
		      } catch(Exception ignored){

		      }	 
		// Only the cursor is closed; the database stays open for button1.
		friendCursor.close();}
}
