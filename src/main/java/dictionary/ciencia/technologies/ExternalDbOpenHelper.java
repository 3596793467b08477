/*
 * openDataBase resolves the name to the app's database path and calls copyDataBase only when no
 * file is there. It then opens that file read-write; callers own the returned database and must
 * close it.
 */
package dictionary.ciencia.technologies;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary shipped in the assets. The first open copies the asset into the app's
 * database folder; every open after that uses the copy, so favourites and added words last.
 */
public class ExternalDbOpenHelper {

	private final Context context;
	private final String databaseName;

	public ExternalDbOpenHelper(Context context, String databaseName) {
		this.context = context;
		this.databaseName = databaseName;
	}

	public SQLiteDatabase openDataBase() {
		File file = context.getDatabasePath(databaseName);
		// Existence alone decides: a file left by an earlier open is never replaced, even if the
		// asset changes.
		if (!file.exists()) {
			copyDataBase(file);
		}
		return SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	private void copyDataBase(File file) {
		file.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(databaseName);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int length;
			// Copies in chunks of up to 8192 bytes until read signals the end of the asset.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// A half-written copy is deleted so that the next open tries the copy again instead of
			// opening a truncated file.
			file.delete();
			throw new RuntimeException("Cannot copy " + databaseName, e);
		}
	}
}
