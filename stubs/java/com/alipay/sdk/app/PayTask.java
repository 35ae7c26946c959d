// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which is not served. It only has what
// the app's PayUtils calls, and it answers every order as not paid (resultStatus "6001", the code
// the real SDK uses when the user leaves the cashier without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks in the real SDK while the cashier is open, so callers run it off the main thread.
     * Keys of the answer: "resultStatus", "result", "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
