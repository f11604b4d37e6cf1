/*
 * Shows a student's attendance as a seven-column calendar grid for the current month, plus monthly
 * totals for present, absent, late, holiday and half days. onCreateView binds the views and builds
 * the API service. When the network is up, it enqueues four requests: the month list, the year
 * list, the calendar for the current month and the report for the current month. handleResponse
 * takes a parsed body and a tag ("calender", "month", "year" or "attandenceDetail") that picks its
 * branch, and loadMonthAttendance passes its result back through the same method. The month and
 * year branches fill parallel name and id lists behind the two spinners, so spinner positions
 * index straight into the id lists.
 */
package com.tech.nletmulti.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CalendarAdapter;
import app.api.SchoolApiService;
import app.callbacks.AttendanceReportCallback;
import app.callbacks.CalendarCallback;
import app.callbacks.MonthCallback;
import app.callbacks.SpinnerPostRunnable;
import app.callbacks.YearCallback;
import config.ApiConfig;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.listeners.ActivityClickListener;
import api.ServiceLocator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.AttandenceReportModel;
import com.tech.nletmulti.model.CalendarModel;
import com.tech.nletmulti.model.MonthModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends Fragment {

    @BindView(R.id.layoutMonth)
    public LinearLayout layoutMonth;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.spinner_month)
    public Spinner spinner_month;
    @BindView(R.id.tvTotalPresent)
    public TextView tvTotalPresent;
    @BindView(R.id.tvTotalAbsent)
    public TextView tvTotalAbsent;
    @BindView(R.id.tvTotalLate)
    public TextView tvTotalLate;
    @BindView(R.id.tvTotalHoliday)
    public TextView tvTotalHoliday;
    @BindView(R.id.tvHalfday)
    public TextView tvHalfday;
    @BindView(R.id.btnCheck)
    public TextView btnCheck;
    public View rootView;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;

    /**
     * Grid cells in display order. Leading blank cells pad the first week, and the whole list is
     * replaced on every calendar response.
     */
    public ArrayList<CalendarModel> calendarDays;
    public PrefsManager sessionManager;
    /**
     * Parallel lists: the name at a position is what a spinner shows, and the id at the same
     * position is what gets sent to the API. Index 0 holds the placeholder with an empty id.
     */
    public ArrayList<String> monthNames, yearNames, monthIds, yearIds;
    @BindView(R.id.spinner_year)
    public Spinner spinner_year;
    /**
     * currentMonth is zero-based as Calendar returns it, so requests add 1. selectedYearIndex
     * starts at 0, which is the placeholder position.
     */
    public int currentMonth, selectedYearIndex=0;
    /**
     * The current year as text; the year branch compares server year names against it.
     */
    public String currentYear;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public SchoolApiService apiService;

    public AttendanceFragment() {
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attendance, container, false);
        // Must run before any field below is touched, since every view field is filled from
        // rootView here.
        ButterKnife.bind(this, rootView);
        sessionManager = new PrefsManager(requireContext());
        // Refreshes the static base URL from stored preferences before the API client is built.
        ApiConfig.baseUrl = sessionManager.getBaseUrl();
        calendarDays  = new ArrayList<>();
        apiService = ServiceLocator.getClient(requireContext()).create(SchoolApiService.class);

        yearNames = new ArrayList<>();
        yearIds = new ArrayList<>();

        monthIds = new ArrayList<>();
        monthNames = new ArrayList<>();


        // Each request checks connectivity on its own, but only the last check shows a message
        // when offline.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {

            Call<MonthModel> call =  apiService.monthlist();
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar is shown for each request; hiding it is left to the response
            // handling.
            call.enqueue(new MonthCallback(this));

        }

        if (NetworkUtils.isNetworkAvailable(requireContext())) {

            Call<MonthModel> call =  apiService.yearList();
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new YearCallback(this));

        }

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        this.currentMonth  = calendar.get(Calendar.MONTH);

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // Calendar.MONTH is zero-based, so March gives 2 and sends the month argument "3".
            Call<JsonObject> call = apiService.calendarApi(String.valueOf(sessionManager.getChildId()),String.valueOf(currentMonth + 1),String.valueOf(currentYear));
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new CalendarCallback(this));
        }


        if (NetworkUtils.isNetworkAvailable(requireContext())) {


            // Uses the student session id and the same month number as the calendar request.
            Call<AttandenceReportModel> call = apiService.attendanceReport(sessionManager.getStudentSessionId(),String.valueOf(this.currentMonth + 1));
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new AttendanceReportCallback(this));
        }
        else {
            tvNodata.setText("No Internet Connection");
        }

        // The click listener gets this fragment and reaches the spinners and lists through its
        // public fields.
        btnCheck.setOnClickListener(new ActivityClickListener(this));


        Calendar previousMonth = Calendar.getInstance();
        previousMonth.add(Calendar.MONTH,-1);
        String previousMonthName = new SimpleDateFormat("MMMM").format(previousMonth.getTime());
        Calendar now = Calendar.getInstance();

        // Set before onCreateView returns; the year branch of handleResponse looks for this text
        // among the year names.
        this.currentYear  = String.valueOf(now.get(Calendar.YEAR));



        return rootView;
    }

    /**
     * Fetches totals for the month chosen in the spinner, using the id at the same position in
     * monthIds. The placeholder at position 0 sends an empty id. A success goes to the report
     * branch of handleResponse. A failure or an unsuccessful response only hides the progress bar,
     * and nothing happens offline.
     */
    public final void loadMonthAttendance() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {

            Call<AttandenceReportModel> call = apiService.attendanceReport(sessionManager.getStudentSessionId(),monthIds.get(spinner_month.getSelectedItemPosition()));
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<AttandenceReportModel>() {
                @Override
                public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {

                    progressBar.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        handleResponse(response.body(),"attandenceDetail");
                    }
                }
                    @Override
                    public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
            });

        }
    }



    /**
     * Dispatches on fromApi with equals, so an unknown tag only makes the scroll view visible. Any
     * exception inside, such as a failed cast or a missing JSON member, is printed and swallowed,
     * and the steps already done stay applied.
     */
    public void handleResponse(Object response , Object fromApi){
        scrollView.setVisibility(View.VISIBLE);
        try {

            if (fromApi.equals("calender")){
                calendarDays = new ArrayList<>();

                JsonObject jsonObject = (JsonObject) response;
                // JsonPrimitive.toString returns JSON text. A numeric 1 therefore matches, but a
                // string "1" renders with its quotes and does not.
                if (jsonObject.getAsJsonPrimitive("response").toString().equalsIgnoreCase("1")) {


                    // success
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    JsonObject napaliDates = data.getAsJsonObject("napaliDates");
                    String month = napaliDates.getAsJsonPrimitive("month").getAsString();
                    String numDay = napaliDates.getAsJsonPrimitive("num_day").getAsString();
                    JsonArray attendaence = data.get("attendaence").getAsJsonArray();

                    // num_day counts from 1. For example, num_day "3" adds 2 blank cells, so the
                    // first date lands in the third column of the 7-wide grid.
                    int firstDayOfMonth = Integer.parseInt(numDay) - 1;

                    // Add empty slots for the first week
                    for (int i = 0; i < firstDayOfMonth; i++) {
                        CalendarModel calendarModel = new CalendarModel();
                        calendarModel.setAtt_type("");
                        calendarModel.setAttendence_type_id("");
                        calendarModel.setIs_active("");
                        calendarModel.setStudent_session_id("");
                        calendarModel.setDate("");
                        calendarModel.setKey("");
                        calendarDays.add(calendarModel);
                    }

                    // attendaence is an array of weeks, each an array of day entries, and they are
                    // flattened in order into one list.
                    for (int i = 0; i < attendaence.size(); i++) {
                        JsonArray week = attendaence.get(i).getAsJsonArray();
                        for (int j = 0; j < week.size(); j++) {
                            JsonObject day = week.get(j).getAsJsonObject();
                            CalendarModel calendarModel = new CalendarModel();
                            // getAsJsonObject returns null when the day has no "object" member;
                            // such a day becomes a blank cell with an empty remark.
                            if (day.getAsJsonObject("object") != null){
                                JsonObject object = day.getAsJsonObject("object");
                                // toString keeps JSON quoting, so string values are stored with
                                // their surrounding quotes.
                                calendarModel.setAtt_type(object.getAsJsonPrimitive("att_type").toString());
                                calendarModel.setAttendence_type_id(object.getAsJsonPrimitive("attendence_type_id").toString());
                                calendarModel.setIs_active(object.getAsJsonPrimitive("is_active").toString());
                                calendarModel.setStudent_session_id(object.getAsJsonPrimitive("student_session_id").toString());
                                calendarModel.setDate(object.getAsJsonPrimitive("date").toString());
                                calendarModel.setKey(object.getAsJsonPrimitive("key").toString());
                                calendarModel.setRemark(object.getAsJsonPrimitive("remark").toString());
                            }else{
                                calendarModel.setAtt_type("");
                                calendarModel.setAttendence_type_id("");
                                calendarModel.setIs_active("");
                                calendarModel.setStudent_session_id("");
                                calendarModel.setDate("");
                                calendarModel.setKey("");
                                calendarModel.setRemark("");
                            }

                            calendarDays.add(calendarModel);
                        }
                    }

                    // With a non-negative num_day and an empty attendaence array, the list can
                    // only be non-empty through padding cells.
                    if (calendarDays.size() != 0) {
                        // Set up RecyclerView
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 7, RecyclerView.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(mLayoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        CalendarAdapter calendarAdapter = new CalendarAdapter(requireContext(), calendarDays, numDay,"1");
                        recyclerviewCommon.setAdapter(calendarAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }
                    // Once the calendar is built, reloads the totals for any month already chosen;
                    // the placeholder entry skips this.
                    if (!spinner_month.getSelectedItem().equals("Select Month")) {
                        loadMonthAttendance();
                    }


                } else {
                    // Shows the raw response value as text when it is not 1.
                    Toast.makeText(requireContext(), jsonObject.getAsJsonPrimitive("response").toString(), Toast.LENGTH_SHORT).show();
                }
            }else if (fromApi.equals("month")){

                // Both lists are rebuilt from scratch, so a repeated response does not duplicate
                // entries.
                monthNames = new ArrayList<>();
                monthIds = new ArrayList<>();
                // The placeholder keeps ids aligned. For example, data [{id "4", name "April"}]
                // yields names ["Select Month", "April"] and ids ["", "4"].
                monthNames.add("Select Month");
                monthIds.add("");
                ArrayList<MonthModel.Data> dataArrayList = new ArrayList<>();

                MonthModel monthModel = (MonthModel) response;
                if (monthModel.getResponse().equalsIgnoreCase("1")) {
                    if (monthModel.getData() != null)
                        dataArrayList = monthModel.getData();
                    if (dataArrayList.size() != 0) {
                        for (int i = 0; i < dataArrayList.size(); i++) {
                            String monthName = dataArrayList.get(i).getName();
                            monthIds.add(dataArrayList.get(i).getId());
                            monthNames.add(monthName);
                        }
                    }
                    ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, monthNames);
                    spinner_month.setAdapter(monthAdapter);
                    // post queues the runnable behind the spinner's pending work on the UI thread.
                    // The code 0 here and 1 in the year branch tell the runnable which spinner
                    // case it is handling.
                    spinner_month.post(new SpinnerPostRunnable(this,0));
                } else {
                    Toast.makeText(getContext(), monthModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }else if (fromApi.equals("year")){
                yearNames = new ArrayList<>();
                yearIds = new ArrayList<>();
                yearIds.add("");
                yearNames.add("Select Year");
                ArrayList<MonthModel.Data> dataArrayList = new ArrayList<>();

                MonthModel yearModel = (MonthModel) response;
                if (yearModel.getResponse().equalsIgnoreCase("1")) {
                    if (yearModel.getData() != null)
                        dataArrayList = yearModel.getData();
                    if (dataArrayList.size() != 0) {
                        for (int i = 0; i < dataArrayList.size(); i++) {
                            String yearName = dataArrayList.get(i).getName();
                            yearIds.add(dataArrayList.get(i).getId());
                            yearNames.add(yearName);
                        }
                    }
                    ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, yearNames);
                    spinner_year.setAdapter(yearAdapter);

                    // Scans every name, so with duplicates the last match wins. With no match,
                    // selectedYearIndex keeps its earlier value.
                    for (int i= 0 ; i<yearNames.size() ; i++){
                        if (yearNames.get(i).equals(currentYear)){
                            selectedYearIndex  = i;
                        }
                    }
                    spinner_year.post(new SpinnerPostRunnable(this,1));
                } else {
                    Toast.makeText(getContext(), yearModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }else if (fromApi.equals("attandenceDetail")){
                AttandenceReportModel reportModel = (AttandenceReportModel) response;
                // A null data block hides the totals and shows the no-data text. A non-null block
                // with a response other than "1" shows the panel but leaves its old numbers.
                if (reportModel.getData() != null) {
                    layoutMonth.setVisibility(View.VISIBLE);
                    if (reportModel.getResponse().equalsIgnoreCase("1")) {
                        tvTotalAbsent.setText(reportModel.getData().getTotal_absent());
                        tvTotalHoliday.setText(reportModel.getData().getTotal_holiday());
                        tvTotalLate.setText(reportModel.getData().getTotal_late());
                        tvTotalPresent.setText(reportModel.getData().getTotal_present());
                        tvHalfday.setText(reportModel.getData().getTotal_half_day());
                    }
                }else {
                    layoutMonth.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
