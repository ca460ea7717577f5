/*
 * Plain stand-in for the mobile ads service, which is not rebuilt: the banner's size.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
