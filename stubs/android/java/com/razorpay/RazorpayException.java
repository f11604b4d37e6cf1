// Stand-in for the Razorpay SDK's com.razorpay.RazorpayException: billing is an outside service
// that can't be had here. Thrown by the local order store and by signature verification.
package com.razorpay;

public class RazorpayException extends Exception {
    public RazorpayException(String message) {
        super(message);
    }

    public RazorpayException(String message, Throwable cause) {
        super(message, cause);
    }
}
