// Stands in for android-youtube-player core 10.x views.YouTubePlayerView (not served here; the real one plays in a
// WebView from youtube.com, which can't be had). A plain FrameLayout showing the player's state as text. Once a
// listener is added (j = addYouTubePlayerListener) the player becomes ready on the main looper (listener.i).
// e(videoId, start) with a valid id (11 chars of [A-Za-z0-9_-]) reports PLAYING, then ENDED when a fixed 3 s clip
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

import d.c.a.i.a.c_2;
import d.c.a.i.a.d_2;
import d.c.a.i.a.e_2;
import d.c.a.i.a.g.a;

public class YouTubePlayerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");
    private static final long CLIP_MILLIS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<a> listeners = new ArrayList<>();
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

    /** addYouTubePlayerListener: the listener hears onReady (i) on the main looper. */
    public boolean j(a listener) {
        boolean added = listeners.add(listener);
        handler.post(() -> listener.i(player));
        return added;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void report(d_2 state, String videoId) {
        stateView.setText(state + " " + videoId);
        for (a listener : new ArrayList<>(listeners)) listener.h(player, state);
    }

    private final class Player implements e_2 {
        private Runnable started;
        private Runnable ended;

        @Override
        public void e(String videoId, float startSeconds) {
            if (started != null) handler.removeCallbacks(started);
            if (ended != null) handler.removeCallbacks(ended);
            if (videoId == null || !VIDEO_ID.matcher(videoId).matches()) {
                started = () -> {
                    stateView.setText(c_2.VIDEO_NOT_FOUND + " " + videoId);
                    for (a listener : new ArrayList<>(listeners)) listener.s(player, c_2.VIDEO_NOT_FOUND);
                };
                handler.post(started);
                return;
            }
            long remaining = Math.max(0L, CLIP_MILLIS - (long) (startSeconds * 1000f));
            started = () -> report(d_2.PLAYING, videoId);
            ended = () -> report(d_2.ENDED, videoId);
            handler.post(started);
            handler.postDelayed(ended, remaining);
        }
    }
}
