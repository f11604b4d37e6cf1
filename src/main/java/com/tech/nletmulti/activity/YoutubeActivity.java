/*
 * Plays one YouTube video full screen in landscape. onCreate reads the video id from the launching
 * intent and ties the player view to the activity lifecycle. Once the player reports ready, it
 * loads and starts the video. Full-screen listeners switch orientation and window flags when the
 * player enters or leaves full screen. onPause, onRestart and onDestroy pause, resume and release
 * the player.
 */
package com.tech.nletmulti.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tech.gyandeepschool.R;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

import app.tasks.MonthSpinnerRunnable;

public class YoutubeActivity extends AppCompatActivity {
    /**
     * Null until onReady runs, so onPause and onRestart check it before use.
     */
    public YouTubePlayer youTubePlayer;
    public String videoId;
    public YouTubePlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube);

        playerView = findViewById(R.id.youtube_player_view);
        if (this.getIntent().getExtras() != null) {
            // Null when the intent has no extras or no "videoId" entry; onReady passes it to
            // loadVideo as it is.
            videoId = this.getIntent().getExtras().getString("videoId");
        }
        // Posts a MonthSpinnerRunnable for this activity to the current thread's looper, to run
        // 800 ms later.
        new Handler(Looper.myLooper()).postDelayed(new MonthSpinnerRunnable(this), 800);
        // Registers the view as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(playerView);
        playerView.enterFullScreen();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer initializedYouTubePlayer) {
                youTubePlayer = initializedYouTubePlayer;
                initializedYouTubePlayer.loadVideo(videoId, 0f);
                initializedYouTubePlayer.play();
            }
        });

        playerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {

                YoutubeActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                YoutubeActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }


            @Override
            public void onYouTubePlayerExitFullScreen() {

                // Leaving full screen sets sticky immersive mode, restores free orientation and
                // removes the full-screen window flag.
                YoutubeActivity.this.getWindow().getDecorView().setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                playerView.exitFullScreen();
                YoutubeActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                YoutubeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player view's resources when the activity is destroyed.
        playerView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity was stopped, so a pause that never reaches onStop
        // is not followed by play here.
        if (youTubePlayer != null) {
            youTubePlayer.play();
        }
    }

}
