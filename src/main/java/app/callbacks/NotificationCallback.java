/*
 * Retrofit callback for the notice-board request that writes straight into NotificationFragment's
 * public fields: progressBar, notifications, recyclerviewCommon and tvNodata. When the call is
 * made through a ServiceLocator client, replies come through its main-thread executor, so these
 * views can be changed here. Each outcome first hides the progress bar.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.nletmulti.fragment.NotificationFragment;
import com.tech.nletmulti.model.NotificationBoardModel;

import app.adapter.NotificationAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the notice board into NotificationFragment's list, or shows "No Notification" when it is
 * empty. A reply other than "1" shows the server's message and keeps the current list.
 */
public class NotificationCallback implements Callback<NotificationBoardModel> {
    public final NotificationFragment fragment;

    public NotificationCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<NotificationBoardModel> call, Response<NotificationBoardModel> response) {
        fragment.progressBar.setVisibility(View.GONE);
        // An unsuccessful HTTP reply leaves the list and the empty-state text as they were.
        if (!response.isSuccessful()) {
            return;
        }
        NotificationBoardModel model = response.body();
        if (model.getResponse().equalsIgnoreCase("1")) {
            // A null data list keeps the list the fragment already held, so the size check below
            // uses that earlier list and relies on it being non-null.
            if (model.getData() != null) {
                fragment.notifications = model.getData();
            }
            if (fragment.notifications.size() != 0) {
                // Each reply sets up the RecyclerView again with a new layout manager, animator
                // and adapter over the current list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false);
                fragment.recyclerviewCommon.setLayoutManager(layoutManager);
                fragment.recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
                fragment.recyclerviewCommon.setAdapter(new NotificationAdapter(fragment.requireContext(), fragment.notifications));
                fragment.tvNodata.setVisibility(View.GONE);
                fragment.recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                fragment.tvNodata.setVisibility(View.VISIBLE);
                fragment.tvNodata.setText("No Notification");
                fragment.recyclerviewCommon.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(fragment.requireContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<NotificationBoardModel> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
