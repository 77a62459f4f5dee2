// Stand-in for the old AdMob SDK's AdView (ad service, not rebuilt): shows a placeholder banner; nothing is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "Ad requested for " + adUnitId);
		setBackgroundColor(Color.rgb(255, 193, 7));
		setTextColor(Color.BLACK);
		setText("Ad");
	}
}
