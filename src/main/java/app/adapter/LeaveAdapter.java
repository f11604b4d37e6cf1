/*
 * Renders leave applications as rows showing the leave range, the application date, a colour-coded
 * status, the description and any reply. Taps on the reply image go to ItemClickListener. The
 * range goes through DateFormats, while the application date is reparsed from yyyy-MM-dd and
 * reformatted locally with SimpleDateFormat. Status codes "0", "1" and "2" each pick the label,
 * background, icon and tint together, and the stored context resolves those drawables and colours
 * during binding.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.LeaveModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.DateFormats;
import app.listener.ItemClickListener;

public class LeaveAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<LeaveModel.DataItem> leaves; // List of leave data items
    public ItemClickListener listener; // Listener to handle item clicks

    public LeaveAdapter(Context context, ArrayList<LeaveModel.DataItem> leaves, ItemClickListener listener) {
        this.context = context;
        this.leaves = leaves;
        this.listener = listener;
    }

    public class LeaveViewHolder extends RecyclerView.ViewHolder {
        public TextView leaveFromText, applyOnText, statusText, replyText, descriptionText;
        public LinearLayout attachmentLayout, statusLayout;
        public ImageView replyImage, statusImage;

        public LeaveViewHolder(View view) {
            super(view);
            leaveFromText = view.findViewById(R.id.txtLeaveFrom);
            applyOnText = view.findViewById(R.id.txtApplyOn);
            statusText = view.findViewById(R.id.txtStatus);
            replyText = view.findViewById(R.id.txtReply);
            descriptionText = view.findViewById(R.id.txtDescription);
            attachmentLayout = view.findViewById(R.id.linearAttachment);
            statusLayout = view.findViewById(R.id.linear_status);
            statusImage = view.findViewById(R.id.imgStatus);
            replyImage = view.findViewById(R.id.imgDownloadReply);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leave, parent, false);
        return new LeaveViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
        LeaveModel.DataItem leave = leaves.get(position);

        // Both date lines share one try block. A ParseException in either step skips the rest of
        // the block, so the text views it hasn't reached yet keep whatever the holder showed
        // before.
        try {
            // Set leave date range and application date
            viewHolder.leaveFromText.setText(DateFormats.formatIsoDateAsWeekday(leave.getDateFrom()) + "  -  " +
                    DateFormats.formatIsoDateAsWeekday(leave.getDateTo()));

            // Both formatters use the default locale. A yyyy-MM-dd value comes out day first with
            // a three-letter month name, such as Mar in an English locale.
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy");

            String inputDate = leave.getDate();
            Date date = originalFormat.parse(inputDate);
            inputDate = date != null ? targetFormat.format(date) : inputDate;

            viewHolder.applyOnText.setText("Applied on: " + inputDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reset to GONE before the check so a reused holder doesn't keep a previous leave's
        // attachment row visible.
        viewHolder.attachmentLayout.setVisibility(View.GONE);
        if (leave.getDoc() != null && !leave.getDoc().isEmpty()) {
            viewHolder.attachmentLayout.setVisibility(View.VISIBLE);
        }

        // Set leave status and appropriate background/colors
        if (leave.getStatus() != null && leave.getStatus().equals("0")) {
            // "0" means pending and gets the orange clock; "1" and "2" below map to the accepted
            // green check and the rejected red close icon. Any other value, null included, changes
            // none of the four status views, so they keep what the holder last showed.
            viewHolder.statusText.setText("Pending");
            viewHolder.statusLayout.setBackground(context.getDrawable(R.drawable.custom_bg_leave_pending));
            viewHolder.statusImage.setImageResource(R.drawable.leave_ic_clock);
            // SRC_IN replaces the icon's colour with the tint and keeps its shape, so one icon
            // drawable can be coloured per status.
            viewHolder.statusImage.setColorFilter(ContextCompat.getColor(context, R.color.orangeColor), PorterDuff.Mode.SRC_IN);

        } else if (leave.getStatus() != null && leave.getStatus().equals("1")) {
            viewHolder.statusText.setText("Accepted");
            viewHolder.statusLayout.setBackground(context.getDrawable(R.drawable.custom_bg_leave_accepted));
            viewHolder.statusImage.setImageResource(R.drawable.leave_ic_check);
            viewHolder.statusImage.setColorFilter(ContextCompat.getColor(context, R.color.greenColor1), PorterDuff.Mode.SRC_IN);

        } else if (leave.getStatus() != null && leave.getStatus().equals("2")) {
            viewHolder.statusText.setText("Rejected");
            viewHolder.statusLayout.setBackground(context.getDrawable(R.drawable.custom_bg_leave_rejected));
            viewHolder.statusImage.setImageResource(R.drawable.close_icon);
            viewHolder.statusImage.setColorFilter(ContextCompat.getColor(context, R.color.redColor), PorterDuff.Mode.SRC_IN);
        }

        // Set leave description and reply
        viewHolder.descriptionText.setText("Description: " + leave.getDescription());
        // Hidden first so a recycled holder loses an earlier reply when this leave has none.
        viewHolder.replyText.setVisibility(View.GONE);
        if (leave.getReply() != null && !leave.getReply().isEmpty()) {
            viewHolder.replyText.setVisibility(View.VISIBLE);
            viewHolder.replyText.setText("Reply: " + leave.getReply());
        }
        // Set onClick listener for attachment download
        viewHolder.replyImage.setOnClickListener(v -> {
            // Attached whether or not a document or reply exists; the listener receives the
            // position from bind time as an index into leaves.
            listener.onItemClick(position);  // Notify click
        });
    }

    /**
     * All rows share one view type, so any holder can be recycled for any position. That is why
     * each bind resets every view it changes only under a condition.
     */
    @Override
    public int getItemViewType(int position) { return 0; }

    @Override
    public int getItemCount() { return leaves.size(); }

    /**
     * Rows carry no ids.
     */
    @Override
    public long getItemId(int position) { return RecyclerView.NO_ID; }

}
