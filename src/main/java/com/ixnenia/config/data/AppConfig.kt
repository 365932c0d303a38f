/*
 * Holds the backend's icon list and its hand-written kotlinx serializers. Each serializer's
 * descriptor fixes the element indices: 0 and 1 for an Icon's id and uri, and 0 for icons.
 * serialize writes those indices, and deserialize reads them back in any order until DECODE_DONE.
 * A field that never arrives makes the constructor call throw through missingField.
 */
package com.ixnenia.config.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The app config the backend sends (ConfigService): the icons shown beside a video's tags, found
 * by the tag's iconId. The serializers are written by hand, as the serialization plugin would make
 * them; the converter finds them through Companion.serializer().
 */
class AppConfig(val icons: List<Icon>) {

    /** An icon: its id (a tag's iconId) and the image's URI. */
    class Icon(val id: String, val uri: String)

    companion object {
        fun serializer(): KSerializer<AppConfig> = AppConfigSerializer
    }

    private object IconSerializer : KSerializer<Icon> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.ixnenia.config.data.AppConfig.Icon") {
                element<String>("id")
                element<String>("uri")
            }

        override fun serialize(encoder: Encoder, value: Icon) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.uri)
        }

        override fun deserialize(decoder: Decoder): Icon = decoder.decodeStructure(descriptor) {
            var id: String? = null
            var uri: String? = null
            // Keys may come in any order, and a repeated key keeps its last value. For example, id
            // then uri gives the indices 0, 1 and DECODE_DONE, and then Icon(id, uri).
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> uri = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // A null here means the key never arrived, so {"id":"a"} throws for uri.
            Icon(id ?: throw missingField("id"), uri ?: throw missingField("uri"))
        }
    }

    private object AppConfigSerializer : KSerializer<AppConfig> {
        /**
         * Built once and shared by the descriptor and by both directions, so icons are written and
         * read with the same element serializer.
         */
        private val iconsSerializer = ListSerializer(IconSerializer)

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.ixnenia.config.data.AppConfig") {
                // Index 0 here must match the index that serialize and deserialize use.
                element("icons", iconsSerializer.descriptor)
            }

        override fun serialize(encoder: Encoder, value: AppConfig) = encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, iconsSerializer, value.icons)
        }

        override fun deserialize(decoder: Decoder): AppConfig = decoder.decodeStructure(descriptor) {
            var icons: List<Icon>? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> icons = decodeSerializableElement(descriptor, 0, iconsSerializer)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // An empty list is accepted; only an absent icons key throws.
            AppConfig(icons ?: throw missingField("icons"))
        }
    }
}

/**
 * Builds the exception without throwing it; callers throw it, so the failure names the missing
 * key.
 */
private fun missingField(name: String) =
    SerializationException("Field '$name' is required, but it was missing")
