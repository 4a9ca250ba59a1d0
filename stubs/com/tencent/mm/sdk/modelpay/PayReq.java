// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which can't be had here: a WeChat Pay
// request. Payment stays unpaid: the stand-in WeChat answers every PayReq with ERR_USER_CANCEL,
// unless a test has called answerNextWith, which sets the answer for the next PayReq only.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayReq extends BaseReq {
    private static Integer nextAnswer;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }

    /** For a test only: the errCode the next PayReq is answered with. */
    public static synchronized void answerNextWith(int errCode) {
        nextAnswer = errCode;
    }

    /** The errCode this payment is answered with: unpaid unless a test said otherwise. */
    public static synchronized int takeAnswer() {
        int answer = nextAnswer == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextAnswer;
        nextAnswer = null;
        return answer;
    }
}
