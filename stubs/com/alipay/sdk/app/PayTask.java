/*
 * Stand-in: a small working replacement for the Alipay SDK's PayTask, which is not served.
 * Only the members the app calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay is a billing service outside the app and there is no merchant key here, so no payment
 * can be made: every payment ends unpaid, answered as cancelled (resultStatus 6001).
 */
public class PayTask {

    /** resultStatus of a payment the user left without paying. */
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
        // The real task shows its pages over this activity; here no page is shown.
    }

    /**
     * Answers the order with the keys of a real result: resultStatus, result (the signed answer
     * of a paid order, empty here) and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "支付宝不可用，支付已取消");
        return result;
    }
}
