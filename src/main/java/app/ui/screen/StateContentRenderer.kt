/*
 * Renders one screen body inside a Compose composition, choosing it first by the constructor's
 * branch number and then by the runtime type of state. The class is a three-argument function
 * taking p1, the composer and a changed-bits int, so it can be passed where Compose expects a
 * composable lambda. Branches 0 to 5 read p1 as PaddingValues and pass it into the modifier of
 * whatever they draw. Branches 0 to 3 share one shape: a loading state draws WelcomeUi.InfoRow, a
 * content state draws SwipeRefreshContainer.Content around a nested composable lambda, and an
 * error state draws InvestUiUtils.ErrorState wired to onRetry. Any branch number outside 0 to 5
 * builds an overdue header from two strings and an index state instead.
 */
package app.ui.screen

import app.bonds.details.BondContent
import app.bonds.details.InvestClicks
import app.bonds.details.LoadingUiState
import app.bonds.details.RetryableErrorUiState
import app.invest.rebalance.InvestComposables
import app.ui.common.ComposeUtils
import app.ui.common.InvestUiUtils
import app.ui.common.OverdueUi
import app.ui.common.SwipeRefreshContainer
import app.ui.common.WelcomeUi
import app.ui.compose.ComposeLambda
import app.ui.modifier.ComposeModifiers
import app.dialog.model.DialogModel
import callback.UiCallback
import composable.ComposableLambdaFactory
import jalnevo.JalneVoClicks
import jalnevo.JalneVoContent
import com.pritatec.etfs.ui.invest.buy.BuyActions
import androidx.compose.foundation.layout.PaddingValues
import overdue.OverdueContent
import overdue.OverdueItemGraphUiModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.MutableIntState
import ui.EmptyModifier
import kotlin.NoWhenBranchMatchedException

/**
 * branch is a val, so one instance always renders the same arm of invoke. The other four fields
 * are typed Any and are cast inside each arm, so what each must hold depends on branch. A mismatch
 * shows up only when invoke runs, as a ClassCastException, and only in the arm that reaches that
 * cast.
 */
class StateContentRenderer(
    private val branch: Int,
    private val state: Any,
    private val content: Any,
    private val onRetry: Any,
    private val onSelect: Any,
) : Function3<Any, Composer, Int, Unit> {
    // Each branch skips recomposition when its parameter is unchanged and the composer allows skipping.
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        // ComposerImpl is an import alias of Composer, so this cast always succeeds and impl and
        // p2 are the same object; branch 4 passes p2 and the other branches pass impl.
        val impl = p2 as ComposerImpl
        // The arms differ in which state types they accept and in how they cast content, onRetry
        // and onSelect. A caller must pair branch with matching values.
        when (branch) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                // If the caller left bits 2 and 4 of p3 clear, the composer's changed check on
                // paddingValues adds 4 when it differs and 2 when it is the same. Example: p3 = 16
                // with unchanged padding gives 18; the same p3 with changed padding gives 20. If
                // either bit was already set, p3 is kept as given.
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3
                // Mask 19 keeps bits 1, 2 and 16, so skipping needs bit 2 and bit 16 set and bit 1
                // clear. Example: 18 and 19 is 18, so the arm skips if the composer allows it; 20
                // and 19 is 16, and 19 and 19 is 19, so neither of these skips.
                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Each arm opens a replace group with its own key and closes it before
                    // leaving. Because of this, a change in the state's type replaces the group's
                    // content rather than matching it against another arm's.
                    when (state) {
                        is CardDepositReadyState -> {
                            // The loading arm ignores paddingValues and passes d_2.c with the flag
                            // value 6.
                            impl.startReplaceGroup(320818560)
                            WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                            impl.endReplaceGroup()
                        }

                        is BuyStatus -> {
                            impl.startReplaceGroup(320823782)
                            // The state's isRefreshing flag is read once per composition and
                            // becomes the first argument of the container.
                            val bool: Boolean = state.isRefreshing

                            val baseModifier = EmptyModifier.INSTANCE
                            // The nested body comes from ComposableLambdaFactory.create, given a
                            // fixed key, the composer and a ComposeLambda holding the number 1,
                            // the state and onSelect cast to DashboardCallbacks. It becomes the
                            // fourth argument of the container below.
                            val composableLambda = ComposableLambdaFactory.create(
                                1345080373,
                                impl,
                                ComposeLambda(
                                    1,
                                    state,
                                    onSelect as DashboardCallbacks
                                )
                            )
                            // content is cast to UiCallback here. The modifier is built by a_2.j
                            // from EmptyModifier.INSTANCE and paddingValues. The value 3072 is
                            // passed unchanged in every content arm of branches 0 to 3.
                            SwipeRefreshContainer.Content(
                                bool, content as UiCallback, androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ), composableLambda, impl, 3072
                            )
                            impl.endReplaceGroup()
                        }

                        is InitialState -> {
                            impl.startReplaceGroup(320838963)
                            // InitialState has no refreshing flag, so false is passed. The child
                            // is the shared ScreenComposables.initialContent rather than a new
                            // lambda, and onSelect is not read in this arm.
                            val isRefreshing = false
                            val baseModifier = EmptyModifier.INSTANCE
                            SwipeRefreshContainer.Content(
                                isRefreshing,
                                content as UiCallback,
                                androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ),
                                ScreenComposables.initialContent,
                                impl,
                                3072
                            )
                            impl.endReplaceGroup()
                        }

                        is CardDepositDependencies -> {
                            impl.startReplaceGroup(1356434103)
                            // The error arm builds its modifier from d_2.c, not from
                            // EmptyModifier.INSTANCE as the content arms do.
                            val baseModifier = androidx.compose.foundation.layout.d_2.c
                            // The state's error is passed with DialogModel.DEFAULT. This is the
                            // only arm of branch 0 that reads onRetry, cast to UiCallback.
                            InvestUiUtils.ErrorState(
                                DialogModel.DEFAULT,
                                state.error,
                                onRetry as UiCallback,
                                androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ),
                                impl,
                                0
                            )
                            impl.endReplaceGroup()
                        }

                        else -> {
                            // A state of any other type ends this composition with a throw of the
                            // Throwable that a_2.t returns for this key, the composer and false.
                            // The key differs from each group key used in the arms above.
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(320816025, impl, false)
                        }
                    }
                }
            }

            // Branch 1 has branch 0's shape without the initial-state arm: LoadingUiState,
            // BondContent and RetryableErrorUiState. Here onSelect is cast to InvestClicks and
            // ComposeLambda gets the number 3.
            1 -> {
                val paddingValues = p1 as PaddingValues
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3
                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    when (state) {
                        is LoadingUiState -> {
                            impl.startReplaceGroup(1457593749)
                            WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                            impl.endReplaceGroup()
                        }

                        is BondContent -> {
                            impl.startReplaceGroup(1457599679)
                            val bool: Boolean = state.isRefreshing
                            val baseModifier = EmptyModifier.INSTANCE
                            val composableLambda = ComposableLambdaFactory.create(
                                -1431310368,
                                impl,
                                ComposeLambda(
                                    3,
                                    state,
                                    onSelect as InvestClicks
                                )
                            )
                            SwipeRefreshContainer.Content(
                                bool, content as UiCallback, androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ), composableLambda, impl, 3072
                            )
                            impl.endReplaceGroup()
                        }

                        is RetryableErrorUiState -> {
                            impl.startReplaceGroup(-2058577982)
                            val baseModifier = androidx.compose.foundation.layout.d_2.c
                            InvestUiUtils.ErrorState(
                                DialogModel.DEFAULT,
                                state.error,
                                onRetry as UiCallback,
                                androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ),
                                impl,
                                0
                            )
                            impl.endReplaceGroup()
                        }

                        else -> {
                            // Other state types throw, as in branch 0, with this branch's own key.
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(1457590967, impl, false)
                        }
                    }
                }
            }

            // Branch 2 repeats the shape with the bonds dashboard loading, content and error
            // types. Here onSelect is cast to their DashboardClicks and ComposeLambda gets the
            // number 9.
            2 -> {
                val paddingValues = p1 as PaddingValues
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3
                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    when (state) {
                        is com.pritatec.bonds.ui.dashboard.DashboardLoadingState -> {
                            impl.startReplaceGroup(-121737487)
                            WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                            impl.endReplaceGroup()
                        }

                        is com.pritatec.bonds.ui.dashboard.DashboardContent -> {
                            impl.startReplaceGroup(-121731461)
                            val bool: Boolean = state.isRefreshing
                            val baseModifier = EmptyModifier.INSTANCE
                            val composableLambda = ComposableLambdaFactory.create(
                                1019941468,
                                impl,
                                ComposeLambda(
                                    9,
                                    state,
                                    onSelect as com.pritatec.bonds.ui.dashboard.DashboardClicks
                                )
                            )
                            SwipeRefreshContainer.Content(
                                bool, content as UiCallback, androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ), composableLambda, impl, 3072
                            )
                            impl.endReplaceGroup()
                        }

                        is com.pritatec.bonds.ui.dashboard.DashboardErrorState -> {
                            impl.startReplaceGroup(521767206)
                            val baseModifier = androidx.compose.foundation.layout.d_2.c
                            InvestUiUtils.ErrorState(
                                DialogModel.DEFAULT,
                                state.error,
                                onRetry as UiCallback,
                                androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ),
                                impl,
                                0
                            )
                            impl.endReplaceGroup()
                        }

                        else -> {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(-121740356, impl, false)
                        }
                    }
                }
            }

            // Branch 3 uses types with the same simple names as branch 2 but from the estate
            // dashboard package. Only the qualified names keep the two branches apart. Here
            // ComposeLambda gets the number 11.
            3 -> {
                val paddingValues = p1 as PaddingValues
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3
                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    when (state) {
                        is com.pritatec.estate.ui.dashboard.DashboardLoadingState -> {
                            impl.startReplaceGroup(84002591)
                            WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                            impl.endReplaceGroup()
                        }

                        is com.pritatec.estate.ui.dashboard.DashboardContent -> {
                            impl.startReplaceGroup(84007973)
                            val bool: Boolean = state.isRefreshing
                            val baseModifier = EmptyModifier.INSTANCE
                            val composableLambda = ComposableLambdaFactory.create(
                                -1663205526,
                                impl,
                                ComposeLambda(
                                    11,
                                    state,
                                    onSelect as com.pritatec.estate.ui.dashboard.DashboardClicks
                                )
                            )
                            SwipeRefreshContainer.Content(
                                bool, content as UiCallback, androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ), composableLambda, impl, 3072
                            )
                            impl.endReplaceGroup()
                        }

                        is com.pritatec.estate.ui.dashboard.DashboardErrorState -> {
                            impl.startReplaceGroup(-1690274568)
                            val baseModifier = androidx.compose.foundation.layout.d_2.c
                            InvestUiUtils.ErrorState(
                                DialogModel.DEFAULT,
                                state.error,
                                onRetry as UiCallback,
                                androidx.compose.foundation.layout.a_2.j(
                                    baseModifier,
                                    paddingValues
                                ),
                                impl,
                                0
                            )
                            impl.endReplaceGroup()
                        }

                        else -> {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(83999517, impl, false)
                        }
                    }
                }
            }

            // Branch 4 opens no replace groups of its own, and its arms pass p2 where other
            // branches pass impl.
            4 -> {
                val paddingValues = p1 as PaddingValues
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3
                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Two of the three arms draw nothing. They run a callback directly in the
                    // composition pass each time this branch is composed and not skipped: onRetry
                    // is called with no arguments for the idle state.
                    when (state) {
                        is com.pritatec.money.ui.withdraw.confirmation.ConfirmationContent -> {
                            // The confirmation screen gets a modifier built from d_2.c and
                            // paddingValues, the state, content cast to Function0<Unit>, and the
                            // flag value 0.
                            ComposeUtils.WithdrawConfirmationContent(
                                androidx.compose.foundation.layout.a_2.j(
                                    androidx.compose.foundation.layout.d_2.c,
                                    paddingValues
                                ),
                                state,
                                content as Function0<Unit>,
                                p2,
                                0
                            )
                        }

                        is com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationIdleState -> {
                            (onRetry as Function0<Unit>).invoke()
                        }

                        is com.pritatec.money.ui.withdraw.confirmation.WithdrawSuccessEvent -> {
                            // The success event hands its amount to onSelect, which must be a
                            // Function1<String, Unit>.
                            val amount = state.amount
                            (onSelect as Function1<String, Unit>).invoke(amount)
                        }

                        else -> {
                            // Unlike the other branches, an unknown state here throws the standard
                            // NoWhenBranchMatchedException, and no composer key is passed.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            // Branch 5 accepts only JalneVoContent.
            5 -> {
                val paddingValues = p1 as PaddingValues

                // This uses the same changed-bit arithmetic as branches 0 to 4.
                val modifier: Int =
                    if (p3 and 6 == 0) p3 or (if (impl.changed(paddingValues)) 4 else 2) else p3

                if (modifier and 19 == 18 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    when (state) {
                        is JalneVoContent -> {
                            impl.startReplaceGroup(-791614752)
                            // Field names do not follow roles here. content is cast to
                            // JalneVoClicks, onRetry to BuyActions and onSelect to a no-argument
                            // function. The modifier starts from ComposeModifiers.withTapHandler
                            // applied to EmptyModifier.INSTANCE before paddingValues is added.
                            InvestComposables.DynamicRebalancingContent(
                                androidx.compose.foundation.layout.a_2.j(
                                    ComposeModifiers.withTapHandler(EmptyModifier.INSTANCE),
                                    paddingValues
                                ),
                                state,
                                content as JalneVoClicks,
                                onRetry as BuyActions,
                                onSelect as () -> Unit,
                                impl,
                                0
                            )
                            impl.endReplaceGroup()
                        }

                        else -> {
                            // Any other state type throws the Throwable returned by a_2.t for this
                            // branch's key.
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(-791622468, impl, false)
                        }
                    }
                }
            }

            else -> {
                // The default branch never reads p1 and never calls changed, so skipping depends
                // only on the caller's bits. p3 = 16 skips if the composer allows it; p3 = 17 or 0
                // always recomposes.
                if (p3 and 17 == 16 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    // Both state and content must be Strings here. For example, "A" and "B" give
                    // the title "A - B".
                    val title = "${state as String} - ${content as String}"
                    // onSelect is read as a MutableIntState whose value holds the selected period
                    // index.
                    val mutableIntState = onSelect as MutableIntState
                    // The value goes through Number before toInt, so any numeric box is accepted.
                    val periodIndex = (mutableIntState.value as Number).toInt()
                    val overdueContent = onRetry as OverdueContent
                    // The value -1 means no selected period: the header gets a null graph model
                    // and the flag value 48.
                    if (periodIndex == -1) {
                        // The two header arms use different group keys, so switching between them
                        // replaces the header group.
                        impl.startReplaceGroup(1626655840)
                        OverdueUi.Header(
                            overdueContent.heading,
                            null,
                            title,
                            impl,
                            48
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1626770137)
                        // The index is read again from the state rather than reused from
                        // periodIndex. getOrNull turns any out-of-range index into null. Example:
                        // with three items, index 1 gives the second item, while 5 or -2 gives
                        // null. Such a header still gets null but with flag 0, not 48.
                        val graphModel =
                            overdueContent.graph.items.getOrNull((mutableIntState.value as Number).toInt()) as OverdueItemGraphUiModel?
                        OverdueUi.Header(
                            overdueContent.heading,
                            graphModel,
                            title,
                            impl,
                            0
                        )
                        // Every path through this branch that opens a group closes it here or
                        // above before invoke returns.
                        impl.endReplaceGroup()
                    }
                }
            }

        }
    }
}
