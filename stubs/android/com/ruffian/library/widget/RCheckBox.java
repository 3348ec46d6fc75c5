// Stands in for the unserved RWidgetHelper library's RCheckBox: a plain CheckBox (its shape/state attributes are not applied).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RCheckBox extends CheckBox {
    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
