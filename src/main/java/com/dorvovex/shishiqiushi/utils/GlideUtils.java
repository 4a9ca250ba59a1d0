/*
 * Loads images into ImageViews with Glide and shows a placeholder until the image arrives.
 */
package com.dorvovex.shishiqiushi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.R;

public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // A null view fails at once with IllegalArgumentException instead of failing later inside
        // Glide.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // The launcher icon serves as the placeholder here.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }
    public static void loadImageWithPlaceholder(Context context, String imagePath, int width, int resId, ImageView imageView) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Binds the request to the application context instead of the caller's and uses the
        // caller's resId as the placeholder.
        Glide.with(context.getApplicationContext()).load(imagePath).placeholder(resId).into(imageView);
    }

    /** Name that callers use for loadImageWithPlaceholder. */
    public static void loadImage(Context context, String imagePath, int width, int resId, ImageView imageView) { loadImageWithPlaceholder(context, imagePath, width, resId, imageView); }
}
