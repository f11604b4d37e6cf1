/*
 * Bundles a deferred action with the objects it needs, so it can be posted to a Handler or run
 * directly. The constructor used fixes type, and run() casts target and argument back according to
 * it. Type 5 creates a payment order on the Razorpay server and then posts a type 6 instance to
 * the given handler, which opens the Razorpay checkout for that order. Type 0 forwards a clicked
 * date to scrollToEventDate, and type 1 reports a scheduler job as finished.
 */
package calendar;

import android.app.job.JobParameters;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.razorpay.Checkout;
import com.razorpay.Order;
import com.razorpay.RazorpayClient;
import com.razorpay.RazorpayException;
import com.tech.nletmulti.activity.FeesActivity;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several actions; {@code type} selects which one, depending on the constructor used.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run() and is set only by the constructors; values other than 0, 1, 5
     * and 6 make run() do nothing.
     */
    public final int type;
    public final Object target;
    /**
     * Holds a Calendar, JobParameters, Handler or Order depending on type; a mismatch with target
     * makes the casts in run() throw.
     */
    public final Object argument;


    @Override
    public final void run() {
        switch (type) {
            case 0 : {
                CalendarDayClickListener listener = (CalendarDayClickListener) target;
                Calendar calendar = (Calendar) argument;

                listener.scrollToEventDate(calendar);
                break;
            }
            case 1 : {
                final JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                final JobParameters params = (JobParameters) argument;

                // false tells the scheduler the work is done and must not be rescheduled.
                service.jobFinished(params, false);
                break;
            }
            case 5:{
                FeesActivity activity = (FeesActivity) target;
                Handler handler = (Handler) argument;
                RazorpayClient razorpayClient;
                Order order = null;
                // The displayed total is read as whole rupees and scaled to the smallest currency
                // unit, so "250" gives 25000; non-numeric text throws NumberFormatException before
                // any order is requested.
                int amount = Integer.parseInt(activity.tvTotalAmount.getText().toString().trim())*100;


                    String orderId = "";
                    try
                    {
                        UUID uuid;
                        uuid = UUID.randomUUID();
                        String randomUUIDString = uuid.toString();
                        // The receipt is a random UUID with its dashes removed and upper-cased,
                        // giving 32 hex characters, so each order gets its own receipt.
                        orderId = randomUUIDString.replaceAll("-", "").toUpperCase();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    try {
                        razorpayClient = new RazorpayClient(activity.orderId, activity.paymentSecret);

                        JSONObject orderRequest = new JSONObject();
                        orderRequest.put("amount", String.valueOf(amount));
                        orderRequest.put("currency", "INR");
                        orderRequest.put("receipt", orderId);
                        orderRequest.put("payment_capture", Boolean.TRUE);

                        // Synchronous request to the Razorpay server; after it, results reach the
                        // UI only through handler.post.
                        order = razorpayClient.Orders.create(orderRequest);

                    } catch (RazorpayException | JSONException e) {
                        e.printStackTrace();
                        // Without an order there is nothing to pay, so the reason is shown instead.
                        handler.post(() -> Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show());
                        break;
                    }


                // On success the order is passed to a type 6 instance that runs on the handler's
                // thread.
                handler.post(new ActionRunnable(activity, order));
                break;
            }

            case 6 :{
                FeesActivity activity = (FeesActivity) target;
                Order order = (Order) argument;


                try {
                        // The server-assigned order id, not the UUID receipt, ties this checkout
                        // to the order created in type 5.
                        String orderId = order.get("id").toString();

                        /**
                         * Instantiate Checkout
                         */
                        Checkout checkout = new Checkout();
                    checkout.setKeyID(activity.orderId);

                    // Derived from the same text as in type 5, so the amount matches the order
                    // only while that text is unchanged.
                    int amount = Integer.parseInt(activity.tvTotalAmount.getText().toString().trim()) * 100;






                    try {
                        JSONObject options = new JSONObject();

                        options.put("name", activity.session.prefs.getString("schoolName",""));
                        options.put("description", "Payment Detail");
                        String logoUrl;
                        logoUrl = activity.session.getSchoolLogo();
                        // A logo URL is used only when it contains "https"; otherwise the fixed
                        // Razorpay image is sent.
                        if (logoUrl != null && activity.session.getSchoolLogo().contains("https"))
                            options.put("image", activity.session.getSchoolLogo());
                        else
                            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");

                        options.put("currency", "INR");

                        options.put("amount", String.valueOf(amount));


                        options.put("order_id", orderId);


                        JSONObject prefill = new JSONObject();

                        // Empty strings are sent when the session holds no saved email or phone.
                        prefill.put("email", activity.session.prefs.getString("gmail",""));
                        prefill.put("contact",  activity.session.prefs.getString("phone",""));

                        options.put("prefill", prefill);

                        checkout.open(activity, options);

                    } catch (Exception e) {
                        // Any failure while building the options or opening checkout is shown as a
                        // toast with its message, and no payment screen appears.
                        Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                        e.printStackTrace();
                    }


                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }



                break;
            }


        }
    }

    public ActionRunnable(CalendarDayClickListener target, Calendar argument) {
        this.type = 0;
        this.target = target;
        this.argument = argument;
    }
    public ActionRunnable(FeesActivity target,Handler handler) {
        this.type = 5;
        this.target = target;
        this.argument = handler;
    }
    public ActionRunnable(FeesActivity target,Order order) {
        this.type = 6;
        this.target = target;
        this.argument = order;
    }

    public ActionRunnable(JobInfoSchedulerService service, JobParameters params) {
        this.type = 1;
        this.target = service;
        this.argument = params;
    }
}
