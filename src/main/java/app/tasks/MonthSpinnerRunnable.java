package app.tasks;

import android.view.View;

import com.tech.nletmulti.activity.DisciplinaryActivity;
import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.activity.YoutubeActivity;

import app.listeners.DisciplinaryMonthCallback;

/**
 * Posted after a month spinner has been given its adapter, to preselect a month: the current
 * month on the disciplinary screen (index 0 is the "Select" placeholder, so January is 1) and
 * selectedMonthIndex on the fees screen. On the video screen it is posted once the player view
 * is laid out and switches the window to immersive full screen.
 */
public final class MonthSpinnerRunnable implements Runnable {
    // 0 disciplinary, 1 fees, 2 video player
    public final int kind;
    public final Object target;

    public MonthSpinnerRunnable(DisciplinaryMonthCallback callback) {
        this.kind = 0;
        this.target = callback.activity;
    }

    public MonthSpinnerRunnable(FeesActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public MonthSpinnerRunnable(YoutubeActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DisciplinaryActivity activity = (DisciplinaryActivity) target;
                activity.spinnerMonth.setSelection(activity.currentMonth + 1);
                return;
            }
            case 1: {
                FeesActivity activity = (FeesActivity) target;
                activity.spinnerMonth.setSelection(activity.selectedMonthIndex);
                return;
            }
            default: {
                YoutubeActivity activity = (YoutubeActivity) target;
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                return;
            }
        }
    }
}
