// JsonException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.etf.strategy

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import bo.app.a3_2
import bo.app.bc
import bo.app.f5_2
import bo.app.fb_2
import bo.app.gd_2
import bo.app.h1_2
import bo.app.h3_2
import bo.app.hd_2
import bo.app.jb_2
import bo.app.kb_2
import bo.app.l2_2
import bo.app.n3_2
import bo.app.p0_2
import bo.app.p8_2
import bo.app.q5_2
import bo.app.s6_2
import bo.app.s7_2
import bo.app.sd_2
import bo.app.u5_2
import bo.app.v0_2
import bo.app.va_2
import bo.app.vc_2
import bo.app.w4_2
import bo.app.w7
import bo.app.wd_2
import com.braze.Braze
import com.braze.models.inappmessage.MessageButton
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragmentArgs
import com.pritatec.bonds.ui.dashboard.BondsDashboardToBondsAvailableAction
import com.pritatec.bonds.ui.invest.available.BondsAvailableArgs
import com.pritatec.core.ui.score.PritatecScoreCheckView
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import coroutines.Builders
import app.input.keys.CoroutineScope
import descriptors.EnumKind
import descriptors.SerialDescriptor
import app.ui.common.NavigationActions
import holdings.Holding
import app.strategy.creation.InvestmentPerLoanFragment
import json.Json
import json.JsonNames
import jsoninternal.JsonNamesChecks
import kotlin.Function0
import kotlin.Function1
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import kotlinx.serialization.json.internal.JsonException
import etf.orders.EtfOrderItem
import app.etf.orders.OrderUiModel
import org.json.JSONArray
import scorebindings.ScoreCheckViewBinding
import scroll.ListState
import app.databinding.StrategyDetailsBinding

/**
 * Packs a branch selector and two untyped arguments into a no-argument callback. Each invoke picks
 * the branch by kind and casts target and payload to that branch's types, so a mismatched pair
 * only fails with ClassCastException when invoked, not when constructed. Branches return Unit, a
 * map, or whatever the called helper returns.
 */
class CallbackThunk(val kind: Int, val target: Any?, val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val warmup = SessionWarmupCoroutine(payload as ListState)
            // The coroutine runs on the given scope, and invoke returns right after launching
            // without waiting for the scroll to finish.
            Builders.launch(target as CoroutineScope, null, null, warmup, 3)
            Unit
        }
        1 -> {
            // Maps every alternative JSON name to its element index, rejecting duplicates.
            val names = LinkedHashMap<String, Int>()
            val json = payload as Json
            val descriptor = target as SerialDescriptor
            JsonNamesChecks.checkDescriptor(descriptor, json)
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                // Only elements with exactly one JsonNames annotation contribute, because
                // singleOrNull yields null for none or several. The element's own serial name is
                // not added, only its alternatives.
                descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
                    val entity = if (descriptor.kind == EnumKind.INSTANCE) "enum value" else "property"
                    // A name counts as a repeat whether it belongs to an earlier element or to the
                    // same one. If element 0 lists a and b and element 2 lists b, the check fails
                    // at element 2 and the message names both elements. If element 0 lists a
                    // twice, the second a fails and the message names element 0 twice.
                    if (names.containsKey(name)) {
                        throw JsonException(
                            "The suggested name '" + name + "' for " + entity + " " +
                                descriptor.getElementName(index) + " is already one of the names for " + entity + " " +
                                descriptor.getElementName(names.getValue(name)) + " in " + descriptor
                        )
                    }
                    names[name] = index
                }
            }
            // With no alternative names, a shared empty map is returned instead of the allocated
            // one. Otherwise entries stay in insertion order: by element index, then by name
            // order.
            if (names.isEmpty()) emptyMap<String, Int>() else names
        }
        // Branches 2 through 22 forward the cast target and payload to a static helper and return
        // its result unchanged.
        2 -> a3_2.a(target as LinkedHashSet<*>, payload as Set<*>)
        3 -> a3_2.a(target as Ref.ObjectRef<*>, payload as a3_2)
        4 -> f5_2.a(target as Ref.ObjectRef<*>, payload as Ref.ObjectRef<*>)
        5 -> gd_2.a(target as w7, payload as String)
        6 -> h1_2.a(target as h1_2, payload as bc)
        7 -> h1_2.a(target as h1_2, payload as JSONArray)
        8 -> h3_2.a(target as n3_2, payload as va_2)
        9 -> hd_2.a(target as String, payload as Map<*, *>)
        10 -> jb_2.a(target as kb_2, payload as fb_2)
        11 -> l2_2.a(target, payload as JSONArray)
        12 -> p0_2.b(target as String, payload as MessageButton)
        13 -> p0_2.b(target as String, payload as vc_2)
        14 -> p0_2.b(target as String, payload as Array<String>)
        15 -> p8_2.a(target, payload as KProperty<*>)
        16 -> q5_2.a(target as Class<*>, payload as HashSet<*>)
        17 -> sd_2.a(target as s7_2, payload as Ref.ObjectRef<*>)
        18 -> u5_2.a(target as u5_2, payload as s6_2)
        19 -> u5_2.a(target as u5_2, payload as Set<*>)
        20 -> v0_2.a(target as v0_2, payload as String)
        21 -> w4_2.a(target as String, payload as w4_2)
        22 -> wd_2.a(target as wd_2, payload as s7_2)
        23 -> {
            // Hands only the holding's ISIN to the callback, and the callback's result is
            // discarded.
            val isin = (payload as Holding).isin
            (target as Function1<Any?, Any?>).invoke(isin)
            Unit
        }
        24 -> {
            val investmentPerLoanArgs = (target as InvestmentPerLoanFragment).investmentPerLoanArgs
            val editingNotes =
                (investmentPerLoanArgs.value as SlidingDradaNorCreationArgs.InvestmentPerLoan).editingNotes
            val binding = payload as StrategyDetailsBinding
            // Notes editing wins when both flags are set, and when neither is set no input gets
            // focus.
            if (editingNotes) {
                binding.fourthInput.focus()
            } else if ((investmentPerLoanArgs.value as SlidingDradaNorCreationArgs.InvestmentPerLoan).editingClaims) {
                binding.secondInput.focus()
            }
            Unit
        }
        25 -> {
            val cancel = (payload as OrderUiModel).cancel
            (target as Function1<Any?, Any?>).invoke(cancel)
            Unit
        }
        26 -> Braze.C(target as Braze, payload as Context)
        // Inflates with the score-check view as parent and attaches the result to it. The binding
        // is this branch's result.
        27 -> DataBindingUtil.inflate<ScoreCheckViewBinding>(
            LayoutInflater.from(target as Context),
            2131558650,
            payload as PritatecScoreCheckView,
            true,
        )
        28 -> {
            val item = target as EtfOrderItem
            // The callback runs only when the order item has details, so null details make this
            // branch a no-op.
            item.details?.let {
                (payload as Function1<Any?, Any?>).invoke(it)
            }
            Unit
        }
        else -> {
            // Every kind outside 0 to 28, including negative ones, lands here. The account id and
            // config from the dashboard args become the bonds-available args.
            val navArgs = (target as BondsDashboardFragment).navArgs
            val args = BondsAvailableArgs(
                (navArgs.value as BondsDashboardFragmentArgs).args.accountId,
                (navArgs.value as BondsDashboardFragmentArgs).args.config,
            )
            // The action carries the args built above, and navigation happens right away on
            // invoke.
            val controller = NavigationActions.findNavController(payload as ComposeView)
            val action = BondsDashboardToBondsAvailableAction(args)
            NavigationActions.navigate(controller, action)
            Unit
        }
    }
}
