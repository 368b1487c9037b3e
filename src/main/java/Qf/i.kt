/*
 * Encodes a Timestamp as the string from value.toString(), and decodes by parsing the string with
 * java.time.Instant.parse and wrapping the resulting Instant.
 */
package Qf

import app.datetime.Timestamp
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a Timestamp as its ISO-8601 text (2024-01-31T10:15:30Z) and reads it back. */
object i : KSerializer<Timestamp> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.datetime.Timestamp", PrimitiveKind.STRING)

    /**
     * Text that is not an ISO-8601 instant, such as a bare date, makes Instant.parse throw
     * DateTimeParseException; a round trip needs Timestamp.toString to give text that parse
     * accepts.
     */
    override fun deserialize(decoder: Decoder): Timestamp = Timestamp(Instant.parse(decoder.decodeString()))

    override fun serialize(encoder: Encoder, value: Timestamp) = encoder.encodeString(value.toString())
}
