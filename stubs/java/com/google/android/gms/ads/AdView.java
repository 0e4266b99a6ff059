// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner view that keeps its unit, size and request and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	
	private String adUnitId;
	private AdSize adSize;
	
	public AdView(Context context) {
		super(context);
	}
	
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	
	public String getAdUnitId() {
		return adUnitId;
	}
	
	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}
	
	public AdSize getAdSize() {
		return adSize;
	}
	
	/**
	 * Requests nothing, unlike the SDK, which fetches and draws an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
