/*
 * Models one feed video as an immutable object: text fields and links, category, upload time,
 * counters in Interactions, tags, related videos, and the set of interactions the user has
 * recorded. Parcelling writes the fields one by one, nesting Interactions with writeParcelable and
 * the tag and related-video lists with writeTypedList. ParcelCreator reads the same order back and
 * rebuilds the object through the masked constructor. equals, hashCode and toString cover all
 * thirteen fields, so a copy rebuilt from a parcel equals the original only when the original's
 * recorded set was empty.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class VideoData implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final String categoryId;
    public final String categoryTitle;
    public final String description;
    public final String downloadLink;
    public final String id;
    public final String link;
    public final Interactions interactions;
    public final Set<InteractionType> recordedInteractions;
    public final List<RelatedVideo> relatedVideos;
    public final String sourceLink;
    public final List<Tag> tags;
    public final String title;
    public final long uploadedAt;

    public VideoData(String id, String title, String description, String link, String sourceLink, String downloadLink, String categoryId, String categoryTitle, long uploadedAt, Interactions interactions, List<Tag> tags, List<RelatedVideo> relatedVideos, Set<? extends InteractionType> recordedInteractions) {

        this.id = id;
        this.title = title;
        this.description = description;
        this.link = link;
        this.sourceLink = sourceLink;
        this.downloadLink = downloadLink;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.uploadedAt = uploadedAt;
        this.interactions = interactions;
        this.tags = tags;
        this.relatedVideos = relatedVideos;
        // The unchecked cast stores the caller's set object itself, so any later change the caller
        // makes to that set shows through this field.
        this.recordedInteractions = (Set<InteractionType>) recordedInteractions;
    }

    // Bit 0x1000 of mask replaces recordedInteractions with a new empty set.
    public VideoData(String id, String title, String description, String link, String sourceLink, String downloadLink, String categoryId, String categoryTitle, long uploadedAt, Interactions interactions, List<Tag> tags, List<RelatedVideo> relatedVideos, Set<? extends InteractionType> recordedInteractions, int mask) {
        // Only bit 0x1000 is tested, and other bits of mask have no effect. Without that bit, the
        // given set is stored as is, including null.
        this(id, title, description, link, sourceLink, downloadLink, categoryId, categoryTitle, uploadedAt, interactions, tags, relatedVideos, (mask & 0x1000) != 0 ? new HashSet<InteractionType>() : recordedInteractions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoData) {
                VideoData videoData = (VideoData) obj;
                if (Objects.equals(this.id, videoData.id) && Objects.equals(this.title, videoData.title)
                        && Objects.equals(this.description, videoData.description) && Objects.equals(this.link, videoData.link)
                        && Objects.equals(this.sourceLink, videoData.sourceLink) && Objects.equals(this.downloadLink, videoData.downloadLink)
                        && Objects.equals(this.categoryId, videoData.categoryId) && Objects.equals(this.categoryTitle, videoData.categoryTitle)
                        && this.uploadedAt == videoData.uploadedAt && Objects.equals(this.interactions, videoData.interactions)
                        && Objects.equals(this.tags, videoData.tags) && Objects.equals(this.relatedVideos, videoData.relatedVideos)
                        && Objects.equals(this.recordedInteractions, videoData.recordedInteractions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain over the fields in the order equals checks them.
        // Objects.hashCode gives 0 for null, and Long.hashCode folds uploadedAt by XORing its two
        // halves.
        int result = Objects.hashCode(this.id);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.description);
        result = result * 31 + Objects.hashCode(this.link);
        result = result * 31 + Objects.hashCode(this.sourceLink);
        result = result * 31 + Objects.hashCode(this.downloadLink);
        result = result * 31 + Objects.hashCode(this.categoryId);
        result = result * 31 + Objects.hashCode(this.categoryTitle);
        result = result * 31 + Long.hashCode(this.uploadedAt);
        result = result * 31 + Objects.hashCode(this.interactions);
        result = result * 31 + Objects.hashCode(this.tags);
        result = result * 31 + Objects.hashCode(this.relatedVideos);
        result = result * 31 + Objects.hashCode(this.recordedInteractions);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VideoData(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", sourceLink=");
        sb.append(this.sourceLink);
        sb.append(", downloadLink=");
        sb.append(this.downloadLink);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryTitle=");
        sb.append(this.categoryTitle);
        sb.append(", uploadedAt=");
        sb.append(this.uploadedAt);
        sb.append(", interactions=");
        sb.append(this.interactions);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", relatedVideos=");
        sb.append(this.relatedVideos);
        sb.append(", recordedInteractions=");
        sb.append(this.recordedInteractions);
        sb.append(")");
        return sb.toString();
    }

    // recordedInteractions is not parcelled; it starts empty after unparcelling.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads in exactly this order: eight strings, the upload time, the
        // Interactions, the tag list and the related-video list. Adding or moving a field means
        // changing both sides.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.link);
        parcel.writeString(this.sourceLink);
        parcel.writeString(this.downloadLink);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.categoryTitle);
        parcel.writeLong(this.uploadedAt);
        parcel.writeParcelable(this.interactions, flags);
        parcel.writeTypedList(this.tags);
        parcel.writeTypedList(this.relatedVideos);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // All eight strings must be non-null when read back; if any is null, requireNonNull
            // throws NullPointerException and nothing is built.
            String id = Objects.requireNonNull(parcel.readString());
            String title = Objects.requireNonNull(parcel.readString());
            String description = Objects.requireNonNull(parcel.readString());
            String link = Objects.requireNonNull(parcel.readString());
            String sourceLink = Objects.requireNonNull(parcel.readString());
            String downloadLink = Objects.requireNonNull(parcel.readString());
            String categoryId = Objects.requireNonNull(parcel.readString());
            String categoryTitle = Objects.requireNonNull(parcel.readString());
            long uploadedAt = parcel.readLong();
            // The Interactions class loader lets readParcelable resolve the class name that
            // writeParcelable stored ahead of the fields, so it can find Interactions.CREATOR.
            Parcelable parcelable = parcel.readParcelable(Interactions.class.getClassLoader());
            Objects.requireNonNull(parcelable);
            Interactions interactions = (Interactions) parcelable;
            // createTypedArrayList uses each element type's CREATOR, matching writeTypedList,
            // which writes no class names. It returns null only if a null list was written, and
            // requireNonNull then rejects that.
            ArrayList<Tag> tags = parcel.createTypedArrayList(Tag.CREATOR);
            Objects.requireNonNull(tags);
            ArrayList<RelatedVideo> relatedVideos = parcel.createTypedArrayList(RelatedVideo.CREATOR);
            Objects.requireNonNull(relatedVideos);
            // 4096 is 0x1000, so the masked constructor replaces the null argument with a new
            // empty HashSet instead of storing null.
            return new VideoData(id, title, description, link, sourceLink, downloadLink, categoryId, categoryTitle, uploadedAt, interactions, tags, relatedVideos, null, 4096);
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoData[size];
        }
    }
}
