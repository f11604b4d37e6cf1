/*
 * Lists notification items with their title, HTML-rendered message and date, and makes each row's
 * card open the screen for that item's type through an ActionClickListener.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;

import model.NotificationItem;

import java.util.List;

public class NotificationCounterAdapter extends RecyclerView.Adapter {

    /**
     * Read by ActionClickListener to create and start the target activity's intent.
     */
    public final Context context;
    public final List<NotificationItem> items;

    public NotificationCounterAdapter(Context context, List<NotificationItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CounterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_counter, parent, false);
        return new CounterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CounterViewHolder viewHolder = (CounterViewHolder) holder;
        NotificationItem item = items.get(position);

        viewHolder.title.setText(item.title);
        CharSequence formattedText = Html.fromHtml(item.message);
        viewHolder.content.setText(formattedText);
        // The date string is shown as stored, without the reformatting NotificationAdapter
        // applies.
        viewHolder.date.setText(item.date);

        // A new listener is made on every bind with the item at this position, so a recycled card
        // always opens the item it currently shows.
        viewHolder.card.setOnClickListener(new ActionClickListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CounterViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content, date;
        public CardView card;

        /**
         * Caches the three text views and the card that receives the click listener.
         */
        public CounterViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvExam);
            content = itemView.findViewById(R.id.tvContent);
            date = itemView.findViewById(R.id.tvDate);
            ImageView icon = itemView.findViewById(R.id.imgNotificationIcon);
            card = itemView.findViewById(R.id.cardNotification);
        }
    }
}
