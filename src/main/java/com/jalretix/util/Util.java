package com.jalretix.util;

import android.os.Environment;

public class Util {

	/**
	 * DatabaseContext keeps the database in a databases folder under this path.
	 *
	 * @return the path of the device's external storage directory
	 */
	public static String getExternalStorage() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
