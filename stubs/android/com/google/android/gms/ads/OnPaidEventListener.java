// Stands in for the Google Mobile Ads SDK's OnPaidEventListener (ad service not reachable here; nothing is paid).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
