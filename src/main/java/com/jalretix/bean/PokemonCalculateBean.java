/*
 * Represents one row of the POKEMON_CALC table with nine stored columns, built either from a
 * SQLite cursor or from a "~"-separated record. Rows are keyed by POKEMON_ID: the table declares
 * it UNIQUE, where() filters on it, and equals and hashCode compare only it. The evrim fields are
 * not in COLUMNS, so they are never stored, parsed or read back; they hold values only after their
 * setters are called on the object.
 */
package com.jalretix.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalretix.db.EntityBean;
import com.jalretix.ws.WSBean;

import java.io.Serializable;
import java.util.Objects;

public class PokemonCalculateBean extends EntityBean implements WSBean, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * DATABASE Columns
	 */
	private static final String TABLE_NAME = "POKEMON_CALC";
	/**
	 * This index order is shared by CREATE_TABLE_SQL, entity(), insertContentValues() and
	 * convertToBean(), so changing it in one place means changing it in all four.
	 */
	private static final String[] COLUMNS = new String[] { "POKEMON_ID", "POKEMON_ADI", "POKEMON_MIN", "POKEMON_MAX", "POKEMON_ALT_ID","POKEMON_GRUP_ID","LINK","RESIM","SELECTED" };

	/**
	 * Only POKEMON_ID is INT; MIN and MAX are TEXT, so SQL compares them as strings, and "9.0"
	 * sorts after "10.0".
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + COLUMNS[0]
			+ " INT, " + COLUMNS[1] + " TEXT," + COLUMNS[2] + " TEXT," + COLUMNS[3] + " TEXT,"
			+ COLUMNS[4]+ " TEXT,    "+ COLUMNS[5]+ " TEXT,   "+ COLUMNS[6]+ " TEXT,  "+ COLUMNS[7]+ " TEXT, "+ COLUMNS[8]+ " TEXT,    UNIQUE ("
			+ COLUMNS[0] + ") )";

	public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

	private Integer POKEMON_ID;

	private String POKEMON_ADI;

	private String POKEMON_MIN;

	private String POKEMON_MAX;

	private String POKEMON_ALT_ID;
	
	private String POKEMON_GRUP_ID;
	
	private String LINK;
	
	private String RESIM;
	
	//Pokemonun evrieceği pokimon bilgileri 
	
	private String evrim1adi;
	
	private String evrim1min;
	
	private String evrim1max;
	
	private String evrim2adi;
	
	private String evrim2min;
	
	private String evrim2max;
	
	private String evrim3adi;
	
	private String evrim1resim;
	
	private String evrim2resim;
	
	/**
	 * SELECTED is stored as column 8, although it is declared after the evrim fields, which are
	 * not stored.
	 */
	private String SELECTED;

	@Override
	public String likeWhereParent(Integer id, String parent) {
		return null;
	}

	@Override
	public WSBean convertToBean(String string) {
		PokemonCalculateBean bean = new PokemonCalculateBean();
		// Needs at least nine "~"-separated fields: "7~n~1.1~1.2~0~3~l~r~s" fills every column,
		// fewer fields throw ArrayIndexOutOfBoundsException, and a first field that is not an
		// integer, such as "", makes Integer.valueOf throw NumberFormatException.
		String[] beans = string.split("~", -1);
		bean.setPOKEMON_ID(Integer.valueOf(beans[0]));
		bean.setPOKEMON_ADI(beans[1]);
		bean.setPOKEMON_MIN(beans[2]);
		bean.setPOKEMON_MAX(beans[3]);
		bean.setPOKEMON_ALT_ID(beans[4]);
		bean.setPOKEMON_GRUP_ID(beans[5]);
		bean.setLINK(beans[6]);
		bean.setRESIM(beans[7]);
		bean.setSELECTED(beans[8]);
		return bean;
	}

	@Override
	public String getWebMethodName() {
		return "getAllRecord";
	}

	@Override
	public EntityBean entity(Cursor cursor) {
		// Reads by position, so the query must return all nine columns in COLUMNS order.
		PokemonCalculateBean bean = new PokemonCalculateBean();

		bean.setPOKEMON_ID(cursor.getInt(0));
		bean.setPOKEMON_ADI(cursor.getString(1));
		bean.setPOKEMON_MIN(cursor.getString(2));
		bean.setPOKEMON_MAX(cursor.getString(3));
		bean.setPOKEMON_ALT_ID(cursor.getString(4));
		bean.setPOKEMON_GRUP_ID(cursor.getString(5));
		bean.setLINK(cursor.getString(6));
		bean.setRESIM(cursor.getString(7));
		bean.setSELECTED(cursor.getString(8));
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
		// A duplicate POKEMON_ID breaks the UNIQUE constraint on insert.
		cv.put(COLUMNS[0], POKEMON_ID);
		cv.put(COLUMNS[1], POKEMON_ADI);
		cv.put(COLUMNS[2], POKEMON_MIN);
		cv.put(COLUMNS[3], POKEMON_MAX);
		cv.put(COLUMNS[4], POKEMON_ALT_ID);
		cv.put(COLUMNS[5], POKEMON_GRUP_ID);
		cv.put(COLUMNS[6], LINK);
		cv.put(COLUMNS[7], RESIM);	
		cv.put(COLUMNS[8], SELECTED);		
		return cv;
	}

	@Override
	public ContentValues updateContentValues() {
		ContentValues cv = new ContentValues();
		// An update rewrites only POKEMON_ADI; the other columns keep their stored values.
		cv.put(COLUMNS[1], POKEMON_ADI);
		return cv;
	}

	@Override
	public String where() {
		// The ID is joined into the SQL text, e.g. "POKEMON_ID = 5"; a null ID gives "POKEMON_ID =
		// null", which matches no row.
		return COLUMNS[0] + " = " + POKEMON_ID;
	}

	@Override
	public String orderBy() {
		// Results are sorted by POKEMON_ADI as text.
		return COLUMNS[1];
	}

	@Override
	public String where(Integer ustId) {
		return COLUMNS[0] + " = " + ustId;
	}

	@Override
	public boolean equals(Object obj) {
		// This also rejects null, because instanceof is false for null.
		if (!(obj instanceof PokemonCalculateBean))
			return false;
		PokemonCalculateBean pb = (PokemonCalculateBean) obj;

		// Only the ID counts: two beans with the same ID but different other fields are equal, and
		// two beans whose IDs are both null are equal too.
		if (Objects.equals(this.POKEMON_ID, pb.getPOKEMON_ID()))
			return true;
		else 
			return false;
	}

	@Override
	public int hashCode() {
		// Matches equals: a null ID hashes to 0.
		return Objects.hashCode(POKEMON_ID);
	}
	
	public Integer getPOKEMON_ID() {
		return POKEMON_ID;
	}

	public void setPOKEMON_ID(Integer pOKEMON_ID) {
		POKEMON_ID = pOKEMON_ID;
	}

	public String getPOKEMON_ADI() {
		return POKEMON_ADI;
	}

	public void setPOKEMON_ADI(String pOKEMON_ADI) {
		POKEMON_ADI = pOKEMON_ADI;
	}

	public String getPOKEMON_MIN() {
		return POKEMON_MIN;
	}

	public void setPOKEMON_MIN(String pOKEMON_MIN) {
		POKEMON_MIN = pOKEMON_MIN;
	}

	public String getPOKEMON_MAX() {
		return POKEMON_MAX;
	}

	public void setPOKEMON_MAX(String pOKEMON_MAX) {
		POKEMON_MAX = pOKEMON_MAX;
	}

	public String getPOKEMON_ALT_ID() {
		return POKEMON_ALT_ID;
	}

	public void setPOKEMON_ALT_ID(String pOKEMON_ALT_ID) {
		POKEMON_ALT_ID = pOKEMON_ALT_ID;
	}

	public String getPOKEMON_GRUP_ID() {
		return POKEMON_GRUP_ID;
	}

	public void setPOKEMON_GRUP_ID(String pOKEMON_GRUP_ID) {
		POKEMON_GRUP_ID = pOKEMON_GRUP_ID;
	}

	public String getLINK() {
		return LINK;
	}

	public void setLINK(String lINK) {
		LINK = lINK;
	}

	public String getRESIM() {
		return RESIM;
	}

	public void setRESIM(String rESIM) {
		RESIM = rESIM;
	}

	public String getEvrim1adi() {
		return evrim1adi;
	}

	public void setEvrim1adi(String evrim1adi) {
		this.evrim1adi = evrim1adi;
	}

	public String getEvrim1min() {
		return evrim1min;
	}

	public void setEvrim1min(String evrim1min) {
		this.evrim1min = evrim1min;
	}

	public String getEvrim1max() {
		return evrim1max;
	}

	public void setEvrim1max(String evrim1max) {
		this.evrim1max = evrim1max;
	}

	public String getEvrim2adi() {
		return evrim2adi;
	}

	public void setEvrim2adi(String evrim2adi) {
		this.evrim2adi = evrim2adi;
	}

	public String getEvrim2min() {
		return evrim2min;
	}

	public void setEvrim2min(String evrim2min) {
		this.evrim2min = evrim2min;
	}

	public String getEvrim2max() {
		return evrim2max;
	}

	public void setEvrim2max(String evrim2max) {
		this.evrim2max = evrim2max;
	}

	public String getEvrim3adi() {
		return evrim3adi;
	}

	public void setEvrim3adi(String evrim3adi) {
		this.evrim3adi = evrim3adi;
	}

	public String getEvrim1resim() {
		return evrim1resim;
	}

	public void setEvrim1resim(String evrim1resim) {
		this.evrim1resim = evrim1resim;
	}

	public String getEvrim2resim() {
		return evrim2resim;
	}

	public void setEvrim2resim(String evrim2resim) {
		this.evrim2resim = evrim2resim;
	}

	public String getSELECTED() {
		return SELECTED;
	}

	public void setSELECTED(String sELECTED) {
		SELECTED = sELECTED;
	}


}
