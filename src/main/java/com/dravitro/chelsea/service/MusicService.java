package com.dravitro.chelsea.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.Toast;

import androidx.lifecycle.h0;

import com.google.android.exoplayer2.a2;
import com.google.android.exoplayer2.b2;
import com.google.android.exoplayer2.c2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.n2;
import com.google.android.exoplayer2.p1;
import com.google.android.exoplayer2.p2;
import com.google.android.exoplayer2.q1;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.k_2;
import com.google.android.exoplayer2.ui.l0;
import com.google.android.exoplayer2.video.b0;
import com.google.android.exoplayer2.x1;
import com.dravitro.chelsea.R;
import com.dravitro.chelsea.model.SongModel;
import com.dravitro.chelsea.helper.ExtensionsKt;
import com.dravitro.chelsea.notification.PlayerDescriptionAdapter;
import com.dravitro.chelsea.notification.PlayerNotificationListener;

import h.e0.d.m_2;
import h.x;
import h.z.l_2;

import io.paperdb.Paper;

import java.util.List;

import kotlinx.coroutines.a0;
import kotlinx.coroutines.d1;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.z1;

/**
 * Service that plays the saved song queue with ExoPlayer and shows the player notification.
 */
public final class MusicService extends Service {

    private n2 player;
    private MediaSessionCompat mediaSession;
    private l0 notification;

    //Queue Model
    private List<SongModel> queue = l_2.g();

    private boolean playbackEnabled = true;
    private final h0<Integer> duration = new h0<>();
    private final h0<Integer> position = new h0<>();
    private final h0<Integer> bufferedPercentage = new h0<>();
    private final h0<Boolean> playing = new h0<>();

    private final a0 job = z1.b(null,1,null);
    private final p0 scope = q0.a(d1.c().plus(job));

    /**
     * Static entry point so the local listener classes can republish the player state.
     */
    public static final void notifyStateChanged(MusicService service) {
        service.publishPlayerState();
    }

    /**
     * Has no methods, so a bound client gets nothing from it beyond the connection.
     */
    public final class LocalBinder extends Binder {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned on every bind.
        return new LocalBinder();
    }

    /**
     * Publishes buffered percentage, playing flag, duration and position together; duration and
     * position are narrowed to int by a cast, so values outside int range wrap.
     */
    private final void publishPlayerState() {
        bufferedPercentage.k(player.w());
        playing.k(player.F());
        duration.k((int) player.M());
        position.k((int) player.Z());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //Create player instance
        player = new n2.b_2(this).z();

        //Add queue
        queue = (List<SongModel>) Paper.book().read("songs",l_2.g());
        // Songs are added in stored order; the queue comes from the "songs" entry with an empty
        // list as default, so a first start adds nothing.
        for(SongModel model : queue) {
            player.b(ExtensionsKt.toMediaItem(model));
        }

        player.X();
        player.l0(2);
    }

    @Override
    public void onDestroy() {
        // Undoes the v(player) hand-over from onStartCommand before the player is released; the
        // null check covers a service destroyed before any start.
        if (notification != null) notification.v(null);
        player.n1();
        super.onDestroy();
    }

    /**
     * Runs on every start request: each call builds a new media session and notification and adds
     * another listener to the same player.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        Intent intent;
        PendingIntent pendingIntent = null;
        // The session activity stays null when the package has no launch intent.
        if (getPackageManager() != null && (intent = getPackageManager().getLaunchIntentForPackage(getPackageName())) != null)
            pendingIntent = PendingIntent.getActivity(this,0,intent,0);

        mediaSession = new MediaSessionCompat(this,"SERVICE_TAG");
        mediaSession.l(pendingIntent);
        mediaSession.f(true);

        com.google.android.exoplayer2.w2.a.a sessionConnector = new com.google.android.exoplayer2.w2.a.a(mediaSession);
        sessionConnector.I(player);

        //Queue song
        List<SongModel> songs = queue;

        // One-argument callback; the tick value is ignored and the whole player state is
        // republished.
        class ProgressListener extends m_2 implements h.e0.c.l_2 {
            ProgressListener() {
                super(1);
            }

            @Override
            public Object a(Object o) {
                // The argument must be a Number, otherwise the cast throws ClassCastException.
                onPositionTick(((Number) o).intValue());
                return x.a;
            }

            public final void onPositionTick(int position) {
                notifyStateChanged(MusicService.this);
            }
        }

        ProgressListener listener = new ProgressListener();

        // The adapter gets the same list instance as the queue loaded in onCreate.
        PlayerDescriptionAdapter descriptionAdapter = new PlayerDescriptionAdapter(this,songs,listener);

        // Notification id 143 and channel id "music"; the channel name and description come from
        // string resources.
        l0 notification = new l0.c_2(this, 143, "music", descriptionAdapter)
                .e(new PlayerNotificationListener())
                .d(R.string.channel_name)
                .b(R.string.channel_desc)
                .c(2).a();
        notification.x(R.drawable.ic_music);
        notification.w(1);
        notification.y(1);
        notification.s(androidx.core.content.a.d(this, R.color.chelsea_blue));
        notification.u(mediaSession.d());
        // Kept in the field so onDestroy can detach it.
        this.notification = notification;

        if (notification != null) notification.v(player);

        // Every override forwards to the default implementation; only the state change and error
        // callbacks add behaviour.
        player.C(new a2.e_2() {
            @Override
            public void B(p2 value,int i) {
                c2.w(this, value, i);
            }

            @Override
            public void R(p1 item, int i) {
                c2.h(this, item, i);
            }

            @Override
            public void c(Metadata metadata) {
                c2.j(this, metadata);
            }

            @Override
            public void D(int i) {
                c2.m(this, i);
                // 3: the player is ready
                if (i == 3) notifyStateChanged(MusicService.this);
            }

            @Override
            public void L(boolean b, int i) {
                b2.k(this, b, i);
            }

            @Override
            public void F(q1 value) {
                c2.i(this, value);
            }

            @Override
            public void I(boolean b) {
                c2.t(this, b);
            }

            @Override
            public void J(a2 source, a2.d_2 details) {
                c2.e(this, source, details);
            }

            @Override
            public void F0(int i) {
                c2.s(this, i);
            }

            @Override
            public void a0(boolean b, int i) {
                c2.k(this, b, i);
            }

            @Override
            public void l(int i, int i2) {
                c2.v(this, i, i2);
            }

            @Override
            public void l0(boolean b) {
                c2.g(this, b);
            }

            @Override
            public void h0(x1 value) {
                c2.p(this, value);
            }

            @Override
            public void d(int i, boolean b) {
                c2.d(this, i, b);
            }

            @Override
            public void a(boolean b) {
                c2.u(this, b);
            }

            @Override
            public void i(List list) {
                c2.b(this, list);
            }

            @Override
            public void y() {
                b2.o(this);
            }

            @Override
            public void x(boolean b) {
                c2.f(this, b);
            }

            @Override
            public void z(x1 error) {
                c2.o(this, error);
                // Every player error shows the same generic text; the error details are not
                // displayed.
                Toast.makeText(MusicService.this,"An unknown error occurred",Toast.LENGTH_LONG).show();
            }

            @Override
            public void O(int i, int i1, int i2, float v) {
                com.google.android.exoplayer2.video.x.a(this, i, i1, i2, v);
            }

            @Override
            public void c0(TrackGroupArray trackGroupArray, k_2 selections) {
                c2.x(this, trackGroupArray, selections);
            }

            @Override
            public void s(a2.f_2 previous, a2.f_2 current, int i) {
                c2.q(this, previous, current, i);
            }

            @Override
            public void u(boolean b) {
                b2.d(this, b);
            }

            @Override
            public void r(com.google.android.exoplayer2.v2.b_2 value) {
                c2.c(this, value);
            }

            @Override
            public void n(com.google.android.exoplayer2.z1 value) {
                c2.l(this, value);
            }

            @Override
            public void f() {
                c2.r(this);
            }

            @Override
            public void b(b0 value) {
                c2.y(this, value);
            }

            @Override
            public void t(int i) {
                c2.n(this, i);
            }

            @Override
            public void w(List list) {
                b2.q(this, list);
            }

            @Override
            public void v(int i) {
                b2.l(this, i);
            }

            @Override
            public void A(a2.b_2 value) {
                c2.a(this, value);
            }
        });

       // START_STICKY asks the system to recreate the service after it is killed; startIntent is
       // never read here, so a null intent on restart goes unused.
       return START_STICKY;
    }
}
