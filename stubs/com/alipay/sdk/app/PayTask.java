/*
 * Stand-in for Alipay's PayTask (billing stand-in, see billing.BillingStandIn): a payment ends
 * unpaid, as when the user backs out (6001), unless a test has set the stand-in paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import billing.BillingStandIn;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", BillingStandIn.isPaid() ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
