/*
 * Lists every row of the "final" table as a filterable list of Country2 items and opens
 * HindiMeaning for a tapped item. onCreate shows a progress dialog and posts displayListView one
 * second later on a Handler. displayListView reads all rows, closes the database, and builds
 * MyCustomAdapter. Text typed into myFilter drives the adapter's CountryFilter, which matches
 * against a saved full copy of the list. Back asks before finishing the activity.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class HindiActivity extends Activity {

	private static final String FRIEND_ID = "_id";

	public static final String FRIEND_NAME = "name";

	private static final String TABLE_NAME = "friends";
	private static SQLiteDatabase database;
	private static final String DB_NAME = "dictionary.sqlite";
	static int i;
	static String s;
	static Integer id;
	static String names;
	boolean editclicked = false;
	String flag, eng;

	EditText inputSearch;
	MyCustomAdapter dataAdapter;
	static Integer count = 0;
	boolean check = true;
	ArrayAdapter<android.R.string> arrayadapter;
	private ListView listViewCountries;
	private CountryListAdapter adapter;
	private EditText editTextFilter;
	Handler updateBarHandler;
	ProgressDialog barProgressDialog;
	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main3);

		// Indeterminate spinner shown before the load starts; it can be cancelled, but that does
		// not stop the posted load.
		final ProgressDialog ringProgressDialog = ProgressDialog.show(this, "",
				"Loading Hindi Dictionary", true);
		ringProgressDialog.setCancelable(true);
		
		final Handler handler = new Handler();
		final Runnable r = new Runnable() {
			public void run() {
				displayListView();
				
				ringProgressDialog.dismiss();
			}
		};
		
		// The Handler belongs to the main thread, so displayListView runs there after onCreate
		// returns and the dialog is up; the dialog is dismissed only once the whole table is
		// loaded.
		handler.postDelayed(r, 1000);

	}


	ListView list;
	ListView list_head;
	
	static ArrayList<HashMap<String, String>> mylist;
	HashMap<String, String> map1;
	static HashMap<String, String> map2;
	private static ArrayList<String> friends, meaning, words, ids;

	static ListAdapter adapter_title;
	ArrayList<HashMap<String, String>> mylist_title;


	/**
	 * Loads the full table into Country2 items, then wires the adapter, the item tap and the
	 * filter box; called once from the delayed Runnable.
	 */
	private void displayListView() {
		ArrayList<Country2> countryList = new ArrayList<Country2>();

		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this,
				DB_NAME);
		database = dbOpenHelper.openDataBase();

		map1 = new HashMap<String, String>();

		mylist = new ArrayList<HashMap<String, String>>();

		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		ids = new ArrayList<String>();

		// No WHERE or LIMIT, so every row becomes a list item.
		String sql = "SELECT roman,urdu,eng1,hindi,flag,id FROM final ";
		Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();
		if (!friendCursor.isAfterLast()) {
			do {
				s = friendCursor.getString(friendCursor.getColumnIndex("hindi")); 
				names = friendCursor.getString(friendCursor.getColumnIndex("urdu")); 
				flag = friendCursor.getString(friendCursor.getColumnIndex("flag"));
				eng = friendCursor.getString(friendCursor.getColumnIndex("eng1"));
				
				// Null urdu, eng1 or hindi values are replaced with "NO word", so Country2 never
				// receives null from these columns.
				if (names == null) {
					names = "NO word";
				}

				 if (eng == null) {
					eng = "NO word";
				} 
				if(s==null)
				{
					s="NO word";
				}
				
				// Built from eng1 first and hindi second.
				Country2 country = new Country2(eng,s);
				countryList.add(country);
	
				

			} while (friendCursor.moveToNext());
		}
		friendCursor.close();
		// The database is closed right after loading, so this activity does no later queries.
		database.close();
		
		dataAdapter = new MyCustomAdapter(this, R.layout.country_info,
				countryList);
		ListView listView = (ListView) findViewById(R.id.listView1);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);
		listView.setTextFilterEnabled(true);
		
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItemAtPosition reads the adapter's current items, so after filtering, the
				// position refers to the filtered list.
				Country2 country = (Country2) parent.getItemAtPosition(position);
				String eng = country.toString().trim();
				
				String x = country.getName();
				Log.d("VAAAA", eng);
				Log.d("VAAAAs", x);
				
				String y = country.getContinent();
				Log.d("MEANNNNN", y);

				Intent i = new Intent(getApplicationContext(),
						HindiMeaning.class);
				// The getContinent value is the only data passed to HindiMeaning, under the key
				// "rom".
				i.putExtra("rom", y);

				
				startActivity(i);
			

			}
		});

		EditText myFilter = (EditText) findViewById(R.id.myFilter);
		myFilter.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke re-runs the filter on the full original list, not on the previous
				// result.
				dataAdapter.getFilter().filter(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("Would you like to exit");
		// The positive button is labelled "No" and only dismisses; the negative "Yes" button
		// finishes the activity.
		alert.setPositiveButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				finish();

			}

		});

		// The message TextView exists only once the dialog is shown, so it is looked up after
		// show() to center the text.
		AlertDialog custom = alert.show();
		TextView messagetext = (TextView) custom
				.findViewById(android.R.id.message);
		messagetext.setGravity(Gravity.CENTER);
		custom.show();
	}

	/**
	 * Keeps two lists: countryList, which getView reads, and originalList, the full data that
	 * every filter pass searches.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Country2> {

		private ArrayList<Country2> countryList;
		private ArrayList<Country2> originalList;
		private CountryFilter filter;

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Country2> countryList) {
			super(context, textViewResourceId, countryList);
			// Both lists are copies because the list passed to super is the adapter's own backing
			// list, which clear() empties in publishResults; without these copies, originalList
			// would be emptied too.
			this.countryList = new ArrayList<Country2>();
			this.countryList.addAll(countryList);

			this.originalList = new ArrayList<Country2>();
			this.originalList.addAll(countryList);
		}

		

		private class ViewHolder {
			TextView name, continent;

		}

		@Override
		public Filter getFilter() {
			// Created once and reused for every later filter call.
			if (filter == null)
				filter = new CountryFilter();
			return filter;
		}

		private class CountryFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				// Both sides are lowercased, so matching ignores case; "AB" finds an item whose
				// toString contains "ab".
				constraint = constraint.toString().toLowerCase();
				FilterResults result = new FilterResults();
				// An empty constraint returns originalList itself, restoring the full list.
				if (constraint != null && constraint.toString().length() > 0) {
					ArrayList<Country2> filteredItems = new ArrayList<Country2>();

					for (int i = 0, l = originalList.size(); i < l; i++) {
						Country2 country = originalList.get(i);
						if (country.toString().toLowerCase().contains(constraint))
							filteredItems.add(country);
					}
					result.count = filteredItems.size();
					result.values = filteredItems;
				} else {
					synchronized (this) {
						result.values = originalList;
						result.count = originalList.size();
					}
				}
				return result;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// countryList takes the result, then the adapter's items are cleared and refilled
				// in the same order, so getCount and getItemAtPosition agree with what getView
				// draws. For example, 3 matches out of 10 items leave 3 items.
				countryList = (ArrayList<Country2>) results.values;
				notifyDataSetChanged();
				clear();
				for (int i = 0, l = countryList.size(); i < l; i++)
					add(countryList.get(i));
				notifyDataSetInvalidated();
			}
		}

		/**
		 * A recycled row keeps its ViewHolder in its tag, so only new rows are inflated and
		 * searched with findViewById.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));

			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.country_info, null);

				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.continent = (TextView) convertView
						.findViewById(R.id.continent);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Country2 country = countryList.get(position);
			holder.name.setText(country.getName());
			holder.continent.setText(country.getContinent());

		
			return convertView;

		}

	}

}
