/*
 * Requests the notification board for the signed-in account and shows a progress bar while the
 * request runs. A student login sends the child id with the role "student"; any other login sends
 * the user id with "parent". The response goes to NotificationCallback along with this fragment,
 * whose public fields hold the views and the notifications list.
 */
package com.tech.nletmulti.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SchoolApiService;
import app.callbacks.NotificationCallback;
import config.ApiConfig;
import core.NetworkUtils;
import app.core.PrefsManager;
import api.ServiceLocator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.NotificationBoardModel;

import java.util.ArrayList;

import retrofit2.Call;

public class NotificationFragment extends Fragment {
    @BindView(R.id.linearRecycler)
    public LinearLayout linearRecycler;
    public View rootView;
    @BindView(R.id.recyclerviewCommon)
    public RecyclerView recyclerviewCommon;
    @BindView(R.id.tvNodata)
    public TextView tvNodata;
    /**
     * Starts empty on every view creation.
     */
    public ArrayList<NotificationBoardModel.Data> notifications;
    public PrefsManager sessionManager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public SchoolApiService apiService;


    public NotificationFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, rootView);

        sessionManager = new PrefsManager(requireContext());
        // Refreshes the static base URL from stored preferences before the API client is built.
        ApiConfig.baseUrl = sessionManager.getBaseUrl();
        notifications = new ArrayList<>();
        apiService = ServiceLocator.getClient(requireContext()).create(SchoolApiService.class);

        if (NetworkUtils.isNetworkAvailable(requireContext())){
            Call<NotificationBoardModel> call;
            if (sessionManager.isStudentLogin()){
                call = apiService.getNotification(String.valueOf(sessionManager.getChildId()),"student");
            }else {
                call = apiService.getNotification(String.valueOf(sessionManager.getUserId()),"parent");
            }
            progressBar.setVisibility(View.VISIBLE);
            call.enqueue(new NotificationCallback(this));



        }
        else {
            // Offline, no request is made and the no-data text says why.
            tvNodata.setText("No Internet Connection");
        }

        return rootView;
    }


}
