package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;

import i.f.a.b.b0;
import i.f.a.b.c0;
import i.f.a.b.d0;
import i.f.a.b.h1.p_2;
import i.f.a.b.m1.a0;
import i.f.a.b.q_2;
import i.f.a.b.w0;
import i.f.a.b.x;
import i.f.a.b.y0;
import i.f.a.b.z;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one player built with PlayerLoadControl. Construction also enables the wake lock, and
 * release() tears down the receiver, wake lock, internal thread, surface and media source.
 */
public final class ExoMediaPlayer implements MediaPlayer {

    public static final Companion Companion = new Companion(null);

    public final w0 exoPlayer;
    public final PlayerViewBinder viewBinder;
    public final Handler mainHandler;

    public ExoMediaPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Bound to the main looper, so setVideoView always runs on the main thread whichever
        // thread calls it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        i.f.a.b.j1.a.d trackSelectionFactory = new i.f.a.b.j1.a.d(2000,
                1000,
                25000,
                0.7f,
                0.75f,
                2000L,
                i.f.a.b.m1.f.a);

        i.f.a.b.j1.c trackSelector = new i.f.a.b.j1.c(context, trackSelectionFactory);

        z renderersFactory = new z(context);

        i.f.a.b.j1.c.c_2 trackSelectorParameters = i.f.a.b.j1.c.c_2.a(context);
        new AtomicReference<>(trackSelectorParameters);

        // created but not used by the player below
        new x(new i.f.a.b.l1.l_2(true, 65536), 15000, 50000, 50000,
                2500, 5000, -1, true, 0, false);

        i.f.a.b.l1.m_2 bandwidthMeter = i.f.a.b.l1.m_2.k(context);

        // The constructing thread's looper is passed to the player; a thread without one falls
        // back to the main looper.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }

        i.f.a.b.z0.a analyticsCollector = new i.f.a.b.z0.a(i.f.a.b.m1.f.a);
        i.f.a.b.m1.f clock = i.f.a.b.m1.f.a;
        i.d.o0.b.i_2.u(true);
        PlayerLoadControl loadControl = new PlayerLoadControl();
        i.d.o0.b.i_2.u(true);
        i.d.o0.b.i_2.u(true);

        w0 playerInstance = new w0(
                context,
                renderersFactory,
                trackSelector,
                loadControl,
                bandwidthMeter,
                analyticsCollector,
                clock,
                myLooper);
        Intrinsics.checkNotNullExpressionValue(playerInstance, "SimpleExoPlayer.Builder(\u2026l())\n            .build()");
        playerInstance.U();
        playerInstance.c.q(0);

        // keep the wake lock enabled while playing
        y0 wakeLockManager = playerInstance.p;
        // Both branches set c and call a(); they differ only in whether wake lock b has to be
        // created first. Without a PowerManager, only a warning is logged and b stays null.
        if (wakeLockManager.b == null) {
            PowerManager powerManager = wakeLockManager.a;
            if (powerManager == null) {
                Log.w("WakeLockManager", "PowerManager was null, therefore the WakeLock was not created.");
            } else {
                // Flag 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
                // screen may turn off.
                wakeLockManager.b = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                wakeLockManager.c = true;
                wakeLockManager.a();
            }
        } else {
            wakeLockManager.c = true;
            wakeLockManager.a();
        }
        this.exoPlayer = playerInstance;
        // The binder shares this same player instance; it gets no copy.
        this.viewBinder = new PlayerViewBinder(playerInstance);

    }

    public void release() {
        w0 player = this.exoPlayer;
        player.U();
        q_2 audioBecomingNoisyManager = player.n;
        if (audioBecomingNoisyManager == null) {
            throw null;
        }
        // unregisterReceiver throws for a receiver that is not registered, hence the check on c
        // and its reset afterwards.
        if (audioBecomingNoisyManager.c) {
            audioBecomingNoisyManager.a.unregisterReceiver(audioBecomingNoisyManager.b);
            audioBecomingNoisyManager.c = false;
        }

        player.o.a(true);

        y0 wakeLockManager = player.p;
        wakeLockManager.d = false;
        wakeLockManager.a();

        b0 playerImpl = player.c;
        if (playerImpl == null) {
            throw null;
        }
        // Identifies the player by its identity hash in hex, for example "Release 1b6d3586
        // [ExoPlayerLib/2.11.0] [...] [...]".
        StringBuilder builder = new StringBuilder();
        builder.append("Release ");
        builder.append(Integer.toHexString(System.identityHashCode(playerImpl)));
        builder.append(" [");
        builder.append("ExoPlayerLib/2.11.0");
        builder.append("] [");
        builder.append(a0.e);
        builder.append("] [");

        builder.append(d0.b());
        builder.append("]");
        Log.i("ExoPlayerImpl", builder.toString());

        c0 internalPlayer = playerImpl.f;

        // Blocks the calling thread until B turns true. An interrupt does not end the wait; it is
        // only remembered.
        synchronized (internalPlayer) {
            // Skipped when B is already set or thread m has died, since then the wait could never
            // end.
            if (!internalPlayer.B && internalPlayer.m.isAlive()) {
                internalPlayer.l.c(7);
                boolean interruptedByCall = false;
                while (!internalPlayer.B) {
                    try {
                        internalPlayer.wait();
                    } catch (InterruptedException e) {
                        interruptedByCall = true;
                    }
                }
                // Re-asserts the swallowed interrupt so code further up can still see it.
                if (interruptedByCall) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // A null token makes removeCallbacksAndMessages clear every pending callback and message
        // on that handler.
        playerImpl.e.removeCallbacksAndMessages(null);
        playerImpl.t = playerImpl.K(false, false, false, 1);
        player.N();
        Surface surface = player.s;
        if (surface != null) {
            // The surface is released only when t is set; otherwise the player just drops its
            // reference.
            if (player.t) {
                surface.release();
            }
            player.s = null;
        }

        p_2 mediaSource = player.C;
        if (mediaSource != null) {
            // Cleared after release so a second call does not release the same source again.
            mediaSource.f(player.m);
            player.C = null;
        }
        if (player.I) {
            throw null;
        }
        player.l.b(player.m);
        player.D = Collections.emptyList();
    }

    @Override
    public void prepare(p_2 mediaSource, boolean resetPosition, boolean resetState) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        this.exoPlayer.M(mediaSource, resetPosition, resetState);
    }

    @Override
    public void setVideoView(i.f.a.b.k1.g view) {
        Intrinsics.checkNotNullParameter(view, "view");
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                PlayerViewBinder binder = viewBinder;
                Intrinsics.checkNotNullParameter(view, "playerView");
                StringBuilder builder = new StringBuilder();
                builder.append("preparing switching view player ");
                w0 player = binder.player;
                builder.append(Integer.valueOf(player.hashCode()));
                builder.append(" view ");
                builder.append(view.hashCode());
                builder.append(" lastAttachedView  ");
                WeakReference<i.f.a.b.k1.g> lastAttachedViewRef = binder.attachedView;
                Integer lastAttachedViewHash = null;
                if (lastAttachedViewRef != null) {
                    i.f.a.b.k1.g lastAttachedView = lastAttachedViewRef.get();
                    if (lastAttachedView != null) {
                        lastAttachedViewHash = lastAttachedView.hashCode();
                    }
                }
                builder.append(lastAttachedViewHash);
                t.a.a.d.a(builder.toString(), new Object[0]);
                // If the previous view is still reachable, g.o gets both the old view and the new
                // one; if there was none, or it was collected, the player is set on the new view
                // directly.
                if (binder.attachedView != null) {
                    Intrinsics.checkNotNull(binder.attachedView);
                    if (binder.attachedView.get() != null) {
                        player = binder.player;
                        WeakReference<i.f.a.b.k1.g> lastAttachedViewRef2 = binder.attachedView;
                        Intrinsics.checkNotNull(lastAttachedViewRef2);
                        i.f.a.b.k1.g.o(player, lastAttachedViewRef2.get(), view);
                    } else {
                        view.setPlayer(binder.player);
                    }
                } else {
                    view.setPlayer(binder.player);
                }

                // Kept weakly so the binder never keeps a detached view alive.
                binder.attachedView = new WeakReference<>(view);
            }
        });
    }

    @Override
    public w0 getPlayer() {
        return exoPlayer;
    }

    public static final class Companion {


        public Companion(DefaultConstructorMarker marker) {

        }

    }


}
