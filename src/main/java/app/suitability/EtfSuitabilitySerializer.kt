/*
 * Converts SuitabilityRiskLevel to and from a two-element structure made of a Boolean filled flag
 * and an Int risk level, and EtfConfigSerializer uses it for its suitability element. Decoding
 * records which indices arrived in a bit mask and hands the mask and the values to the
 * constructor. Encoding always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.product.config.EtfConfig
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
object EtfSuitabilitySerializer : GeneratedSerializer<SuitabilityRiskLevel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.EtfConfig.Suitability", this, 2).apply {
            addElement("filled", false)
            addElement("riskLevel", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): SuitabilityRiskLevel {
        var seen = 0
        var filled = false
        // Stays 0 when riskLevel is absent, and the mask is then 1 if only filled arrived.
        var riskLevel: Int = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    filled = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    riskLevel = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The constructor takes riskLevel before filled, the reverse of the element order, so
        // these arguments must not be reordered to match the descriptor.
        return SuitabilityRiskLevel(seen, riskLevel, filled)
    }

    override fun serialize(encoder: Encoder, value: SuitabilityRiskLevel) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.filled)
        output.encodeIntElement(descriptor, 1, value.riskLevel)
        output.endStructure(descriptor)
    }
}
