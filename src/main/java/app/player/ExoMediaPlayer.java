/*
 * Wraps one SimpleExoPlayer and moves it between PlayerView instances. The constructor builds the
 * player with an adaptive track selector, default renderers, the shared bandwidth meter and a
 * PlayerLoadControl. It uses the calling thread's looper, or the main looper if there is none, and
 * sets repeat off and a local wake lock. setVideoView posts to the main thread and hands the
 * player from the last attached view to the new one through a PlayerViewBinder, which keeps that
 * view only weakly.
 */
package app.player;

import timber.log.Timber;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.lang.ref.WeakReference;
import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExoMediaPlayer implements MediaPlayer {

    /**
     * Empty holder object; nothing in this class reads it.
     */
    public static final Companion Companion = new Companion(null);

    public final SimpleExoPlayer exoPlayer;
    public final PlayerViewBinder viewBinder;
    /**
     * Handler on the main looper. View switches are posted through it so they touch views on the
     * UI thread whatever thread calls setVideoView.
     */
    public final Handler mainHandler;

    public ExoMediaPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The adaptive selector moves to a higher quality only with at least 2000 ms buffered, and
        // may drop quality while less than 1000 ms is buffered. The remaining arguments keep the
        // library defaults.
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(2000,
                1000,
                AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
                AdaptiveTrackSelection.DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE_FOR_QUALITY_INCREASE,
                Clock.DEFAULT);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);

        // Singleton meter, so both players of a DualPlayerProvider share one bandwidth estimate.
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);

        // The player is tied to the constructing thread's looper and must be used from that
        // thread. A thread without a looper falls back to the main looper.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }

        AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
        Clock clock = Clock.DEFAULT;
        PlayerLoadControl loadControl = new PlayerLoadControl();

        SimpleExoPlayer playerInstance = new SimpleExoPlayer.Builder(
                context,
                renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .setAnalyticsCollector(analyticsCollector)
                .setClock(clock)
                .setLooper(myLooper)
                .build();
        Intrinsics.checkNotNullExpressionValue(playerInstance, "SimpleExoPlayer.Builder(\u2026l())\n            .build()");
        // With repeat off, playback stops at the end of the media instead of looping.
        playerInstance.setRepeatMode(Player.REPEAT_MODE_OFF);

        // keep the wake lock enabled while playing
        playerInstance.setWakeMode(C.WAKE_MODE_LOCAL);
        this.exoPlayer = playerInstance;
        this.viewBinder = new PlayerViewBinder(playerInstance);

    }

    /**
     * After this the SimpleExoPlayer cannot be used again. DualPlayerProvider.releaseAll calls it
     * on both of its players.
     */
    public void release() {
        this.exoPlayer.release();
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        this.exoPlayer.prepare(mediaSource, resetPosition, resetState);
    }

    @Override
    public void setVideoView(PlayerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Posted rather than run inline, so the view is touched on the main thread. Handler posts
        // run in order, so successive calls attach views in the order they were made.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                PlayerViewBinder binder = viewBinder;
                Intrinsics.checkNotNullParameter(view, "playerView");
                // Logs the identity hashes of the player, the new view and the last view to trace
                // switches. The last hash prints as "null" when no view was attached or it has
                // been collected.
                StringBuilder builder = new StringBuilder();
                builder.append("preparing switching view player ");
                SimpleExoPlayer player = binder.player;
                builder.append(player.hashCode());
                builder.append(" view ");
                builder.append(view.hashCode());
                builder.append(" lastAttachedView  ");
                WeakReference<PlayerView> lastAttachedViewRef = binder.attachedView;
                Integer lastAttachedViewHash = null;
                if (lastAttachedViewRef != null) {
                    PlayerView lastAttachedView = lastAttachedViewRef.get();
                    if (lastAttachedView != null) {
                        lastAttachedViewHash = lastAttachedView.hashCode();
                    }
                }
                builder.append(lastAttachedViewHash);
                Timber.d(builder.toString());
                // If the previous view is still reachable, PlayerView.switchTargetView gets both the old view and the new
                // one; if there was none, or it was collected, the player is set on the new view
                // directly.
                if (binder.attachedView != null) {
                    Intrinsics.checkNotNull(binder.attachedView);
                    if (binder.attachedView.get() != null) {
                        WeakReference<PlayerView> previousViewRef = binder.attachedView;
                        Intrinsics.checkNotNull(previousViewRef);
                        PlayerView.switchTargetView(player, previousViewRef.get(), view);
                    } else {
                        view.setPlayer(binder.player);
                    }
                } else {
                    view.setPlayer(binder.player);
                }

                // Stored weakly so the binder never keeps a detached view alive. If that view is
                // collected, the next call falls back to setPlayer.
                binder.attachedView = new WeakReference<>(view);
            }
        });
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        // Exposes the underlying player directly, so changes made through it bypass this wrapper.
        return exoPlayer;
    }

    public static final class Companion {


        public Companion(DefaultConstructorMarker marker) {

        }

    }


}
