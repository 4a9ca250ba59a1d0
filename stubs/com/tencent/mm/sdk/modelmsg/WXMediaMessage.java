// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: a WeChat share
// message (title, description, thumbnail bytes and the shared object).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message shares: an image, a web page ... */
    public interface IMediaObject {
    }
}
