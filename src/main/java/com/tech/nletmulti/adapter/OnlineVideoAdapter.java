/*
 * Shows online class videos with a subject, a title, a thumbnail and an optional download icon.
 * For each row, a regular expression pulls the video id from the link, and that id builds the
 * thumbnail address that Picasso loads into the image view. Taps on the card and on the download
 * icon go to VideoActionListener, which gets this adapter, the row position and an action code of
 * 0 or 1.
 */
package com.tech.nletmulti.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tech.gyandeepschool.R;
import com.tech.nletmulti.model.OnlineClassModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapter.VideoActionListener;

import app.listener.ItemClickListener;

public class OnlineVideoAdapter extends RecyclerView.Adapter {

    public final ArrayList<OnlineClassModel.ExamData> videos;
    public final ItemClickListener listener;

    public OnlineVideoAdapter(ArrayList<OnlineClassModel.ExamData> videos,
                              ItemClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_online_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        OnlineClassModel.ExamData examData = videos.get(position);
        viewHolder.txtSubjectName.setText(examData.getName());
        viewHolder.txtTitle.setText(examData.getTitle());

        // Each item needs a non-null video_url, because trim is called on it directly.
        String link = examData.getVideo_url().trim();

        // YouTube video id taken from the link
        String videoId = null;
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(link);
        // find takes the first match in the link. If there is none, videoId stays null.
        if (matcher.find()) {
            videoId = matcher.group();
        }
        String url = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
        RequestCreator requestCreator = Picasso.get().load(url);
        // The placeholder shows while the request loads, and the null callback means no success or
        // error handling is added.
        requestCreator.placeholder(R.drawable.ic_no_image);
        requestCreator.into(viewHolder.imgThumbnails, null);
        // The icon is only ever made visible here, for a doc that contains "http". With one view
        // type per position, a holder stays with its own row.
        if (examData.getDoc() != null && examData.getDoc().trim().contains("http")) {
            viewHolder.imgDownload.setVisibility(View.VISIBLE);
        }
        // Action 0 is a tap on the card and action 1 a tap on the download icon. Both carry the
        // position bound here.
        viewHolder.cardVideo.setOnClickListener(new VideoActionListener(this, position, 0));
        viewHolder.imgDownload.setOnClickListener(new VideoActionListener(this, position, 1));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_subject)
        public TextView txtSubjectName;
        @BindView(R.id.card_video)
        public CardView cardVideo;
        @BindView(R.id.txt_title)
        public TextView txtTitle;
        @BindView(R.id.img_thumbnails)
        public ImageView imgThumbnails;
        @BindView(R.id.img_download)
        public ImageView imgDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
