package com.sollevia.linkim.entity;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2). resultStatus 9000 is paid, 8000 waiting for
 * confirmation, 4000 failed, 6001 cancelled. Missing keys read as "".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
