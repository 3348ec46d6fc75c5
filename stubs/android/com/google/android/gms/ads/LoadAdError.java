// Stands in for the Google Mobile Ads SDK's LoadAdError (ad service not reachable here; loads never fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
