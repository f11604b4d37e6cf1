/*
 * Shows consent items as row_concern_list rows, each with a title, a tappable body and a download
 * card. Taps go through ConsentActionListener, which reads this adapter's listener at click time
 * using the position fixed at bind. Holders use the default single view type and are recycled
 * across positions, so bind resets the row's look before it applies the status.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import android.view.LayoutInflater;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.ConsentListModel;

import java.util.ArrayList;

public class ConsentAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference; positions index straight into it on every bind and count.
     */
    public ArrayList<ConsentListModel.Data> consents;
    public ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ConsentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_concern_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConsentViewHolder consentViewHolder = (ConsentViewHolder) viewHolder;
        ConsentListModel.Data consent = this.consents.get(position);
        consentViewHolder.titleText.setText(consent.getTitle());
        // The download card uses kind 0, which calls onDownloadClick. The row body uses kind 1,
        // which calls onItemClick.
        consentViewHolder.downloadCard.setOnClickListener(new ConsentActionListener(this, position, 0));
        consentViewHolder.consentLayout.setOnClickListener(new ConsentActionListener(this, position, 1));
        // Clearing the background and hiding the card undo whatever an earlier row set on this
        // recycled holder.
        consentViewHolder.consentLayout.setBackground(null);
        consentViewHolder.downloadCard.setVisibility(View.GONE);
        // Status "1" (case-insensitive, with null checked first) greys the row; the card returns
        // only when link_download is also non-empty, e.g. status "1" with an empty link stays grey
        // with no card.
        if (consent.getStatus() != null && consent.getStatus().equalsIgnoreCase("1")) {
            consentViewHolder.consentLayout.setBackgroundColor(context.getResources().getColor(R.color.grayColor));
            if (consent.getLink_download() != null && !consent.getLink_download().isEmpty()) {
                consentViewHolder.downloadCard.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.consents.size();
    }

    public ConsentAdapter(Context context, ArrayList<ConsentListModel.Data> consents, ItemClickListener listener) {
        this.context = context;
        this.consents = consents;
        this.listener = listener;
    }

    public static class ConsentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView downloadCard;
        public RelativeLayout consentLayout;

        public ConsentViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.txtConcernTitle);
            this.downloadCard = view.findViewById(R.id.cardDownloadConcern);
            this.consentLayout = view.findViewById(R.id.linearConcern);
        }

    }
}
