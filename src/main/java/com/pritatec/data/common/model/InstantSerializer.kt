/*
 * Lets kotlinx.serialization encode InstantSerializable exactly like a bare Instant. It unwraps
 * the value into the library's Instant serializer, and on read it wraps the result again.
 */
package com.pritatec.data.common.model


import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<InstantSerializable> {
    /**
     * A primitive string descriptor makes formats treat the wrapper as one string value, not an
     * object with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InstantSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) =
        InstantSerializable(Instant.serializer().deserialize(decoder))

    override fun serialize(encoder: Encoder, value: InstantSerializable) =
        Instant.serializer().serialize(encoder, value.value)
}
