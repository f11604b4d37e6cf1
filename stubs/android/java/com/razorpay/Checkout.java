// Stand-in for the Razorpay checkout SDK's com.razorpay.Checkout: billing is an outside service
// that can't be had here. It answers unpaid: open() reports onPaymentError to the activity (a
// PaymentResultWithDataListener) on the main thread. Only a test's own call,
// Checkout.setTestOutcome(TestOutcome.PAY), makes later opens pay the order named by "order_id"
// (an order created by the stand-in RazorpayClient with the same key id, for the same amount);
// the activity then gets onPaymentSuccess with a payment id, the order id and a real
// HMAC-SHA256 signature made with that key's secret. PAY_WITH_BAD_SIGNATURE pays but hands over
// a signature that fails Utils.verifyPaymentSignature.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    /** What open() does; DECLINE unless a test chose otherwise. */
    public enum TestOutcome { DECLINE, PAY, PAY_WITH_BAD_SIGNATURE }

    private static final int INVALID_OPTIONS = 1;
    private static final int PAYMENT_CANCELLED = 2;
    private static volatile TestOutcome testOutcome = TestOutcome.DECLINE;
    private static volatile JSONObject lastOptions;
    private String keyId;

    /** Test hook: the outcome of every later open(); DECLINE puts back the default. */
    public static void setTestOutcome(TestOutcome outcome) {
        testOutcome = outcome == null ? TestOutcome.DECLINE : outcome;
    }

    /** Test hook: a copy of the options of the last open(), or null. */
    public static JSONObject lastOpenedOptions() {
        return lastOptions;
    }

    /**
     * Does nothing; the SDK's preload fetches checkout resources ahead of open().
     */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(final Activity activity, JSONObject options) {
        final JSONObject copy;
        try {
            copy = new JSONObject(options.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        lastOptions = copy;
        final TestOutcome outcome = testOutcome;
        final String key = keyId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, outcome, key, copy);
            }
        });
    }

    private static void deliver(Activity activity, TestOutcome outcome, String key, JSONObject options) {
        // An activity that implements only PaymentResultListener gets no callback here, while the
        // SDK also reports to that interface.
        if (!(activity instanceof PaymentResultWithDataListener)) {
            Log.w("Checkout", activity + " does not implement PaymentResultWithDataListener");
            return;
        }
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id", null);
        if (outcome == TestOutcome.DECLINE) {
            error(listener, PAYMENT_CANCELLED, "Payment processing cancelled by user", orderId);
            return;
        }
        JSONObject data;
        try {
            long amount = Long.parseLong(options.optString("amount", "").trim());
            data = LocalBilling.capture(key, orderId, amount);
            if (outcome == TestOutcome.PAY_WITH_BAD_SIGNATURE) {
                String signature = data.getString("razorpay_signature");
                data.put("razorpay_signature", signature.substring(1) + (signature.startsWith("0") ? "1" : "0"));
            }
        } catch (NumberFormatException | RazorpayException | JSONException e) {
            error(listener, INVALID_OPTIONS, e.getMessage(), orderId);
            return;
        }
        listener.onPaymentSuccess(data.optString("razorpay_payment_id"), new PaymentData(data));
    }

    private static void error(PaymentResultWithDataListener listener, int code, String description, String orderId) {
        JSONObject response = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            response.put("error", new JSONObject().put("code", "BAD_REQUEST_ERROR").put("description", description)
                    .put("metadata", new JSONObject().put("order_id", orderId == null ? JSONObject.NULL : orderId)));
            if (orderId != null) data.put("razorpay_order_id", orderId);
        } catch (JSONException ignored) {
        }
        listener.onPaymentError(code, response.toString(), new PaymentData(data));
    }
}
