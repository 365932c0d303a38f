/*
 * Stand-in for i.f.a.f.a.g, the R8-shortened name of com.google.android.youtube.player.YouTubeThumbnailLoader
 * (YouTube Android Player API, served by no registry). Only the members the app calls or implements; the loader
 * itself is made by YouTubeThumbnailView.
 */
package i.f.a.f.a;

import com.google.android.youtube.player.YouTubeThumbnailView;

public interface g {

    /** setOnThumbnailLoadedListener(listener) */
    void a(b listener);

    /** setVideo(videoId) */
    void b(String videoId);

    /** YouTubeThumbnailLoader.OnThumbnailLoadedListener */
    interface b {
        /** onThumbnailLoaded(thumbnail, videoId) */
        void a(YouTubeThumbnailView thumbnail, String videoId);

        /** onThumbnailError(thumbnail, reason) */
        void b(YouTubeThumbnailView thumbnail, a reason);
    }

    /** YouTubeThumbnailLoader.ErrorReason; the stand-in's loader never fails, so it has no values. */
    enum a {
    }
}
