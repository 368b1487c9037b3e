/*
 * Encodes a CalendarDate as the string from value.toString(), and decodes by parsing the string
 * with java.time.LocalDate.parse and wrapping the result.
 */
package Qf

import app.datetime.CalendarDate
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a CalendarDate as its ISO-8601 text (2024-01-31) and reads it back. */
object j_2 : KSerializer<CalendarDate> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.datetime.CalendarDate", PrimitiveKind.STRING)

    /**
     * LocalDate.parse checks the date strictly, so a day that doesn't exist, as in 2024-02-30,
     * throws DateTimeParseException just as text in any other format does.
     */
    override fun deserialize(decoder: Decoder): CalendarDate = CalendarDate(LocalDate.parse(decoder.decodeString()))

    override fun serialize(encoder: Encoder, value: CalendarDate) = encoder.encodeString(value.toString())
}
