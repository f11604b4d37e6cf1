// Stand-in for android-youtube-player's core.player.listeners.YouTubePlayerFullScreenListener:
// the YouTube player is a renderer of an outside service that can't be had here.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
