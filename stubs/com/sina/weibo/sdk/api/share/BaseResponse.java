// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which can't be had here: Weibo's answer
// to a share request; errCode is one of WBConstants.ErrorCode.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
