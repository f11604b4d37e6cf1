/*
 * Lists folders. Each row shows the folder name followed by its image count in parentheses. Click
 * handling is wired once per holder when the holder is built, not on each bind, and the listener
 * is given the holder itself instead of a position. Rows are refilled in onBindViewHolder from the
 * folder at the bound position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.FolderNameModule;

import java.util.List;

import app.listener.ItemClickListener;
import app.listeners.ActivityClickListener;
import android.view.LayoutInflater;

public class FolderAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, and its size is the row count.
     */
    public final List<FolderNameModule.FolderDetail> folders;
    public ItemClickListener listener;

    /**
     * The context parameter is neither stored nor used.
     */
    public FolderAdapter(Context context, List<FolderNameModule.FolderDetail> folders, ItemClickListener listener) {
        this.folders = folders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false);
        return new FolderViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;

        FolderNameModule.FolderDetail item = folders.get(pos);

        // For example, a folder named "Trip" with 12 images shows as "Trip (12)".
        viewHolder.nameView.setText(item.getName() + " (" + item.getNumber_of_image() + ")");
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            // The listener is set once for the life of the holder and receives the holder rather
            // than a fixed position.
            itemView.setOnClickListener(new ActivityClickListener(this));

        }
    }
}
