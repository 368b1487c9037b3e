/*
 * Converts RealEstateConfig to and from a four-element structure: a Currency minimum investment, a
 * nullable warning flag, a Boolean invested flag and a nested suitability object that
 * RealEstateSuitabilitySerializer reads and writes. deserialize collects elements in arrival order
 * into locals and a presence mask and passes both to the constructor. serialize hands the element
 * writes to RealEstateConfig.write$Self inside one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.RealEstateConfig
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
object RealEstateConfigSerializer : GeneratedSerializer<RealEstateConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.RealEstateConfig", this, 4).apply {
            addElement("minInvestmentAmount", false)
            addElement("investmentWarningDisplayed", false)
            addElement("hasInvested", false)
            // Only suitability is flagged optional, and this descriptor has the same element names
            // and flags as ZalviZaSerializer's, differing only in its serial name.
            addElement("suitability", true)
        }

    /**
     * Only index 1 is nullable; Currency and the nested suitability are read through
     * decodeSerializableElement, with no null handling.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Currency.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer(),
        RealEstateSuitabilitySerializer,
    )

    override fun deserialize(decoder: Decoder): RealEstateConfig {
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Starts null even though its serializer is not nullable, and it stays null only if index
        // 0 never arrives, which the mask then shows with bit 1 clear.
        var minimumInvestment: com.pritatec.data.common.model.Currency? = null
        var investmentWarningDisplayed: Boolean? = null
        var hasInvested = false
        var suitability: RealEstateConfig.Suitability? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    minimumInvestment =
                        input.decodeSerializableElement(descriptor, 0, Currency.serializer(), minimumInvestment)
                    seen = seen or 1
                }
                1 -> {
                    investmentWarningDisplayed = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer(),
                        investmentWarningDisplayed
                    )
                    seen = seen or 2
                }
                2 -> {
                    hasInvested = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // Passing the current suitability as previousValue hands a decoder that meets
                    // index 3 twice the earlier result.
                    suitability = input.decodeSerializableElement(descriptor, 3, RealEstateSuitabilitySerializer, suitability)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, input with only minInvestmentAmount and hasInvested reaches here with seen
        // = 1 or 4 = 5.
        return RealEstateConfig(
            seen,
            minimumInvestment,
            investmentWarningDisplayed,
            hasInvested,
            suitability,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: RealEstateConfig) {
        val output = encoder.beginStructure(descriptor)
        RealEstateConfig.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
