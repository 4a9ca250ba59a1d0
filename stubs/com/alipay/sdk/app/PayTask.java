// Stand-in for the Alipay SDK (com.alipay.sdk), which can't be had here. There is no Alipay to pay
// with, so payment stays unpaid: payV2 answers at once with resultStatus "6001" (the payer left
// without paying), unless a test has called answerNextWith, which sets the resultStatus of the
// next payV2 only. The answer map has the keys Alipay answers with: resultStatus, result, memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String UNPAID = "6001";
    private static String nextStatus;

    /**
     * The activity is ignored; Alipay uses it to show its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored; no order is checked or sent.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeStatus();
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "支付未完成" : "");
        return result;
    }

    /** For a test only: the resultStatus the next payV2 answers with (e.g. "9000"). */
    public static synchronized void answerNextWith(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus == null ? UNPAID : nextStatus;
        nextStatus = null;
        return status;
    }
}
