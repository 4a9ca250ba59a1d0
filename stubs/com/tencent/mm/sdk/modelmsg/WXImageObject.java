// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: an image shared
// to WeChat.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public final Bitmap image;

    /**
     * Keeps the Bitmap as it is; the WeChat SDK's constructor compresses it into imageData.
     */
    public WXImageObject(Bitmap image) {
        this.image = image;
    }
}
