package com.tech.nletmulti.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.tech.gyandeepschool.R;

import p1.c_2;

public class OnlineVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The ids are snake_case and the fields camelCase; txt_subject feeds txtSubjectName. Each
     * lookup names its field and expects a TextView, CardView or ImageView.
     */
    public OnlineVideoAdapter$ViewHolder_ViewBinding(OnlineVideoAdapter.ViewHolder viewHolder, View view) {
        viewHolder.txtSubjectName = c_2.a(c_2.b(view, R.id.txt_subject, "field 'txtSubjectName'"), R.id.txt_subject, "field 'txtSubjectName'", TextView.class);
        viewHolder.cardVideo = c_2.a(c_2.b(view, R.id.card_video, "field 'cardVideo'"), R.id.card_video, "field 'cardVideo'", CardView.class);
        viewHolder.txtTitle = c_2.a(c_2.b(view, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'", TextView.class);
        viewHolder.imgThumbnails = c_2.a(c_2.b(view, R.id.img_thumbnails, "field 'imgThumbnails'"), R.id.img_thumbnails, "field 'imgThumbnails'", ImageView.class);
        viewHolder.imgDownload = c_2.a(c_2.b(view, R.id.img_download, "field 'imgDownload'"), R.id.img_download, "field 'imgDownload'", ImageView.class);
    }
}
