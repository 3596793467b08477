/*
 * Stand-in for the full-screen ad of Google's ads SDK, which the registries here do not serve. It
 * requests nothing, never reports itself loaded and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Fixed false, unlike the SDK once an ad loads.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
