// Moved aside from OfferScreenContentLambda.kt, unchanged, and not in the build: the bodies that nothing in the tree
// builds (only body 0, the bonds list's LEI code warning, has a caller). They draw other screens' content (bonds and
// cash empty and error states, the real estate progress bar, payment schedule header, overdue updates, ETF states,
// the country-limited screen, the story footer) through holders and types that exist nowhere under these names.

package app.ui.screen

import app.account.AccountRemovalContent
import app.bonds2.BondsEmptyState
import app.bonds2.BondsUiState
import app.bonds2.ErrorState
import app.checkout.util.TextComposable
import app.deposit.ui.DepositScreens
import app.estate.schedule.PaymentsHeaderViewState
import app.etfs.navigation.EtfsDefaultState
import app.etfs.navigation.EtfsErrorState
import app.etfs.navigation.EtfsState
import app.realestate.Slider
import app.melvito.EmptyState
import app.melvito.ErrorState as MelvitoErrorState
import app.melvito.UiState
import app.story.analytics.StoryScreenTracker
import app.ui.ButtonSize
import app.ui.ErrorViewState
import app.ui.common.ComposeHelpers
import app.ui.common.ComposeUtils
import app.ui.common.ImageComposables
import app.ui.common.ImageResources
import app.ui.common.InvestUiUtils
import com.google.android.material.color.ThemeUtils
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import app.ui.common.WelcomeUi
import testing.TestTags
import app.ui.theme.ThemeColors
import app.ui.updates.UiHelpersKt
import com.pritatec.R
import com.pritatec.problem.payments.overdue.ui.updates.UpdateItem
import com.pritatec.problem.payments.overdue.ui.updates.YearItem
import layout.Arrangements
import ui.layout.BoxConstraintsScope
import layout.Columns as ColumnMeasurePolicies
import ui.layout.ColumnMeasurePolicy
import ui.layout.PaddingValues
import ui.Alignments
import ui.ModifierMaterializer
import ui.modifier.UiModifier
import node.KeyHashSetter as CompositeKeyHashSetter
import node.NodeSetters as NodeCallbacks
import node.NodeFactory
import ui.painter.ImagePainter
import ui.runtime.ComposerUpdates
import ui.runtime.CompositionLocalMap
import ui.text.TextStyle
import ui.text.font.FontWeight
import alignment.TextAlignment
import ui.unit.ConstraintValues
import util.SharedCalls

/**
 * Draws one of nine composable lambda bodies, picked by classId, with p1 as the lambda's own
 * parameter when it has one (padding or a constraints scope), p2 as the Composer and p3 as the
 * changed-flags Int. capturedValue holds the one input each body draws: a state holder, slider,
 * header, update item, click callback or tracker. It is cast to the type its branch expects, so a
 * classId paired with the wrong capturedValue fails with a ClassCastException. Every body first
 * reads the changed flags and skips to the group end when the composer is skipping and nothing
 * changed. Otherwise it emits its content, some of it wrapped in replace groups or a hand-built
 * layout node.
 */
private class OfferScreenContentLambdaOutlines(val capturedValue: Any, val classId: Int) {
    /**
     * p1 goes unused by branches 3, 5, 6 and the final else, which read only the composer and the
     * flags.
     */
    fun invoke(p1: Any, p2: Any, p3: Any) {
        when (classId) {
            // Padding-scoped body that shows an info row for an empty bonds state or an error
            // view, padded by innerPadding, for an error state.
            1 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bits 1–2 of changed carry the padding's state; when both are clear the composer
                // is asked, and 4 (changed) or 2 (same) is or-ed in.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2
                }
                // Skips only when changed masked with 0x13 is exactly 18, meaning bit 0 is clear
                // and bits 1 and 4 are set. For example 2 or 16 gives 18 and may skip, while 4 or
                // 16 gives 20 and always recomposes.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = capturedValue as BondsUiState
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between empty and error content replaces the slot contents instead of
                    // reusing them.
                    if (state is BondsEmptyState) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(817994547)
                        WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                        impl.endReplaceGroup()
                    } else {
                        // Any state that is neither empty nor an error ends in a throw of whatever
                        // the call below returns, so no content is emitted for it.
                        if (state !is ErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(
                                817991195, composer as ComposerImpl, false
                            )
                        }
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(817997873)
                        // innerPadding is applied only to the error view; the empty info row gets
                        // no padding.
                        InvestUiUtils.ErrorStateContent(
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, innerPadding),
                            state as ErrorViewState,
                            impl,
                            0
                        )
                        impl.endReplaceGroup()
                    }
                }
            }

            // Constraints-scoped body that draws the real estate investment progress bar, sized to
            // the width available in the scope.
            2 -> {
                val scope = p1 as BoxConstraintsScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // All slider amounts are turned into Float before drawing, so large values
                    // lose precision beyond Float's 24-bit mantissa.
                    val slider = capturedValue as Slider
                    val total = slider.total.toFloat()
                    val reserved = slider.reserved.toFloat()
                    val yourReserved = slider.yourReserved.toFloat()
                    // additionalAmount is nullable and passes through as null when absent; the
                    // other three amounts are required.
                    val additional = slider.additionalAmount?.toFloat()
                    val constraintsScope = scope as androidx.compose.foundation.layout.c_2
                    val constraints = constraintsScope.b
                    // Bounded constraints give their max width in pixels, which is converted to dp
                    // through the scope before it reaches the progress bar.
                    val maxWidth = if (ConstraintValues.hasBoundedWidth(constraints)) {
                        val width = ConstraintValues.maxWidth(constraints)
                        constraintsScope.a.toDp(width)
                    } else {
                        // An unbounded width passes Float.POSITIVE_INFINITY rather than a pixel
                        // count.
                        Float.POSITIVE_INFINITY
                    }
                    InvestUiUtils.InvestmentProgressBar(total, reserved, yourReserved, additional, maxWidth, composer, 0)
                }
            }

            // Header for the payment schedule: a formatted count line between two horizontal
            // dividers.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Takes no parameter of its own, so the flags use mask 0x11: it skips when bit 0
                // is clear and bit 4 is set, for example changed equal to 16.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // One-slot array holding the format arguments for the string resource; slot 0
                    // is filled with the scheduled investments count below.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val header = capturedValue as PaymentsHeaderViewState
                    // The same 16 padding sets the start and end insets of both dividers and the
                    // padding around the text.
                    val padding = 16f
                    ComposeUtils.HorizontalDivider(0.0f, 0L, 0L, padding, padding, composer, 27648, 7)
                    formatArgs[0] = header.scheduledInvestmentsCount
                    // Formats the count from formatArgs into the string resource, reading the
                    // resources through the composer.
                    val text = ComposeUtils.formattedStringResource(2132018877, formatArgs, composer)
                    val modifier: UiModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.b(ComposeModifiers.INSTANCE, 1.0f),
                        padding
                    )
                    val impl = composer as ComposerImpl
                    // The replace group wraps only the style building, because primaryTextColor
                    // reads from the composer.
                    impl.startReplaceGroup(-1954772294)
                    val fontSize = AccountRemovalContent.sp(16)
                    val fontWeight = FontWeight.EMPHASIZED
                    val color = ThemeColors.primaryTextColor(impl)
                    val lineHeight = AccountRemovalContent.sp(24)
                    // The style combines primary text color, 16 sp size, emphasized weight and 24
                    // sp line height; the remaining arguments are passed unchanged.
                    val style = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                    impl.endReplaceGroup()
                    // The text gets a separate color argument from secondaryTextColor alongside
                    // the style built above.
                    TextComposable.Text(
                        text,
                        modifier,
                        ThemeColors.secondaryTextColor(composer),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        48,
                        0,
                        65528
                    )
                    // Closing divider, matching the opening one so the header sits between two
                    // identical lines.
                    ComposeUtils.HorizontalDivider(0.0f, 0L, 0L, padding, padding, composer, 27648, 7)
                }
            }

            // Same padding-scoped empty-or-error scheme as branch 1, for the other UiState family
            // and with its own group keys.
            4 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Same skip and branch scheme as the bonds state, for the melvito UiState.
                    val state = capturedValue as UiState
                    // The empty state draws the unpadded info row, just as in the bonds branch.
                    if (state is EmptyState) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-1063060560)
                        WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                        impl.endReplaceGroup()
                    } else {
                        // Any UiState other than EmptyState or the melvito ErrorState ends in a
                        // throw.
                        if (state !is MelvitoErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(
                                -1063064032, composer as ComposerImpl, false
                            )
                        }
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-1063057106)
                        InvestUiUtils.ErrorStateContent(
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, innerPadding),
                            state as ErrorViewState,
                            impl,
                            0
                        )
                        impl.endReplaceGroup()
                    }
                }
            }

            // Year heading in the overdue-case updates list, tagged so tests can find each year
            // element.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Only the year field of the captured YearItem reaches the label.
                    UiHelpersKt.YearLabel(
                        (capturedValue as YearItem).year,
                        TestTags.withTestTag(ComposeModifiers.INSTANCE, "overdueCaseUpdatesYearElement"),
                        composer,
                        0
                    )
                }
            }

            // A single update card in the overdue-case updates list, tagged for tests.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = TestTags.withTestTag(ComposeModifiers.INSTANCE, "overdueCaseUpdatesElement")
                    DepositScreens.UpdateCard(capturedValue as UpdateItem, modifier, composer, 0)
                }
            }

            // Same empty-or-error scheme again, for ETF states: the default state shows the info
            // row and the error state shows the padded error view.
            7 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val innerState = capturedValue as EtfsState
                    if (innerState is EtfsDefaultState) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-817657217)
                        WelcomeUi.InfoRow(androidx.compose.foundation.layout.d_2.c, impl, 6)
                        impl.endReplaceGroup()
                    } else {
                        // Any ETF state other than default or error ends in a throw, and no
                        // content is emitted.
                        if (innerState !is EtfsErrorState) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(
                                -817660539, composer as ComposerImpl, false
                            )
                        }
                        val impl = composer as ComposerImpl
                        impl.startReplaceGroup(-817653923)
                        InvestUiUtils.ErrorStateContent(
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, innerPadding),
                            innerState as ErrorViewState,
                            impl,
                            0
                        )
                        impl.endReplaceGroup()
                    }
                }
            }

            // Country-limited screen: a scrollable, centered column holding a theme-matched logo,
            // a title, a body and a button that runs the captured callback.
            8 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(innerPadding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Vertical scroll is applied before innerPadding, so the padding is part of
                    // the scrolled content rather than a fixed frame.
                    val scrollModifier: UiModifier = androidx.compose.foundation.layout.a_2.j(
                        ComposeHelpers.verticalScroll(
                            androidx.compose.foundation.layout.d_2.c,
                            ComposeHelpers.rememberScrollState(composer)
                        ),
                        innerPadding
                    )
                    // 32 is the column's inset and also the gap after the logo and after the body;
                    // the gap after the title is 12.
                    val spacing = 32f
                    val columnModifier: UiModifier = androidx.compose.foundation.layout.a_2.k(scrollModifier, spacing)
                    // The measure policy combines the column arrangement with horizontal
                    // centering, and the composer remembers it for reuse.
                    val measurePolicy: ColumnMeasurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangements.columnArrangement,
                        Alignments.centerHorizontally,
                        composer,
                        54
                    )

                    // Emit the column layout node by hand
                    val impl = composer as ComposerImpl
                    // Key hash and composition locals are read before the node is started, so they
                    // describe the position of the column itself.
                    val keyHash = impl.compoundKeyHash
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val materializedModifier: UiModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory: NodeFactory = NodeCallbacks.nodeFactory
                    // The reusable node started here must be closed by endNode at the end of this
                    // branch, after all children are emitted; without that the composer's node
                    // stack stays unbalanced.
                    impl.startReusableNode()
                    // On first composition a new node is created from the factory; on
                    // recomposition the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Measure policy, locals, key hash and modifier are pushed onto the node
                    // through setters, which compare against the current values.
                    ComposerUpdates.set(composer, measurePolicy, NodeCallbacks.setMeasurePolicy)
                    ComposerUpdates.set(composer, localMap, NodeCallbacks.setCompositionLocals)
                    val setKeyHash: CompositeKeyHashSetter = NodeCallbacks.setCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant update on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        SharedCalls.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUpdates.set(composer, materializedModifier, NodeCallbacks.setModifier)

                    val themeComposer = composer as ComposerImpl
                    // The outer group holds the theme choice, and each inner branch has its own
                    // key, so a theme change swaps the logo painter slot instead of reusing it.
                    themeComposer.startReplaceGroup(-1717070815)
                    val logo: ImagePainter
                    if (ThemeUtils.isDarkTheme(themeComposer)) {
                        themeComposer.startReplaceGroup(-196105354)
                        logo = ImageResources.painterResource(R.drawable.ic_pritatec_logo_dark, 0, themeComposer)
                        themeComposer.endReplaceGroup()
                    } else {
                        themeComposer.startReplaceGroup(-196024971)
                        logo = ImageResources.painterResource(R.drawable.ic_pritatec_logo_light, 0, themeComposer)
                        themeComposer.endReplaceGroup()
                    }
                    themeComposer.endReplaceGroup()
                    // The logo image carries the content description logo; the other parameters
                    // are left at their defaults.
                    ImageComposables.Image(logo, "logo", null, null, null, 0.0f, null, composer, 48, 124)

                    val modifierCompanion = ComposeModifiers.INSTANCE
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, spacing))

                    // Title and body both pass TextAlignment(3) and the same default mask 65018,
                    // and differ only in color and text style.
                    val title = ComposeUtils.stringResource(R.string.country_limited_popup_screen_title, composer)
                    val titleStyle: TextStyle = UiComponents.subtitleTextStyle(composer)
                    TextComposable.Text(
                        title,
                        null,
                        ThemeColors.primaryTextColor(composer),
                        0L,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65018
                    )

                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 12f))

                    val body = ComposeUtils.stringResource(R.string.country_limited_popup_screen_body, composer)
                    val bodyStyle: TextStyle = UiComponents.regularTextStyle(composer)
                    TextComposable.Text(
                        body,
                        null,
                        ThemeColors.secondaryTextColor(composer),
                        0L,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65018
                    )

                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, spacing))

                    // The button label comes from resources; the click action is the captured
                    // Function0, so capturedValue must be a no-argument callback here.
                    val text = ComposeUtils.stringResource(R.string.country_limited_popup_screen_button, composer)
                    val size = ButtonSize.NORMAL
                    // The string argument is a test tag for the button.
                    DepositScreens.styledButton(
                        null,
                        text,
                        capturedValue as Function0<*>,
                        "country-limited-screen-button-outline",
                        false,
                        size,
                        composer,
                        199680,
                        17
                    )
                    // Closes the column node opened by startReusableNode, after the button, which
                    // is its last child.
                    impl.endNode()
                }
            }

            else -> {
                // Last body, used for any other classId: the story analytics section placed as the
                // overdue screen's footer.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The footer is tagged so tests can find it; the captured value must be a
                    // StoryScreenTracker.
                    val modifier = TestTags.withTestTag(ComposeModifiers.INSTANCE, "overdueFooter")
                    WalletComposables.WalletAnalyticsSection(capturedValue as StoryScreenTracker, modifier, composer, 0)
                }
            }
        }
    }
}
