/*
 * Lists subjects with their type, name and teacher, and shows the teacher's phone and email rows
 * only when those values are present. The list comes from the constructor, is kept by reference
 * and is read on every count and bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.SubjectModel;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {
    public final ArrayList<SubjectModel.Data> subjects;

    // ViewHolder class to display subject information
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView teacherNameText, phoneText, emailText, typeText, subjectText;
        public LinearLayout phoneLayout, emailLayout;

        public SubjectViewHolder(View view) {
            super(view);
            teacherNameText = view.findViewById(R.id.tvTeacherName);
            phoneText = view.findViewById(R.id.tvPhone);
            emailText = view.findViewById(R.id.tvEmail);
            typeText = view.findViewById(R.id.tvType);
            subjectText = view.findViewById(R.id.tvSubject);
            emailLayout = view.findViewById(R.id.linear_email);
            phoneLayout = view.findViewById(R.id.linear_phone);
        }
    }

    public SubjectAdapter(Context context, ArrayList<SubjectModel.Data> subjects) {
        this.subjects = subjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout for each row in the RecyclerView
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subject, parent, false);
        return new SubjectViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        SubjectModel.Data subject = subjects.get(position);

        // First name and surname are joined with a single space and written on every bind, with no
        // dash fallback, unlike the type and subject fields below.
        viewHolder.teacherNameText.setText(subject.getTeacher_name() + " " + subject.getSurname());

        // Each contact row is hidden first and shown only for a non-empty value, so a reused
        // holder never shows another teacher's phone or email. A hidden row's text view may still
        // hold old text, but it isn't visible.
        viewHolder.phoneLayout.setVisibility(View.GONE);
        if (subject.getPhone() != null && !subject.getPhone().isEmpty()) {
            viewHolder.phoneLayout.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setText(subject.getPhone());
        }

        viewHolder.emailLayout.setVisibility(View.GONE);
        if (subject.getEmail() != null && !subject.getEmail().isEmpty()) {
            viewHolder.emailLayout.setVisibility(View.VISIBLE);
            viewHolder.emailText.setText(subject.getEmail());
        }

        // Type and subject name fall back to a padded dash for null or empty values.
        viewHolder.typeText.setText(subject.getType() != null && !subject.getType().isEmpty() ? subject.getType() : "   --   ");
        viewHolder.subjectText.setText(subject.getName() != null && !subject.getName().isEmpty() ? subject.getName() : "   --   ");
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the constructor stores whatever it is given.
        return subjects.size();
    }

}
