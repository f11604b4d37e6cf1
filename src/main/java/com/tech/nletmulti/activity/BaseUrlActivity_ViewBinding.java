package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class BaseUrlActivity_ViewBinding implements Unbinder {

    /**
     * Field names differ from their ids: etSchoolCode is edt_schoolCode and btnSubmit is
     * btn_Submit. Renaming either side must keep this mapping.
     */
    public BaseUrlActivity_ViewBinding(BaseUrlActivity baseUrlActivity, View view) {
        baseUrlActivity.etSchoolCode = Utils.castView(Utils.findRequiredView(view, R.id.edt_schoolCode, "field 'etSchoolCode'"), R.id.edt_schoolCode, "field 'etSchoolCode'", EditText.class);
        baseUrlActivity.btnSubmit =  Utils.castView(Utils.findRequiredView(view, R.id.btn_Submit, "field 'btnSubmit'"), R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
