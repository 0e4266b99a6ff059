package com.welleRio.setupboxRemote;

public class Ads {
	// Google's sample ad units: the published app's own units are not part of this source
	public static String banner = "ca-app-pub-3940256099942544/6300978111";
	/**
	 * Unit id that loadInter passes on every interstitial load.
	 */
	public static String inter = "ca-app-pub-3940256099942544/1033173712";
}
