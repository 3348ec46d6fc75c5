// Stands in for the Google Mobile Ads SDK's ResponseInfo (ad service not reachable here).
package com.google.android.gms.ads;

public class ResponseInfo {
}
