/*
 * Holds a single URL in a static field shared by every instance.
 */
package com.jalretix.bean;

public class WsBeanForEntity {
	
	public static String URL;

	public static String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}
	

}
