package app.player;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import i.f.a.b.h1.p_2;

import app.player.media.MediaSourceLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three independent LiveData slots for media sources. None gets a value here, so observers are not
 * called until a caller sets one.
 */
public final class PlayerViewModel extends AndroidViewModel {

    public final MediaSourceLoader mediaStore;

    public final MutableLiveData<p_2> currentSource;
    public final MutableLiveData<p_2> pendingSource;
    public final MutableLiveData<p_2> nextSource;

    public PlayerViewModel(Application application, MediaSourceLoader mediaStore) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mediaStore, "mediaStore");
        this.mediaStore = mediaStore;
        currentSource = new MutableLiveData<>();
        pendingSource = new MutableLiveData<>();
        nextSource = new MutableLiveData<>();
    }

}
