// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: a request sent
// to WeChat; getType tells its kind (1 sign-in, 2 share, 5 payment).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /**
     * Only getType is declared; the WeChat SDK's BaseReq also declares checkArgs.
     */
    public abstract int getType();
}
