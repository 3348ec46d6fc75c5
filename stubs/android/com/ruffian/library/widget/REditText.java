// Stands in for the unserved RWidgetHelper library's REditText: a plain EditText (its shape/state attributes are not applied).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class REditText extends EditText {
    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
