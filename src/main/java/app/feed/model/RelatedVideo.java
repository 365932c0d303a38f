/*
 * Pairs a video URL with the VideoSource it plays from, as a value object that can travel inside
 * VideoData as a Parcelable. The URL is parcelled as a plain string. The provider is parcelled as
 * its name() and looked up again with VideoSource.valueOf when the object is rebuilt.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.media.VideoSource;

public final class RelatedVideo implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final String url;
    public final VideoSource provider;

    public RelatedVideo(Parcel parcel) {
        // Both strings must be present when reading: requireNonNull throws NullPointerException if
        // either one was read as null.
        String url = Objects.requireNonNull(parcel.readString());
        String providerName = Objects.requireNonNull(parcel.readString());
        VideoSource provider = VideoSource.valueOf(providerName);
        this.url = url;
        this.provider = provider;
    }

    public RelatedVideo(String url, VideoSource provider) {
        this.url = url;
        this.provider = provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelatedVideo) {
                RelatedVideo relatedVideo = (RelatedVideo) obj;
                if (Objects.equals(this.url, relatedVideo.url) && Objects.equals(this.provider, relatedVideo.provider)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String url = this.url;
        int providerHash = 0;
        // The hash is 31 times the URL's hash plus the provider's hash, and a null field counts as
        // 0. For example, a null URL with a null provider hashes to 0.
        int hashCode = (url != null ? url.hashCode() : 0) * 31;
        VideoSource provider = this.provider;
        if (provider != null) {
            providerHash = provider.hashCode();
        }
        return hashCode + providerHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RelatedVideo(url=");
        sb.append(this.url);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        // Writes url and then the provider name, the order the parcel constructor reads them in.
        // provider must be non-null here, because name() is called on it.
        parcel.writeString(this.provider.name());
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new RelatedVideo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new RelatedVideo[size];
        }
    }
}
