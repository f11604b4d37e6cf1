/*
 * Binds student homework records to rows showing class, section, subject, dates and status, and
 * supports search through a Filter that narrows a second list. Two lists are shared state:
 * homeworkList holds every record and filteredList holds what is displayed, and binding, counting
 * and click positions all index filteredList. The class declares no constructor, so both public
 * lists and both listeners are assigned from outside. listener handles description and document
 * download taps; itemListener handles reply attachments and homework submission.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.StudentHomeworkModel;

import java.util.ArrayList;

import app.listener.ItemClickListener;
import app.listener.ItemDownloadListener;

public class HomeworkAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList;
    /**
     * Holds whatever the caller assigns until a filter runs. After that it points at homeworkList
     * itself for an empty query, or at a new list of matches.
     */
    public ArrayList<StudentHomeworkModel.Data.HomeworkData> filteredList; // Filtered list for search
    public ItemClickListener listener; // Listener to handle item clicks 
    public ItemDownloadListener itemListener; // Listener to handle attachment downloads 

    public class HomeworkViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameText, sectionText, subjectText, homeworkDateText, submissionDateText, evaluationDateText, statusText;
        public TextView descriptionButton, downloadButton, submitButton;
        public ImageView downloadReplyImage;
        public LinearLayout evaluationReplyLayout;

        public HomeworkViewHolder(View view) {
            super(view);
            classNameText = view.findViewById(R.id.tvClass);
            sectionText = view.findViewById(R.id.tvSection);
            subjectText = view.findViewById(R.id.tvSubject);
            homeworkDateText = view.findViewById(R.id.tvhomeworkDate);
            submissionDateText = view.findViewById(R.id.tvsubmissionDate);
            evaluationDateText = view.findViewById(R.id.tvEvaluationDate);
            statusText = view.findViewById(R.id.tvStatus);
            descriptionButton = view.findViewById(R.id.txtViewDescription);
            downloadButton = view.findViewById(R.id.txtDownload);
            submitButton = view.findViewById(R.id.txtSubmitHomework);
            downloadReplyImage = view.findViewById(R.id.imgDownloadReply);
            evaluationReplyLayout = view.findViewById(R.id.linearEvaluationReply);
        }
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here; every row inflates row_student_hw whatever getItemViewType
        // reports.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_hw, parent, false);
        return new HomeworkViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeworkViewHolder viewHolder = (HomeworkViewHolder) holder;
        // Reads filteredList, not homeworkList, so position must be an index into the list
        // currently displayed, which may be filtered.
        StudentHomeworkModel.Data.HomeworkData homework = filteredList.get(position);

        // Set data to views with null checks
        viewHolder.classNameText.setText(homework.getClass_name() != null && !homework.getClass_name().isEmpty() ? homework.getClass_name() : "   --   ");
        viewHolder.sectionText.setText(homework.getSection() != null && !homework.getSection().isEmpty() ? homework.getSection() : "   --   ");
        viewHolder.subjectText.setText(homework.getName() != null && !homework.getName().isEmpty() ? homework.getName() : "   --   ");
        viewHolder.homeworkDateText.setText(homework.getHomework_date() != null && !homework.getHomework_date().isEmpty() ? homework.getHomework_date() : "   --   ");
        viewHolder.submissionDateText.setText(homework.getSubmit_date() != null && !homework.getSubmit_date().isEmpty() ? homework.getSubmit_date() : "   --   ");
        viewHolder.evaluationDateText.setText(homework.getDate() != null && !homework.getDate().isEmpty() ? homework.getDate() : "   --   ");
        viewHolder.statusText.setText(homework.getStatus() != null && !homework.getStatus().isEmpty() ? homework.getStatus() : "   --   ");

        // Handle description button click
        viewHolder.descriptionButton.setOnClickListener(v -> {
            // Positions sent to the listeners index filteredList, not homeworkList. If a search
            // leaves only the third record, that record is reported as position 0.
            listener.onItemClick(position);
        });

        // Handle download button click if the document is not null
        viewHolder.downloadButton.setVisibility(View.GONE);
        // The button was set to GONE first so a holder bound earlier to a record with a document
        // doesn't keep it showing. Its click listener is attached only when the document string is
        // non-empty.
        if (homework.getDocument() != null && !homework.getDocument().isEmpty()) {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.downloadButton.setOnClickListener(v -> {
                listener.onDownloadClick(position);
            });
        }
        // Show evaluation reply layout if document1 is not null
        viewHolder.evaluationReplyLayout.setVisibility(View.GONE);
        // document1 only controls whether the reply section is visible; the reply image's click
        // listener below is attached on every row regardless.
        if (homework.getDocument1() != null && !homework.getDocument1().isEmpty()) {
            viewHolder.evaluationReplyLayout.setVisibility(View.VISIBLE);
        }
        // Handle download image button click
        viewHolder.downloadReplyImage.setOnClickListener(v -> {
            // Handle reply download event here
             itemListener.onItemAttachmentClicked(position);
        });
        // Set click listener for the submit button
        viewHolder.submitButton.setOnClickListener(v -> {
            // Enable the submit button and set background
            viewHolder.submitButton.setEnabled(true);
            // The document passed on is the raw getDocument() value, which may be null or empty,
            // because this handler is set on every row, unlike the download button's.
            viewHolder.submitButton.setBackgroundResource(R.drawable.custom_bg_btn);
            // Call the listener with the document and position
            itemListener.onSubmitHomework(homework.getDocument(), position);
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView hands a
        // recycled holder back only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the record; after filtering,
        // the same id can refer to a different homework.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null homeworkList gives zero rows; otherwise filteredList is read, so it must be set
        // whenever homeworkList is.
        return homeworkList != null ? filteredList.size() : 0;
    }

    // Filter implementation for search
    @Override
    public android.widget.Filter getFilter() {
        return new android.widget.Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread. Matching is a case-insensitive substring
                // test on getName (shown as the subject) or the submission date, so the query
                // "mat" keeps a record named "Mathematics". An empty query returns homeworkList
                // itself rather than a copy.
                String charString = charSequence.toString();
                ArrayList<StudentHomeworkModel.Data.HomeworkData> matchingList;
                if (charString.isEmpty()) {
                    matchingList = homeworkList;
                } else {
                    matchingList = new ArrayList<>();
                    for (StudentHomeworkModel.Data.HomeworkData data : homeworkList) {
                        if ((data.getName() != null && data.getName().toLowerCase().contains(charString.toLowerCase())) ||
                                (data.getSubmit_date() != null && data.getSubmit_date().toLowerCase().contains(charString.toLowerCase()))) {
                            matchingList.add(data);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matchingList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Called on the main thread with the list built in performFiltering. The whole
                // list is redrawn because no per-item changes are computed.
                filteredList = (ArrayList<StudentHomeworkModel.Data.HomeworkData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
