/*
 * Converts ZalviZa to and from a four-element structure: a Currency minimum investment, a nullable
 * warning flag, a Boolean invested flag and a nested suitability object that
 * BondsSuitabilitySerializer handles. deserialize gathers elements, in whatever order the decoder
 * reports them, into locals and a presence mask and hands both to the constructor. serialize lets
 * ZalviZa.write$Self write the elements inside one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.data.common.model.Currency
import com.pritatec.product.config.ZalviZa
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

/**
 * Serializer for ZalviZa. The element indices 0 to 3 link the descriptor, childSerializers,
 * the decode branches and ZalviZa.write$Self, so they must stay in the same order.
 */
@OptIn(InternalSerializationApi::class)
object ZalviZaSerializer : GeneratedSerializer<ZalviZa> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.ZalviZa", this, 4).apply {
            addElement("minInvestmentAmount", false)
            addElement("investmentWarningDisplayed", false)
            addElement("hasInvested", false)
            // suitability alone is flagged optional, so the descriptor reports indices 0 to 2 as
            // not optional.
            addElement("suitability", true)
        }

    /**
     * Only index 1 is nullable, and index 3 names the same BondsSuitabilitySerializer as the
     * decode branch, so the two must change together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Currency.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer(),
        BondsSuitabilitySerializer
    )

    override fun deserialize(decoder: Decoder): ZalviZa {
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Starts null so it can begin empty, and mask bit 1 records whether index 0 ever filled
        // it.
        var minimumInvestment: com.pritatec.data.common.model.Currency? = null
        var investmentWarningDisplayed: Boolean? = null
        var hasInvested = false
        var suitability: ZalviZa.Suitability? = null
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Each arriving index sets its bit (1, 2, 4, 8), and for the Boolean elements a
            // repeated index replaces the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    minimumInvestment = input.decodeSerializableElement(descriptor, 0, Currency.serializer(), minimumInvestment)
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
                    // The held value is passed as previousValue, so a repeated suitability element
                    // reaches the decoder together with the earlier result.
                    suitability = input.decodeSerializableElement(descriptor, 3, BondsSuitabilitySerializer, suitability)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, all four elements present gives seen = 15, and input lacking suitability
        // gives 7 and a null suitability.
        return ZalviZa(seen, minimumInvestment, investmentWarningDisplayed, hasInvested, suitability, null)
    }

    override fun serialize(encoder: Encoder, value: ZalviZa) {
        val output = encoder.beginStructure(descriptor)
        ZalviZa.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
