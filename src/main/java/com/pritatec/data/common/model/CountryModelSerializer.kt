/*
 * Encodes and decodes CountryModel with kotlinx.serialization as an object with a name and a
 * country code. Encoding writes only name and code. Decoding also accepts the code under iso and
 * prefers code when both arrive. The descriptor fixes element indices 0 to 2, and serialize and
 * deserialize must use the same ones.
 */
package com.pritatec.data.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CountryModelSerializer : KSerializer<CountryModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CountryModel") {
        element("name", String.serializer().descriptor)
        // Both code slots are optional and nullable, so the input may carry either one.
        element("code", String.serializer().nullable.descriptor, isOptional = true)
        element("iso", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CountryModel) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        // The iso slot at index 2 is never written, so output always uses "code".
        composite.encodeSerializableElement(descriptor, 1, String.serializer(), value.code)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CountryModel {
        val composite = decoder.beginStructure(descriptor)
        var name: String? = null
        var code: String? = null
        var iso: String? = null
        // Takes elements in whatever order the decoder reports until DECODE_DONE, and a repeated
        // key overwrites the earlier value.
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = composite.decodeStringElement(descriptor, 0)
                1 -> code = composite.decodeSerializableElement(descriptor, 1, String.serializer().nullable, null)
                2 -> iso = composite.decodeSerializableElement(descriptor, 2, String.serializer().nullable, null)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // The country code may arrive as "code" or, failing that, as "iso".
        val model = CountryModel(requireNotNull(name), requireNotNull(code ?: iso))
        // The structure is closed only after the model is built, so a missing name or a missing
        // code and iso throws IllegalArgumentException first.
        composite.endStructure(descriptor)
        return model
    }
}
