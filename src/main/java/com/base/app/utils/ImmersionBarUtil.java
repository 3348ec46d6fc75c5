package com.base.app.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtil {
    /**
     * White status bar with dark icons; the content starts below it.
     */
    public static void showWhiteBg(Activity activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
}
