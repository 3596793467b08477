/*
 * Stand-in for the ad request of Google's ads SDK, which the registries here do not serve. It
 * carries nothing: no ad is ever requested.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
