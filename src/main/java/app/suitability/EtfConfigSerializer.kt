/*
 * Converts EtfConfig to and from a five-element structure: two flags, a nullable risk level, a
 * Currency minimum investment and a nested suitability object that EtfSuitabilitySerializer
 * handles. deserialize loops over the element indices the decoder reports, fills local variables
 * and a presence mask, then passes both to the EtfConfig constructor. serialize opens the
 * structure and leaves the element writes to EtfConfig.write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.EtfConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EtfConfigSerializer : GeneratedSerializer<EtfConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.EtfConfig", this, 5).apply {
            addElement("etfPortfolioActivated", false)
            addElement("etfBlocked", false)
            addElement("etfRiskLevel", false)
            addElement("minInvestmentAmount", false)
            // Only suitability, at index 4, is flagged optional in the descriptor; the other four
            // elements are not.
            addElement("suitability", true)
        }

    /**
     * Order and nullability here mirror the descriptor, and indices 0 and 2 accept null, which is
     * why their branches below use decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer(),
        Int.serializer().nullable,
        Currency.serializer(),
        EtfSuitabilitySerializer
    )

    override fun deserialize(decoder: Decoder): EtfConfig {
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var portfolioActivated: Boolean? = null
        var etfBlocked = false
        var etfRiskLevel: Int? = null
        var minimumInvestmentAmount: Currency? = null
        var suitability: EtfConfig.Suitability? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Each branch sets one bit for its index (1, 2, 4, 8, 0x10), so input with only
            // etfBlocked and suitability yields 2 or 0x10 = 0x12.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    portfolioActivated = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), portfolioActivated)
                    seen = seen or 1
                }
                1 -> {
                    etfBlocked = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    etfRiskLevel = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), etfRiskLevel)
                    seen = seen or 4
                }
                3 -> {
                    // The value held so far goes in as previousValue, so a decoder that meets this
                    // element twice is handed the earlier result.
                    minimumInvestmentAmount = input.decodeSerializableElement(descriptor, 3, Currency.serializer(), minimumInvestmentAmount)
                    seen = seen or 8
                }
                4 -> {
                    suitability = input.decodeSerializableElement(descriptor, 4, EtfSuitabilitySerializer, suitability)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that never arrived keep their initial null or false here, and their mask bits
        // stay clear.
        return EtfConfig(seen, portfolioActivated, etfBlocked, etfRiskLevel, minimumInvestmentAmount, suitability, null)
    }

    override fun serialize(encoder: Encoder, value: EtfConfig) {
        val output = encoder.beginStructure(descriptor)
        EtfConfig.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
