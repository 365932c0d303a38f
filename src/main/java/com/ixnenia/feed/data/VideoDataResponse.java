/*
 * Holds one page of feed videos, a list of remote video entries plus the offset for the next page,
 * and converts it to and from a serial format through kotlinx.serialization. The nested serializer
 * writes the list as element 0 and the offset as element 1. It reads them back either in
 * descriptor order or in whatever order the decoder reports, recording each element it sees as a
 * bit in a mask. The mask-taking constructor then requires the list and fills a missing offset
 * with -1, and Companion.serializer() returns the single serializer instance.
 */
package com.ixnenia.feed.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class VideoDataResponse {
  /**
   * Static entry point whose serializer() returns the shared $serializer.INSTANCE.
   */
  public static final Companion Companion = new Companion(null);
  public final List<VideoDataRemote> videos;
  /**
   * Offset for the next request. It is -1 when the input had no nextOffset element, and
   * serialize() leaves out -1 unless the format asks for defaults.
   */
  public final long nextOffset;

  // Bit 0 of seen marks "videos" as present, bit 1 marks "nextOffset".
  public VideoDataResponse(int seen, List videos, long nextOffset) {
    // Without bit 0 the response is rejected. For example, seen = 2 (only nextOffset read) throws
    // MissingFieldException for videos.
    if ((seen & 1) == 0) {
      throw new MissingFieldException("videos");
    }
    this.videos = videos;
    if ((seen & 2) != 0) {
      this.nextOffset = nextOffset;
    } else {
      // Example: seen = 1 (videos only) lands here and yields nextOffset = -1.
      this.nextOffset = -1L;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VideoDataResponse) {
        VideoDataResponse response = (VideoDataResponse) other;
        // Lists compare by content through Intrinsics.areEqual, which also treats two nulls as
        // equal.
        if (Intrinsics.areEqual(videos, response.videos) && nextOffset == response.nextOffset) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<VideoDataRemote> videos = this.videos;
    // Combines the list hash and Long.hashCode with a multiplier of 31, so equal responses give
    // equal hashes.
    return (videos != null ? videos.hashCode() : 0) * 31 + Long.hashCode(nextOffset);
  }

  @Override
  public String toString() {
    return "VideoDataResponse(videos=" + videos + ", nextOffset=" + nextOffset + ")";
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    public final KSerializer<VideoDataResponse> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<VideoDataResponse> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor $$serialDesc;

    static {
      // Two elements in index order: videos (required, flag false) then nextOffset (optional, flag
      // true), matching the indices serialize and deserialize use.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.feed.data.VideoDataResponse", INSTANCE, 2);
      descriptor.addElement("videos", false);
      descriptor.addElement("nextOffset", true);
      $$serialDesc = descriptor;
    }

    @Override
    public void serialize(Encoder encoder, VideoDataResponse value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // The list is always written, through a list serializer that hands each item to
      // VideoDataRemote's serializer.
      output.encodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(VideoDataRemote.$serializer.INSTANCE), value.videos);
      // The default -1 is written only when output.shouldEncodeElementDefault(descriptor, 1) is true.
      if (value.nextOffset != -1L || output.shouldEncodeElementDefault(descriptor, 1)) {
        output.encodeLongElement(descriptor, 1, value.nextOffset);
      }
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Element serializers in descriptor order: a list of VideoDataRemote, then Long.
      return new KSerializer[]{new ArrayListSerializer<>(VideoDataRemote.$serializer.INSTANCE), LongSerializer.INSTANCE};
    }

    @Override
    public VideoDataResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      List list;
      long offset;
      int seen;
      // In this branch, elements arrive in whatever order decodeElementIndex() reports them until it returns -1.
      // Each one sets its own bit in seen.
      if (!input.decodeSequentially()) {
        // Offset starts at 0, but if it is never decoded, bit 1 stays clear and the constructor
        // stores -1 instead.
        list = null;
        offset = 0L;
        seen = 0;
        while (true) {
          int index = input.decodeElementIndex(descriptor);
          if (index == CompositeDecoder.DECODE_DONE) {
            break;
          }
          if (index != 0) {
            if (index != 1) {
              throw new UnknownFieldException(index);
            }
            offset = input.decodeLongElement(descriptor, 1);
            seen |= 2;
            continue;
          }
          // The list read so far is passed in as the previous value, so a repeated videos element
          // is decoded with it rather than from null.
          list = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(VideoDataRemote.$serializer.INSTANCE), list);
          seen |= 1;
        }
      } else {
        // Sequential formats supply both elements in descriptor order, so each one is read
        // directly by its index.
        list = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer<>(VideoDataRemote.$serializer.INSTANCE), null);
        offset = input.decodeLongElement(descriptor, 1);
        // All bits set marks every element as present, so the constructor keeps the decoded
        // offset.
        seen = Integer.MAX_VALUE;
      }
      input.endStructure(descriptor);
      // The presence checks happen in the constructor, so an absent videos element throws
      // MissingFieldException at this call.
      return new VideoDataResponse(seen, list, offset);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return $$serialDesc;
    }

    public VideoDataResponse patch(Decoder decoder, VideoDataResponse old) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Intrinsics.checkNotNullParameter(old, "old");
      throw null;
    }

    public Object patch(Decoder decoder, Object old) {
      return patch(decoder, (VideoDataResponse) old);
    }
  }
}
