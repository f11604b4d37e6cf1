// Stand-in for android-youtube-player's core.player.views.YouTubePlayerView: the YouTube player
// is a renderer of an outside service that can't be had here. A plain FrameLayout that renders
// nothing: each added player listener gets onReady on the main thread, and the player only
// records what it is told. Tests read the public fields (loadedVideoId, startSeconds, playing,
// fullScreen, released). As a lifecycle observer it pauses on ON_STOP and releases on ON_DESTROY.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    public String loadedVideoId;
    public float startSeconds;
    public boolean playing;
    public boolean fullScreen;
    public boolean released;
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float seconds) {
            loadedVideoId = videoId;
            startSeconds = seconds;
            playing = !released;
        }

        @Override
        public void play() {
            playing = !released && loadedVideoId != null;
        }

        @Override
        public void pause() {
            playing = false;
        }
    };

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean addYouTubePlayerListener(final YouTubePlayerListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!released) listener.onReady(player);
            }
        });
        return true;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    /**
     * Only the flag and the listeners change here; the library's view also resizes itself to match
     * its parent.
     */
    public void enterFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) listener.onYouTubePlayerEnterFullScreen();
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) listener.onYouTubePlayerExitFullScreen();
    }

    public void release() {
        released = true;
        playing = false;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) player.pause();
        else if (event == Lifecycle.Event.ON_DESTROY) release();
    }
}
