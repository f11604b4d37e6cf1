/*
 * Shows a child's fees in two lists, due months and paid receipts, and lets the user pay the dues
 * through Razorpay Checkout. onCreate binds the views, asks for the Razorpay key and starts two
 * requests whose results come back through onResponse, tagged "dueFees" and "studentPaidFees". The
 * due-fee result fills the index-aligned lists monthNames, monthTotals and feeGroups, then
 * requests the month list, which returns tagged "monthList" and drives the month spinner. Each
 * spinner selection rebuilds the due lists, the totals and monthIds, and onPaymentSuccess later
 * checks the signature with paymentSecret before sending monthIds to collectFees. The order is
 * fixed by the code: the month list is requested only after the due-fee lists are filled, so the
 * spinner handler always has them.
 */
package com.tech.nletmulti.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.RazorpayException;
import com.razorpay.Utils;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.adapter.DueFeesParentAdapter;
import com.tech.nletmulti.model.FeesMonthModel;
import com.tech.nletmulti.model.StudentFeesModule;

import app.adapter.FeesAdapter;
import app.api.SchoolApiService;
import app.core.PrefsManager;
import listener.ResponseListener;
import app.listeners.FeesMonthCallback;
import app.listeners.FeesResponseCallback;
import app.listeners.FeesTabClickListener;
import app.listeners.SecretKeyCallback;
import api.ServiceLocator;
import app.tasks.MonthSpinnerRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesActivity extends AppCompatActivity implements ResponseListener, PaymentResultWithDataListener,
        FeesAdapter.FeesActionListener {

    @BindView(R.id.spinnerMonth)
    public Spinner spinnerMonth;

    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    @BindView(R.id.tvNodatafees)
    public TextView txtNoDataFees;

    @BindView(R.id.layoutDueFees)
    public RelativeLayout layoutDueFees;

    @BindView(R.id.layoutFees)
    public LinearLayout layoutFees;

    @BindView(R.id.recyclerviewDuefees)
    public RecyclerView recyclerviewDuefees;

    @BindView(R.id.recyclerviewFees)
    public RecyclerView recyclerviewFees;

    @BindView(R.id.txtDueFeeOnClick)
    public TextView txtDueFeeOnClick;

    @BindView(R.id.txtPaidFeeOnClick)
    public TextView txtPaidFeeOnClick;

    @BindView(R.id.linearDue)
    public LinearLayout linearDue;

    @BindView(R.id.linearPaid)
    public LinearLayout linearPaid;

    @BindView(R.id.tvfeesAmount)
    public TextView tvfeesAmount;

    @BindView(R.id.tvDueAmount)
    public TextView tvDueAmount;

    @BindView(R.id.tvPay)
    public TextView tvPay;

    @BindView(R.id.txtPaidIndicator)
    public TextView txtPaidIndicator;

    @BindView(R.id.txtDueIndicator)
    public TextView txtDueIndicator;

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;

    /**
     * allPaidFees holds every paid record the server returned; filteredPaidFees is the subset
     * actually shown, recreated on each paid-fee response.
     */
    public ArrayList<StudentFeesModule.Data.StudentFeesPaid> allPaidFees, filteredPaidFees;
    /**
     * monthNames and feeTypeNames come from the due-fee response and are only appended to;
     * dueMonthNames and monthIds are replaced on every spinner selection, and monthIds is what a
     * verified payment sends to the server.
     */
    public ArrayList<String> monthNames, dueMonthNames, feeTypeNames, monthIds;
    /**
     * feeGroups.get(i) is the fee_group array for monthNames.get(i); both lists, and monthTotals,
     * are filled in the same loop, so they stay index-aligned.
     */
    public ArrayList<JsonArray> feeGroups, dueFeeGroups;
    public ArrayList<Integer> monthTotals, dueMonthTotals;

    /**
     * totalFeeAmount is the sum of monthly totals for the selected range, dueFeeAmount the
     * separate student_due_fee from the month list, and selectedMonthIndex the spinner position
     * chosen for preselection.
     */
    public int totalFeeAmount = 0, selectedMonthIndex = 0, dueFeeAmount;

    public PrefsManager session;
    public SchoolApiService apiService;

    /**
     * One non-cancelable dialog is shared by every request on this screen, so whichever request
     * finishes first hides it.
     */
    public ProgressDialog progressDialog;
    public ArrayList<FeesMonthModel.GetMonthList> monthList;
    /**
     * paymentSecret is the key used in onPaymentSuccess to verify the payment signature.
     */
    public String paymentSecret, orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees);
        // Fills every @BindView field; this must happen before any listener below touches those
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());

        session = new PrefsManager(this);
        apiService = ServiceLocator.getClient(this).create(SchoolApiService.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading!");
        progressDialog.setMessage("Please wait ... ");
        progressDialog.setCancelable(false);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fees Detail");

        monthList = new ArrayList<>();
        monthIds = new ArrayList<>();
        monthTotals = new ArrayList<>();
        allPaidFees = new ArrayList<>();
        feeTypeNames = new ArrayList<>();
        monthNames = new ArrayList<>();
        // dueMonthNames, dueFeeGroups, dueMonthTotals and filteredPaidFees are not created here;
        // they are first created by the spinner handler and the paid-fee response.
        feeGroups = new ArrayList<>();

        // One listener class serves the due tab, the paid tab and the pay button, told apart only
        // by the int passed to it.
        txtDueFeeOnClick.setOnClickListener(new FeesTabClickListener(this, 0));
        txtPaidFeeOnClick.setOnClickListener(new FeesTabClickListener(this, 1));
        apiService.getRazorpayApiKey().enqueue(new SecretKeyCallback(this));

        // Both fetches run at the same time and may return in either order, since each fills its
        // own lists and views.
        fetchDueFees();
        fetchPaidFees();

        // Preloads Razorpay Checkout so it is ready before the pay button is tapped.
        Checkout.preload(getApplicationContext());

        tvPay.setOnClickListener(new FeesTabClickListener(this, 2));
    }


    /**
     * Requests due fees for the stored child id and hands a successful body to onResponse with tag
     * "dueFees"; on an HTTP error or a network failure only the dialog is dismissed and the screen
     * is left unchanged.
     */
    public void fetchDueFees() {
        Call<JsonObject> call = apiService.dueFeeList(session.getChildId());

        progressDialog.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The call is qualified because, inside the anonymous Callback, a bare
                    // onResponse would resolve to the Callback's own two-argument method and not
                    // to the activity's.
                    FeesActivity.this.onResponse(response.body(), "dueFees");
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }

    /**
     * Reads the sessionId saved in preferences and requests the child's paid-fee records for that
     * session, routing a successful body to onResponse as "studentPaidFees".
     */
    public void fetchPaidFees() {
        String sessionId = session.prefs.getString("sessionId", "");
        Call<StudentFeesModule> call = apiService.getStudentFeesData(session.getChildId(), sessionId);
        progressDialog.show();
        call.enqueue(new Callback<StudentFeesModule>() {
            @Override
            public void onResponse(Call<StudentFeesModule> call, Response<StudentFeesModule> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FeesActivity.this.onResponse(response.body(), "studentPaidFees");
                }
            }

            @Override
            public void onFailure(Call<StudentFeesModule> call, Throwable t) {
                progressDialog.dismiss();
            }

        });
    }


    /**
     * Dispatches on the tag set by the caller; the response object is cast to the type that goes
     * with that tag, so a tag must never be paired with another body type.
     */
    @Override
    public void onResponse(Object response, Object tag) {
        if (tag.equals("dueFees")) {
            try {
                JsonObject jsonObject = (JsonObject) response;

                // A "response" value of "1" marks success; any other value shows the server's
                // "msg" as a toast.
                if (jsonObject.get("response").getAsString().equals("1")) {

                    JsonElement element = jsonObject.get("fee_type_list");
                    // A missing key makes requireNonNull throw, which the catch below absorbs; a
                    // present but JSON-null list is treated as "No Dues".
                    Objects.requireNonNull(element);
                    if (!(element instanceof JsonNull)) {
                        JsonArray arrayFeesType = jsonObject.getAsJsonArray("fee_type_list");
                        // These lists are only appended to, never cleared here, so a second
                        // due-fee response would add its entries after the first.
                        for (int i = 0; i < arrayFeesType.size(); i++) {
                            feeTypeNames.add(arrayFeesType.get(i).getAsString());
                        }
                        JsonArray array = jsonObject.getAsJsonArray("fee_month_list");
                        for (int i = 0; i < array.size(); i++) {
                            monthNames.add(array.get(i).getAsJsonObject().get("month_name").getAsString());
                            monthTotals.add(array.get(i).getAsJsonObject().get("total_fee").getAsInt());
                            JsonArray feeGroupArray = array.get(i).getAsJsonObject().get("fee_group").getAsJsonArray();
                            feeGroups.add(feeGroupArray);
                        }
                        // The month list is requested only after the due-fee lists are filled,
                        // because the spinner handler it sets up indexes into them.
                        apiService.getDueFeeMonths(session.getChildId()).enqueue(new FeesMonthCallback(this));
                    } else {
                        recyclerviewDuefees.setVisibility(View.GONE);
                        tvNodata.setVisibility(View.VISIBLE);
                        tvNodata.setText("No Dues");
                    }
                } else {
                    Toast.makeText(this, jsonObject.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("monthList")) {
            FeesMonthModel body = (FeesMonthModel) response;
            Calendar cal;
            // "MMMM" gives the full month name in the default locale, and the preselection below
            // compares it to the server's month names exactly.
            SimpleDateFormat monthDate = new SimpleDateFormat("MMMM");
            if (body.getResponse().equalsIgnoreCase("1")) {
                // A null list keeps the previous monthList, which starts out empty.
                if (body.getFee_month_list() != null) {
                    monthList = body.getFee_month_list();
                }

                dueFeeAmount = Integer.parseInt(body.getStudent_due_fee());

                ArrayList<String> spinnerMonthNames = new ArrayList<>();
                if (monthList.size() != 0) {
                    for (int i = 0; i < monthList.size(); i++) {
                        spinnerMonthNames.add(monthList.get(i).getName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerMonthNames);
                    spinnerMonth.setAdapter(adapter);
                    // Preselect the most recent month (up to 11 months back) present in the list
                    outerloop:
                    for (int k = 0; k <= 11; k++) {
                        for (int n = 0; n < monthList.size(); n++) {
                            // cal is rebuilt for each check as the current date minus k months;
                            // for example in March with names [January, February], k=0 finds no
                            // March, k=1 matches February at index 1 and both loops stop. With no
                            // match in the last 12 months, selectedMonthIndex keeps its earlier
                            // value, 0 at first.
                            cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, -k);
                            String currentMonth = monthDate.format(cal.getTime());
                            if (monthList.get(n).getName().equals(currentMonth)) {
                                selectedMonthIndex = n;
                                break outerloop;
                            }
                        }
                    }
                    // post queues the runnable on the UI thread to run after the current work, by
                    // which time the adapter is set and selectedMonthIndex has been computed.
                    spinnerMonth.post(new MonthSpinnerRunnable(this));
                    spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Fresh lists on each selection, so nothing from the previous month
                            // carries over, and the adapter built below gets its own lists.
                            dueMonthNames = new ArrayList<>();
                            dueFeeGroups = new ArrayList<>();
                            dueMonthTotals = new ArrayList<>();
                            monthIds = new ArrayList<>();

                            try {
                                totalFeeAmount = 0;

                                // Walks monthNames in order, collecting every month before the
                                // selected one plus the selected one, then stops; if no name
                                // matches, every month is collected. With totals [500, 700, 300]
                                // and the second month selected, dueMonthTotals becomes [500,
                                // 700].
                                for (int j = 0; j < monthNames.size(); j++) {
                                    if (!spinnerMonth.getSelectedItem().toString().equals(monthNames.get(j))) {
                                        dueMonthNames.add(monthNames.get(j));
                                        dueFeeGroups.add(feeGroups.get(j));
                                        dueMonthTotals.add(monthTotals.get(j));
                                        // sending month id...
                                        monthIds.add(monthList.get(j).getId());

                                    } else if (spinnerMonth.getSelectedItem().
                                            toString().equalsIgnoreCase(monthNames.get(j))) {
                                        dueMonthNames.add(monthNames.get(j));
                                        dueFeeGroups.add(feeGroups.get(j));
                                        dueMonthTotals.add(monthTotals.get(j));
                                        // sending month id...
                                        monthIds.add(monthList.get(j).getId());
                                        break;
                                    }
                                }

                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            // Continuing the example, totalFeeAmount is 500 + 700 = 1200, and with
                            // dueFeeAmount 250 the total shown is 1450.
                            for (int k = 0; k < dueMonthTotals.size(); k++) {
                                totalFeeAmount += dueMonthTotals.get(k);
                            }
                            tvfeesAmount.setText(String.valueOf(totalFeeAmount));
                            tvDueAmount.setText(String.valueOf(dueFeeAmount));
                            tvTotalAmount.setText(String.valueOf(dueFeeAmount + totalFeeAmount));

                            if (dueMonthNames.size() != 0) {

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeesActivity.this);
                                recyclerviewDuefees.setLayoutManager(linearLayoutManager);
                                recyclerviewDuefees.setItemAnimator(new DefaultItemAnimator());

                                DueFeesParentAdapter dueFeesParentAdapter = new DueFeesParentAdapter
                                        (FeesActivity.this, dueMonthNames, dueFeeGroups, feeTypeNames);

                                recyclerviewDuefees.setAdapter(dueFeesParentAdapter);
                                tvNodata.setVisibility(View.GONE);
                                recyclerviewDuefees.setVisibility(View.VISIBLE);
                            } else {
                                // Here tvNodata keeps whatever text it already had, since none is
                                // set in this branch.
                                tvNodata.setVisibility(View.VISIBLE);
                                recyclerviewDuefees.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    // With no months at all the spinner is hidden too, so no selection can run and
                    // the amounts stay unset.
                    tvNodata.setText("No Dues");
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerviewDuefees.setVisibility(View.GONE);
                    spinnerMonth.setVisibility(View.GONE);
                }
            } else {
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewDuefees.setVisibility(View.GONE);
                Toast.makeText(this, body.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (tag.equals("studentPaidFees")) {
            StudentFeesModule paidFeesModule = (StudentFeesModule) response;
            if (paidFeesModule.getResponse().equalsIgnoreCase("1")) {
                filteredPaidFees = new ArrayList<>();
                allPaidFees = paidFeesModule.getData().getFee_data();
                if (allPaidFees.size() != 0) {

                    // Keeps only records whose cancel_amount is present and parses to zero or
                    // less: "0" is kept, "150" is dropped, and a null or empty value is dropped as
                    // well.
                    for (int i = 0; i < allPaidFees.size(); i++) {
                        if (allPaidFees.get(i).getCancel_amount() != null && !allPaidFees.get(i).getCancel_amount().isEmpty()) {
                            if (Integer.parseInt(allPaidFees.get(i).getCancel_amount()) <= 0) {
                                filteredPaidFees.add(allPaidFees.get(i));
                            }
                        }
                    }
                }
                if (filteredPaidFees.size() != 0) {

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FeesActivity.this, LinearLayoutManager.VERTICAL, false);
                    recyclerviewFees.setLayoutManager(linearLayoutManager);
                    recyclerviewFees.setItemAnimator(new DefaultItemAnimator());

                    // The activity is passed both as context and as the FeesActionListener for row
                    // actions.
                    FeesAdapter feesAdapter = new FeesAdapter(FeesActivity.this, filteredPaidFees, FeesActivity.this);

                    recyclerviewFees.setAdapter(feesAdapter);
                    txtNoDataFees.setVisibility(View.GONE);
                    recyclerviewFees.setVisibility(View.VISIBLE);
                } else {
                    txtNoDataFees.setVisibility(View.VISIBLE);
                    txtNoDataFees.setText("No Receipt Found");
                    recyclerviewFees.setVisibility(View.GONE);

                }
            } else {
                Toast.makeText(this, paidFeesModule.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When this screen is the task root, going back would leave the app, so MainActivity is
        // started in a cleared new task; the activity is finished either way.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        FeesActivity.this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow follows the same path as back: reopen MainActivity if this is the
        // task root, then finish.
        if (id == android.R.id.home) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            FeesActivity.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        boolean verified = false;
        try {
            // Checks the signature in paymentData against paymentSecret; if the check throws,
            // verified stays false and the payment is treated as failed.
            verified = Utils.verifyPaymentSignature(paymentData.getData(), paymentSecret);
        } catch (RazorpayException e) {
            e.printStackTrace();
        }

        if (!verified) {
            Toast.makeText(this, " Transaction failed", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "Payment successful", Toast.LENGTH_SHORT).show();

        // ArrayList.toString gives "[3, 4]", and stripping the brackets sends "3, 4", the months
        // chosen by the last spinner selection.
        String sendMonthIds = monthIds.toString().replace("[", "").replace("]", "");

        Call<JsonObject> call = apiService.collectFees(s, session.getChildId(), sendMonthIds);

        progressDialog.show();
        call.enqueue(new FeesResponseCallback(this));

    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // Every error code and description gets the same toast, and nothing is sent to the server.
        Toast.makeText(this, " Transaction failed", Toast.LENGTH_SHORT).show();
    }

}
