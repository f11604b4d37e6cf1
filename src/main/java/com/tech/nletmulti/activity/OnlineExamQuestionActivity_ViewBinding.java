/*
 * Assigns the six view fields of OnlineExamQuestionActivity: the timer text, the save-and-exit
 * button, the question list, the question-number strip, the no-data text and the exam title.
 * ButterKnife.bind in onCreate finds this class by the _ViewBinding suffix and calls this
 * constructor with the window's decor view as the source. Every lookup is required, so a missing
 * id or a view of the wrong type throws an exception naming the field. unbind leaves the fields
 * set.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineExamQuestionActivity_ViewBinding implements Unbinder {
  public OnlineExamQuestionActivity_ViewBinding(OnlineExamQuestionActivity target, View source) {
    target.txtCountTimer = Utils.castView(Utils.findRequiredView(source, R.id.txtCountTimer, "field 'txtCountTimer'"), R.id.txtCountTimer, "field 'txtCountTimer'", TextView.class);
    target.btnSaveNExit = Utils.castView(Utils.findRequiredView(source, R.id.btnSaveNExit, "field 'btnSaveNExit'"), R.id.btnSaveNExit, "field 'btnSaveNExit'", Button.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerView'"), R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
    target.recyclerQuestionNumber = Utils.castView(Utils.findRequiredView(source, R.id.recyclerQuestionNumber, "field 'recyclerQuestionNumber'"), R.id.recyclerQuestionNumber, "field 'recyclerQuestionNumber'", RecyclerView.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNoData'"), R.id.tvNodata, "field 'tvNoData'", TextView.class);
    target.txtExamName = Utils.castView(Utils.findRequiredView(source, R.id.txtExamName, "field 'txtExamName'"), R.id.txtExamName, "field 'txtExamName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
