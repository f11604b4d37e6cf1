/*
 * Shows the notification board from a server response. A body with response "1" and a non-empty
 * data list fills a vertical RecyclerView through NotificationAdapter; an empty list shows "No
 * Notification" instead. Any other response toasts its message and leaves the screen as it was.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.nletmulti.activity.NotificationActivity;
import com.tech.nletmulti.model.NotificationBoardModel;

import app.adapter.NotificationAdapter;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NotificationBoardCallback implements Callback<NotificationBoardModel> {
    public final NotificationActivity activity;

    public NotificationBoardCallback(NotificationActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
        // Dismissed before any check, so the dialog closes for unsuccessful responses too.
        activity.progressDialog.dismiss();
        if (!response.isSuccessful()) return;
        NotificationBoardModel model = response.body();
        if (model.getResponse().equalsIgnoreCase("1")) {
            // The fetched list is kept on the activity as well as handed to the adapter below.
            activity.notificationList = model.getData();
            if (activity.notificationList.size() != 0) {
                // The layout manager, animator and adapter are set fresh on each response, so a
                // reload replaces the earlier list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                activity.recyclerviewCommon.setLayoutManager(layoutManager);
                activity.recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                NotificationAdapter adapter = new NotificationAdapter(activity, activity.notificationList);
                activity.recyclerviewCommon.setAdapter(adapter);
                // The empty-text view and the list swap visibility so that only one of them shows.
                activity.tvNodata.setVisibility(View.GONE);
                activity.recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                activity.tvNodata.setVisibility(View.VISIBLE);
                activity.tvNodata.setText("No Notification");
                activity.recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(activity, model.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A network failure only closes the dialog; the screen keeps its earlier state.
     */
    @Override public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
        activity.progressDialog.dismiss();
    }
}
