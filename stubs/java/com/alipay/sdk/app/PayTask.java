package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in of the Alipay SDK's pay call (the SDK and the Alipay app can't be had here). It answers
 * every signed order as not paid ("resultStatus={6001}", left unpaid); only a test may put another
 * payment service in {@link #service}.
 */
public class PayTask {
    /** Takes the signed order string, answers the SDK's result string. */
    public interface Service {
        String pay(String orderInfo);
    }

    public static Service service = orderInfo -> "resultStatus={6001};memo={支付未完成};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return service.pay(orderInfo);
    }
}
