package app.listeners;

import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.model.OnlineExamQuestionModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class OnlineExamQuestionCallback implements Callback<OnlineExamQuestionModel> {
    public final OnlineExamQuestionActivity activity;
    public OnlineExamQuestionCallback(OnlineExamQuestionActivity activity) { this.activity = activity;}
    /**
     * The dialog closes before the check, so it closes on unsuccessful responses too. Only when
     * response.isSuccessful() holds is the body passed on under "examQuestion".
     */
    @Override public void onResponse(Call<OnlineExamQuestionModel> call, Response<OnlineExamQuestionModel> response) { activity.progressDialog.dismiss(); if (!response.isSuccessful()) return; activity.onResponse(response.body(), "examQuestion"); }
    /**
     * On failure, only the dialog is closed.
     */
    @Override public void onFailure(Call<OnlineExamQuestionModel> call, Throwable t) { activity.progressDialog.dismiss();}
}
