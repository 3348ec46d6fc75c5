package com.base.app.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks coming within MIN_CLICK_DELAY ms of the last handled one.
 */
public abstract class NoRepeatClick implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            onRepeatClick(v);
        }
    }

    public abstract void onRepeatClick(View v);
}
