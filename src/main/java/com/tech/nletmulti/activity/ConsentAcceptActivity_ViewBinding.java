/*
 * Assigns the six view fields of ConsentAcceptActivity from the source view when ButterKnife binds
 * it. No click listeners are attached here, so the activity sets its own in onCreate. A missing id
 * or wrong view type throws during binding.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ConsentAcceptActivity_ViewBinding implements Unbinder {
  public ConsentAcceptActivity_ViewBinding(ConsentAcceptActivity target, View source) {
    target.txtParentName = Utils.castView(Utils.findRequiredView(source, R.id.txtParentName, "field 'txtParentName'"), R.id.txtParentName, "field 'txtParentName'", TextView.class);
    target.txtConcernDescription = Utils.castView(Utils.findRequiredView(source, R.id.txtConcernDescription, "field 'txtConcernDescription'"), R.id.txtConcernDescription, "field 'txtConcernDescription'", TextView.class);
    target.txtAccept = Utils.castView(Utils.findRequiredView(source, R.id.txtAccept, "field 'txtAccept'"), R.id.txtAccept, "field 'txtAccept'", TextView.class);
    target.txtReject = Utils.castView(Utils.findRequiredView(source, R.id.txtReject, "field 'txtReject'"), R.id.txtReject, "field 'txtReject'", TextView.class);
    target.checkBoxAgree = Utils.castView(Utils.findRequiredView(source, R.id.checkBoxAgree, "field 'checkBoxAgree'"), R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
    target.linearAccept = Utils.castView(Utils.findRequiredView(source, R.id.linearAccept, "field 'linearAccept'"), R.id.linearAccept, "field 'linearAccept'", LinearLayout.class);
  }

    /**
     * Nothing is released; the activity keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
