/*
 * Serializes and deserializes ProductConfigDO as a structure of four elements, each handled by its
 * own config serializer. The descriptor built when the object initializes fixes the element names
 * and indices. childSerializers lists the serializers in that same index order, so the two must
 * change together. Decoding collects each element, tracks in a bitmask which ones arrived, and
 * hands both to the model's mask-taking constructor. Encoding delegates to the model's internal
 * write$Self function, which is why the file suppresses the invisible-member checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.product.serialization

import app.suitability.ZalviZaSerializer
import app.suitability.EtfConfigSerializer
import app.suitability.RealEstateConfigSerializer
import app.suitability.MelviToConfigSerializer
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.EtfConfig
import com.pritatec.product.config.RealEstateConfig
import com.pritatec.product.config.MelviToConfig
import com.pritatec.product.config.network.model.ProductConfigDO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProductConfigSerializer : GeneratedSerializer<ProductConfigDO> {

    override val descriptor: SerialDescriptor

    /**
     * All four elements are added as not optional, and the order here sets the indices 0 to 3 that
     * deserialize matches on.
     */
    init {
        val pluginClass = ProductConfigSerializer
        val genClass0 = PluginGeneratedSerialDescriptor(
            "com.pritatec.product.config.network.model.ProductConfigDO",
            pluginClass,
            4
        )
        genClass0.addElement("melviToConfig", false)
        genClass0.addElement("etfConfig", false)
        genClass0.addElement("zalviZa", false)
        genClass0.addElement("realEstateConfig", false)
        descriptor = genClass0
    }

    /**
     * Each serializer's position in this array must match its element index in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MelviToConfigSerializer,
        EtfConfigSerializer,
        ZalviZaSerializer,
        RealEstateConfigSerializer
    )

    override fun deserialize(decoder: Decoder): ProductConfigDO {
        val descriptor = descriptor
        val inputSerial = decoder.beginStructure(descriptor)
        var melviToConfig: MelviToConfig? = null
        // Bitmask of elements read: 1 melviTo, 2 etf, 4 bonds, 8 realEstate. Input holding only
        // etfConfig and zalviZa gives 2 or 4 = 6.
        var seen0 = 0
        var etfConfig: EtfConfig? = null
        var zalviZa: ZalviZa? = null
        var realEstateConfig: RealEstateConfig? = null
        var read = 1

        // Reads elements in whatever order the input gives them, until decodeElementIndex returns
        // -1 to mark the end of the structure.
        while (read != 0) {
            val index = inputSerial.decodeElementIndex(descriptor)
            // Index -1 ends the loop, indices 0 to 3 map to the descriptor's elements, and any
            // other index throws UnknownFieldException.
            when (index) {
                -1 -> read = 0
                else -> when (index) {
                    0 -> {
                        // A repeated key is decoded again with the earlier value passed as
                        // previousValue, and the result overwrites the field.
                        melviToConfig = inputSerial.decodeSerializableElement(
                            descriptor, 0,
                            MelviToConfigSerializer,
                            melviToConfig
                        )
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        etfConfig = inputSerial.decodeSerializableElement(
                            descriptor, 1,
                            EtfConfigSerializer,
                            etfConfig
                        )
                        seen0 = seen0 or 2
                    }
                    2 -> {
                        zalviZa = inputSerial.decodeSerializableElement(
                            descriptor, 2,
                            ZalviZaSerializer,
                            zalviZa
                        )
                        seen0 = seen0 or 4
                    }
                    3 -> {
                        realEstateConfig = inputSerial.decodeSerializableElement(
                            descriptor, 3,
                            RealEstateConfigSerializer,
                            realEstateConfig
                        )
                        seen0 = seen0 or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        inputSerial.endStructure(descriptor)
        // Elements missing from the input stay null and their bits stay clear. For example, input
        // with only melviToConfig and realEstateConfig gives a mask of 1 or 8 = 9. The mask goes
        // first, then the four values, and the final null fills the constructor's trailing
        // parameter.
        return ProductConfigDO(
            seen0,
            melviToConfig,
            etfConfig,
            zalviZa,
            realEstateConfig,
            null
        )
    }

    /**
     * Wraps the model's own write$Self call in beginStructure and endStructure on the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: ProductConfigDO) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        ProductConfigDO.`write$Self$product_config_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
