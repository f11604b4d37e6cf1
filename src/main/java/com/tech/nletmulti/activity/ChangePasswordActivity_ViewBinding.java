/*
 * Fills ChangePasswordActivity's public view fields by finding each id in the source view and
 * casting the view to the field's type.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id or a view of the wrong class fails here, with the quoted
   * field name in the error, instead of leaving the field null.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    target.oldPinEdt = Utils.castView(Utils.findRequiredView(source, R.id.oldPinEdt, "field 'oldPinEdt'"), R.id.oldPinEdt, "field 'oldPinEdt'", EditText.class);
    target.newPinEdt = Utils.castView(Utils.findRequiredView(source, R.id.newPinEdt, "field 'newPinEdt'"), R.id.newPinEdt, "field 'newPinEdt'", EditText.class);
    target.confirmPinEdt = Utils.castView(Utils.findRequiredView(source, R.id.confirmPinEdt, "field 'confirmPinEdt'"), R.id.confirmPinEdt, "field 'confirmPinEdt'", EditText.class);
    target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave'"), R.id.btnSave, "field 'btnSave'", Button.class);
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  /**
   * Releases nothing, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
