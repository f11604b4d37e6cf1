/*
 * Finds the five views of one video row, the text, card and image views the adapter fills and
 * listens to, and stores them in the ViewHolder. Several ids differ from the field names, for
 * example txt_subject feeds txtSubjectName and card_video feeds cardVideo. Every id is required
 * and must match the type it is cast to.
 */
package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import butterknife.internal.Utils;

public class OnlineVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OnlineVideoAdapter$ViewHolder_ViewBinding(OnlineVideoAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtSubjectName = Utils.castView(Utils.findRequiredView(view, R.id.txt_subject, "field 'txtSubjectName'"), R.id.txt_subject, "field 'txtSubjectName'", TextView.class);
        viewHolder.cardVideo = Utils.castView(Utils.findRequiredView(view, R.id.card_video, "field 'cardVideo'"), R.id.card_video, "field 'cardVideo'", CardView.class);
        viewHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        viewHolder.imgThumbnails = Utils.castView(Utils.findRequiredView(view, R.id.img_thumbnails, "field 'imgThumbnails'"), R.id.img_thumbnails, "field 'imgThumbnails'", ImageView.class);
        viewHolder.imgDownload = Utils.castView(Utils.findRequiredView(view, R.id.img_download, "field 'imgDownload'"), R.id.img_download, "field 'imgDownload'", ImageView.class);
    }

    /**
     * Empty, so no view reference is cleared.
     */
    @Override
    public void unbind() {
    }
}
