// Stand-in for the Razorpay server SDK's com.razorpay.Order: billing is an outside service that
// can't be had here. Wraps the order's JSON as the local order store keeps it.
package com.razorpay;

import org.json.JSONObject;

public class Order {
    final JSONObject json;

    Order(JSONObject json) {
        this.json = json;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        synchronized (json) {
            return (T) json.opt(key);
        }
    }

    @Override
    public String toString() {
        synchronized (json) {
            return json.toString();
        }
    }
}
