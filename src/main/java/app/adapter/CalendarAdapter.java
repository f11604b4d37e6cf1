package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.CalendarModel;

import java.util.ArrayList;

/**
 * Lays out a month grid. Positions 0 to 6 are the Sun to Sat headers, and later cells hold day
 * numbers coloured by attendance type. calendarDays holds the cells after the header row: position
 * p shows its entry p - 7.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    public final Context context;
    public final ArrayList<CalendarModel> calendarDays;
    public final String firstDay;
    public final String todayDate;

    public CalendarAdapter(Context context, ArrayList<CalendarModel> calendarDays,String firstDay,String todayDate) {
        this.context = context;
        this.calendarDays = calendarDays;
        this.firstDay = firstDay;
        this.todayDate = todayDate;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Weekday labels
        if (position < 7) { // First 7 items are for weekdays
            // Show the weekday label and hide the first row layout
            holder.firstRow.setVisibility(View.GONE);
            holder.weekdayLabel.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    holder.weekdayLabel.setText("Sun");
                    break;
                case 1:
                    holder.weekdayLabel.setText("Mon");
                    break;
                case 2:
                    holder.weekdayLabel.setText("Tue");
                    break;
                case 3:
                    holder.weekdayLabel.setText("Wed");
                    break;
                case 4:
                    holder.weekdayLabel.setText("Thu");
                    break;
                case 5:
                    holder.weekdayLabel.setText("Fri");
                    break;
                case 6:
                    holder.weekdayLabel.setText("Sat");
                    break;
            }
        } else {
            // Show the first row layout for day numbers
            holder.firstRow.setVisibility(View.VISIBLE);
            holder.weekdayLabel.setVisibility(View.GONE);
        }

        // Offset for the first day of the month
        int offset = Integer.parseInt(firstDay) - 1;

        // A recycled cell starts blank and plain; only this position's day and status style it.
        holder.dayNumber.setText("");
        holder.dayNumber.setBackground(null);
        holder.dayNumber.setTextColor(holder.plainColors);
        holder.dayNumber.setTypeface(Typeface.DEFAULT);
        if (position < 7) {
            return;
        }
        position = position - 7;

        // Start rendering day numbers from the first day of the month
        if (position == offset) {
            holder.dayNumber.setText(String.valueOf(1)); // Set the first day of the month

            // Check if the date has available dates for showing colors
            if (calendarDays.get(position).getAtt_type().contains("Present")) {
                holder.dayNumber.setBackgroundResource(R.drawable.circle_green);
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
            } else if(calendarDays.get(position).getAtt_type().contains("Absent")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_red);
            }else if(calendarDays.get(position).getAtt_type().contains("Half Day")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_pink);
            }else if(calendarDays.get(position).getAtt_type().contains("leave")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_orange);
            }else if(calendarDays.get(position).getAtt_type().contains("Holiday")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_black);
            }else {
                // Returning here skips the bold typeface at the end, so a day with no matching
                // status stays in plain style.
                return; // Show plain text color for other days
            }
        } else if (position > offset) {
            // Day number counted from the offset cell
            int dayNumber = position - (Integer.parseInt(firstDay) - 2);
            String date = String.valueOf(dayNumber);

            holder.dayNumber.setText(date);

            // todayDate is compared to the unpadded day number, so "5" matches and "05" does not.
            if (date.equalsIgnoreCase(todayDate)){
                Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.dayNumber.setTypeface(tf);
                // Black text marks today. A matching status below replaces it with white.
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.blackColor));
            }

            // Check if the date has available dates for showing colors
            if (calendarDays.get(position).getAtt_type().contains("Present")) {
                holder.dayNumber.setBackgroundResource(R.drawable.circle_green);
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
            } else if(calendarDays.get(position).getAtt_type().contains("Absent")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_red);
            }else if(calendarDays.get(position).getAtt_type().contains("Half Day")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_pink);
            }else if(calendarDays.get(position).getAtt_type().contains("leave")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_orange);
            }else if(calendarDays.get(position).getAtt_type().contains("Holiday")){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.whiteColor));
                holder.dayNumber.setBackgroundResource(R.drawable.circle_black);
            }else {
                // Today keeps the bold set above even when this return skips the final styling.
                return; // Show plain text color for other days
            }
        } else {
            // For positions before the offset, leave as empty
            return;
        }
        // Reached only when a status matched, so every coloured day is bold.
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        holder.dayNumber.setTypeface(tf);
    }


    @Override
    public int getItemCount() {
        return calendarDays.size() + 7;
    }

    /**
     * Only dayNumber, weekdayLabel, firstRow and plainColors are kept. The weekday lookups are
     * local to the constructor.
     */
    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        public TableRow firstRow;
        public TextView weekdayLabel, dayNumber;
        public ColorStateList plainColors;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);

            TextView mon = itemView.findViewById(R.id.tvMon);
            TextView mon1 = itemView.findViewById(R.id.tvMon1);
            TextView thu = itemView.findViewById(R.id.tvThu);
            TextView thu1 = itemView.findViewById(R.id.tvThu1);
            TextView tue = itemView.findViewById(R.id.tvTue);
            TextView tue1 = itemView.findViewById(R.id.tvTue1);
            TextView wed = itemView.findViewById(R.id.tvWed);
            TextView wed1 = itemView.findViewById(R.id.tvWed1);
            TextView fri = itemView.findViewById(R.id.tvFri);
            TextView fri1 = itemView.findViewById(R.id.tvFri1);
            TextView sut = itemView.findViewById(R.id.tvSut);
            TextView sut1 = itemView.findViewById(R.id.tvSut1);
            TextView sun = itemView.findViewById(R.id.tvSun);
            TextView sun1 = itemView.findViewById(R.id.tvSun1);

            dayNumber = itemView.findViewById(R.id.tvNumber); // Main layout for day numbers
            weekdayLabel = itemView.findViewById(R.id.tvMonOther);
            firstRow = itemView.findViewById(R.id.trFirstLayout);
            plainColors = dayNumber.getTextColors();
        }
    }
}
