package dictionary.ciencia.technologies;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the roman and urdu columns of table final into static lists.
 */
public class Storage {

	ListAdapter adapter;
	ListView list, list_head;
	private static SQLiteDatabase database;
	private final static String FRIEND_ID = "_id";
	public final static String FRIEND_NAME = "name";
	private final static String DB_NAME = "dictionary.sqlite";
	private final static String TABLE_NAME = "friends";

	static ListAdapter adapter_title;
	static int i;
	static String s;
	static Integer count = 0;
	EditText inputSearch;
	HashMap<String, String> map1;
	ArrayList<HashMap<String, String>> mylist_title;
	boolean editclicked = false;

	static String names;
	private static ArrayList<String> friends;
	private static ArrayList<String> meaning;
	private static ArrayList<String> ids;
	private static ArrayList<String> words;
	static ArrayList<HashMap<String, String>> mylist;
	static HashMap<String, String> map2;
	static Integer id;
	/**
	 * Every call reads the dictionary and replaces the static lists, so earlier results are
	 * discarded. Each row adds roman then urdu to friends, one entry each to words and meaning at
	 * the same index, and one map with keys Names and Meaning to mylist.
	 */
	public static List<Country> getItems(Context context) {
		database = new ExternalDbOpenHelper(context, DB_NAME).openDataBase();

		List<Country> list = new ArrayList<Country>();
		
		mylist = new ArrayList<HashMap<String, String>>();
		
		friends = new ArrayList<String>();
		meaning = new ArrayList<String>();
		words = new ArrayList<String>();
		ids = new ArrayList<String>();

		// At most 55000 rows are read.
		String sql = "SELECT roman,urdu FROM final LIMIT 55000 ";

		Cursor friendCursor = database.rawQuery(sql, null);
		Log.d("SQL", "QERY");

		friendCursor.moveToFirst();
		Log.d("SQLs", "QERY");
		if (!friendCursor.isAfterLast()) {
			do {
				Log.d("SQLf", "QERY");
				s = friendCursor.getString(friendCursor
						.getColumnIndex("roman"));
				if (s == null) {
					s = "NO word";
				}
				Log.d("ROMAn", s);

				names = friendCursor.getString(friendCursor
						.getColumnIndex("urdu"));
				// A null roman or urdu becomes "NO word".
				if (names == null) {

					names = "NO word";

				}
				Log.d("URDU", names);
				friends.add(s);
				friends.add(names);

				words.add(s);
				meaning.add(names);

				map2 = new HashMap<String, String>();
				map2.put("Names", s);
				map2.put("Meaning", names);
				mylist.add(map2);

			}

			while (friendCursor.moveToNext());
		}

		friendCursor.close();
		database.close();
	return list;
	}

	private void fillFreinds() {

		
	}

}
