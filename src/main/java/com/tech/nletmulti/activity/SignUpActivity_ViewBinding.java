package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import binding.ButterKnifeUtils;

public class SignUpActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup passes the id together with a "field '…'" description that names the field being
     * bound.
     */
    public SignUpActivity_ViewBinding(SignUpActivity signUpActivity, View view) {
        signUpActivity.txtLogin = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txtLogin,
                "field 'txtLogin'"), R.id.txtLogin, "field 'txtLogin'", TextView.class);
        signUpActivity.txtStudentName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txtStudentName,
                "field 'txtStudentName'"), R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        signUpActivity.txtMobile = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txtMobile,
                "field 'txtMobile'"), R.id.txtMobile, "field 'txtMobile'", TextView.class);
        signUpActivity.txtJoinClass = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txtJoinClass,
                "field 'txtJoinClass'"), R.id.txtJoinClass, "field 'txtJoinClass'", TextView.class);
        signUpActivity.edtStudentName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edtStudentName,
                "field 'edtStudentName'"), R.id.edtStudentName, "field 'edtStudentName'", EditText.class);
        signUpActivity.edtMobile = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edtMobile,
                "field 'edtMobile'"), R.id.edtMobile, "field 'edtMobile'", EditText.class);
        signUpActivity.edtGuardianName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edtGuardianName,
                "field 'edtGuardianName'"), R.id.edtGuardianName, "field 'edtGuardianName'", EditText.class);
        signUpActivity.edtEmail = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edtEmail,
                "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'", EditText.class);
        // Layout id spinner_class is bound to the field spinnerClass.
        signUpActivity.spinnerClass = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.spinner_class,
                "field 'spinnerClass'"), R.id.spinner_class, "field 'spinnerClass'", Spinner.class);
        signUpActivity.btnSignUp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.btnSignUp,
                "field 'btnSignUp'"), R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    }

    /**
     * Does nothing, so the fields keep referencing their views after unbinding.
     */
    @Override
    public void unbind() {
    }

}
