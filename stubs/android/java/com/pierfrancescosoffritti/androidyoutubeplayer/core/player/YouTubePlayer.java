// Stand-in for android-youtube-player's core.player.YouTubePlayer: the YouTube player is a
// renderer of an outside service that can't be had here. The stand-in player renders nothing.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * The library's player also has cueVideo, seekTo and more; only three methods here.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();
}
