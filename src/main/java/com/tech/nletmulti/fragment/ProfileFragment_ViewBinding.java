/*
 * Assigns nineteen views found in the given root view to the fields of the profile fragment: the
 * greeting and birthday texts, the name, class, section and roll texts, the photo, the fee text,
 * the profile link and eight cards. Each lookup throws through Utils if its id is missing or its
 * view has another type.
 */
package com.tech.nletmulti.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    // Lookups run in this order, so if one throws, every field after it stays unset.
    target.linearWish = Utils.castView(Utils.findRequiredView(source, R.id.linearWish, "field 'linearWish'"), R.id.linearWish, "field 'linearWish'", LinearLayout.class);
    target.tvWish = Utils.castView(Utils.findRequiredView(source, R.id.tvWish, "field 'tvWish'"), R.id.tvWish, "field 'tvWish'", TextView.class);
    target.txtBirthdayWish = Utils.castView(Utils.findRequiredView(source, R.id.txtBirthdayWish, "field 'txtBirthdayWish'"), R.id.txtBirthdayWish, "field 'txtBirthdayWish'", TextView.class);
    // Layout id txt_wisher_name differs from the field name txtWisherName; a rename must change
    // both this line and the @BindView annotation.
    target.txtWisherName = Utils.castView(Utils.findRequiredView(source, R.id.txt_wisher_name, "field 'txtWisherName'"), R.id.txt_wisher_name, "field 'txtWisherName'", TextView.class);
    // ivUserImage must be an ImageView, since the fragment hands it to Picasso as the load target.
    target.ivUserImage = Utils.castView(Utils.findRequiredView(source, R.id.ivUserImage, "field 'ivUserImage'"), R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvStudentName = Utils.castView(Utils.findRequiredView(source, R.id.tvStudentName, "field 'tvStudentName'"), R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvClassName = Utils.castView(Utils.findRequiredView(source, R.id.tvClassName, "field 'tvClassName'"), R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSectionName = Utils.castView(Utils.findRequiredView(source, R.id.tvSectionName, "field 'tvSectionName'"), R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvRollNo = Utils.castView(Utils.findRequiredView(source, R.id.tvRollNo, "field 'tvRollNo'"), R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
    target.txtSeeProfile = Utils.castView(Utils.findRequiredView(source, R.id.txtSeeProfile, "field 'txtSeeProfile'"), R.id.txtSeeProfile, "field 'txtSeeProfile'", TextView.class);
    // The fee text is declared first in the fragment but bound here after the profile link; lookup
    // order follows this list, not the field order.
    target.txtFirstMonthFee = Utils.castView(Utils.findRequiredView(source, R.id.txtFirstMonthFee, "field 'txtFirstMonthFee'"), R.id.txtFirstMonthFee, "field 'txtFirstMonthFee'", TextView.class);
    target.cardSeeTimeTable = Utils.castView(Utils.findRequiredView(source, R.id.cardSeeTimeTable, "field 'cardSeeTimeTable'"), R.id.cardSeeTimeTable, "field 'cardSeeTimeTable'", CardView.class);
    // card_assignment, card_homework and card_fees keep underscored names that match their ids,
    // unlike the other cards.
    target.card_assignment = Utils.castView(Utils.findRequiredView(source, R.id.card_assignment, "field 'card_assignment'"), R.id.card_assignment, "field 'card_assignment'", CardView.class);
    target.card_homework = Utils.castView(Utils.findRequiredView(source, R.id.card_homework, "field 'card_homework'"), R.id.card_homework, "field 'card_homework'", CardView.class);
    target.card_fees = Utils.castView(Utils.findRequiredView(source, R.id.card_fees, "field 'card_fees'"), R.id.card_fees, "field 'card_fees'", CardView.class);
    target.cardSeeExamSchedule = Utils.castView(Utils.findRequiredView(source, R.id.cardSeeExamSchedule, "field 'cardSeeExamSchedule'"), R.id.cardSeeExamSchedule, "field 'cardSeeExamSchedule'", CardView.class);
    // Id card_concern maps to field cardConcern, the tile the fragment hides for student logins;
    // the id, the @BindView and this line must stay in sync.
    target.cardConcern = Utils.castView(Utils.findRequiredView(source, R.id.card_concern, "field 'cardConcern'"), R.id.card_concern, "field 'cardConcern'", CardView.class);
    target.cardSeeOnlineExam = Utils.castView(Utils.findRequiredView(source, R.id.cardSeeOnlineExam, "field 'cardSeeOnlineExam'"), R.id.cardSeeOnlineExam, "field 'cardSeeOnlineExam'", CardView.class);
    target.cardSeeOnlineClass = Utils.castView(Utils.findRequiredView(source, R.id.cardSeeOnlineClass, "field 'cardSeeOnlineClass'"), R.id.cardSeeOnlineClass, "field 'cardSeeOnlineClass'", CardView.class);
  }

  /**
   * The body is empty, so the fragment keeps these view references after unbind() is called.
   */
  @Override
  public void unbind() {
  }
}
