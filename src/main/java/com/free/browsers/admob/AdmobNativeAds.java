/*
 * Contract for a native ad: set its unit id with init, load it while reporting through an
 * AdsCallback, then show it in a FrameLayout.
 */
package com.free.browsers.admob;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public interface AdmobNativeAds {
    boolean isLoaded();

    void hide();

    void init(String adsId);

    void load(Context context, AdsCallback adsCallback);

    void setAdsCallback(AdsCallback adsCallback);

    AdsCallback getAdsCallback();

    void show(Activity activity, FrameLayout frameLayout);
}
