// Stands in for the unserved RWidgetHelper library's RFrameLayout: a plain FrameLayout (its shape/state attributes are not applied).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RFrameLayout extends FrameLayout {
    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
