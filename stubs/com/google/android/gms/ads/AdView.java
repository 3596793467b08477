/*
 * Stand-in for the banner view of Google's ads SDK, which the registries here do not serve. An ad
 * service is not rebuilt: this view requests nothing and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This is empty in this stub, unlike the SDK, which fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	/** No ad is shown, so the view takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
