// Stands in for the Google Mobile Ads SDK's OnAdMetadataChangedListener (ad service not reachable here; metadata never changes).
package com.google.android.gms.ads.rewarded;

public interface OnAdMetadataChangedListener {
}
