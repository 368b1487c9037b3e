/*
 * Draws one of many screen bodies as a Compose content lambda that takes (p1, composer, change
 * flags) and picks its branch from kind; kind is a val, so an instance always renders the same
 * screen. The captured values first and second are cast to the state and click types that kind
 * expects, and a wrong pairing fails with a ClassCastException on first render. Kinds 4 to 22 read
 * p1 as PaddingValues and fold its change into the skip test. Kinds 1 to 3, 23 and the fallback
 * test only the incoming flags, and kind 0 never skips. Branches that depend on state open a
 * distinct replace group for each state type and throw on a type they don't handle, and every call
 * that returns gives Unit.
 */
package app.ui

import actions.ToolbarAction
import bondcards.BondCards
import bondsdetails.BondDetailsHandlers
import bondsdetails.BondDetailsState
import bonds.landing.BondsLandingClicks
import bonds.landing.BondsLandingUiState
import bondsoverview.BondsOverviewClicks
import bondsoverview.BondsOverviewContent
import bondsoverview.BondsOverviewError
import bondsoverview.BondsOverviewLoading
import bondsoverview.BondsOverviewState
import bondsui.UiHelpersKt
import app.deposit.ui.DepositScreens
import callbacks.CallbackLambda
import app.ui.theme.ThemeColors
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs
import com.pritatec.bonds.ui.invest.confirm.BondsConfirmClicks
import com.pritatec.bonds.ui.invest.confirm.BondsConfirmContent
import com.pritatec.bonds.ui.invest.confirm.BondsConfirmResult
import com.pritatec.bonds.ui.invest.confirm.BondsConfirmState
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownArgs
import com.pritatec.estate.ui.invest.confirm.EstateConfirmClicks
import com.pritatec.estate.ui.invest.confirm.EstateConfirmUiState
import com.pritatec.lei.ui.warning.enter.LeiWarningClicks
import com.pritatec.lei.ui.warning.enter.LeiWarningUiState
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.RealEstateConfig
import components.AnimatedSection
import components.CommonUi
import components.ConfirmationScreens
import components.Images
import components.LinkRows
import components.ListScreens
import components.LoadingIndicators
import components.OverdueComponents
import components.PaymentsScreens
import components.ReportScreens
import components.ResourceComposables
import components.StateScreens
import lambdas.ComposableLambdas
import app.common.AppUtilsKt
import depositscreens.MelviToScreens
import details.DetailsClicks
import details.DetailsUiState
import app.dialog.model.DialogModel
import errors.RetryHandler
import estatebreakdown.RealEstateBreakdown
import estateconfirm.EstateConfirmScreens
import app.realestate.ComposableStateHolder
import estateinvest.ErrorState as RealEstateErrorState
import app.realestate.InvestClicks
import app.realestate.InvestScreenKt
import app.realestate.RealEstateContent
import app.realestate.ToggleState
import app.estate.navigation.LandingClicks
import app.estate.navigation.RealEstateLandingUiState
import app.etf.strategy.EtfCreateClicks
import app.etf.strategy.EtfSelection
import app.etf.strategy.EtfState
import etf.ErrorState as EtfErrorState
import app.etf.strategy.InitialState
import app.etf.strategy.StrategyDetailsScreen
import graphics.Shapes
import graphics.TintFilter
import helpers.ComposeOutlines
import java.io.Serializable
import landingscreens.LandingScreens
import layout.Arrangements
import layouts.Boxes
import layout.Columns
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasurePolicies
import layout.Spacers
import app.checkout.util.ButtonComposable
import measure.ContentScales
import nodes.ComposeNodeFunctions
import overdue.OverdueContent
import overdueactions.OverdueActions
import pager.PagerStates
import pagerui.Pagers
import app.estate.schedule.EmptyState
import payments.ErrorState as PaymentsErrorState
import app.estate.schedule.PaymentsContent
import app.estate.schedule.ResultModel
import providers.ProviderLambda
import records.RecordsClicks
import records.RecordsUiState
import reports.ReportsClicks
import reports.ReportsContent
import reports.ReportsError
import reports.ReportsLoading
import reports.ReportsState
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ComposerUtils
import runtime.Effects
import screenparts.BondsListState
import screenparts.ContentLambda
import shapes.SpacingDefaults
import app.melvito.main.ClickHandlers
import app.melvito.main.CombinedState
import melvito.ContentState
import melvito.ErrorState as MelviToErrorState
import app.melvito.main.LandingEmptyState
import smartcashconfirm.ConfirmClicks
import app.melvito.confirm.MelviToDepositConfirmationUiState
import smartcashdeposit.Clicks
import app.melvito.ui.MelviToConfirmUiState
import styles.StyleDefaults
import testing.TestTags
import toolbar.ActionIconContent
import app.fendavo.MelviToTransactionsUiState
import app.fendavo.TransactionClicks
import tutorial.ui.TutorialClicks
import tutorial.ui.TutorialPagerContent
import tutorial.ui.TutorialUiState
import ui.Alignments
import ui.ModifierMaterializer as ComposedModifiers
import ui.EmptyModifier as ModifierCompanion

/**
 * Composable content lambdas of several screens, the one that runs is chosen by [kind].
 */
class ScreenLambda(
    @JvmField
    val kind: Int,
    @JvmField
    val first: Any?,
    @JvmField
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor whose arguments come in a different order: function is stored as first
     * and serializable as second. A kind built this way therefore finds the Function1 when it
     * casts first; kinds 0, 14 and 16 are the ones that cast first to Function1.
     */
    constructor(
        serializable: Serializable,
        function: Function1<*, *>,
        kind: Int,
    ) : this(kind, function, serializable)

    /**
     * Body of kind 22, kept out of invoke. It runs the same padding-aware skip test as kinds 4 to
     * 21, then shows loading, content or error output for the BondsOverviewState in first. It uses
     * second as the click handler only in the content branch.
     */
    private fun renderBondsOverview(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is the padding given by the caller, and it is the only input whose change is folded
        // into the skip flags here.
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        // p3 arrives as a boxed Number holding the caller's change flags and is read as an Int.
        val changed = (p3 as Number).toInt()
        // Compose "$dirty" flags: skip when the padding is unchanged and the composer may skip
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
        // The body is skipped only when bits 1 and 4 are set and bit 0 is clear. Example: changed
        // 16 with unchanged padding gives dirty 16 or 2 = 18, and 18 and 0x13 = 18, so a skipping
        // composer jumps to the group end. Changed 0 with a new padding gives dirty 4, and 4 and
        // 0x13 = 4, so the screen is drawn.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // first must be a BondsOverviewState. It is tested in order as loading, then content,
            // then error.
            val state = first as BondsOverviewState
            if (state is BondsOverviewLoading) {
                val composerImpl = composer as ComposerImpl
                // Each branch opens a replace group with its own key. When the state type changes,
                // the old branch's slots are dropped instead of being read by the new branch.
                composerImpl.startReplaceGroup(894193719)
                // The loading branch uses d_2.c as its modifier and does not pass the padding from
                // p1 anywhere.
                LoadingIndicators.fullScreen(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                composerImpl.endReplaceGroup()
            } else if (state is BondsOverviewContent) {
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(894198786)
                // The content branch passes ModifierCompanion.instance and padding to a_2.j, then
                // hands that result, the narrowed content state and second as BondsOverviewClicks
                // to bondsOverview.
                UiHelpersKt.bondsOverview(
                    androidx.compose.foundation.layout.a_2.j(ModifierCompanion.instance, padding),
                    state as BondsOverviewContent,
                    second as BondsOverviewClicks,
                    composerImpl,
                    0,
                )
                composerImpl.endReplaceGroup()
            } else {
                // A state that is none of the three handled types ends here. The value returned by
                // a_2.t, called with this branch's key and the composer, is thrown, so rendering
                // stops with an exception instead of drawing.
                if (state !is BondsOverviewError) {
                    throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(894191823, composer as ComposerImpl, false)
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1950590968)
                // The error branch starts from d_2.c instead of the empty modifier companion, and
                // still passes padding to a_2.j.
                val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                val dialogModel = DialogModel.standard
                val error = state as BondsOverviewError
                // The retry action is taken from the error state itself, so second is not read in
                // this branch.
                StateScreens.errorScreen(dialogModel, error.error, error.onRetry, modifier, composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
        }
        // Unit is the result on every path that does not throw, matching what invoke returns for
        // the other kinds.
        return Unit
    }

    /**
     * Dispatches on kind with one branch per screen. p1 is the padding for most kinds, p2 the
     * composer and p3 the change flags. Each branch casts them itself, so callers must pass them
     * in this order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once so that kinds 0, 7 and the fallback can compare rememberedValue against it and
        // tell an empty slot from a stored value.
        val empty = ComposerEmpty.value
        // Shared starting modifier for most branches; some loading and error branches start from
        // d_2.c instead.
        val modifierCompanion = ModifierCompanion.instance
        return when (kind) {
            0 -> {
                // Kind 0 reads neither p1 nor p3, so no skip test runs and the body is emitted on
                // every call.
                val composer = p2 as Composer
                val unit = Unit
                val composerImpl = composer as ComposerImpl
                // This replace group wraps only the remember step below. It closes before the
                // effect and the column are emitted.
                composerImpl.startReplaceGroup(-1633490746)
                val callback = first as Function1<*, *>
                // Kotlin's Boolean or evaluates both sides, so changed runs for both the callback
                // and the state on every call. Each changed call reads a slot, so leaving one out
                // would shift later slot reads.
                val callbackChanged = composerImpl.changed(callback)
                val state = second as VisibilityEffectState
                val invalid = callbackChanged or composerImpl.changed(state)
                var effect = composerImpl.rememberedValue()
                // The effect lambda is rebuilt when either input changed or when nothing is stored
                // yet. Example: the first render finds the empty value and stores EffectLambda(0,
                // callback, state). A later render with the same callback and state reuses it, and
                // a new callback replaces it.
                if (invalid || effect === empty) {
                    effect = EffectLambda(0, callback, state)
                    composerImpl.updateRememberedValue(effect)
                }
                val onEffect = effect as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The remembered lambda goes to disposableEffect with Unit as its first argument,
                // after the replace group has closed.
                Effects.disposableEffect(unit, onEffect, composerImpl)
                // Column layout with top arrangement and start alignment. The key hash and local
                // map are read before the node starts.
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composerImpl, modifierCompanion)
                val factory = ComposeNodeFunctions.nodeFactory
                // Starts a reusable layout node. A new node is created only while the composer is
                // inserting; otherwise the node already at this position is used. This start must
                // be matched by endNode at the end of the branch.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, local map and modifier are written to the node in that order.
                // ComposerUtils.set receives the value together with the setter that applies it.
                ComposerUtils.set(composerImpl, columnPolicy, ComposeNodeFunctions.setMeasurePolicy)
                ComposerUtils.set(composerImpl, localMap, ComposeNodeFunctions.setLocalMap)
                val setKeyHash = ComposeNodeFunctions.setKeyHash
                // The compound key hash is written only on first insertion or when the stored
                // value differs from the current hash, so an unchanged hash causes no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposerUtils.set(composerImpl, materialized, ComposeNodeFunctions.setModifier)
                // The column's children are AnimatedSection content with a null first argument,
                // then a spacer built by d_2.d with 25f.
                AnimatedSection.content(null, composerImpl, 0)
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 25f))
                // Closes the column node opened above. Without it the composer's node nesting
                // would stay one level deep for everything that follows.
                composerImpl.endNode()
                unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This skip test has no padding input and checks only bits 0 and 4. Example:
                // changed 16 gives 16 and 0x11 = 16, so a skipping composer skips. Changed 17 has
                // bit 0 set and gives 17, so the header is drawn anyway.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first must be a BondsListState, of which only header is used. second must be
                    // a Function0, passed to listHeader as its action.
                    UiHelpersKt.listHeader((first as BondsListState).header, second as Function0<*>, composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The card modifier comes from d_2.b with 1.0f, then a_2.m with 16f. The same
                    // spacing value also sizes the spacer after the card.
                    val modifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f)
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing, 0.0f, 2)
                    // Only onClick of the BondDetailsHandlers in second reaches the card.
                    val handlers = second as BondDetailsHandlers
                    val stable = ZalviZa.`$stable`
                    val style = StyleDefaults.standard
                    // Flags are ((ZalviZa.$stable or 8) shl 3) or 6. With $stable at 0 this
                    // gives (8 shl 3) or 6 = 70. Any $stable value keeps bit 64 set and the low
                    // three bits at 6.
                    BondCards.card(padded, first as BondDetailsState, handlers.onClick, composer, (((stable or 8) shl 3) or 6))
                    // A spacer follows each card, built by d_2.h with the same 16f.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, spacing))
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first must be a String. It becomes the test tag on a modifier built by d_2.h
                    // with 24f.
                    val modifier = TestTags.testTag(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 24f), first as String)
                    val action = second as ToolbarAction
                    val colors = ActionButtonColors()
                    // The icon content is ActionIconContent(action, 1), passed through
                    // ComposableLambdas.remember under a fixed key together with the composer.
                    val content = ComposableLambdas.remember(-750510128, composer, ActionIconContent(action, 1))
                    // The click goes to action.onClick cast to Function0. The colors and the
                    // remembered icon content are passed alongside it, and the trailing numbers
                    // are flags.
                    ButtonComposable.iconButton(action.onClick as Function0<*>, modifier, false, null, colors, content, composer, 196608, 12)
                }
                Unit
            }
            4 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The test is written negated but gives the same result as the other kinds: a
                // changed padding adds 4 and an unchanged one adds 2. Flags that already have bit
                // 1 or 2 set are kept as they came. Example: changed 0 with the same padding gives
                // dirty 2.
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4) else changed
                // With dirty 2, 2 and 0x13 = 2, which is not 18, so the landing screen is drawn.
                // Only an incoming 16 plus unchanged padding, giving 18, lets a skipping composer
                // skip.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    // Only ZalviZa.$stable shifted left by 3 is passed. For example, $stable 1
                    // gives 8, and $stable 0 gives 0.
                    val flags = ZalviZa.`$stable` shl 3
                    val clicks = second as BondsLandingClicks
                    // first must be a BondsLandingUiState and second a BondsLandingClicks. The
                    // shifted $stable value is the only flag passed.
                    LandingScreens.bondsLanding(modifier, first as BondsLandingUiState, clicks, composer, flags)
                }
                Unit
            }
            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same negated form as kind 4. Example: changed 6 already has bits 1 and 2 set, so
                // padding is not compared and dirty stays 6, which is not 18, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is read as a ComposableStateHolder and tested in order against
                    // ToggleState, RealEstateContent and RealEstateErrorState.
                    val state = first as ComposableStateHolder
                    // A ToggleState shows only the full screen loading indicator, with no padding
                    // applied.
                    if (state is ToggleState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1359286333)
                        LoadingIndicators.fullScreen(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    } else if (state is RealEstateContent) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1359281234)
                        // The content branch passes the state and second as InvestClicks to
                        // investScreen. second is read only in this branch.
                        InvestScreenKt.investScreen(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as RealEstateContent,
                            second as InvestClicks,
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any other holder type throws the value that a_2.t returns. A new subtype
                        // must be added here before it can be shown.
                        if (state !is RealEstateErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(-1359289560, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        // The error group key differs from the two keys above, so switching
                        // between states never reads another branch's slots.
                        composerImpl.startReplaceGroup(812188076)
                        val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                        val dialogModel = DialogModel.standard
                        val error = state as RealEstateErrorState
                        // Retry comes from the error state, not from second.
                        StateScreens.errorScreen(dialogModel, error.error, error.onRetry, modifier, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            6 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).changed(padding)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    // Same pattern as kind 4, but using RealEstateConfig.$stable. For example, a
                    // $stable of 2 gives 16.
                    val flags = RealEstateConfig.`$stable` shl 3
                    val clicks = second as LandingClicks
                    // first must be a RealEstateLandingUiState and second a LandingClicks.
                    StateScreens.realEstateLanding(modifier, first as RealEstateLandingUiState, clicks, composer, flags)
                }
                Unit
            }
            7 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The tutorial screen is a Box filled with the theme background over a
                    // rectangle, with padding passed to a_2.j after the background call. Inside it
                    // sit a logo, a pager, and a bottom column of dots and buttons.
                    val background = ThemeColors.background(composer)
                    val rectangle = Shapes.rectangle
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.a(modifierCompanion, background, rectangle),
                        padding,
                    )
                    // Box layout aligned to the top start. Every node emitted from here to the
                    // last endNode of this branch is a child of this box.
                    val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap
                    // The box modifier is materialized before the node starts, so it is ready
                    // whether the node is created or reused.
                    val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
                    // The factory is read once and reused for the column and row nodes below.
                    val factory = ComposeNodeFunctions.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy
                    ComposerUtils.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFunctions.setLocalMap
                    ComposerUtils.set(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeFunctions.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        ComposeOutlines.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFunctions.setModifier
                    ComposerUtils.set(composer, boxMaterialized, setModifier)
                    // The value read from b_2.a supplies align for both the logo and the bottom
                    // column.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The logo modifier aligns the result of d_2.l with 138f to top center, then
                    // passes it through a_2.o with 40f among its arguments.
                    val imageModifier = androidx.compose.foundation.layout.a_2.o(
                        boxScope.align(androidx.compose.foundation.layout.d_2.l(modifierCompanion, 138f), Alignments.topCenter),
                        0.0f,
                        40f,
                        0.0f,
                        0.0f,
                        13,
                    )
                    // painterResource is wrapped in a replace group of its own, and the resource
                    // id is passed as written.
                    composerImpl.startReplaceGroup(301841409)
                    val logo = ResourceComposables.painterResource(2131231388, 0, composerImpl)
                    composerImpl.endReplaceGroup()
                    val scale = ContentScales.fit
                    val tint = ThemeColors.tint(composer)
                    // The image has an empty content description and fit scaling, and is tinted by
                    // a TintFilter built from the theme tint and 5. The trailing numbers are
                    // composer flags.
                    Images.image(logo, "", imageModifier, null, scale, 0.0f, TintFilter(tint, 5), composer, 24624, 40)
                    composerImpl.startReplaceGroup(5004770)
                    // The page count provider is remembered without keys. It is created only when
                    // the slot is empty and then kept while this screen stays in composition.
                    var pageCountProvider = composerImpl.rememberedValue()
                    if (pageCountProvider === empty) {
                        pageCountProvider = ProviderLambda(16)
                        composerImpl.updateRememberedValue(pageCountProvider)
                    }
                    val pageCount = pageCountProvider as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The pager state is built from the remembered provider, so the provider must
                    // be stored before this call.
                    val pagerState = PagerStates.rememberPagerState(pageCount, composer, 384)
                    val pagerModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.c,
                        0.0f,
                        84f,
                        0.0f,
                        152f,
                        5,
                    )
                    // The pager draws its pages through TutorialPagerContent holding the
                    // TutorialUiState in first, wrapped by ComposableLambdas.remember under a
                    // fixed key. It shares pagerState with the dots below.
                    Pagers.horizontalPager(
                        0.0f, 0, 48, 16380, null, null, null, null, pagerState, null, composer,
                        ComposableLambdas.remember(-1267376756, composer, TutorialPagerContent(first as TutorialUiState)),
                        null, pagerModifier, null, false,
                    )
                    // 16f is reused for the column's horizontal padding and for both spacers under
                    // the buttons.
                    val horizontalPadding = 16f
                    // The column is aligned to the box's bottom center after a_2.m with 16f.
                    val columnModifier = boxScope.align(
                        androidx.compose.foundation.layout.a_2.m(modifierCompanion, horizontalPadding, 0.0f, 2),
                        Alignments.bottomCenter,
                    )
                    val centerHorizontally = Alignments.centerHorizontally
                    // Column children are stacked from the top and centered horizontally.
                    val columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                    // Second reusable node, nested inside the box. It uses the same factory and
                    // setters as the box.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, columnPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, columnLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, columnMaterialized, setModifier)
                    // Row for the page dots, spaced 12f apart and centered vertically, nested
                    // inside the column.
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.spacedBy(12f), Alignments.centerVertically, composer, 6)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifiers.materialize(composer, modifierCompanion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(composer, rowPolicy, setMeasurePolicy)
                    ComposerUtils.set(composer, rowLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, rowMaterialized, setModifier)
                    // Replace group around the dots loop, closed after the loop and before the row
                    // node ends.
                    composerImpl.startReplaceGroup(1344377977)
                    // Page indicator dots
                    for (page in 0 until 4) {
                        // The loop always draws four dots, whatever the provider returns. The dot
                        // whose index equals pagerState.currentPage() gets the active color and
                        // the rest get the inactive one. Example: on page 2, dot 2 is active and
                        // dots 0, 1 and 3 are inactive.
                        val color: Long
                        if (pagerState.currentPage() == page) {
                            // The two color branches open different group keys, so a dot changing
                            // between active and inactive swaps groups instead of reusing the
                            // slot.
                            composerImpl.startReplaceGroup(2075821609)
                            color = ThemeColors.active(composer)
                        } else {
                            composerImpl.startReplaceGroup(2075822293)
                            color = ThemeColors.inactive(composer)
                        }
                        composerImpl.endReplaceGroup()
                        // Each dot clips the empty modifier to SpacingDefaults.circleShape, fills
                        // it with the chosen color over a rectangle, then passes it through d_2.h
                        // with 8f.
                        Boxes.box(
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.a_2.a(
                                    CommonUi.clip(modifierCompanion, SpacingDefaults.circleShape),
                                    color,
                                    rectangle,
                                ),
                                8f,
                            ),
                            composer,
                            0,
                        )
                    }
                    // endReplaceGroup closes the dots group and the following endNode closes the
                    // row. The column and the box close after the buttons.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 32f))
                    // Both button labels come from string resource ids read through
                    // CommonUi.string.
                    val loginLabel = CommonUi.string(2132018847, composer)
                    val clicks = second as TutorialClicks
                    // The primary button calls clicks.onLogin and carries the test tag
                    // loginButton. second must be a TutorialClicks.
                    DepositScreens.primaryButton(null, loginLabel, clicks.onLogin, "loginButton", false, composer, 3072, 17)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, horizontalPadding))
                    // The text button under it calls clicks.onSecondary.
                    DepositScreens.textButton(null, CommonUi.string(2132018841, composer), clicks.onSecondary, false, composer, 3072)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, horizontalPadding))
                    // These two endNode calls close the column and then the box, in reverse order
                    // of opening. The three node starts in this branch need exactly three ends.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                Unit
            }
            8 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as ConfirmClicks
                    // first must be a MelviToDepositConfirmationUiState and second a
                    // ConfirmClicks. The modifier is the empty companion passed to a_2.j with the
                    // padding.
                    ConfirmationScreens.confirmation(modifier, first as MelviToDepositConfirmationUiState, clicks, composer, 0)
                }
                Unit
            }
            9 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is a ResultModel, tested as EmptyState, PaymentsContent or
                    // PaymentsErrorState. second is read only in the error branch.
                    val state = first as ResultModel
                    // EmptyState shows the full screen loading indicator.
                    if (state is EmptyState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1837823128)
                        LoadingIndicators.fullScreen(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    } else if (state is PaymentsContent) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1837819271)
                        // The content branch gets no click handler. payments receives the
                        // modifier, the state and two zero flags.
                        PaymentsScreens.payments(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as PaymentsContent,
                            composerImpl,
                            0,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any other ResultModel type throws the value that a_2.t returns.
                        if (state !is PaymentsErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(-1837826636, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1137620896)
                        val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                        // Unlike the other error screens, the retry action here is second as
                        // RetryHandler rather than a field of the state.
                        StateScreens.errorScreen(
                            DialogModel.standard,
                            (state as PaymentsErrorState).error,
                            second as RetryHandler,
                            modifier,
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            10 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is a CombinedState. LandingEmptyState counts as loading, then
                    // ContentState and MelviToErrorState are handled.
                    val state = first as CombinedState
                    val isLoading = state is LandingEmptyState
                    val rectangle = Shapes.rectangle
                    // The loading branch fills d_2.c with the theme background over a rectangle
                    // and does not pass the padding anywhere.
                    if (isLoading) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1455552628)
                        LoadingIndicators.fullScreen(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.d_2.c,
                                ThemeColors.background(composerImpl),
                                rectangle,
                            ),
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    } else if (state is ContentState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-2122250494)
                        val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                        val content = state as ContentState
                        // refreshing and data from the content state go to refreshBox, which also
                        // receives the modifier and body built here.
                        val refreshing = content.refreshing
                        // The body is a ContentLambda of kind 6 holding the state and second as
                        // ClickHandlers, wrapped by ComposableLambdas.remember under a fixed key.
                        val body = ComposableLambdas.remember(1934838471, composerImpl, ContentLambda(6, state, second as ClickHandlers))
                        ResourceComposables.refreshBox(refreshing, content.data, modifier, body, composerImpl, 3072)
                        composerImpl.endReplaceGroup()
                    } else {
                        // A state of none of the three types throws the value that a_2.t returns.
                        if (state !is MelviToErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(1455549603, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1455575439)
                        // The error branch fills d_2.c with the surface color rather than the
                        // background used while loading, then passes padding to a_2.j.
                        StateScreens.melviToError(
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.a_2.a(
                                    androidx.compose.foundation.layout.d_2.c,
                                    ThemeColors.surface(composerImpl),
                                    rectangle,
                                ),
                                padding,
                            ),
                            state as ErrorStateModel,
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            11 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as TransactionClicks
                    // first must be a MelviToTransactionsUiState and second a TransactionClicks.
                    ListScreens.transactions(modifier, first as MelviToTransactionsUiState, clicks, composer, 0)
                }
                Unit
            }
            12 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as Clicks
                    // first must be a MelviToConfirmUiState and second a Clicks.
                    MelviToScreens.confirm(modifier, first as MelviToConfirmUiState, clicks, composer, 0)
                }
                Unit
            }
            13 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is an EtfState, tested in order as InitialState, EtfSelection and
                    // EtfErrorState.
                    val state = first as EtfState
                    // InitialState shows the full screen loading indicator.
                    if (state is InitialState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(41191372)
                        LoadingIndicators.fullScreen(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    } else if (state is EtfSelection) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(41196215)
                        // The selection branch passes the state and second as EtfCreateClicks to
                        // the strategy details screen.
                        StrategyDetailsScreen.screen(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as EtfSelection,
                            second as EtfCreateClicks,
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any other EtfState type throws the value that a_2.t returns.
                        if (state !is EtfErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(41188377, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1277308099)
                        val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                        val dialogModel = DialogModel.standard
                        val error = state as EtfErrorState
                        // The retry action comes from the ETF error state.
                        StateScreens.errorScreen(dialogModel, error.error, error.onRetry, modifier, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            14 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Here second is the args and first the callback, the reverse of the
                    // state-then-clicks order that most kinds use.
                    UiHelpersKt.profitBreakdown(
                        androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                        second as BondsProfitBreakdownArgs,
                        first as Function1<*, *>,
                        composer,
                        0,
                    )
                }
                Unit
            }
            15 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is a BondsConfirmState with two handled types. The clicks are cast
                    // before the branch, so second must be a BondsConfirmClicks even when the
                    // result screen is shown.
                    val state = first as BondsConfirmState
                    val isContent = state is BondsConfirmContent
                    val clicks = second as BondsConfirmClicks
                    if (isContent) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1266154477)
                        // The content and result screens both receive flags 64 and the same
                        // clicks.
                        AppUtilsKt.bondsConfirm(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as BondsConfirmContent,
                            clicks,
                            composerImpl,
                            64,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // A state that is neither content nor result throws the value that a_2.t
                        // returns.
                        if (state !is BondsConfirmResult) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(1266152463, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1266161869)
                        AppUtilsKt.bondsConfirmResult(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as BondsConfirmResult,
                            clicks,
                            composerImpl,
                            64,
                        )
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            16 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Same order as kind 14: second holds the args and first the Function1
                    // callback.
                    RealEstateBreakdown.screen(
                        androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                        second as RealEstateProfitBreakdownArgs,
                        first as Function1<*, *>,
                        composer,
                        0,
                    )
                }
                Unit
            }
            17 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as EstateConfirmClicks
                    // first must be an EstateConfirmUiState and second an EstateConfirmClicks.
                    EstateConfirmScreens.confirm(modifier, first as EstateConfirmUiState, clicks, composer, 0)
                }
                Unit
            }
            18 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as LeiWarningClicks
                    // first must be a LeiWarningUiState and second a LeiWarningClicks.
                    AppUtilsKt.leiWarning(modifier, first as LeiWarningUiState, clicks, composer, 0)
                }
                Unit
            }
            19 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as DetailsClicks
                    // first must be a DetailsUiState and second a DetailsClicks.
                    LandingScreens.detailsScreen(modifier, first as DetailsUiState, clicks, composer, 0)
                }
                Unit
            }
            20 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                    val clicks = second as RecordsClicks
                    // first must be a RecordsUiState and second a RecordsClicks.
                    ListScreens.records(modifier, first as RecordsUiState, clicks, composer, 0)
                }
                Unit
            }
            21 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first is a ReportsState, tested in order as ReportsLoading, ReportsContent
                    // and ReportsError.
                    val state = first as ReportsState
                    if (state is ReportsLoading) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1968813483)
                        LoadingIndicators.fullScreen(androidx.compose.foundation.layout.d_2.c, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    } else if (state is ReportsContent) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1968818390)
                        // The content branch passes the state and second as ReportsClicks to
                        // reports.
                        ReportScreens.reports(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding),
                            state as ReportsContent,
                            second as ReportsClicks,
                            composerImpl,
                            0,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any other ReportsState type throws the value that a_2.t returns.
                        if (state !is ReportsError) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(1968810430, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(904055364)
                        val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding)
                        val dialogModel = DialogModel.standard
                        val error = state as ReportsError
                        // The retry action comes from the ReportsError state.
                        StateScreens.errorScreen(dialogModel, error.error, error.onRetry, modifier, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                }
                Unit
            }
            // Delegates to renderBondsOverview, which runs its own padding-aware skip test.
            22 -> renderBondsOverview(p1, p2, p3)
            23 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // first must be an OverdueContent, of which only summary is shown, and second
                    // the OverdueActions.
                    OverdueComponents.summary((first as OverdueContent).summary, second as OverdueActions, composer, 0)
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 23, including negative values, draws the overdue FAQ link.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The link row carries the test tag overdueFAQ on the empty modifier.
                    val modifier = TestTags.testTag(modifierCompanion, "overdueFAQ")
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1633490746)
                    val onFaq = first as Function0<*>
                    // onFaq is compared with changed and actions with changedInstance. Both checks
                    // run on every call because Boolean or does not short-circuit.
                    val callbackChanged = composerImpl.changed(onFaq)
                    val actions = second as OverdueActions
                    val invalid = callbackChanged or composerImpl.changedInstance(actions)
                    var onClick = composerImpl.rememberedValue()
                    // The click lambda is rebuilt only when one of the two inputs changed or
                    // nothing is stored yet. It is a CallbackLambda of kind 23 holding both
                    // inputs.
                    if (invalid || onClick === empty) {
                        onClick = CallbackLambda(23, onFaq, actions)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The link label is a string resource id passed directly to LinkRows.link,
                    // together with the remembered click.
                    LinkRows.link(2132018523, modifier, onClickAction, composerImpl, 0)
                }
                Unit
            }
        }
    }
}
