/*
 * Fills the ten view fields of SignUpActivity from the given root view, each by an id lookup
 * followed by a cast to the field's declared type. Every lookup is required. If an id is absent
 * from the layout, or its view is of another class, construction throws, and the description
 * string names the field in the message. No field is read here, so the order of assignments does
 * not matter. unbind clears nothing, so the fields keep referring to their views.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class SignUpActivity_ViewBinding implements Unbinder {

    public SignUpActivity_ViewBinding(SignUpActivity signUpActivity, View view) {
        // The same description string goes to both the lookup and the cast, so a missing view and
        // a wrong type report the same field.
        signUpActivity.txtLogin = Utils.castView(Utils.findRequiredView(view, R.id.txtLogin,
                "field 'txtLogin'"), R.id.txtLogin, "field 'txtLogin'", TextView.class);
        signUpActivity.txtStudentName = Utils.castView(Utils.findRequiredView(view, R.id.txtStudentName,
                "field 'txtStudentName'"), R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        signUpActivity.txtMobile = Utils.castView(Utils.findRequiredView(view, R.id.txtMobile,
                "field 'txtMobile'"), R.id.txtMobile, "field 'txtMobile'", TextView.class);
        signUpActivity.txtJoinClass = Utils.castView(Utils.findRequiredView(view, R.id.txtJoinClass,
                "field 'txtJoinClass'"), R.id.txtJoinClass, "field 'txtJoinClass'", TextView.class);
        signUpActivity.edtStudentName = Utils.castView(Utils.findRequiredView(view, R.id.edtStudentName,
                "field 'edtStudentName'"), R.id.edtStudentName, "field 'edtStudentName'", EditText.class);
        signUpActivity.edtMobile = Utils.castView(Utils.findRequiredView(view, R.id.edtMobile,
                "field 'edtMobile'"), R.id.edtMobile, "field 'edtMobile'", EditText.class);
        signUpActivity.edtGuardianName = Utils.castView(Utils.findRequiredView(view, R.id.edtGuardianName,
                "field 'edtGuardianName'"), R.id.edtGuardianName, "field 'edtGuardianName'", EditText.class);
        signUpActivity.edtEmail = Utils.castView(Utils.findRequiredView(view, R.id.edtEmail,
                "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", EditText.class);
        // The id is spelled spinner_class while the field is spinnerClass; the lookup and the
        // error text each use the spelling as written.
        signUpActivity.spinnerClass = Utils.castView(Utils.findRequiredView(view, R.id.spinner_class,
                "field 'spinnerClass'"), R.id.spinner_class, "field 'spinnerClass'", Spinner.class);
        signUpActivity.btnSignUp = Utils.castView(Utils.findRequiredView(view, R.id.btnSignUp,
                "field 'btnSignUp'"), R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    }

    @Override
    public void unbind() {
    }

}
