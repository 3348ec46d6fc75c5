// Stands in for the Google Mobile Ads SDK's ServerSideVerificationOptions (ad service not reachable here).
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {
}
