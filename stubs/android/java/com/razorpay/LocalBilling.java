// Part of the stand-in for Razorpay (billing is an outside service that can't be had here): the
// local "account" that RazorpayClient, OrderClient and Checkout share in this process. It keeps
// each key id's secret and every order created, and captures a payment against an order.
package com.razorpay;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class LocalBilling {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> secrets = new HashMap<>();
    private static final Map<String, JSONObject> orders = new HashMap<>();
    private static final Map<String, String> orderKeys = new HashMap<>();

    private LocalBilling() {
    }

    static synchronized void registerKey(String key, String secret) {
        secrets.put(key, secret);
    }

    static Order createOrder(String key, JSONObject request) throws RazorpayException {
        long amount;
        try {
            amount = Long.parseLong(String.valueOf(request.get("amount")).trim());
        } catch (JSONException | NumberFormatException e) {
            throw new RazorpayException("BAD_REQUEST_ERROR: The amount must be an integer.");
        }
        if (amount < 100) throw new RazorpayException("BAD_REQUEST_ERROR: The amount must be atleast INR 1.00");
        String currency = request.optString("currency", "");
        if (currency.isEmpty()) throw new RazorpayException("BAD_REQUEST_ERROR: The currency field is required.");
        try {
            JSONObject json = new JSONObject();
            String id = "order_" + randomId(14);
            // The order holds only id, amount and status; a Razorpay order also carries currency,
            // receipt, amount_paid, amount_due and attempts.
            json.put("id", id).put("amount", amount).put("status", "created");
            synchronized (LocalBilling.class) {
                orders.put(id, json);
                orderKeys.put(id, key);
            }
            return new Order(json);
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage(), e);
        }
    }

    /** Pays the order in full; answers razorpay_payment_id, razorpay_order_id, razorpay_signature. */
    static JSONObject capture(String key, String orderId, long amount) throws RazorpayException {
        JSONObject order;
        String secret;
        synchronized (LocalBilling.class) {
            order = orderId == null ? null : orders.get(orderId);
            if (order == null || !orderKeys.get(orderId).equals(key)) {
                throw new RazorpayException("BAD_REQUEST_ERROR: The id provided does not exist");
            }
            secret = secrets.get(key);
        }
        String paymentId = "pay_" + randomId(14);
        try {
            synchronized (order) {
                if ("paid".equals(order.getString("status"))) {
                    throw new RazorpayException("BAD_REQUEST_ERROR: Order has already been paid");
                }
                if (order.getLong("amount") != amount) {
                    throw new RazorpayException("BAD_REQUEST_ERROR: Order amount does not match the payment amount");
                }
                order.put("status", "paid");
            }
            return new JSONObject().put("razorpay_payment_id", paymentId).put("razorpay_order_id", orderId)
                    .put("razorpay_signature", Utils.hmacSha256Hex(orderId + "|" + paymentId, secret));
        } catch (JSONException e) {
            throw new RazorpayException(e.getMessage(), e);
        }
    }

    private static String randomId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) id.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        return id.toString();
    }
}
