// Stands in for the Google Mobile Ads SDK's AdError (ad service not reachable here).
package com.google.android.gms.ads;

public class AdError {
}
