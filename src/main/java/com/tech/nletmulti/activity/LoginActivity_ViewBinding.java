package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.b_2;
import p1.c_2;

/**
 * Binds the LoginActivity fields and forwards login button clicks to onClick. That button's id is
 * the only case onClick's switch handles, so both must change together. The other fields pair a
 * view id with a field name, and renaming either means updating this class.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        View btnLoginView = c_2.b(view, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
        loginActivity.btnLogin = c_2.a(btnLoginView, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView.setOnClickListener(new b_2() {
            @Override
            public void a(View view2) {
                loginActivity.onClick(view2);
            }
        });
        loginActivity.txtCopyright = c_2.a(c_2.b(view, R.id.txtCopyright, "field 'txtCopyright'"), R.id.txtCopyright, "field 'txtCopyright'", TextView.class);
        loginActivity.etEmail = c_2.a(c_2.b(view, R.id.etUsername, "field 'etEmail'"), R.id.etUsername, "field 'etEmail'", EditText.class);
        loginActivity.etPassword = c_2.a(c_2.b(view, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'", EditText.class);
        loginActivity.ivSchoolLogo = c_2.a(c_2.b(view, R.id.ivSchoolLogo, "field 'ivSchoolLogo'"), R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
        loginActivity.txtSignUp = c_2.a(c_2.b(view, R.id.txtSignUp, "field 'txtSignUp'"), R.id.txtSignUp, "field 'txtSignUp'", TextView.class);
        loginActivity.txtChangeCode = c_2.a(c_2.b(view, R.id.txtChangeCode, "field 'txtChangeCode'"), R.id.txtChangeCode, "field 'txtChangeCode'", TextView.class);
    }
}
