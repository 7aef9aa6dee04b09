// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), the billing service: no money can move here,
// so payV2 always answers unpaid (resultStatus "6001", the user left the payment). Only test code may make
// it answer paid, through TEST_ONLY_ANSWER_PAID; nothing else (no setting, no system property) can.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** For tests only: when true, payV2 answers paid ("9000"). Never set by the app; false by default. */
    public static volatile boolean TEST_ONLY_ANSWER_PAID = false;

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; called off the main thread. Answers resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TEST_ONLY_ANSWER_PAID) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo == null ? "" : orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
