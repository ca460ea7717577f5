/*
 * Moves the database file to a databases directory under Util.getExternalStorage() and opens it
 * there, so DatabaseHelper can open it through this wrapper.
 */
package com.jalretix.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;

import com.jalretix.util.Global;
import com.jalretix.util.Util;

import java.io.File;

public class DatabaseContext extends ContextWrapper {

	public DatabaseContext(Context base) {
		super(base);
	}

	@Override
	public File getDatabasePath(String name) {
		// With storage root /s and name app.db this gives /s/databases/app.db, which is kept only
		// if it ends with Global.DATABASE_NAME.
		String dbfile = Util.getExternalStorage() + File.separator + "databases" + File.separator + name;
		// Any other database name falls back to a bare relative file name
		if (!dbfile.endsWith(Global.DATABASE_NAME)) {
			dbfile = Global.DATABASE_NAME;
		}

		File result = new File(dbfile);

		// The bare fallback name has no parent, so no directory is created for it.
		if (result.getParentFile() != null && !result.getParentFile().exists()) {
			result.getParentFile().mkdirs();
		}
		return result;
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		File file = getDatabasePath(name);
		file.setWritable(true);
		SQLiteDatabase result;
		if (file.exists()) {
			// An existing file is opened read-write without the factory; the factory is used only
			// when creating the file.
			result = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
		} else {
			result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
		}
		return result;
	}
}
