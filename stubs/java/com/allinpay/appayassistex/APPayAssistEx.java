package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the Allinpay payment assistant (the SDK can't be had here). startPay opens its pay
 * screen, which returns to the caller's onActivityResult with request code 1356 and a "result" JSON;
 * the payment it reports is not made ("allinpay_pay_fail"). Only a test may put another payment
 * service in {@link #service}.
 */
public final class APPayAssistEx {
    public static final int REQUEST_CODE = 1356;

    /** Takes the pay data JSON, answers the pay result ("allinpay_pay_" + outcome). */
    public interface Service {
        String pay(String payData);
    }

    public static Service service = payData -> "allinpay_pay_fail";

    private APPayAssistEx() {
    }

    public static void startPay(Activity activity, String payData, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("payData", payData), REQUEST_CODE);
    }

    /** The assistant's pay screen: pays through the service and hands back its result at once. */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String payData = getIntent().getStringExtra("payData");
            JSONObject result = new JSONObject();
            try {
                JSONObject order = new JSONObject(payData);
                result.put("allinpay_pay_res", service.pay(payData)).put("payAmount", order.optString("orderAmount"))
                        .put("payTime", String.valueOf(System.currentTimeMillis())).put("payOrderId", order.optString("orderNo"));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
            finish();
        }
    }
}
