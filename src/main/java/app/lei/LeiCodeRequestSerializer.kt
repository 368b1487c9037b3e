/*
 * Converts a LeiCodeRequest to and from a structure with one required string element, leiCode,
 * through the kotlinx.serialization structured encoder and decoder. Writing delegates the field to
 * the class's own generated write method. Reading collects elements in a loop, then passes the
 * value and a bit mask of the fields it saw to the class's synthetic constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.lei

import com.pritatec.lei.network.model.LeiCodeRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object LeiCodeRequestSerializer : GeneratedSerializer<LeiCodeRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.pritatec.lei.network.model.LeiCodeRequest", this, 1)
      .apply {
        // false marks leiCode as not optional.
        addElement("leiCode", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
  )

  override fun serialize(encoder: Encoder, `value`: LeiCodeRequest) {
    val message = encoder.beginStructure(descriptor)
    LeiCodeRequest.`write$Self$lei_code_release`(value, message, descriptor)
    message.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): LeiCodeRequest {
    val inputObject = decoder.beginStructure(descriptor)
    var seen0 = 0
    var loop = true
    var local0: String? = null
    while(loop) {
      when (val index = inputObject.decodeElementIndex(descriptor)) {
        0 -> {
          local0 = inputObject.decodeStringElement(descriptor, 0)
          // Bit 0 records that leiCode arrived, and the mask goes to the constructor with the
          // value.
          seen0 = seen0 or 0x1
        }
        -1 -> {
          // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
          loop = false
        }
        else -> throw UnknownFieldException(index)
      }
    }
    inputObject.endStructure(descriptor)
    return LeiCodeRequest(
      seen0,
      local0,
      null,
    )
  }
}
