/*
 * Loads images into an ImageView with Glide, from a URL string or a resource id; showGif asks
 * Glide to decode the resource as an animated GIF.
 */
package com.base.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void show(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void showGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }
}
