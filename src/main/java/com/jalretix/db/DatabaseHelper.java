/*
 * Opens the database through a shared DatabaseContext. Its constructor upgrades and creates the
 * POKEMON_CALC table itself, then closes the connection.
 */
package com.jalretix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.util.Global;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Built when the class loads, so Global.getApplicationContext() must be ready before
	 * DatabaseHelper is first used.
	 */
	static DatabaseContext dbc = new DatabaseContext(Global.getApplicationContext());
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(dbc, name, factory, version);
		SQLiteDatabase db = getWritableDatabase();
		// An older version drops the table and onCreate() then recreates it empty. When the table
		// already exists, CREATE TABLE IF NOT EXISTS does nothing.
		if (db.getVersion() < version) {
			onUpgrade(db, db.getVersion(), version);
		}
		onCreate(db);
		db.close();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(PokemonCalculateBean.CREATE_TABLE_SQL);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.setVersion(newVersion);
		db.execSQL(PokemonCalculateBean.DROP_TABLE_SQL);
	}

	@Override
    public SQLiteDatabase getWritableDatabase() {
        // Opens Global.getDbName(), not the name passed to the constructor.
        return dbc.openOrCreateDatabase(Global.getDbName(), Context.MODE_APPEND, null);
    }
	
}
