// Stand-in for android-youtube-player's core.player.listeners.YouTubePlayerListener: the YouTube
// player is a renderer of an outside service that can't be had here.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * The library's listener also has onStateChange, onError, onCurrentSecond and others.
 */
public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);
}
