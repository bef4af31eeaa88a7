// Stands in for android-youtube-player core 10.x views.YouTubePlayerView (not served here; the real one plays in a
// WebView from youtube.com, which can't be had). A plain FrameLayout showing the player's state as text. Once a
// listener is added the player becomes ready on the main looper (onReady).
// loadVideo(videoId, start) with a valid id (11 chars of [A-Za-z0-9_-]) reports PLAYING, then ENDED when a fixed 3 s clip
// has played on the main looper's clock from `start`; any other id reports the error VIDEO_NOT_FOUND.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    private static final long CLIP_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final PlayerUiController playerUiController = new PlayerUiController();
    private final TextView stateView;
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerUiController getPlayerUiController() {
        return playerUiController;
    }

    /** The listener hears onReady on the main looper. */
    public boolean addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        boolean added = listeners.add(listener);
        handler.post(() -> listener.onReady(player));
        return added;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void report(PlayerState state, String videoId) {
        stateView.setText(state + " " + videoId);
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) listener.onStateChange(player, state);
    }

    private final class Player implements YouTubePlayer {
        private Runnable started;
        private Runnable ended;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            if (started != null) handler.removeCallbacks(started);
            if (ended != null) handler.removeCallbacks(ended);
            if (videoId == null || !VIDEO_ID.matcher(videoId).matches()) {
                started = () -> {
                    stateView.setText(PlayerError.VIDEO_NOT_FOUND + " " + videoId);
                    for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                        listener.onError(player, PlayerError.VIDEO_NOT_FOUND);
                    }
                };
                handler.post(started);
                return;
            }
            long remaining = Math.max(0L, CLIP_MILLIS - (long) (startSeconds * 1000f));
            started = () -> report(PlayerState.PLAYING, videoId);
            ended = () -> report(PlayerState.ENDED, videoId);
            handler.post(started);
            handler.postDelayed(ended, remaining);
        }
    }
}
