// Stands in for android-youtube-player core 10.x YouTubePlayer (library not served here); only the member the app
// calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
