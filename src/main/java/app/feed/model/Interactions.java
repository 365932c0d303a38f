/*
 * Holds an immutable snapshot of a video's counters: shares to two targets, two reaction counts
 * and views. It can be written to an Android Parcel and rebuilt from one, because ParcelCreator
 * reads the fields back in the order writeToParcel writes them. equals compares all five counters
 * by value. copy builds a changed instance and uses a bitmask to take each counter either from the
 * old instance or from the argument.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Interactions implements Parcelable {
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final long fbShare;
    public final long likeReaction;
    public final long sadReaction;
    public final long views;
    public final long wsShare;

    // Each set bit in mask takes that field from the given instance instead of the argument.
    public static Interactions copy(Interactions interactions, long fbShare, long likeReaction, long sadReaction, long views, long wsShare, int mask) {
        // With mask 10 (bits 2 and 8), likeReaction and views come from interactions, while
        // fbShare, sadReaction and wsShare keep the argument values. Mask 0 uses every argument as
        // given.
        fbShare = (mask & 1) != 0 ? interactions.fbShare : fbShare;
        likeReaction = (mask & 2) != 0 ? interactions.likeReaction : likeReaction;
        sadReaction = (mask & 4) != 0 ? interactions.sadReaction : sadReaction;
        views = (mask & 8) != 0 ? interactions.views : views;
        wsShare = (mask & 16) != 0 ? interactions.wsShare : wsShare;
        return new Interactions(fbShare, likeReaction, sadReaction, views, wsShare);
    }

    /** The positive reaction count (likeReaction), as the player screen reads it. */
    public long getPositive() {
        return likeReaction;
    }

    public Interactions(long fbShare, long likeReaction, long sadReaction, long views, long wsShare) {
        this.fbShare = fbShare;
        this.likeReaction = likeReaction;
        this.sadReaction = sadReaction;
        this.views = views;
        this.wsShare = wsShare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Interactions) {
                Interactions interactions = (Interactions) obj;
                if (this.fbShare == interactions.fbShare && this.likeReaction == interactions.likeReaction && this.sadReaction == interactions.sadReaction && this.views == interactions.views && this.wsShare == interactions.wsShare) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long fbShare = this.fbShare;
        long likeReaction = this.likeReaction;
        long sadReaction = this.sadReaction;
        long views = this.views;
        long wsShare = this.wsShare;
        // Each long is folded to an int by XORing its high and low halves, and the results are
        // chained with the multiplier 31 in field order. The last term lists its XOR operands in
        // reverse order, which gives the same value.
        return (((((((((int) (fbShare ^ (fbShare >>> 32))) * 31) + ((int) (likeReaction ^ (likeReaction >>> 32)))) * 31) + ((int) (sadReaction ^ (sadReaction >>> 32)))) * 31) + ((int) (views ^ (views >>> 32)))) * 31) + ((int) ((wsShare >>> 32) ^ wsShare));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Interactions(fbShare=");
        sb.append(this.fbShare);
        sb.append(", likeReaction=");
        sb.append(this.likeReaction);
        sb.append(", sadReaction=");
        sb.append(this.sadReaction);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", wsShare=");
        sb.append(this.wsShare);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads the five longs in this same order. Reordering only one side would
        // silently swap counters, because all five fields have the same type.
        parcel.writeLong(this.fbShare);
        parcel.writeLong(this.likeReaction);
        parcel.writeLong(this.sadReaction);
        parcel.writeLong(this.views);
        parcel.writeLong(this.wsShare);
    }

    /**
     * Android calls this creator to rebuild an Interactions from a parcel, and calls newArray when
     * it needs a typed array of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            long fbShare = parcel.readLong();
            long likeReaction = parcel.readLong();
            long sadReaction = parcel.readLong();
            long views = parcel.readLong();
            long wsShare = parcel.readLong();
            return new Interactions(fbShare, likeReaction, sadReaction, views, wsShare);
        }

        @Override
        public Object[] newArray(int size) {
            return new Interactions[size];
        }
    }
}
