// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: a Weibo share
// message made of a text and/or an image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
