/*
 * Renders one of twenty-three composable bodies chosen by the integer branch, and feeds each body
 * the two values captured at construction. Most branches cast state and payload to one screen's
 * loaded state and click handler and hand them to that screen's content function. Others build a
 * Scaffold from a modifier chain, a top bar and a body wrapper, emit a column or row layout node
 * directly, or draw tabs, an icon button or a top app bar. Callbacks handed to children are kept
 * in the composer's remembered slots and rebuilt only when the values they capture change, so the
 * order of those reads inside each group must stay fixed. If a creator pairs a branch with state
 * or payload of the wrong runtime type, the cast throws ClassCastException during composition, not
 * at construction.
 */
package app.ui.compose

import accounts.AccountsClicks
import accounts.AccountsState
import layout.LayoutElements.LayoutWeightElement
import androidx.compose.ui.platform.ComposeView
import appbar.ScrollBehavior
import bonddetails.BondDetailClicks
import bonddetails.BondDetailLoaded
import app.bonds.details.BondDetailScreens
import app.bonds2.BondsUiState
import buyflow.BuyCallbackLambda
import checks.Preconditions
import com.pritatec.bonds.ui.dashboard.DashboardClicks
import com.pritatec.bonds.ui.dashboard.DashboardContent
import com.pritatec.bonds.ui.invest.BondBuyUiState
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.estate.ui.dashboard.DashboardClicks as EstateDashboardClicks
import com.pritatec.estate.ui.dashboard.DashboardContent as EstateDashboardContent
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsUiState
import com.pritatec.etfs.ui.dashboard.orders.historical.details.OrderDetailsContent
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.loans.ui.LoansTab
import com.pritatec.loans.ui.LoansTabRenderer
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesItemContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesUiState
import com.pritatec.signup.ui.personal.PromoCodeFragment
import app.ui.NoOpInteractionSource
import common.ScaffoldContentLambda
import common.TopBarLambda
import components.Dialogs
import components.Images
import components.Resources
import components.Screens
import components.TextStyles
import app.ui.common.UiComponents
import compose.CompositeKeys
import dashboards.DashboardScreens
import depositflow.DismissLambda
import etfs.EtfsUiState
import androidx.compose.ui.text.font.FontWeight
import forms.FormState
import forms.TopBarWithStateLambda
import funds.FundsClicks
import funds.FundsLoaded
import funds.SelectIndexLambda
import graphics.Shapes
import graphics.TintColorFilter
import app.ui.util.AppHelpers
import composable.ComposableLambdaFactory
import layout.Arrangements
import layout.Columns as ColumnMeasure
import layout.InsetsLocals
import layout.InsetsPadding
import layout.LayoutHelpers
import layout.RowMeasurePolicies as RowMeasure
import layout.InsetsHolder as WindowInsetsHolder
import material.IconButtons
import material.Scaffolds
import material.Tabs
import node.NodeSetters
import offers.OffersClicks
import offers.OffersLoaded
import offersui.OffersScreens
import overview.OverviewClicks
import overview.OverviewLoaded
import overview.ScreenBodyLambda
import overview.ViewCallbackLambda
import overviewui.OverviewScreens
import portfolio.PortfolioClicks
import portfolio.PortfolioLoaded
import portfolioui.PortfolioScreens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Composers
import runtime.SnapshotMutableState
import runtime.State
import runtime.Updater
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import signupflow.ValueCallbackLambda
import melvito.MelviToUiState
import app.overview2.ActionCallback
import app.overview2.BaseUiState
import statements.Clicks
import app.overview2.ComposableLambdas
import statements.StatementClickLambda
import app.strategy.nav.StrategyClicks
import strategy.StrategyLoaded
import strategyui.StrategyScreens
import androidx.compose.ui.text.TextStyle
import app.ui.theme.ThemeColors
import app.ui.theme.TokenColor
import toolbar.ScreenDescriptor
import toolbaritems.ToolbarIconContent
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.TextUnits
import java.io.Serializable

/**
 * Composable content lambda shared by several screens: [branch] selects the body to render,
 * [state] and [payload] are the values it captured.
 */
class ComposeLambda(
    val branch: Int,
    val state: Any?,
    val payload: Any?
) : Function2<Any?, Any?, Any> {

    /**
     * The arguments arrive in a different order than in the primary constructor. The function
     * becomes state and the serializable becomes payload, so ComposeLambda(s, f, 3) yields branch
     * 3 with state = f and payload = s. Any branch that casts state to a callback and payload to a
     * Serializable UI state can be built this way.
     */
    constructor(serializable: Serializable, function: Function0<*>, branch: Int) : this(branch, function, serializable)

    /**
     * Compose calls this with the composer and the changed bitmask. The same instance always takes
     * the same case because branch never changes, and the method returns Unit whether the body ran
     * or was skipped.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        // This sentinel fills a remember slot that has never been written. Branches 13, 14, 16, 19
        // and 20 compare rememberedValue() with it by identity to detect the first composition.
        val emptySlot = Composers.EMPTY
        // Every modifier chain below starts from this empty modifier. No branch accepts a modifier
        // from its caller, so outer layout comes only from the values built here.
        val baseModifier = EmptyModifier.INSTANCE
        // Values 0 through 21 each have their own case. Any other value, including negatives or
        // 22, falls to else and draws the strategy screen.
        when (branch) {
            0 -> {
                val composer = composerArg as Composer
                // Every branch opens with the same skip test. With changedArg 2 or 6 the low two
                // bits equal 2, so when the composer also reports skipping, the group is skipped
                // and nothing below runs. With 0, 1 or 3 the test fails and the body recomposes.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One scroll behavior object serves both the modifier chain and the top-bar
                    // wrapper, so the two refer to the same instance within this composition.
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    // The chain combines the system-bar insets, the theme background color with a
                    // rectangle shape, and the scroll behavior's nested-scroll connection. Unlike
                    // the other scaffold branches, it also passes the top padding taken from the
                    // system-bar padding values.
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.a_2.a(
                                InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars),
                                ThemeColors.getBackgroundColor(composer),
                                Shapes.rectangle
                            ),
                            scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                            null
                        ),
                        0.0f,
                        LayoutHelpers.paddingValues(InsetsLocals.current(composer).systemBars, composer).topPadding(),
                        0.0f,
                        0.0f,
                        13
                    )
                    // In the scaffold branches, state holds the back callback and payload holds
                    // the screen's UI state. Both are cast only here, after the skip test, so a
                    // skipped group never checks their types.
                    val onBack = state as Function0<*>
                    // The top-bar wrapper captures the shared scroll behavior and the back
                    // callback, and it is passed to Scaffold through
                    // ComposableLambdaFactory.remember with its own fixed key.
                    val topBar = ComposableLambdaFactory.remember(1652039778, composer, TopBarLambda(scrollBehavior, onBack, 1))
                    val uiState = payload as DetailsUiState
                    // Only the modifier, the top bar and the body wrapper are supplied. The other
                    // Scaffold slots get null, 0 or 0L, and the trailing integers are passed as
                    // they stand.
                    Scaffolds.scaffold(
                        modifier,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(1291293751, composer, DetailsContentLambda(uiState, 1)),
                        composer,
                        805306416,
                        508
                    )
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This is pure delegation: the overview screen receives state as its loaded
                    // data and payload as its click handler, with nothing built around them.
                    OverviewScreens.content(state as OverviewLoaded, payload as OverviewClicks, composer, 0)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here state is a String used as the test tag on the icon button's modifier
                    // chain, and payload is a ScreenDescriptor.
                    val modifier = AppHelpers.testTag(
                        androidx.compose.foundation.layout.d_2.h(baseModifier, 24f),
                        state as String
                    )
                    // The descriptor plays two roles. Its onClick becomes the button action, and
                    // the whole descriptor is captured by ToolbarIconContent to draw the button's
                    // content.
                    val icon = payload as ScreenDescriptor
                    val interactionSource = NoOpInteractionSource()
                    val content = ComposableLambdaFactory.remember(-896108244, composer, ToolbarIconContent(icon, 0))
                    // The button receives the descriptor's click, the tagged modifier, a fresh
                    // NoOpInteractionSource and the remembered content wrapper. The other
                    // parameters are left false or null.
                    IconButtons.iconButton(
                        icon.onClick as Function0<*>,
                        modifier,
                        false,
                        null,
                        interactionSource,
                        content,
                        composer,
                        196608,
                        12
                    )
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This delegates to the bond detail screen with its loaded state and click
                    // handler.
                    BondDetailScreens.content(state as BondDetailLoaded, payload as BondDetailClicks, composer, 0)
                }
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The recipe matches branch 0 with three differences: it uses the surface
                    // color, joins an extra modifier with then, and omits the top-padding value.
                    // The body wrapper is a ScreenBodyLambda over a BondsUiState.
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.a(
                            InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars)
                                .then(androidx.compose.foundation.layout.d_2.c),
                            ThemeColors.getSurfaceColor(composer),
                            Shapes.rectangle
                        ),
                        scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                        null
                    )
                    // As in branch 0, state is the back callback, and it reaches the screen only
                    // through the top-bar wrapper.
                    val onBack = state as Function0<*>
                    val topBar = ComposableLambdaFactory.remember(-859365545, composer, TopBarLambda(scrollBehavior, onBack, 5))
                    val uiState = payload as BondsUiState
                    Scaffolds.scaffold(
                        modifier,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(-897471838, composer, ScreenBodyLambda(uiState, 1)),
                        composer,
                        805306416,
                        508
                    )
                }
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This delegates to the portfolio screen with its loaded state and click
                    // handler.
                    PortfolioScreens.content(state as PortfolioLoaded, payload as PortfolioClicks, composer, 0)
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null first argument precedes the loaded state and click handler. Branches
                    // 1, 3 and 5 pass only the two values.
                    OffersScreens.content(null, state as OffersLoaded, payload as OffersClicks, composer, 0)
                }
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The structure is identical to branch 4. Only the remember keys, the payload
                    // type MelviToUiState and the integers given to TopBarLambda and
                    // ScreenBodyLambda differ.
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.a(
                            InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars)
                                .then(androidx.compose.foundation.layout.d_2.c),
                            ThemeColors.getSurfaceColor(composer),
                            Shapes.rectangle
                        ),
                        scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                        null
                    )
                    val onBack = state as Function0<*>
                    val topBar = ComposableLambdaFactory.remember(2120801802, composer, TopBarLambda(scrollBehavior, onBack, 9))
                    val uiState = payload as MelviToUiState
                    Scaffolds.scaffold(
                        modifier,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(1044702687, composer, ScreenBodyLambda(uiState, 4)),
                        composer,
                        805306416,
                        508
                    )
                }
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This delegates to the funds content with its loaded state and click handler.
                    Screens.fundsContent(state as FundsLoaded, payload as FundsClicks, composer, 0)
                }
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bonds dashboard is called with a null first argument, like branch 6,
                    // then the dashboard content and its clicks.
                    DashboardScreens.bondsDashboard(null, state as DashboardContent, payload as DashboardClicks, composer, 0)
                }
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value 16 appears twice: as an argument to the column's modifier and as
                    // the argument to the leading spacer's modifier.
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(baseModifier, spacing, 0.0f, 2)
                    // The column stacks its children from the top, aligned to start.
                    val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // This block emits a layout node by hand. It starts a reusable node, creates
                    // it when inserting for the first time or reuses the existing one otherwise,
                    // then pushes the measure policy, composition locals, key hash and modifier
                    // into it. All of that must happen before any child is emitted, and endNode at
                    // the end must pair with startReusableNode.
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion, or when the remembered value
                    // differs from the current compound key hash. This avoids rewriting an
                    // unchanged node.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    // The outer replace group wraps every conditional child, so the slot layout
                    // stays consistent whether or not the rows appear. It closes just before
                    // endNode.
                    composerImpl.startReplaceGroup(882621425)
                    val buyState = state as BondBuyUiState
                    val premiumOrDiscount = buyState.premiumOrDiscount
                    val accruedInterest = buyState.accruedInterest
                    val total = buyState.total
                    // The block, including its leading spacer, is drawn only if at least one
                    // amount is present. For example, a null premium, an accrued interest of 1.20
                    // and a null total still give the spacer plus only the accrued-interest row.
                    if (premiumOrDiscount != null || accruedInterest != null || total != null) {
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.h(baseModifier, spacing))
                        composerImpl.startReplaceGroup(882625998)
                        // Payload is cast to FormState only inside this block, so a state with all
                        // three amounts null never needs a form state.
                        val formState = payload as FormState
                        val premium = buyState.premiumOrDiscount
                        // The premium and accrued-interest rows each sit in their own replace
                        // group. This lets one appear without shifting the slots of the other.
                        if (premium != null) {
                            val innerComposer = composer as ComposerImpl
                            // The base style is built in its own group: 14 sp text with medium
                            // weight, the on-surface color and an 18 sp line height. The integer
                            // flag passed to TextStyle stays as given.
                            innerComposer.startReplaceGroup(-1514052294)
                            val fontSize = TextUnits.sp(14)
                            val weight = FontWeight.medium
                            val color = ThemeColors.getOnSurfaceColor(innerComposer)
                            val lineHeight = TextUnits.sp(18)
                            val baseStyle = TextStyle(color, fontSize, weight, 0L, 0, lineHeight, 16646104)
                            innerComposer.endReplaceGroup()
                            // The copy takes the base style and passes in the theme border color.
                            // The same two-step style is rebuilt for the accrued-interest row.
                            val style = TextStyle.copy(baseStyle, ThemeColors.getBorderColor(composer), 0L, null, null, 0L, 0L, null, null, 16777214)
                            // The row receives the premium amount, the form's currency, the
                            // literal identifier premiumOrDiscount and the copied style. An 8-unit
                            // spacer follows it.
                            UiComponents.amountRow(premium, formState.currency, "premiumOrDiscount", style, composer, 392, 0)
                            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.h(baseModifier, 8f))
                        }
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(882642376)
                        if (accruedInterest != null) {
                            val innerComposer = composer as ComposerImpl
                            innerComposer.startReplaceGroup(-1514052294)
                            val fontSize = TextUnits.sp(14)
                            val weight = FontWeight.medium
                            val color = ThemeColors.getOnSurfaceColor(innerComposer)
                            val lineHeight = TextUnits.sp(18)
                            val baseStyle = TextStyle(color, fontSize, weight, 0L, 0, lineHeight, 16646104)
                            innerComposer.endReplaceGroup()
                            val style = TextStyle.copy(baseStyle, ThemeColors.getBorderColor(composer), 0L, null, null, 0L, 0L, null, null, 16777214)
                            // This row is the same as the premium row but shows the accrued
                            // interest under its own literal identifier.
                            UiComponents.amountRow(accruedInterest, formState.currency, "accruedInterest", style, composer, 392, 0)
                            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.h(baseModifier, 8f))
                        }
                        composerImpl.endReplaceGroup()
                        // The total row has no group and no trailing spacer, so when present it is
                        // always the last child. Its label comes from a string resource, and its
                        // value style comes from TextStyles.value.
                        if (total != null) {
                            val label = Resources.stringResource(2132017256, composer)
                            val labelStyle = TextStyle.copy(TextStyles.label(composer), ThemeColors.getBorderColor(composer), 0L, null, null, 0L, 0L, null, null, 16777214)
                            val valueStyle = TextStyles.value(composer)
                            UiComponents.textRow(label, buyState.total, "total", null, null, labelStyle, valueStyle, composer, 384, 24)
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppHelpers.estateDashboard(state as EstateDashboardContent, payload as EstateDashboardClicks, composer, 0)
                }
            }
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The container color is resolved once from backgroundPrimary and passed to
                    // Scaffold. The same token is resolved again for the modifier's background, so
                    // both use one color. This is the only scaffold branch that passes a non-zero
                    // container color, and its trailing integer differs to match.
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val token = TokenColor.backgroundPrimary
                    val containerColor = token.resolve(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.a(
                            InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars),
                            token.resolve(composer),
                            Shapes.rectangle
                        ),
                        scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                        null
                    )
                    val onBack = state as Function0<*>
                    val topBar = ComposableLambdaFactory.remember(2002236792, composer, TopBarLambda(scrollBehavior, onBack, 18))
                    // Payload here is the historical ETF order detail state, and it is captured by
                    // OrderDetailsContent as the Scaffold body.
                    val uiState = payload as EtfOrdersHistoricalDetailsUiState
                    Scaffolds.scaffold(
                        modifier,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        containerColor,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(930521485, composer, OrderDetailsContent(uiState, 1)),
                        composer,
                        805306416,
                        444
                    )
                }
            }
            13 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.a_2.a(
                            baseModifier,
                            TokenColor.backgroundSecondary.resolve(composer),
                            Shapes.rectangle
                        ),
                        1.0f
                    )
                    // Payload is a snapshot state holder whose current value must be a BuyActions.
                    // The value is read once per composition of this branch and given to the buy
                    // form.
                    val buyState: State<*> = payload as SnapshotMutableState<*>
                    val value = buyState.value as BuyActions
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1633490746)
                    val onAction = state as Function1<*, *>
                    // The callback is rebuilt only on first composition or when onAction changed.
                    // It captures the holder buyState, not the extracted value.
                    val changed = composerImpl.changed(onAction)
                    var callback = composerImpl.rememberedValue()
                    if (changed || callback === emptySlot) {
                        callback = BuyCallbackLambda(13, onAction, buyState)
                        composerImpl.updateRememberedValue(callback)
                    }
                    val actionCallback = callback as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The buy form receives the modifier built on the secondary background token,
                    // the current actions and the cached callback.
                    DashboardScreens.buyForm(modifier, value, actionCallback, composerImpl, 0)
                }
            }
            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as List<*>).forEachIndexed { index, item ->
                        val tab = item as LoansTab
                        // One tab is drawn per LoansTab in state. Each tab carries the tab's own
                        // tag, and its list index serves as its identity for selection.
                        val tabModifier = AppHelpers.testTag(
                            androidx.compose.foundation.layout.a_2.m(baseModifier, 16f, 0.0f, 2),
                            tab.tag
                        )
                        // Payload holds the selected index as a Number. Every tab reads the same
                        // holder, so one change updates which tab is marked.
                        val selectedIndex = payload as SnapshotMutableState<*>
                        // Selection compares indices. If the holder has 1 and state has three
                        // tabs, only the tab at index 1 is selected, and a value outside 0..2
                        // selects none.
                        val selected = (selectedIndex.value as Number).toInt() == index
                        val selectedColor = ThemeColors.getPrimaryColor(composer)
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1633490746)
                        // Each tab's click handler is cached and rebuilt when either the holder or
                        // that tab's index changes. SelectIndexLambda receives the index and the
                        // holder.
                        val changed = composerImpl.changed(selectedIndex) or composerImpl.changed(index)
                        var onClick = composerImpl.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = SelectIndexLambda(index, selectedIndex, 1)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val selectCallback = onClick as Function0<*>
                        composerImpl.endReplaceGroup()
                        // Each tab gets its selected flag, cached click, tagged modifier and the
                        // primary color. The content wrapper receives the tab, its index and the
                        // selection holder.
                        Tabs.tab(
                            selected,
                            selectCallback,
                            tabModifier,
                            false,
                            selectedColor,
                            0L,
                            ComposableLambdaFactory.remember(-359479015, composerImpl, LoansTabRenderer(tab, index, selectedIndex)),
                            composerImpl,
                            12582912
                        )
                    }
                }
            }
            15 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    // This chain wraps the muted-color background in AppHelpers.applyInsets before
                    // adding the nested-scroll connection.
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        AppHelpers.applyInsets(
                            androidx.compose.foundation.a_2.a(
                                InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars),
                                ThemeColors.getMutedColor(composer),
                                Shapes.rectangle
                            )
                        ),
                        scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                        null
                    )
                    val onBack = state as Function0<*>
                    val uiState = payload as CaseUpdatesUiState
                    // The top-bar wrapper here is a TopBarWithStateLambda that also captures
                    // uiState. The other scaffold branches use a TopBarLambda that captures only
                    // the scroll behavior and the back callback.
                    Scaffolds.scaffold(
                        modifier,
                        ComposableLambdaFactory.remember(-1888340357, composer, TopBarWithStateLambda(scrollBehavior, uiState, onBack, 18)),
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(1232882320, composer, CaseUpdatesItemContent(uiState, 2)),
                        composer,
                        805306416,
                        508
                    )
                }
            }
            16 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three callbacks are remembered in three consecutive groups that share one
                    // key. Their order must not change, because each rememberedValue reads the
                    // slot at its place in this sequence.
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(5004770)
                    val promoCodeFragment = state as PromoCodeFragment
                    // Both fragment-based callbacks are rebuilt only when a different
                    // PromoCodeFragment instance arrives or the slot is still empty.
                    val fragmentChanged = composerImpl.changedInstance(promoCodeFragment)
                    var firstCallback = composerImpl.rememberedValue()
                    if (fragmentChanged || firstCallback === emptySlot) {
                        firstCallback = DelegatingFunction0(promoCodeFragment, 22)
                        composerImpl.updateRememberedValue(firstCallback)
                    }
                    val onFirst = firstCallback as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    val fragmentChangedAgain = composerImpl.changedInstance(promoCodeFragment)
                    var valueCallback = composerImpl.rememberedValue()
                    if (fragmentChangedAgain || valueCallback === emptySlot) {
                        valueCallback = ValueCallbackLambda(promoCodeFragment, 29)
                        composerImpl.updateRememberedValue(valueCallback)
                    }
                    val onValue = valueCallback as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(5004770)
                    // The third callback is keyed on the ComposeView in payload rather than on the
                    // fragment, so a new view alone rebuilds only this one.
                    val view = payload as ComposeView
                    val viewChanged = composerImpl.changedInstance(view)
                    var viewCallback = composerImpl.rememberedValue()
                    if (viewChanged || viewCallback === emptySlot) {
                        viewCallback = ViewCallbackLambda(view, 7)
                        composerImpl.updateRememberedValue(viewCallback)
                    }
                    val onView = viewCallback as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The personal details screen receives the two fragment callbacks and the view
                    // callback in that order.
                    Screens.personalDetails(onFirst, onValue, onView, composerImpl, 0)
                }
            }
            17 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onClick = state as Function0<*>
                    // Payload is the message text and state is the action the message screen runs
                    // on click.
                    Dialogs.messageScreen(payload as String, onClick, composer, 0)
                }
            }
            18 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scrollBehavior = UiComponents.rememberScrollBehavior(composer)
                    val insetsViewMap = WindowInsetsHolder.viewMap
                    val modifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.a_2.a(
                            InsetsPadding.windowInsetsPadding(InsetsLocals.current(composer).systemBars)
                                .then(androidx.compose.foundation.layout.d_2.c),
                            TokenColor.backgroundSecondary.resolve(composer),
                            Shapes.rectangle
                        ),
                        scrollBehavior.nestedScrollConnection as NestedScrollConnection?,
                        null
                    )
                    val onBack = state as Function0<*>
                    val topBar = ComposableLambdaFactory.remember(-342975421, composer, TopBarLambda(scrollBehavior, onBack, 24))
                    val uiState = payload as EtfsUiState
                    Scaffolds.scaffold(
                        modifier,
                        topBar,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(-514816754, composer, ScreenBodyLambda(uiState, 7)),
                        composer,
                        805306416,
                        508
                    )
                }
            }
            19 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-176574229)
                    // The icon comes from a drawable resource loaded inside its own group. It is
                    // tinted with the primary color.
                    val icon = UiComponents.painterResource(2131230983, 0, composerImpl)
                    composerImpl.endReplaceGroup()
                    val tint = ThemeColors.getPrimaryColor(composer)
                    composerImpl.startReplaceGroup(5004770)
                    val fragment = payload as DepositDialogFragment
                    val fragmentChanged = composerImpl.changedInstance(fragment)
                    var dismiss = composerImpl.rememberedValue()
                    // The dismiss callback is rebuilt only for a new DepositDialogFragment
                    // instance or on first composition.
                    if (fragmentChanged || dismiss === emptySlot) {
                        dismiss = DismissLambda(fragment, 1)
                        composerImpl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The icon, tint and dismiss callback form a ScreenDescriptor, the same type
                    // that branch 2 draws as an icon button.
                    val screenDescriptor = ScreenDescriptor(icon, tint, onDismiss)
                    val containerColor = ThemeColors.getSurfaceColor(composerImpl)
                    // Here state is the ScrollBehavior itself, not a back callback. The title is
                    // the empty string and the container color is the theme surface.
                    AppHelpers.topAppBar(
                        state as ScrollBehavior,
                        "",
                        null,
                        screenDescriptor,
                        null,
                        null,
                        null,
                        containerColor,
                        composerImpl,
                        4152,
                        116
                    )
                }
            }
            20 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row's modifier chain is built from the values 1.0 and 56.
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.b(baseModifier, 1.0f),
                        56f
                    )
                    val alignment = Alignments.centerVertically
                    // The row places children from the start and centers them vertically.
                    val measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    // The node is emitted exactly as in branch 10, and the same pairing of
                    // startReusableNode with endNode applies.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.h(baseModifier, 16f))
                    // The logo image is tagged logo, painted from a drawable resource, given an
                    // empty content description and tinted with the primary color through
                    // TintColorFilter.
                    val logoModifier = AppHelpers.testTag(baseModifier, "logo")
                    val logoComposer = composer as ComposerImpl
                    logoComposer.startReplaceGroup(301841409)
                    val logo = UiComponents.painterResource(2131231388, 0, logoComposer)
                    logoComposer.endReplaceGroup()
                    val tint = ThemeColors.getPrimaryColor(composer)
                    Images.image(logo, "", logoModifier, null, null, 0.0f, TintColorFilter(tint, 5), composer, 48, 56)
                    // The guard checks the constant weight 1.0, which always passes, and
                    // coerceAtMost leaves it at 1.0. The weighted spacer then takes the remaining
                    // width, which pushes any later child to the row's end.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    LayoutHelpers.spacer(composer, LayoutWeightElement(weight, true))
                    composerImpl.startReplaceGroup(1382268239)
                    // The statement button appears only when state is also an ActionCallback. Any
                    // other BaseUiState leaves the row with the spacer, the logo and the weighted
                    // spacer.
                    val headerState = state as BaseUiState
                    if (headerState is ActionCallback) {
                        composerImpl.startReplaceGroup(-1633490746)
                        val clicks = payload as Clicks
                        // The click is rebuilt when either the click handler or the header state
                        // changes. StatementClickLambda captures both.
                        val changed = composerImpl.changed(clicks) or composerImpl.changed(headerState)
                        var onClick = composerImpl.rememberedValue()
                        if (changed || onClick === emptySlot) {
                            onClick = StatementClickLambda(10, clicks, headerState)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val openStatement = onClick as Function0<*>
                        composerImpl.endReplaceGroup()
                        IconButtons.iconButton(
                            openStatement,
                            androidx.compose.foundation.layout.d_2.h(AppHelpers.testTag(baseModifier, "accountStatementButton"), 32f),
                            false,
                            null,
                            null,
                            ComposableLambdas.statementButtonContent,
                            composer,
                            196608,
                            28
                        )
                        // A trailing 12-unit spacer follows the button and is drawn only with it.
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.h(baseModifier, 12f))
                    }
                    // This group closes even when the button was not drawn, which keeps the begin
                    // and end calls paired before the node ends.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
            }
            21 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val clicks = payload as AccountsClicks
                    val accountsState = state as AccountsState
                    // This Scaffold gets no modifier and no top bar. Its only content is a body
                    // wrapper capturing the accounts state and clicks.
                    Scaffolds.scaffold(
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.remember(23276823, composer, ScaffoldContentLambda(22, accountsState, clicks)),
                        composer,
                        805306368,
                        511
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every branch value without its own case lands here and delegates to the
                    // strategy screen with its loaded state and click handler.
                    StrategyScreens.content(state as StrategyLoaded, payload as StrategyClicks, composer, 0)
                }
            }
        }
        // Unit is returned for every branch, including skipped groups, and the caller gets no
        // value from the rendering.
        return Unit
    }
}
