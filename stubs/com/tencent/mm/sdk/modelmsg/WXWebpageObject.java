// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: a web page link
// shared to WeChat.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
