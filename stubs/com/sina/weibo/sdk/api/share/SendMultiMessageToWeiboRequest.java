// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: a request to
// share a message on Weibo.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
