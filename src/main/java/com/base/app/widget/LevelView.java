/*
 * A plain View with only the constructor that layout inflation calls, so it can be placed in XML.
 */
package com.base.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LevelView extends View {
    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
