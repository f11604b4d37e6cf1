// Stand-in for android-youtube-player's core.player.listeners.AbstractYouTubePlayerListener: the
// YouTube player is a renderer of an outside service that can't be had here.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }
}
