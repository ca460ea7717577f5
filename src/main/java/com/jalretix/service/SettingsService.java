/*
 * Keeps one Settings object in a static field shared by every instance, and loads it from the
 * default SharedPreferences on the first getSettings call. read replaces that object with stored
 * values or defaults, and save writes it back; setDefault and setSettings change it only in memory
 * until save runs.
 */
package com.jalretix.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalretix.settings.Settings;
import com.jalretix.util.Global;

import java.util.Date;

public class SettingsService {

	// Preference Variables
	private static final String REFRESH_TIME = "REFRESH_TIME";
	private static final String AUTO_UPDATE = "AUTO_UPDATE";
	private static final String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
	public static final String NAMESPACE = "NAMESPACE";
	
	/**
	 * Static, so all SettingsService instances see the same object; it stays null until read or
	 * setSettings runs.
	 */
	private static Settings SETTINGS;

	private static final Integer DEFAULT_REFRESH_TIME = 5000;
	private static final boolean DEFAULT_AUTO_UPDATE = true;
	/**
	 * Computed once at class load as that moment's epoch milliseconds minus 1471228928, so it does
	 * not move with later calls.
	 */
	private static final Long DEFAULT_LAST_LOGIN_TIME = (new Date()).getTime() - 1471228928L;

	/*
	 * Read from SharedPreferences and set the default values.
	 */
	public void read() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Global.getApplicationContext());
		SETTINGS = new Settings();
		SETTINGS.setAutoUpdate(sp.getBoolean(AUTO_UPDATE, DEFAULT_AUTO_UPDATE));
		// The default is the key text itself, so a namespace that was never saved reads back as
		// "NAMESPACE".
		SETTINGS.setNameSpace(sp.getString(NAMESPACE,NAMESPACE));
		SETTINGS.setRefreshTime(sp.getInt(REFRESH_TIME, DEFAULT_REFRESH_TIME));
		SETTINGS.setLastLoginTime(sp.getLong(LAST_LOGIN_TIME, DEFAULT_LAST_LOGIN_TIME));
	}

	/*
	 * Save current settings to SharedPreferences.
	 */
	public void save() {
		// Needs SETTINGS loaded first: with it null the getters below throw, and a null refresh or
		// login time fails when unboxed.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Global.getApplicationContext());
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(AUTO_UPDATE, SETTINGS.isAutoUpdate());
		editor.putInt(REFRESH_TIME, SETTINGS.getRefreshTime());
		editor.putLong(LAST_LOGIN_TIME, SETTINGS.getLastLoginTime());
		editor.putString(NAMESPACE, SETTINGS.getNameSpace());
		// commit writes synchronously and blocks the calling thread until the write is done.
		editor.commit();
	}

	/*
	 * Set the values to default.
	 */
	public void setDefault() {
		SETTINGS.setAutoUpdate(DEFAULT_AUTO_UPDATE);
		SETTINGS.setRefreshTime(DEFAULT_REFRESH_TIME);
		SETTINGS.setLastLoginTime(DEFAULT_LAST_LOGIN_TIME);
		SETTINGS.setNameSpace(NAMESPACE);
		
	}

	/**
	 * Gets the settings. If this is the first access then reads settings from
	 * SharedPreferences.
	 * 
	 * @return SETTINGS.
	 */
	public Settings getSettings() {
		if (SETTINGS == null) {
			read();
		}
		return SETTINGS;
	}

	/**
	 * Replaces the current settings.
	 * 
	 * @param settings
	 */
	public void setSettings(Settings settings) {
		SettingsService.SETTINGS = settings;
	}

}
