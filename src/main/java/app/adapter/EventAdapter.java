/*
 * Shows events as cards. The title and date are always set, while the description and day appear
 * only when present. The card background comes from the event's colour string and falls back to
 * the colorPrimaryDark resource when that string is missing or cannot be parsed. The stored
 * context exists for that fallback colour lookup. Rows are inflated once per holder and refilled
 * on every bind from the entry at the bound position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.EventModel;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;

public class EventAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve the fallback colour resource.
     */
    public final Context context;
    public final ArrayList<EventModel.Data> events;

    public EventAdapter(Context context, ArrayList<EventModel.Data> events) {
        this.context = context;
        this.events = events;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event, parent, false);
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;
        EventModel.Data item = events.get(position);

        viewHolder.titleView.setText(item.getEvent_title());

        // Description and day show only when the event has them.
        if (item.getEvent_description() != null && !item.getEvent_description().isEmpty()) {
            viewHolder.descriptionView.setText(item.getEvent_description());
            // Both branches set visibility, so a recycled card that hid the description for an
            // earlier event shows it again, and the reverse also holds.
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.descriptionView.setVisibility(View.GONE);
        }

        if (item.getDay() != null && !item.getDay().isEmpty()) {
            viewHolder.dayView.setText(item.getDay());
            viewHolder.dayView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dayView.setVisibility(View.GONE);
        }

        // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
        // IllegalArgumentException for anything it cannot parse; such a colour falls back as a
        // missing one does.
        if (item.getEvent_color() != null && !item.getEvent_color().isEmpty()) {
            try {
                // Every path through this block sets the background, so a recycled card never
                // keeps the previous event's colour.
                viewHolder.cardView.setCardBackgroundColor(Color.parseColor(item.getEvent_color()));
            } catch (IllegalArgumentException e) {
                viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }
        } else {
            viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

        // The date is set without a null or empty check, unlike the description and day.
        viewHolder.dateView.setText(item.getDate());
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. Views are found once per
     * inflated row.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public TextView dateView;
        public TextView dayView;
        public CardView cardView;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            descriptionView = itemView.findViewById(R.id.txt_description);
            dateView = itemView.findViewById(R.id.txt_date);
            dayView = itemView.findViewById(R.id.txt_day);
            cardView = itemView.findViewById(R.id.card_event);
        }
    }
}
