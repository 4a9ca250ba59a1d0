/*
 * Thin pass-through to the MediaStore thumbnail lookup that ImageUtils.loadThumbnail uses.
 */
package com.dorvovex.shishiqiushi.utils;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

public class MethodsCompat
{
   
    /**
     * 获取缩略图
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options)
    {
        // kind is a thumbnail size constant such as MINI_KIND or MICRO_KIND; the call can block
        // while a missing thumbnail is generated.
        return  MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }
    
}
