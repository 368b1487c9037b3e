/*
 * Converts one update entry, made of a date, optional details and description HTML text, to and
 * from a structured encoding. The descriptor names the three elements in index order, and both
 * deserialize and serialize follow that order. Decoding runs inside decodeStructure and collects
 * the fields in whatever order the decoder yields them. It tracks each field in a bit mask, which
 * goes to UpdateItem's constructor together with the values. Encoding writes all three fields in
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pritatec.problem.payments.overdue.ui.updates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpdateItemSerializer : GeneratedSerializer<UpdateItem> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState.YearItem.UpdateItem", this, 3).apply {
			addElement("date", false)
			addElement("details", false)
			addElement("descriptionHtml", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		DetailsSerializer.nullable,
		String.serializer()
	)

	override fun deserialize(decoder: Decoder): UpdateItem = decoder.decodeStructure(descriptor) {
		var local0: String? = null
		var local1: Details? = null
		var local2: String? = null
		// For example, if only date and descriptionHtml arrive, the mask is 0b101, which is 5, and
		// bit 1 stays clear for details.
		var seen_ = 0
		while(true) when(val index = decodeElementIndex(descriptor)) {
			CompositeDecoder.DECODE_DONE -> break
			0 -> {
				local0 = decodeStringElement(descriptor, 0)
				seen_ = seen_ or 0x0000000000000001
			}
			1 -> {
				local1 = decodeNullableSerializableElement(descriptor, 1, DetailsSerializer, local1)
				seen_ = seen_ or 0x0000000000000002
			}
			2 -> {
				local2 = decodeStringElement(descriptor, 2)
				seen_ = seen_ or 0x0000000000000004
			}
			else -> throw UnknownFieldException(index)
		}
		// The block's last expression becomes the result of decodeStructure, which ends the
		// structure before this UpdateItem is returned.
		UpdateItem(
			seen_,
			local0,
			local1,
			local2
		)
	}

	override fun serialize(encoder: Encoder, value: UpdateItem) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.date)
		output.encodeNullableSerializableElement(descriptor, 1, DetailsSerializer, value.details)
		output.encodeStringElement(descriptor, 2, value.descriptionHtml)
		output.endStructure(descriptor)
	}
}
