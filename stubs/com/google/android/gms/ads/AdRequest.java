/*
 * Plain stand-in for the mobile ads service, which is not rebuilt: a request that carries
 * nothing, as no ad is fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
