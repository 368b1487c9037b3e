/*
 * Draws a loans summary screen with Jetpack Compose by driving the runtime Composer by hand. Every
 * function opens a restart group and folds argument comparisons into a dirty bitmask of three bits
 * per argument. It skips its body when every tracked argument reports unchanged and no
 * recomposition is forced; otherwise it emits layout nodes, which must be closed with endNode in
 * reverse order. loansScreen hands all its arguments, captured in one object, to Themes.appTheme.
 * loansContent stacks a totals header, three loansDetailRow rows, a button and loansTabs, which
 * shows one of two content lambdas according to a remembered selected-tab state.
 */
package app.common

import A.l0_2
import T.S_2
import T.e2_2
import T.l2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.account.analytics.CompositeAnalytics as Analytics
import com.pritatec.loans.ui.LoansModifiers.background
import com.pritatec.loans.ui.LoansModifiers.clickable
import layout.LayoutElements.LayoutWeightElement
import layout.LayoutElements.VerticalAlignElement
import buttons.ButtonsKt
import callbacks.ColorDraw
import callbacks.ContentPairRestart
import callbacks.InvokeAction
import callbacks.ModifierColorRestart
import callbacks.StringPairRestart
import callbacks.StringTripleRestart
import app.ui.theme.ThemeColors as AppColors
import com.pritatec.loans.ui.LoansContentLambda as LoansContentRestart
import com.pritatec.loans.ui.LoansScaffoldLambda as LoansScreenContent
import com.pritatec.loans.ui.LoansScreenLambda as LoansScreenRestart
import com.pritatec.loans.ui.LoansContent as LoansSummary
import com.pritatec.loans.ui.ArgsNavigationAction as LoansSummaryClick
import com.pritatec.loans.ui.LoansTab
import com.pritatec.loans.ui.LoansPreviewState as LoansUiState
import E.j0_2
import E.k_2
import E.x_2
import initializers.StateFactory
import account.portfolio.StatsClicks as InvestmentsClicks
import account.portfolio.LoansSortValue as InvestmentsUiState
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.common.d
import app.ui.common.block
import app.account.distribution.ChartClicks as ReturnsClicks
import app.account.distribution.LoansFilterValue as ReturnsUiState
import sections.SectionContent
import tabcontent.TabItems
import tabs.TabIndicator
import common.Themes
import theme.AppTypography

/**
 * Loans screen composables, written against the composer directly. The shared library helpers
 * and drag callbacks the shrinker merged in here sit in LoansUiHelpersOutlines.kt.
 */
abstract class LoansUiHelpers {

    companion object {


        // region Loans composables

        /**
         * Full width row with a title on the left and a value on the right.
         */
        @JvmStatic
        fun titleValueRow(title: String, value: String, modifier: s_2Alias, composerParam: Composer, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(1871296671)
            // Title takes slot bits 1–3 (2 Same, 4 Different) and value takes bits 4–6 (16 Same,
            // 32 Different). Both are compared on every call, whatever the caller passed, and
            // OR-ed with the incoming flags. The modifier gets no slot of its own here.
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(value)) 32 else 16)
            // 0x13 keeps the force bit 0 and the low bit of each of the two slots, and 18 is 0x12,
            // meaning both Same and not forced. For example, dirty 0x12 skips, while 0x14 (title
            // Different) or 0x13 (forced) runs the body.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val rowModifier = background(
                    androidx.compose.foundation.layout.d_2.b(i0.p_2.a, 1.0f),
                    AppColors.background(composer), p0.m_2.a
                )
                val rowPolicy = j0_2.a(k_2.f, i0.c_2.j, composer, 6)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = i0.a_2.c(composer, rowModifier)
                val constructor = H0.j_2.b
                // While inserting, a new node is created from constructor; otherwise the node
                // already at this position is reused. The hash branch below runs only when
                // inserting or when the remembered value no longer equals the current compound key
                // hash.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = H0.j_2.f
                W.c_2.p(composer, rowPolicy, setMeasurePolicy)
                val setLocals = H0.j_2.e
                W.c_2.p(composer, rowLocals, setLocals)
                val setHash = H0.j_2.i_2
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    q4.v_2.z(rowHash, composer, rowHash, setHash)
                }
                val setModifier = H0.j_2.c
                W.c_2.p(composer, rowMaterialized, setModifier)
                // The weight must be positive. With the literal 1.0f this guard passes, and
                // coerceAtMost leaves 1 unchanged because it is below Float.MAX_VALUE.
                if (!(1.0f > 0.0)) {
                    F.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.k(weight, padding)
                val columnPolicy = x_2.a(k_2.c, i0.c_2.m, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = i0.a_2.c(composer, columnModifier)
                // The column node is a child of the row node and reuses the row's constructor and
                // setter values. It therefore has to be closed before the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, columnPolicy, setMeasurePolicy)
                W.c_2.p(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    q4.v_2.z(columnHash, composer, columnHash, setHash)
                }
                W.c_2.p(composer, columnMaterialized, setModifier)
                // Passing dirty and 0xe forwards only the title's slot bits, so the callee sees
                // whether the title changed.
                l2_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, AppTypography.body(composer), composer, dirty and 0xe, 0, 65534)
                // This closes the column node, so the value text that follows becomes the row's
                // second child rather than part of the column.
                composer.endNode()
                val valueStyle = AppTypography.body(composer)
                val centerVertically = i0.c_2.k
                // Shifting dirty right by 3 and masking with 0xe moves value's bits 4–6 into the
                // first slot. For example, 0x20 (value Different) becomes 0x4.
                l2_2.b(
                    value, androidx.compose.foundation.layout.a_2.m(VerticalAlignElement(centerVertically), padding, 0.0f, 2), 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, (dirty shr 3) and 0xe, 0, 65532
                )
                // This closes the row node opened first; the two endNode calls must mirror the two
                // startReusableNode calls.
                composer.endNode()
            }
            // endRestartGroup returns null when nothing in this group was read in a way that needs
            // restarting. Otherwise the scope receives an object holding the same arguments and
            // the original changed flags, so this group can be re-run on its own.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = StringPairRestart(title, value, modifier, changed, 3)
            }
        }

        /**
         * Small canvas of size 8 drawn in [color].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun colorDot(modifier: s_2Alias, color: Long, composerParam: Composer, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-1303108133)
            var dirty: Int
            // A slot is compared only when the caller left its bits zero (uncertain); otherwise
            // the caller's bits are kept. The modifier uses mask 6, the fixed size 8 the 0x30
            // slot, and color the 0x180 slot.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(8)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(color)) 256 else 128)
            }
            // 0x93 keeps the force bit and the low bit of each of the three slots. 146 is 0x92,
            // meaning modifier, size and color are all Same and the call is not forced.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The function has no defaulted parameters, so the defaults group holds nothing.
                // When bit 0 is set and defaults are still valid, the composer is told to skip to
                // the group's end.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val dotModifier = androidx.compose.foundation.layout.d_2.h(modifier, 8f)
                composer.startReplaceGroup(5004770)
                // The color slot is bits 7–9. If the slot is uncertain (0), XOR with 0x180 gives
                // 384, which is above 256, so composer.changed(color) decides. Same (128) gives
                // 256 and Different (256) gives 128; neither is above 256, but the second clause
                // rebuilds the draw object on Different. A Static slot (384) gives 0 and keeps the
                // remembered object.
                val invalid = ((dirty and 0x380) xor 0x180) > 256 && composer.changed(color) || (dirty and 0x180) == 256
                var remembered = composer.rememberedValue()
                if (invalid || remembered === W.l_2.a) {
                    remembered = ColorDraw(color, 0)
                    composer.updateRememberedValue(remembered)
                }
                // The remembered value is stored untyped, so it is cast back to a one-argument
                // function before being handed on.
                val onDraw = remembered as Function1<Any?, Unit>
                composer.endReplaceGroup()
                h5.j_2.d(dotModifier, onDraw, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ModifierColorRestart(modifier, color, changed)
            }
        }

        /**
         * Loans overview: totals header, detail rows, manage portfolios button and the
         * investments / returns tabs.
         */
        @JvmStatic
        @JvmName("LoansSummaryContent")
        @Suppress("UNCHECKED_CAST")
        fun loansContent(
            summary: LoansSummary,
            analytics: Analytics,
            onOverdueClick: (LoansSummary) -> Unit,
            onPendingPaymentsClick: (LoansSummary) -> Unit,
            onManagePortfoliosClick: (LoansSummary) -> Unit,
            returnsUiState: ReturnsUiState,
            returnsClicks: ReturnsClicks,
            investmentsUiState: InvestmentsUiState,
            investmentsClicks: InvestmentsClicks,
            composerParam: Composer,
            changed: Int
        ) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-36296807)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Summary fills slot bits 1–3. When the caller sets the slot's high bit 8, summary
                // is compared by identity with changedInstance; otherwise it is compared by
                // equality with changed. Analytics below follows the same rule with bit 0x40.
                dirty = (if (if ((changed and 8) == 0) composer.changed(summary) else composer.changedInstance(summary)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(analytics) else composer.changedInstance(analytics)) 32 else 16)
            }
            // The three callbacks are compared with changedInstance, that is, by identity. A
            // freshly created lambda passed on every call therefore counts as a change and defeats
            // skipping.
            var dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onOverdueClick)) 256 else 128) else dirty
            if ((changed and 0xc00) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(onPendingPaymentsClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(onManagePortfoliosClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // Both ui states and both click holders are compared with changed, so they count
                // as unchanged when equal, even if they are new instances.
                dirtyAll = dirtyAll or (if (composer.changed(returnsUiState)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(returnsClicks)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(investmentsUiState)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(investmentsClicks)) 67108864 else 33554432)
            }
            // 0x2492493 keeps the force bit plus the low bit of each of the nine slots (bits 1, 4
            // … 25). 38347922 is 0x2492492, meaning every argument is Same and the call is not
            // forced.
            if ((0x2492493 and dirtyAll) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = i0.p_2.a
                val scrollModifier = h5.q_2.w(modifier, h5.q_2.r(composer))
                val verticalArrangement = k_2.c
                val horizontalAlignment = i0.c_2.m
                val outerPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = i0.a_2.c(composer, scrollModifier)
                val constructor = H0.j_2.b
                // This is the outermost node. Its children are the summary column and then the
                // tabs, and it closes at the last endNode of this branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = H0.j_2.f
                W.c_2.p(composer, outerPolicy, setMeasurePolicy)
                val setLocals = H0.j_2.e
                W.c_2.p(composer, outerLocals, setLocals)
                val setHash = H0.j_2.i_2
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    q4.v_2.z(outerHash, composer, outerHash, setHash)
                }
                val setModifier = H0.j_2.c
                W.c_2.p(composer, outerMaterialized, setModifier)

                // Nesting below goes outer column, then summary column, then the header node,
                // which holds the totals node and the image node. Each level repeats the same
                // create-or-reuse sequence.
                val summaryPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val summaryHash = composer.compoundKeyHash
                val summaryLocals = composer.currentCompositionLocalMap
                val summaryMaterialized = i0.a_2.c(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, summaryPolicy, setMeasurePolicy)
                W.c_2.p(composer, summaryLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != summaryHash) {
                    q4.v_2.z(summaryHash, composer, summaryHash, setHash)
                }
                W.c_2.p(composer, summaryMaterialized, setModifier)

                val smallPadding = 8f
                val headerModifier = androidx.compose.foundation.layout.d_2.b(
                    androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, smallPadding, 1), 1.0f
                )
                val topStart = i0.c_2.a
                val headerPolicy = E.q_2.d(topStart, false)
                val headerHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = i0.a_2.c(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, headerPolicy, setMeasurePolicy)
                W.c_2.p(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    q4.v_2.z(headerHash, composer, headerHash, setHash)
                }
                W.c_2.p(composer, headerMaterialized, setModifier)
                // boxScope is used only to call the private align extension at the end of this
                // file on the image node's modifier.
                val boxScope = androidx.compose.foundation.layout.b_2.a

                val totalsPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val totalsHash = composer.compoundKeyHash
                val totalsLocals = composer.currentCompositionLocalMap
                val totalsMaterialized = i0.a_2.c(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, totalsPolicy, setMeasurePolicy)
                W.c_2.p(composer, totalsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != totalsHash) {
                    q4.v_2.z(totalsHash, composer, totalsHash, setHash)
                }
                W.c_2.p(composer, totalsMaterialized, setModifier)
                val padding = 16f
                // The label and the value each carry their own literal string ("TotalLoansLabel",
                // "TotalLoansValue") alongside 16f of padding.
                val totalLabelModifier = r6.a_2.f(androidx.compose.foundation.layout.a_2.m(modifier, padding, 0.0f, 2), "TotalLoansLabel")
                l2_2.b(
                    h5.i.B(2132018125, composer), totalLabelModifier, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.label(composer), composer, 0, 0, 65528
                )
                val totalValueModifier = androidx.compose.foundation.layout.a_2.m(r6.a_2.f(modifier, "TotalLoansValue"), padding, 0.0f, 2)
                l2_2.b(
                    summary.totalAmount, totalValueModifier, AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.headline(composer), composer, 0, 0, 65528
                )
                // This closes the totals node, so the image node that follows is its sibling
                // inside the header node.
                composer.endNode()

                val imageBoxModifier = boxScope.align(
                    androidx.compose.foundation.layout.a_2.k(
                        background(
                            androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, padding, 0.0f, 11), 64f
                            ),
                            AppColors.background(composer), L.f_2.a
                        ),
                        padding
                    ),
                    i0.c_2.i
                )
                val imageBoxPolicy = E.q_2.d(topStart, false)
                val imageBoxHash = composer.compoundKeyHash
                val imageBoxLocals = composer.currentCompositionLocalMap
                val imageBoxMaterialized = i0.a_2.c(composer, imageBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, imageBoxPolicy, setMeasurePolicy)
                W.c_2.p(composer, imageBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                    q4.v_2.z(imageBoxHash, composer, imageBoxHash, setHash)
                }
                W.c_2.p(composer, imageBoxMaterialized, setModifier)
                val imageModifier = r6.a_2.f(androidx.compose.foundation.layout.d_2.h(modifier, 32f), "imgLoans")
                // The painter lookup sits in its own replace group with a fixed key, keeping its
                // remembered slots apart from the surrounding groups.
                composer.startReplaceGroup(1734794005)
                val painter = h5.g_2.o(2131231279, 0, composer)
                composer.endReplaceGroup()
                val tint = AppColors.active(composer)
                h5.p_2.b(painter, "", imageModifier, null, null, 0.0f, p0.k_2(tint, 5), composer, 48, 56)
                composer.endNode()
                // Two closes in a row: the first ends the image node, the second the header node.
                // The detail rows below are children of the summary column.
                composer.endNode()

                // This row has no click handler. Its changed value 3456 is 0xD80, which marks
                // testTag (0x180) and onClick (0xC00) as static, so loansDetailRow compares only
                // label and value and draws no trailing icon.
                loansDetailRow(h5.i.B(2132018106, composer), summary.invested, "loansInvested", null, composer, 3456)

                val pendingLabel = h5.i.B(2132018123, composer)
                val pendingAmount = summary.pendingPayments.value
                composer.startReplaceGroup(-1633490746)
                // These are summary's three slot bits; a value of 4 means the caller or the
                // earlier comparison reported summary Different.
                val summaryBits = dirtyAll and 0xe
                // The action is rebuilt when onPendingPaymentsClick is Different (bits 10–12 equal
                // 2048), when summary is Different, or when summary's high bit 8 is set and
                // changedInstance reports a new instance.
                val pendingInvalid = ((dirtyAll and 0x1c00) == 2048) or
                    !(summaryBits != 4 && ((dirtyAll and 8) == 0 || !composer.changedInstance(summary)))
                var pendingRemembered = composer.rememberedValue()
                val empty = W.l_2.a
                if (pendingInvalid || pendingRemembered === empty) {
                    // All three remembered actions are built from LoansSummaryClick around one
                    // callback and the summary. Only the trailing int differs between them: 0
                    // here, 1 for overdue and 2 for manage.
                    pendingRemembered = LoansSummaryClick(onPendingPaymentsClick, summary, 0)
                    composer.updateRememberedValue(pendingRemembered)
                }
                val onPendingClick = pendingRemembered as () -> Unit
                composer.endReplaceGroup()
                // Here changed 384 marks only testTag as static. onClick stays uncertain and is
                // compared by identity inside loansDetailRow, which sees the same remembered
                // instance until one of the invalidation conditions above fires.
                loansDetailRow(pendingLabel, pendingAmount, "loansPendingPayments", onPendingClick, composer, 384)

                val overdueLabel = h5.i.B(2132018122, composer)
                val overdueAmount = summary.overdue.value
                composer.startReplaceGroup(-1633490746)
                // The overdue callback is slot 2 (bits 7–9), so 256 there means Different. Summary
                // is checked exactly as for the pending row.
                val overdueInvalid = ((dirtyAll and 0x380) == 256) or
                    !(summaryBits != 4 && ((dirtyAll and 8) == 0 || !composer.changedInstance(summary)))
                var overdueRemembered = composer.rememberedValue()
                if (overdueInvalid || overdueRemembered === empty) {
                    overdueRemembered = LoansSummaryClick(onOverdueClick, summary, 1)
                    composer.updateRememberedValue(overdueRemembered)
                }
                val onOverdueRowClick = overdueRemembered as () -> Unit
                composer.endReplaceGroup()
                loansDetailRow(overdueLabel, overdueAmount, "loansOverdue", onOverdueRowClick, composer, 384)

                val buttonModifier = androidx.compose.foundation.layout.a_2.l(modifier, smallPadding, smallPadding)
                val buttonText = h5.i.B(2132018105, composer)
                composer.startReplaceGroup(-1633490746)
                // The manage callback is slot 4 (bits 13–15); 16384 there means Different.
                val manageChanged = (0xe000 and dirtyAll) == 16384
                val manageInvalid = !(summaryBits != 4 && ((dirtyAll and 8) == 0 || !composer.changedInstance(summary))) or manageChanged
                var manageRemembered = composer.rememberedValue()
                if (manageInvalid || manageRemembered === empty) {
                    manageRemembered = LoansSummaryClick(onManagePortfoliosClick, summary, 2)
                    composer.updateRememberedValue(manageRemembered)
                }
                val onManageClick = manageRemembered as () -> Unit
                composer.endReplaceGroup()
                ButtonsKt.AppButton(buttonModifier, buttonText, onManageClick, "managePortfoliosButton", false, composer, 3078, 16)
                // This closes the summary column; loansTabs below is then a child of the outer
                // scrolling column.
                composer.endNode()

                // Both tab contents are built from their own state, analytics and click holder.
                // The changed value 54 is 0x36, which marks both slots static, so in loansTabs
                // 0x36 and 0x13 gives 18 and the tabs can skip.
                loansTabs(
                    e0.q_2.e(-1584613856, composer, SectionContent(investmentsUiState, analytics, investmentsClicks, 14)),
                    e0.q_2.e(-1698224351, composer, SectionContent(returnsUiState, analytics, returnsClicks, 15)),
                    composer, 54
                )
                // This closes the outer column, the last of the six nodes opened in this branch.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives all nine arguments in parameter order plus the
                // original changed flags, not the computed dirty value.
                scope.block = LoansContentRestart(
                    summary, analytics, onOverdueClick, onPendingPaymentsClick, onManagePortfoliosClick,
                    returnsUiState, returnsClicks, investmentsUiState, investmentsClicks, changed
                )
            }
        }

        /**
         * Label / value row; clickable with a trailing icon when [onClick] is set.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loansDetailRow(label: String, value: String, testTag: String, onClick: (() -> Unit)?, composerParam: Composer, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(2146377299)
            // Label and value are compared on every call. testTag is never compared, so its bits
            // 7–9 come only from the caller's changed value.
            var dirty = (if (composer.changed(label)) 4 else 2) or changed or (if (composer.changed(value)) 32 else 16)
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // 0x493 keeps the force bit and the low bit of the four slots, and 1170 is 0x492.
            // Because testTag is never compared, the row can skip only when the caller marks that
            // slot; 384 and 3456 both set bit 7.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = i0.p_2.a
                composer.startReplaceGroup(5004770)
                // The wrapper around onClick is rebuilt only when onClick is Different (bits 10–12
                // equal 2048) or nothing is remembered yet. It is built even when onClick is null.
                val invalid = (dirty and 0x1c00) == 2048
                var remembered = composer.rememberedValue()
                if (invalid || remembered === W.l_2.a) {
                    remembered = InvokeAction(10, onClick)
                    composer.updateRememberedValue(remembered)
                }
                val clickAction = remembered as () -> Unit
                composer.endReplaceGroup()
                // The clickable modifier is always built. The next line passes it on only when
                // onClick is non-null and passes null otherwise.
                val clickable = clickable(modifier, null, clickAction, 7)
                val rowModifier = androidx.compose.foundation.layout.a_2.k(h5.l_2.y(modifier, if (onClick != null) clickable else null), 16f)
                val centerVertically = i0.c_2.k
                val rowPolicy = j0_2.a(k_2.a, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = i0.a_2.c(composer, rowModifier)
                val constructor = H0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, rowPolicy, H0.j_2.f)
                W.c_2.p(composer, rowLocals, H0.j_2.e)
                val setHash = H0.j_2.i_2
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    q4.v_2.z(rowHash, composer, rowHash, setHash)
                }
                W.c_2.p(composer, rowMaterialized, H0.j_2.c)
                // Tags are derived from testTag. For example, "loansOverdue" yields
                // "loansOverdueLabel" here and "loansOverdueValue" for the value.
                l2_2.b(
                    label, r6.a_2.f(modifier, testTag + "Label"), AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.body(composer), composer, dirty and 0xe, 0, 65528
                )
                // This guard passes because the weight is the literal 1.0f. The element placed
                // between label and value then gets weight 1 with fill true.
                if (!(1.0f > 0.0)) {
                    F.a_2.a("invalid weight; must be greater than zero")
                }
                E.c_2.b(composer, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                l2_2.b(
                    value, r6.a_2.f(modifier, testTag + "Value"), AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    AppTypography.body(composer), composer, (dirty shr 3) and 0xe, 0, 65528
                )
                l0_2.x(modifier, 4f, composer, -866277426)
                // The trailing icon is added only for clickable rows and sits in its own replace
                // group, so rows with and without a handler keep separate slot layouts.
                if (onClick != null) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 24f)
                    composer.startReplaceGroup(1045222225)
                    val painter = h5.g_2.o(2131230944, 0, composer)
                    composer.endReplaceGroup()
                    S_2.a(painter, null, iconModifier, AppColors.iconTint(composer), composer, 432, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives label, value, testTag and onClick together with the
                // original changed flags.
                scope.d = StringTripleRestart(label, value, testTag, onClick, changed, 1)
            }
        }

        /**
         * Loans screen inside the app theme.
         */
        @JvmStatic
        @JvmName("LoansScreen")
        fun loansScreen(
            uiState: LoansUiState,
            onNavigationClick: () -> Unit,
            analytics: Analytics,
            onOverdueClick: (LoansSummary) -> Unit,
            onPendingPaymentsClick: (LoansSummary) -> Unit,
            onManagePortfoliosClick: (LoansSummary) -> Unit,
            investmentsUiState: InvestmentsUiState,
            investmentsClicks: InvestmentsClicks,
            returnsUiState: ReturnsUiState,
            returnsClicks: ReturnsClicks,
            refreshSwipes: PublishSubject<*>,
            composerParam: Composer,
            changed: Int
        ) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-183321907)
            // All ten leading arguments are compared on every call, regardless of the incoming
            // changed bits. Callbacks are compared by identity and the rest by equality, each in
            // its own three-bit slot from bits 1–3 up to bits 28–30.
            val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or (if (composer.changedInstance(onNavigationClick)) 32 else 16) or
                (if (composer.changed(analytics)) 256 else 128) or
                (if (composer.changedInstance(onOverdueClick)) 2048 else 1024) or (if (composer.changedInstance(onPendingPaymentsClick)) 16384 else 8192) or
                (if (composer.changedInstance(onManagePortfoliosClick)) 131072 else 65536) or (if (composer.changed(investmentsUiState)) 1048576 else 524288) or
                (if (composer.changed(investmentsClicks)) 8388608 else 4194304) or (if (composer.changed(returnsUiState)) 67108864 else 33554432) or
                (if (composer.changed(returnsClicks)) 536870912 else 268435456)
            // refreshSwipes is the eleventh argument, so it gets its own dirty word: 2 means the
            // same instance and 4 a new one.
            val dirtyRefresh = if (!composer.changedInstance(refreshSwipes)) 2 else 4
            // 0x12492493 keeps the force bit and the low bit of the ten slots, and 306783378 is
            // 0x12492492. The body is skipped only when all ten are Same, refreshSwipes is Same
            // and the composer is skipping.
            if ((dirty and 0x12492493) == 306783378 && (dirtyRefresh and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // All eleven arguments are captured in one LoansScreenContent object. Its
                // constructor order differs from this function's parameter order, so keep the
                // constructor's order when adding or moving arguments.
                Themes.appTheme(
                    false,
                    e0.q_2.e(
                        318801238, composer,
                        LoansScreenContent(
                            onNavigationClick, uiState, refreshSwipes, analytics, onOverdueClick,
                            onPendingPaymentsClick, onManagePortfoliosClick, returnsUiState, returnsClicks, investmentsUiState,
                            investmentsClicks
                        )
                    ),
                    composer, 48
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives the arguments in this function's parameter order
                // plus the original changed flags.
                scope.block = LoansScreenRestart(
                    uiState, onNavigationClick, analytics, onOverdueClick,
                    onPendingPaymentsClick, onManagePortfoliosClick, investmentsUiState, investmentsClicks,
                    returnsUiState, returnsClicks, refreshSwipes, changed
                )
            }
        }

        /**
         * Investments / returns tab row; shows the content of the selected tab below it.
         */
        @JvmStatic
        fun loansTabs(investmentsContent: e0.p_2, returnsContent: e0.p_2, composerParam: Composer, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(1188138719)
            // No comparisons are made here. The body is skipped only when the caller already marks
            // both content slots unchanged and the call is not forced.
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The tab list is rebuilt on every run of the body. Its order fixes the index
                // meaning: 0 is investments and 1 is returns, which matches the branch below.
                val tabs = listOf(
                    LoansTab(h5.i.B(2132018108, composer), "loansInvestmentsTab"),
                    LoansTab(h5.i.B(2132018124, composer), "loansReturnTab")
                )
                // With an empty inputs array, nothing passed alongside the initializer ever
                // changes between calls.
                val inputs = arrayOf<Any>()
                composer.startReplaceGroup(1849434622)
                var remembered = composer.rememberedValue()
                // The initializer is created once, the first time this slot is empty, and is never
                // invalidated afterwards.
                if (remembered === W.l_2.a) {
                    remembered = StateFactory(21)
                    composer.updateRememberedValue(remembered)
                }
                val initializer = remembered as Function0<*>
                composer.endReplaceGroup()
                val selectedTab = ug.a_2.H(inputs, null, initializer, composer, 3072, 6) as MutableState<Any>
                val modifier = i0.p_2.a
                val columnPolicy = x_2.a(k_2.c, i0.c_2.m, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = i0.a_2.c(composer, modifier)
                val constructor = H0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.c_2.p(composer, columnPolicy, H0.j_2.f)
                W.c_2.p(composer, columnLocals, H0.j_2.e)
                val setHash = H0.j_2.i_2
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    q4.v_2.z(columnHash, composer, columnHash, setHash)
                }
                W.c_2.p(composer, columnMaterialized, H0.j_2.c)
                // The selected index is read as a Number and converted to Int. The indicator and
                // the tab items both receive the same selectedTab state object.
                e2_2.a(
                    (selectedTab.value as Number).toInt(), null, AppColors.background(composer), 0L,
                    e0.q_2.e(951998993, composer, TabIndicator(selectedTab, 3)), null,
                    e0.q_2.e(-1316952047, composer, TabItems(14, tabs, selectedTab)), composer, 1597440
                )
                // Index 0 shows investments and any other value shows returns. The two branches
                // use different replace group keys, so switching tabs removes one branch's group
                // and builds the other instead of reusing its slots.
                if ((selectedTab.value as Number).toInt() == 0) {
                    composer.startReplaceGroup(1385744621)
                    investmentsContent.invoke(composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1385794097)
                    returnsContent.invoke(composer, 6)
                    composer.endReplaceGroup()
                }
                // This closes the column holding the tab row and the selected content.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives both contents and the original changed flags.
                scope.d = ContentPairRestart(investmentsContent, changed, 24, returnsContent)
            }
        }

        // endregion

    }
}

/**
 * This is the private alias for Modifier used by the modifier parameters and the align helper in
 * this file.
 */
private typealias s_2Alias = androidx.compose.ui.Modifier

/** The box scope's align, called as the compiled code calls it. */
private fun androidx.compose.foundation.layout.BoxScope.align(modifier: s_2Alias, alignment: androidx.compose.ui.Alignment): s_2Alias =
    modifier.align(alignment)
