/*
 * Describes the publishers' contact entry (whether it is offered, the page address and its title)
 * and converts it through kotlinx.serialization under the names contactAvailable, contactUrl and
 * contactPageTitle. The nested serializer writes the three elements in index order. It reads them
 * either sequentially or in decoder order, marking each one as a bit in a mask. The mask-taking
 * constructor rejects input that lacks any element, while the plain constructor builds instances
 * in code and rejects null strings. The getters expose the fields under the serial names.
 */
package com.ixnenia.news;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PublishersInfo {
  /**
   * serializer() on this companion returns the single $serializer instance.
   */
  public static final Companion Companion = new Companion(null);
  public final boolean showPublishersContact;
  public final String publishersContactUrl;
  public final String publishersContactPageTitle;

  // Bits 0..2 of seen mark which of the three elements were decoded; all are required.
  public PublishersInfo(int seen, boolean showPublishersContact, String publishersContactUrl, String publishersContactPageTitle) {
    // Checks run in element order, so with seen = 6 (url and title only) the missing
    // contactAvailable is the one reported.
    if ((seen & 1) == 0) {
      throw new MissingFieldException("contactAvailable");
    }
    this.showPublishersContact = showPublishersContact;
    // Example: seen = 5 passes bit 0, fails here and reports contactUrl.
    if ((seen & 2) == 0) {
      throw new MissingFieldException("contactUrl");
    }
    this.publishersContactUrl = publishersContactUrl;
    if ((seen & 4) == 0) {
      throw new MissingFieldException("contactPageTitle");
    }
    this.publishersContactPageTitle = publishersContactPageTitle;
  }

  /**
   * Constructor for building instances in code. Both strings are checked for null here, a check
   * the mask constructor does not make.
   */
  public PublishersInfo(boolean showPublishersContact, String publishersContactUrl, String publishersContactPageTitle) {
    Intrinsics.checkNotNullParameter(publishersContactUrl, "publishersContactUrl");
    Intrinsics.checkNotNullParameter(publishersContactPageTitle, "publishersContactPageTitle");
    this.showPublishersContact = showPublishersContact;
    this.publishersContactUrl = publishersContactUrl;
    this.publishersContactPageTitle = publishersContactPageTitle;
  }

  /** The names the news detail menu reads: the item title, the page it opens, and whether it shows. */
  public String getContactPageTitle() {
    return publishersContactPageTitle;
  }

  public String getContactUrl() {
    return publishersContactUrl;
  }

  public boolean getContactAvailable() {
    return showPublishersContact;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PublishersInfo) {
        PublishersInfo info = (PublishersInfo) other;
        if (showPublishersContact == info.showPublishersContact
            && Intrinsics.areEqual(publishersContactUrl, info.publishersContactUrl)
            && Intrinsics.areEqual(publishersContactPageTitle, info.publishersContactPageTitle)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The boolean counts as 1 or 0, and each string hash is added after multiplying by 31. For
    // example, true with two null strings gives (1*31 + 0)*31 + 0 = 961.
    int result = (showPublishersContact ? 1 : 0) * 31;
    String url = publishersContactUrl;
    result = (result + (url != null ? url.hashCode() : 0)) * 31;
    String title = publishersContactPageTitle;
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PublishersInfo(showPublishersContact=" + showPublishersContact
        + ", publishersContactUrl=" + publishersContactUrl
        + ", publishersContactPageTitle=" + publishersContactPageTitle + ")";
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    public Companion() {
    }

    public final KSerializer<PublishersInfo> serializer() {
      return $serializer.INSTANCE;
    }
  }

  public static final class $serializer implements GeneratedSerializer<PublishersInfo> {
    public static final $serializer INSTANCE = new $serializer();
    public static final SerialDescriptor $$serialDesc;

    static {
      // Three required elements (flag false), indexed 0 to 2 in the order serialize and
      // deserialize use.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.news.PublishersInfo", INSTANCE, 3);
      descriptor.addElement("contactAvailable", false);
      descriptor.addElement("contactUrl", false);
      descriptor.addElement("contactPageTitle", false);
      $$serialDesc = descriptor;
    }

    @Override
    public void serialize(Encoder encoder, PublishersInfo value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      Intrinsics.checkNotNullParameter(value, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
      // All three elements are always written, with no skipping of defaults, because none of them
      // is optional.
      output.encodeBooleanElement(descriptor, 0, value.showPublishersContact);
      output.encodeStringElement(descriptor, 1, value.publishersContactUrl);
      output.encodeStringElement(descriptor, 2, value.publishersContactPageTitle);
      output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One serializer per index: Boolean for contactAvailable and String for the two text
      // elements.
      KSerializer[] serializers = new KSerializer[3];
      serializers[0] = BooleanSerializer.INSTANCE;
      serializers[1] = StringSerializer.INSTANCE;
      serializers[2] = StringSerializer.INSTANCE;
      return serializers;
    }

    @Override
    public PublishersInfo deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = $$serialDesc;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean contactAvailable;
      String contactUrl;
      String contactPageTitle;
      int seen;
      if (!input.decodeSequentially()) {
        // Each start value is overwritten when its element is decoded. An element that never
        // arrives leaves its bit clear, and the constructor then throws.
        contactPageTitle = null;
        contactUrl = null;
        contactAvailable = false;
        seen = 0;
        while (true) {
          // Elements may arrive in any order. For example, title, then url, then flag set seen to
          // 4, then 6, then 7.
          int index = input.decodeElementIndex(descriptor);
          if (index == CompositeDecoder.DECODE_DONE) {
            break;
          }
          if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                // Any index outside 0 to 2 is rejected rather than skipped.
                throw new UnknownFieldException(index);
              }
              contactPageTitle = input.decodeStringElement(descriptor, 2);
              seen |= 4;
              continue;
            }
            contactUrl = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            continue;
          }
          contactAvailable = input.decodeBooleanElement(descriptor, 0);
          seen |= 1;
        }
      } else {
        // Sequential decoding reads the three elements in descriptor order without asking for
        // indices.
        contactAvailable = input.decodeBooleanElement(descriptor, 0);
        contactUrl = input.decodeStringElement(descriptor, 1);
        contactPageTitle = input.decodeStringElement(descriptor, 2);
        // All bits set, so every presence check in the constructor passes.
        seen = Integer.MAX_VALUE;
      }
      input.endStructure(descriptor);
      return new PublishersInfo(seen, contactAvailable, contactUrl, contactPageTitle);
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return $$serialDesc;
    }

    public PublishersInfo patch(Decoder decoder, PublishersInfo old) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Intrinsics.checkNotNullParameter(old, "old");
      throw null;
    }

    public Object patch(Decoder decoder, Object old) {
      return patch(decoder, (PublishersInfo) old);
    }
  }
}
