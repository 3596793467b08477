/*
 * Lists the dictionary words marked as favourites (flag '1' in the final table) and lets the user
 * filter, open or unmark them. onCreate shows a progress dialog and, after a one-second delay on
 * the main thread, calls displayListView. That method queries the rows, wraps each as a Country2
 * of its English and urdu texts, and binds them through MyCustomAdapter. A long press asks for
 * confirmation, sets the flag to '0', reopens the database and rebuilds the list and adapter; a
 * tap opens Favouritemeaning; typed text filters the list through the adapter's own Filter. The
 * database handle and several scratch fields are static, so all instances share them.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class VideosActivity extends Activity {
	private static final String FRIEND_ID = "_id";
	public static final String FRIEND_NAME = "name";
	private static final String TABLE_NAME = "friends";
	static Integer idf;

	/**
	 * Static, so the connection opened by the latest load or removal is shared by every instance
	 * of this activity.
	 */
	private static SQLiteDatabase database;
	ProgressDialog barProgressDialog;
	Handler updateBarHandler;
	EditText inputSearch;
	private static ArrayList<String> friends;

	private static final String DB_NAME = "dictionary.sqlite";
	String eng;
	String flag;

	private static ArrayList<String> ids;

	private static ArrayList<String> meaning;
	private static ArrayList<String> words;
	static Integer count = 0;
	static ListAdapter adapter_title;
	ListView list;
	/**
	 * Scratch fields overwritten on each cursor row.
	 */
	static String s, names;;
	static Integer id;
	static int i;

	ListView list_head;
	ArrayList<HashMap<String, String>> mylist_title;
	HashMap<String, String> map1;
	static HashMap<String, String> map2;
	static ArrayList<HashMap<String, String>> mylist;

	boolean editclicked = false;
	boolean check = true;

	

			@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.newfav);

			final ProgressDialog ringProgressDialog = ProgressDialog
					.show(this, "", "Loading Favourite List", true);
			ringProgressDialog.setCancelable(true);
			// The Handler is created on the main thread, so the posted Runnable also runs there
			// and may touch views directly.
			final Handler handler = new Handler();

			// Load the list after a short delay while the progress dialog is shown
			handler.postDelayed(new Runnable() {
				public void run() {
					displayListView();

					ringProgressDialog.dismiss();

				}
			}, 1000L);
		}

	MyCustomAdapter dataAdapter;
	private EditText editTextFilter;

	private ListView listViewCountries;
	private CountryListAdapter adapter;

	/**
	 * Rows for the list; this object is handed to MyCustomAdapter's superclass, which keeps it as
	 * its own backing list, so the adapter's clear and add calls change it.
	 */
	ArrayList<Country2> countryList = new ArrayList<Country2>();

	private void displayListView() {

		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this,
				DB_NAME);
		database = dbOpenHelper.openDataBase();

		map1 = new HashMap<String, String>();
		mylist = new ArrayList<HashMap<String, String>>();
		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		ids = new ArrayList<String>();

		// Only favourites are read; flag is compared as the text '1'.
		String sql = "SELECT roman,urdu,eng1,flag,id FROM final where flag ='1' ";

		Cursor friendCursor = database.rawQuery(sql, null);
		friendCursor.moveToFirst();

		if (!friendCursor.isAfterLast()) {
			do {

				s = friendCursor.getString(friendCursor.getColumnIndex("roman"));
				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));
				flag = friendCursor.getString(friendCursor
						.getColumnIndex("flag"));
				eng = friendCursor.getString(friendCursor.getColumnIndex("eng1"));

				// Each null among names, eng and s is replaced.
				if (names == null) {

					names = "NO word";
				}
				if (eng == null) {

					eng = "NO word";
				}
				if (s == null) {

					s = "NO word";
				}

				
				// Each row becomes one list item built from its English and urdu texts after the
				// replacements above, so a missing text shows as NO word.
				Country2 country = new Country2(eng, names);
				countryList.add(country);

			} while (friendCursor.moveToNext());
		}

		

		friendCursor.close();

		dataAdapter = new MyCustomAdapter(this, R.layout.country_info,
				countryList);
		ListView listView = (ListView) findViewById(R.id.listView1);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		listView.setTextFilterEnabled(true);

		// The dialog's positive button is labelled No and does nothing; only the negative Yes
		// button removes the word.
		final AdapterView.OnItemLongClickListener mLongClickListener = new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int pos, long id) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						VideosActivity.this);
				alertDialogBuilder
						.setMessage("Remove from favourites");
				Log.d("IMAGE", "sss");
				alertDialogBuilder.setPositiveButton("No",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}
						});

				alertDialogBuilder.setNegativeButton("Yes",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								Toast.makeText(VideosActivity.this,
										"Removed from favourites",
										Toast.LENGTH_LONG).show();
								ContentValues values = new ContentValues();
								// Only the pressed word's row is unflagged, found by its English
								// and urdu texts, a missing one shown as "NO word".
								Country2 pressed = (Country2) arg0.getItemAtPosition(pos);
								values.put("flag", "0");// remove from favourite
								// Matching on texts rather than on id means that every row with
								// the same eng1 and urdu pair is unflagged by one press.
								database.update("final", values,
										"IFNULL(eng1,'NO word')=? AND IFNULL(urdu,'NO word')=?",
										new String[] { pressed.getName(), pressed.getContinent() });

								// clear() empties the list the old adapter uses as its backing
								// list, and a new list object then takes the field for the
								// rebuild.
								countryList.clear();
								countryList = new ArrayList<Country2>();

								ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(
										VideosActivity.this, DB_NAME);
								// The old connection is closed and the static field is pointed at
								// a new one before the re-query.
								database.close();
								database = dbOpenHelper.openDataBase();

								map1 = new HashMap<String, String>();
								mylist = new ArrayList<HashMap<String, String>>();
								friends = new ArrayList<String>();
								meaning = new ArrayList<String>();
								words = new ArrayList<String>();
								ids = new ArrayList<String>();

								String sql = "SELECT roman,urdu,eng1,flag,id FROM final WHERE flag ='1'";

								Cursor friendCursor = database.rawQuery(
										sql, null);
								friendCursor.moveToFirst();

								if (!friendCursor.isAfterLast()) {
									do {

										s = friendCursor.getString(friendCursor
												.getColumnIndex("roman"));

										idf = Integer
												.parseInt(friendCursor
														.getString(friendCursor
																.getColumnIndex("id")));
										names = friendCursor
												.getString(friendCursor
														.getColumnIndex("urdu"));
										flag = friendCursor
												.getString(friendCursor
														.getColumnIndex("flag"));

										eng = friendCursor
												.getString(friendCursor
														.getColumnIndex("eng1"));

										if (names == null) {

											names = "NO word";
										}
										if (eng == null) {
											eng = "NO word";
										}

									
										Country2 country = new Country2(
												eng, names);
										countryList.add(country);

									} while (friendCursor.moveToNext());
								}

								// dataAdapter is reassigned, so the filter watcher below works on
								// the refreshed adapter; any exception while building or setting
								// it is ignored.
								try {
									dataAdapter = new MyCustomAdapter(
											VideosActivity.this,
											R.layout.country_info, countryList);
									ListView listView = (ListView) findViewById(R.id.listView1);
									// Assign adapter to ListView
									listView.setAdapter(dataAdapter);
								} catch (Exception e) {

								}
								friendCursor.close();

							}

						});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();

				// Returning true consumes the long press, so no click is delivered for it as well.
				return true;
			}
		};

		listView.setOnItemLongClickListener(mLongClickListener);


		AdapterView.OnItemClickListener listClick = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {

				Country2 country = (Country2) parent
						.getItemAtPosition(position);
				
				String value = country.toString().trim();
				Log.d("VAAAA", value);
				String x =country.getName();
				String y = country.getContinent();
				

				Log.d("MEANNNNN", y);
				Intent i = new Intent(getApplicationContext(),
						Favouritemeaning.class);

				// Only y, the item's getContinent() text, is passed, under the key rom.
				i.putExtra("rom", y);

				 startActivity(i);
			}
		};
		listView.setOnItemClickListener(listClick);
		EditText myFilter = (EditText) findViewById(R.id.myFilter);
		myFilter.addTextChangedListener(new TextWatcher() {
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
				// Each change reruns the filter on the whole text; an empty string restores the
				// full list.
				dataAdapter.getFilter().filter(s.toString());
			}
		});

	}

	/**
	 * Replaces the default back behaviour: the activity finishes only when the negative Yes button
	 * is chosen.
	 */
	public void onBackPressed() {
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
		builderSingle.setMessage("Would you like to exit");

		builderSingle.setPositiveButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builderSingle.setNegativeButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						finish();

					}
				});
		AlertDialog dialog = builderSingle.show();

		// builderSingle.show() has already created the dialog, so the message view exists and can
		// be centred.
		TextView tv = (TextView) dialog.findViewById(android.R.id.message);
		tv.setGravity(Gravity.CENTER);

		dialog.show();
	}

	private class MyCustomAdapter extends ArrayAdapter<Country2> {

		/**
		 * A copy of the list given to the constructor; getView reads items from here, while the
		 * superclass keeps the caller's list and takes its count from that.
		 */
		private ArrayList<Country2> countryList = new ArrayList<Country2>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Country2> countryList) {
			super(context, textViewResourceId, countryList);
			this.countryList.addAll(countryList);
			this.originalList = new ArrayList<Country2>();
			// originalList keeps the unfiltered items, so every filter pass starts from the full
			// set.
			this.originalList.addAll(countryList);
		}

		private class ViewHolder {
			TextView name;
			TextView continent;
		}

		private ArrayList<Country2> originalList;
		private CountryFilter filter;

		public Filter getFilter() {
			if (filter == null) {
				filter = new CountryFilter();
			}

			return filter;
		}

		private class CountryFilter extends Filter {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// Matching ignores case: both the constraint and each item's toString() are
				// lowercased, and an item is kept if it contains the constraint, e.g. 'wat' keeps
				// an item whose text includes 'Water'.
				constraint = constraint.toString().toLowerCase();
				FilterResults result = new FilterResults();
				if (constraint != null && constraint.toString().length() > 0) {
					ArrayList<Country2> filteredItems = new ArrayList<Country2>();
					Country2 country;
					int l = originalList.size();
					for (int i = 0; i < l; i++) {
						country = originalList.get(i);
						if (country.toString().toLowerCase()
								.contains(constraint))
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
				// countryList takes the result for getView, then clear and add rebuild the
				// superclass's list with the same items so the count matches; e.g. a filter
				// leaving 3 of 10 items gives a count of 3 and positions 0 to 2.
				countryList = (ArrayList<Country2>) results.values;

				notifyDataSetChanged();

				clear();// to clear the listView
				Country2 country;
				int l = countryList.size();
				for (int i = 0; i < l; i++) {
					country = countryList.get(i);
					add(country);
				}
				notifyDataSetInvalidated();
			}
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder;

			// Rows are recycled: a new row is inflated and its TextViews cached in a ViewHolder
			// tag only when no convertView is offered.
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
			// position indexes countryList, which publishResults keeps the same length as the
			// superclass's list.
			Country2 country = countryList.get(position);
			holder.name.setText(country.getName());
			holder.continent.setText(country.getContinent());
			
			return convertView;

		}

	}

}
