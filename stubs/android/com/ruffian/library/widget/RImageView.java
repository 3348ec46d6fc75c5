// Stands in for the unserved RWidgetHelper library's RImageView: a plain ImageView (its shape/state attributes are not applied).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
