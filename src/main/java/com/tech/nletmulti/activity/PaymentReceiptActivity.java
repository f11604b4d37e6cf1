/*
 * Shows one fee payment receipt. onCreate takes the receipt id from the intent's "id" extra and
 * calls fetchReceipt, which requests the receipt for that id and the stored child id under the tag
 * "paymentReciept"; onResponse acts only on that tag and copies the fee detail into the labelled
 * text views, adding the school name from preferences. The download link is wired to
 * ActivityClickListener, and onRequestPermissionsResult reopens a permission dialog through
 * PaymentReceiptDialogListener when a storage permission is denied.
 */
package com.tech.nletmulti.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.PaymentRecievedModel;

import retrofit2.Call;

import app.listeners.ActivityClickListener;
import app.listeners.PaymentReceiptDialogListener;

import core.NetworkUtils;
import app.core.PaymentCallback;
import app.core.PermissionUtil;
import app.core.PrefsManager;
import app.core.RequestHelper;

import listener.ResponseListener;

public class PaymentReceiptActivity extends AppCompatActivity implements ResponseListener {
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.txtDownloadInvoice)
    public TextView txtDownloadInvoice;
    @BindView(R.id.tvAmountRecievedBy)
    public TextView tvAmountRecievedBy;
    @BindView(R.id.tvAmountRecieveFrom)
    public TextView tvAmountRecieveFrom;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvTotalAmountDue)
    public TextView tvTotalAmountDue;
    @BindView(R.id.tvAmountPaid)
    public TextView tvAmountPaid;
    @BindView(R.id.tvBalanceDue)
    public TextView tvBalanceDue;
    @BindView(R.id.tvMode)
    public TextView tvMode;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvRecieptNo)
    public TextView tvRecieptNo;
    @BindView(R.id.tvChecqueNumber)
    public TextView tvChecqueNumber;
    public PrefsManager session;

    /**
     * Kept after onCreate reads it from the extras; null when the extra is absent.
     */
    public String receiptId;

    /**
     * Makes no request and only shows a toast when there is no network; otherwise shows the
     * progress dialog and queues the call asynchronously.
     */
    public final void fetchReceipt(String id)
    {
        if (NetworkUtils.isNetworkAvailable(this)) {
            RequestHelper requestHelper = new RequestHelper(this);
            String childId = session.getChildId();
            Call<PaymentRecievedModel> call = requestHelper.apiService.getStudentFeeReceipt(id,childId);
            requestHelper.progressDialog.show();
            call.enqueue(new PaymentCallback(requestHelper, "paymentReciept"));
        } else
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Object response, Object tag) {
        // Replies with any other tag are ignored.
        if (tag.equals("paymentReciept")) {
            PaymentRecievedModel responseData = (PaymentRecievedModel) response;
            // Here the response code is numeric and compared with 1; any other value only shows a
            // toast.
            if (responseData.getResponse() == 1) {
                PaymentRecievedModel.Data.FeesDetail feesDetail = responseData.getData().getFeeDetail();
                tvDate.setText(feesDetail.getReceipt_date());
                tvRecieptNo.setText(feesDetail.getReceipt_no());
                tvAmountRecieveFrom.setText(feesDetail.getFather_name());
                // tvAmount and tvAmountPaid both show the paid amount.
                tvAmount.setText(feesDetail.getPaid_amount());
                // The school name comes from shared preferences and is blank if it was never
                // stored.
                tvAmountRecievedBy.setText(session.prefs.getString("schoolName", ""));
                tvTotalAmountDue.setText(feesDetail.getPayable_amount());
                tvAmountPaid.setText(feesDetail.getPaid_amount());
                tvBalanceDue.setText(feesDetail.getDue_amount());
                tvMode.setText(feesDetail.getPay_mode());
                tvPhone.setText(feesDetail.getFather_phone());

                // The cheque number row appears only when the pay mode equals "Cheque" ignoring
                // case, and is hidden for every other mode.
                if (feesDetail.getPay_mode().equalsIgnoreCase("Cheque")) {
                    tvChecqueNumber.setVisibility(View.VISIBLE);
                    tvChecqueNumber.setText(feesDetail.getCt_number());
                } else {
                    tvChecqueNumber.setVisibility(View.GONE);
                }
                tvRemark.setText(feesDetail.getDiscription());
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_receipt);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        session = new PrefsManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Payment Receipt");
        // Missing extras make getExtras() return null and the resulting exception is caught here,
        // so no fetch happens and the layout's default text stays.
        try {
            if (getIntent().getExtras().getString("id")!=null)
            {
                receiptId=getIntent().getExtras().getString("id");
                fetchReceipt(receiptId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set whether or not a receipt was fetched.
        txtDownloadInvoice.setOnClickListener(new ActivityClickListener(this));
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen; the superclass still sees the event.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 201 is checked against WRITE_EXTERNAL_STORAGE and 202 against
            // READ_EXTERNAL_STORAGE, passing 0 or 1 to the dialog listener.
            case 201: {
                // An empty result array falls through to case 202, where the same length check
                // ends the method without action.
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        // On API 23 and up a denial is rechecked and the dialog shown only if the
                        // permission is still missing; older versions do nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            PermissionUtil.showPermissionDialog(new PaymentReceiptDialogListener(this, 0), this);
                        }
                    }
                    return;
                }
            }
            case 202: {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            PermissionUtil.showPermissionDialog(new PaymentReceiptDialogListener(this, 1), this);
                        }
                    }
                    return;
                }
            }
        }
    }
}
