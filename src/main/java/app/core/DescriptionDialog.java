/*
 * Shows a fullscreen, cancellable dialog with a title and an HTML-rendered description, and closes
 * it on request. Each showDescription call builds a new Dialog and replaces the field, so
 * dismissDialog only reaches the most recently shown one.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.gyandeepschool.R;

import app.listeners.ActivityClickListener;
import android.view.ContextThemeWrapper;

public class DescriptionDialog {
    public final Context context;
    public Dialog dialog;

    public DescriptionDialog(Context context) {
        this.context = context;
    }

    public void showDescription(String title, String description) {
        // The wrapper applies a light, fullscreen theme with no action bar, whatever theme the
        // given context has.
        dialog = new Dialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen));
        dialog.setContentView(R.layout.dialog_description);
        dialog.setCancelable(true);

        final TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        final TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        final ImageView ivClear = dialog.findViewById(R.id.ivClear);

        txtTitle.setText(title);
        // Html.fromHtml renders the description's markup as styled text instead of showing the raw
        // tags.
        txtDescription.setText(Html.fromHtml(description));
        ivClear.setOnClickListener(new ActivityClickListener(this));

        dialog.show();

    }

    public void dismissDialog() {
        // The null check covers calls made before any showDescription, and isShowing skips a
        // dialog the user already cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
