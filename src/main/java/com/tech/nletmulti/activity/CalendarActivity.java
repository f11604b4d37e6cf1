/*
 * Shows one student's monthly attendance as a seven-column day grid, with totals for present,
 * absent, late, holiday and half-day. onCreate starts four independent asynchronous requests: the
 * month list, the year list, the current month's calendar and the current month's report. Each
 * callback is given a tag, and onResponse branches on that tag. The month and year replies fill
 * the spinners with a placeholder at position 0 whose id is empty, which keeps each name list
 * aligned with its id list. The button listener and the spinner runnables receive this activity,
 * so they work on its public fields.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.AttandenceReportModel;
import com.tech.nletmulti.model.CalendarModel;
import com.tech.nletmulti.model.MonthModel;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;

import app.listeners.ActivityClickListener;
import app.listeners.CalendarSpinnerRunnable;

import app.adapter.CalendarAdapter;

import listener.ResponseListener;

import app.core.AttendanceReportCallback;
import app.core.StatusCallback;
import app.core.MonthCallback;
import core.NetworkUtils;
import app.core.PrefsManager;
import app.core.RequestHelper;
import app.core.MonthListCallback;

public class CalendarActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Holds the API service and progress dialog used by every request here. It is built with this
     * activity as its argument.
     */
    public RequestHelper presenter;

    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    /**
     * Supplies the child id for the calendar request and the student session id for the report
     * requests.
     */
    public PrefsManager session;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    @BindView(R.id.tvMonthName)
    public TextView tvMonthName;
    @BindView(R.id.layoutMonth)
    public LinearLayout layoutMonth;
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
    /**
     * yearNames and yearIds are parallel lists. Index 0 is the placeholder with an empty id, and
     * each later index pairs a year's display name with its id.
     */
    public ArrayList<String> yearNames;
    public ArrayList<String> yearIds;
    /**
     * Created when a successful month list reply arrives. Index 0 holds the placeholder and its
     * empty id, so spinner position p reads monthIds at p.
     */
    public ArrayList<String> monthNames;
    public ArrayList<String> monthIds;

    @BindView(R.id.spinner_year)
    public Spinner spinner_year;
    @BindView(R.id.btnCheck)
    public Button btnCheck;
    /**
     * Index of the entry in yearNames that equals currentYear. It stays 0, the placeholder, when
     * no name matches.
     */
    public int selectedYearPosition = 0;
    /**
     * Zero-based month from Calendar, so January is 0. Every request that sends it adds 1.
     */
    public int currentMonth;
    /**
     * Kept as text so it can be compared directly with the year names from the server.
     */
    public String currentYear;


    /**
     * If this activity is the last one in its task, going back would leave the app. In that case
     * MainActivity is started in a new task that replaces this one. Either way, this activity then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isTaskRoot()) {
            Intent intent = new Intent(CalendarActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Binds the views and sets up the toolbar, then starts four requests whose replies may arrive
     * in any order. Each request checks the network on its own, so with no connection the user
     * sees one toast per request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);

        session = new PrefsManager(this);
        presenter = new RequestHelper(this);
        yearNames = new ArrayList<>();
        yearIds = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Attendance");
        // Only the year is kept here, for matching against the year list. Month and year for the
        // calendar request are read again below.
        currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<MonthModel> call = presenter.apiService.monthlist();
            presenter.progressDialog.show();
            call.enqueue(new MonthCallback(presenter, "month"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<MonthModel> call = presenter.apiService.yearList();
            presenter.progressDialog.show();
            call.enqueue(new MonthListCallback(presenter, "year"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        currentMonth = c.get(Calendar.MONTH);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Calendar.MONTH is zero-based, so month + 1 sends 1 to 12. A Calendar month of 0 goes
            // out as "1".
            Call<JsonObject> call = presenter.apiService.calendarApi(String.valueOf(session.getChildId()), String.valueOf(month + 1), String.valueOf(year));
            presenter.progressDialog.show();
            call.enqueue(new StatusCallback(presenter, "calendar"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Loads totals for the current month on start. Later months go through
            // loadAttendanceReport, which uses the id chosen in the spinner.
            Call<AttandenceReportModel> call = presenter.apiService.attendanceReport(session.getStudentSessionId(), String.valueOf(currentMonth + 1));
            presenter.progressDialog.show();
            call.enqueue(new AttendanceReportCallback(presenter, "attandenceDetail"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // The listener receives this activity, which gives it the public spinners and id lists.
        btnCheck.setOnClickListener(new ActivityClickListener(this));

    }

    /**
     * The toolbar's up arrow follows the same rule as back: if this is the task root, MainActivity
     * is started in a new task before finishing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isTaskRoot()) {
                Intent intent = new Intent(CalendarActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * data is cast to the type that matches the tag, so each tag must only ever be paired with the
     * model its request returns.
     */
    @Override
    public void onResponse(Object data, Object tag) {
        // Any tag other than month, year and attendance detail carries the calendar response
        if (!tag.equals("month") && !tag.equals("year") && !tag.equals("attandenceDetail")) {
            // Any failure while reading the calendar JSON is printed and ends the handling.
            // Examples are a missing key, a null nested object or a non-numeric num_day.
            try {
                ArrayList<CalendarModel> gridmodels = new ArrayList<>();
                JsonObject mainObject = (JsonObject) data;
                // toString yields the JSON text of the field, so this matches only when that text
                // prints as 1.
                if (mainObject.get("response").toString().equalsIgnoreCase("1")) {
                    JsonObject dataObject = mainObject.getAsJsonObject("data");
                    JsonObject napaliDates = dataObject.getAsJsonObject("napaliDates");
                    String month = napaliDates.get("month").getAsString();
                    String number_of_day = napaliDates.get("num_day").getAsString();
                    JsonArray attendence = dataObject.getAsJsonArray("attendaence").getAsJsonArray();
                    // num_day minus one blank cells pad the start of the grid. With num_day "4",
                    // three empty models come first, so the first day lands in the fourth of the
                    // seven columns.
                    int number = Integer.parseInt(number_of_day);
                    number = number - 1;
                    for (int l = 0; l < number; l++) {
                        CalendarModel calendarModel = new CalendarModel();
                        calendarModel.setAtt_type("");
                        calendarModel.setAttendence_type_id("");
                        calendarModel.setIs_active("");
                        calendarModel.setStudent_session_id("");
                        calendarModel.setDate("");
                        calendarModel.setKey("");
                        gridmodels.add(calendarModel);
                    }
                    // attaendence is an array of arrays. The inner arrays are flattened in order
                    // after the padding, one cell per element.
                    for (int m = 0; m < attendence.size(); m++) {
                        JsonArray attendence_inner = attendence.get(m).getAsJsonArray();

                        for (int n = 0; n < attendence_inner.size(); n++) {
                            JsonObject day_details = attendence_inner.get(n).getAsJsonObject();
                            CalendarModel calendarModel = new CalendarModel();
                            // An element with no object entry still takes a cell with every field
                            // empty, so the positions of later days are kept.
                            if (day_details.getAsJsonObject("object") != null) {
                                JsonObject objectDetails = day_details.getAsJsonObject("object");
                                // Each field is stored as its JSON text, so a string value keeps
                                // its quotation marks.
                                calendarModel.setAtt_type(objectDetails.get("att_type").toString());

                                calendarModel.setAttendence_type_id(objectDetails.get("attendence_type_id").toString());

                                calendarModel.setIs_active(objectDetails.get("is_active").toString());
                                calendarModel.setStudent_session_id(objectDetails.get("student_session_id").toString());
                                calendarModel.setDate(objectDetails.get("date").toString());
                                calendarModel.setKey(objectDetails.get("key").toString());

                            } else {
                                calendarModel.setAtt_type("");
                                calendarModel.setAttendence_type_id("");
                                calendarModel.setIs_active("");
                                calendarModel.setStudent_session_id("");
                                calendarModel.setDate("");
                                calendarModel.setKey("");

                            }
                            gridmodels.add(calendarModel);
                        }
                    }
                    // The list is empty only when num_day is at most 1 and no attendance element
                    // arrives.
                    if (gridmodels.size() != 0) {
                        // Seven columns, one per weekday, filled row by row from the top.
                        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
                        recyclerviewCommon.setLayoutManager(mGridLayoutManager);
                        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                        CalendarAdapter gridAdapter = new CalendarAdapter(this, gridmodels, number_of_day, "1");
                        recyclerviewCommon.setAdapter(gridAdapter);
                        tvNodata.setVisibility(View.GONE);
                        recyclerviewCommon.setVisibility(View.VISIBLE);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerviewCommon.setVisibility(View.GONE);
                    }
                    // If the user has already picked a month, that month's report is fetched again
                    // to go with the new grid. While the placeholder is selected, the report
                    // loaded in onCreate stays.
                    if (!spinner_month.getSelectedItem().equals("Select Month")) {
                        loadAttendanceReport();
                    }

                } else {
                    // The raw response value itself becomes the toast text.
                    Toast.makeText(this, mainObject.get("response").toString(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals("month")) {
            MonthModel monthModel = (MonthModel) data;
            if (monthModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<MonthModel.Data> modelData = monthModel.getData();
                monthNames = new ArrayList<>();
                monthIds = new ArrayList<>();
                // The placeholder goes first in both lists, so names and ids share every position.
                monthIds.add("");
                monthNames.add("Select Month");
                for (int k = 0; k < modelData.size(); k++) {
                    String monthName = modelData.get(k).getName();
                    monthIds.add(modelData.get(k).getId());
                    monthNames.add(monthName);

                }
                ArrayAdapter dataAdapterMode = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, monthNames); //selected item will look like a spinner set from XML

                spinner_month.setAdapter(dataAdapterMode);

                // Posted so it runs later on the main thread, after the adapter above is attached.
                // The value 0 is passed for the month spinner and 1 for the year spinner.
                spinner_month.post(new CalendarSpinnerRunnable(this, 0));
            } else {
                Toast.makeText(this, monthModel.getMsg(), Toast.LENGTH_SHORT).show();

            }
        } else if (tag.equals("year")) {
            MonthModel monthModel = (MonthModel) data;
            if (monthModel.getResponse().equalsIgnoreCase("1")) {
                ArrayList<MonthModel.Data> modelData = monthModel.getData();
                yearNames = new ArrayList<>();
                yearIds = new ArrayList<>();
                yearIds.add("");
                yearNames.add("Select Year");
                for (int k = 0; k < modelData.size(); k++) {
                    String yearName = modelData.get(k).getName();
                    yearIds.add(modelData.get(k).getId());
                    yearNames.add(yearName);


                }
                ArrayAdapter dataAdapterMode = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, yearNames); //selected item will look like a spinner set from XML

                spinner_year.setAdapter(dataAdapterMode);
                // Every entry is checked and the last match wins. If nothing matches, position 0
                // remains.
                for (int p = 0; p < yearNames.size(); p++) {
                    if (yearNames.get(p).equals(currentYear)) {
                        selectedYearPosition = p;
                    }
                }

                spinner_year.post(new CalendarSpinnerRunnable(this, 1));
            } else {
                Toast.makeText(this, monthModel.getMsg(), Toast.LENGTH_SHORT).show();

            }
        } else if (tag.equals("attandenceDetail")) {
            AttandenceReportModel presentModel = (AttandenceReportModel) data;

            // The totals panel is shown whenever data is present, even if the response flag is not
            // 1. In that case the totals keep their earlier text.
            if (presentModel.getData() != null) {
                layoutMonth.setVisibility(View.VISIBLE);
                if (presentModel.getResponse().equalsIgnoreCase("1")) {
                    tvTotalAbsent.setText(presentModel.getData().getTotal_absent());

                    tvTotalHoliday.setText(presentModel.getData().getTotal_holiday());
                    tvTotalLate.setText(presentModel.getData().getTotal_late());
                    tvTotalPresent.setText(presentModel.getData().getTotal_present());
                    tvHalfday.setText(presentModel.getData().getTotal_half_day());


                }
            } else {
                // A reply without data hides the whole totals panel.
                Toast.makeText(this, "No record found", Toast.LENGTH_SHORT).show();
                layoutMonth.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so none stays shown once the activity is destroyed.
        presenter.dismissProgress();

    }

    /**
     * Requests totals for the month chosen in the spinner, using the selected position to look up
     * its id in monthIds. Position 0, the placeholder, sends the empty id.
     */
    public final void loadAttendanceReport() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            Call<AttandenceReportModel> call = presenter.apiService.attendanceReport(session.getStudentSessionId(), monthIds.get(spinner_month.getSelectedItemPosition()));
            presenter.progressDialog.show();
            call.enqueue(new AttendanceReportCallback(presenter, "attandenceDetail"));
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
