// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): an error of an ad.
package com.google.android.gms.ads;

public class AdError {
}
