package com.lannevan.tfwkpatients.utils.payutils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment of an order string signed by the server.
 */
public class PayUtils {

    /**
     * Alipay's resultStatus for a paid order.
     */
    private static final String STATUS_SUCCESS = "9000";

    private static PayUtils instance;

    private PayUtils() {
    }

    public static synchronized PayUtils getInstance() {
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * Opens the Alipay cashier for orderInfo. The SDK call blocks, so it runs on its own thread;
     * the answer is delivered on the main thread: paySuccess for status 9000, payFalue for any
     * other status.
     */
    public void alipay(final String orderInfo, final Activity activity, final AlipayResult alipayResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final boolean paid = STATUS_SUCCESS.equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            alipayResult.paySuccess();
                        } else {
                            alipayResult.payFalue();
                        }
                    }
                });
            }
        }).start();
    }

    public interface AlipayResult {
        void paySuccess();

        void payFalue();
    }
}
