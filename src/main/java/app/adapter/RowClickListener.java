/*
 * One click listener shared by six adapter types. Each constructor stores the adapter as an
 * Object, the row position and a kind code: 0 Gallery, 1 Leave, 2 OnlineExamList, 3
 * QuestionNumber, 4 ReportCard, 5 Children. onClick casts the target back by that kind and calls
 * onItemClick with the position on that adapter's listener field. The field is read at click time,
 * so a listener replaced after binding is the one that receives the tap.
 */
package app.adapter;

import android.view.View;

import com.tech.nletmulti.adapter.ReportCardAdapter;

public final class RowClickListener implements View.OnClickListener {
    public final Object target;
    public final int position;
    // which adapter type target holds
    public final int kind;

    @Override
    public void onClick(View view) {
        // Only the constructors set kind, so the cast in each case matches the stored target. Kind
        // 5 falls to the default case.
        switch (kind) {
            case 0:
                ((GalleryAdapter) target).listener.onItemClick(position);
                return;
            case 1:
                ((LeaveAdapter) target).listener.onItemClick(position);
                return;
            case 2:
                ((OnlineExamListAdapter) target).listener.onItemClick(position);
                return;
            case 3:
                ((QuestionNumberAdapter) target).examListener.onItemClick(position);
                return;
            case 4:
                ((ReportCardAdapter) target).clickListener.onItemClick(position);
                return;
            default:
                ((ChildrenAdapter) target).listener.onItemClick(position);
                return;
        }
    }

    /**
     * Each constructor pairs one adapter type with the kind that onClick casts back to. Adding an
     * adapter type takes both a new constructor and a new case.
     */
    public RowClickListener(ReportCardAdapter reportCardAdapter, int position) {
        this.kind = 4;
        this.target = reportCardAdapter;
        this.position = position;
    }

    public RowClickListener(ChildrenAdapter childrenAdapter, int position) {
        this.kind = 5;
        this.target = childrenAdapter;
        this.position = position;
    }

    public RowClickListener(GalleryAdapter galleryAdapter, int position) {
        this.kind = 0;
        this.target = galleryAdapter;
        this.position = position;
    }

    public RowClickListener(LeaveAdapter leaveAdapter, int position) {
        this.kind = 1;
        this.target = leaveAdapter;
        this.position = position;
    }

    public RowClickListener(OnlineExamListAdapter onlineExamListAdapter, int position) {
        this.kind = 2;
        this.target = onlineExamListAdapter;
        this.position = position;
    }

    public RowClickListener(QuestionNumberAdapter questionNumberAdapter, int position) {
        this.kind = 3;
        this.target = questionNumberAdapter;
        this.position = position;
    }
}
