// Stand-in for com.google.android.youtube.player.YouTubeThumbnailLoader (YouTube Android Player API, served
// by no registry). Only the members the app calls.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView thumbnail, String videoId);

        void onThumbnailError(YouTubeThumbnailView thumbnail, ErrorReason reason);
    }

    enum ErrorReason {
    }
}
