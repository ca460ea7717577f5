/*
 * Opens the app's SQLite database through a helper built from Global's stored context, name and
 * version, then reuses that one writable handle for the life of the instance.
 */
package com.jalretix.service;

import android.database.sqlite.SQLiteDatabase;

import com.jalretix.db.DatabaseHelper;
import com.jalretix.util.Global;

public class DatabaseService {

	private SQLiteDatabase db;

	private DatabaseHelper databaseHelper = new DatabaseHelper(Global.getApplicationContext(), Global.DATABASE_NAME, null, Global.DATABASE_VERSION);

	public SQLiteDatabase getDatabase() {
		if (db == null) {
			db = databaseHelper.getWritableDatabase();
		}

		return db;
	}

	public DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}

}
