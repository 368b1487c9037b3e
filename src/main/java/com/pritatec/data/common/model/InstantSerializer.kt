package com.pritatec.data.common.model

import Tf.e_2

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<InstantSerializable> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InstantSerializer", e_2.k)

    /**
     * Delegating to Instant.serializer() keeps the encoded form identical to a plain Instant
     * field, so either can read the other's data.
     */
    override fun deserialize(decoder: Decoder) =
        InstantSerializable(Instant.serializer().deserialize(decoder))

    override fun serialize(encoder: Encoder, value: InstantSerializable) =
        Instant.serializer().serialize(encoder, value.value)
}
