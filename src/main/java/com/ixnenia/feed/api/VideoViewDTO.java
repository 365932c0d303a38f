/*
 * Carries one view ping: a watch position, a whole-number percentage and a video id, converted to
 * and from serialized form by $serializer. Encoding writes a long, an int and a string at indices
 * 0 to 2. Decoding records each key it meets in a three-bit mask. The mask-taking constructor then
 * refuses to build the object unless all three bits are set.
 */
package com.ixnenia.feed.api;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Body of the view ping: how far the video was watched (ms), that as a percentage of its length,
 * and the video. The serializer is written in the shape the serialization plugin generates.
 */
@Serializable
public final class VideoViewDTO {
    /**
     * Gives callers VideoViewDTO.Companion.serializer(), in the same shape as a Kotlin companion
     * object.
     */
    public static final Companion Companion = new Companion();
    public final long position;
    public final int progressPercent;
    public final String videoId;

    /**
     * Takes the values as given; the presence checks belong only to the mask-taking constructor
     * that decoding uses.
     */
    public VideoViewDTO(long position, int progressPercent, String videoId) {
        this.position = position;
        this.progressPercent = progressPercent;
        this.videoId = videoId;
    }

    // Bits 0..2 of seen mark "position", "progressPercent" and "videoId"; all are required.
    public VideoViewDTO(int seen, long position, int progressPercent, String videoId) {
        // The checks run position, then progressPercent, then videoId, so the first absent key in
        // that order is the one reported.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("position");
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("progressPercent");
        }
        if ((seen & 4) == 0) {
            throw new MissingFieldException("videoId");
        }
        this.position = position;
        this.progressPercent = progressPercent;
        this.videoId = videoId;
    }

    @Override
    public String toString() {
        return "VideoViewDTO(position=" + position + ", progressPercent=" + progressPercent + ", videoId=" + videoId + ")";
    }

    public static final class Companion {
        public final KSerializer<VideoViewDTO> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VideoViewDTO> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The 3 is the element count, and it must match the addElement calls below and the
            // bits of seen.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.api.VideoViewDTO", INSTANCE, 3);
            descriptor.addElement("position", false);
            descriptor.addElement("progressPercent", false);
            descriptor.addElement("videoId", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers in index order: position is a long, progressPercent an int and videoId a
            // string.
            return new KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, VideoViewDTO value) {
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            // The write order follows the descriptor indices; changing one side alone breaks
            // decoding of what the other side wrote.
            output.encodeLongElement($$serialDesc, 0, value.position);
            output.encodeIntElement($$serialDesc, 1, value.progressPercent);
            output.encodeStringElement($$serialDesc, 2, value.videoId);
            output.endStructure($$serialDesc);
        }

        @Override
        public VideoViewDTO deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            // 0 is a valid position and a valid percentage, so these defaults cannot show whether
            // a key arrived; seen records that instead.
            long position = 0L;
            int progressPercent = 0;
            String videoId = null;
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex($$serialDesc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    position = input.decodeLongElement($$serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    progressPercent = input.decodeIntElement($$serialDesc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    videoId = input.decodeStringElement($$serialDesc, 2);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 2 fails the whole decode.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the presence check, so every key is read before a
            // missing one is reported.
            input.endStructure($$serialDesc);
            // For example, {"position":30000,"videoId":"v"} sets bits 1 and 4, so seen is 5. Then
            // 5 & 2 is 0, and the constructor throws MissingFieldException for progressPercent.
            // All three keys give seen 7.
            return new VideoViewDTO(seen, position, progressPercent, videoId);
        }
    }
}
