/*
 * Encodes LocalDateTimeSerializable by handing its inner LocalDateTime to the library's
 * LocalDateTime serializer, and on decoding wraps the result again, so the wrapper has the same
 * encoded form as a bare LocalDateTime.
 */
package com.pritatec.data.common.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object LocalDateTimeSerializer: KSerializer<LocalDateTimeSerializable> {
    /**
     * The descriptor names the wrapper but declares a string primitive, the kind the delegated
     * LocalDateTime serializer writes.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTimeSerializable", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTimeSerializable) {
        LocalDateTime.serializer().serialize(encoder, value.value)
    }

    override fun deserialize(decoder: Decoder): LocalDateTimeSerializable {
        return LocalDateTimeSerializable(LocalDateTime.serializer().deserialize(decoder))
    }
}
