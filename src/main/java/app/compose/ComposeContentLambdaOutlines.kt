// Moved aside from ComposeContentLambda.kt, unchanged, and not in the build: the kinds that nothing in the tree builds
// (kind 0, the deposit form's top bar of app/ui/compose/ComposableContentFunction kind 1, and kind 16, the funds tab
// of com/pritatec/money/ui/FundsTabContentLambda, stay there). They are contents of other versions of the overview,
// history, details, overdue cases, web-product suitability, breakdown and deposit screens, drawn through design
// holders (UiKit, design.Resources, toolbarstate.AppBarState, ...) that exist nowhere.

package app.compose

import layout.LayoutElements.HorizontalAlignElement
import androidx.compose.ui.platform.ComposeView
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.money.ui.FundsTabContent
import com.pritatec.money.ui.FundsTabFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.money.ui.deposit.manual.ManualDepositLambda
import com.pritatec.problem.payments.overdue.ui.cases.CasesLoaded
import com.pritatec.problem.payments.overdue.ui.updates.UpdateItem
import com.pritatec.signup.ui.personal.ComposableIcons
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import app.ui.Function0Dispatcher
import app.ui.NoOpInteractionSource
import app.ui.ScreenLambda
import app.ui.ToolbarButtonContent
import composition.CompositeKeys
import deposit.DepositDialogContent
import design.CasesList
import design.DesignUtils
import design.DetailsList
import design.HistoryList
import design.ImageComposable
import design.Resources
import design.SelectionList
import design.Typography
import details.DetailsActions
import details.DetailsState
import dialog.DialogTopBar
import display.DisplayConfig
import formatting.Formatter
import graphics.Shapes
import history.HistoryActions
import history.HistoryLoaded
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Columns as ColumnPolicies
import layout.InsetsLocals as Insets
import layout.InsetsHolder
import layout.InsetsPadding
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasurePolicies as RowPolicies
import layout.Spacers
import listing.ListingLoaded
import app.checkout.util.ButtonComposable
import app.checkout.util.Scaffold
import app.checkout.util.TextComposable
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.foundation.Modifiers
import navigation.NavigationIcon
import node.NodeSetters as NodeUpdaters
import overdue.OverdueConfig
import app.overview2.OverviewActions
import overview.OverviewState
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.MutableBooleanState
import runtime.Updater
import scaling.ContentScales
import screencontent.ScreenContents
import selection.SelectionState
import shapes.RoundedShapes
import androidx.compose.ui.text.TextStyle
import textlayout.TextAlign
import theme.ColorToken
import app.ui.theme.ThemeColors
import toolbarstate.AppBarState
import topbar.TopBarContent
import uikit.UiKit
import webproduct.SuitabilityWebContent

/**
 * Draws one of many screen pieces, chosen by kind. Each branch casts first, second and third to
 * the types that kind needs, so a wrong argument type fails with a ClassCastException at the cast,
 * not at compile time. composerArg must be a Composer and changedArg a Number in every branch. Any
 * kind without its own branch, including 0, 16 and negative values, falls into the final else and
 * is drawn as the history list. Every branch returns Unit.
 */
private fun composeContentLambdaOutlines(kind: Int, first: Any?, second: Any?, third: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Plain starting modifier for the chains of kinds 10, 19 and 22. It is read once per call,
        // even when the chosen branch then skips.
        val emptyModifier = EmptyModifier.instance
        // Each branch skips its content when the composer reports nothing changed.
        when (kind) {
            // Screen frame with a plain top bar. second is the back callback and goes only to the
            // top bar; first and third go to the body through ScreenLambda(4, ...). Kinds 4 and 6
            // have the same shape, with other TopBarContent and ScreenLambda numbers.
            1 -> {
                val composer = composerArg as Composer
                // Only the low two bits of changedArg count. A value of 2 or 6 gives 2 and allows
                // a skip if the composer is skipping; 0, 1, 3 or 5 never skip. Every branch below
                // opens with this same test.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The theme background is read here for the scaffold's colour slot and read
                    // again for the modifier below, so the frame and its modifier get the same
                    // colour.
                    val background = ThemeColors.background(composer)
                    val views = InsetsHolder.views
                    // The chain is built in this order: system-bar inset padding, then d_2.c, then
                    // androidx.compose.foundation.a_2.a with the theme background and
                    // Shapes.rectangle as the outermost layer.
                    val modifier = androidx.compose.foundation.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), ThemeColors.background(composer), Shapes.rectangle)
                    val onBack = second as Function0<*>
                    // TopBarContent gets only the back callback, so a second that is not a
                    // Function0 fails just before this line.
                    val topBar = ComposableLambdas.remember(-983378850, composer, TopBarContent(3, onBack))
                    // Most slots of the scaffold are null or 0. The theme background fills the
                    // colour slot, and the body lambda built from first and third comes last
                    // before the composer and the two integer flags.
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(624441139, composer, ScreenLambda(4, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Same frame as kind 1, but on the secondary background. The chain has
            // UiKit.systemPadding around the inset padding and no colour layer. The top bar is
            // TopBarContent(5) and the body is ScreenLambda(5).
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val background = ThemeColors.secondaryBackground(composer)
                    val views = InsetsHolder.views
                    // systemPadding wraps only the inset padding; d_2.c is chained after it.
                    val modifier = UiKit.systemPadding(InsetsPadding.padding(Insets.current(composer).systemBars))
                        .then(androidx.compose.foundation.layout.d_2.c)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(1306741102, composer, TopBarContent(5, onBack))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(-2012585405, composer, ScreenLambda(5, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Selection list with no scaffold or top bar of its own.
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = first as SelectionState
                    val onSecond = second as Function1<*, *>
                    // The callback from third is passed before the one from second. If a caller
                    // swaps the two, their roles in SelectionList.content swap too.
                    SelectionList.content(state, third as Function1<*, *>, onSecond, composer, 0)
                }
                return Unit
            }
            // Same shape as kind 1; only TopBarContent(7) and ScreenLambda(6) differ.
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val background = ThemeColors.background(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.foundation.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), ThemeColors.background(composer), Shapes.rectangle)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(993872336, composer, TopBarContent(7, onBack))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(1969513125, composer, ScreenLambda(6, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Frame with a scrolling link. One AppBarState serves both the nested-scroll layer of
            // the modifier, through its scrollConnection, and the toolbar, so the body's scrolling
            // and the top bar work on the same state object.
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val background = ThemeColors.secondaryBackground(composer)
                    val views = InsetsHolder.views
                    // The chain runs: inset padding, then UiKit.systemPadding, then d_2.c. The
                    // nested-scroll wrapper is outermost, with the shared scrollConnection and a
                    // null last argument.
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(UiKit.systemPadding(InsetsPadding.padding(Insets.current(composer).systemBars))
                        .then(androidx.compose.foundation.layout.d_2.c), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    // ToolbarButtonContent takes the state first and its number last, the reverse
                    // of TopBarContent, which takes its number first.
                    val topBar = ComposableLambdas.remember(-925281524, composer, ToolbarButtonContent(appBarState, onBack, 8))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(-1959452137, composer, ScreenLambda(9, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Same as kind 1, with TopBarContent(9) and ScreenLambda(10).
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val background = ThemeColors.background(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.foundation.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), ThemeColors.background(composer), Shapes.rectangle)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(1549714535, composer, TopBarContent(9, onBack))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(-1652114830, composer, ScreenLambda(10, first, third)), composer, 805306416, 444)
                }
                return Unit
            }
            // Like kind 5, but with no systemPadding and no background colour. 0L fills the colour
            // slot and the last flag is 508 instead of 444. Kinds 11 and 12 use the same 0L and
            // 508 pairing, so keep the two together when changing one.
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(134850999, composer, ToolbarButtonContent(appBarState, onBack, 10))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.remember(-1238553534, composer, ScreenLambda(11, first, third)), composer, 805306416, 508)
                }
                return Unit
            }
            // Top app bar content, not a whole screen. first is the AppBarState, third is the
            // title string and second is the back callback.
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The painter lookup sits inside a replace group. startReplaceGroup and
                    // endReplaceGroup must stay paired, or the composer's group structure no
                    // longer balances.
                    impl.startReplaceGroup(1431620319)
                    val icon = Resources.painter(2131231310, 0, impl)
                    impl.endReplaceGroup()
                    val tint = ThemeColors.icon(composer)
                    val onBack = second as Function0<*>
                    // The back callback from second becomes the navigation icon's action, together
                    // with the loaded painter and the theme icon tint.
                    val navigationIcon = NavigationIcon(icon, tint, onBack)
                    UiKit.topAppBar(first as AppBarState, third as String, null, navigationIcon, null, null, null, 0L, composer, 4104, 244)
                }
                return Unit
            }
            // Like kind 5, but the colour comes from ColorToken.screen and the chain has no
            // systemPadding.
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val background = ColorToken.screen.value(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(1642895681, composer, ToolbarButtonContent(appBarState, onBack, 11))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(-1644648052, composer, ScreenLambda(13, first, third)), composer, 805306416, 444)
                }
                return Unit
            }
            // Suitability web product on a surface-coloured modifier. second is passed as the
            // first action and third as the second.
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f),
                        ThemeColors.surface(composer), Shapes.rectangle)
                    val primaryAction = second as Function0<*>
                    val secondaryAction = third as Function0<*>
                    SuitabilityWebContent.content(modifier, first as SuitabilityWebProduct, primaryAction, secondaryAction, composer, 0)
                }
                return Unit
            }
            // Profit breakdown for bonds; kind 12 is the real-estate twin. Here ScreenLambda is
            // built as (args, onItem, number), not the (number, first, third) form the other
            // frames use.
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(-1821834171, composer, ToolbarButtonContent(appBarState, onBack, 14))
                    // Both casts run before the body lambda is remembered, so a wrong first or
                    // third fails before anything is stored.
                    val args = first as BondsProfitBreakdownArgs
                    val onItem = third as Function1<*, *>
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.remember(-846193382, composer, ScreenLambda(args, onItem, 14)), composer, 805306416, 508)
                }
                return Unit
            }
            // Real-estate twin of kind 11: the same chain and the same 0L colour with flag 508,
            // with ToolbarButtonContent(16) and ScreenLambda(args, onItem, 16).
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(-2044821035, composer, ToolbarButtonContent(appBarState, onBack, 16))
                    val args = first as RealEstateProfitBreakdownArgs
                    val onItem = third as Function1<*, *>
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.remember(-70833376, composer, ScreenLambda(args, onItem, 16)), composer, 805306416, 508)
                }
                return Unit
            }
            // Here systemPadding wraps the whole inset-plus-d_2.c chain, and nested scroll wraps
            // that. In kind 5, by contrast, systemPadding wraps only the inset padding.
            13 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val appBarState = Resources.rememberAppBarState(composer)
                    val background = ThemeColors.background(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(UiKit.systemPadding(InsetsPadding.padding(Insets.current(composer).systemBars)
                        .then(androidx.compose.foundation.layout.d_2.c)), appBarState.scrollConnection, null)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(1049023697, composer, ToolbarButtonContent(appBarState, onBack, 19))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(479511846, composer, ScreenLambda(18, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Overview content with no scaffold. The actions come from second and the formatter
            // from third. Kind 15 is the details counterpart and builds the same background
            // modifier.
            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.c,
                        ThemeColors.background(composer), Shapes.rectangle)
                    val actions = second as OverviewActions
                    ScreenContents.overview(modifier, first as OverviewState, third as Formatter, actions, composer, 0)
                }
                return Unit
            }
            15 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.c,
                        ThemeColors.background(composer), Shapes.rectangle)
                    val actions = second as DetailsActions
                    DetailsList.content(modifier, first as DetailsState, third as Formatter, actions, composer, 0)
                }
                return Unit
            }
            // Overdue cases list. third is the config, and the per-case callback from second is
            // passed after it.
            17 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cases = first as CasesLoaded
                    val onCase = second as Function1<*, *>
                    CasesList.content(cases, third as OverdueConfig, onCase, composer, 0)
                }
                return Unit
            }
            // Top app bar for an update item. Unlike kind 8, the title is read from the UpdateItem
            // in third rather than passed in as a string.
            18 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = (third as UpdateItem).title
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-176574229)
                    val icon = Resources.painter(2131230983, 0, impl)
                    impl.endReplaceGroup()
                    val tint = ThemeColors.icon(composer)
                    val onBack = second as Function0<*>
                    val navigationIcon = NavigationIcon(icon, tint, onBack)
                    UiKit.topAppBar(first as AppBarState, title, null, navigationIcon, null, null, null, 0L, composer, 4104, 244)
                }
                return Unit
            }
            // Promo code sheet, emitted node by node. One outer column holds a close button, an
            // image, a title, a tappable card with the code and a copy button, and a terms link.
            // first is the copy callback, second the close callback and third the terms callback.
            19 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The code that is shown and copied is a string resource read through the
                    // composer. Both code lambdas below are keyed on it, so a different string
                    // rebuilds them.
                    val code = DesignUtils.string(2132018656, composer)
                    val background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f),
                        ThemeColors.surface(composer), Shapes.rectangle)
                    // The value 16 is the outer column's horizontal padding, the first argument of
                    // the card content's a_2.l, and the value of two of the spacers; changing it
                    // moves all of these at once.
                    val horizontalPadding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(background, horizontalPadding, 0.0f, 2)
                    val top = Arrangements.top
                    val start = Alignments.start
                    // Outer column node.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    // Manual node emission: startNode, then createNode on first insertion or
                    // useNode to reuse the existing node, then the measure policy, locals, key
                    // hash and modifier are set in that order. The row and the inner column below
                    // repeat this pattern and reuse the same factory and setters.
                    val impl = composer as ComposerImpl
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnModifier = Modifiers.materialize(composer, paddedModifier)
                    val factory = NodeUpdaters.constructor
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeUpdaters.setLocals
                    Updater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written only on first insertion, or when the composer's
                    // remembered value differs from the current hash. When they are equal, the
                    // update is skipped.
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    Updater.set(composer, columnModifier, setModifier)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, horizontalPadding))
                    val end = Alignments.end
                    val element = HorizontalAlignElement(end)
                    val iconSize = 24f
                    val closeModifier = UiKit.testTag(androidx.compose.foundation.layout.d_2.h(element, iconSize), "promoCloseButton")
                    val closeInteraction = NoOpInteractionSource()
                    // The close click is cached in the composer's slot. It is rebuilt as
                    // Function0Dispatcher(11, onClose) only when onClose changed or the slot still
                    // holds the ComposerEmpty.empty sentinel, which is compared by identity.
                    // Otherwise recomposition reuses the old instance.
                    impl.startReplaceGroup(5004770)
                    val onClose = second as Function0<*>
                    val closeChanged = impl.changed(onClose)
                    var closeClick = impl.rememberedValue()
                    val empty = ComposerEmpty.empty
                    if (closeChanged || closeClick === empty) {
                        closeClick = Function0Dispatcher(11, onClose)
                        impl.updateRememberedValue(closeClick)
                    }
                    val closeAction = closeClick as Function0<*>
                    impl.endReplaceGroup()
                    ButtonComposable.iconButton(closeAction, closeModifier, false, null, closeInteraction, ComposableIcons.close, composer, 196608, 12)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, iconSize))
                    val centerHorizontally = Alignments.centerHorizontally
                    val imageModifier = UiKit.testTag(HorizontalAlignElement(centerHorizontally), "promoImage")
                    impl.startReplaceGroup(844625889)
                    val promoImage = Resources.painter(2131231380, 0, impl)
                    impl.endReplaceGroup()
                    ImageComposable.image(promoImage, "", imageModifier, Alignments.center, ContentScales.fit, 0.0f, null, composer, 27696, 96)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, horizontalPadding))
                    val titleModifier = UiKit.testTag(HorizontalAlignElement(centerHorizontally), "promoTitle")
                    val titleText = DesignUtils.string(2132018657, composer)
                    val titleStyle = Typography.titleStyle(composer)
                    TextComposable.text(titleText, titleModifier, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65020)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, iconSize))
                    val fullWidth = androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f)
                    val cardColor = ThemeColors.cardBackground(composer)
                    val cornerRadius = 8f
                    // The radius-8 shape is created three times: for the background, the clip and
                    // the border, so their corners match. The border is 1 wide, in the theme
                    // border colour.
                    val cardModifier = DesignUtils.border(DesignUtils.clip(androidx.compose.foundation.a_2.a(fullWidth, cardColor, RoundedShapes.rounded(cornerRadius)), RoundedShapes.rounded(cornerRadius)),
                        1f, ThemeColors.border(composer), RoundedShapes.rounded(cornerRadius))
                    // The card tap and the copy button each cache a ManualDepositLambda holding
                    // code and onCopy, with 3 for the card and 4 for the button. If either onCopy
                    // or code changes, the next recomposition replaces the cached lambda. Both
                    // groups use the same group key.
                    impl.startReplaceGroup(-1633490746)
                    val onCopy = first as Function1<*, *>
                    val cardChanged = impl.changed(onCopy) or impl.changed(code)
                    var cardClick = impl.rememberedValue()
                    if (cardChanged || cardClick === empty) {
                        cardClick = ManualDepositLambda(code, 3, onCopy)
                        impl.updateRememberedValue(cardClick)
                    }
                    val cardAction = cardClick as Function0<*>
                    impl.endReplaceGroup()
                    val clickableCard = androidx.compose.foundation.c_2.c(cardModifier, null, cardAction, 7)
                    val smallSpacing = 4f
                    val cardContentModifier = androidx.compose.foundation.layout.a_2.l(clickableCard, horizontalPadding, smallSpacing)
                    // Row node holding the code and the copy button.
                    val centerVertically = Alignments.centerVertically
                    // The row is set up the same way as the outer column, but with spaceBetween
                    // and centerVertically, and with the clickable, padded card modifier as its
                    // own.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowModifier = Modifiers.materialize(composer, cardContentModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, rowModifier, setModifier)
                    // Inner column node with the label and the code.
                    val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0)
                    val innerKeyHash = impl.compoundKeyHash
                    val innerLocals = impl.currentCompositionLocalMap
                    val innerModifier = Modifiers.materialize(composer, emptyModifier)
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(composer, innerColumnPolicy, setMeasurePolicy)
                    Updater.set(composer, innerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        CompositeKeys.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    Updater.set(composer, innerModifier, setModifier)
                    val labelText = DesignUtils.string(2132018660, composer)
                    val labelStyle = Typography.captionStyle(composer)
                    TextComposable.text(labelText, null, ThemeColors.secondaryText(composer), 0L, null, 0L, TextAlign(1), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                        65018)
                    val codeModifier = UiKit.testTag(emptyModifier, "promoCodeValue")
                    val codeStyle = Typography.valueStyle(composer)
                    TextComposable.text(code, codeModifier, 0L, 0L, null, 0L, TextAlign(1), 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 65020)
                    // Closes the inner column; the row stays open for the spacer and the copy
                    // button. Three nodes are opened (outer column, row, inner column) and closed
                    // in reverse order: here, after the copy button, and at the very end.
                    impl.endNode()
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, smallSpacing))
                    val copyModifier = UiKit.testTag(emptyModifier, "promoCopyButton")
                    val copyInteraction = NoOpInteractionSource()
                    impl.startReplaceGroup(-1633490746)
                    val copyChanged = impl.changed(onCopy) or impl.changed(code)
                    var copyClick = impl.rememberedValue()
                    if (copyChanged || copyClick === empty) {
                        copyClick = ManualDepositLambda(code, 4, onCopy)
                        impl.updateRememberedValue(copyClick)
                    }
                    val copyAction = copyClick as Function0<*>
                    impl.endReplaceGroup()
                    ButtonComposable.iconButton(copyAction, copyModifier, false, null, copyInteraction, ComposableIcons.copy, composer, 196608, 12)
                    // Closes the row, so the terms link below belongs to the outer column.
                    impl.endNode()
                    val termsShape = DesignUtils.clip(androidx.compose.foundation.layout.a_2.i(emptyModifier, -12f, cornerRadius), RoundedShapes.rounded(cornerRadius))
                    // The terms click is cached the same way as the close click, as
                    // Function0Dispatcher(12, onTerms), and rebuilt only when onTerms changes or
                    // the slot is still empty.
                    impl.startReplaceGroup(5004770)
                    val onTerms = third as Function0<*>
                    val termsChanged = impl.changed(onTerms)
                    var termsClick = impl.rememberedValue()
                    if (termsChanged || termsClick === empty) {
                        termsClick = Function0Dispatcher(12, onTerms)
                        impl.updateRememberedValue(termsClick)
                    }
                    val termsAction = termsClick as Function0<*>
                    impl.endReplaceGroup()
                    val termsModifier = UiKit.testTag(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.c_2.c(termsShape,
                        null, termsAction, 7), 12f, cornerRadius), "promoTermsButton")
                    // The link style is the theme link style copied with the theme link colour; no
                    // other field is given a new value.
                    val termsStyle = TextStyle.copy(Typography.linkStyle(composer), ThemeColors.link(composer), 0L, null, null, 0L, 0L, null, null, 16777214)
                    TextComposable.text(DesignUtils.string(2132018658, composer), termsModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, termsStyle, composer, 0, 0,
                        65532)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(emptyModifier, 32f))
                    // Closes the outer column after the bottom spacer of 32.
                    impl.endNode()
                }
                return Unit
            }
            // Like kind 1, but the colour comes from ColorToken.screen, read twice, and the chain
            // has no d_2.c.
            20 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val token = ColorToken.screen
                    val background = token.value(composer)
                    val views = InsetsHolder.views
                    val modifier = androidx.compose.foundation.a_2.a(InsetsPadding.padding(Insets.current(composer).systemBars), token.value(composer), Shapes.rectangle)
                    val onBack = second as Function0<*>
                    val topBar = ComposableLambdas.remember(-117400170, composer, TopBarContent(13, onBack))
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(-650464533, composer, ScreenLambda(21, first, third)),
                        composer, 805306416, 444)
                }
                return Unit
            }
            // Deposit dialog frame with no back callback. first (the AppBarState) and third (the
            // DepositDialogFragment) go to DialogTopBar. The fragment and the MutableBooleanState
            // from second go to DepositDialogContent.
            21 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val background = ThemeColors.background(composer)
                    val views = InsetsHolder.views
                    val modifier = UiKit.systemPadding(InsetsPadding.padding(Insets.current(composer).systemBars))
                        .then(androidx.compose.foundation.layout.d_2.c)
                    val appBarState = first as AppBarState
                    val fragment = third as DepositDialogFragment
                    val topBar = ComposableLambdas.remember(-1225370102, composer, DialogTopBar(19, appBarState, fragment))
                    val state = second as MutableBooleanState
                    Scaffold.scaffold(modifier, topBar, null, null, null, 0, background, 0L, null,
                        ComposableLambdas.remember(28404895, composer, DepositDialogContent(fragment, state)), composer, 805306416, 444)
                }
                return Unit
            }
            // Listing padded by the PaddingValues in first. third is the loaded listing and second
            // the callback.
            22 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ScreenContents.listing(androidx.compose.foundation.layout.a_2.j(emptyModifier, first as PaddingValues), third as ListingLoaded,
                        second as Function1<*, *>, composer, 0)
                }
                return Unit
            }
            else -> {
                // Fallback for every kind not matched above. first must be HistoryLoaded, second
                // HistoryActions and third DisplayConfig, or the cast throws.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val history = first as HistoryLoaded
                    val actions = second as HistoryActions
                    HistoryList.content(history, third as DisplayConfig, actions, composer, 0)
                }
                return Unit
            }
        }
}
