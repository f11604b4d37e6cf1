/*
 * Turns a list of complaint records into row_complain rows showing id, type, date and a colored
 * status label, and reveals a reply section when a record has an action taken. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. Both link clicks go through
 * ComplaintActionListener, which reads this adapter's listener field at click time and passes the
 * position captured at bind. getItemViewType returns the position, so each holder is only reused
 * for its own row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import android.view.LayoutInflater;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ComplainListModel;

import java.util.ArrayList;

public class ComplaintAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference rather than copied; bind and getItemCount read it each time, so edits made
     * by the caller show up on the next bind or count.
     */
    public ArrayList<ComplainListModel.Data> complaints;
    /**
     * Read when a click happens, not when a row is bound, so reassigning it redirects clicks on
     * rows already shown.
     */
    public ItemClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps a holder tied to its row, so a reply section made
        // visible for one record is never carried over to another record's row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComplaintViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_complain, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComplaintAdapter.ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) viewHolder;
        ComplainListModel.Data complaint = this.complaints.get(position);
        complaintViewHolder.complaintIdText.setText(complaint.getId());
        // Only the codes "3", "2" and "1" set a label and color (Success green, On Process orange,
        // Requested red); any other code leaves statusText as inflated.
        if (complaint.getStatus().equalsIgnoreCase("3")) {
            complaintViewHolder.statusText.setText("Success");
            complaintViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.greenColor));
        } else if (complaint.getStatus().equalsIgnoreCase("2")) {
            complaintViewHolder.statusText.setText("On Process");
            complaintViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.orangeColor));
        } else if (complaint.getStatus().equalsIgnoreCase("1")) {
            complaintViewHolder.statusText.setText("Requested");
            complaintViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.redColor));
        }
        complaintViewHolder.complaintTypeText.setText(complaint.getComplaint_type());
        complaintViewHolder.dateText.setText(complaint.getDate());
        complaintViewHolder.viewComplainText.setOnClickListener(new ComplaintActionListener(this, position, 0));
        // Null and empty action text both leave the reply section at its inflated visibility.
        if (complaint.getAction_taken() != null && !complaint.getAction_taken().isEmpty()) {
            complaintViewHolder.replyLayout.setVisibility(View.VISIBLE);
        }
        // Kind 1 makes "reply" call onDownloadClick. It is attached even when the reply section
        // stays hidden.
        complaintViewHolder.replyText.setOnClickListener(new ComplaintActionListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return this.complaints.size();
    }

    /**
     * The context is kept to look up the status colors during binding.
     */
    public ComplaintAdapter(Context context, ArrayList<ComplainListModel.Data> complaints, ItemClickListener listener) {
        this.context = context;
        this.complaints = complaints;
        this.listener = listener;
    }

    public class ComplaintViewHolder extends RecyclerView.ViewHolder {
        public TextView complaintIdText;

        public TextView complaintTypeText;

        public TextView dateText;

        public TextView statusText;

        public TextView viewComplainText;
        public TextView replyText;

        public LinearLayout replyLayout;

        public ComplaintViewHolder(View view) {
            super(view);
            this.complaintIdText = view.findViewById(R.id.tvComplain);
            this.statusText = view.findViewById(R.id.tvStatus);
            this.complaintTypeText = view.findViewById(R.id.tvComplainType);
            this.dateText = view.findViewById(R.id.tvDate);
            this.viewComplainText = view.findViewById(R.id.txtViewComplain);
            this.replyText = view.findViewById(R.id.txtViewReply);
            this.replyLayout = view.findViewById(R.id.linearReply);
        }
    }
}
