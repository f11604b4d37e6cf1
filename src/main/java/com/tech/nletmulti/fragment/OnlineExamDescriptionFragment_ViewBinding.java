/*
 * Looks up five views inside the given root view and stores them in the fields of an exam
 * description fragment: four text views and one image view. Each lookup goes through ButterKnife's
 * Utils, which throws if the id is absent from the layout or the view has another type, so the
 * layout must contain all five. unbind() leaves every field set.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineExamDescriptionFragment_ViewBinding implements Unbinder {
  public OnlineExamDescriptionFragment_ViewBinding(OnlineExamDescriptionFragment target,
      View source) {
    target.txtNext = Utils.castView(Utils.findRequiredView(source, R.id.txtNext, "field 'txtNext'"), R.id.txtNext, "field 'txtNext'", TextView.class);
    target.txtInstruction = Utils.castView(Utils.findRequiredView(source, R.id.txtInstruction, "field 'txtInstruction'"), R.id.txtInstruction, "field 'txtInstruction'", TextView.class);
    target.txtDescription = Utils.castView(Utils.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'"), R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtExamName = Utils.castView(Utils.findRequiredView(source, R.id.txtExamName, "field 'txtExamName'"), R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.imgClose = Utils.castView(Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose'"), R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
