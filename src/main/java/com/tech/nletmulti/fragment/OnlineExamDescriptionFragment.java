/*
 * Shows the instructions, description and name of an online exam before it starts, with close and
 * next controls. All three texts come from the fragment's arguments. totalQuestion is spliced into
 * the HTML instructions, examDescription is appended under a Description heading, and examName is
 * set as plain text. Both click handlers are ExamButtonListener instances with this fragment, told
 * apart by code 0 for close and 1 for next.
 */
package com.tech.nletmulti.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.ExamButtonListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;

public class OnlineExamDescriptionFragment extends Fragment {

    public View rootView;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.txtInstruction)
    public TextView txtInstruction;
    @BindView(R.id.txtDescription)
    public TextView txtDescription;
    @BindView(R.id.txtExamName)
    public TextView txtExamName;
    @BindView(R.id.txtNext)
    public TextView txtNext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_exam_list, container, false);
        ButterKnife.bind(this, rootView);

        // Only totalQuestion is guarded against a missing Bundle, where it leaves the count blank,
        // as in "There are total  questions".
        txtInstruction.setText(Html.fromHtml(new StringBuilder("<u><h3>Instruction: </h3></b></u><br><b>" +
                        "<h6>1. There are total ")
                .append(getArguments() != null ? getArguments().getString("totalQuestion") : "")
                .append(" questions in this exam.<br>2. Please be sure before selecting any option, once selected then you cannot clear that " +
                        "selected option, you can only change that.<br> 3. Make sure you have a good internet connection.<br>4. Do not minimize the app " +
                        "during the exam, if it happen, this will take you out of exam and submit selected answers only.<br>5. You can submit the exam by " +
                        "clicking on the Submit button.<br>6. Questions that you have attempted will turned into green in the question pallet.<br> 7. You have to finish the examination in given time.</h6></b>" +
                        "<b><h4>Good luck.</h4></b>")
                .toString()));
        // examDescription is parsed by fromHtml together with the heading, so HTML tags inside it
        // are rendered as formatting.
        txtDescription.setText(Html.fromHtml(new StringBuilder("<br><u><h3>Description: </h3></b></u>")
                .append(getArguments().getString("examDescription"))
                .toString()));

        // The codes passed here and below are the only thing that tells the two listeners apart.
        imgClose.setOnClickListener(new ExamButtonListener(this,0));
        txtExamName.setText(getArguments().getString("examName"));
        txtNext.setOnClickListener(new ExamButtonListener(this,1));

        return rootView;
    }
}
