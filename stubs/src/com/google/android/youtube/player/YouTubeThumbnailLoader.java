/*
 * Stand-in for com.google.android.youtube.player.YouTubeThumbnailLoader (YouTube Android Player API, served by no
 * registry). Only the members the app calls or implements; the loader itself is made by YouTubeThumbnailView.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void setVideo(String videoId);

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView thumbnail, String videoId);

        void onThumbnailError(YouTubeThumbnailView thumbnail, ErrorReason reason);
    }

    /** The stand-in's loader never fails, so it has no values. */
    enum ErrorReason {
    }
}
