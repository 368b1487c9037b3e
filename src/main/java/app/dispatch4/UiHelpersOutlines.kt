// Moved aside from UiHelpersKt.kt (app.dispatch4), unchanged, and not in the build: members that nothing in the
// tree calls. The bonds profit-breakdown screen and its rows, the verification content and score rows (their
// callers reach them through shrunk content holders under other names), a copy of Compose's HorizontalPager, and
// copies of library internals under R8 names (kotlinx-datetime's format builder, Compose's text-layout
// constraints, OkHttp's TLS handshake, RxJava's throwIfFatal, RectF helpers).

package app.dispatch4

import actions.TaggedAction
import android.content.Context
import android.graphics.RectF
import layout.LayoutElements.HorizontalAlignElement
import layout.LayoutElements.LayoutWeightElement
import layout.LayoutElements.VerticalAlignElement
import buttons.Buttons
import cache.KeyValueCache
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownArgs
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.faq.ui.PlainText
import com.pritatec.faq.ui.ResourceText
import com.pritatec.verification.flow.ui.Completed
import common.CommonUi
import components.Images
import common.ResourceHelpers
import common.ScrollModifiers
import common.Themes
import components.ArgsRestart
import components.ButtonStyle
import com.braze.enums.inappmessage.ClickAction
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import composition.KeyHashes
import concurrency.CompositionScope
import dateformat.AbstractFormatBuilder
import dateformat.FormatBuilder
import effects.OverscrollEffect
import androidx.compose.ui.text.font.FontWeight
import foundation.DeferredBlock
import foundation.ImageResources
import foundation.Orientation
import foundation.PagerStateAction
import foundation.ScrollSpec
import foundation.ScrollSpecLocals
import gestures.FlingBehavior
import gestures.SnapPosition
import ui.info.InfoModel
import layout.Arrangements
import layout.Columns as ColumnMeasurePolicies
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasurePolicies
import layout.RowScopeInstance
import layout.Spacers
import layoutchecks.LayoutPreconditions
import lazy.LazyLayouts
import lazystate.LazyLayoutSemanticState
import listutil.ImmutableLists
import material.IconButtons
import material.Texts
import modifiers.ModifierFactory
import modifiers.TaggedLambda
import node.NodeSetters as ComposeUiNodeSetters
import pager.PageSize
import pager.PagerBeyondBoundsState
import pager.PagerMeasurePolicy
import pager.PagerRestart
import pager.PagerScrollConnection
import pager.PagerScrollSpec
import pager.PagerSemanticsAction
import pager.PagerState
import pager.PagerStateLambda
import pager.PagerWrapperFlingBehavior
import pager.ValueLambda
import pagerchecks.PagerPreconditions
import graphics.GraphicsShapes
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Effects
import runtime.ComposerUtils as RuntimeHelpers
import runtime.RuntimeMarker
import score.ScoreIcons
import score.ScoreRowRestart
import scoring.ScoreBadges
import screens.ScreenContent
import sections.YearHeaderRestart
import semantics.SemanticsModifiers
import shape.Shapes
import style.TextAlign
import androidx.compose.ui.text.TextStyle
import textmath.TextLayoutMath
import app.ui.theme.ThemeColors
import okhttp3.CipherSuite
import okhttp3.Handshake
import tlsutil.TlsVersions
import ui.Alignments
import ui.ModifierMaterializer as ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.VerticalAlignment
import unit.Constraints
import unitfactory.ConstraintsFactory
import units.TextUnits
import verification.ActionHolder
import app.verification.flow.LoansTermsDestination
import app.verification.flow.ProofOfResidenceDestination
import app.verification.flow.VerificationClicks
import app.verification.flow.VerificationFlowDestination
import verification.VerificationRestart
import app.verification.flow.VerificationStateDestination
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0

/**
 * Draws the given year as one line of text inside a row node, and skips that work when the
 * composer reports that neither argument changed.
 */
fun YearHeader(
    year: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // The cast gives access to the runtime's group, node and slot methods. Every start call below
    // is matched by an end call before the function returns, and that pairing must stay balanced
    // on every path.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(784808417)
    // Each argument owns a three-bit slot in dirty, with year in the low slot and modifier in the
    // next. A slot gets 4 when the composer reports a change and 2 when it does not. These bits
    // are added to whatever the caller already passed in changed.
    val dirty = changed or (if (impl.changed(year)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16)
    // Masking with 0x13 keeps bit 0 and the two "unchanged" bits. With changed = 0 and neither
    // argument changed, dirty is 2 or 16 = 18, so the body is skipped. A changed year gives 4 or
    // 16, which masks to 16, so the body runs. A caller that sets bit 0 also forces the body to
    // run.
    if ((dirty and 0x13) == 18 && impl.skipping) {
        // Skipping still moves the composer past this group's stored contents, so later groups
        // stay aligned with their slots.
        impl.skipToGroupEnd()
    } else {
        val rowModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
        // The measure policy, the composite key hash and the local map are read before the node
        // opens. All three describe this position in the composition, and the setters below write
        // them into the node.
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, impl, 0)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(impl, rowModifier)
        val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
        // The node is created on the first composition, while inserting, and reused afterwards. On
        // recomposition the setters only overwrite properties of the existing node.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, rowPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
        RuntimeHelpers.set(impl, localMap, ComposeUiNodeSetters.SET_RESOLVED_LOCALS)
        val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
        // The key hash is written only when the node is new or the hash held in the slot differs
        // from the current one. This avoids an update on every recomposition.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashes.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, materialized, ComposeUiNodeSetters.SET_MODIFIER)
        // The text style is built inside its own replace group, which is closed before the text is
        // emitted.
        impl.startReplaceGroup(1022330234)
        val fontSize = TextUnits.sp(24)
        val fontWeight = FontWeight.BOLD
        val color = ThemeColors.textPrimary(impl)
        val lineHeight = TextUnits.sp(32)
        // The style is 24 sp bold text in the theme's primary text colour, with a 32 sp line
        // height.
        val style = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
        impl.endReplaceGroup()
        // The masked year slot (dirty and 0xe) is forwarded as the first-argument slot of the text
        // call, so the text can also skip when the year is unchanged. The value 0x30 is passed
        // fixed in the second slot.
        Texts.text(
            year, androidx.compose.foundation.layout.a_2.m(EmptyModifier.INSTANCE, 16f, 0.0f, 2), 0L, 0L, null, 0L,
            null, 0L, 0, false, 0, 0, style, impl, (dirty and 0xe) or 0x30, 0, 65532,
        )
        // Closes the row node that startReusableNode opened.
        impl.endNode()
    }
    // endRestartGroup returns this group's scope. When the scope is not null, it gets a
    // YearHeaderRestart that holds the original arguments and the caller's changed bits, so the
    // runtime can rerun this function on its own.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = YearHeaderRestart(year, modifier, changed, 1)
    }
}

/**
 * Lays out the bond profit breakdown: a padded column with five labelled amount rows taken from
 * args, followed by a row with the total label and the total amount.
 */
fun BondsProfitBreakdownContent(
    modifier: Modifier,
    args: BondsProfitBreakdownArgs,
    onInfoClick: (InfoModel) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-145497368)
    // There are three slots: modifier (2 or 4), args (16 or 32) and onInfoClick (128 or 256). The
    // lambda is checked with changedInstance, which compares instances rather than testing
    // equality.
    val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(args)) 32 else 16) or
        (if (impl.changedInstance(onInfoClick)) 256 else 128)
    // The mask 0x93 keeps bit 0 and the three "unchanged" bits. Only 2 + 16 + 128 = 146, together
    // with a skipping composer, skips the body.
    if ((dirty and 0x93) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val background = androidx.compose.foundation.a_2.a(
            modifier.then(androidx.compose.foundation.layout.d_2.c),
            ThemeColors.background(impl),
            GraphicsShapes.RECTANGLE,
        )
        // The same 16 value goes to the column padding, to each title helper below and to the
        // spacer before the total row.
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.m(background, padding, 0.0f, 2)
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val columnMaterialized = ComposedModifiers.materialize(impl, columnModifier)
        val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        // The node setters are kept in locals because the total row below reuses them for its own
        // node.
        val setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY
        RuntimeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNodeSetters.SET_RESOLVED_LOCALS
        RuntimeHelpers.set(impl, columnLocals, setLocals)
        val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashes.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodeSetters.SET_MODIFIER
        RuntimeHelpers.set(impl, columnMaterialized, setModifier)
        // The interest row, like the withholding tax row, passes no InfoModel and no click
        // handler. Both use the flag pair 384, 24 instead of the pair used by the rows that carry
        // info.
        CommonUi.InfoRow(
            ResourceHelpers.stringResource(2132018871, impl), args.interest, "interest", null, null,
            CommonUi.bodyStyle(impl), impl, 384, 24,
        )
        val emptyModifier = EmptyModifier.INSTANCE
        // The same resource id supplies both this row title and the title of the InfoModel below,
        // so both carry the same text.
        val discountTitle = com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            emptyModifier, padding, impl, 2132018895, impl,
        )
        val discountIncome = args.discountIncome
        val discountInfo = InfoModel(
            ResourceHelpers.stringResource(2132018895, impl),
            ResourceHelpers.stringResource(2132018896, impl),
        )
        val discountStyle = CommonUi.bodyStyle(impl)
        // Shifting dirty left by 6 moves onInfoClick's slot from bits 7–9 to bits 13–15 (mask
        // 0xe000), which is the slot of InfoRow's fifth argument. InfoRow thereby learns whether
        // the handler changed. For example, an unchanged handler's 128 becomes 8192.
        val infoRowFlags = (0xe000 and (dirty shl 6)) or 0x180
        CommonUi.InfoRow(
            discountTitle, discountIncome, "discountIncome", discountInfo, onInfoClick, discountStyle, impl,
            infoRowFlags, 0,
        )
        CommonUi.InfoRow(
            com.google.android.gms.internal.mlkit_vision_common.a_2.l(emptyModifier, padding, impl, 2132018898, impl),
            args.marketTransactions, "marketTransactions",
            InfoModel(ResourceHelpers.stringResource(2132018898, impl), ResourceHelpers.stringResource(2132018899, impl)),
            onInfoClick, CommonUi.bodyStyle(impl), impl, infoRowFlags, 0,
        )
        CommonUi.InfoRow(
            com.google.android.gms.internal.mlkit_vision_common.a_2.l(emptyModifier, padding, impl, 2132018897, impl),
            args.marketFees, "marketFees",
            InfoModel(ResourceHelpers.stringResource(2132018897, impl), ResourceHelpers.stringResource(2132017284, impl)),
            onInfoClick, CommonUi.bodyStyle(impl), impl, infoRowFlags, 0,
        )
        CommonUi.InfoRow(
            com.google.android.gms.internal.mlkit_vision_common.a_2.l(emptyModifier, padding, impl, 2132018900, impl),
            args.withholdingTax, "withholdingTax", null, null, CommonUi.bodyStyle(impl), impl, 384, 24,
        )
        // A spacer separates the five amount rows from the total row.
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(emptyModifier, padding))
        val rowModifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f)
        val centerVertically = Alignments.CENTER_VERTICALLY
        // The total row centres its children vertically and opens as a child of the column, which
        // is still open.
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = ComposedModifiers.materialize(impl, rowModifier)
        // This row node reuses nodeFactory and the setters fetched for the column. Because the
        // column node has not been ended yet, the row is nested inside it.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        RuntimeHelpers.set(impl, rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            KeyHashes.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, rowMaterialized, setModifier)
        val totalLabel = ResourceHelpers.stringResource(2132018880, impl)
        val labelStyle = CommonUi.boldStyle(impl)
        // The label and the amount both use the bold style and the primary text colour.
        Texts.text(
            totalLabel, null, ThemeColors.textPrimary(impl), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
            impl, 0, 0, 65530,
        )
        if (!(1.0f > 0.0)) {
            LayoutPreconditions.fail("invalid weight; must be greater than zero")
        }
        // A weighted spacer sits between the total label and the total amount within the row.
        Spacers.spacer(
            impl,
            androidx.compose.foundation.layout.d_2.m(
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                4f,
                0.0f,
                2,
            ),
        )
        val totalAmount = args.totalAmount
        val amountStyle = CommonUi.boldStyle(impl)
        Texts.text(
            totalAmount, null, ThemeColors.textPrimary(impl), 0L, null, 0L, null, 0L, 0, false, 0, 0, amountStyle,
            impl, 0, 0, 65530,
        )
        // The first endNode closes the row and the second closes the column. Dropping or moving
        // either one would leave the node stack unbalanced.
        impl.endNode()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // ArgsRestart captures modifier, args, onInfoClick and the caller's changed bits, so this
        // content can be recomposed on its own.
        scope.block = ArgsRestart(modifier, args, onInfoClick, changed, 28)
    }
}

/**
 * Shows one verification step chosen from state.action. Loan terms show error content, and
 * Completed calls clicks.onVerifyIdentityClick. Every other destination shows an image, a title, a
 * subtitle and a start button whose texts depend on the destination type.
 */
fun VerificationContent(
    modifier: Modifier,
    state: ActionHolder,
    clicks: VerificationClicks,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1398958883)
    // Unlike the bonds content, clicks is compared with changed rather than changedInstance.
    val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(state)) 32 else 16) or
        (if (impl.changed(clicks)) 256 else 128)
    if ((dirty and 0x93) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The loan-terms branch and the fall-through path each close this replace group
        // themselves, so the group is ended exactly once on either path.
        impl.startReplaceGroup(-74717160)
        if (state.action is LoansTermsDestination) {
            CommonUi.ErrorContent(null, clicks.onLoanTermsConfirmClick, impl, 0)
            impl.endReplaceGroup()
            // An early return still has to end the restart group and install a restart block.
            // Without that, the group stack would stay open and the function could not be rerun.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = VerificationRestart(modifier, state, clicks, changed, 0)
                return
            }
            return
        }
        impl.endReplaceGroup()
        val destination = state.action
        if (destination is Completed) {
            // For Completed, the callback is called with the destination during composition, on
            // every composition that sees this state, and nothing is drawn.
            clicks.onVerifyIdentityClick.invoke(destination)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = VerificationRestart(modifier, state, clicks, changed, 1)
                return
            }
            return
        }
        // isFlow is tested first in every choice below, so a VerificationFlowDestination always
        // takes the first option.
        val isFlow = destination is VerificationFlowDestination
        // The painter loads inside nested replace groups whose outer keys differ per destination
        // branch. Switching the destination type therefore replaces the stored image group rather
        // than reusing the previous branch's group.
        val painter = if (isFlow) {
            impl.startReplaceGroup(-74702871)
            impl.startReplaceGroup(490670753)
            ImageResources.painterResource(2131231384, impl, 0, false, false).also {
                impl.endReplaceGroup()
                impl.endReplaceGroup()
            }
        } else {
            if (destination is ProofOfResidenceDestination) {
                impl.startReplaceGroup(-74700284)
                impl.startReplaceGroup(-1752105641)
            } else {
                impl.startReplaceGroup(-74699228)
                impl.startReplaceGroup(-1752105641)
            }
            ImageResources.painterResource(2131231376, impl, 0, false, false).also {
                impl.endReplaceGroup()
                impl.endReplaceGroup()
            }
        }
        // For example, ProofOfResidenceDestination yields title 2132017218, subtitle 2132017217
        // and button text 2132017215. Any type other than the three named ones falls back to the
        // last id in each choice.
        val titleRes = when {
            isFlow -> 2132017214
            destination is ProofOfResidenceDestination -> 2132017218
            destination is VerificationStateDestination -> 2132017221
            else -> 2132017212
        }
        val subtitleRes = when {
            isFlow -> 2132017213
            destination is ProofOfResidenceDestination -> 2132017217
            destination is VerificationStateDestination -> 2132017220
            else -> 2132017211
        }
        val buttonTextRes = when {
            isFlow -> 2132018364
            destination is ProofOfResidenceDestination -> 2132017215
            destination is VerificationStateDestination -> 2132017219
            else -> 2132018849
        }
        // Only proof of residence gets the TEXT button style; every other destination uses NORMAL.
        val buttonStyle = if (destination is ProofOfResidenceDestination) ButtonStyle.TEXT else ButtonStyle.NORMAL
        // The column scrolls vertically using the scroll state from
        // ScrollModifiers.rememberScrollState, which is read in this composition.
        val columnModifier = androidx.compose.foundation.layout.a_2.m(
            ScrollModifiers.verticalScroll(
                modifier.then(androidx.compose.foundation.layout.d_2.c),
                ScrollModifiers.rememberScrollState(impl),
            ),
            24f,
            0.0f,
            2,
        )
        // Children are centred both ways, with Arrangements.CENTER along the column and
        // Alignments.CENTER_HORIZONTALLY across it.
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(
            Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, impl, 54,
        )
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(impl, columnModifier)
        val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, columnPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
        RuntimeHelpers.set(impl, localMap, ComposeUiNodeSetters.SET_RESOLVED_LOCALS)
        val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashes.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, materialized, ComposeUiNodeSetters.SET_MODIFIER)
        val emptyModifier = EmptyModifier.INSTANCE
        val smallSpace = 8f
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(emptyModifier, smallSpace))
        val topCenter = Alignments.TOP_CENTER
        Images.image(
            painter, "", androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f), topCenter, null, 0.0f, null,
            impl, 3504, 112,
        )
        val largeSpace = 32f
        // The title and the button label use the larger 32 value, and the subtitle uses the
        // smaller 8 value.
        val title = com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            emptyModifier, largeSpace, impl, titleRes, impl,
        )
        val titleStyle = CommonUi.titleStyle(impl)
        Texts.text(
            title, null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 65022,
        )
        val subtitle = com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            emptyModifier, smallSpace, impl, subtitleRes, impl,
        )
        val subtitleStyle = CommonUi.bodyStyle(impl)
        Texts.text(
            subtitle, null, 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, subtitleStyle, impl, 0, 0, 65022,
        )
        val buttonText = com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            emptyModifier, largeSpace, impl, buttonTextRes, impl,
        )
        impl.startReplaceGroup(-1633490746)
        // The start action is rebuilt when the state slot reads 32 or the clicks slot reads 256,
        // meaning that argument was reported changed, or when the slot is still empty. Otherwise
        // the stored instance is reused, so the button receives the same lambda.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var startAction = impl.rememberedValue()
        if (invalid || startAction === ComposerDefaults.EMPTY) {
            startAction = TaggedAction(19, clicks, state)
            impl.updateRememberedValue(startAction)
        }
        // The remembered TaggedAction, built from clicks and state, serves as the button's click
        // lambda.
        val onStart = startAction as () -> Unit
        impl.endReplaceGroup()
        Buttons.primaryButton(null, buttonText, onStart, "startButton", false, buttonStyle, impl, 3072, 17)
        Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.h(emptyModifier, smallSpace))
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = VerificationRestart(modifier, state, clicks, changed, 2)
    }
}

/**
 * Shows a score as a percentage with a caption, followed by a badge for the score on its own
 * background and an info icon button that calls onInfoClicked.
 */
fun ScorePercentageRow(
    percentage: Int,
    onInfoClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(262164926)
    // percentage is compared by value and onInfoClicked by instance; they occupy the 2/4 and 16/32
    // slots.
    val dirty = changed or (if (impl.changed(percentage)) 4 else 2) or
        (if (impl.changedInstance(onInfoClicked)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val centerVertically = Alignments.CENTER_VERTICALLY
        val emptyModifier = EmptyModifier.INSTANCE
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = ComposedModifiers.materialize(impl, emptyModifier)
        val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY
        RuntimeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNodeSetters.SET_RESOLVED_LOCALS
        RuntimeHelpers.set(impl, rowLocals, setLocals)
        val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            KeyHashes.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodeSetters.SET_MODIFIER
        RuntimeHelpers.set(impl, rowMaterialized, setModifier)
        // The column is given a row weight of 1.0 and padding, and it holds the percent text and
        // its caption.
        val columnModifier = androidx.compose.foundation.layout.a_2.o(
            RowScopeInstance.weight(emptyModifier, 1.0f), 16f, 0.0f, 0.0f, 0.0f, 14,
        )
        val top = Arrangements.TOP
        val start = Alignments.START
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(top, start, impl, 0)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val columnMaterialized = ComposedModifiers.materialize(impl, columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        RuntimeHelpers.set(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            KeyHashes.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, columnMaterialized, setModifier)
        // For example, 75 becomes "75%". The value is not clamped, so numbers outside 0..100 are
        // shown as given.
        val percentText = "$percentage%"
        val headlineStyle = CommonUi.headlineStyle(impl)
        // The 12 value serves both as the badge corner radius and as a padding value for the
        // percent text.
        val cornerSize = 12f
        Texts.text(
            percentText, androidx.compose.foundation.layout.a_2.o(emptyModifier, 0.0f, cornerSize, 0.0f, 0.0f, 13),
            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, impl, 48, 0, 65532,
        )
        val label = ResourceHelpers.stringResource(2132017669, impl)
        val captionStyle = CommonUi.captionStyle(impl)
        val labelColor = ThemeColors.textSecondary(impl)
        Texts.text(
            label,
            androidx.compose.foundation.layout.a_2.o(HorizontalAlignElement(start), 0.0f, 0.0f, 0.0f, 14f, 7),
            labelColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, impl, 0, 3120, 55288,
        )
        // Closes the column, so the badge and the button that follow are children of the row.
        impl.endNode()
        // badgeFor is called twice with the same percentage: the first result supplies the label
        // and the second supplies the background colour.
        val badge = ScoreBadges.badgeFor(percentage, impl)
        val badgeStyle = CommonUi.captionStyle(impl)
        val alignElement = VerticalAlignElement(centerVertically)
        val badgeColors = ScoreBadges.badgeFor(percentage, impl)
        val badgeShape = Shapes.roundedCorner(cornerSize)
        val badgeBackground = androidx.compose.foundation.a_2.a(alignElement, badgeColors.color, badgeShape)
        val badgePadding = 8f
        // The badge padding value of 8 is reused as a padding value on the info button.
        val badgeModifier = androidx.compose.foundation.layout.a_2.l(badgeBackground, badgePadding, 3)
        Texts.text(
            badge.label, badgeModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, impl, 0, 0, 65532,
        )
        impl.startReplaceGroup(5004770)
        // The ClickAction is rebuilt only when onInfoClicked's slot reads 32 or the slot is still
        // empty.
        val invalid = (dirty and 0x70) == 32
        var infoAction = impl.rememberedValue()
        if (invalid || infoAction === ComposerDefaults.EMPTY) {
            infoAction = ClickAction(1, onInfoClicked)
            impl.updateRememberedValue(infoAction)
        }
        val onInfo = infoAction as () -> Unit
        impl.endReplaceGroup()
        IconButtons.iconButton(
            onInfo,
            androidx.compose.foundation.layout.a_2.o(
                VerticalAlignElement(centerVertically), 0.0f, 0.0f, badgePadding, 0.0f, 11,
            ),
            false, null, null, ScoreIcons.INFO_ICON, impl, 196608, 28,
        )
        // Closes the row node.
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // ScoreRowRestart takes percentage, changed and then onInfoClicked, which differs from the
        // parameter order.
        scope.block = ScoreRowRestart(percentage, changed, onInfoClicked)
    }
}

/**
 * Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
 */
fun textViews(first: Float, second: Float): Long {
    // toRawBits keeps the exact IEEE 754 bits, so negative zero and NaN payloads survive the
    // packing.
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends. For example, -1.0f has raw bits 0xBF800000,
    // and its Long form would fill the high 32 bits and overwrite first. With first = 1.0f and
    // second = 2.0f, the result is 0x3F80000040000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Composes a horizontally scrolling pager for the given state. It builds or reuses an item
 * provider, a measure policy, a semantic state, a fling wrapper and a scroll spec in composer
 * slots. It then hands them to LazyLayouts.lazyLayout with a modifier chain for semantics,
 * beyond-bounds, scrolling, nested scroll and state.
 */
fun HorizontalPager(
    pageSpacing: Float,
    beyondViewportPageCount: Int,
    changed: Int,
    changed1: Int,
    flingBehavior: FlingBehavior,
    snapPosition: SnapPosition,
    contentPadding: PaddingValues,
    pageNestedScrollConnection: PagerScrollConnection,
    state: PagerState,
    pageSize: PageSize,
    composer: Composer,
    pageContent: ComposableLambda,
    verticalAlignment: VerticalAlignment,
    modifier: Modifier,
    overscrollEffect: OverscrollEffect?,
    userScrollEnabled: Boolean,
) {
    // The orientation and horizontal alignment are fixed here rather than taken as arguments. They
    // still go through changed below, so each keeps its slot.
    val orientation = Orientation.Horizontal
    val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1125194810)
    // A slot is computed here only when the caller left it at 0; otherwise the caller's bits for
    // that argument are kept. The dirty slots, in order from bit 1, are modifier, state,
    // contentPadding, the false literal, orientation, flingBehavior, userScrollEnabled,
    // overscrollEffect, beyondViewportPageCount and pageSpacing.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changed(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.changed(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (impl.changed(overscrollEffect)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (impl.changed(beyondViewportPageCount)) 67108864 else 33554432)
    }
    val dirtyAll = if ((changed and 0x30000000) == 0) {
        dirty or (if (impl.changed(pageSpacing)) 536870912 else 268435456)
    } else {
        dirty
    }
    // dirty1 holds the second set of slots, in order: pageSize, pageNestedScrollConnection, the
    // null literal, horizontalAlignment, verticalAlignment, snapPosition and pageContent.
    var dirty1 = if ((changed1 and 6) == 0) {
        (if (impl.changed(pageSize)) 4 else 2) or changed1
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(pageNestedScrollConnection)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(null)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changed(horizontalAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(verticalAlignment)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changed(snapPosition)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(pageContent)) 1048576 else 524288)
    }
    // The mask 0x12492493 picks bit 0 plus the lower bit of each of the ten slots. Equality with
    // 0x12492492 needs every slot to read "unchanged" (2, 16, 128 and so on) with bit 0 clear, and
    // dirty1's seven slots are tested the same way. If state reads 32 instead of 16, bit 4 is
    // missing, the comparison fails and the body runs.
    if (((dirtyAll and 0x12492493) != 306783378 || (0x92493 and dirty1) != 599186 || !impl.skipping)
    ) {
        // A negative count is reported through PagerPreconditions.fail before any slot is read.
        if (beyondViewportPageCount < 0) {
            PagerPreconditions.fail(
                "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount",
            )
        }
        val stateBits = dirtyAll and 0x70
        val stateChangedFlag = stateBits == 32
        // Each rememberedValue call reads the next slot in order, so the number and order of these
        // calls must stay the same on every composition. Reordering them would hand one object's
        // slot to another.
        var providerSourceRef = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // PagerStateLambda(state, 1) is rebuilt only when state's slot reads 32 or the slot is
        // still empty.
        if (stateChangedFlag || providerSourceRef === empty) {
            providerSourceRef = PagerStateLambda(state, 1)
            impl.updateRememberedValue(providerSourceRef)
        }
        val providerSource = providerSourceRef as Function0<*>
        // Shifting right by 3 moves state's slot from bits 4–6 down to bits 1–3, where stateDirty
        // reads it with 0xe.
        val shifted = dirtyAll shr 3
        val stateDirty = shifted and 0xe
        val dirty1High = dirty1 shr 15
        val contentState = RuntimeHelpers.rememberUpdatedState(pageContent, impl)
        // providerDirty packs three slots for the item-provider test: state in bits 1–3,
        // pageContent moved by shr 15 from bits 19–21 of dirty1 into bits 4–6, and the null key,
        // which stays in bits 7–9.
        val providerDirty = stateDirty or (dirty1High and 0x70) or (dirty1 and 0x380)
        val keyState = RuntimeHelpers.rememberUpdatedState(null, impl)
        // For a slot value v, the test (v xor 6) > 4 asks the composer only when the slot is
        // undecided. v = 0 gives 6, so changed(state) is called. v = 2, known unchanged, gives 4,
        // so the call is skipped. v = 4, known changed, is caught directly by (v and 6) == 4.
        val providerInvalid =
            ((((providerDirty and 0xe) xor 6) > 4 && impl.changed(state)) || (providerDirty and 6) == 4) or
                impl.changed(contentState) or impl.changed(keyState) or impl.changed(providerSource)
        var itemProviderRef = impl.rememberedValue()
        // When the provider is invalid, two derived states are built. The first comes from the
        // latest content, key and provider source; the second comes from the first plus state.
        // Only a property reference to the second's value is stored, so each read goes through
        // that reference.
        if (providerInvalid || itemProviderRef === empty) {
            RuntimeHelpers.prepareDerivedStateOf()
            val policy = RuntimeMarker.STRUCTURAL
            val intervalContent = RuntimeHelpers.derivedStateOf(
                policy, DeferredBlock(contentState, keyState, providerSource, 2),
            )
            RuntimeHelpers.prepareDerivedStateOf()
            val itemProvider = RuntimeHelpers.derivedStateOf(policy, TaggedLambda(4, intervalContent, state))
            itemProviderRef = itemProvider::value
            impl.updateRememberedValue(itemProviderRef)
        }
        val itemProviderProperty = itemProviderRef as KProperty0<*>
        var scopeRef = impl.rememberedValue()
        // The coroutine scope is created once, because its slot is only checked for emptiness and
        // never for changes.
        if (scopeRef === empty) {
            scopeRef = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, impl)
            impl.updateRememberedValue(scopeRef)
        }
        val coroutineScope = scopeRef as CompositionScope
        var pageCountRef = impl.rememberedValue()
        // The page-count source follows the same rule as the provider source but is built with
        // PagerStateLambda(state, 0).
        if (stateBits == 32 || pageCountRef === empty) {
            pageCountRef = PagerStateLambda(state, 0)
            impl.updateRememberedValue(pageCountRef)
        }
        val pageCountSource = pageCountRef as Function0<*>
        val dirtyAllHigh = dirtyAll shr 9
        val dirty1Shifted = dirty1 shl 15
        // measureDirty regroups the slots for the measure-policy test. Bits 4–15 keep state,
        // contentPadding, the false literal and orientation. shr 9 brings beyondViewportPageCount
        // to bits 16–18 and pageSpacing to bits 19–21. shl 21 puts pageSize at bits 22–24, and shl
        // 15 puts horizontalAlignment at bits 25–27 and verticalAlignment at bits 28–30.
        val measureDirty = (dirtyAll and 0xfff0) or (dirtyAllHigh and 0x70000) or (dirtyAllHigh and 0x380000) or
            ((dirty1 shl 21) and 0x1c00000) or (dirty1Shifted and 0xe000000) or (dirty1Shifted and 0x70000000)
        val stateChanged =
            (((measureDirty and 0x70) xor 0x30) > 32 && impl.changed(state)) || (measureDirty and 0x30) == 32
        // Each argument uses the same three-way slot test as the provider. snapPosition is read
        // from dirty1High instead, while pageCountSource and coroutineScope are compared directly.
        // Any true term rebuilds the PagerMeasurePolicy.
        val measureInvalid =
            ((((measureDirty and 0x380) xor 0x180) > 256 && impl.changed(contentPadding)) ||
                (measureDirty and 0x180) == 256) or stateChanged or
                ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && impl.changed(false)) ||
                    (measureDirty and 0xc00) == 2048) or
                ((((0xe000 and measureDirty) xor 0x6000) > 16384 && impl.changed(orientation)) ||
                    (measureDirty and 0x6000) == 16384) or
                ((((measureDirty and 0xe000000) xor 0x6000000) > 67108864 && impl.changed(horizontalAlignment)) ||
                    (measureDirty and 0x6000000) == 67108864) or
                ((((measureDirty and 0x70000000) xor 0x30000000) > 536870912 && impl.changed(verticalAlignment)) ||
                    (measureDirty and 0x30000000) == 536870912) or
                ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && impl.changed(pageSpacing)) ||
                    (measureDirty and 0x180000) == 1048576) or
                ((((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && impl.changed(pageSize)) ||
                    (measureDirty and 0xc00000) == 8388608) or
                ((((dirty1High and 0xe) xor 6) > 4 && impl.changed(snapPosition)) || (dirty1High and 6) == 4) or
                impl.changed(pageCountSource) or
                ((((measureDirty and 0x70000) xor 0x30000) > 131072 && impl.changed(beyondViewportPageCount)) ||
                    (measureDirty and 0x30000) == 131072) or
                impl.changed(coroutineScope)
        var measurePolicyRef = impl.rememberedValue()
        if (measureInvalid || measurePolicyRef === empty) {
            val pagerMeasurePolicy = PagerMeasurePolicy(
                state, contentPadding, pageSpacing, pageSize, itemProviderProperty, pageCountSource,
                verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope,
            )
            impl.updateRememberedValue(pagerMeasurePolicy)
            measurePolicyRef = pagerMeasurePolicy
        }
        val measurePolicy = measurePolicyRef as Function2<*, *, *>
        val verticalOrientation = Orientation.Vertical
        // This repeats the state slot test on stateDirty. The semantic state is also rebuilt when
        // changed(false) reports a change.
        val stateInvalid = ((stateDirty xor 6) > 4 && impl.changed(state)) || (shifted and 6) == 4
        val semanticsInvalid = impl.changed(false) or stateInvalid
        var semanticStateRef = impl.rememberedValue()
        if (semanticsInvalid || semanticStateRef === empty) {
            semanticStateRef = LazyLayoutSemanticState(state, false, 1)
            impl.updateRememberedValue(semanticStateRef)
        }
        val semanticState = semanticStateRef as LazyLayoutSemanticState
        // The fling wrapper is rebuilt when flingBehavior's slot reads 131072 (changed), when
        // state's slot reads 32, or on first use.
        val flingInvalid = ((dirtyAll and 0x70000) == 131072) or (stateBits == 32)
        var flingRef = impl.rememberedValue()
        if (flingInvalid || flingRef === empty) {
            flingRef = PagerWrapperFlingBehavior(flingBehavior, state)
            impl.updateRememberedValue(flingRef)
        }
        val pagerFling = flingRef as PagerWrapperFlingBehavior
        // consume reads the current ScrollSpec from its composition local. A spec that compares
        // unequal to the stored one rebuilds the PagerScrollSpec.
        val scrollSpec = impl.consume(ScrollSpecLocals.LOCAL) as ScrollSpec
        val specInvalid = (stateBits == 32) or impl.changed(scrollSpec)
        var pagerSpecRef = impl.rememberedValue()
        if (specInvalid || pagerSpecRef === empty) {
            pagerSpecRef = PagerScrollSpec(state, scrollSpec)
            impl.updateRememberedValue(pagerSpecRef)
        }
        val pagerScrollSpec = pagerSpecRef as PagerScrollSpec
        val emptyModifier = EmptyModifier.INSTANCE
        val beyondBoundsModifier: Modifier
        // The two branches use distinct replace-group keys, so toggling userScrollEnabled swaps
        // the group contents. The PagerBeyondBoundsState slot exists only while scrolling is
        // enabled.
        if (userScrollEnabled) {
            impl.startReplaceGroup(1935359245)
            // Shifting right by 21 moves beyondViewportPageCount's slot from bits 25–27 to bits
            // 4–6, next to state in bits 1–3.
            val beyondBoundsDirty = stateDirty or ((dirtyAll shr 21) and 0x70)
            val beyondStateInvalid =
                (((beyondBoundsDirty and 0xe) xor 6) > 4 && impl.changed(state)) || (beyondBoundsDirty and 6) == 4
            val beyondInvalid =
                ((((beyondBoundsDirty and 0x70) xor 0x30) > 32 && impl.changed(beyondViewportPageCount)) ||
                    (beyondBoundsDirty and 0x30) == 32) or beyondStateInvalid
            var beyondStateRef = impl.rememberedValue()
            if (beyondInvalid || beyondStateRef === empty) {
                beyondStateRef = PagerBeyondBoundsState(state, beyondViewportPageCount)
                impl.updateRememberedValue(beyondStateRef)
            }
            beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                beyondStateRef as PagerBeyondBoundsState,
                state.beyondBoundsInfo,
                orientation,
            )
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1935788068)
            impl.endReplaceGroup()
            // With user scrolling disabled, no beyond-bounds modifier is added to the chain.
            beyondBoundsModifier = emptyModifier
        }
        // The caller's modifier is first extended with the state's remeasurement and await-layout
        // modifiers, and is then combined with the item provider, the semantic state and the
        // orientation.
        val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.b(
            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
            itemProviderProperty,
            semanticState,
            orientation,
            userScrollEnabled,
        )
        // lazyLayout receives the item-provider property, the full modifier chain, the state's
        // prefetch state and the remembered measure policy.
        LazyLayouts.lazyLayout(
            itemProviderProperty,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                androidx.compose.foundation.a_2.d(
                    (
                        if (userScrollEnabled) {
                            // The PagerSemanticsAction, which carries the state and the coroutine
                            // scope, is attached only when user scrolling is enabled.
                            semanticsModifier.then(
                                SemanticsModifiers.semantics(
                                    emptyModifier, false, PagerSemanticsAction(false, state, coroutineScope),
                                ),
                            )
                        } else {
                            semanticsModifier.then(emptyModifier)
                        }
                    ).then(beyondBoundsModifier),
                    state,
                    orientation,
                    userScrollEnabled,
                    pagerFling,
                    state.interactionSource,
                    false,
                    overscrollEffect,
                    pagerScrollSpec,
                ).then(ModifierFactory.stateModifier(emptyModifier, state, PagerStateAction(state, 1))),
                pageNestedScrollConnection,
                null,
            ),
            state.prefetchState,
            measurePolicy,
            impl,
            0,
        )
    } else {
        // Skipping moves the composer past every slot this body would have read.
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // PagerRestart receives the caller's changed and changed1 rather than dirtyAll and dirty1,
        // so a rerun recomputes the slots itself.
        scope.block = PagerRestart(
            modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
            beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, verticalAlignment,
            snapPosition, pageContent, changed, changed1,
        )
    }
}

/**
 * Wraps the breakdown content in the app theme. The content lambda comes from
 * rememberComposableLambda, and ScreenContent carries onBack, args and onInfoClick into it.
 */
fun BondsProfitBreakdownScreen(
    onBack: () -> Unit,
    args: BondsProfitBreakdownArgs,
    onInfoClick: (InfoModel) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-262028430)
    // The dirty bits are built inline because only this skip test uses them. Under mask 0x93, a
    // value of 2 + 16 + 128 = 146 means all three arguments are unchanged.
    if (((
            (if (impl.changedInstance(onBack)) 4 else 2) or changed or (if (impl.changed(args)) 32 else 16) or
                (if (impl.changedInstance(onInfoClick)) 256 else 128)
            ) and 0x93) == 146 && impl.skipping
    ) {
        impl.skipToGroupEnd()
    } else {
        Themes.appTheme(
            false,
            ComposableLambdas.rememberComposableLambda(
                420111753, impl, ScreenContent(onBack, args, onInfoClick, 11),
            ),
            impl,
            48,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // ArgsRestart is shared with the content function; here onBack takes the place of
        // modifier.
        scope.block = ArgsRestart(onBack, args, onInfoClick, changed, 27)
    }
}

/**
 * Only AbstractFormatBuilder receivers are accepted; any other FormatBuilder throws
 * IllegalStateException.
 */
fun FormatBuilder.alternativeParsing(
    vararg alternativeFormats: (FormatBuilder) -> Unit,
    primaryFormat: (FormatBuilder) -> Unit,
) {
    if (this !is AbstractFormatBuilder) {
        throw IllegalStateException("impossible")
    }
    // A copy of the vararg array is passed on, so the builder does not hold the caller's array.
    appendAlternativeParsing(alternativeFormats.copyOf(), primaryFormat)
}

/**
 * Appends one character as a one-character string through chars; for example, ':' becomes ":".
 */
fun FormatBuilder.char(value: Char) {
    chars(value.toString())
}

/**
 * Constraints for laying out text: the width is limited only when wrapping or clipping overflow
 * and the incoming width is bounded.
 */
fun textLayoutConstraints(width: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
    // Kotlin binds && tighter than ||. The width therefore stays unbounded either when softWrap is
    // false and overflow is none of 2, 4 or 5, or when the incoming constraints have no bounded
    // width.
    val maxWidth: Int
    if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !Constraints.hasBoundedWidth(constraints)) {
        maxWidth = Int.MAX_VALUE
    } else {
        maxWidth = Constraints.maxWidth(constraints)
    }
    return ConstraintsFactory.create(
        0,
        if (Constraints.minWidth(constraints) != maxWidth) {
            TextLayoutMath.ceilToInt(width).coerceIn(Constraints.minWidth(constraints), maxWidth)
        } else {
            maxWidth
        },
        0,
        Constraints.maxHeight(constraints),
    )
}

/**
 * Builds an OkHttp Handshake from an SSLSession, rejecting sessions with no usable cipher suite or
 * protocol.
 */
@Throws(IOException::class)
fun SSLSession.handshake(): Handshake {
    // A null cipher suite throws IllegalStateException, while the two null-cipher names throw
    // IOException. Callers that catch only IOException therefore see only the second case.
    val cipherSuite = this.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    when (cipherSuite) {
        "TLS_NULL_WITH_NULL_NULL", "SSL_NULL_WITH_NULL_NULL" -> throw IOException("cipherSuite == $cipherSuite")
    }
    val suite = CipherSuite.COMPANION.forJavaName(cipherSuite)
    // The protocol follows the same split: null throws IllegalStateException, and "NONE" throws
    // IOException.
    val protocol = this.protocol ?: throw IllegalStateException("tlsVersion == null")
    if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersions.forJavaName(protocol)
    // Peer certificates are read immediately. If the peer is unverified,
    // SSLPeerUnverifiedException yields an empty list instead of failing the whole handshake.
    val peerCertificatesCopy = try {
        val peerCertificates = this.peerCertificates
        if (peerCertificates != null) ImmutableLists.immutableListOf(*peerCertificates) else emptyList()
    } catch (e: SSLPeerUnverifiedException) {
        emptyList()
    }
    val localCertificates = this.localCertificates
    // Null local certificates become an empty list. The peer certificate list is passed wrapped in
    // ValueLambda.
    return Handshake(
        tlsVersion,
        suite,
        if (localCertificates != null) ImmutableLists.immutableListOf(*localCertificates) else emptyList(),
        ValueLambda(2, peerCertificatesCopy),
    )
}

/**
 * Returns the cached value whenever the key is present, even if that value is null. Only when the
 * key is absent does it invoke the DeferredBlock built from the cache, key and block.
 */
fun KeyValueCache.getOrCompute(key: String, block: () -> Any?): Any? {
    // The DeferredBlock is constructed before the lookup, so it is also created when the key is
    // found.
    val cachingBlock = DeferredBlock(this, key, block)
    if (contains(key)) {
        return get(key)
    }
    return cachingBlock.invoke()
}

/**
 * Returns the left edge when useLeft is true and the right edge otherwise.
 */
fun RectF.horizontalEdge(useLeft: Boolean): Float {
    if (useLeft) {
        return left
    }
    return right
}

/**
 * Like alternativeParsing, this accepts only AbstractFormatBuilder and passes ifZero and format
 * straight to appendOptional.
 */
fun FormatBuilder.optional(ifZero: String, format: (FormatBuilder) -> Unit) {
    if (this !is AbstractFormatBuilder) {
        throw IllegalStateException("impossible")
    }
    appendOptional(ifZero, format)
}

/**
 * Grows or swaps the rect so it covers its own rotation by [degrees] around the center.
 */
fun RectF.rotateBounds(degrees: Float) {
    // Multiples of 180 degrees, including 0 and -180, leave the rect unchanged, because their
    // float remainder is 0.
    if (degrees % 180.0f != 0.0f) {
        if (degrees % 90.0f != 0.0f) {
            // For other angles the new size is the bounding box of the rotated rect, width' =
            // |h·sin| + |w·cos| and height' = |h·cos| + |w·sin|, kept around the same centre. For
            // example, 100 × 50 at 45 degrees gives about 106.07 × 106.07.
            val radians = Math.toRadians(degrees.toDouble())
            val sin = Math.sin(radians)
            val cos = Math.cos(radians)
            val widthCos = Math.abs(width() * cos)
            val rotatedWidth = Math.abs(height() * sin) + widthCos
            val widthSin = Math.abs(width() * sin)
            val rotatedHeight = Math.abs(height() * cos) + widthSin
            val midX = centerX().toDouble()
            val two = 2.0
            val halfWidth = rotatedWidth / two
            val newLeft: Double = midX - halfWidth
            val midY = centerY().toDouble()
            val halfHeight = rotatedHeight / two
            // All arguments are evaluated from the old bounds before setBounds runs, so the saved
            // midX and the fresh centerX() calls give the same centre.
            setBounds(newLeft, midY - halfHeight, centerX() + halfWidth, centerY() + halfHeight)
            return
        }
        // Odd multiples of 90 (90, 270, -90) swap width and height about the centre, and a square
        // is left as is. For example, (0, 0, 100, 50) with centre (50, 25) becomes (25, -25, 75,
        // 75).
        if (width() != height()) {
            val midX = centerX()
            val rectHeight = height()
            val two = 2f
            val newLeft: Float = midX - rectHeight / two
            val newTop: Float = centerY() - width() / two
            val midX1 = centerX()
            val newRight: Float = height() / two + midX1
            val midY = centerY()
            setBounds(newLeft, newTop, newRight, width() / two + midY)
            return
        }
    }
}

/**
 * Rethrows VirtualMachineError (such as OutOfMemoryError or StackOverflowError), ThreadDeath and
 * LinkageError unchanged. Any other throwable returns normally so the caller can handle it.
 */
fun throwIfFatal(e: Throwable) {
    if (e is VirtualMachineError) {
        throw e
    }
    if (e is ThreadDeath) {
        throw e
    }
    if (e is LinkageError) {
        throw e
    }
}

/**
 * ResourceText is resolved through the context's string resources, and PlainText returns its text.
 * Any other AbstractParcelable subtype throws NoWhenBranchMatchedException.
 */
fun Context.faqText(faqModel: AbstractParcelable): String {
    return when (faqModel) {
        is ResourceText -> getString(faqModel.resId)
        is PlainText -> faqModel.text
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Moves all four edges by the same amounts, so width and height stay the same; for example, (0, 0,
 * 10, 5) offset by (2, -1) becomes (2, -1, 12, 4).
 */
fun RectF.offsetBy(dx: Float, dy: Float) {
    left += dx
    top += dy
    right += dx
    bottom += dy
}
