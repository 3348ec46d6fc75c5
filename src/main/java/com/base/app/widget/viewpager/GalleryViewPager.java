/*
 * A ViewPager subclass that adds nothing beyond the constructor used when it is inflated from
 * layout XML.
 */
package com.base.app.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
