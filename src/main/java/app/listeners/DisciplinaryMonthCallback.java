/*
 * Fills the month spinner on the disciplinary screen from a month list response and ties month
 * selection to a disciplinary list request. A body whose response is "1" rebuilds
 * activity.monthLabels and activity.monthIds, sets an adapter, posts MonthSpinnerRunnable and
 * installs a selection listener. For a real month that listener calls get_disciplinary_list with
 * the user id and the month's id, and DisciplinaryCallback handles the reply. Any other non-null
 * body only toasts its message, and network failures are ignored.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tech.nletmulti.activity.DisciplinaryActivity;
import com.tech.nletmulti.model.DisciplinaryModel;
import com.tech.nletmulti.model.MonthModel;

import java.util.ArrayList;

import core.NetworkUtils;
import app.tasks.MonthSpinnerRunnable;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class DisciplinaryMonthCallback implements Callback<MonthModel> {
    public final DisciplinaryActivity activity;

    public DisciplinaryMonthCallback(DisciplinaryActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
        if (!response.isSuccessful()) return;

        // monthLabels and monthIds are parallel lists. Index 0 pairs the "Select" placeholder
        // with an empty id, and each later index pairs a month name with its id. For two months:
        // ["Select", A, B] and ["", idA, idB].
        activity.monthLabels = new ArrayList<>();
        // Both lists are replaced before the body is checked, so a rejected or null body still
        // leaves them holding only the placeholder.
        activity.monthIds = new ArrayList<>();
        activity.monthLabels.add("Select");
        activity.monthIds.add("");
        ArrayList<MonthModel.Data> monthList = new ArrayList<>();
        MonthModel body = response.body();
        // A null body matches neither branch, so nothing is shown.
        if (body != null && body.getResponse().equalsIgnoreCase("1")) {
            // A null data list keeps the empty list, and the spinner then offers only "Select".
            if (body.getData() != null) monthList = body.getData();
            if (monthList.size() != 0) {
                for (int i = 0; i < monthList.size(); i++) {
                    String name = monthList.get(i).getName();
                    activity.monthIds.add(monthList.get(i).getId());
                    activity.monthLabels.add(name);
                }
            }
            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.monthLabels);
            activity.spinnerMonth.setAdapter(monthAdapter);
            // post defers the runnable until the spinner's message queue reaches it, after the
            // adapter above is in place.
            activity.spinnerMonth.post(new MonthSpinnerRunnable(this));

            // Each arriving response installs a fresh listener that replaces any earlier one.
            activity.spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the placeholder sends no request; the comparison ignores case.
                    if (!activity.spinnerMonth.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        // The selected position indexes monthIds because both lists share one
                        // order.
                        String selectedMonthId = activity.monthIds.get(activity.spinnerMonth.getSelectedItemPosition());
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            Call<DisciplinaryModel> call = activity.apiService.get_disciplinary_list(String.valueOf(activity.sessionManager.getUserId()), selectedMonthId);
                            // The dialog is shown before enqueue, and DisciplinaryCallback
                            // dismisses it on success and on failure.
                            activity.progressDialog.show();
                            call.enqueue(new DisciplinaryCallback(activity));
                        } else {
                            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        } else if (body != null) {
            Toast.makeText(activity, body.getMsg(), Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * A failed month request leaves the spinner as it was and shows nothing.
     */
    @Override public void onFailure(Call<MonthModel> call, Throwable t) {}
}
