package app.listeners;

import android.view.View;

import com.tech.nletmulti.activity.DisciplinaryActivity;
import com.tech.nletmulti.model.DisciplinaryModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

public class DisciplinaryCallback implements d_2<DisciplinaryModel> {
    public final DisciplinaryActivity activity;

    public DisciplinaryCallback(DisciplinaryActivity activity) { this.activity = activity; }

    @Override
    public void b(b_2<DisciplinaryModel> call, a0_2<DisciplinaryModel> response) {
        // Closed first, so the dialog never stays on screen whatever the outcome.
        activity.progressDialog.dismiss();
        if (!response.a()) return;
        DisciplinaryModel body = response.b;
        // The body is passed on as is, tagged "serviceName".
        activity.onResponse(body, "serviceName");
    }

    @Override public void a(b_2<DisciplinaryModel> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A failed request shows "No report found..." in place of the list.
        activity.tvNodata.setVisibility(View.VISIBLE);
        activity.recyclerviewCommon.setVisibility(View.GONE);
        activity.tvNodata.setText("No report found...");
    }


}
