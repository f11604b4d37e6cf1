/*
 * Binds gallery items to rows that each hold one ImageView, which Picasso loads from
 * ApiConfig.BASE_URL_MEDIA joined with the item's name. A tap on a row goes back through
 * ItemClickListener with that row's index. The adapter keeps the caller's list reference and reads
 * it on every bind and count, so changes the caller makes to that list show after a notify call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.GalleryModel;

import java.util.List;

import config.ApiConfig;
import app.listener.ItemClickListener;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    /**
     * Held by reference and not copied; getItemCount and onBindViewHolder both read it, so it must
     * be non-null.
     */
    public final List<GalleryModel.Data> galleryItems;
    public ItemClickListener listener;

    public GalleryAdapter(Context context, List<GalleryModel.Data> galleryItems, ItemClickListener listener) {
        this.galleryItems = galleryItems;
        this.listener = listener;
        // Preferences are opened here but their results are not used
        context.getSharedPreferences("MY_PREFS_NAME", 100).edit();
        context.getSharedPreferences("MY_PREFS_NAME", 100);
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // The URL is a plain concatenation of the media base and the item name, with no separator
        // added. resize(600, 400) with onlyScaleDown shrinks only images larger than those bounds
        // and leaves smaller ones at their own size, and ic_no_image shows until the load
        // finishes.
        GalleryModel.Data item = galleryItems.get(position);
        // Load image using Picasso
        Picasso.get().load(ApiConfig.BASE_URL_MEDIA + item.getName())
                .placeholder(R.drawable.ic_no_image)
                .resize(600, 400) // Downsample the image
                .onlyScaleDown()
                .into(holder.profileImage, null);

        // Set click listener for the item view
        holder.itemView.setOnClickListener(v -> {
            // Sends the position captured when this row was bound, an index into galleryItems.
            listener.onItemClick(position);  // Notify click
        });
    }

    @Override
    public int getItemCount() {
        return galleryItems.size();
    }

}
