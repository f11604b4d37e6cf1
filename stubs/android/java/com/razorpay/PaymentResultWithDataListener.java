// Stand-in for the Razorpay checkout SDK's com.razorpay.PaymentResultWithDataListener: billing is
// an outside service that can't be had here. The activity that opens Checkout implements it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
