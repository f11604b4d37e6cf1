/*
 * Shows the student sign-up form. It marks three labels with a trailing asterisk, turns the "Log
 * in" words of a footer line into a link to LoginActivity, and fills the class spinner from the
 * server. Network results arrive through onResponse, which tells the class list apart from the
 * sign-up reply by their tag. The spinner is backed by classNames, which is kept index for index
 * with classIds, so a spinner position maps to the id at the same index.
 */
package com.tech.nletmulti.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.ClassListModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.SignUpClickListener;

import app.core.ClassListCallback;
import core.NetworkUtils;
import app.core.RequestHelper;

import listener.ResponseListener;

public class SignUpActivity extends AppCompatActivity implements ResponseListener {

    @BindView(R.id.txtLogin)
    public TextView txtLogin;
    @BindView(R.id.txtStudentName)
    public TextView txtStudentName;
    @BindView(R.id.txtMobile)
    public TextView txtMobile;
    @BindView(R.id.txtJoinClass)
    public TextView txtJoinClass;
    @BindView(R.id.edtStudentName)
    public EditText edtStudentName;
    @BindView(R.id.edtMobile)
    public EditText edtMobile;
    @BindView(R.id.edtGuardianName)
    public EditText edtGuardianName;
    @BindView(R.id.edtEmail)
    public EditText edtEmail;
    @BindView(R.id.spinner_class)
    public Spinner spinnerClass;
    @BindView(R.id.btnSignUp)
    public Button btnSignUp;

    /**
     * Starts empty and is replaced by the server list only when that list is not null.
     */
    public ArrayList<ClassListModel.Classes> classes;
    public ArrayList<String> classNames;
    public ArrayList<String> classIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this, getWindow().getDecorView());

        getSharedPreferences("MY_PREFS_NAME", 100).edit();
        getSharedPreferences("MY_PREFS_NAME", 100);

        classes = new ArrayList<>();
        classNames = new ArrayList<>();
        classIds = new ArrayList<>();
        // Index 0 holds a prompt entry with an empty id, so server classes start at position 1 in
        // both lists. With two classes A and B, names become [Class, A, B] and ids become ["",
        // idA, idB].
        classNames.add("Class");
        classIds.add("");
        spinnerClass.setAdapter(new ArrayAdapter(this, R.layout.spinner_item, classNames));
        txtJoinClass.setText(Html.fromHtml(wrapRequiredLabel(getString(R.string.want_to_join_in_class))));
        txtMobile.setText(Html.fromHtml(wrapRequiredLabel(getString(R.string.mobile))));
        txtStudentName.setText(Html.fromHtml(wrapRequiredLabel(getString(R.string.student_name))));

        SpannableString ss = new SpannableString("Already registered? Log in");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link keeps its span colouring but draws no underline.
                ds.setUnderlineText(false);
            }
        };

        // Characters 20 to 26 are exactly "Log in". The prefix "Already registered? " is 20
        // characters long and the end index is exclusive, so only those six characters take the
        // click.
        ss.setSpan(clickableSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtLogin.setText(ss);
        // The ClickableSpan only receives touches with LinkMovementMethod set, and the transparent
        // highlight hides the pressed-link colour.
        txtLogin.setMovementMethod(LinkMovementMethod.getInstance());
        txtLogin.setHighlightColor(Color.TRANSPARENT);
        txtLogin.setOnClickListener(new SignUpClickListener(this, 0));
        btnSignUp.setOnClickListener(new SignUpClickListener(this, 1));

        // Without a connection no request is sent, and the spinner keeps only the prompt entry.
        if (NetworkUtils.isNetworkAvailable(SignUpActivity.this)) {
            RequestHelper presenter = new RequestHelper(SignUpActivity.this);
            // "classList" comes back as the tag argument of onResponse.
            presenter.apiService.getAllClass().enqueue(new ClassListCallback(presenter, "classList"));
        }

    }

    /**
     * Puts the label in one font tag and appends a separate font tag holding " *". The result is
     * meant for Html.fromHtml, which renders each part in its own given colour.
     */
    public final String wrapRequiredLabel(String label) {
        return "<font color=#000000>" + label + "</font> <font color=#D53F3F> *</font>";
    }


    @Override
    public void onResponse(Object response, Object tag) {
        if (tag.equals("classList")) {
            ClassListModel classListModel = (ClassListModel) response;
            if (classListModel.getResponse().equals("1")) {
                if (classListModel.getData() != null)
                    classes = classListModel.getData();

                // If getData returned null, classes is still the initial empty list, so the loop
                // is skipped and the adapter stays as it was.
                if (classes.size() != 0) {
                    for (int i = 0; i < classes.size(); i++) {
                        // Each class is appended to both lists in the same step, which keeps ids
                        // and names aligned after the prompt entry.
                        classIds.add(classes.get(i).getId());
                        classNames.add(classes.get(i).getClassName());
                    }
                    // A new adapter over the same classNames list makes the spinner show the
                    // appended entries.
                    spinnerClass.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, classNames));
                }
            }
        } else if (tag.equals("signUp")) {
            BaseModel baseModel = (BaseModel) response;
            // Any response value other than "1" shows the server message. On success, CLEAR_TOP
            // removes activities above an existing LoginActivity in the task.
            if (baseModel.getResponse().equals("1")) {
                Toast.makeText(this, "Registration successful", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                Toast.makeText(this, new StringBuilder().append(baseModel.getMsg()).toString(), Toast.LENGTH_SHORT).show();
            }
        }

    }

}
