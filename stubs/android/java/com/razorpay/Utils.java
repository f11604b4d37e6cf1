// Stand-in for the Razorpay server SDK's com.razorpay.Utils: billing is an outside service that
// can't be had here. The payment signature is the lowercase hex HMAC-SHA256 of
// "<order id>|<payment id>" keyed with the key secret.
package com.razorpay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static boolean verifyPaymentSignature(JSONObject attributes, String apiSecret) throws RazorpayException {
        try {
            String payload = attributes.getString("razorpay_order_id") + "|" + attributes.getString("razorpay_payment_id");
            String expected = hmacSha256Hex(payload, apiSecret);
            String actual = attributes.getString("razorpay_signature");
            return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), actual.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage(), e);
        }
    }

    static String hmacSha256Hex(String payload, String secret) throws RazorpayException {
        if (secret == null) throw new RazorpayException("No key secret");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new RazorpayException("Failed to compute signature", e);
        }
    }
}
