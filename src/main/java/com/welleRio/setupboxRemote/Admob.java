/*
 * Loads one interstitial for the Ads.inter unit in the background and keeps it in a static field
 * shared by the whole app. A successful load stores the ad there and a failed load sets it to
 * null, so callers must check for null before showing it.
 */
package com.welleRio.setupboxRemote;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Admob {
	
	public static InterstitialAd mInterstitialAd;
	
	public static void loadInter(Context _context) {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(_context, Ads.inter, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				mInterstitialAd = null;
			}
		});
	}
}
