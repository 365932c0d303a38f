/*
 * Maps one feed video entry to and from kotlinx.serialization. VideoDataRemote holds twelve
 * fields. Three of them are nested: an Interactions of five long counters, a list of Tag and a
 * list of RelatedVideo. Each of the four classes pairs an immutable value type with a singleton
 * $serializer, whose SerialDescriptor is built once in a static block. Serializers write fields in
 * descriptor index order. They read fields either sequentially or by index in any order, recording
 * each read field as one bit in a seen mask. The mask constructor then throws
 * MissingFieldException for an absent required field, or assigns the fallback for an optional one.
 */
package com.ixnenia.feed.data;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * An immutable record of one video whose fields are all public and final. The single constructor
 * takes the seen mask, so instances here come from $serializer.deserialize. Companion.serializer()
 * is the entry point for encoding or decoding one.
 */
@Serializable
public final class VideoDataRemote
{
    /**
     * Set once in the static block below. It exists so callers can reach the singleton serializer
     * as VideoDataRemote.Companion.serializer().
     */
    public static final VideoDataRemote.Companion Companion;
    /**
     * The field order here matches the descriptor indices 0 to 11, and field i owns seen bit 1 <<
     * i. For example, uploadedAt is index 11, so its bit is 0x800 = 2048.
     */
    public final java.lang.String categoryId;
    public final java.lang.String categoryTitle;
    public final java.lang.String description;
    public final java.lang.String id;
    /**
     * A required nested object. It is written and read through Interactions.$serializer.INSTANCE
     * at descriptor index 4.
     */
    public final com.ixnenia.feed.data.VideoDataRemote.Interactions interactions;
    public final java.lang.String link;
    public final java.lang.String detailNewsLink;
    public final java.lang.String downloadableLink;
    /**
     * A required list, read at index 8 through an ArrayListSerializer wrapping Tag.$serializer.
     * Each Tag element is then checked by Tag's own constructor.
     */
    public final java.util.List<com.ixnenia.feed.data.VideoDataRemote.Tag> tags;
    /**
     * Optional at index 9. When no element was read, the constructor stores
     * CollectionsKt.emptyList() here rather than the null the decoder left.
     */
    public final java.util.List<com.ixnenia.feed.data.VideoDataRemote.RelatedVideo> relatedVideos;
    public final java.lang.String title;
    /**
     * A required long at index 11. The 0L given by the index loop is only a placeholder, because a
     * missing value still throws.
     */
    public final long uploadedAt;

    /**
     * Used by the generated serializer; each bit of seen marks a field that was decoded.
     */
    public VideoDataRemote(int seen, String categoryId, java.lang.String categoryTitle, java.lang.String description, java.lang.String id, com.ixnenia.feed.data.VideoDataRemote.Interactions interactions, java.lang.String link, java.lang.String detailNewsLink, java.lang.String downloadableLink, java.util.List tags, java.util.List relatedVideos, java.lang.String title, long uploadedAt) {
        // The checks run in index order, so the first absent required field in that order is the
        // one reported. For example, seen = 0xFF7 has every bit but 0x8, so this check passes and
        // the one for "id" throws.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("categoryId");
        }
        // Each field is assigned right after its own check. This is why the constructor can mix
        // throwing checks with the two fallback branches further down.
        this.categoryId = categoryId;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("categoryTitle");
        }
        this.categoryTitle = categoryTitle;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("description");
        }
        this.description = description;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("id");
        }
        this.id = id;
        // Bit 0x10 is index 4. If it is absent, the nested object was never read and construction
        // fails before any Interactions is stored.
        if ((seen & 0x10) == 0) {
            throw new MissingFieldException("interactions");
        }
        this.interactions = interactions;
        if ((seen & 0x20) == 0) {
            throw new MissingFieldException("link");
        }
        this.link = link;
        if ((seen & 0x40) == 0) {
            throw new MissingFieldException("detailNewsLink");
        }
        this.detailNewsLink = detailNewsLink;
        if ((seen & 0x80) == 0) {
            throw new MissingFieldException("downloadableLink");
        }
        this.downloadableLink = downloadableLink;
        // Bit 0x100 is index 8, the last check before the two optional fields handled below.
        if ((seen & 0x100) == 0) {
            throw new MissingFieldException("tags");
        }
        this.tags = tags;
        // Only relatedVideos (bit 0x200) and title (bit 0x400) fall back instead of throwing.
        // Their fallbacks, emptyList and "", are the same values serialize compares against before
        // skipping them, and indices 9 and 10 are the ones registered with true. Changing one of
        // these three places without the others breaks round trips.
        if ((seen & 0x200) != 0) {
            this.relatedVideos = relatedVideos;
        } else {
            this.relatedVideos = CollectionsKt.emptyList();
        }
        if ((seen & 0x400) != 0) {
            this.title = title;
        } else {
            this.title = "";
        }
        // uploadedAt is checked after the optional fields because checks follow index order and it
        // is index 11. A payload with everything but uploadedAt has seen = 0x7FF and fails here.
        if ((seen & 0x800) == 0) {
            throw new MissingFieldException("uploadedAt");
        }
        this.uploadedAt = uploadedAt;
    }


    /**
     * Two instances are equal when all twelve fields match. Intrinsics.areEqual treats two nulls
     * as equal and otherwise calls equals, so the lists compare element by element through
     * Tag.equals and RelatedVideo.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof com.ixnenia.feed.data.VideoDataRemote) {
            final com.ixnenia.feed.data.VideoDataRemote videoDataRemote = (com.ixnenia.feed.data.VideoDataRemote) other;
            // uploadedAt is a primitive long and is compared with ==. Every other field goes
            // through the null-tolerant Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.categoryId, videoDataRemote.categoryId) && Intrinsics.areEqual(this.categoryTitle, videoDataRemote.categoryTitle) && Intrinsics.areEqual(this.description, videoDataRemote.description) && Intrinsics.areEqual(this.id, videoDataRemote.id) && Intrinsics.areEqual(this.interactions, videoDataRemote.interactions) && Intrinsics.areEqual(this.link, videoDataRemote.link) && Intrinsics.areEqual(this.detailNewsLink, videoDataRemote.detailNewsLink) && Intrinsics.areEqual(this.downloadableLink, videoDataRemote.downloadableLink) && Intrinsics.areEqual(this.tags, videoDataRemote.tags) && Intrinsics.areEqual(this.relatedVideos, videoDataRemote.relatedVideos) && Intrinsics.areEqual(this.title, videoDataRemote.title) && this.uploadedAt == videoDataRemote.uploadedAt)
                return true;
            return false;
        }
        return false;
    }


    /**
     * Folds the fields in declaration order with multiplier 31, and a null reference contributes
     * 0. The locals n4, n6, n7 and n8 are reused in rotation, so read each pair of lines as "add
     * the next field, then multiply". It uses the same fields as equals, so equal objects hash
     * alike.
     */
    @Override
    public int hashCode() {
        // categoryId is the first term. After the eleven multiplications that follow, its hash
        // ends up multiplied by 31^11, with int overflow wrapping silently.
        int n6 = (this.categoryId != null ? this.categoryId.hashCode() : 0);
        int n = n6 * 31;
        n6 = (this.categoryTitle != null ? this.categoryTitle.hashCode() : 0);
        int n7 = (n + n6) * 31;
        int n4 = this.description != null ? this.description.hashCode() : 0;
        int n8 = (n7 + n4) * 31;
        n7 = (this.id != null ? this.id.hashCode() : 0);
        n4 = (n8 + n7) * 31;
        n8 = (this.interactions != null ? this.interactions.hashCode() : 0);
        n7 = (n4 + n8) * 31;
        n4 = (this.link != null ? this.link.hashCode() : 0);
        n8 = (n7 + n4) * 31;
        n7 = (this.detailNewsLink != null ? this.detailNewsLink.hashCode() : 0);
        n4 = (n8 + n7) * 31;
        n8 = (this.downloadableLink != null ? this.downloadableLink.hashCode() : 0);
        n7 = (n4 + n8) * 31;
        n4 = (this.tags != null ? this.tags.hashCode() : 0);
        n8 = (n7 + n4) * 31;
        n7 = (this.relatedVideos != null ? this.relatedVideos.hashCode() : 0);
        n4 = (n8 + n7) * 31;
        n8 = (this.title != null ? this.title.hashCode() : 0);
        // The final step adds Long.hashCode(uploadedAt), which is (int)(x ^ (x >>> 32)), without a
        // trailing multiply. For example, if every reference field hashes to 0 and uploadedAt is
        // 7, the result is 7.
        return (n4 + n8) * 31 + Long.hashCode(this.uploadedAt);
    }


    @Override
    public String toString() {
        // Concatenates the field values directly, so a null reference prints as "null". The two
        // link fields appear under the labels sourceLink and downloadLink rather than their field
        // names.
        return "VideoDataRemote(categoryId=" + this.categoryId + ", " + "categoryTitle=" + this.categoryTitle + ", " + "description=" + this.description + ", " + "id=" + this.id + ", " + "interactions=" + this.interactions + ", " + "link=" + this.link + ", " + "sourceLink=" + this.detailNewsLink + ", " + "downloadLink=" + this.downloadableLink + ", " + "tags=" + this.tags + ", " + "relatedVideos=" + this.relatedVideos + ", " + "title=" + this.title + ", " + "uploadedAt=" + this.uploadedAt + ")";
    }

    static {
        // Runs when the class initializes, so Companion is never null once any static member of
        // VideoDataRemote is touched.
        Companion = new VideoDataRemote.Companion();
    }

    /** The Kotlin property names of the two links (see toString); the serial names stay detailNewsLink and downloadableLink. */
    public String getSourceLink() {
        return detailNewsLink;
    }

    public String getDownloadLink() {
        return downloadableLink;
    }


    /**
     * Five interaction counters, each a required long. The serial names are fb, like, sad, views
     * and ws, not the field names.
     */
    @Serializable
    public final static class Interactions
    {
        /**
         * Assigned in the static block below and used to reach Interactions.$serializer.INSTANCE
         * through serializer().
         */
        public final static com.ixnenia.feed.data.VideoDataRemote.Interactions.Companion Companion;
        public final long fbShare;
        public final long likeReaction;
        public final long sadReaction;
        public final long views;
        public final long wsShare;

        /**
         * Used by the generated serializer; each bit of seen marks a field that was decoded.
         */
        public Interactions(int seen, long fbShare, long likeReaction, long sadReaction, long views, long wsShare) {
            // The message uses the serial name rather than the field name. For example, a payload
            // with no "fb" key reports MissingFieldException("fb").
            if ((seen & 1) == 0) {
                throw new MissingFieldException("fb");
            }
            this.fbShare = fbShare;
            if ((seen & 2) == 0) {
                throw new MissingFieldException("like");
            }
            this.likeReaction = likeReaction;
            if ((seen & 4) == 0) {
                throw new MissingFieldException("sad");
            }
            this.sadReaction = sadReaction;
            if ((seen & 8) == 0) {
                throw new MissingFieldException("views");
            }
            this.views = views;
            if ((seen & 0x10) == 0) {
                // All five counters are required, so there is no fallback branch here, unlike Tag
                // and VideoDataRemote.
                throw new MissingFieldException("ws");
            }
            this.wsShare = wsShare;
        }


        /**
         * All five fields are primitive longs, so plain == suffices and no null handling is
         * needed.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof com.ixnenia.feed.data.VideoDataRemote.Interactions) {
                final com.ixnenia.feed.data.VideoDataRemote.Interactions interactions = (com.ixnenia.feed.data.VideoDataRemote.Interactions) other;
                if (this.fbShare == interactions.fbShare && this.likeReaction == interactions.likeReaction && this.sadReaction == interactions.sadReaction && this.views == interactions.views && this.wsShare == interactions.wsShare)
                    return true;
                return false;
            }
            return false;
        }


        /**
         * A 31-multiplier fold in field order. For example, fbShare 1, likeReaction 2 and the rest
         * 0 give 1*31 = 31, then (31+2)*31 = 1023, then 1023*31 = 31713, then 31713*31 = 983103,
         * plus 0.
         */
        @Override
        public int hashCode() {
            int fbShareHash =  Long.hashCode(this.fbShare);

            int withFbShare = fbShareHash * 31;
            int likeHash =  Long.hashCode(this.likeReaction);

            int withLikes = (withFbShare + likeHash) * 31;
            int sadHash;
            sadHash = Long.hashCode(this.sadReaction);
            int result = (withLikes + sadHash) * 31;
            int viewsHash;
            viewsHash = Long.hashCode(this.views);

            result = (result + viewsHash) * 31;
            int wsShareHash;
            wsShareHash = Long.hashCode(this.wsShare);
            // There is no multiply after the last term, which matches the fold used by the other
            // classes here.
            return result + wsShareHash;
        }


        @Override
        public String toString() {
            // Prints field names such as fbShare, not the serial names fb and ws used on the wire.
            return "Interactions(fbShare=" + this.fbShare + ", " + "likeReaction=" + this.likeReaction + ", " + "sadReaction=" + this.sadReaction + ", " + "views=" + this.views + ", " + "wsShare=" + this.wsShare + ")";
        }

        
        static {
            // Initializes Companion at class load, the same way the outer class and the other
            // nested classes do.
            Companion = new com.ixnenia.feed.data.VideoDataRemote.Interactions.Companion();
        }


        /**
         * A stateless holder. Both constructors do nothing, and its only purpose is serializer().
         */
        public static final class Companion
        {
            public Companion(DefaultConstructorMarker marker) {
            }

            public Companion() {
            }

            /**
             * Returns the one shared serializer instance rather than creating a new one, so every
             * caller uses the same descriptor.
             */
            public final KSerializer<Interactions> serializer() {
                return Interactions.$serializer.INSTANCE;
            }
        }
    

        /**
         * A singleton serializer for Interactions. INSTANCE and $$serialDesc are both set in its
         * static block.
         */
        public final static class $serializer implements GeneratedSerializer<com.ixnenia.feed.data.VideoDataRemote.Interactions>
        {
            public final static com.ixnenia.feed.data.VideoDataRemote.Interactions.$serializer INSTANCE;
            public final static SerialDescriptor $$serialDesc;

            /**
             * Writes all five counters unconditionally in index order. None is declared optional,
             * so shouldEncodeElementDefault is never consulted.
             */
            @Override
            public void serialize(Encoder encoder, com.ixnenia.feed.data.VideoDataRemote.Interactions value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // The same descriptor is passed to beginStructure, to every element call and to
                // endStructure. That is how the encoder matches index numbers to the serial names
                // fb through ws.
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeEncoder output = encoder.beginStructure(serialDesc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                output.encodeLongElement(serialDesc, 0, value.fbShare);
                output.encodeLongElement(serialDesc, 1, value.likeReaction);
                output.encodeLongElement(serialDesc, 2, value.sadReaction);
                output.encodeLongElement(serialDesc, 3, value.views);
                output.encodeLongElement(serialDesc, 4, value.wsShare);
                // endStructure closes the structure opened by beginStructure. It must come after
                // the last element is written.
                output.endStructure(serialDesc);
            }


            /**
             * None of these classes has type parameters, so the shared empty array is returned.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }


            /**
             * Entry i is the serializer for descriptor index i. All five counters are longs.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
            }


            /**
             * Decodes one Interactions and hands the seen mask to the constructor, which throws if
             * any of the five counters did not arrive.
             */
            @Override
            public com.ixnenia.feed.data.VideoDataRemote.Interactions deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeDecoder input = decoder.beginStructure(serialDesc);
                long fbShare;
                long likeReaction;
                long sadReaction;
                long views;
                long wsShare;
                int seen;
                // There are two decode paths. When input.decodeSequentially() is false, fields arrive in any order
                // as indices from input.decodeElementIndex: -1 ends the loop and any other index outside 0 to 4
                // throws UnknownFieldException. Otherwise all five are read in index order and seen is set so that
                // every constructor check passes.
                if (!input.decodeSequentially()) {
                    // The zeros are placeholders only. A field left at 0 because it never arrived
                    // is caught by its missing seen bit, not by its value.
                    fbShare = 0L;
                    likeReaction = 0L;
                    sadReaction = 0L;
                    views = 0L;
                    wsShare = 0L;
                    seen = 0;
                    // Repeats until the decoder reports DECODE_DONE. A counter that arrives twice
                    // keeps its last value, because each read overwrites the local.
                    for (; ; ) {
                        final int index = input.decodeElementIndex(serialDesc);
                        switch (index) {
                            // break here leaves only the switch. The test after the switch is what
                            // ends the loop.
                            case CompositeDecoder.DECODE_DONE: {
                                break;
                            }
                            case 0: {
                                fbShare = input.decodeLongElement(serialDesc, 0);
                                seen |= 1;

                                break;
                            }
                            case 1: {
                                likeReaction = input.decodeLongElement(serialDesc, 1);
                                seen |= 2;

                                break;
                            }
                            case 2: {
                                sadReaction = input.decodeLongElement(serialDesc, 2);
                                seen |= 4;

                                break;
                            }
                            case 3: {
                                views = input.decodeLongElement(serialDesc, 3);
                                seen |= 8;

                                break;
                            }
                            case 4: {
                                wsShare = input.decodeLongElement(serialDesc, 4);
                                seen |= 16;

                                break;
                            }
                            default: {
                                // Any index outside 0 to 4 other than DECODE_DONE aborts decoding
                                // with the offending index.
                                throw new UnknownFieldException(index);
                            }
                        }
                        // This check is needed because the break inside the switch cannot exit the
                        // for loop.
                        if (index == CompositeDecoder.DECODE_DONE) {
                            break;
                        }
                    }
                } else {
                    // The sequential path reads the five elements in index order with no index
                    // lookups.
                    fbShare = input.decodeLongElement(serialDesc, 0);
                    likeReaction = input.decodeLongElement(serialDesc, 1);
                    sadReaction = input.decodeLongElement(serialDesc, 2);
                    views = input.decodeLongElement(serialDesc, 3);
                    wsShare = input.decodeLongElement(serialDesc, 4);
                    // Integer.MAX_VALUE sets bits 0 through 30, which covers all of 0x1F, so no
                    // constructor check can fail on this path.
                    seen = Integer.MAX_VALUE;
                }
                // Closes the structure after every element has been consumed, and before the
                // constructor runs.
                input.endStructure(serialDesc);
                return new com.ixnenia.feed.data.VideoDataRemote.Interactions(seen, fbShare, likeReaction, sadReaction, views, wsShare);
            }


            /**
             * Returns the descriptor built once in the static block, so every call yields the same
             * object.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }


            public com.ixnenia.feed.data.VideoDataRemote.Interactions patch(Decoder decoder, com.ixnenia.feed.data.VideoDataRemote.Interactions old) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Intrinsics.checkNotNullParameter(old, "old");
                throw null;
            }


            public Object patch(Decoder decoder, Object obj) {
                return patch(decoder, (com.ixnenia.feed.data.VideoDataRemote.Interactions) obj);
            }

            static {

                // INSTANCE is assigned before the descriptor is built, and that same instance is
                // passed to the descriptor constructor.
                final VideoDataRemote.Interactions.$serializer serializer = new VideoDataRemote.Interactions.$serializer();
                INSTANCE = serializer;

                // The element count 5 must equal the number of addElement calls below. The string
                // is the serial name of the whole structure.
                final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.data.VideoDataRemote.Interactions", serializer, 5);

                // The order of the addElement calls fixes the indices 0 to 4. false marks each
                // element as required, which matches the constructor throwing for all five.
                descriptor.addElement("fb", false);
                descriptor.addElement("like", false);
                descriptor.addElement("sad", false);
                descriptor.addElement("views", false);
                descriptor.addElement("ws", false);
                $$serialDesc = descriptor;
            }
        }
    }


    /**
     * A tag on a video. It has a required id and title, an optional isPrimary that falls back to
     * false, and an optional nullable iconId that falls back to null.
     */
    @Serializable
    public final static class Tag
    {
        /**
         * Set in the static block below, giving access to Tag.$serializer.INSTANCE through
         * serializer().
         */
        public final static com.ixnenia.feed.data.VideoDataRemote.Tag.Companion Companion;
        public final java.lang.String id;
        public final boolean isPrimary;
        public final java.lang.String title;
        /**
         * The only nullable field here. It is written through a nullable StringSerializer and may
         * stay null after decoding.
         */
        public final java.lang.String iconId;

        /**
         * Used by the generated serializer; each bit of seen marks a field that was decoded.
         */
        public Tag(int seen, String id, boolean isPrimary, String title, String iconId) {
            // id is required. A missing id is reported before the other fields are looked at.
            if ((seen & 1) == 0) {
                throw new MissingFieldException("id");
            }
            this.id = id;
            // Bit 2 is index 1. When it is absent, the decoded boolean is ignored and false is
            // stored.
            if ((seen & 2) != 0) {
                this.isPrimary = isPrimary;
            } else {
                this.isPrimary = false;
            }
            // title is required like id. The payload with only id and isPrimary, seen = 3, fails
            // here.
            if ((seen & 4) == 0) {
                throw new MissingFieldException("title");
            }
            this.title = title;
            // Bit 8 is index 3. When it is absent, null is stored whatever the decoder left in
            // iconId.
            if ((seen & 8) != 0) {
                this.iconId = iconId;
            } else {
                this.iconId = null;
            }
        }


        /**
         * Compares all four fields, with isPrimary compared by == and the strings through the
         * null-tolerant Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof com.ixnenia.feed.data.VideoDataRemote.Tag) {
                final com.ixnenia.feed.data.VideoDataRemote.Tag tag = (com.ixnenia.feed.data.VideoDataRemote.Tag) other;
                if (Intrinsics.areEqual(this.id, tag.id) && this.isPrimary == tag.isPrimary && Intrinsics.areEqual(this.title, tag.title) && Intrinsics.areEqual(this.iconId, tag.iconId))
                    return true;
                return false;
            }
            return false;
        }


        /**
         * A 31-multiplier fold in which isPrimary adds 1 or 0. For example, id "a" (hash 97),
         * isPrimary true and null title and iconId give 97*31 = 3007, then (3007+1)*31 = 93248,
         * then 93248*31 = 2890688, plus 0.
         */
        @Override
        public int hashCode() {
            int fieldHash = (this.id != null ? this.id.hashCode() : 0);
            int withId = fieldHash * 31;
            int primary = 0;
            if (this.isPrimary) {
                primary = 1;
            }
            int withPrimary = (withId + primary) * 31;
            fieldHash = (this.title != null ? this.title.hashCode() : 0);
            int withTitle = (withPrimary + fieldHash) * 31;
            int iconIdHash = this.iconId != null ? this.iconId.hashCode() : 0;
            return withTitle + iconIdHash;
        }


        /**
         * Prints field names, with a null iconId shown as "null".
         */
        @Override
        public String toString() {
            return "Tag(id=" + this.id + ", " + "isPrimary=" + this.isPrimary + ", " + "title=" + this.title + ", " + "iconId=" + this.iconId + ")";
        }

        static {
            // Initializes Companion at class load, so Tag.Companion.serializer() is reachable once
            // the class is loaded.
            Companion = new com.ixnenia.feed.data.VideoDataRemote.Tag.Companion();
        }


        /**
         * A stateless holder whose only job is to return the shared Tag serializer.
         */
        public static final class Companion
        {
            public Companion(DefaultConstructorMarker marker) {
            }

            public Companion() {
            }

            /**
             * Returns the single instance, whose descriptor flags indices 1 and 3 as optional.
             */
            public final KSerializer<Tag> serializer() {
                return Tag.$serializer.INSTANCE;
            }
        }
    

        /**
         * A singleton serializer for Tag. It also serves the outer serializer, which wraps it in
         * an ArrayListSerializer for the tags list at index 8.
         */
        public final static class $serializer implements GeneratedSerializer<com.ixnenia.feed.data.VideoDataRemote.Tag>
        {
            public final static com.ixnenia.feed.data.VideoDataRemote.Tag.$serializer INSTANCE;
            public final static SerialDescriptor $$serialDesc;

            /**
             * Writes id and title always. isPrimary and iconId are written only when they differ
             * from their constructor fallback, or when the encoder asks for defaults.
             */
            @Override
            public void serialize(Encoder encoder, com.ixnenia.feed.data.VideoDataRemote.Tag value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeEncoder output = encoder.beginStructure(serialDesc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                // id is required, so it is written unconditionally at index 0.
                output.encodeStringElement(serialDesc, 0, value.id);
                // isPrimary is skipped when false unless output.shouldEncodeElementDefault returns true for index 1. False
                // is also the constructor fallback, so a skipped value decodes back unchanged.
                if (value.isPrimary || output.shouldEncodeElementDefault(serialDesc, 1)) {
                    output.encodeBooleanElement(serialDesc, 1, value.isPrimary);
                }
                // title is required too and always written at index 2, between the two optional
                // elements.
                output.encodeStringElement(serialDesc, 2, value.title);
                // iconId is checked against null, the constructor fallback, and written only when
                // it differs or when output.shouldEncodeElementDefault returns true for index 3.
                if (!Intrinsics.areEqual(value.iconId, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
                    output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value.iconId);
                }
                // Closes the structure opened by beginStructure after all written elements.
                output.endStructure(serialDesc);
            }


            /**
             * Tag is not generic, so no type-parameter serializers are returned.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }


            /**
             * Index 3 uses BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) because
             * iconId may be null. This matches the nullable encode and decode calls in this class.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }


            /**
             * Decodes one Tag. The constructor turns the seen mask into either
             * MissingFieldException or the two fallbacks.
             */
            @Override
            public com.ixnenia.feed.data.VideoDataRemote.Tag deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeDecoder input = decoder.beginStructure(serialDesc);
                String id;
                boolean primary;
                String title;
                String icon;
                int seen;
                if (!input.decodeSequentially()) {
                    // The null and false values are placeholders. The constructor replaces the
                    // optional ones with fallbacks when their bits are clear, and rejects missing
                    // required ones.
                    id = null;
                    primary = false;
                    title = null;
                    icon = null;
                    seen = 0;
                    while (true) {
                        // The decoder returns the next element index, or DECODE_DONE once the
                        // structure has no more elements.
                        final int index = input.decodeElementIndex(serialDesc);
                        switch (index) {
                            case CompositeDecoder.DECODE_DONE: {
                                // This break leaves only the switch. The check after the switch
                                // stops the loop.
                                break;
                            }
                            case 0: {
                                id = input.decodeStringElement(serialDesc, 0);
                                seen |= 1;

                                break;
                            }
                            case 1: {
                                // A boolean arriving at index 1 sets bit 2 even when it is false,
                                // so an explicit false and an absent value both end up false.
                                primary = input.decodeBooleanElement(serialDesc, 1);
                                seen |= 2;

                                break;
                            }
                            case 2: {
                                title = input.decodeStringElement(serialDesc, 2);
                                seen |= 4;

                                break;
                            }
                            case 3: {
                                // Unlike the string reads, this call receives the icon decoded so
                                // far, so a repeated index 3 passes the earlier value back into
                                // input.decodeNullableSerializableElement.
                                icon = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, icon);
                                seen |= 8;

                                break;
                            }
                            default: {
                                // Any index other than 0 to 3 or DECODE_DONE stops decoding with
                                // UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                        }
                        // This exits the while loop, which the break in the DECODE_DONE case alone
                        // does not do.
                        if (index == CompositeDecoder.DECODE_DONE) {
                            break;
                        }
                    }
                } else {
                    // The sequential path reads all four elements in order and does not consult
                    // the optional flags.
                    id = input.decodeStringElement(serialDesc, 0);
                    primary = input.decodeBooleanElement(serialDesc, 1);
                    title = input.decodeStringElement(serialDesc, 2);
                    // null is passed as the previous value because nothing has been decoded for
                    // index 3 yet on this path.
                    icon = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, null);
                    // Integer.MAX_VALUE covers bits 1, 2, 4 and 8, so all four fields are taken as
                    // decoded here.
                    seen = Integer.MAX_VALUE;
                }
                // endStructure follows the last read and precedes construction, both in the loop
                // path and in the sequential path.
                input.endStructure(serialDesc);
                return new com.ixnenia.feed.data.VideoDataRemote.Tag(seen, id, primary, title, icon);
            }


            /**
             * Returns the shared descriptor created in the static block.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }


            public com.ixnenia.feed.data.VideoDataRemote.Tag patch(Decoder decoder, com.ixnenia.feed.data.VideoDataRemote.Tag old) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Intrinsics.checkNotNullParameter(old, "old");
                throw null;
            }


            public Object patch(Decoder decoder, Object obj) {
                return patch(decoder, (com.ixnenia.feed.data.VideoDataRemote.Tag) obj);
            }

            static {

                // The instance is created first and passed to the descriptor, so INSTANCE and
                // $$serialDesc belong together.
                final VideoDataRemote.Tag.$serializer serializer = new VideoDataRemote.Tag.$serializer();
                INSTANCE = serializer;

                // The element count 4 must equal the number of addElement calls that follow.
                final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.data.VideoDataRemote.Tag", serializer, 4);

                descriptor.addElement("id", false);
                // true marks index 1 as optional. This matches the false fallback in the
                // constructor and the skip in serialize.
                descriptor.addElement("isPrimary", true);
                descriptor.addElement("title", false);
                // iconId at index 3 is optional as well, consistent with the null fallback and the
                // null check in serialize.
                descriptor.addElement("iconId", true);
                $$serialDesc = descriptor;
            }
        }
    }


    /**
     * A single related video, identified by one required string under serial name videoUrl.
     */
    @Serializable
    public final static class RelatedVideo
    {
        /**
         * Set in the static block below, giving access to RelatedVideo.$serializer.INSTANCE.
         */
        public final static com.ixnenia.feed.data.VideoDataRemote.RelatedVideo.Companion Companion;
        public final java.lang.String videoUrl;

        /**
         * Used by the generated serializer; each bit of seen marks a field that was decoded.
         */
        public RelatedVideo(int seen, String url) {
            if ((seen & 1) == 0) {
                throw new MissingFieldException("videoUrl");
            }
            this.videoUrl = url;
        }


        /**
         * Equality depends on videoUrl alone, compared null-tolerantly.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof com.ixnenia.feed.data.VideoDataRemote.RelatedVideo) {
                final com.ixnenia.feed.data.VideoDataRemote.RelatedVideo relatedVideo = (com.ixnenia.feed.data.VideoDataRemote.RelatedVideo) other;
                if (Intrinsics.areEqual(this.videoUrl, relatedVideo.videoUrl))
                    return true;
                return false;
            }
            return false;
        }


        /**
         * The hash is just the videoUrl hash, or 0 when it is null. Equal urls therefore give
         * equal hashes, as equals requires.
         */
        @Override
        public int hashCode() {
            int hash = this.videoUrl != null ? this.videoUrl.hashCode() : 0;
            return hash;
        }


        /**
         * Labels the value url, the property name given by getUrl, not the serial name videoUrl.
         */
        @Override
        public String toString() {
            return "RelatedVideo(url=" + this.videoUrl + ")";
        }

        /** The Kotlin property name (see toString); the serial name stays videoUrl. */
        public String getUrl() {
            return videoUrl;
        }

        static {

            // Initializes Companion at class load like the other classes here.
            Companion = new com.ixnenia.feed.data.VideoDataRemote.RelatedVideo.Companion();
        }


        /**
         * A stateless holder returning the shared RelatedVideo serializer.
         */
        public static final class Companion
        {
            public Companion(DefaultConstructorMarker marker) {
            }

            public Companion() {
            }

            /**
             * Returns the singleton, which the outer serializer also wraps for the relatedVideos
             * list at index 9.
             */
            public final KSerializer<RelatedVideo> serializer() {
                return RelatedVideo.$serializer.INSTANCE;
            }
        }


        /**
         * A singleton serializer for RelatedVideo with a one-element descriptor.
         */
        public final static class $serializer implements GeneratedSerializer<com.ixnenia.feed.data.VideoDataRemote.RelatedVideo>
        {
            public final static com.ixnenia.feed.data.VideoDataRemote.RelatedVideo.$serializer INSTANCE;
            public final static SerialDescriptor $$serialDesc;

            /**
             * Writes the one string element at index 0 between beginStructure and endStructure.
             */
            @Override
            public void serialize(Encoder encoder, com.ixnenia.feed.data.VideoDataRemote.RelatedVideo value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeEncoder output = encoder.beginStructure(serialDesc);
                Intrinsics.checkNotNullParameter(value, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                output.encodeStringElement(serialDesc, 0, value.videoUrl);
                output.endStructure(serialDesc);
            }


            /**
             * RelatedVideo is not generic, so the shared empty array is returned.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }


            /**
             * One entry, for index 0, matching the single addElement call.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{StringSerializer.INSTANCE};
            }


            /**
             * Decodes one RelatedVideo. The constructor throws when no videoUrl arrived.
             */
            @Override
            public com.ixnenia.feed.data.VideoDataRemote.RelatedVideo deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor serialDesc = $$serialDesc;
                final CompositeDecoder input = decoder.beginStructure(serialDesc);
                String url;
                int seen;
                if (!input.decodeSequentially()) {
                    // url stays null only if index 0 never arrives, in which case seen is still 0
                    // and construction fails.
                    url = null;
                    seen = 0;
                    for (; ; ) {
                        final int index = input.decodeElementIndex(serialDesc);
                        // This follows the same contract as the switch loops: -1 stops, 0 reads
                        // the url, and anything else throws UnknownFieldException. A repeated index 0 keeps the last
                        // url read.
                        if (index != CompositeDecoder.DECODE_DONE) {
                            if (index == 0) {
                                url = input.decodeStringElement(serialDesc, 0);
                                seen |= 1;
                            }
                            else {
                                throw new UnknownFieldException(index);
                            }
                        }
                        else
                            break;
                    }
                } else {
                    // The sequential path reads index 0 directly and marks everything as seen.
                    url = input.decodeStringElement(serialDesc, 0);
                    seen = Integer.MAX_VALUE;
                }
                // Closes the structure after the url has been read on either path.
                input.endStructure(serialDesc);
                // Passing seen lets the constructor decide between storing the url and throwing
                // MissingFieldException("videoUrl").
                return new com.ixnenia.feed.data.VideoDataRemote.RelatedVideo(seen, url);
            }


            /**
             * Returns the descriptor fixed in the static block.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return $$serialDesc;
            }


            public com.ixnenia.feed.data.VideoDataRemote.RelatedVideo patch(Decoder decoder, com.ixnenia.feed.data.VideoDataRemote.RelatedVideo old) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Intrinsics.checkNotNullParameter(old, "old");
                throw null;
            }


            public Object patch(Decoder decoder, Object obj) {
                return patch(decoder, (com.ixnenia.feed.data.VideoDataRemote.RelatedVideo) obj);
            }

            static {

                // INSTANCE is created first and then handed to the descriptor constructor.
                final VideoDataRemote.RelatedVideo.$serializer serializer = new VideoDataRemote.RelatedVideo.$serializer();
                INSTANCE = serializer;

                // Element count 1, matching the single addElement call below.
                final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.data.VideoDataRemote.RelatedVideo", serializer, 1);

                // false makes videoUrl required, matching the unconditional check in the
                // constructor.
                descriptor.addElement("videoUrl", false);
                $$serialDesc = descriptor;
            }
        }
    }



    /**
     * The outer Companion is stateless. Both constructors do nothing, and serializer() is its only
     * member with behaviour.
     */
    public final static class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }


        /**
         * Returns the shared outer serializer, which in turn delegates to the three nested
         * serializers.
         */
        public final KSerializer<VideoDataRemote> serializer() {
            return VideoDataRemote.$serializer.INSTANCE;
        }
    }


    /**
     * A singleton serializer for the whole video record. It holds the twelve-element descriptor
     * and delegates nested values to the Interactions, Tag and RelatedVideo serializers.
     */
    public final static class $serializer implements GeneratedSerializer<com.ixnenia.feed.data.VideoDataRemote>
    {
        public final static com.ixnenia.feed.data.VideoDataRemote.$serializer INSTANCE;
        public final static SerialDescriptor $$serialDesc;

        /**
         * Writes the ten required fields unconditionally in index order. relatedVideos and title
         * are written only when they differ from their fallback, or when the encoder asks for
         * defaults.
         */
        @Override
        public void serialize(Encoder encoder, com.ixnenia.feed.data.VideoDataRemote value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor serialDesc = $$serialDesc;
            final CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Indices 0 to 3 are required strings written as they stand.
            output.encodeStringElement(serialDesc, 0, value.categoryId);
            output.encodeStringElement(serialDesc, 1, value.categoryTitle);
            output.encodeStringElement(serialDesc, 2, value.description);
            output.encodeStringElement(serialDesc, 3, value.id);
            // The nested object goes through Interactions.$serializer, which writes all five
            // counters.
            output.encodeSerializableElement(serialDesc, 4, VideoDataRemote.Interactions.$serializer.INSTANCE, value.interactions);
            output.encodeStringElement(serialDesc, 5, value.link);
            output.encodeStringElement(serialDesc, 6, value.detailNewsLink);
            output.encodeStringElement(serialDesc, 7, value.downloadableLink);
            // A new ArrayListSerializer wrapping Tag.$serializer is created on each call. It
            // writes every Tag with Tag's own optional-field rules.
            output.encodeSerializableElement(serialDesc, 8, new ArrayListSerializer<>(VideoDataRemote.Tag.$serializer.INSTANCE), value.tags);
            // relatedVideos is skipped when it matches emptyList, the constructor fallback, unless
            // output.shouldEncodeElementDefault returns true for index 9. The fallback and this comparison value must stay
            // identical, or a skipped list would decode to something else.
            if (!Intrinsics.areEqual(value.relatedVideos, CollectionsKt.emptyList()) || output.shouldEncodeElementDefault(serialDesc, 9)) {
                output.encodeSerializableElement(serialDesc, 9, new ArrayListSerializer<>(VideoDataRemote.RelatedVideo.$serializer.INSTANCE), value.relatedVideos);
            }
            // For example, a title of "" is not written, so a later decode sees no index 10,
            // leaves bit 0x400 clear, and the constructor restores "".
            if (!Intrinsics.areEqual(value.title, "") || output.shouldEncodeElementDefault(serialDesc, 10)) {
                output.encodeStringElement(serialDesc, 10, value.title);
            }
            // uploadedAt is required and written last at index 11, before the structure is closed.
            output.encodeLongElement(serialDesc, 11, value.uploadedAt);
            output.endStructure(serialDesc);
        }


        /**
         * VideoDataRemote has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i serves descriptor index i: StringSerializer.INSTANCE at every String index, the nested
            // serializers at 4, 8 and 9, and LongSerializer.INSTANCE for the long at 11. Reordering fields means
            // reordering this array too.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, VideoDataRemote.Interactions.$serializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, new ArrayListSerializer<>(VideoDataRemote.Tag.$serializer.INSTANCE), new ArrayListSerializer<>(VideoDataRemote.RelatedVideo.$serializer.INSTANCE), StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }


        /**
         * Decodes one video record. It collects the twelve locals plus the seen mask, then lets
         * the constructor enforce required fields and apply fallbacks.
         */
        @Override
        public com.ixnenia.feed.data.VideoDataRemote deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor serialDesc = $$serialDesc;
            final CompositeDecoder input = decoder.beginStructure(serialDesc);
            String categoryId;
            String categoryTitle;
            String description;
            String id;
            VideoDataRemote.Interactions interactions;
            String link;
            String detailNewsLink;
            String downloadableLink;
            List tags;
            List relatedVideos;
            String title;
            long uploadedAt;
            int seen;
            if (!input.decodeSequentially()) {
                // The null and 0L values are placeholders. The constructor throws for a required
                // field whose bit is clear, and replaces relatedVideos and title with fallbacks.
                categoryId = null;
                categoryTitle = null;
                description = null;
                id = null;
                interactions = null;
                link = null;
                detailNewsLink = null;
                downloadableLink = null;
                tags = null;
                relatedVideos = null;
                title = null;
                uploadedAt = 0L;
                seen = 0;
                // Each field case ends in continue, which goes straight back to
                // decodeElementIndex. Only DECODE_DONE falls out of the switch to the break after
                // it.
                while (true) {
                    final int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // This break leaves the switch, not the loop. Control then reaches the
                        // loop-ending break below the switch.
                        case CompositeDecoder.DECODE_DONE:
                            break;
                        case 0:
                            categoryId = input.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            categoryTitle = input.decodeStringElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            description = input.decodeStringElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            id = input.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            // The nested and list fields pass the value decoded so far as the last
                            // argument to input.decodeSerializableElement. Strings and the long read at a repeated index
                            // simply overwrite.
                            interactions = input.decodeSerializableElement(serialDesc, 4, VideoDataRemote.Interactions.$serializer.INSTANCE, interactions);
                            seen |= 0x10;
                            continue;
                        case 5:
                            link = input.decodeStringElement(serialDesc, 5);
                            seen |= 0x20;
                            continue;
                        case 6:
                            detailNewsLink = input.decodeStringElement(serialDesc, 6);
                            seen |= 0x40;
                            continue;
                        case 7:
                            downloadableLink = input.decodeStringElement(serialDesc, 7);
                            seen |= 0x80;
                            continue;
                        case 8:
                            // Like interactions, tags passes its earlier value when index 8
                            // arrives again.
                            tags = input.decodeSerializableElement(serialDesc, 8, new ArrayListSerializer<>(VideoDataRemote.Tag.$serializer.INSTANCE), tags);
                            seen |= 0x100;
                            continue;
                        case 9:
                            relatedVideos = input.decodeSerializableElement(serialDesc, 9, new ArrayListSerializer<>(VideoDataRemote.RelatedVideo.$serializer.INSTANCE), relatedVideos);
                            seen |= 0x200;
                            continue;
                        case 10:
                            title = input.decodeStringElement(serialDesc, 10);
                            seen |= 0x400;
                            continue;
                        case 11:
                            uploadedAt = input.decodeLongElement(serialDesc, 11);
                            seen |= 0x800;
                            continue;
                        default:
                            // Any index other than 0 to 11 or DECODE_DONE stops decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                    // Reached only from the DECODE_DONE case, because every other case either
                    // continues or throws.
                    break;
                }
            } else {
                // The sequential path reads all twelve elements in index order and does not
                // consult the optional flags of indices 9 and 10.
                categoryId = input.decodeStringElement(serialDesc, 0);
                categoryTitle = input.decodeStringElement(serialDesc, 1);
                description = input.decodeStringElement(serialDesc, 2);
                id = input.decodeStringElement(serialDesc, 3);
                // null is passed as the previous value for nested and list elements, because
                // nothing has been decoded for them on this path.
                interactions = input.decodeSerializableElement(serialDesc, 4, VideoDataRemote.Interactions.$serializer.INSTANCE, null);
                link = input.decodeStringElement(serialDesc, 5);
                detailNewsLink = input.decodeStringElement(serialDesc, 6);
                downloadableLink = input.decodeStringElement(serialDesc, 7);
                tags = input.decodeSerializableElement(serialDesc, 8, new ArrayListSerializer<>(VideoDataRemote.Tag.$serializer.INSTANCE), null);
                relatedVideos = input.decodeSerializableElement(serialDesc, 9, new ArrayListSerializer<>(VideoDataRemote.RelatedVideo.$serializer.INSTANCE), null);
                title = input.decodeStringElement(serialDesc, 10);
                uploadedAt = input.decodeLongElement(serialDesc, 11);
                // Integer.MAX_VALUE covers bits 0x1 to 0x800, so every constructor check passes
                // and relatedVideos and title take the decoded values.
                seen = Integer.MAX_VALUE;
            }
            // The structure is closed before construction, so a MissingFieldException arises only
            // after the input has been consumed.
            input.endStructure(serialDesc);
            // The constructor receives the mask together with the raw locals and decides per field
            // whether to store, fall back or throw.
            return new com.ixnenia.feed.data.VideoDataRemote(seen, categoryId, categoryTitle, description, id, interactions, link, detailNewsLink, downloadableLink, tags, relatedVideos, title, uploadedAt);
        }


        /**
         * Returns the descriptor created once in the static block.
         */
        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }


        public com.ixnenia.feed.data.VideoDataRemote patch(Decoder decoder, com.ixnenia.feed.data.VideoDataRemote old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            throw null;
        }


        public Object patch(Decoder decoder, Object obj) {
            return patch(decoder, (com.ixnenia.feed.data.VideoDataRemote) obj);
        }

        static {

            // The instance is created before the descriptor and passed to it, so INSTANCE and
            // $$serialDesc describe the same serializer.
            final VideoDataRemote.$serializer serializer = new VideoDataRemote.$serializer();
            INSTANCE = serializer;

            // The element count 12 must equal the number of addElement calls. The order of those
            // calls fixes the indices used by serialize, deserialize and childSerializers.
            final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.data.VideoDataRemote", serializer, 12);

            // false marks categoryId and each later required element, matching the throwing checks
            // in the constructor.
            descriptor.addElement("categoryId", false);
            descriptor.addElement("categoryTitle", false);
            descriptor.addElement("description", false);
            descriptor.addElement("id", false);
            descriptor.addElement("interactions", false);
            descriptor.addElement("link", false);
            descriptor.addElement("detailNewsLink", false);
            descriptor.addElement("downloadableLink", false);
            descriptor.addElement("tags", false);
            // true marks relatedVideos as optional, and title on the next line likewise. These are
            // the two fields with constructor fallbacks and skips in serialize.
            descriptor.addElement("relatedVideos", true);
            descriptor.addElement("title", true);
            descriptor.addElement("uploadedAt", false);
            $$serialDesc = descriptor;
        }
    }

}
