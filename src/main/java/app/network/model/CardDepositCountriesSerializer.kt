/*
 * Reads and writes CardDepositCountriesDO as a structure with one required element, countries. The
 * descriptor is built once, in init. Both directions take the list serializer from
 * CardDepositCountriesDO.serializersLazy. deserialize records which elements it saw in a bit mask,
 * and the object's decoding constructor checks that mask, so a missing field fails there rather
 * than here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CardDepositCountriesSerializer : GeneratedSerializer<CardDepositCountriesDO> {

    override val descriptor: SerialDescriptor

    init {
        // The serial name given here is what the descriptor reports, whatever this object's own
        // package.
        val plugin = PluginGeneratedSerialDescriptor("com.pritatec.countries.network.model.CardDepositCountriesDO", this, 1)
        // false marks the element as required, not optional.
        plugin.addElement("countries", false)
        descriptor = plugin
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CardDepositCountriesDO.serializersLazy[0].value)

    override fun deserialize(decoder: Decoder): CardDepositCountriesDO {
        var countries: List<String?>? = null
        var seenMask = 0
        val local = decoder.beginStructure(descriptor)
        val local2 = CardDepositCountriesDO.serializersLazy
        var looping = true
        while (looping) {
            // -1 is the decoder's end-of-structure signal, so the loop runs until the decoder has
            // no more elements.
            val i = local.decodeElementIndex(descriptor)
            if (i != -1) {
                if (i == 0) {
                    // The earlier value is passed in, so a repeated key is handed to the decoder
                    // together with the list already read.
                    countries = local.decodeSerializableElement(descriptor, 0, local2[0].value, countries) as List<String?>?
                    seenMask = 1
                } else {
                    // Any index other than 0 is rejected rather than skipped.
                    throw UnknownFieldException(i)
                }
            } else {
                looping = false
            }
        }
        local.endStructure(descriptor)
        // Input without countries leaves seenMask at 0, so this constructor call throws a
        // missing-field error.
        return CardDepositCountriesDO(seenMask, countries)
    }

    override fun serialize(encoder: Encoder, value: CardDepositCountriesDO) {
        val local = encoder.beginStructure(descriptor)
        val local2 = CardDepositCountriesDO.serializersLazy
        @Suppress("UNCHECKED_CAST")
        local.encodeSerializableElement(descriptor, 0, local2[0].value as KSerializer<List<String?>>, value.countries)
        local.endStructure(descriptor)
    }
}
