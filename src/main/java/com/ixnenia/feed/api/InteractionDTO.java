/*
 * Carries a video id and an interaction type string, and converts them to and from serialized
 * form. $serializer writes the two strings in element order. When reading, it records each key it
 * meets in a bit mask. The mask-taking constructor then refuses to build the object unless both
 * bits are set, which turns an absent key into MissingFieldException.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Body of the interaction add and remove calls: the video and the interaction's type string.
 * The serializer is written in the shape the serialization plugin generates.
 */
@Serializable
public final class InteractionDTO {
    /**
     * Gives callers InteractionDTO.Companion.serializer(), in the same shape as a Kotlin companion
     * object.
     */
    public static final Companion Companion = new Companion();
    public final String videoId;
    public final String type;

    public InteractionDTO(String videoId, String type) {
        this.videoId = videoId;
        this.type = type;
    }

    // Bit 0 of seen marks "videoId", bit 1 "type"; both are required.
    public InteractionDTO(int seen, String videoId, String type) {
        // videoId is checked first, so when both keys are missing only videoId is reported.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("videoId");
        }
        if ((seen & 2) == 0) {
            throw new MissingFieldException("type");
        }
        this.videoId = videoId;
        this.type = type;
    }

    @Override
    public String toString() {
        return "InteractionDTO(videoId=" + videoId + ", type=" + type + ")";
    }

    public static final class Companion {
        public final KSerializer<InteractionDTO> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<InteractionDTO> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.api.InteractionDTO", INSTANCE, 2);
            // false marks the element as not optional, and the order of the two calls fixes the
            // indices 0 and 1.
            descriptor.addElement("videoId", false);
            descriptor.addElement("type", false);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in index order; both elements are plain strings.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so this returns the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, InteractionDTO value) {
            CompositeEncoder output = encoder.beginStructure($$serialDesc);
            output.encodeStringElement($$serialDesc, 0, value.videoId);
            output.encodeStringElement($$serialDesc, 1, value.type);
            output.endStructure($$serialDesc);
        }

        @Override
        public InteractionDTO deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            String videoId = null;
            String type = null;
            // Which keys arrived is tracked here rather than inferred from the variables.
            int seen = 0;
            while (true) {
                int index = input.decodeElementIndex($$serialDesc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                } else if (index == 0) {
                    videoId = input.decodeStringElement($$serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    type = input.decodeStringElement($$serialDesc, 1);
                    seen |= 2;
                } else {
                    // Any index outside 0 and 1 fails the whole decode.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the presence check, so a missing key is reported only
            // after the whole object has been read.
            input.endStructure($$serialDesc);
            // For example, {"type":"like"} sets only bit 1, so seen is 2. Then 2 & 1 is 0, and the
            // constructor throws MissingFieldException for videoId. With both keys present, seen
            // is 3.
            return new InteractionDTO(seen, videoId, type);
        }
    }
}
