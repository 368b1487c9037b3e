/*
 * Draws one of several screen bodies as a composable lambda, chosen by caseIndex: numbers 0 to 11
 * each have their own body and any other value draws the overdue graph. An instance stores a state
 * object and two callbacks. Compose later invokes it with an optional PaddingValues, the Composer
 * and an int of change flags. Each body first decides whether it may skip. If not, it casts the
 * stored values to the types that body expects and emits the matching UI. State-driven bodies emit
 * a loading, content or error screen inside its own replace group, and some bodies remember click
 * lambdas so they are rebuilt only when their inputs change.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import callbacks.RetryCallback
import clicks.ClickLambda
import com.google.android.gms.internal.mlkit_vision_common.ComposeBranches
import com.pritatec.money.ui.deposit.manual.ManualDepositContent
import com.pritatec.money.ui.deposit.manual.ManualDepositError
import com.pritatec.money.ui.deposit.manual.ManualDepositLoading
import com.pritatec.money.ui.deposit.manual.ManualDepositUiState
import com.pritatec.money.ui.deposit.plaid.PlaidDepositError
import com.pritatec.money.ui.deposit.plaid.PlaidDepositIdle
import com.pritatec.money.ui.deposit.plaid.PlaidDepositLoading
import com.pritatec.money.ui.deposit.plaid.PlaidDepositUiState
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCase
import com.pritatec.product.config.RealEstateConfig
import components.DetailsScreens
import components.Dividers
import components.ErrorScreens
import components.EstateOfferSections
import components.LinkButtons
import components.LoadingScreens
import components.OverdueGraphs
import components.PlaidScreens
import components.RefreshContainers
import components.ScreenContents
import components.SectionScreens
import config.SectionConfig
import dashboard.DashboardActions
import dashboard.DashboardContent
import dashboard.DashboardError
import dashboard.DashboardLoading
import dashboard.DashboardUiState
import dashboard.StateUpdateLambda
import details.DetailsActions
import details.DetailsContent
import details.DetailsError
import details.DetailsLoading
import details.DetailsUiState
import errors.ErrorScreenType
import estate.EstateOfferState
import failures.FailureState
import graph.OverdueGraphUiState
import lambdas.ComposableLambdas
import layout.BoxPolicies
import layout.Spacers
import listing.ListingContent
import listing.ListingError
import listing.ListingLoading
import listing.ListingUiState
import menu.MenuItems
import nodes.NodeUpdates
import offers.OfferDefaults
import overdue.OverdueCaseNavigation
import picker.PickerActions
import picker.PickerContent
import picker.PickerError
import picker.PickerLoading
import picker.PickerMenu
import picker.PickerUiState
import screens.ListingScreens
import section.SectionActions
import section.SectionUiState
import summary.SummaryActions
import summary.SummaryContent
import summary.SummaryError
import summary.SummaryLoading
import summary.SummaryUiState
import testing.TestTags
import theme.AppColors

/**
 * Composable content lambdas of several screens, selected by [caseIndex].
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Chooses the branch of invoke: 0 to 11 select a specific body and every other value falls
     * through to the overdue graph body.
     */
    val caseIndex: Int
    /**
     * Held as Any? and cast inside invoke to the type the chosen branch expects, so a mismatched
     * state throws ClassCastException only when the lambda is first composed, not when it is
     * built.
     */
    val state: Any?
    val callback: Any?
    val handler: Any?

    constructor(state: Any?, callback: Any?, handler: Any?, caseIndex: Int) {
        // Stores the values exactly as given; callback and handler keep their meaning per branch,
        // so which one carries the retry action depends on caseIndex.
        this.caseIndex = caseIndex
        this.state = state
        this.callback = callback
        this.handler = handler
    }

    /**
     * Same as the first constructor except that the handler is typed RetryCallback and comes
     * before callback in the argument list, so callers must pass the two in this order.
     */
    constructor(state: Any?, handler: RetryCallback, callback: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.handler = handler
        this.callback = callback
    }

    /**
     * p1 is the slot's content argument, PaddingValues in the padded branches and ignored in the
     * others; p2 is the Composer and p3 the change flags for this call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Sentinel that rememberedValue returns when the slot holds nothing yet; the remember
        // blocks compare against it to build their lambdas on first composition.
        val empty = Composer.Empty
        // Plain base modifier that content, section and graph modifiers are chained from.
        val modifier: Modifier = Modifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        when (caseIndex) {
            0 -> {
                // Worked flags for the skip test: with changed = 16 and equal padding the value
                // becomes 16 or 2 = 18, masked with 0x13 it stays 18, so the body skips if the
                // composer allows it; with changed padding it becomes 20, masked to 16, and the
                // body recomposes. If bits 6 are already set by the caller, no comparison is made.
                val innerPadding = p1 as PaddingValues
                // Skip when the padding is unchanged and the composer allows skipping
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as ScreenUiState
                    if (state0 is ScreenLoading) {
                        // Each branch uses its own group key, so moving from loading to content or
                        // error replaces the previous subtree instead of reusing its slots.
                        composer.startReplaceGroup(-2111787078)
                        // Loading fills the whole area and ignores innerPadding; only the content
                        // and error screens are inset.
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else if (state0 is ScreenContent) {
                        composer.startReplaceGroup(-2111783358)
                        ScreenContents.screenContent(modifier.padding(innerPadding), state0, callback as Function0<*>, composer, 0, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is ScreenError) {
                            // A state that is none of the three handled subtypes ends composition
                            // by throwing the value returned from ComposeBranches.unmatchedBranch.
                            throw ComposeBranches.unmatchedBranch(-2111790387, composer, false)
                        }
                        composer.startReplaceGroup(-1040525106)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        // Retry comes from the handler field here, and whether a retry is offered
                        // follows the error state's retryable flag.
                        ErrorScreens.errorScreen(ErrorScreenType.DEFAULT, state0.retryable, handler as RetryCallback, padded, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            1 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as DetailsUiState
                    if (state0 is DetailsLoading) {
                        composer.startReplaceGroup(-1339624068)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else if (state0 is DetailsContent) {
                        composer.startReplaceGroup(-1339619034)
                        // Details content gets both callbacks: callback as DetailsActions and
                        // handler as a two-argument function.
                        DetailsScreens.detailsScreen(modifier.padding(innerPadding), state0, callback as DetailsActions, handler as Function2<*, *, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is DetailsError) {
                            throw ComposeBranches.unmatchedBranch(-1339627106, composer, false)
                        }
                        composer.startReplaceGroup(1421773161)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        val errorType = ErrorScreenType.DEFAULT
                        // Unlike most branches, the details error always offers retry and uses the
                        // state's own onRetry instead of the handler field.
                        ErrorScreens.errorScreen(errorType, true, state0.onRetry, padded, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            2 -> {
                // Bodies without a padding argument only check the flags: changed = 16 with a
                // skipping composer skips, while changed = 17, with bit 0 set, forces the body to
                // run.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The estate offer section spans the full width with 16 dp horizontal insets,
                    // and the same 16 dp is reused as the height of the trailing spacer.
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val spacing = 16.dp
                    val padded = fullWidth.padding(horizontal = spacing)
                    val offerDefaults = OfferDefaults.DEFAULT
                    // The low value 6 fills the flag slot of the first argument, and the value
                    // derived from RealEstateConfig.$stable is shifted three bits into the next
                    // argument's slot.
                    val changedFlags = ((8 or RealEstateConfig.`$stable`) shl 3) or 6
                    val onAction = handler as Function1<*, *>
                    // Two separate one-argument callbacks are passed: callback first and handler,
                    // as onAction, second.
                    EstateOfferSections.estateOfferSection(padded, state as EstateOfferState, callback as Function1<*, *>, onAction, composer, changedFlags)
                    // Spacer is emitted after the section, so the section is always followed by 16
                    // dp of vertical space.
                    Spacers.spacer(composer, modifier.height(spacing))
                }
            }
            3 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as SummaryUiState
                    val isLoading = state0 is SummaryLoading
                    val shape = RectangleShape
                    if (isLoading) {
                        composer.startReplaceGroup(-1726630445)
                        // The summary loading screen paints the app background colour in a
                        // rectangle behind the indicator and passes flags 0, unlike the other
                        // loading screens that pass 6.
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize().background(AppColors.screenBackground(composer), shape), composer, 0)
                        composer.endReplaceGroup()
                    } else if (state0 is SummaryContent) {
                        composer.startReplaceGroup(-1726622057)
                        val refreshing = state0.isRefreshing
                        val padded = modifier.padding(innerPadding)
                        // The scrolling body is a remembered composable lambda under a fixed key,
                        // wrapping ContentLambda case 5 with the content state and SummaryActions,
                        // so its identity is stable across recompositions.
                        val content = ComposableLambdas.rememberLambda(-1129809498, composer, ContentLambda(5, state0, callback as SummaryActions))
                        // The pull-to-refresh container shows the state's isRefreshing flag and
                        // calls the handler as its refresh action; 3072 is 3 shifted left by 10,
                        // which sets flags only for the fourth argument, the content lambda.
                        RefreshContainers.refreshContainer(refreshing, handler as RetryCallback, padded, content, composer, 3072)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is SummaryError) {
                            throw ComposeBranches.unmatchedBranch(-1726633545, composer, false)
                        }
                        composer.startReplaceGroup(-1726607771)
                        // Summary errors use the failure screen, which takes the state itself cast
                        // to FailureState rather than a retry callback.
                        ErrorScreens.failureScreen(
                            Modifier.fillMaxSize().background(AppColors.screenBackground(composer), shape).padding(innerPadding),
                            state0 as FailureState,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                }
            }
            4 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as DashboardUiState
                    if (state0 is DashboardLoading) {
                        composer.startReplaceGroup(-1617418776)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else if (state0 is DashboardContent) {
                        composer.startReplaceGroup(-1617413586)
                        val refreshing = state0.isRefreshing
                        val padded = modifier.padding(innerPadding)
                        // Same refresh layout as the summary body, with ContentLambda case 8 and
                        // DashboardActions for the scrolling content.
                        val content = ComposableLambdas.rememberLambda(1508981437, composer, ContentLambda(8, state0, callback as DashboardActions))
                        RefreshContainers.refreshContainer(refreshing, handler as RetryCallback, padded, content, composer, 3072)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is DashboardError) {
                            throw ComposeBranches.unmatchedBranch(-1617421668, composer, false)
                        }
                        composer.startReplaceGroup(1400226247)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        val errorType = ErrorScreenType.DEFAULT
                        // Dashboard errors take both retryable and onRetry from the error state;
                        // the handler field is only used for refresh here.
                        ErrorScreens.errorScreen(errorType, state0.retryable, state0.onRetry, padded, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            5 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as ManualDepositUiState
                    // The branches are tested in the order content, error, loading, and an
                    // unmatched state throws after the loading check.
                    if (state0 is ManualDepositContent) {
                        composer.startReplaceGroup(-939075346)
                        val refreshing = state0.isRefreshing
                        val padded = modifier.padding(innerPadding)
                        // The content is an ItemLambda built with the content state and 12,
                        // remembered under a fixed key.
                        val content = ComposableLambdas.rememberLambda(305370592, composer, ItemLambda(state0, 12))
                        RefreshContainers.refreshContainer(refreshing, handler as RetryCallback, padded, content, composer, 3072)
                        composer.endReplaceGroup()
                    } else if (state0 is ManualDepositError) {
                        composer.startReplaceGroup(-938626621)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        // In this body the retry action for errors comes from callback, while
                        // handler is the refresh action above.
                        ErrorScreens.errorScreen(ErrorScreenType.DEFAULT, state0.retryable, callback as RetryCallback, padded, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is ManualDepositLoading) {
                            throw ComposeBranches.unmatchedBranch(1216631722, composer, false)
                        }
                        composer.startReplaceGroup(1216661530)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    }
                }
            }
            6 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as PlaidDepositUiState
                    if (state0 is PlaidDepositIdle) {
                        composer.startReplaceGroup(-63029211)
                        // The idle state shows the landing screen, whose single action is callback
                        // as a no-argument function; the loading screen in this body comes last.
                        PlaidScreens.plaidLanding(modifier.padding(innerPadding), callback as Function0<*>, composer, 0)
                        composer.endReplaceGroup()
                    } else if (state0 is PlaidDepositError) {
                        composer.startReplaceGroup(-62774639)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        ErrorScreens.errorScreen(ErrorScreenType.DEFAULT, state0.retryable, handler as RetryCallback, padded, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is PlaidDepositLoading) {
                            throw ComposeBranches.unmatchedBranch(1521985968, composer, false)
                        }
                        composer.startReplaceGroup(1522009452)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    }
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The link button carries the test tag "overdueCaseSeeUpdate" on the base
                    // modifier.
                    val tagged = TestTags.tag(modifier, "overdueCaseSeeUpdate")
                    composer.startReplaceGroup(-1746271574)
                    val onSeeUpdate = state as Function1<*, *>
                    // The click lambda must be rebuilt whenever any captured value changes: the
                    // function is compared with changed, while the case and navigation use
                    // changedInstance.
                    val changedFunction = composer.changed(onSeeUpdate)
                    val overdueCase = callback as OverdueCase
                    val changedCase = changedFunction or composer.changedInstance(overdueCase)
                    val navigation = handler as OverdueCaseNavigation
                    val changedAny = changedCase or composer.changedInstance(navigation)
                    var remembered = composer.rememberedValue()
                    // The lambda is rebuilt on first composition or when an input changed;
                    // otherwise the stored one is reused, so the button keeps receiving the same
                    // onClick instance.
                    if (changedAny || remembered === empty) {
                        // Captures the update callback, the overdue case and its navigation; case
                        // 10 of ClickLambda decides what a click does.
                        remembered = ClickLambda(onSeeUpdate, overdueCase, navigation, 10)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The first argument is a fixed resource identifier for the button text,
                    // passed unchanged.
                    LinkButtons.linkButton(2132018920, tagged, onClick, composer, 0)
                }
            }
            8 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as ListingUiState
                    if (state0 is ListingLoading) {
                        composer.startReplaceGroup(-649871763)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else if (state0 is ListingContent) {
                        composer.startReplaceGroup(-649868370)
                        // Listing content gets callback as a one-argument function; retry for
                        // errors comes from the handler field.
                        ListingScreens.listingContent(modifier.padding(innerPadding), state0, callback as Function1<*, *>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is ListingError) {
                            throw ComposeBranches.unmatchedBranch(-649874789, composer, false)
                        }
                        composer.startReplaceGroup(1329149915)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        ErrorScreens.errorScreen(ErrorScreenType.DEFAULT, state0.retryable, handler as RetryCallback, padded, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            9 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only horizontal padding is applied; this body takes no innerPadding.
                    val padded = modifier.padding(horizontal = 16.dp)
                    val model = (state as SectionUiState).model
                    val actions = handler as SectionActions
                    // Both the primary action and onAction come from the handler's SectionActions,
                    // and callback supplies the SectionConfig.
                    val onAction = actions.onAction
                    SectionScreens.sectionContent(padded, model, callback as SectionConfig, actions.primaryAction, onAction, composer, 6)
                }
            }
            10 -> {
                val innerPadding = p1 as PaddingValues
                if ((((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val state0 = state as PickerUiState
                    if (state0 is PickerLoading) {
                        composer.startReplaceGroup(1323389101)
                        LoadingScreens.loadingScreen(Modifier.fillMaxSize(), composer, 6)
                        composer.endReplaceGroup()
                    } else if (state0 is PickerContent) {
                        composer.startReplaceGroup(1323395372)
                        val refreshing = state0.isRefreshing
                        val padded = modifier.padding(innerPadding)
                        // Same refresh layout as the summary and dashboard bodies, using
                        // ContentLambda case 22 and PickerActions.
                        val content = ComposableLambdas.rememberLambda(-1091557694, composer, ContentLambda(22, state0, callback as PickerActions))
                        RefreshContainers.refreshContainer(refreshing, handler as RetryCallback, padded, content, composer, 3072)
                        composer.endReplaceGroup()
                    } else {
                        if (state0 !is PickerError) {
                            throw ComposeBranches.unmatchedBranch(1323387360, composer, false)
                        }
                        composer.startReplaceGroup(-1923913854)
                        val padded = Modifier.fillMaxSize().padding(innerPadding)
                        val errorType = ErrorScreenType.DEFAULT
                        // Picker errors take retryable and onRetry from the error state, so
                        // handler is used only for refresh.
                        ErrorScreens.errorScreen(errorType, state0.retryable, state0.onRetry, padded, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            11 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val menu = state as PickerMenu
                    // Options are emitted in list order without keys, so remembered slots follow
                    // each option's position; an empty list emits nothing.
                    menu.options.forEachIndexed { index, option ->
                        val text = ComposableLambdas.rememberLambda(147850902, composer, ItemLambda(option, 18))
                        composer.startReplaceGroup(-1746271574)
                        val onSelect = callback as Function1<*, *>
                        // Because slots are positional, comparing the option as well as the
                        // callback rebuilds the click lambda when a different option moves into
                        // this position.
                        val changedAny = composer.changed(onSelect) or composer.changed(option)
                        var remembered = composer.rememberedValue()
                        if (changedAny || remembered === empty) {
                            // The click lambda captures the handler's MutableState, the selection
                            // callback and this option; case 19 of ClickLambda decides what a
                            // click does.
                            remembered = ClickLambda(handler as MutableState<*>, onSelect, option, 19)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        MenuItems.menuItem(text, onClick, null, false, null, null, composer, 6)
                        composer.startReplaceGroup(-1243434210)
                        // No divider after the last option
                        if (menu.options.lastIndex != index) {
                            // Divider is drawn with all default-like arguments and the bit mask 31
                            // over its five leading parameters.
                            Dividers.divider(0.0f, 0L, 0L, 0.0f, 0.0f, composer, 0, 31)
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The graph container paints the app background with 16 dp horizontal insets
                    // and carries the test tag "overdueGraph".
                    val tagged = TestTags.tag(
                        modifier.background(AppColors.screenBackground(composer), RectangleShape).padding(horizontal = 16.dp),
                        "overdueGraph"
                    )
                    // Box layout node holding the graph
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, false)
                    // The node's key hash and composition locals are read before the node is
                    // opened, so they describe this call site.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(tagged)
                    val factory = ComposeUiNode.Constructor
                    // A layout node is opened by hand: a new one is created while inserting,
                    // otherwise the existing one is reused; it must be closed by endNode at the
                    // end of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals are set on every pass through the Updater, which
                    // writes only when the value differs.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // value held in the slot.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    // The modifier is set last, after the policy, locals and key hash are in
                    // place.
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val graph = (state as OverdueGraphUiState).graph
                    composer.startReplaceGroup(5004770)
                    val selection = callback as MutableState<*>
                    val changedSelection = composer.changed(selection)
                    var remembered = composer.rememberedValue()
                    if (changedSelection || remembered === empty) {
                        // The selection lambda wraps the MutableState with case 4 of
                        // StateUpdateLambda and is rebuilt only when a different state object is
                        // passed.
                        remembered = StateUpdateLambda(selection, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    // The graph is the only child of the node; the selection lambda and the
                    // handler are its two callbacks.
                    OverdueGraphs.overdueGraph(graph, onSelect, handler as Function1<*, *>, composer, 0)
                    // Closes the node opened by startReusableNode; a missing close would leave the
                    // composer's node stack unbalanced.
                    composer.endNode()
                }
            }
        }
    }
}
