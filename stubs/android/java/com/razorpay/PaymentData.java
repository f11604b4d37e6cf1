// Stand-in for the Razorpay checkout SDK's com.razorpay.PaymentData: billing is an outside service
// that can't be had here. Carries razorpay_payment_id, razorpay_order_id and razorpay_signature.
package com.razorpay;

import org.json.JSONObject;

public class PaymentData {
    private final JSONObject data;

    PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
