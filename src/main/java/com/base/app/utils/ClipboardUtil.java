/*
 * Puts plain text on the system clipboard, by default confirming with a toast.
 */
package com.base.app.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copyToClipboard(Context context, String content) {
        // The two-argument form always asks for the toast.
        ClipboardUtil.copyToClipboard(context, content, true);
    }

    public static void copyToClipboard(Context context, String text, boolean showToast) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown.
        if (cmb != null) {
            cmb.setText(text);
            if (showToast) {
                ToastUtil.show("Copy successfully");
            }
        }
    }

}
