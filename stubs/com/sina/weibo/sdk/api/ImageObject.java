// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: the image part
// of a Weibo share message (a local image file).
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String imagePath;
}
