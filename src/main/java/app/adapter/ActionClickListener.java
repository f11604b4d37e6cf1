/*
 * Handles taps for two kinds of rows, picked by kind, which each constructor fixes: a notification
 * item owned by a NotificationCounterAdapter, or an online class period owned by an
 * OnlineClassTimeTableAdapter. A notification tap starts the activity that matches the item's type
 * through the adapter's context. A period tap opens the period's link with an ACTION_VIEW intent
 * only when the link contains "http", today's day name matches the adapter's classTitle and the
 * current time lies strictly between the period's start and end; otherwise it shows a Snackbar.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.CalendarActivity;
import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.activity.NotificationActivity;
import com.tech.nletmulti.activity.StudentClassWorkActivity;
import com.tech.nletmulti.activity.StudentHomeworkActivity;
import com.tech.nletmulti.adapter.OnlineClassTimeTableAdapter;
import com.tech.nletmulti.model.OnlineClassTimeTableModel;

import model.NotificationItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for notifications, and any other value falls to the
     * timetable branch; owner and item are cast to the types that branch expects, so they must
     * come from the matching constructor.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Opens the screen that matches the notification type
                    NotificationCounterAdapter counterAdapter = (NotificationCounterAdapter) this.owner;
                    NotificationItem notification = (NotificationItem) this.item;
                    Context context;
                    Intent intent;
                    if (notification.type.equalsIgnoreCase("absent_attendance")) {
                        context = counterAdapter.context;
                        intent = new Intent(counterAdapter.context, CalendarActivity.class);
                    } else if (notification.type.equalsIgnoreCase("homework")) {
                        context = counterAdapter.context;
                        intent = new Intent(counterAdapter.context, StudentHomeworkActivity.class);
                    } else if (notification.type.equalsIgnoreCase("classwork")) {
                        context = counterAdapter.context;
                        intent = new Intent(counterAdapter.context, StudentClassWorkActivity.class);
                    } else if (notification.type.equalsIgnoreCase("notification")) {
                        context = counterAdapter.context;
                        intent = new Intent(counterAdapter.context, NotificationActivity.class);
                    } else {
                        // Fee alerts are the last type checked; any other type returns here
                        // without starting anything, so unknown types are ignored without
                        // feedback.
                        if (!notification.type.equalsIgnoreCase("fee_alert")) {
                            return;
                        }
                        context = counterAdapter.context;
                        intent = new Intent(counterAdapter.context, FeesActivity.class);
                    }
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    // Opens the class link only on the scheduled day and within the period's time range
                    OnlineClassTimeTableAdapter timeTableAdapter = (OnlineClassTimeTableAdapter) this.owner;
                    OnlineClassTimeTableModel.Data.PeriodDetail detail = (OnlineClassTimeTableModel.Data.PeriodDetail) this.item;
                    // A link without "http" makes the tap do nothing at all, not even show a
                    // Snackbar.
                    if (detail.getLink().trim().contains("http")) {
                        Calendar now = Calendar.getInstance();
                        String period = detail.getPeriod();
                        // KK is the hour from 0 to 11 and aa the AM/PM marker; the parsed Date
                        // only supplies hour and minute on a fixed base day, so the year, month
                        // and day are copied from now below.
                        SimpleDateFormat format = new SimpleDateFormat("KK:mmaa", Locale.US);
                        Locale locale = Locale.US;
                        Calendar start = GregorianCalendar.getInstance(locale);
                        Calendar end = GregorianCalendar.getInstance(locale);
                        try {
                            // Splits the period on the first "-": "09:00am-10:30am" gives
                            // "09:00am" and "10:30am". A period with no "-" makes indexOf return
                            // -1, substring throws, and the catch shows the generic error
                            // Snackbar.
                            String startText = period.substring(0, period.indexOf("-")).toLowerCase();
                            String endText = period.substring(period.indexOf("-") + 1).toLowerCase();
                            // The day name is read in US English and is compared, ignoring
                            // case, with the adapter's dayName, so both must use the same
                            // language.
                            String dayName = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);
                            Date startDate = format.parse(startText);
                            Date endDate = format.parse(endText);
                            Date time = now.getTime();
                            if (startDate != null) {
                                start.setTime(startDate);
                                start.set(Calendar.YEAR, now.get(Calendar.YEAR));
                                start.set(Calendar.MONTH, now.get(Calendar.MONTH));
                                start.set(Calendar.DATE, now.get(Calendar.DATE));
                                // AM_PM is set from whether the text contains "am", so "02:15pm"
                                // lands at 14:15 on today's date.
                                start.set(Calendar.AM_PM, startText.contains("am") ? Calendar.AM : Calendar.PM);
                            }
                            if (endDate != null) {
                                end.setTime(endDate);
                                end.set(Calendar.YEAR, now.get(Calendar.YEAR));
                                end.set(Calendar.MONTH, now.get(Calendar.MONTH));
                                end.set(Calendar.DATE, now.get(Calendar.DATE));
                                end.set(Calendar.AM_PM, !endText.contains("am") ? Calendar.PM : Calendar.AM);
                            }
                            // Both time comparisons are strict: with the example period, a tap at
                            // 10:00 on the matching day opens the link, while a tap at exactly
                            // 09:00 or 10:30 shows the Snackbar.
                            if (dayName != null && dayName.equalsIgnoreCase(timeTableAdapter.classTitle)
                                    && time.after(start.getTime()) && time.before(end.getTime())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getLink().trim()));
                                timeTableAdapter.context.startActivity(intent);
                            } else {
                                Snackbar.make(view, "Please join at the scheduled time.", Snackbar.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Snackbar.make(view, timeTableAdapter.context.getString(R.string.somthing_wrong), Snackbar.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Timetable constructor; kind 1 routes onClick to the link-opening branch.
     */
    public ActionClickListener(OnlineClassTimeTableAdapter owner, OnlineClassTimeTableModel.Data.PeriodDetail item) {
        kind = 1;
        this.owner = owner;
        this.item = item;
    }

    /**
     * Notification constructor; kind 0 routes onClick to the activity-launching branch.
     */
    public ActionClickListener(NotificationCounterAdapter owner, NotificationItem item) {
        kind = 0;
        this.owner = owner;
        this.item = item;
    }
}
