/*
 * Date picker handler for the leave form: writes the picked date into a shared Calendar, then
 * formats it with the activity's pattern into the from or to field.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tech.nletmulti.activity.LeaveApplyActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class LeaveDateSetListener implements DatePickerDialog.OnDateSetListener {
   public final int mode;
   public final LeaveApplyActivity activity;
   public final Calendar calendar;

   public LeaveDateSetListener( LeaveApplyActivity activity,  Calendar calendar, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.calendar = calendar;
   }

   // mode 0 fills the start date, any other mode the end date
   @Override
   public final void onDateSet(DatePicker datePicker, int year, int month, int day) {

         Objects.requireNonNull(activity);
         calendar.set(Calendar.YEAR,  year);
         // Month is zero-based both from the picker and in Calendar.MONTH, so March arrives as 2
         // and passes through unchanged.
         calendar.set(Calendar.MONTH,  month);
         calendar.set(Calendar.DAY_OF_MONTH,  day);
         switch (mode) {
            case 0:
               // Locale.US keeps digits and any month or day names the same whatever the device
               // locale.
               activity.edtFrom.setText(new SimpleDateFormat(activity.dateFormatPattern, Locale.US).format(calendar.getTime()));
               return;
            default:
               activity.edtTo.setText(new SimpleDateFormat(activity.dateFormatPattern, Locale.US).format(calendar.getTime()));
               return;
         }

   }

}
