/*
 * Represents a tag as a value object with an id, a title, a primary flag and an optional icon id,
 * so that lists of tags can be parcelled inside VideoData. writeToParcel and the parcel
 * constructor use the same field order, and equals and hashCode cover all four fields.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Tag implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final String iconId;

    public final String id;
    public final boolean isPrimary;

    public final String title;

    public Tag(Parcel parcel) {
        String id = Objects.requireNonNull(parcel.readString());
        // The flag is stored as one byte. Any non-zero byte reads as true, which matches the 1 or
        // 0 that writeToParcel writes.
        boolean isPrimary = parcel.readByte() != (byte) 0;
        String title = Objects.requireNonNull(parcel.readString());
        // iconId is the only string read without requireNonNull, so a tag with no icon comes back
        // from a round trip with iconId null.
        String iconId = parcel.readString();
        this.id = id;
        this.isPrimary = isPrimary;
        this.title = title;
        this.iconId = iconId;
    }

    public Tag(String id, boolean isPrimary, String title, String iconId) {
        this.id = id;
        this.isPrimary = isPrimary;
        this.title = title;
        this.iconId = iconId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Tag) {
                Tag tag = (Tag) obj;
                if (Objects.equals(this.id, tag.id) && this.isPrimary == tag.isPrimary && Objects.equals(this.title, tag.title) && Objects.equals(this.iconId, tag.iconId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        int iconHash = 0;
        // The hash chains id, isPrimary (1 or 0), title and iconId with the multiplier 31, and a
        // null string counts as 0. For example, with a null id, primary true, a null title and no
        // icon: (0 + 1) * 31 = 31, then (31 + 0) * 31 = 961, then 961 + 0 = 961.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        int primaryHash = this.isPrimary ? 1 : 0;
        int withPrimary = (hashCode + primaryHash) * 31;
        String title = this.title;
        int withTitle = (withPrimary + (title != null ? title.hashCode() : 0)) * 31;
        String iconId = this.iconId;
        if (iconId != null) {
            iconHash = iconId.hashCode();
        }
        return withTitle + iconHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Tag(id=");
        sb.append(this.id);
        sb.append(", isPrimary=");
        sb.append(this.isPrimary);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", iconId=");
        sb.append(this.iconId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // Writes id, isPrimary, title and iconId, the order the parcel constructor reads them in.
        parcel.writeByte(this.isPrimary ? (byte) 1 : (byte) 0);
        parcel.writeString(this.title);
        parcel.writeString(this.iconId);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Tag(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new Tag[size];
        }
    }
}
