/*
 * Encodes and decodes Details for kotlinx serialization by hand, in the shape of a
 * plugin-generated serializer. The descriptor lists eight required elements, and their indices 0
 * to 7 must match the order used in childSerializers, deserialize and serialize. Decoding takes
 * elements in whatever order the format yields them and records each one in a bit mask. It rejects
 * input that lacks any element before building Details. Encoding writes all eight in index order,
 * nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object DetailsSerializer : GeneratedSerializer<Details> {
  /**
   * Each addElement call below assigns the next index, so reordering the calls changes which field
   * each index in this file refers to; the count 8 passed here must equal the number of calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState.YearItem.UpdateItem.Details",
    this,
    8
  ).apply {
    // The false argument marks the element as not optional, so none of the eight has a default to
    // fall back on.
    addElement("recoveredAmount", false)
    addElement("remainingAmount", false)
    addElement("expectedRecoveryPercent", false)
    addElement("expectedRecoveryTime", false)
    addElement("isRecoveredAmountIncreased", false)
    addElement("isRemainingAmountIncreased", false)
    addElement("isExpectedRecoveryToIncreased", false)
    addElement("isExpectedRecoveryYearToIncreased", false)
  }

  /**
   * Serializers listed by element index; the four flags use nullable Boolean serializers to match
   * the Boolean? fields of Details.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    Boolean.serializer().nullable,
    Boolean.serializer().nullable,
    Boolean.serializer().nullable,
    Boolean.serializer().nullable
  )

  override fun deserialize(decoder: Decoder): Details {
    val composite = decoder.beginStructure(descriptor)
    // Bit n is set once element n is read; for example, reading only recoveredAmount and
    // remainingAmount leaves 1 or 2 = 3.
    var bitMask: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: Boolean? = null
    var local5: Boolean? = null
    var local6: Boolean? = null
    var local7: Boolean? = null
    var readAll: Boolean = true
    while (readAll) {
      // An index of -1 means the structure has no more elements; any index outside 0 to 7 is
      // rejected as unknown.
      when (val fieldIndex = composite.decodeElementIndex(descriptor)) {
        -1 -> readAll = false

        0 -> {
          local0 = composite.decodeStringElement(descriptor, 0)
          bitMask = bitMask or 1
        }

        1 -> {
          local1 = composite.decodeStringElement(descriptor, 1)
          bitMask = bitMask or 2
        }

        2 -> {
          local2 = composite.decodeStringElement(descriptor, 2)
          bitMask = bitMask or 4
        }

        3 -> {
          local3 = composite.decodeStringElement(descriptor, 3)
          bitMask = bitMask or 8
        }

        4 -> {
          // A present element with a null value still sets its bit, so null flags pass the
          // required check while absent ones do not; the earlier local is passed as the previous
          // value.
          local4 = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
          bitMask = bitMask or 16
        }

        5 -> {
          local5 = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), local5)
          bitMask = bitMask or 32
        }

        6 -> {
          local6 = composite.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), local6)
          bitMask = bitMask or 64
        }

        7 -> {
          local7 = composite.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), local7)
          bitMask = bitMask or 128
        }

        else -> throw UnknownFieldException(fieldIndex)
      }
    }
    composite.endStructure(descriptor)
    // All eight elements are required
    if ((bitMask and 255) != 255) {
      // With the mask 3 from the example above, this reports the six elements whose bits in 255
      // are unset.
      throwMissingFieldException(bitMask, 255, descriptor)
    }
    // The string locals cannot be null here because the check above confirmed that their bits are
    // set.
    return Details(
        recoveredAmount = local0!!,
        remainingAmount = local1!!,
        expectedRecoveryPercent = local2!!,
        expectedRecoveryTime = local3!!,
        isRecoveredAmountIncreased = local4,
        isRemainingAmountIncreased = local5,
        isExpectedRecoveryToIncreased = local6,
        isExpectedRecoveryYearToIncreased = local7
    )
  }

  /**
   * Writes every element in the index order the descriptor declares, passing null flags through as
   * null.
   */
  override fun serialize(encoder: Encoder, `value`: Details) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.recoveredAmount)
    composite.encodeStringElement(descriptor, 1, value.remainingAmount)
    composite.encodeStringElement(descriptor, 2, value.expectedRecoveryPercent)
    composite.encodeStringElement(descriptor, 3, value.expectedRecoveryTime)
    composite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(),
        value.isRecoveredAmountIncreased)
    composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(),
        value.isRemainingAmountIncreased)
    composite.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(),
        value.isExpectedRecoveryToIncreased)
    composite.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(),
        value.isExpectedRecoveryYearToIncreased)
    composite.endStructure(descriptor)
  }
}
