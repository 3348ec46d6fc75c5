// Stands in for the unserved RWidgetHelper library's RView: a plain View (its shape/state attributes are not applied).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {
    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
