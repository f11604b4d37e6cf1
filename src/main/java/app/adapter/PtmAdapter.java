/*
 * Binds PTM timeline entries to row_ptm rows and turns link taps into listener callbacks.
 * RecyclerView inflates a PtmViewHolder per visible row and onBindViewHolder fills it.
 * DocumentClickListener and DescriptionClickListener read this adapter's listener field when
 * tapped and pass the position captured at bind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import android.view.LayoutInflater;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.PtmModel;

import java.util.ArrayList;

/**
 * Lists PTM timeline entries with title and date. A download link calls onDownloadClick, and a
 * description link calls onItemClick. Holders use the default single view type, so they are
 * recycled across positions.
 */
public class PtmAdapter extends RecyclerView.Adapter {
    public ArrayList<PtmModel.Data.TimelineData> timeline;
    /**
     * Public so the click listener classes can read it at tap time; reassigning it affects rows
     * already bound.
     */
    public ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PtmViewHolder ptmViewHolder = (PtmViewHolder) viewHolder;
        PtmModel.Data.TimelineData item = timeline.get(position);
        ptmViewHolder.titleText.setText(item.getTitle());
        ptmViewHolder.dateText.setText(item.getDate());
        // The download link is hidden first because a recycled holder may come from a row that had
        // a document; it reappears only when this entry's document is non-empty.
        ptmViewHolder.downloadText.setVisibility(View.GONE);
        if (item.getDocument() != null && !item.getDocument().isEmpty()) {
            ptmViewHolder.downloadText.setVisibility(View.VISIBLE);
            ptmViewHolder.downloadText.setOnClickListener(new DocumentClickListener(this, position));
        }
        // The description listener is replaced on every bind so a recycled holder reports its
        // current position, not the one it had before.
        ptmViewHolder.descriptionText.setOnClickListener(new DescriptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PtmViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_ptm, viewGroup, false));
    }

    public PtmAdapter(Context context, ArrayList<PtmModel.Data.TimelineData> timeline, ItemClickListener listener) {
        this.timeline = timeline;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return timeline.size();
    }

    public class PtmViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView dateText;
        public TextView downloadText;
        public TextView descriptionText;

        public PtmViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.tvTitle);
            this.dateText = view.findViewById(R.id.tvPtmDate);
            this.downloadText = view.findViewById(R.id.txtDownload);
            this.descriptionText = view.findViewById(R.id.txtViewDescription);
        }
    }
}
