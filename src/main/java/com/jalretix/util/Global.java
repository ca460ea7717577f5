package com.jalretix.util;

import android.content.Context;

public class Global {

	/**
	 * Must be set via setApplicationContext before DatabaseService or SettingsService touches it.
	 */
	private static Context APPLICATION_CONTEXT;

	public static final String DATABASE_NAME = "pokiturko.db";
	/**
	 * Passed with DATABASE_NAME to DatabaseHelper when DatabaseService is created.
	 */
	public static final int DATABASE_VERSION = 8;
	public static final String NAMESPACE = "http://ws.pokicalc.example/";

	/**
	 * Application level get method.
	 *
	 * @return the application context
	 */
	public static Context getApplicationContext() {
		return APPLICATION_CONTEXT;
	}

	/**
	 * Application level set method.
	 *
	 * @param context
	 *            to be stored.
	 */
	public static void setApplicationContext(Context context) {
		APPLICATION_CONTEXT = context;
	}

	/**
	 * @return DATABASE_NAME
	 */
	public static String getDbName() {
		return DATABASE_NAME;
	}

	/**
	 * @return NAMESPACE
	 */
	public static String getNameSpace() {
		return NAMESPACE;
	}
}
