/*
 * Plain stand-in for the mobile ads service, which is not rebuilt: what an ad reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
