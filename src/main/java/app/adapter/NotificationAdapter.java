/*
 * Binds notice board entries to rows showing the title, the message rendered from HTML with
 * selectable, tappable links, and the date converted from dd/MM/yyyy to dd-MMM-yyyy.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.NotificationBoardModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count and binding always read the caller's current list;
     * callers must notify the adapter after changing it.
     */
    public final ArrayList<NotificationBoardModel.Data> notifications;

    public NotificationAdapter(Context context, ArrayList<NotificationBoardModel.Data> notifications) {
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_parent, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationBoardModel.Data notification = notifications.get(position);

        viewHolder.title.setText(notification.getTitle());
        String messageText = notification.getMessage();
        // Use CharSequence to preserve formatting
        CharSequence formattedText = Html.fromHtml(messageText);

        viewHolder.message.setText(formattedText);
        viewHolder.message.setTextIsSelectable(true);
        // Without LinkMovementMethod, links in the rendered HTML would be displayed but would not
        // respond to taps.
        viewHolder.message.setMovementMethod(LinkMovementMethod.getInstance());

        // Format the date
        DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Both formatters use the default locale, so the month abbreviation from MMM follows the
        // device language.
        DateFormat desiredFormat = new SimpleDateFormat("dd-MMM-yyyy");

        try {
            Date date = originalFormat.parse(notification.getDate());
            if (date!=null)
                viewHolder.date.setText(desiredFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.date.setText(notification.getDate());
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Looks up the row's three TextViews once when the row is inflated, so binding only has to set
     * their text.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView title, message, date;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvExam);
            message = itemView.findViewById(R.id.tvContent);
            date = itemView.findViewById(R.id.tvNoticeDate);
        }
    }
}
