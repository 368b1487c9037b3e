/*
 * Converts SuitabilityScoreFlags to and from a two-Boolean structure, with filled at index 0 and
 * badScore at index 1, for the suitability element of RealEstateConfigSerializer. It matches
 * BondsSuitabilitySerializer except for its serial name and target type. Decoding accepts elements
 * in any order and marks each in a bit mask, and encoding always writes both in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.product.config.RealEstateConfig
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

@OptIn(InternalSerializationApi::class)
object RealEstateSuitabilitySerializer : GeneratedSerializer<SuitabilityScoreFlags> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.RealEstateConfig.Suitability", this, 2).apply {
            addElement("filled", false)
            addElement("badScore", false)
        }

    /**
     * Both entries are non-null Boolean serializers, matching the two decodeBooleanElement calls
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = Array(2) { Boolean.serializer() }

    override fun deserialize(decoder: Decoder): SuitabilityScoreFlags {
        var seen = 0
        var filled = false
        // The false defaults go to the constructor for missing elements, and with only filled
        // present the mask is 1.
        var realEstateBadScore = false
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // An index outside 0 and 1 throws UnknownFieldException rather than being ignored.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    filled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    realEstateBadScore = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SuitabilityScoreFlags(seen, filled, realEstateBadScore)
    }

    override fun serialize(encoder: Encoder, value: SuitabilityScoreFlags) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.filled)
        output.encodeBooleanElement(descriptor, 1, value.badScore)
        output.endStructure(descriptor)
    }
}
