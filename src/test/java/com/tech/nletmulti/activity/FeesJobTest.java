/*
 * Checks the fees screen, paid receipts, payment through Checkout's selectable test outcome, and
 * the receipt screen with its invoice download, all against the test server's fee data. openFees
 * waits until both lists are filled or empty and no HTTP call is still running, so later replies
 * cannot change the screen during assertions. pay selects the first due month, sets the checkout
 * outcome and waits for a given toast. Tests then compare the receipts array on the server before
 * and after. Checkout's outcome is static and is reset after every test.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.tech.gyandeepschool.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import api.ServiceLocator;
import support.ServerTest;

/** Fees: due months and totals, paid receipts, payment through the billing stand-in, the receipt. */
public class FeesJobTest extends ServerTest {

    /**
     * The test outcome is a static setting of Checkout, so resetting it to DECLINE keeps a PAY
     * from one test out of the next.
     */
    @After
    public void resetBilling() {
        Checkout.setTestOutcome(Checkout.TestOutcome.DECLINE);
    }

    /** The fees screen of the signed-in student once all its replies (the gateway key too) are in. */
    private FeesActivity openFees() {
        FeesActivity activity = Robolectric.buildActivity(FeesActivity.class).setup().get();
        // The first two conditions accept either a filled list or its empty text. The third waits
        // until the shared client's dispatcher has no call in flight, which covers the gateway-key
        // reply.
        waitFor(() -> (activity.recyclerviewFees.getAdapter() != null || activity.txtNoDataFees.getVisibility() == View.VISIBLE)
                && (activity.spinnerMonth.getAdapter() != null || activity.tvNodata.getVisibility() == View.VISIBLE)
                && ServiceLocator.clientBuilder.build().dispatcher().runningCallsCount() == 0);
        return activity;
    }

    private JsonArray receipts() {
        return server.data().getAsJsonArray("fee_receipts");
    }

    /** Pays the total of October (and the earlier dues) with the given checkout outcome; waits for the toast. */
    private void pay(FeesActivity activity, Checkout.TestOutcome outcome, String toast) {
        activity.spinnerMonth.setSelection(0);
        // Position 0 is October, whose 2400 plus the 500 earlier dues gives the awaited 2900.
        waitFor(() -> "2900".equals(activity.tvTotalAmount.getText().toString()));
        Checkout.setTestOutcome(outcome);
        // Toasts are cleared so that the same text from an earlier payment cannot end the wait.
        ShadowToast.reset();
        activity.tvPay.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dueMonthsWithTotalsAndThePaidReceipts() {
        signInStudent();
        FeesActivity activity = openFees();
        // October to March are unpaid (the October receipt was cancelled); 2400 a month, 500 earlier dues.
        assertEquals(6, activity.spinnerMonth.getCount());
        assertEquals("October", activity.spinnerMonth.getItemAtPosition(0));
        // Position 1 takes the due months up to November, so two month rows appear. The fees are 2
        // × 2400 = 4800, and with the 500 dues the total is 5300.
        activity.spinnerMonth.setSelection(1);
        waitFor(() -> activity.recyclerviewDuefees.getAdapter().getItemCount() == 2);
        assertEquals("4800", activity.tvfeesAmount.getText().toString());
        assertEquals("500", activity.tvDueAmount.getText().toString());
        assertEquals("5300", activity.tvTotalAmount.getText().toString());
        View october = activity.recyclerviewDuefees.getChildAt(0);
        assertEquals("October", text(october, R.id.tvMonthName));
        // A data change binds October's three fee lines again: each still shows one line.
        RecyclerView lines = october.findViewById(R.id.rv_child);
        lines.getAdapter().notifyDataSetChanged();
        // The wait ends once the rebound child list has laid itself out again, so its child count
        // reflects the new bind.
        waitFor(() -> !lines.isLayoutRequested());
        assertEquals(3, lines.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(1, ((ViewGroup) lines.getChildAt(i)).getChildCount());
        }

        activity.txtPaidFeeOnClick.performClick();
        assertEquals(View.VISIBLE, activity.layoutFees.getVisibility());
        waitFor(() -> activity.recyclerviewFees.getChildCount() > 0);
        assertEquals(2, activity.recyclerviewFees.getAdapter().getItemCount());
        View row = activity.recyclerviewFees.getChildAt(0);
        assertEquals("GPS/2026/0002", text(row, R.id.txtReceiptNo));
        assertEquals("Paid", text(row, R.id.txtStatus));
        assertEquals("\u20b9 7200", text(row, R.id.txtPaidAmount));
        row.findViewById(R.id.txtViewReceipt).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentReceiptActivity.class.getName(), next.getComponent().getClassName());
        // The receipt screen is opened with the receipt's id as a string extra.
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void payingThroughTheStandInCollectsTheMonthsAndRefreshes() {
        signInStudent();
        FeesActivity activity = openFees();
        int before = receipts().size();
        pay(activity, Checkout.TestOutcome.PAY, "Fees collected successfully, receipt GPS/2026/0007");
        // The checkout amount is the 2900 total times 100, sent as the string "290000".
        assertEquals("290000", Checkout.lastOpenedOptions().optString("amount"));
        waitFor(() -> "November".equals(activity.spinnerMonth.getItemAtPosition(0))
                && activity.recyclerviewFees.getAdapter().getItemCount() == 3);
        // The receipt at the old size's index is the one appended by this payment. It holds the
        // single month collected and the 2900 paid.
        JsonObject receipt = receipts().get(before).getAsJsonObject();
        assertEquals("[\"7\"]", receipt.get("months").toString());
        assertEquals("2900", receipt.get("paid_amount").getAsString());
        // After October's payment the earlier dues are gone from the display, so the 500 becomes
        // 0.
        assertEquals("0", activity.tvDueAmount.getText().toString());
    }

    @Test
    public void receiptLinesAndTheInvoiceFromTheServer() throws Exception {
        signInStudent();
        PaymentReceiptActivity activity = Robolectric.buildActivity(PaymentReceiptActivity.class,
                new Intent(app, PaymentReceiptActivity.class).putExtra("id", "2")).setup().get();
        waitFor(() -> "GPS/2026/0002".equals(activity.tvRecieptNo.getText().toString()));
        assertEquals("2026-07-03", activity.tvDate.getText().toString());
        assertEquals("Rajesh Sharma", activity.tvAmountRecieveFrom.getText().toString());
        assertEquals("7200", activity.tvAmountPaid.getText().toString());
        assertEquals("0", activity.tvBalanceDue.getText().toString());
        assertEquals("Cheque", activity.tvMode.getText().toString());
        assertEquals(View.VISIBLE, activity.tvChecqueNumber.getVisibility());

        activity.txtDownloadInvoice.performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(server.baseUrl() + "api/StudentApi/pdfdownload/101/2", shadowOf(request).getUri().toString());
        // What the system's download service does: fetch the URL into the destination, then announce it.
        File file = new File(shadowOf(request).getDestination().getPath());
        // The invoice is saved under a Receipt folder, with the receipt id after "Invoice01_".
        assertTrue(file.getPath().endsWith("Receipt/Invoice01_2.pdf"));
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // ISO-8859-1 maps every byte to one character, so the binary parts of the PDF decode
        // without error and the text checks can run.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("GPS/2026/0002"));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        // A successful end of this download leads to a dialog whose negative button offers to open
        // the file.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Open", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void invoiceWithoutStoragePermissionAsksForItAgain() {
        signInStudent();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PaymentReceiptActivity activity = Robolectric.buildActivity(PaymentReceiptActivity.class,
                new Intent(app, PaymentReceiptActivity.class).putExtra("id", "2")).setup().get();
        activity.txtDownloadInvoice.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(202, asked.requestCode);
        // The denial is delivered by hand. The dialog's positive button must then ask again with
        // the same code 202 and never start a download.
        activity.onRequestPermissionsResult(202, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != asked);
        assertEquals(202, shadowOf(activity).getLastRequestedPermission().requestCode);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void unpaidCheckoutOrABadSignatureCollectsNothing() {
        signInStudent();
        FeesActivity activity = openFees();
        int before = receipts().size();
        // Both failures give the same toast, leading space included, and collect nothing. The
        // second one pays but with a signature the server does not accept.
        pay(activity, Checkout.TestOutcome.DECLINE, " Transaction failed");
        pay(activity, Checkout.TestOutcome.PAY_WITH_BAD_SIGNATURE, " Transaction failed");
        // Waiting until no call is running lets any late collect request reach the server before
        // receipts are counted.
        waitFor(() -> ServiceLocator.clientBuilder.build().dispatcher().runningCallsCount() == 0);
        assertEquals(before, receipts().size());
        assertEquals("October", activity.spinnerMonth.getItemAtPosition(0));
    }

    @Test
    public void aMonthPaidMeanwhileIsRefusedByTheServer() {
        signInStudent();
        FeesActivity activity = openFees();
        // The school office records October while the screen is open.
        synchronized (server) {
            // The copy of the first receipt gets a new id and lists the same month value the
            // paying test saw stored for October, so October counts as paid on the server while
            // the screen still offers it.
            JsonObject office = receipts().get(0).getAsJsonObject().deepCopy();
            office.addProperty("id", "90");
            office.add("months", new JsonArray());
            office.getAsJsonArray("months").add("7");
            receipts().add(office);
        }
        int before = receipts().size();
        pay(activity, Checkout.TestOutcome.PAY, "A selected month is already paid or unknown");
        assertEquals(before, receipts().size());
        assertEquals("October", activity.spinnerMonth.getItemAtPosition(0));
    }

    @Test
    public void anOrderTheGatewayRefusesIsReported() {
        signInStudent();
        synchronized (server) {
            // Every fee of the class waived: nothing to pay, which the gateway refuses as an order.
            server.data().getAsJsonArray("fee_structure").get(0).getAsJsonObject().add("fees", new Gson().toJsonTree(new Object[][] {{"Tuition Fee", 0}}));
            server.data().getAsJsonArray("students").get(0).getAsJsonObject().addProperty("previous_due", "0");
        }
        FeesActivity activity = openFees();
        activity.spinnerMonth.setSelection(0);
        waitFor(() -> "0".equals(activity.tvTotalAmount.getText().toString()));
        activity.tvPay.performClick();
        waitFor(() -> "Error in payment: BAD_REQUEST_ERROR: The amount must be atleast INR 1.00".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noGatewayKeyMeansNoPayment() {
        signInStudent();
        synchronized (server) {
            // With the school's gateway key cleared, tapping pay only shows a toast.
            server.data().getAsJsonObject("school").addProperty("razorpay_key", "");
        }
        FeesActivity activity = openFees();
        activity.tvPay.performClick();
        assertEquals("Payment Gateway Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingDueAndNoReceiptOfThisSessionOrOfAnotherChild() {
        signInStudent();
        synchronized (server) {
            // Every receipt is put in the same session with nothing cancelled, and receipt "3"
            // lists six months. After these changes the screen shows no dues and no receipt.
            for (int i = 0; i < receipts().size(); i++) {
                JsonObject receipt = receipts().get(i).getAsJsonObject();
                receipt.addProperty("session_id", "14");
                receipt.addProperty("cancel_amount", "0");
                if (receipt.get("id").getAsString().equals("3")) {
                    receipt.add("months", new Gson().toJsonTree(new String[] {"7", "8", "9", "10", "11", "12"}));
                }
            }
        }
        FeesActivity activity = openFees();
        assertEquals("No Dues", activity.tvNodata.getText().toString());
        assertEquals(View.VISIBLE, activity.tvNodata.getVisibility());
        assertEquals(View.VISIBLE, activity.txtNoDataFees.getVisibility());
        assertEquals("No Receipt Found", activity.txtNoDataFees.getText().toString());

        // Receipt "4" is not one the server gives this student, so the receipt screen ends with
        // the generic error toast.
        Robolectric.buildActivity(PaymentReceiptActivity.class,
                new Intent(app, PaymentReceiptActivity.class).putExtra("id", "4")).setup();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }
}
