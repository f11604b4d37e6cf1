/*
 * Shows study materials as rows of class, section, title, date and type, with buttons for
 * description, download and video. Each bind decides from the file and type fields which action
 * button appears. Every button reports the row position to the one ItemClickListener, and download
 * and video share onDownloadClick. The material list is kept by reference from the constructor and
 * must be non-null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudyMaterialModel;

import java.util.ArrayList;

import app.listener.ItemClickListener;

public class StudyMaterialAdapter extends RecyclerView.Adapter {

    public final ArrayList<StudyMaterialModel.Data> materials;
    public ItemClickListener listener;


    public StudyMaterialAdapter(Context context, ArrayList<StudyMaterialModel.Data> materials, ItemClickListener listener) {
        this.materials = materials;
        this.listener=listener ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_study_material, parent, false);
        return new StudyMaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudyMaterialViewHolder viewHolder = (StudyMaterialViewHolder) holder;
        // The class name below falls back to "All" only when null, so an empty name shows blank.
        // The other four fields use valueOrDash, which covers empty strings too.
        StudyMaterialModel.Data material = materials.get(position);

        // Set data with null checks
        viewHolder.classNameText.setText(material.getClass_name() == null ? "All" : material.getClass_name());
        viewHolder.sectionText.setText(valueOrDash(material.getSection()));
        viewHolder.titleText.setText(valueOrDash(material.getTitle()));
        viewHolder.dateText.setText(valueOrDash(material.getDate()));
        viewHolder.typeText.setText(valueOrDash(material.getType()));

        // Show or hide download button based on the presence of a file
        viewHolder.downloadButton.setVisibility(View.GONE);
        // Both buttons start hidden on each bind so a recycled holder drops the previous row's
        // choice. A present file then shows the download button, and a Video type overrides it.
        viewHolder.seeVideoButton.setVisibility(View.GONE);
        if (material.getFile() != null && !material.getFile().isEmpty()) {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.downloadButton.setOnClickListener(v -> listener.onDownloadClick(position));
        }

        // Checked after the file test, so a Video row shows only the video button even when it has
        // a file. The match ignores case, so "VIDEO" also counts, and a Video row with no file
        // still gets the video button.
        if(material.getType()!=null && material.getType().equalsIgnoreCase("Video")){
            viewHolder.downloadButton.setVisibility(View.GONE);
            viewHolder.seeVideoButton.setVisibility(View.VISIBLE);
        }

        // The video button uses the same onDownloadClick handler as the download button, with this
        // row's position.
        viewHolder.seeVideoButton.setOnClickListener(v -> listener.onDownloadClick(position));

        // Wired on every row, whatever the file or type.
        viewHolder.descriptionButton.setOnClickListener(v -> listener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    // ViewHolder for study materials
    public static class StudyMaterialViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameText, sectionText, titleText, dateText, typeText;
        public TextView downloadButton, descriptionButton,seeVideoButton;

        public StudyMaterialViewHolder(View view) {
            super(view);
            classNameText = view.findViewById(R.id.tvClass);
            sectionText = view.findViewById(R.id.tvSection);
            titleText = view.findViewById(R.id.tvSubject);
            dateText = view.findViewById(R.id.tvhomeworkDate);
            typeText = view.findViewById(R.id.tvType);
            downloadButton = view.findViewById(R.id.txtDownload);
            descriptionButton = view.findViewById(R.id.txtViewDescription);
            seeVideoButton = view.findViewById(R.id.txtSeeVideo);
        }
    }


    // Helper method to display a dash if value is null or empty
    public String valueOrDash(String value) {
        // Returns the value only when it is non-null and non-empty, so both null and "" become the
        // dash. This dash has two spaces on each side, narrower than the three-space dash used
        // elsewhere in this package.
        return (value != null && !value.isEmpty()) ? value : "  --  ";
    }

}
