/*
 * Converts MelviToConfig to and from a four-element structure of two flags and two Double interest
 * figures. deserialize reads elements in the order the decoder yields them, keeping the latest
 * value of each in a local and setting a bit for it in a presence mask, then builds the object
 * from both. serialize wraps MelviToConfig.write$Self between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suitability

import com.pritatec.product.config.MelviToConfig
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
 * Serializer for MelviToConfig. None of its four elements is marked optional, and indices 0 to 3
 * must agree with childSerializers, the decode branches and MelviToConfig.write$Self.
 */
@OptIn(InternalSerializationApi::class)
object MelviToConfigSerializer : GeneratedSerializer<MelviToConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pritatec.product.config.MelviToConfig", this, 4).apply {
            addElement("isMelviToActivated", false)
            addElement("isMelviToAvailable", false)
            addElement("currentInterestRate", false)
            addElement("interestRatePercentage", false)
        }

    /**
     * Indices 0 and 3 are nullable, so their branches use decodeNullableSerializableElement, while
     * indices 1 and 2 read plain Boolean and Double values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer(),
        Double.serializer(),
        Double.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): MelviToConfig {
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        var isMelviToActivated: Boolean? = null
        var isMelviToAvailable = false
        // This 0.0, together with the nulls and the false around it, is what reaches the
        // constructor for any element the input lacks.
        var currentInterestRate = 0.0
        var interestRatePercentage: Double? = null

        val input = decoder.beginStructure(descriptor)
        while (true) {
            // Bits follow the index: 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8, so input with only
            // the two rates gives 4 or 8 = 12.
            when (val index = input.decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop, and indices above 3 fall to the else branch and throw
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    isMelviToActivated = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isMelviToActivated)
                    seen = seen or 1
                }
                1 -> {
                    isMelviToAvailable = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    currentInterestRate = input.decodeDoubleElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    interestRatePercentage = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), interestRatePercentage)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return MelviToConfig(
            seen,
            isMelviToActivated,
            isMelviToAvailable,
            currentInterestRate,
            interestRatePercentage,
            null,
        )
    }

    /**
     * Unlike deserialize, this leaves the element writes to write$Self, so the element order there
     * must match this descriptor.
     */
    override fun serialize(encoder: Encoder, value: MelviToConfig) {
        val output = encoder.beginStructure(descriptor)
        MelviToConfig.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
