package app.listeners;

import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.model.OnlineExamQuestionModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

// --- Callback Implementation: OnlineExamQuestionActivity ---
public class OnlineExamQuestionCallback implements d_2<OnlineExamQuestionModel> {
    public final OnlineExamQuestionActivity activity;
    public OnlineExamQuestionCallback(OnlineExamQuestionActivity activity) { this.activity = activity;}
    /**
     * The dialog closes before the check, so it closes on unsuccessful responses too. Only when
     * response.a() holds is the body passed on under "examQuestion".
     */
    @Override public void b(b_2<OnlineExamQuestionModel> call, a0_2<OnlineExamQuestionModel> response) { activity.progressDialog.dismiss(); if (!response.a()) return; activity.handleResponse(response.b, "examQuestion"); }
    /**
     * On failure, only the dialog is closed.
     */
    @Override public void a(b_2<OnlineExamQuestionModel> call, Throwable t) { activity.progressDialog.dismiss();}
}
