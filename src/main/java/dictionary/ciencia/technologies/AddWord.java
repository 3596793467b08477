/*
 * When Save is tapped, reads the four fields and requires a non-blank roman word. It then inserts
 * one row into final through ExternalDbOpenHelper, which copies the shipped dictionary first if no
 * copy exists yet.
 */
package dictionary.ciencia.technologies;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Adds a word to table final. The lists then show it and Meaning opens it.
 */
public class AddWord extends Activity {

	private static final String DB_NAME = "dictionary.sqlite";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addword);

		final EditText roman = (EditText) findViewById(R.id.roman);
		final EditText urdu = (EditText) findViewById(R.id.urdu);
		final EditText english = (EditText) findViewById(R.id.english);
		final EditText hindi = (EditText) findViewById(R.id.hindi);
		Button save = (Button) findViewById(R.id.save);

		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The roman word is trimmed and required; an empty or all-space value shows a
				// toast and inserts nothing.
				String word = roman.getText().toString().trim();
				if (word.length() == 0) {
					Toast.makeText(getApplicationContext(),
							"Enter the roman word", Toast.LENGTH_SHORT).show();
					return;
				}
				ContentValues values = new ContentValues();
				values.put("roman", word);
				values.put("urdu", textOrNull(urdu));
				values.put("eng1", textOrNull(english));
				values.put("hindi", textOrNull(hindi));
				// Stored as the string "0", the value the favourite checks treat as unflagged, so
				// a new word starts outside Favourites like the shipped rows.
				values.put("flag", "0");
				// Each tap opens its own helper and connection and closes the connection right
				// after the insert.
				SQLiteDatabase database = new ExternalDbOpenHelper(AddWord.this,
						DB_NAME).openDataBase();
				database.insert("final", null, values);
				database.close();
				Toast.makeText(getApplicationContext(), "Word added",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** A blank field is stored as missing (null), which the screens show as their placeholder. */
	private static String textOrNull(EditText field) {
		// The text is trimmed first, so a field holding only spaces also counts as blank.
		String text = field.getText().toString().trim();
		return text.length() == 0 ? null : text;
	}
}
