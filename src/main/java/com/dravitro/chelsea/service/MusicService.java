/*
 * Plays a queue of songs read from Paper storage under the key "songs" through one ExoPlayer,
 * looping the whole queue, and exposes it through a media session and a player notification.
 * onCreate builds and prepares the player once. Each onStartCommand rebuilds the media session,
 * its connector, the notification manager and the player listener around that same player, after
 * detaching the ones from the previous start. Buffered percentage, playing flag, duration and
 * position are posted to LiveData when the player becomes ready or when the callback handed to
 * PlayerDescriptionAdapter is invoked. onDestroy detaches the session and notification before
 * releasing the player.
 */
package com.dravitro.chelsea.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.PlaybackException;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.model.SongModel;
import com.dravitro.chelsea.helper.ExtensionsKt;
import com.dravitro.chelsea.notification.PlayerDescriptionAdapter;
import com.dravitro.chelsea.notification.PlayerNotificationListener;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.paperdb.Paper;

import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

/**
 * Service that plays the saved song queue with ExoPlayer and shows the player notification.
 */
public final class MusicService extends Service {

    /**
     * Created in onCreate and released in onDestroy; every start command reuses this same
     * instance.
     */
    private SimpleExoPlayer player;
    /**
     * These four hold the objects from the latest onStartCommand so the next start, or onDestroy,
     * can detach them; they stay null until the first start.
     */
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager notification;
    private com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector sessionConnector;
    private Player.Listener playerListener;

    //Queue Model
    private List<SongModel> queue = CollectionsKt.emptyList();

    private boolean playbackEnabled = true;
    /**
     * Written with postValue, so a reading can be posted from any thread and reaches observers on
     * the main thread later; duration and position are cast from the player's long milliseconds to
     * int.
     */
    private final MutableLiveData<Integer> duration = new MutableLiveData<>();
    private final MutableLiveData<Integer> position = new MutableLiveData<>();
    private final MutableLiveData<Integer> bufferedPercentage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> playing = new MutableLiveData<>();

    private final CompletableJob job = JobKt.Job(null);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    /**
     * Static entry point through which ProgressListener and the player listener trigger a state
     * refresh on this service.
     */
    public static final void notifyStateChanged(MusicService service) {
        service.publishPlayerState();
    }

    public final class LocalBinder extends Binder {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh LocalBinder, which declares no members of its own.
        return new LocalBinder();
    }

    /**
     * Reads all four values from the player at the moment of the call; player is only assigned in
     * onCreate, so callers must run after it.
     */
    private final void publishPlayerState() {
        bufferedPercentage.postValue(player.getBufferedPercentage());
        playing.postValue(player.isPlaying());
        duration.postValue((int) player.getDuration());
        position.postValue((int) player.getCurrentPosition());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Create player instance
        player = new SimpleExoPlayer.Builder(this).build();

        //Add queue
        queue = Paper.book().read("songs",CollectionsKt.<SongModel>emptyList());
        // Items go in the list's order, each converted by toMediaItem; a missing key yields the
        // empty list, leaving a prepared player with no items.
        for(SongModel model : queue) {
            player.addMediaItem(ExtensionsKt.toMediaItem(model));
        }

        // Prepared after every item is added; REPEAT_MODE_ALL wraps from the last item back to the
        // first.
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    @Override
    public void onDestroy() {
        // Undoes the setPlayer(player) hand-over from onStartCommand and releases its media session
        // before the player is released; the null checks cover a service destroyed before any start.
        if (notification != null) notification.setPlayer(null);
        if (sessionConnector != null) sessionConnector.setPlayer(null);
        if (mediaSession != null) mediaSession.release();
        // Released only after the notification and connector have let go of it; super.onDestroy
        // runs last.
        player.release();
        super.onDestroy();
    }

    /**
     * Runs on every start request: each call builds a new media session, notification and player
     * listener in place of the previous start's, which are released or removed.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        Intent intent;
        PendingIntent pendingIntent = null;
        // This app's launch intent, when one exists, becomes the session activity; otherwise
        // pendingIntent stays null and the session gets no activity.
        if (getPackageManager() != null && (intent = getPackageManager().getLaunchIntentForPackage(getPackageName())) != null)
            pendingIntent = PendingIntent.getActivity(this,0,intent,0);

        // The old connector is detached and the old session released before the new ones are made,
        // so repeated starts leave only one session active.
        if (sessionConnector != null) sessionConnector.setPlayer(null);
        if (mediaSession != null) mediaSession.release();
        mediaSession = new MediaSessionCompat(this,"SERVICE_TAG");
        mediaSession.setSessionActivity(pendingIntent);
        mediaSession.setActive(true);

        // The local variable shadows the field, and the field takes it only after setPlayer has
        // linked it to the player.
        com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector sessionConnector = new com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector(mediaSession);
        sessionConnector.setPlayer(player);
        this.sessionConnector = sessionConnector;

        // Bridges a Kotlin Function1 to this service: any int it receives only triggers a refresh,
        // because publishPlayerState reads the position from the player itself.
        class ProgressListener extends Lambda implements kotlin.jvm.functions.Function1 {
            ProgressListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The argument must be a Number or the cast throws ClassCastException; Unit is
                // returned as Kotlin's Function1 contract expects.
                onPositionTick(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void onPositionTick(int position) {
                notifyStateChanged(MusicService.this);
            }
        }

        ProgressListener listener = new ProgressListener();

        // The adapter gets the queue read in onCreate; the queue field is assigned nowhere else,
        // so songs saved later are not seen until the service is created again.
        PlayerDescriptionAdapter descriptionAdapter = new PlayerDescriptionAdapter(this,queue,listener);

        // Notification id 143 on channel "music", with the channel created at low importance under
        // the given name and description strings.
        PlayerNotificationManager notification = new PlayerNotificationManager.Builder(this, 143, "music", descriptionAdapter)
                .setNotificationListener(new PlayerNotificationListener())
                .setChannelNameResourceId(R.string.channel_name)
                .setChannelDescriptionResourceId(R.string.channel_desc)
                .setChannelImportance(NotificationUtil.IMPORTANCE_LOW).build();
        notification.setSmallIcon(R.drawable.ic_music);
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notification.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.chelsea_blue));
        // Ties the notification to the session just built, so both share the same session token.
        notification.setMediaSessionToken(mediaSession.getSessionToken());
        // Kept in the field so onDestroy, or the next start, can detach it.
        if (this.notification != null) this.notification.setPlayer(null);
        this.notification = notification;

        // Handing the player over is what lets the notification manager post and update the
        // notification for it.
        if (notification != null) notification.setPlayer(player);

        // Removing the previous start's listener keeps exactly one listener attached, so each
        // event publishes state only once.
        if (playerListener != null) player.removeListener(playerListener);
        player.addListener(playerListener = new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline,int reason) {
                // Apart from onPlaybackStateChanged and onPlayerError, every override here only
                // forwards to the interface default and adds nothing.
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // Only the move to STATE_READY publishes state; idle, buffering and ended
                // transitions leave the LiveData as they were.
                if (playbackState == Player.STATE_READY) notifyStateChanged(MusicService.this);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onCues(List cues) {
                Player.Listener.super.onCues(cues);
            }


            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // Every playback error shows the same generic long toast; the exception is not
                // read beyond the default call.
                Toast.makeText(MusicService.this,"An unknown error occurred",Toast.LENGTH_LONG).show();
            }



            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }


            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.Listener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                Player.Listener.super.onAvailableCommandsChanged(availableCommands);
            }
        });

       // START_STICKY asks the system to recreate the service after it is killed and call
       // onStartCommand again, possibly with a null intent; startIntent is never read, so that
       // call runs the same path.
       return START_STICKY;
    }
}
