/*
 * Renders one of several Compose screen pieces, chosen by the integer selector and wired to one
 * click callback. Every branch first checks the change flags and, when the composer is skipping,
 * jumps to its group end; otherwise it emits its UI through the Composer it was given. Selectors
 * 1, 3, 5, 7, 9 and 13 build a top app bar whose navigation slot is a remembered ComposeSection
 * for the preceding even selector with the same callback, so the bar's icon button fires that
 * callback. The other selectors draw a scaffold, a collapsing toolbar, a message dialog, or a card
 * column emitted node by node.
 */
package app.bonds.details

import action.BackAction
import bonds.landing.BondsComposableLambdas
import app.estate.EstateLambdas
import app.main.MainLambdas
import app.navigation.NavigationLambdas
import app.realestate.RealEstateLambdas
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.toolbar.Toolbars
import app.ui.ComposeLambdas
import app.ui.NoOpInteractionSource
import app.ui.theme.ThemeColors
import app.ui.theme.TokenColor
import app.ui.util.ComposeExt
import app.ui.util.ComposeRemember
import app.ui.util.Dialogs
import app.ui.util.TextStyles
import buttons.PrimaryButtons
import com.pritatec.estate.ui.main.MainScreenLambdas
import compat.NodeKeys
import geometry.RectShape
import graphics.ImagePainter
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnMeasurePolicy
import layout.Columns
import layout.InsetsLocals as Insets
import layout.InsetsHolder
import layout.InsetsPadding
import layout.Spacers
import material.AppBars
import material.IconButtons
import material.Scaffolds
import material.Texts
import material.TopBarColors
import material.TopBarDefaults
import node.KeyHashSetter
import node.NodeFactory
import node.NodeSetters
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import runtime.Updater
import shape.Shapes
import alignment.TextAlignment
import androidx.compose.ui.text.TextStyle
import topbar.ScrollBehavior
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer

/**
 * Composable content for one screen section, picked by [section]; [onClick] is the section's action.
 */
class ComposeSection(
    @JvmField val section: Int,
    @JvmField val onClick: Function0<*>
) : Function2<Any?, Any?, Any> {

    /**
     * Expects a Composer as the first argument and a Number of change flags as the second; the
     * casts in each branch fail on other types. Any selector outside 0 to 14, negative ones
     * included, falls to the card branch in else, and the method always returns Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        when (section) {
            0 -> {
                // Only the low two bits of changed matter here. With changed = 6, 6 and 3 is 2, so
                // a skipping composer emits nothing new. With changed = 1 or 3 the check fails and
                // the content is always emitted. Every branch repeats this check unchanged.
                val composer = composerArg as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    // Skipping keeps whatever this group emitted on the previous pass.
                    composer.skipToGroupEnd()
                } else {
                    // Sections 0, 2, 4, 6, 8 and 12 build this same modifier chain from
                    // EmptyModifier with the 16f and 24f arguments. Their icon buttons therefore
                    // share one layout, and only the icon lambda differs.
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    // A new NoOpInteractionSource is built each time this branch runs, because it
                    // is created inline rather than remembered.
                    val interactionSource = NoOpInteractionSource()
                    val icon: ComposableLambda = PortfolioLambdas.navigationIcon
                    // onClick from this instance goes straight to the icon button. This is how the
                    // callback handed to a bar section reaches the tap, once that bar wraps a
                    // ComposeSection for this selector.
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val expandedHeight = TopBarDefaults.expandedHeight
                    // Sections 1 and 5 color the bar from ThemeColors.background and pass
                    // EmptyModifier. Sections 3, 7 and 9 use ThemeColors.surface with a null
                    // modifier, and section 13 resolves TokenColor.topBar.
                    val colors: TopBarColors = TopBarDefaults.colors(ThemeColors.background(composer), composer)
                    // The navigation slot is ComposeSection(0, onClick), wrapped by
                    // ComposableLambdas.rememberLambda with this composer and a fixed key. Each
                    // bar call site in this class passes a different key.
                    AppBars.topAppBar(PortfolioLambdas.title, modifier,
                        ComposableLambdas.rememberLambda(-925010938, composer, ComposeSection(0, onClick)),
                        null, 0.0f, null, colors, composer, 438, 184)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    val interactionSource = NoOpInteractionSource()
                    // Same as section 0 except that the icon comes from BondsComposableLambdas.
                    val icon: ComposableLambda = BondsComposableLambdas.navigationIcon
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val expandedHeight = TopBarDefaults.expandedHeight
                    val colors: TopBarColors = TopBarDefaults.colors(ThemeColors.surface(composer), composer)
                    // Its navigation lambda is ComposeSection(2, onClick), so the bonds icon
                    // button from section 2 sits in this bar and runs the same callback.
                    AppBars.topAppBar(BondsComposableLambdas.title, null,
                        ComposableLambdas.rememberLambda(1676917412, composer, ComposeSection(2, onClick)),
                        null, 0.0f, null, colors, composer, 390, 186)
                }
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    val interactionSource = NoOpInteractionSource()
                    // Same as section 0 except that the icon comes from EstateLambdas.
                    val icon: ComposableLambda = EstateLambdas.navigationIcon
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val expandedHeight = TopBarDefaults.expandedHeight
                    val colors: TopBarColors = TopBarDefaults.colors(ThemeColors.background(composer), composer)
                    // The estate bar pairs with section 4, whose icon button receives this
                    // instance's onClick.
                    AppBars.topAppBar(EstateLambdas.title, modifier,
                        ComposableLambdas.rememberLambda(2019222452, composer, ComposeSection(4, onClick)),
                        null, 0.0f, null, colors, composer, 438, 184)
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    val interactionSource = NoOpInteractionSource()
                    // Same as section 0 except that the icon comes from NavigationLambdas.
                    val icon: ComposableLambda = NavigationLambdas.navigationIcon
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val expandedHeight = TopBarDefaults.expandedHeight
                    val colors: TopBarColors = TopBarDefaults.colors(ThemeColors.surface(composer), composer)
                    // The navigation bar pairs with section 6 in the same way the other bars pair
                    // with their preceding even selector.
                    AppBars.topAppBar(NavigationLambdas.title, null,
                        ComposableLambdas.rememberLambda(1706353686, composer, ComposeSection(6, onClick)),
                        null, 0.0f, null, colors, composer, 390, 186)
                }
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    val interactionSource = NoOpInteractionSource()
                    // Same as section 0 except that the icon comes from MainLambdas.
                    val icon: ComposableLambda = MainLambdas.navigationIcon
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val expandedHeight = TopBarDefaults.expandedHeight
                    val colors: TopBarColors = TopBarDefaults.colors(ThemeColors.surface(composer), composer)
                    // The main bar pairs with section 8 and uses the surface color, like sections
                    // 3 and 7.
                    AppBars.topAppBar(MainLambdas.title, null,
                        ComposableLambdas.rememberLambda(-1191881119, composer, ComposeSection(8, onClick)),
                        null, 0.0f, null, colors, composer, 390, 186)
                }
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One ScrollBehavior feeds both the scaffold's modifier, through its
                    // nestedScrollConnection, and the remembered top bar lambda below. Content
                    // scrolling and the bar therefore share one state object.
                    val behavior: ScrollBehavior = ComposeRemember.rememberScrollBehavior(composer)
                    val viewMap = InsetsHolder.viewMap
                    // The modifier is built by nesting: the system bar insets padding joined with
                    // d_2.c, then a call given the surface color and RectShape, then a call given
                    // the behavior's connection. The cast to NestedScrollConnection throws if the
                    // behavior holds another type. The top bar slot is ComposeLambdas(behavior,
                    // onClick, 17) and the body is MainScreenLambdas.content.
                    Scaffolds.scaffold(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.a_2.a(
                                InsetsPadding.windowInsetsPadding(Insets.current(composer).systemBars)
                                    .then(androidx.compose.foundation.layout.d_2.c),
                                ThemeColors.surface(composer), RectShape.INSTANCE),
                            behavior.nestedScrollConnection as NestedScrollConnection, null),
                        ComposableLambdas.rememberLambda(376102403, composer, ComposeLambdas(behavior, onClick, 17)),
                        null, null, null, 0, 0L, 0L, null, MainScreenLambdas.content, composer, 805306416, 508)
                }
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val behavior: ScrollBehavior = ComposeRemember.rememberScrollBehavior(composer)
                    // The title string is looked up through ComposeExt.stringRes on every emission
                    // of this branch.
                    val title = ComposeExt.stringRes(2132019299, composer)
                    val composerImpl = composer as ComposerImpl
                    // The painter lookup sits inside its own replace group on the same
                    // ComposerImpl. The start and end calls must stay paired, or the composer's
                    // group stack is left unbalanced.
                    composerImpl.startReplaceGroup(1431620319)
                    val painter: ImagePainter = ComposeRemember.painterRes(2131231310, 0, composerImpl)
                    composerImpl.endReplaceGroup()
                    val tint = ThemeColors.iconTint(composer)
                    // BackAction bundles the painter, the icon tint and onClick, so the toolbar's
                    // back control runs this section's callback. The scroll behavior is passed as
                    // the toolbar's first argument.
                    Toolbars.collapsingToolbar(behavior, title, null, BackAction(painter, tint, onClick),
                        null, null, null, 0L, composer, 4104, 244)
                }
            }
            12 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 16f, 0.0f, 0.0f, 0.0f, 14), 24f)
                    val interactionSource = NoOpInteractionSource()
                    val icon: ComposableLambda = RealEstateLambdas.navigationIcon
                    IconButtons.iconButton(onClick, modifier, false, null, interactionSource, icon, composer, 196656, 12)
                }
            }
            13 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val expandedHeight = TopBarDefaults.expandedHeight
                    val colors: TopBarColors = TopBarDefaults.colors(TokenColor.topBar.resolve(composer), composer)
                    AppBars.topAppBar(RealEstateLambdas.title, null,
                        ComposableLambdas.rememberLambda(-606365988, composer, ComposeSection(12, onClick)),
                        null, 0.0f, null, colors, composer, 390, 186)
                }
            }
            14 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both texts of the dialog come from ComposeExt.stringRes, and onClick is the
                    // only callback the dialog receives.
                    Dialogs.messageDialog(null, ComposeExt.stringRes(2132017607, composer),
                        ComposeExt.stringRes(2132017606, composer), onClick, composer, 0)
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card is a column holding a heading, an 8f spacer, a body text, a 16f
                    // spacer and a primary button. All of these share the same EmptyModifier
                    // companion as their base.
                    val companion = EmptyModifier.INSTANCE
                    val wrapped: Modifier = androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.layout.d_2.b(companion, 1.0f), 3)
                    // This single 16f value sets the corner radius, the argument of a_2.k and the
                    // spacer above the button. Changing it changes all three.
                    val padding = 16f
                    // The clip is applied before the background, so the card color is drawn inside
                    // the rounded clip instead of filling the full rectangle.
                    val card: Modifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.a(ComposeExt.clip(wrapped, Shapes.rounded(padding)),
                            ThemeColors.cardBackground(composer), RectShape.INSTANCE), padding)
                    // The column uses the vertical arrangement and horizontal centering, so
                    // children narrower than the card are centered.
                    val policy: ColumnMeasurePolicy =
                        Columns.measurePolicy(Arrangements.vertical, Alignments.centerHorizontally, composer, 54)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and the current composition locals are read before the node
                    // starts, so they describe this position in the composition rather than the
                    // new node.
                    val keyHash = composerImpl.compoundKeyHash
                    val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    // The card modifier is materialized against this composer before it is applied
                    // to the node.
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, card)
                    val factory: NodeFactory = NodeSetters.nodeFactory
                    // Emit the column layout node
                    composerImpl.startReusableNode()
                    // On first composition the node is built from NodeSetters.nodeFactory. On
                    // later passes the existing node is reused. Either path must come right after
                    // startReusableNode.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and composition locals apply to the node just started, so
                    // these calls must stay between startReusableNode and endNode.
                    Updater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, NodeSetters.setLocals)
                    val keySetter: KeyHashSetter = NodeSetters.setKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs. For example, a reused node whose stored value already equals
                    // keyHash skips NodeKeys.update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeKeys.update(keyHash, composerImpl, keyHash, keySetter)
                    }
                    // The materialized modifier is the last value set before the children are
                    // emitted.
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    // Every text, spacer and button emitted from here until endNode becomes a
                    // child of the column, in this order.
                    val heading = ComposeExt.stringRes(2132019275, composer)
                    val headingModifier: Modifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
                    val headingStyle: TextStyle = TextStyles.title(composer)
                    // The heading and body share the same color and alignment and differ only in
                    // TextStyles.title versus TextStyles.body.
                    Texts.text(heading, headingModifier, ThemeColors.textColor(composer), 0L, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, headingStyle, composer, 48, 0, 65016)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(companion, 8f))
                    val body = ComposeExt.stringRes(2132019274, composer)
                    val bodyModifier: Modifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
                    val bodyStyle: TextStyle = TextStyles.body(composer)
                    Texts.text(body, bodyModifier, ThemeColors.textColor(composer), 0L, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 65016)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(companion, padding))
                    // The button runs this instance's onClick and is the card's only interactive
                    // element. The fixed string "welcome_verification_dialog_btn" is passed as its
                    // fourth argument.
                    PrimaryButtons.button(null, ComposeExt.stringRes(2132019273, composer), onClick,
                        "welcome_verification_dialog_btn", false, composer, 3072, 17)
                    // endNode closes the column node started above. Without it, the children
                    // emitted after this point would attach to the wrong parent.
                    composerImpl.endNode()
                }
            }
        }
        // Every branch, skipped or not, reaches this return, so callers always get Unit.
        return Unit
    }
}
