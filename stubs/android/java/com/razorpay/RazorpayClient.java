// Stand-in for the Razorpay server SDK's com.razorpay.RazorpayClient: billing is an outside
// service that can't be had here. No network: the key id and secret are only remembered locally,
// so that the stand-in Checkout can sign payments for orders made with this key.
package com.razorpay;

public class RazorpayClient {
    public OrderClient Orders;

    public RazorpayClient(String key, String secret) throws RazorpayException {
        if (key == null || key.trim().isEmpty() || secret == null || secret.trim().isEmpty()) {
            throw new RazorpayException("BAD_REQUEST_ERROR: Authentication failed");
        }
        LocalBilling.registerKey(key, secret);
        Orders = new OrderClient(key);
    }
}
