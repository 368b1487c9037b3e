/*
 * Converts CaseUpdatesUiState to and from a structured encoding with four fields: lender company
 * name, status, an optional description and a list of year items. The descriptor fixes element
 * indices 0 to 3, and childSerializers, deserialize and serialize all follow that order. Decoding
 * accepts the fields in any order and records each one in a bit mask, which goes to the state's
 * constructor along with the values. Encoding writes all four fields in index order. The year-list
 * serializer is read from CaseUpdatesUiState.lazySerializers at index 3 and is cast to the list
 * type where it is used.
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
object CaseUpdatesUiStateSerializer : GeneratedSerializer<CaseUpdatesUiState> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState", this, 4).apply {
			// Each element is marked non-optional, so each key must be present; description may
			// hold null but cannot be left out.
			addElement("lenderCompanyName", false)
			addElement("status", false)
			addElement("description", false)
			addElement("years", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer(),
		String.serializer().nullable,
		CaseUpdatesUiState.lazySerializers[3].value
	)

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): CaseUpdatesUiState {
		// Bit i is set once element i is decoded. For example, input holding only status and years
		// gives 0b1010, which is 10, so bits 0 and 2 stay clear for the constructor to report.
		var seen0 = 0
		var local0: String? = null
		var local1: String? = null
		var local2: String? = null
		var local3: List<YearItem>? = null
		decoder.decodeStructure(descriptor) {
			while(true) {
				when(val index = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break
					0 -> {
						local0 = decodeStringElement(descriptor, 0)
						seen0 = seen0 or 0x0000000000000001
					}
					1 -> {
						local1 = decodeStringElement(descriptor, 1)
						seen0 = seen0 or 0x0000000000000002
					}
					2 -> {
						// The earlier local value is passed as the previous value, which the
						// decoder can use if the same key appears twice.
						local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
						seen0 = seen0 or 0x0000000000000004
					}
					3 -> {
						local3 = decodeSerializableElement(descriptor, 3, CaseUpdatesUiState.lazySerializers[3].value as KSerializer<List<YearItem>>, local3)
						seen0 = seen0 or 0x0000000000000008
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		// Missing required fields are reported by the constructor from the seen mask
		return CaseUpdatesUiState(
			seen0,
			local0,
			local1,
			local2,
			local3
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: CaseUpdatesUiState) {
		// All fields are written every time, so a null description is encoded as an explicit null
		// and is not omitted.
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.lenderCompanyName)
		output.encodeStringElement(descriptor, 1, value.status)
		output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
		output.encodeSerializableElement(descriptor, 3, CaseUpdatesUiState.lazySerializers[3].value as KSerializer<List<YearItem>>, value.years)
		output.endStructure(descriptor)
	}
}
