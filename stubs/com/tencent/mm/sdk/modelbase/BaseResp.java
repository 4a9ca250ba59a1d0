// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: WeChat's answer
// to a request; errCode is one of ErrCode.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    /**
     * There is no ERR_UNSUPPORT (-5) here, which the WeChat SDK defines.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }
}
