/*
 * Shows a list of child records in a RecyclerView, one row each with the child's name and a
 * profile photo fetched with Picasso, and passes row taps to the ItemClickListener given at
 * construction. onCreateViewHolder inflates the row layout and wraps it in a ChildViewHolder,
 * which looks up the two views once. onBindViewHolder then fills those views from the list entry
 * at the bound position. Taps go through RowClickListener, which reads this adapter's public
 * listener field when the tap happens.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentDetailModel;

import java.util.List;

import config.ApiConfig;
import app.listener.ItemClickListener;
import android.view.LayoutInflater;

public class ChildrenAdapter extends RecyclerView.Adapter {
    public ItemClickListener listener;
    /**
     * The list is kept by reference. getItemCount and onBindViewHolder read it directly, so a
     * caller that changes it afterwards has to notify the adapter.
     */
    public final List<StudentDetailModel.ChildDetail> children;

    /**
     * The context parameter is neither stored nor used.
     */
    public ChildrenAdapter(Context context, List<StudentDetailModel.ChildDetail> children, ItemClickListener itemClickListener) {
        this.children = children;
        this.listener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_childran, parent, false);
        return new ChildViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;

        StudentDetailModel.ChildDetail item = children.get(pos);

        viewHolder.nameView.setText(item.getName());

        // Plain string concatenation joins the base URL and the image path. A null image path
        // therefore ends the URL with the text "null".
        String url = ApiConfig.IMAGE_BASE_URL + item.getImage();
        RequestCreator creator = Picasso.get().load(url);
        // The placeholder drawable shows in the image view while Picasso loads the request.
        creator.placeholder(R.drawable.user_placeholder);
        // Passing a null callback means nothing here is told whether the load succeeded or failed.
        creator.into(viewHolder.profileImageView, null);

        // A new listener is made on every bind, so it holds this bind's position.
        // RowClickListener sends this kind to this adapter's listener.
        viewHolder.itemView.setOnClickListener(new RowClickListener(this, pos));
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    /**
     * The holder is an inner class, so each instance keeps a reference to this adapter. Views are
     * looked up once per inflated row rather than on every bind.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImageView;
        public TextView nameView;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImageView = itemView.findViewById(R.id.profile_image);
            nameView = itemView.findViewById(R.id.tvChildranName);
        }
    }
}
