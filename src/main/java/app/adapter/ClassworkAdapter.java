/*
 * Lists classwork entries. Each row shows class, section, subject, classwork date, submission
 * date, a further date and a status, and any of these that is null or empty is shown as "   --
 * ". Each bind attaches WorkClickListener objects to the description view (kind 0) and, when a
 * document exists, to the download view (kind 1). Those listeners call this adapter's listener
 * field with the row position. getItemViewType returns the position itself, so every row is its
 * own view type.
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
import com.tech.nletmulti.model.StudentClassworkModule;

import java.util.ArrayList;

import app.listener.ItemClickListener;
import android.view.LayoutInflater;

public class ClassworkAdapter extends RecyclerView.Adapter {

    public ItemClickListener listener;
    /**
     * Positions given to onBindViewHolder and to the click listeners index this list.
     */
    public ArrayList<StudentClassworkModule.Data.StudentClassWork> works;

    /**
     * The context parameter is neither stored nor used.
     */
    public ClassworkAdapter(Context context, ArrayList<StudentClassworkModule.Data.StudentClassWork> works, ItemClickListener listener) {
        this.works = works;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassworkViewHolder viewHolder = (ClassworkViewHolder) holder;
        StudentClassworkModule.Data.StudentClassWork work = works.get(position);

        // The same rule applies to each text field below. A null or "" value shows the dash
        // placeholder, while any other value, including one made only of spaces, is shown as it
        // is.
        if (work.getClass_name() == null || work.getClass_name().isEmpty()) {
            viewHolder.classView.setText("   --   ");
        } else {
            viewHolder.classView.setText(work.getClass_name());
        }

        if (work.getSection() == null || work.getSection().isEmpty()) {
            viewHolder.sectionView.setText("   --   ");
        } else {
            viewHolder.sectionView.setText(work.getSection());
        }

        if (work.getName() == null || work.getName().isEmpty()) {
            viewHolder.subjectView.setText("   --   ");
        } else {
            viewHolder.subjectView.setText(work.getName());
        }

        // The classwork date goes into the view named homeworkDateView. The heading that labels it
        // is set further down.
        if (work.getClasswork_date() == null || work.getClasswork_date().isEmpty()) {
            viewHolder.homeworkDateView.setText("   --   ");
        } else {
            viewHolder.homeworkDateView.setText(work.getClasswork_date());
        }

        if (work.getSubmit_date() == null || work.getSubmit_date().isEmpty()) {
            viewHolder.submissionDateView.setText("   --   ");
        } else {
            viewHolder.submissionDateView.setText(work.getSubmit_date());
        }

        // getDate fills the evaluation date view.
        if (work.getDate() == null || work.getDate().isEmpty()) {
            viewHolder.evaluationDateView.setText("   --   ");
        } else {
            viewHolder.evaluationDateView.setText(work.getDate());
        }

        if (work.getStatus() == null || work.getStatus().isEmpty()) {
            viewHolder.statusView.setText("   --   ");
        } else {
            viewHolder.statusView.setText(work.getStatus());
        }

        // This overwrites whatever heading text the inflated layout carries, on every bind.
        viewHolder.dateHeadingView.setText("Classwork Date");
        // Kind 0 makes WorkClickListener call onItemClick with this position.
        viewHolder.descriptionView.setOnClickListener(new WorkClickListener(this, position, 0));

        // When there is no document, this bind leaves the download view's visibility as it already
        // is and sets no download listener.
        if (work.getDocument() != null && !work.getDocument().isEmpty()) {
            viewHolder.downloadView.setVisibility(View.VISIBLE);

            viewHolder.downloadView.setOnClickListener(new WorkClickListener(this, position, 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_hw_cw, parent, false);
        return new ClassworkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    /**
     * The id is simply the index, so it follows the row's place in the list, not the entry itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Because the position is the view type, a list of 30 rows yields 30 view types. A recycled
     * holder is only offered back for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ClassworkViewHolder extends RecyclerView.ViewHolder {
        public TextView classView;
        public TextView sectionView;
        public TextView subjectView;
        public TextView homeworkDateView;
        public TextView submissionDateView;
        public TextView evaluationDateView;
        public TextView statusView;
        public TextView descriptionView;
        public TextView downloadView;
        public TextView dateHeadingView;

        public ClassworkViewHolder(@NonNull View itemView) {
            super(itemView);
            classView = itemView.findViewById(R.id.tvClass);
            sectionView = itemView.findViewById(R.id.tvSection);
            subjectView = itemView.findViewById(R.id.tvSubject);
            homeworkDateView = itemView.findViewById(R.id.tvhomeworkDate);
            submissionDateView = itemView.findViewById(R.id.tvsubmissionDate);
            evaluationDateView = itemView.findViewById(R.id.tvEvaluationDate);
            statusView = itemView.findViewById(R.id.tvStatus);
            descriptionView = itemView.findViewById(R.id.txtViewDescription);
            downloadView = itemView.findViewById(R.id.txtDownload);
            dateHeadingView = itemView.findViewById(R.id.txtDateHeading);
        }
    }
}
