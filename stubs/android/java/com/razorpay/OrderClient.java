// Stand-in for the Razorpay server SDK's com.razorpay.OrderClient (RazorpayClient.Orders): billing
// is an outside service that can't be had here. Orders are created in this process, with
// generated ids, and kept in LocalBilling; nothing goes over the network.
package com.razorpay;

import org.json.JSONObject;

public class OrderClient {
    private final String key;

    OrderClient(String key) {
        this.key = key;
    }

    public Order create(JSONObject request) throws RazorpayException {
        return LocalBilling.createOrder(key, request);
    }
}
