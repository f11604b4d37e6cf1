/*
 * Connects LoginActivity's seven views to their fields by id and routes clicks on the login button
 * to LoginActivity.onClick. ButterKnife.bind in onCreate finds this class by name and runs the
 * constructor. A missing id makes findRequiredView throw with the field named in the message, and
 * castView checks each view's type. unbind does nothing, so the fields keep their views.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        View btnLoginView = Utils.findRequiredView(view, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        loginActivity.btnLogin = Utils.castView(btnLoginView, R.id.btnLogin, "field 'btnLogin'", Button.class);
        // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a
        // quick double tap reaches onClick once and starts only one login request.
        btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onClick(v);
            }
        });
        loginActivity.txtCopyright = Utils.castView(Utils.findRequiredView(view, R.id.txtCopyright, "field 'txtCopyright'"), R.id.txtCopyright, "field 'txtCopyright'", TextView.class);
        loginActivity.etUsername = Utils.castView(Utils.findRequiredView(view, R.id.etUsername, "field 'etUsername'"), R.id.etUsername, "field 'etUsername'", EditText.class);
        loginActivity.etPassword = Utils.castView(Utils.findRequiredView(view, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'", EditText.class);
        loginActivity.ivSchoolLogo = Utils.castView(Utils.findRequiredView(view, R.id.ivSchoolLogo, "field 'ivSchoolLogo'"), R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
        loginActivity.txtSignUp = Utils.castView(Utils.findRequiredView(view, R.id.txtSignUp, "field 'txtSignUp'"), R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
        loginActivity.txtChangeCode = Utils.castView(Utils.findRequiredView(view, R.id.txtChangeCode, "field 'txtChangeCode'"), R.id.txtChangeCode, "field 'txtChangeCode'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
