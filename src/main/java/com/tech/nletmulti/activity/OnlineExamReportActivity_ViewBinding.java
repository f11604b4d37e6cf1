/*
 * Binds the views of OnlineExamReportActivity for ButterKnife: the constructor finds each view by
 * id under the given root, casts it to the declared type and stores it in the activity's matching
 * public field, and unbind() sets those fields back to null so the views can be released.
 */
package com.tech.nletmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.gyandeepschool.R;

public class OnlineExamReportActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null is how a second unbind() is detected and rejected.
     */
    private OnlineExamReportActivity target;

    public OnlineExamReportActivity_ViewBinding(OnlineExamReportActivity target, View source) {
        this.target = target;

        // findRequiredView and castView throw with the quoted field description when the id is
        // missing from the layout or the view has another type.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerviewCommon, "field 'recyclerView'"), R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tvNodata, "field 'tvNoData'"), R.id.tvNodata, "field 'tvNoData'", TextView.class);
        target.txtScore = Utils.castView(Utils.findRequiredView(source, R.id.txtScore, "field 'txtScore'"), R.id.txtScore, "field 'txtScore'", TextView.class);
        target.txtNotAttempted = Utils.castView(Utils.findRequiredView(source, R.id.txtNotAttempted, "field 'txtNotAttempted'"), R.id.txtNotAttempted, "field 'txtNotAttempted'", TextView.class);
        target.txtCorrectAns = Utils.castView(Utils.findRequiredView(source, R.id.txtCorrectAns, "field 'txtCorrectAns'"), R.id.txtCorrectAns, "field 'txtCorrectAns'", TextView.class);
        target.txtWrongAns = Utils.castView(Utils.findRequiredView(source, R.id.txtWrongAns, "field 'txtWrongAns'"), R.id.txtWrongAns, "field 'txtWrongAns'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineExamReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNoData = null;
        target.txtScore = null;
        target.txtNotAttempted = null;
        target.txtCorrectAns = null;
        target.txtWrongAns = null;
    }
}
