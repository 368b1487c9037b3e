// Moved aside from DualInputMapper.kt (app.dispatch3), unchanged, and not in the build: the branches whose kinds
// nothing in the tree builds. Kinds 3-5, 7, 25 and 27 are restart lambdas of composables that exist nowhere under
// these names (noDataMessage, FooterText, BondsContent, InvestmentScreenContent.Content, TitleText, CountryContent);
// kinds 14 and 15 are kotlinx-serialization's parametrized-serializer cache factories under R8 names; kind 23 pairs
// the strategy creation's SlidingDradaNorCreationArgs (not in the build yet) with its model.

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import androidx.compose.runtime.Composer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

private fun dualInputMapperOutlines(selector: Int, p1: Any, p2: Any): Any? {
		when (selector) {
			3 -> {
				val composer = p1 as Composer
				// p2 is only type-checked, and its value is not passed on.
				p2 as Int
				app.deposit.ui.DepositScreens.noDataMessage(W.c_2.u(1), composer)
				return Unit
			}
			4 -> {
				val composer = p1 as Composer
				p2 as Int
				app.ui.common.ComposeUtils.FooterText(W.c_2.u(1), composer)
				return Unit
			}
			5 -> {
				val composer = p1 as Composer
				p2 as Int
				app.bonds.ui.BondUtils.BondsContent(W.c_2.u(1), composer)
				return Unit
			}
			7 -> {
				val composer = p1 as Composer
				p2 as Int
				app.ui2.InvestmentScreenContent.Content(W.c_2.u(1), composer)
				return Unit
			}
			14 -> {
				val kClass = p1 as kotlin.reflect.KClass<*>
				val list = p2 as List<kotlin.reflect.KType>
				// The !! throws NullPointerException if this call yields null. Selector 15 differs
				// only in wrapping the result.
				val serializers = EmptySerializersModule().serializersForParameters(list, true)!!
				return (kClass as kotlin.reflect.KClass<Any>).parametrizedSerializerOrNull(serializers) { list[0].classifier }
			}
			15 -> {
				val kClass = p1 as kotlin.reflect.KClass<*>
				val list = p2 as List<kotlin.reflect.KType>
				val serializers = EmptySerializersModule().serializersForParameters(list, true)!!
				val serializer = (kClass as kotlin.reflect.KClass<Any>).parametrizedSerializerOrNull(serializers) { list[0].classifier }
				// A null serializer is returned as null and is not wrapped.
				return serializer?.let { (it as kotlinx.serialization.KSerializer<Any>).nullable }
			}
			25 -> {
				val composer = p1 as Composer
				p2 as Int
				app.ui.common.TitleText(W.c_2.u(1), composer)
				return Unit
			}
			27 -> {
				val composer = p1 as Composer
				p2 as Int
				app.ui.common.CountryUtils.CountryContent(W.c_2.u(1), composer)
				return Unit
			}
			23 -> {
				val args = p1 as com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
				val model = p2 as com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
				return args to model
			}
		}
		return null
}
