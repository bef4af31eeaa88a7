// Stands in for android-youtube-player core 10.x listeners.AbstractYouTubePlayerListener (not served here): the
// callbacks the app overrides, all empty as in the library.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public abstract class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer youTubePlayer) {}

    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {}

    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {}
}
