/*
 * Fills the ImageView and TextView fields of ProfileActivity from the views in activity_profile.
 * ButterKnife.bind in ProfileActivity.onCreate finds this class by name and runs its constructor.
 * The constructor looks up each view by resource id under the root and casts it to the field's
 * type. Once it returns, every bound field of ProfileActivity is non-null, which onResponse
 * depends on when it writes to them. unbind has an empty body.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

/**
 * Holds no state of its own; every result is written straight into the activity's fields.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity_ViewBinding(ProfileActivity activity, View view) {
    super();
    // The four photo fields (this one and the father, mother and guardian images) are cast to
    // ImageView; all the others are cast to TextView.
    activity.ivStudentImage = Utils.castView(Utils.findRequiredView(view, R.id.ivStudentImage, "field \'ivStudentImage\'"), R.id.ivStudentImage, "field \'ivStudentImage\'", ImageView.class);
    activity.txtStudentName = Utils.castView(Utils.findRequiredView(view, R.id.txtStudentName, "field \'txtStudentName\'"), R.id.txtStudentName, "field \'txtStudentName\'", TextView.class);
    activity.tvAdmissionNo = Utils.castView(Utils.findRequiredView(view, R.id.tvAdmissionNo, "field \'tvAdmissionNo\'"), R.id.tvAdmissionNo, "field \'tvAdmissionNo\'", TextView.class);
    activity.tvClass = Utils.castView(Utils.findRequiredView(view, R.id.tvClass, "field \'tvClass\'"), R.id.tvClass, "field \'tvClass\'", TextView.class);
    activity.tvSection = Utils.castView(Utils.findRequiredView(view, R.id.tvSection, "field \'tvSection\'"), R.id.tvSection, "field \'tvSection\'", TextView.class);
    activity.tvEmail = Utils.castView(Utils.findRequiredView(view, R.id.tvEmail, "field \'tvEmail\'"), R.id.tvEmail, "field \'tvEmail\'", TextView.class);
    activity.tvDOB = Utils.castView(Utils.findRequiredView(view, R.id.tvDOB, "field \'tvDOB\'"), R.id.tvDOB, "field \'tvDOB\'", TextView.class);
    activity.tvCurrentAddress = Utils.castView(Utils.findRequiredView(view, R.id.tvCurrentAddress, "field \'tvCurrentAddress\'"), R.id.tvCurrentAddress, "field \'tvCurrentAddress\'", TextView.class);
    activity.tvPermanentAddress = Utils.castView(Utils.findRequiredView(view, R.id.tvPermanentAddress, "field \'tvPermanentAddress\'"), R.id.tvPermanentAddress, "field \'tvPermanentAddress\'", TextView.class);
    activity.tvRollNo = Utils.castView(Utils.findRequiredView(view, R.id.tvRollNo, "field \'tvRollNo\'"), R.id.tvRollNo, "field \'tvRollNo\'", TextView.class);
    activity.txtGender = Utils.castView(Utils.findRequiredView(view, R.id.txtGender, "field \'txtGender\'"), R.id.txtGender, "field \'txtGender\'", TextView.class);
    activity.ivFatherPic = Utils.castView(Utils.findRequiredView(view, R.id.ivFatherPic, "field \'ivFatherPic\'"), R.id.ivFatherPic, "field \'ivFatherPic\'", ImageView.class);
    activity.txtFatherName = Utils.castView(Utils.findRequiredView(view, R.id.txtFatherName, "field \'txtFatherName\'"), R.id.txtFatherName, "field \'txtFatherName\'", TextView.class);
    activity.txtFatherMob = Utils.castView(Utils.findRequiredView(view, R.id.txtFatherMob, "field \'txtFatherMob\'"), R.id.txtFatherMob, "field \'txtFatherMob\'", TextView.class);
    activity.txtFatherOccupation = Utils.castView(Utils.findRequiredView(view, R.id.txtFatherOccupation, "field \'txtFatherOccupation\'"), R.id.txtFatherOccupation, "field \'txtFatherOccupation\'", TextView.class);
    activity.ivMotherImage = Utils.castView(Utils.findRequiredView(view, R.id.ivMotherImage, "field \'ivMotherImage\'"), R.id.ivMotherImage, "field \'ivMotherImage\'", ImageView.class);
    activity.tvMotherName = Utils.castView(Utils.findRequiredView(view, R.id.tvMotherName, "field \'tvMotherName\'"), R.id.tvMotherName, "field \'tvMotherName\'", TextView.class);
    activity.txtMotherMob = Utils.castView(Utils.findRequiredView(view, R.id.txtMotherMob, "field \'txtMotherMob\'"), R.id.txtMotherMob, "field \'txtMotherMob\'", TextView.class);
    activity.txtMotherOccupation = Utils.castView(Utils.findRequiredView(view, R.id.txtMotherOccupation, "field \'txtMotherOccupation\'"), R.id.txtMotherOccupation, "field \'txtMotherOccupation\'", TextView.class);
    // The six guardian text fields bound below receive the guardian's email, name, phone,
    // relation, occupation and address in onResponse.
    activity.ivGuardianImage = Utils.castView(Utils.findRequiredView(view, R.id.ivGuardianImage, "field \'ivGuardianImage\'"), R.id.ivGuardianImage, "field \'ivGuardianImage\'", ImageView.class);
    activity.guardianEmail = Utils.castView(Utils.findRequiredView(view, R.id.guardianEmail, "field \'guardianEmail\'"), R.id.guardianEmail, "field \'guardianEmail\'", TextView.class);
    activity.tvGuardianName = Utils.castView(Utils.findRequiredView(view, R.id.tvGuardianName, "field \'tvGuardianName\'"), R.id.tvGuardianName, "field \'tvGuardianName\'", TextView.class);
    activity.guardianMob = Utils.castView(Utils.findRequiredView(view, R.id.guardianMob, "field \'guardianMob\'"), R.id.guardianMob, "field \'guardianMob\'", TextView.class);
    activity.guardianRelation = Utils.castView(Utils.findRequiredView(view, R.id.guardianRelation, "field \'guardianRelation\'"), R.id.guardianRelation, "field \'guardianRelation\'", TextView.class);
    activity.guardianOccupation = Utils.castView(Utils.findRequiredView(view, R.id.guardianOccupation, "field \'guardianOccupation\'"), R.id.guardianOccupation, "field \'guardianOccupation\'", TextView.class);
    // This is the last of 26 bindings, one for each @BindView field in ProfileActivity.
    activity.guardianAddress = Utils.castView(Utils.findRequiredView(view, R.id.guardianAddress, "field \'guardianAddress\'"), R.id.guardianAddress, "field \'guardianAddress\'", TextView.class);
  }

  /**
   * Declared by Unbinder; the empty body leaves the activity's fields holding their views after
   * the call.
   */
  @Override
  public void unbind() {
  }
}
