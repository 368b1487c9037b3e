/*
 * Converts a year group, made of a year string and its list of update items, to and from a
 * structured encoding. Element 0 is the year and element 1 is the items list. The list serializer
 * comes from YearItem.lazySerializers at index 1 and must be cast to the concrete list type
 * wherever it is used. Decoding gathers the fields in any order with a two-bit seen mask that is
 * handed to YearItem's constructor. Encoding writes both fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object YearItemSerializer : GeneratedSerializer<YearItem> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState.YearItem", this, 2).apply {
			addElement("year", false)
			addElement("items", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		YearItem.lazySerializers[1].value
	)

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): YearItem = decoder.decodeStructure(descriptor) {
		var local0: String? = null
		var local1: List<UpdateItem>? = null
		// Both fields present gives 3; input that lacks items gives 1.
		var seen_ = 0
		while(true) when(val index = decodeElementIndex(descriptor)) {
			CompositeDecoder.DECODE_DONE -> break
			0 -> {
				local0 = decodeStringElement(descriptor, 0)
				seen_ = seen_ or 0x0000000000000001
			}
			1 -> {
				// The earlier list is passed as the previous value, so a repeated items key
				// reaches the decoder together with what was already read.
				local1 = decodeSerializableElement(descriptor, 1, YearItem.lazySerializers[1].value as KSerializer<List<UpdateItem>>, local1)
				seen_ = seen_ or 0x0000000000000002
			}
			else -> throw UnknownFieldException(index)
		}
		YearItem(
			seen_,
			local0,
			local1
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: YearItem) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.year)
		// The items list is written even when it is empty, so the key is always present in the
		// output.
		output.encodeSerializableElement(descriptor, 1, YearItem.lazySerializers[1].value as KSerializer<List<UpdateItem>>, value.items)
		output.endStructure(descriptor)
	}
}
