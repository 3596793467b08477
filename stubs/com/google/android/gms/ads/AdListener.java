/*
 * Stand-in for the ad listener of Google's ads SDK, which the registries here do not serve. The
 * stand-in ads never load, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
