/*
 * Switches a pair of icons between loading, failed and idle display using three int states.
 */
package com.base.app.bean;

import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.base.app.utils.GlideUtil;

public class LoadingState {
    public static int LoadingSuccess = 0;
    public static int Loading = 1;
    public static int LoadingFailed = 2;

    /**
     * Loading shows the animated loading image and hides the fail icon, LoadingFailed does the
     * reverse with the error image, and any other value, LoadingSuccess included, hides both, so
     * at most one icon is ever visible.
     */
    public static void showLoading(int loadingState, ImageView loadingIcon, ImageView loadingFailIcon) {
        if (loadingState == Loading) {
            loadingFailIcon.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.VISIBLE);
            GlideUtil.showGif(loadingIcon.getContext(), R.drawable.icon_loading_png, loadingIcon);
        } else if (loadingState == LoadingFailed) {
            loadingFailIcon.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.GONE);
            GlideUtil.show(loadingFailIcon.getContext(), R.drawable.icon_loading_error, loadingFailIcon);
        } else {
            loadingFailIcon.setVisibility(View.GONE);
            loadingIcon.setVisibility(View.GONE);
        }
    }

}
