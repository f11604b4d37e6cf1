/*
 * Wires ComplaintActivity's annotated fields to views found in a source view and routes clicks on
 * the select-file and send buttons to its onClick. ButterKnife.bind locates this class by name, so
 * the name must keep matching the activity. The constructor does all the work at bind time, and
 * unbind leaves the fields set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplaintActivity_ViewBinding implements Unbinder {
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent;
    // castView throws when the view has another type.
    target.spinnerComplainType = Utils.castView(Utils.findRequiredView(source, R.id.spinnerComplainType, "field 'spinnerComplainType'"), R.id.spinnerComplainType, "field 'spinnerComplainType'", Spinner.class);
    // The same found view serves as field and click source; the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btnSelectFile, "field 'btnSelectFile' and method 'onClick'");
    target.btnSelectFile = Utils.castView(view, R.id.btnSelectFile, "field 'btnSelectFile'", Button.class);
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a double tap on
    // a button yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = Utils.castView(Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etDiscription = Utils.castView(Utils.findRequiredView(source, R.id.etDiscription, "field 'etDiscription'"), R.id.etDiscription, "field 'etDiscription'", EditText.class);
    target.etEmail = Utils.castView(Utils.findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etNote = Utils.castView(Utils.findRequiredView(source, R.id.etNote, "field 'etNote'"), R.id.etNote, "field 'etNote'", EditText.class);
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id imageView is bound to the field imgAddComplain; the id and field name differ.
    target.imgAddComplain = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imgAddComplain'"), R.id.imageView, "field 'imgAddComplain'", ImageView.class);
    target.cardImageComplain = Utils.castView(Utils.findRequiredView(source, R.id.cardImage, "field 'cardImageComplain'"), R.id.cardImage, "field 'cardImageComplain'", CardView.class);
  }

    /**
     * Empty body: fields and listeners stay as bound.
     */
    @Override
    public void unbind() {
    }
}
