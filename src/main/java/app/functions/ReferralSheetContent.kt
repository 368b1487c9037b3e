/*
 * Renders referral UI as a composable lambda whose variant, fixed at construction, picks what it
 * draws. Variant 0 takes the inner padding as receiver and reads the state held in primary. It
 * shows a loading indicator, an error screen wired to the subject in secondary, or the content
 * body inside a pull-to-refresh bound to the subject in tertiary. Any other variant draws a
 * heading and a sheet list whose item lambda is built from all six captured values. Both branches
 * check change flags, skip when nothing changed, and wrap conditional parts in replace groups.
 */
package app.functions

import alignment.TextAlignment
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import common.ErrorScreen
import app.dispatch.Helpers
import common.LoadingIndicator
import common.PullRefresh
import common.SheetList
import composables.ReferralBodyLambda
import concurrency.TaskScope
import errors.ErrorType
import fonts.FontWeightValue
import lambdas.ComposableLambdas
import layout.InnerPadding
import listing.SheetItemsLambda
import material.SheetStateHolder
import material.Texts
import androidx.compose.runtime.Composer
import runtime.RememberSentinel
import events.EventSubject
import text.TextStyleSpec
import app.ui.theme.ThemeColors
import ui.Modifiers
import units.TextUnits

class ReferralSheetContent(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val onEvent: Function1<*, *>,
    val auxiliary: Any?,
    val auxiliaryFunction: Function<*>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (variant) {
            0 -> {
                // Referral screen body: loading, error or content depending on the current state
                val innerPadding = receiver as InnerPadding
                val impl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // If the caller left the padding's change bits (mask 6) unset, the padding is
                // compared with the last composition: 4 marks it changed, 2 unchanged.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (impl.changed(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                // Skipping needs bit 16 set, bit 2 set and bit 1 clear. For example, changed 16
                // with an unchanged padding gives flags 18, so a composer that is skipping jumps
                // to the group end.
                if ((flags and 0x13) == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Each state kind has its own replace group key, so Compose treats a switch
                    // between states as replacing one group with another.
                    when (val state = primary as ReferralState) {
                        is Idle -> {
                            impl.startReplaceGroup(-719737710)
                            LoadingIndicator.show(d_2.c, impl, 6)
                            impl.endReplaceGroup()
                        }
                        is ErrorState -> {
                            impl.startReplaceGroup(-719546595)
                            val modifier = a_2.j(d_2.c, innerPadding)
                            ErrorScreen.show(ErrorType.GENERAL, state.retrying, secondary as EventSubject, modifier, impl, 0)
                            impl.endReplaceGroup()
                        }
                        is ReferralContent -> {
                            impl.startReplaceGroup(-719109929)
                            val isRefreshing = state.isRefreshing
                            val modifier = a_2.j(Modifiers.ROOT, innerPadding)
                            // The body lambda is remembered under a fixed key and receives the
                            // content state, both auxiliary callbacks and onEvent.
                            val body = ComposableLambdas.remember(
                                1370641266,
                                impl,
                                ReferralBodyLambda(
                                    4,
                                    state,
                                    auxiliary as Function1<*, *>,
                                    auxiliaryFunction as Function1<*, *>,
                                    onEvent,
                                ),
                            )
                            PullRefresh.show(isRefreshing, tertiary as EventSubject, modifier, body, impl, 3072)
                            impl.endReplaceGroup()
                        }
                        else -> throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(1639349515, impl, false)
                    }
                }
            }
            else -> {
                // Bottom sheet: heading followed by the item list
                val impl = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // Skips when bit 16 is set and bit 1 is clear while the composer is skipping; for
                // example, changed 16 masked with 0x11 gives 16.
                if ((changedFlags and 0x11) == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val m2 = d_2.b(Modifiers.ROOT, 1.0F)

                    val heading = Helpers.getString(2132018946, impl)
                    impl.startReplaceGroup(554221498)
                    val fontSize = TextUnits.sp(16)
                    val weight = FontWeightValue.HEADING
                    val color = ThemeColors.textColor(impl)
                    val lineHeight = TextUnits.sp(24)
                    val m3 = TextStyleSpec(color, fontSize, weight, 0L, 0, lineHeight, 16646104)
                    impl.endReplaceGroup()

                    Texts.show(heading, m2, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, m3, impl, 48, 0, 65020)

                    impl.startReplaceGroup(-1224400529)
                    // Non-short-circuit or makes every changed call run, so each input is recorded
                    // in the composer's slots.
                    val invalid = impl.changedInstance(primary as List<*>) or
                        impl.changed(secondary as String) or
                        impl.changedInstance(tertiary as TaskScope) or
                        impl.changed(onEvent) or
                        impl.changed(auxiliary as SheetStateHolder) or
                        impl.changed(auxiliaryFunction as Function0<*>)
                    var remembered = impl.rememberedValue()
                    // A new item lambda is built when any of the six inputs changed or nothing has
                    // been remembered yet; otherwise the stored one is reused across
                    // recompositions.
                    if (invalid || remembered === RememberSentinel.EMPTY) {
                        val itemsContent = SheetItemsLambda(
                            primary,
                            secondary,
                            tertiary,
                            onEvent,
                            auxiliary,
                            auxiliaryFunction,
                            0,
                        )
                        impl.updateRememberedValue(itemsContent)
                        remembered = itemsContent
                    }
                    val m4 = remembered as Function1<*, *>
                    impl.endReplaceGroup()

                    SheetList.show(null, null, null, null, null, null, false, null, m4, impl, 0, 511)
                }
            }
        }
    }
}
