/*
 * Fills the eight bound views of LeaveApplyActivity from a root view. ButterKnife.bind finds this
 * class by the activity's class name with the _ViewBinding suffix and calls this constructor with
 * the activity and its decor view.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class LeaveApplyActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup uses Utils.findRequiredView, which throws when the id is absent from source, and
     * Utils.castView, which throws when the view is not of the declared type. A layout that drops
     * or changes the type of any of these views therefore fails at bind time in onCreate, before
     * any listener is attached.
     */
    public LeaveApplyActivity_ViewBinding(LeaveApplyActivity target, View source) {
        target.edtFrom = Utils.castView(Utils.findRequiredView(source, R.id.edtFrom, "field 'edtFrom'"), R.id.edtFrom, "field 'edtFrom'", EditText.class);
        target.edtTo = Utils.castView(Utils.findRequiredView(source, R.id.edtTo, "field 'edtTo'"), R.id.edtTo, "field 'edtTo'", EditText.class);
        target.edtApplyDate = Utils.castView(Utils.findRequiredView(source, R.id.edtApplyDate, "field 'edtApplyDate'"), R.id.edtApplyDate, "field 'edtApplyDate'", EditText.class);
        target.edtDescription = Utils.castView(Utils.findRequiredView(source, R.id.edtDescription, "field 'edtDescription'"), R.id.edtDescription, "field 'edtDescription'", EditText.class);
        target.btnSelectFile = Utils.castView(Utils.findRequiredView(source, R.id.btnSelectFile, "field 'btnSelectFile'"), R.id.btnSelectFile, "field 'btnSelectFile'", TextView.class);
        target.txtApply = Utils.castView(Utils.findRequiredView(source, R.id.txtApply, "field 'txtApply'"), R.id.txtApply, "field 'txtApply'", TextView.class);
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
        target.cardImage = Utils.castView(Utils.findRequiredView(source, R.id.cardImage, "field 'cardImage'"), R.id.cardImage, "field 'cardImage'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
