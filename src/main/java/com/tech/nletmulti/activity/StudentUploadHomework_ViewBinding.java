/*
 * Assigns the seven form views of StudentUploadHomework from the given root view. Each is found by
 * id with findRequiredView and then checked against its expected class by castView. A missing id
 * or a wrong widget type therefore fails at bind time rather than on first use. The description
 * strings name the target field in that error message.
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

/**
 * All seven views must exist in activity_student_upload_homework with these types. The id
 * cardImage is bound to the field cardImageView.
 */
public class StudentUploadHomework_ViewBinding implements Unbinder {

    public StudentUploadHomework_ViewBinding(StudentUploadHomework target, View source) {
        target.txtSubjectName = Utils.castView(Utils.findRequiredView(source, R.id.txtSubjectName, "field 'txtSubjectName'"), R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        target.edtRemark = Utils.castView(Utils.findRequiredView(source, R.id.edtRemark, "field 'edtRemark'"), R.id.edtRemark, "field 'edtRemark'", EditText.class);
        target.btnSelectFile = Utils.castView(Utils.findRequiredView(source, R.id.btnSelectFile, "field 'btnSelectFile'"), R.id.btnSelectFile, "field 'btnSelectFile'", TextView.class);
        target.txtNoFile = Utils.castView(Utils.findRequiredView(source, R.id.txtNoFile, "field 'txtNoFile'"), R.id.txtNoFile, "field 'txtNoFile'", TextView.class);
        target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
        // The id and the field name differ on this line, so renaming either the layout id or the
        // field means editing it here as well.
        target.cardImageView = Utils.castView(Utils.findRequiredView(source, R.id.cardImage, "field 'cardImageView'"), R.id.cardImage, "field 'cardImageView'", CardView.class);
        target.txtSubmit = Utils.castView(Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit'"), R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    }

    /**
     * Does nothing: the fields keep their views after unbinding, and no listeners are removed
     * because none were set.
     */
    @Override
    public void unbind() {
    }
}
