/*
 * Converts SuitabilityFlags to and from a structure of two Booleans whose serial name is the
 * ZalviZa suitability type, and ZalviZaSerializer uses it for that config's suitability element.
 * deserialize reads elements in whatever order the decoder reports them, marks each one in a bit
 * mask and builds the object from the values and the mask. serialize writes both flags in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.product.config.ZalviZa
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ZalviZa.Suitability. Both elements are required Booleans: filled at index 0
 * and badScore at index 1.
 */
@OptIn(InternalSerializationApi::class)
object BondsSuitabilitySerializer : GeneratedSerializer<SuitabilityFlags> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.ZalviZa.Suitability", this, 2).apply {
            addElement("filled", false)
            addElement("badScore", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = Array(2) { Boolean.serializer() }

    override fun deserialize(decoder: Decoder): SuitabilityFlags {
        // Bit 1 marks filled and bit 2 marks badScore, so input carrying only badScore gives 2 and
        // input with both gives 3.
        var seen = 0
        // These defaults reach the constructor unchanged when an element never arrives, and that
        // element's bit stays clear.
        var filled = false
        var bondsBadScore = false
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Indices arrive in input order, not element order, and any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    filled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    bondsBadScore = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SuitabilityFlags(seen, filled, bondsBadScore)
    }

    override fun serialize(encoder: Encoder, value: SuitabilityFlags) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.filled)
        output.encodeBooleanElement(descriptor, 1, value.badScore)
        output.endStructure(descriptor)
    }
}
