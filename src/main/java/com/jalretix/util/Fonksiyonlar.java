package com.jalretix.util;

import android.os.StrictMode;

public class Fonksiyonlar {

	/**
	 * Lets the UI thread reach the network, as the main screen downloads each stage's image there.
	 */
	public static void leakMemoryControl() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}
}
