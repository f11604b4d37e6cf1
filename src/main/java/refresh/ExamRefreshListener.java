/*
 * Hands each pull gesture to OnlineExamListActivity.loadExams, then checks connectivity. Because
 * of that order, loadExams runs even offline and the spinner is corrected after it.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.nletmulti.activity.OnlineExamListActivity;

import core.NetworkUtils;

/**
 * Pull to refresh on the online exam list: loads the list again. The reply stops the spinner;
 * offline no request is sent, so the spinner is stopped here.
 */
public final class ExamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OnlineExamListActivity activity;

    public ExamRefreshListener(OnlineExamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadExams();
        // Checked after loadExams, so offline the spinner is cleared last. Online it keeps turning
        // until the reply's handler clears it.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
