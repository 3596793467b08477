/*
 * Loads roman and Urdu pairs from the bundled SQLite database into a searchable two-column list,
 * with a separate one-row list above it as the column header. onCreate opens the database and
 * builds the header, and fillFreinds then reads the rows, builds the filterable adapter and closes
 * the database. The search box is wired only after that, because the text callbacks cast
 * adapter_title, which fillFreinds creates. Typing filters that adapter, and tapping a row shows
 * its data in a toast.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotosActivity extends Activity  implements TextWatcher{
	private static final String DB_NAME ="dictionary.sqlite";
	private static final String TABLE_NAME = "friends";
	private static final String FRIEND_ID = "_id";
	public static final String FRIEND_NAME = "name";
	/**
	 * The list friends gets two entries per row (roman, then Urdu), so its size is twice the row
	 * count, while words and meaning stay index-aligned with mylist.
	 */
	private ArrayList<String> friends;
	private ArrayList<String> meaning;
	private ArrayList<String> ids,words;
	private SQLiteDatabase database;
	EditText inputSearch;
	ListAdapter adapter,adapter_title;
	ListView list,list_head;
	int i;
	
	
	 String s,names;  
  	Integer id,count = 0;
  	ArrayList<HashMap<String, String>> mylist,mylist_title;
  	HashMap<String, String> map1,map2;
	
	boolean editclicked = false;
	
  		@Override
 		public void onCreate(Bundle savedInstanceState)
 	{
 			super.onCreate(savedInstanceState);
 			setContentView(R.layout.masterlist);
 			list = (ListView) findViewById(R.id.listView2);
 			list_head= (ListView) findViewById(R.id.listView1);
 			ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
 			database = dbOpenHelper.openDataBase();
 			map1 = new HashMap<String, String>();
 			
 			setUpList();
 			
 					inputSearch = (EditText) findViewById(R.id.inputSearch);
 							
 			fillFreinds();
 			inputSearch.addTextChangedListener(this);
 			
 	}
 		
 		/**
 		 * Builds the one-row header list; only the one and two keys are bound to views, so the
 		 * slno value is stored but never displayed.
 		 */
 		private void setUpList(){
				
 				mylist_title = new ArrayList<HashMap<String, String>>();
 		      	map1 = new HashMap<String, String>();
 		      	map1.put("slno", "SlNo");
 		      	
 		      	map1.put("one", " Names");
 		      	map1.put("two", " Meaning");
 		      	
 		      	
 		      	mylist_title.add(map1);
 		      	
 					try{
 					
 			        adapter = new SimpleAdapter(this, mylist_title, R.layout.listconnection,
 			        new String[] { "one", "two" }, new int[] { R.id.one, R.id.two });
 			        list.setAdapter(adapter);
 			        
 				} 
							
			catch(Exception e){
				
				}
 			
			}
 		
 		private void fillFreinds() {
 			mylist = new ArrayList<HashMap<String, String>>();
 			friends = new ArrayList<String>();
 			meaning = new ArrayList<String>();
 			words = new ArrayList<String>();
 			ids = new ArrayList<String>();
 			
 			
 			
 			// LIMIT 55000 caps how many rows are copied into memory, and every loaded row becomes
 			// one HashMap in mylist.
 			String sql = "SELECT roman,urdu "+
 				    "FROM final "
 					+"LIMIT 55000 ";
 			
 			
 			
 			Cursor friendCursor = database.rawQuery(sql, null);
 			
 			
 			Log.d("SQL","QERY");
 			friendCursor.moveToFirst();
 			Log.d("SQLs","QERY");
 			// After moveToFirst, isAfterLast is true for an empty result, which skips the loop and
 			// leaves the list empty while still setting up the adapter.
 			if (!friendCursor.isAfterLast()) {
 				do {
 					Log.d("SQLf","QERY");
 					
 					
 					
 					s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
 				if(s==null){
 					s = "NO word";
 				}
 					Log.d("ROMAn",s);
 					names = friendCursor.getString(friendCursor.getColumnIndex("urdu"));
 				// Rows without a roman or Urdu value get placeholder text, so the map always has
 				// non-null texts.
 				if(names==null){
 					names = "NO word";
 				}
 					Log.d("URDU",names);
 				friends.add(s);
 				friends.add(names);
 				words.add(s);
 				meaning.add(names);
 						// A fresh map per row is needed, because reusing one map would make every
 						// list entry show the last row's values.
 						map2 = new HashMap<String, String>();
 			      	
 				   				      	map2.put("Names", s);
 				   				      	map2.put("Meaning", names);
 					
 					mylist.add(map2);		
 					
 					
 				} while (friendCursor.moveToNext());
 			}
 			
 			
 			try{
 			
 			 adapter_title =
	  				new SimpleAdapter(this, mylist, R.layout.listconnection,
	  				        new String[] { "Names", "Meaning" }, new int[] { R.id.one, R.id.two });
 			
 			 list_head.setAdapter(adapter_title);
 			 
 			
 			 list_head.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 				

 					@Override
 					public void onItemClick(AdapterView<?> parent, View view,
 								int position, long id) {
 						
 					
 						
 					  // getItem returns the row's HashMap, so the toast shows its toString with
 					  // both keys and values, e.g. {Names=abc, Meaning=xyz} in unspecified order;
 					  // after a search, positions index the filtered data.
 					  Object o = list_head.getAdapter().getItem(position);
 					  String keyword = o.toString();
 					  
 					 
 					  Toast.makeText(getApplicationContext(), keyword, Toast.LENGTH_LONG).show();
 					  Log.d("MyLog", "Value is: " + keyword);
 					  
 					
 					}

 				});
 			
 			 
 			 
 				}    
 			
			catch(Exception e){
				
				}
 			
 			
 			
 			
 			// The rows already live in mylist, so closing the cursor and the database does not
 			// empty the list.
 			friendCursor.close();
 			database.close();

 		}
 		
 		
 		
 		
 		/**
 		 * SimpleAdapter's filter runs asynchronously and keeps rows where any space-separated word
 		 * of Names or Meaning starts with the typed text, ignoring case.
 		 */
 		@Override
		public void afterTextChanged(Editable s)
 		{
			 ((Filterable) adapter_title).getFilter().filter(s);
			
		}
  

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			 // filter again once a word is finished with a space
			 if(s.length()>0){
				 // Tests whether the last character is a space, so "ab " triggers a pass while
				 // "ab" does not; the length check keeps subSequence from running on empty text.
				 if(s.subSequence(s.length()-1, s.length()).toString().equalsIgnoreCase(" ")){
					 ((Filterable) adapter_title).getFilter().filter(s);
				 }
			 }
			 
		
		}
		 
}
