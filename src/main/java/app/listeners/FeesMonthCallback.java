package app.listeners;

import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.model.FeesMonthModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

// --- Callback Implementation: FeesActivity ---
public class FeesMonthCallback implements d_2<FeesMonthModel> {
    public final FeesActivity activity;

    public FeesMonthCallback(FeesActivity activity) { this.activity = activity; }
    /**
     * Only when response.a() holds is the body passed on, tagged "monthList".
     */
    @Override public void b(b_2<FeesMonthModel> call, a0_2<FeesMonthModel> response) { if (!response.a()) return; activity.handleResponse(response.b, "monthList"); }
    /**
     * Failures are ignored, and the screen keeps its current state.
     */
    @Override public void a(b_2<FeesMonthModel> call, Throwable t) {}
}
