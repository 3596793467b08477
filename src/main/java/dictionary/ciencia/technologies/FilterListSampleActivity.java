/*
 * Lists every dictionary row in a searchable list and opens Meaning for the tapped entry. onCreate
 * shows a progress dialog and, after a 1000 ms post on the main thread, displayListView reads the
 * whole final table into Country2 items built from the roman and urdu columns. MyCustomAdapter
 * keeps a full copy of those items and a current list. Its filter, fed by each change in the
 * search box, rebuilds the current list from the full copy. Pressing back asks for confirmation
 * before finishing.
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

public class FilterListSampleActivity extends Activity  {

	private static SQLiteDatabase database;
	private static final String TABLE_NAME = "friends";

	// Create string for database name
	private static final String DB_NAME = "dictionary.sqlite";

	MyCustomAdapter dataAdapter = null;
	ListView list_head;
	ArrayList<HashMap<String, String>> mylist_title;
	HashMap<String, String> map1;
	boolean editclicked = false;
	EditText inputSearch;
	static Integer id, count = 0;
	static int i;
	Handler updateBarHandler;
	static String names, s;
	String eng, flag;
	ListView list;
	static ListAdapter adapter_title;
	ProgressDialog barProgressDialog;
	static HashMap<String, String> map2;
	static ArrayList<HashMap<String, String>> mylist;
	boolean check = true;
	private InterstitialAd interstitial;

	private CountryListAdapter adapter;
	private ListView listViewCountries;
	private EditText editTextFilter;

	private static final String FRIEND_ID = "_id";

	private static ArrayList<String> meaning, words, friends, ids;
	public static final String FRIEND_NAME = "name";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main4);
		// displayListView runs on the UI thread inside the posted runnable, so unless the user
		// cancels it, the dialog stays up until the whole table is read and the list is bound.
		final ProgressDialog ringProgressDialog = ProgressDialog.show(this, "",
				"Loading Roman Urdu Dictionary", true);
		ringProgressDialog.setCancelable(true);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				displayListView();
				ringProgressDialog.dismiss();
			}
		}, 1000);
	}

	// Displays the data in List view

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

		// Reads every row with no WHERE clause; each row becomes one Country2 built from roman and
		// urdu, in the order the cursor returns them.
		String sql = "SELECT roman,urdu,eng1,flag,id FROM final ";

		Cursor friendCursor = database.rawQuery(sql, null);

		friendCursor.moveToFirst();
		if (!friendCursor.isAfterLast()) {
			do {

				s = friendCursor.getString(friendCursor
						.getColumnIndex("roman"));
				names = friendCursor
						.getString(friendCursor.getColumnIndex("urdu"));
				flag = friendCursor.getString(friendCursor
						.getColumnIndex("flag"));
				eng = friendCursor
						.getString(friendCursor.getColumnIndex("eng1"));
				// Each null among urdu, eng1 and roman is replaced.
				if (names == null) {
					names = "NO word";

				}
				if (eng == null) {
					eng = "NO word";
				}
				if (s == null) {
					s = "NO word";
				}

				Country2 country = new Country2(s, names);

				countryList.add(country);

			} while (friendCursor.moveToNext());
		}

		// End loop

		// Close the cursor
		friendCursor.close();

		// Create the adapter
		dataAdapter = new MyCustomAdapter(this, R.layout.country_info,
				countryList);

		// Assign adapter to ListView
		ListView listView = (ListView) findViewById(R.id.listView1);

		listView.setAdapter(dataAdapter);
		listView.setTextFilterEnabled(true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,

			int position, long id) {
				// Get data from the current row
				Country2 country = (Country2) parent
						.getItemAtPosition(position);
				String value = country.toString().trim();
				Log.d("VAAAA", value);

				// getName of the tapped item travels as the "rom" extra; the item comes from the
				// adapter, so after filtering, position refers to the filtered list.
				String x = country.getName();
				Intent i = new Intent(getApplicationContext(), Meaning.class);

				i.putExtra("rom", x);
				startActivity(i);

			}
		});
		EditText search = (EditText) findViewById(R.id.myFilter);

		// Only onTextChanged acts: each change refilters with the box's full current text, so
		// typing "ab" filters first with "a" and then with "ab", both against the full list.
		search.addTextChangedListener(new TextWatcher() {



			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				dataAdapter.getFilter().filter(s.toString());
			}

		});

	}

	private class MyCustomAdapter extends ArrayAdapter<Country2> {

		private ArrayList<Country2> countryList;
		private ArrayList<Country2> originalList;

		private Filter filter;

		/**
		 * Both lists are copies, so the filter's clear and add calls on the adapter never shrink
		 * originalList, which every search starts from.
		 */
		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Country2> countryList) {
			super(context, textViewResourceId, countryList);
			this.countryList = new ArrayList<Country2>();
			this.countryList.addAll(countryList);

			originalList = new ArrayList<Country2>();
			originalList.addAll(countryList);
		}

		@Override
		public Filter getFilter() {
			// The filter is created once and reused, so all keystrokes go through one
			// CountryFilter.
			if (filter == null) {
				filter = new CountryFilter();
			}
			return filter;
		}

		private class CountryFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				constraint = constraint.toString().toLowerCase();
				FilterResults result = new FilterResults();
				if (constraint == null || constraint.toString().length() <= 0) {
					synchronized (this) {
						result.values = originalList;
						result.count = originalList.size();
					}
				} else {
					final ArrayList<Country2> filteredItems = new ArrayList<Country2>();

					for (int i = 0, l = originalList.size(); i < l; i++) {
						Country2 country = originalList.get(i);
						if (country.toString().toLowerCase()
								.contains(constraint))
							filteredItems.add(country);
					}
					result.count = filteredItems.size();
					result.values = filteredItems;
				}
				return result;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				// This runs on the UI thread. countryList takes the result, and the adapter's own
				// items are cleared and refilled from it, which keeps getView's countryList lookup
				// in step with the adapter's count. For an empty search, countryList becomes
				// originalList itself.
				countryList = (ArrayList<Country2>) results.values;
				notifyDataSetChanged();
				clear();
				for (int i = 0, l = countryList.size(); i < l; i++)
					add(countryList.get(i));
				notifyDataSetInvalidated();
			}
		}

		private class ViewHolder {
			TextView name;
			TextView continent;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));
			ViewHolder holder = null;

			// A recycled row already carries its ViewHolder in the tag, so only new rows inflate
			// country_info and look up the name and continent views.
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

			// position indexes countryList, which publishResults keeps in the same order as the
			// adapter's items.
			Country2 country = countryList.get(position);

			holder.name.setText(country.getName());
			holder.continent.setText(country.getContinent());

			return convertView;
		}

	}

	// MyCustomAdapter

	@Override
	public void onBackPressed() {
		// The positive button is labelled "No" and only closes the dialog; the negative "Yes"
		// finishes the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Would you like to exit");
		builder.setPositiveButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FilterListSampleActivity.this.finish();
			}
		});
		AlertDialog alert = builder.show();
		// The message view is looked up after builder.show(), because the dialog creates its views
		// when shown; it is then centred.
		TextView messageText = (TextView) alert
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		alert.show();
	}

}
