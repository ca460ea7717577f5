/*
 * Abstract base for entities stored in SQLite: a subclass supplies the table name, columns, where
 * clauses, content values and the mapping from a cursor row to an entity, and the methods here
 * build the insert, query, update and delete calls from those hooks. All of them run on the
 * connection held in db, except update(List), which fetches its own. The class also carries raw
 * SQL helpers that read the POKEMON_CALC table and read, create and update the CACHE_PRM table.
 * Batch insert and update run inside one transaction per call.
 */
package com.jalretix.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalretix.bean.Cache;
import com.jalretix.bean.PokemonCalculateBean;
import com.jalretix.service.ServiceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class EntityBean {
	/**
	 * Fetched from the database service each time an instance is built, so every entity and helper
	 * here works on the handle that service returns.
	 */
	protected SQLiteDatabase db = ServiceFactory.getDatabaseService().getDatabase();

	public void clear() throws Exception {
		// A null where clause removes every row of the subclass table.
		db.delete(tableName(), null, null);
	}

	public void create() throws Exception {
		db.insert(tableName(), null, insertContentValues());
	}
	/**
	 * Any rows already in the table defined by PokemonCalculateBean's SQL are lost, because it is
	 * dropped before being created again; "1" is returned once both statements have run.
	 */
	public String createPokiCalculate() throws Exception {
		db.execSQL(PokemonCalculateBean.DROP_TABLE_SQL);
		db.execSQL(PokemonCalculateBean.CREATE_TABLE_SQL);
		return "1";
	}

	public EntityBean read() throws Exception {
		// Only the first matching row is mapped through entity(); null means no match, and the
		// finally block closes the cursor even when entity() throws.
		Cursor cursor = db.query(tableName(), columns(), where(), whereArgs(), null, null, null);
		try {
			return cursor.moveToNext() ? entity(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	public void update() throws Exception {
		db.update(tableName(), updateContentValues(), where(), whereArgs());
	}

	public void delete() throws Exception {
		db.delete(tableName(), where(), whereArgs());
	}

	public void delete(Integer parentId) throws Exception {
		// No arguments are bound, so where(Integer) must return a clause with its value written
		// in, without ? placeholders.
		db.delete(tableName(), where(parentId), null);
	}

	public List<? extends EntityBean> all() throws Exception {
		// Reads the whole table in orderBy() order, calling entity() once per row.
		Cursor cursor = db.query(tableName(), columns(), null, null, null, null, orderBy());
		List<EntityBean> list = new ArrayList<EntityBean>();
		while (cursor.moveToNext()) {
			EntityBean cell = entity(cursor);
			list.add(cell);
		}
		cursor.close();
		return list;
	}

	public List<? extends EntityBean> all(Integer parentId) throws Exception {
		Cursor cursor = db.query(tableName(), columns(), where(parentId), null, null, null, orderBy());
		List<EntityBean> list = new ArrayList<EntityBean>();
		while (cursor.moveToNext()) {
			EntityBean cell = entity(cursor);
			list.add(cell);
		}
		cursor.close();
		return list;
	}

	public List<? extends EntityBean> all(String parentId) throws Exception {
		// where(String) by default parses the id with Integer.valueOf, so a non-numeric id throws
		// NumberFormatException unless a subclass overrides it.
		Cursor cursor = db.query(tableName(), columns(), where(parentId), null, null, null, orderBy());
		List<EntityBean> list = new ArrayList<EntityBean>();
		while (cursor.moveToNext()) {
			EntityBean cell = entity(cursor);
			list.add(cell);
		}
		cursor.close();
		return list;
	}

	/**
	 * Exceptions are swallowed. If reading the rows fails, the method returns only the rows
	 * gathered so far, and null when the query itself fails.
	 */
	public List<? extends EntityBean> like(String like) throws Exception {
		List<EntityBean> list = null;
		Cursor cursor = null;
		try {
			cursor = db.query(tableName(), columns(), likeWhere(like), null, null, null, orderBy());
			list = new ArrayList<EntityBean>();
			while (cursor.moveToNext()) {
				EntityBean cell = entity(cursor);
				list.add(cell);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Finds the row whose POKEMON_ADI equals the name, and uses scalar subqueries to fill the
	 * EVRIM columns from rows of the same group whose POKEMON_ALT_ID is 1, 2 or 3 higher. For a
	 * row with POKEMON_ALT_ID 1, EVRIM1 comes from ALT_ID 2 and EVRIM2 from ALT_ID 3. Each
	 * subquery yields null when no such row exists; it matches the group with LIKE, so % and _ in
	 * the name act as wildcards there.
	 */
	public PokemonCalculateBean getAllPokiDataWithName(String pokiName) {
		Cursor res = null;
		PokemonCalculateBean pokibean = null;
		try {
			// every placeholder in the query below takes the same name
			String[] args = new String[10];
			Arrays.fill(args, String.valueOf(pokiName));
			res = db.rawQuery(
					"select POKEMON_ID,POKEMON_ADI,POKEMON_MIN,POKEMON_MAX,RESIM,"
							+ "(select POKEMON_ADI FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+1  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM1ADI, "
							+ "(select POKEMON_MIN FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+1  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM1MIN, "
							+ "(select RESIM FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+1 AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM1RESIM, "
							+ "(select RESIM FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+2 AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM2RESIM, "
							+ "(select POKEMON_MAX FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+1  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE  POKEMON_ADI like "
							+ "? ) ) AS EVRIM1MAX, "
							+ "(select POKEMON_ADI FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+2  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM2ADI, "
							+ "(select POKEMON_ADI FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+3  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE POKEMON_ADI like "
							+ "? ) ) AS EVRIM3ADI, "
							+ "(select POKEMON_MIN FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+2  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE  POKEMON_ADI like "
							+ "? ) ) AS EVRIM2MIN, "
							+ "(select POKEMON_MAX FROM POKEMON_CALC WHERE POKEMON_ALT_ID=C.POKEMON_ALT_ID+2  AND POKEMON_GRUP_ID in (select POKEMON_GRUP_ID FROM POKEMON_CALC  WHERE  POKEMON_ADI like "
							+ "? ) ) AS EVRIM2MAX "
							+ ",POKEMON_GRUP_ID,POKEMON_ALT_ID from POKEMON_CALC  AS C WHERE  POKEMON_ADI ="
							+ "?  ", args);
			// Every matching row overwrites pokibean, so the last row wins. The method returns null
			// when the name matches nothing.
			res.moveToFirst();
			while (res.isAfterLast() == false) {
				pokibean = new PokemonCalculateBean();
				pokibean.setPOKEMON_ADI(res.getString(res.getColumnIndex("POKEMON_ADI")));
				pokibean.setPOKEMON_ID(res.getInt(res.getColumnIndex("POKEMON_ID")));
				pokibean.setPOKEMON_MIN(res.getString(res.getColumnIndex("POKEMON_MIN")));
				pokibean.setPOKEMON_MAX(res.getString(res.getColumnIndex("POKEMON_MAX")));
				pokibean.setRESIM(res.getString(res.getColumnIndex("RESIM")));
				pokibean.setEvrim1resim(res.getString(res.getColumnIndex("EVRIM1RESIM")));
				pokibean.setEvrim2resim(res.getString(res.getColumnIndex("EVRIM2RESIM")));
				pokibean.setEvrim1adi(res.getString(res.getColumnIndex("EVRIM1ADI")));
				pokibean.setEvrim1min(res.getString(res.getColumnIndex("EVRIM1MIN")));
				pokibean.setEvrim1max(res.getString(res.getColumnIndex("EVRIM1MAX")));
				pokibean.setEvrim2adi(res.getString(res.getColumnIndex("EVRIM2ADI")));
				pokibean.setEvrim2min(res.getString(res.getColumnIndex("EVRIM2MIN")));
				pokibean.setEvrim2max(res.getString(res.getColumnIndex("EVRIM2MAX")));
				pokibean.setEvrim3adi(res.getString(res.getColumnIndex("EVRIM3ADI")));
				pokibean.setPOKEMON_GRUP_ID(res.getString(res.getColumnIndex("POKEMON_GRUP_ID")));
				pokibean.setPOKEMON_ALT_ID(res.getString(res.getColumnIndex("POKEMON_ALT_ID")));
				res.moveToNext();
			}
		} catch (Exception e) {
			// Errors are printed and swallowed, so the caller gets null or whatever bean was
			// filled before the failure.
			e.printStackTrace();
		} finally {
			res.close();
		}
		return pokibean;
	}

	public ArrayList<PokemonCalculateBean> getAllPokiDataWithNameEvrim(String pokiName, String pokemonGrupId) {
		Cursor res = null;
		ArrayList<PokemonCalculateBean> array_list = new ArrayList<PokemonCalculateBean>();
		try {
			// Only rows with POKEMON_ALT_ID 2 in the given group are read, ordered by POKEMON_ID.
			// Each row's name, min and max go into the evrim1 fields of a new bean, and its image
			// into RESIM, where the main screen reads it.
			res = db.rawQuery(" select * from POKEMON_CALC WHERE  POKEMON_ALT_ID=2 AND  POKEMON_GRUP_ID="
					+ "? ORDER BY POKEMON_ID", new String[] { String.valueOf(pokemonGrupId) });
			res.moveToFirst();
			while (res.isAfterLast() == false) {
				PokemonCalculateBean pokibean = new PokemonCalculateBean();
				pokibean.setEvrim1adi(res.getString(res.getColumnIndex("POKEMON_ADI")));
				pokibean.setEvrim1min(res.getString(res.getColumnIndex("POKEMON_MIN")));
				pokibean.setEvrim1max(res.getString(res.getColumnIndex("POKEMON_MAX")));
				pokibean.setRESIM(res.getString(res.getColumnIndex("RESIM")));
				// One bean per row, so the list is empty when the group has no row with
				// POKEMON_ALT_ID 2.
				array_list.add(pokibean);
				res.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			res.close();
		}
		return array_list;
	}

	/**
	 * Names of rows flagged SELECTED=1, sorted alphabetically; a failure while reading returns the
	 * names gathered so far.
	 */
	public ArrayList<String> getAllPokis() {
		Cursor res = null;
		ArrayList<String> array_list = new ArrayList<String>();
		try {
			res = db
					.rawQuery(
							"select POKEMON_ADI AS RET from POKEMON_CALC WHERE SELECTED=1 ORDER BY POKEMON_ADI", null);
			res.moveToFirst();
			while (res.isAfterLast() == false) {
				array_list.add(res.getString(res.getColumnIndex("RET")));
				res.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			res.close();
		}
		return array_list;
	}

	public Integer getPokiesEvrimCount(String pokiName) {
		Cursor res = null;
		int count = 0;
		try {
			// Counts rows with POKEMON_ALT_ID 2 in any group that holds a row with exactly this
			// name; with no such group the count is 0.
			res = db.rawQuery("select count(POKEMON_ADI) AS RET from POKEMON_CALC  WHERE POKEMON_ALT_ID=2 AND  POKEMON_GRUP_ID IN (SELECT POKEMON_GRUP_ID FROM POKEMON_CALC WHERE POKEMON_ADI="
					+ "? ) ", new String[] { String.valueOf(pokiName) });
			res.moveToFirst();
			while (res.isAfterLast() == false) {
				// The count query yields a single row, so the loop sets count once; 0 is kept if
				// the query fails.
				count = res.getInt(res.getColumnIndex("RET"));
				res.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			res.close();
		}
		return count;
	}

	public String createCachePrm() throws Exception {
		// "1" is returned once the CREATE statement from Cache has run.
		db.execSQL(Cache.CREATE_TABLE_SQL);
		return "1";
	}

	public String getPokiesCache(String cacheDate) throws Exception {
		Cache cache = new Cache();
		// The cache table is ensured before it is read.
		cache.createCachePrm();
		Cursor res = null;
		// Returned unchanged when no row has this date or the query fails; with several matching
		// rows the last one read wins.
		String durum = "0";
		try {
			res = db.rawQuery("select DURUM AS RET from CACHE_PRM WHERE CACHE_DATE=? ",
					new String[] { String.valueOf(cacheDate) });
			res.moveToFirst();
			while (res.isAfterLast() == false) {
				durum = res.getString(res.getColumnIndex("RET"));
				res.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			res.close();
		}
		return durum;
	}

	public void getPokiesCacheUpdate(String cacheDate) {
		String strSQL;
		try {
			// Sets DURUM to 'E' on rows with this date; CACHE_DATE is bound to the same value, so
			// the date stays as it was. With no matching row nothing changes, and errors are
			// ignored.
			strSQL = "UPDATE CACHE_PRM SET DURUM='E' ,CACHE_DATE=?   WHERE  CACHE_DATE = ?";
			db.execSQL(strSQL, new Object[] { cacheDate, cacheDate });
		} catch (Exception ex) {
		}

	}

	public void insertCachePrm(Cache caches) {
		ContentValues cv = new ContentValues();
		cv.put("CACHE_DATE", caches.getCACHE_DATE());
		cv.put("DURUM", caches.getDURUM());
		// Plain insert: nothing here stops a second row with the same CACHE_DATE.
		db.insert("CACHE_PRM", null, cv);
	}

	public List<? extends EntityBean> all(Integer parentId, String like) throws Exception {
		// The whole filter comes from likeWhereParent, with no bound arguments.
		Cursor cursor = db.query(tableName(), columns(), likeWhereParent(parentId, like), null, null, null, orderBy());
		List<EntityBean> list = new ArrayList<EntityBean>();
		while (cursor.moveToNext()) {
			EntityBean cell = entity(cursor);
			list.add(cell);
		}
		cursor.close();
		return list;
	}

	public void insert(List<? extends EntityBean> list) throws Exception {
		try {
			// setTransactionSuccessful is reached only if every insert returns without throwing,
			// so endTransaction either commits the batch or rolls it back. SQLiteDatabase.insert
			// reports a failed row by returning -1 instead of throwing, so such a row does not
			// roll back the batch.
			db.beginTransaction();
			for (EntityBean entityBean : list) {
				db.insert(entityBean.tableName(), null, entityBean.insertContentValues());
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public void update(List<? extends EntityBean> list) throws Exception {
		// Takes a handle from the service instead of the db field; each entity is matched by its
		// own where() and whereArgs().
		SQLiteDatabase database = ServiceFactory.getDatabaseService().getDatabase();
		try {
			database.beginTransaction();
			for (EntityBean entityBean : list) {
				database.update(entityBean.tableName(), entityBean.updateContentValues(), entityBean.where(), entityBean.whereArgs());
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public abstract String tableName();

	public abstract String[] columns();

	public abstract EntityBean entity(Cursor cursor) throws Exception;

	public abstract ContentValues insertContentValues();

	public abstract ContentValues updateContentValues();

	public abstract String likeWhereParent(Integer parentId, String like);

	public abstract String where();

	public abstract String where(Integer id);

	/**
	 * Values for the ? placeholders of where(); none unless a subclass binds them.
	 */
	public String[] whereArgs() {
		return null;
	}

	public String where(String id) {
		// For example "12" becomes where(12).
		return where(Integer.valueOf(id));
	}

	public abstract String orderBy();

	public String likeWhere(String like) {
		// By default the like text goes through where(String) and is parsed as an integer, so in
		// like() a non-numeric value throws before the list is built and null is returned.
		return where(like);
	}

	/**
	 * Does nothing in this class; a subclass may override it.
	 */
	public void initalizeObjects() {
	}
}
