package com.base.app.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

/**
 * Popup showing the binding's root at its own size; a touch outside dismisses it.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context, ViewBinding binding) {
        super(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
