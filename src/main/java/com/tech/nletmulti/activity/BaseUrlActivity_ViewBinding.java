package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class BaseUrlActivity_ViewBinding implements Unbinder {

    /**
     * Field names differ from their ids: etSchoolCode is edt_schoolCode and btnLogin is
     * btn_Submit. Renaming either side must keep this mapping.
     */
    public BaseUrlActivity_ViewBinding(BaseUrlActivity baseUrlActivity, View view) {
        baseUrlActivity.etSchoolCode = Utils.castView(Utils.findRequiredView(view, R.id.edt_schoolCode, "field 'etSchoolCode'"), R.id.edt_schoolCode, "field 'etSchoolCode'", EditText.class);
        baseUrlActivity.btnLogin =  Utils.castView(Utils.findRequiredView(view, R.id.btn_Submit, "field 'btnLogin'"), R.id.btn_Submit, "field 'btnLogin'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
