/*
 * Shows a searchable list of dictionary entries read from the final table of an external SQLite
 * database. onCreate shows a cancelable progress dialog; about a second later, displayListView
 * loads every row into Country2 entries, closes the database, binds them to listView1 through
 * MyCustomAdapter and connects the filter box to the adapter's filter. Tapping an entry starts
 * Meaning2 with that entry's continent value as the "rom" extra. The adapter keeps a full copy of
 * the entries in originalList; CountryFilter matches typed text against that copy, and
 * publishResults rebuilds the items shown from the matches.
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

public class SongsActivity extends Activity {

	ProgressDialog barProgressDialog;
	static Integer count = 0;
	HashMap<String, String> map1;
	EditText inputSearch;
	ListView list, list_head;
	private final static String FRIEND_ID = "_id";
	public final static String FRIEND_NAME = "name";
	private final static String DB_NAME = "dictionary.sqlite";
	private static SQLiteDatabase database;
	private final static String TABLE_NAME = "friends";
	Handler updateBarHandler;
	MyCustomAdapter dataAdapter = null;

	static String names;
	private static ArrayList<String> ids;
	private static ArrayList<String> friends;
	private static ArrayList<String> meaning;
	private static ArrayList<String> words;
	static ArrayList<HashMap<String, String>> mylist;
	static HashMap<String, String> map2;
	static Integer id;

	static ListAdapter adapter_title;
	ArrayList<HashMap<String, String>> mylist_title;
	boolean editclicked = false;
	static int i;
	private ListView listViewCountries;
	private EditText editTextFilter;
	private CountryListAdapter adapter;
	private InterstitialAd interstitial;
	ArrayAdapter<android.R.string> arrayadapter;
	String eng;
	String flag;
	static String s;
	boolean check = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main3);

		final ProgressDialog ringProgressDialog = ProgressDialog.show(
				SongsActivity.this, "", "Loading English Dictionary", true);

		ringProgressDialog.setCancelable(true);
		final Handler handler = new Handler();

		// The load runs on the thread that created the Handler, here the main thread, about 1000
		// ms after onCreate. The dialog is dismissed only after displayListView returns.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				displayListView();

				ringProgressDialog.dismiss();

			}
		}, 1000);

	}

	private void displayListView() {

		// Array list of countries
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
		// There is no WHERE clause, so every row is read. Only eng1 and urdu go into each
		// Country2, with eng1 passed first.
		String sql = "SELECT roman,urdu,eng1,flag,id FROM final " ;
		Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and the list stays empty.
		if (!friendCursor.isAfterLast()) {
			do {
				s = friendCursor.getString(friendCursor
						.getColumnIndex("roman"));

				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));

				flag = friendCursor.getString(friendCursor
						.getColumnIndex("flag"));

				eng = friendCursor
						.getString(friendCursor.getColumnIndex("eng1"));

				// A null urdu, eng1 or roman is replaced by "NO word", so Country2 never receives
				// null.
				if (names == null) {

					names = "NO word";

				}
				if (eng == null)

				{
					eng = "NO word";

				}
				if (s == null)

				{
					s = "NO word";
				}

				Country2 country = new Country2(eng, names);
				countryList.add(country);

			}

			while (friendCursor.moveToNext());
		}

		// The rows are read, so the cursor and the database are closed.
		friendCursor.close();
		database.close();

		// create an ArrayAdapter from the loaded entries
		dataAdapter = new MyCustomAdapter(this, R.layout.country_info,
				countryList);
		ListView listView = (ListView) findViewById(R.id.listView1);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		// Typing goes through the myFilter listener below, which calls the adapter's filter
		// directly.
		listView.setTextFilterEnabled(true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// When clicked, open the meaning screen for the entry

				String x = null;
				// After filtering, the adapter holds only the matches, so position refers to the
				// filtered entries.
				Country2 country2 = (Country2) parent
						.getItemAtPosition(position);
				String name = country2.toString().trim();
				 x = country2.getName();

				Log.d("VAAAA", name);
				Log.d("VAAAAs", x);

				String continent = country2.getContinent();
				Log.d("MEANNNNN", continent);

				Intent intent = new Intent(
						getApplicationContext(),
						Meaning2.class);

				// Meaning2 receives only the continent value under the key "rom".
				intent.putExtra("rom", continent);
				startActivity(intent);

			}

		});

		EditText myFilter = (EditText) findViewById(R.id.myFilter);
		myFilter.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Each keystroke starts a new filter pass. Filter runs performFiltering on a
				// worker thread and publishResults on the UI thread.
				dataAdapter.getFilter().filter(s.toString());
			}
		});

	}

	@Override
	public void onBackPressed() {
		// The positive button, labelled "No", only dismisses the dialog. The negative button,
		// labelled "Yes", finishes the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to exit");
		builder.setPositiveButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.setNegativeButton("Yes",
			    new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int which) {
			        	SongsActivity.this.finish();

			        }
			    });

		AlertDialog dialog = builder.show();

		// The message view exists only once the dialog is shown, so it is looked up after
		// builder.show().
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	/**
	 * Three lists are in play. ArrayAdapter's own items are what clicks and the item count read.
	 * countryList is what getView draws. originalList is the full set that every filter pass
	 * searches.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Country2> {

		private ArrayList<Country2> countryList = new ArrayList<Country2>();

		
		private ArrayList<Country2> originalList;

		private CountryFilter filter;

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Country2> countryList) {

			super(context, textViewResourceId, countryList);
			// Both fields are copies of the passed list, so clearing the adapter's items in
			// publishResults leaves them intact.
			this.countryList.addAll(countryList);

			this.originalList = new ArrayList<Country2>();
			this.originalList.addAll(countryList);
		}

		@Override
		public Filter getFilter() {
			// The filter is created on first use and reused for every later keystroke.
			if (filter == null) {
				filter = new CountryFilter();
			}
			return filter;
		}

		private class ViewHolder {

			TextView name, continent;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder;

			// A recycled row already carries its ViewHolder, so findViewById runs only for newly
			// inflated rows.
			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = vi.inflate(R.layout.country_info, null);

				holder = new ViewHolder();
				holder.name = (TextView) convertView
						.findViewById(R.id.name);
				holder.continent = (TextView) convertView
				  .findViewById(R.id.continent);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// getView reads countryList, not the adapter's own items. publishResults keeps the two
			// in step.
			Country2 country = countryList.get(position);
			holder.name.setText(country.getName());
			holder.continent.setText(country.getContinent());

			return convertView;

		}

		private class CountryFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				// The text is lower-cased once, and each entry's toString is lower-cased before
				// comparing. For example, "Ab" becomes "ab" and matches an entry whose text
				// contains "AB", "ab" or "aB".
				constraint = constraint.toString().toLowerCase();
				FilterResults result = new FilterResults();
				if (constraint != null && constraint.toString().length() > 0) {
					ArrayList<Country2> filteredItems = new ArrayList<Country2>();

					for (int i = 0, l = originalList.size(); i < l; i++) {
						Country2 country = originalList.get(i);
						if (country.toString().toLowerCase()
								.contains(constraint))
							filteredItems.add(country);
					}
					result.count = filteredItems.size();
					result.values = filteredItems;
				} else {
					synchronized (this) {
						// Empty text returns originalList itself, so after publishing, countryList
						// is the same object as originalList.
						result.values = originalList;
						result.count = originalList.size();
					}
				}
				return result;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// clear() empties ArrayAdapter's own item list, which is a different list from
				// countryList. The loop therefore still has every match to add back. Each add
				// notifies the list by default.
				countryList = (ArrayList<Country2>) results.values;
				notifyDataSetChanged();

				clear();

				for (int i = 0, l = countryList.size(); i < l; i++)
					add(countryList.get(i));

				notifyDataSetInvalidated();
			}

		}

	}

}
