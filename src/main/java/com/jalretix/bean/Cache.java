package com.jalretix.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalretix.db.EntityBean;
import com.jalretix.ws.WSBean;

public class Cache extends EntityBean implements WSBean {

	private static final long serialVersionUID = 1L;

	/**
	 * DATABASE Columns
	 */
	private static final String TABLE_NAME = "CACHE_PRM";
	private static final String[] COLUMNS = new String[] { "_ID", "CACHE_DATE", "DURUM" };

	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " + COLUMNS[0]
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMNS[1] + " TEXT," + COLUMNS[2] + " TEXT,  UNIQUE ("
			+ COLUMNS[0] + ") )";

	public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

	private String CACHE_DATE;

	private String DURUM;

	@Override
	public String likeWhereParent(Integer id, String parent) {
		return null;
	}

	@Override
	public WSBean convertToBean(String string) {
		Cache bean = new Cache();
		// The -1 limit keeps trailing empty fields, so "a~" gives DURUM "" instead of failing; a
		// string with no "~" has one element, and beans[1] then throws
		// ArrayIndexOutOfBoundsException.
		String[] beans  = string.split("~", -1);
		bean.setCACHE_DATE(beans[0]);
		bean.setDURUM(beans[1]);
		return bean;
	}

	@Override
	public String getWebMethodName() {
		return "";
	}

	@Override
	public EntityBean entity(Cursor cursor) {
		Cache bean = new Cache();

		// Reads by position, so the cursor must return columns in COLUMNS order; _ID at index 0 is
		// skipped.
		bean.setCACHE_DATE(cursor.getString(1));
		bean.setDURUM(cursor.getString(2));

		return bean;
	}

	@Override
	public String tableName() {
		return TABLE_NAME;
	}

	@Override
	public String[] columns() {
		return COLUMNS;
	}

	@Override
	public ContentValues insertContentValues() {
		ContentValues cv = new ContentValues();
		// _ID is left out so SQLite assigns it on insert.
		cv.put(COLUMNS[1], CACHE_DATE);
		cv.put(COLUMNS[2], DURUM);

		return cv;
	}

	@Override
	public ContentValues updateContentValues() {
		ContentValues cv = new ContentValues();
		// Only DURUM is written; CACHE_DATE stays as the key that the where() filter matches.
		cv.put(COLUMNS[2], DURUM);
		return cv;
	}

	@Override
	public String where() {
		// A row is the day's row: its date is bound through whereArgs.
		return COLUMNS[1] + " = ?";
	}

	@Override
	public String[] whereArgs() {
		return new String[] { CACHE_DATE };
	}

	@Override
	public String orderBy() {
		return COLUMNS[0];
	}

	@Override
	public String where(Integer ustId) {
		return COLUMNS[0] + " = " + ustId;
	}

	public String getCACHE_DATE() {
		return CACHE_DATE;
	}

	public void setCACHE_DATE(String cACHE_DATE) {
		CACHE_DATE = cACHE_DATE;
	}

	public String getDURUM() {
		return DURUM;
	}

	public void setDURUM(String dURUM) {
		DURUM = dURUM;
	}

}
