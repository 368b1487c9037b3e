/*
 * Lets kotlinx.serialization encode LocalDateSerializable exactly like a bare LocalDate. It
 * unwraps the value into the library's LocalDate serializer, and on read it wraps the result
 * again.
 */
package com.pritatec.data.common.model


import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDateSerializable> {
    /**
     * A primitive string descriptor makes formats treat the wrapper as one string value, not an
     * object with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateSerializable", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) =
        LocalDateSerializable(LocalDate.serializer().deserialize(decoder))

    override fun serialize(encoder: Encoder, value: LocalDateSerializable) =
        LocalDate.serializer().serialize(encoder, value.value)
}
