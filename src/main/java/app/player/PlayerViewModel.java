/*
 * AndroidViewModel that holds a MediaSourceLoader and three LiveData slots for media sources.
 */
package app.player;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.source.MediaSource;

import app.player.media.MediaSourceLoader;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewModel extends AndroidViewModel {

    public final MediaSourceLoader mediaSourceLoader;

    /**
     * Each LiveData starts with no value, so observers receive nothing until a source is set or
     * posted.
     */
    public final MutableLiveData<MediaSource> currentSource;
    public final MutableLiveData<MediaSource> pendingSource;
    public final MutableLiveData<MediaSource> nextSource;

    public PlayerViewModel(Application application, MediaSourceLoader mediaSourceLoader) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mediaSourceLoader, "mediaSourceLoader");
        this.mediaSourceLoader = mediaSourceLoader;
        currentSource = new MutableLiveData<>();
        pendingSource = new MutableLiveData<>();
        nextSource = new MutableLiveData<>();
    }

}
