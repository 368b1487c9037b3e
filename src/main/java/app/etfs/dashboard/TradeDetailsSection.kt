/*
 * Renders one item of the trade details lazy list, and the index given at construction picks the
 * content. Index 0 draws the header through UiHelpers.tradeHeader. Index 1 builds a column of
 * nested row and column nodes by hand: title and icon badge, an optional in-transit block, details
 * and price columns, an optional auth block, then the sell and buy buttons. Every other index
 * passes three TradeDetailsSlot lambdas to h5.t_2.g. Each node follows one sequence on the
 * composer: start a reusable node, create or reuse it, set policy, locals, key hash and modifier,
 * emit children, end it. Click handlers are remembered and rebuilt only when the view model or
 * state instance changes.
 */
package app.etfs.dashboard

import app.work.WorkUtils
import app.ui.theme.ThemeColors
import app.ui.theme.TokenColor
import E.j0_2
import E.m0_2
import app.melvito.filter.LambdaDispatcher
import T.l2_2
import W2.UiHelpersKt
import app.deposit.ui.DepositScreens
import app.tabs.UiHelpers
import androidx.compose.runtime.Composer

/**
 * Lazy list item content of the trade details screen: the header (index 0),
 * the details with the sell and buy buttons (index 1) and the bottom slots (any other index).
 */
class TradeDetailsSection(
    private val index: Int,
    private val viewModel: TradeDetailsViewModel,
    private val tradeDetails: TradeDetailsState
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {

    /**
     * The lazy list calls this with the item scope, the composer and the change bits. Only the
     * index fixed at construction chooses the branch, so one instance always renders the same kind
     * of item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        // Base modifier that every branch extends. Sizes below are applied to this base, not to
        // each other, unless they are chained in a single expression.
        val modifier = i0.p_2.a
        when (index) {
            0 -> {
                // Skips the whole item when the change bits masked with 0x11 equal 16 and the
                // composer reports that it may skip. The previous output then stays in place;
                // otherwise the content is emitted again.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header gets the base modifier passed through a_2.m with 16 and then
                    // d_2.b with 1.0f. It also gets the header part of the state and the view
                    // model's header state.
                    UiHelpers.tradeHeader(
                        androidx.compose.foundation.layout.d_2.b(
                            androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), 1.0f
                        ),
                        tradeDetails.header,
                        viewModel.headerState,
                        composer,
                        6
                    )
                }
            }
            // Index 1 holds the whole body of the trade details, including both trade buttons.
            // Every node opened in this branch must be closed before the branch returns.
            1 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One vertical arrangement and one horizontal alignment are shared by every
                    // column in this branch: root, title, in-transit, details and price.
                    val verticalArrangement = E.k_2.c
                    val horizontalAlignment = i0.c_2.m
                    // Measure policy of the root column, built from the shared arrangement and
                    // alignment with flag 0.
                    val columnPolicy = E.x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    // The cast to Composer assumes every composer passed here is that type; any other
                    // type fails with ClassCastException.
                    val composerImpl = composer as Composer
                    // Root column node: measure policy, locals, key hash and modifier
                    val columnHash = composerImpl.compoundKeyHash
                    // The hash, locals and modifier are read before startReusableNode, so they
                    // belong to the node that opens next. The same order repeats for every node
                    // below.
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = i0.a_2.c(composerImpl, modifier)
                    val nodeFactory = H0.j_2.b
                    // Each node opens here and is closed by a matching end further down. A missing
                    // or extra end would attach every later child to the wrong parent.
                    composerImpl.startReusableNode()
                    // On first composition the node is created with nodeFactory; on recomposition
                    // the existing node is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = H0.j_2.f
                    // W.c_2.p applies a value to the current node through a setter taken from
                    // H0.j_2. The same four setters (measure policy, locals, key hash, modifier)
                    // serve every node in this branch.
                    W.c_2.p(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = H0.j_2.e
                    W.c_2.p(composerImpl, columnLocals, setLocals)
                    val setCompositeKeyHash = H0.j_2.i_2
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so an unchanged node skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                        q4.v_2.z(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = H0.j_2.c
                    W.c_2.p(composerImpl, columnModifier, setModifier)
                    // A spacer made from d_2.h with 24 on the base modifier comes first in the
                    // root column, ahead of the header row.
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, 24f))

                    // Header row: title column, flexible spacer and icon badge
                    val rowArrangement = E.k_2.a
                    val rowAlignment = i0.c_2.j
                    // Header row policy built from rowArrangement and rowAlignment. The details
                    // and buttons rows reuse this same pair with flag 0.
                    val headerRowPolicy = j0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
                    val headerRowHash = composerImpl.compoundKeyHash
                    val headerRowLocals = composerImpl.currentCompositionLocalMap
                    val headerRowModifier = i0.a_2.c(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, headerRowPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, headerRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerRowHash) {
                        q4.v_2.z(headerRowHash, composerImpl, headerRowHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, headerRowModifier, setModifier)
                    val spacing = 16f
                    // A spacer of 16 from d_2.h opens the header row before the title column.
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    val titleColumnPolicy = E.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val titleColumnHash = composerImpl.compoundKeyHash
                    val titleColumnLocals = composerImpl.currentCompositionLocalMap
                    val titleColumnModifier = i0.a_2.c(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, titleColumnPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, titleColumnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != titleColumnHash) {
                        q4.v_2.z(titleColumnHash, composerImpl, titleColumnHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, titleColumnModifier, setModifier)
                    // The title label comes from a resource id through h5.i.B and is drawn in the
                    // label color with style h5.e_2.j. The state's title follows below it with
                    // style h5.e_2.o and no label color.
                    val titleLabel = h5.i.B(2132017825, composerImpl)
                    val titleLabelStyle = h5.e_2.j(composerImpl)
                    l2_2.b(titleLabel, null, ThemeColors.getLabelColor(composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleLabelStyle, composerImpl, 0, 0, 65530)
                    l2_2.b(tradeDetails.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, h5.e_2.o(composerImpl), composerImpl, 0, 0, 65534)
                    // Closes only the title column. The header row stays open for the flexible
                    // spacer and the badge.
                    composerImpl.endNode()
                    // This spacer uses d_2.m with 16 and then m0_2.b with 1.0f, and sits between
                    // the title column and the badge.
                    E.c_2.b(
                        composerImpl,
                        m0_2.b(androidx.compose.foundation.layout.d_2.m(modifier, spacing, 0.0f, 2), 1.0f)
                    )
                    // Badge background: the base modifier sized by d_2.h with 64, filled with the
                    // CONTAINER token color using shape L.f_2.a.
                    val badgeModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.d_2.h(modifier, 64f),
                        TokenColor.CONTAINER.color(composerImpl),
                        L.f_2.a
                    )
                    // The badge node uses the policy from E.q_2.d with i0.c_2.a and false, not a
                    // row or column policy.
                    val badgePolicy = E.q_2.d(i0.c_2.a, false)
                    val badgeHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalMap
                    val badgeNodeModifier = i0.a_2.c(composerImpl, badgeModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, badgePolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, badgeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeHash) {
                        q4.v_2.z(badgeHash, composerImpl, badgeHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, badgeNodeModifier, setModifier)
                    // Icon modifier: d_2.h with 32, aligned by i0.c_2.e inside the badge.
                    val iconModifier = androidx.compose.foundation.layout.b_2.a.align(
                        androidx.compose.foundation.layout.d_2.h(modifier, 32f),
                        i0.c_2.e
                    )
                    // Loading the icon painter sits in its own replace group with a fixed key.
                    composerImpl.startReplaceGroup(-1734078849)
                    val icon = h5.g_2.o(2131230996, 0, composerImpl)
                    composerImpl.endReplaceGroup()
                    // The SECONDARY token is kept in a variable because the price column reuses it
                    // for prices that are not highlighted.
                    val secondaryColor = TokenColor.SECONDARY
                    val iconTint = secondaryColor.color(composerImpl)
                    // The icon is drawn with an empty content description and a tint built by
                    // p0.k_2 from the secondary color with 5.
                    h5.p_2.b(icon, "", iconModifier, null, null, 0.0f, p0.k_2(iconTint, 5), composerImpl, 48, 56)
                    A.l0_2.t(composerImpl, true, modifier, spacing, composerImpl)
                    composerImpl.endNode()

                    // Opens a replace group before the optional in-transit block.
                    composerImpl.startReplaceGroup(103607179)
                    // empty is compared by identity with rememberedValue in every remember step
                    // below, to tell that nothing is stored yet in that slot.
                    val empty = W.l_2.a
                    val inTransitInfo = tradeDetails.inTransitInfo
                    // The in-transit block appears only when the state carries inTransitInfo. With
                    // null, control goes straight to A.l0_2.t with false.
                    if (inTransitInfo != null) {
                        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                        // The in-transit column gets the base modifier through a_2.m with 16, the
                        // same call the header item uses.
                        val inTransitModifier = androidx.compose.foundation.layout.a_2.m(modifier, spacing, 0.0f, 2)
                        val inTransitColumnPolicy = E.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                        val inTransitColumnHash = composerImpl.compoundKeyHash
                        val inTransitColumnLocals = composerImpl.currentCompositionLocalMap
                        val inTransitColumnModifier = i0.a_2.c(composerImpl, inTransitModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        W.c_2.p(composerImpl, inTransitColumnPolicy, setMeasurePolicy)
                        W.c_2.p(composerImpl, inTransitColumnLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != inTransitColumnHash) {
                            q4.v_2.z(inTransitColumnHash, composerImpl, inTransitColumnHash, setCompositeKeyHash)
                        }
                        W.c_2.p(composerImpl, inTransitColumnModifier, setModifier)
                        // The label row uses alignment i0.c_2.k and flag 48, unlike the other
                        // rows, which pass rowAlignment and 0.
                        val labelRowPolicy = j0_2.a(rowArrangement, i0.c_2.k, composerImpl, 48)
                        val labelRowHash = composerImpl.compoundKeyHash
                        val labelRowLocals = composerImpl.currentCompositionLocalMap
                        val labelRowModifier = i0.a_2.c(composerImpl, modifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        W.c_2.p(composerImpl, labelRowPolicy, setMeasurePolicy)
                        W.c_2.p(composerImpl, labelRowLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != labelRowHash) {
                            q4.v_2.z(labelRowHash, composerImpl, labelRowHash, setCompositeKeyHash)
                        }
                        W.c_2.p(composerImpl, labelRowModifier, setModifier)
                        val labelStyle = h5.e_2.j(composerImpl)
                        // The in-transit label uses the same label color and h5.e_2.j style as the
                        // title and details labels.
                        val labelColor = ThemeColors.getLabelColor(composerImpl)
                        l2_2.b(inTransitInfo.label, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 65530)
                        val smallSpacing = 4f
                        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, smallSpacing))
                        val info = inTransitInfo.info
                        // Remembers the info click handler. It is rebuilt only when the view model
                        // instance changed or the slot is still empty, so recomposition hands
                        // infoText the same object.
                        composerImpl.startReplaceGroup(5004770)
                        val viewModelChanged = composerImpl.changedInstance(viewModel)
                        var rememberedInfoClick = composerImpl.rememberedValue()
                        if (viewModelChanged || rememberedInfoClick === empty) {
                            // The handler is a LambdaDispatcher built from the view model and 25.
                            rememberedInfoClick = LambdaDispatcher(viewModel, 25)
                            composerImpl.updateRememberedValue(rememberedInfoClick)
                        }
                        val onInfoClick = rememberedInfoClick as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        // infoText receives the info, the remembered handler, 0L and the string
                        // InTransitInfo.
                        UiHelpersKt.infoText(info, onInfoClick, 0L, "InTransitInfo", composerImpl, 3072, 4)
                        A.l0_2.t(composerImpl, true, modifier, smallSpacing, composerImpl)
                        val valueStyle = h5.e_2.i(composerImpl)
                        // The in-transit value follows the info text in style h5.e_2.i, the same
                        // style the details text uses.
                        l2_2.b(inTransitInfo.value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composerImpl, 0, 0, 65534)
                        composerImpl.endNode()
                    }
                    // A.l0_2.t with false follows the in-transit condition whether or not the
                    // block was drawn.
                    A.l0_2.t(composerImpl, false, modifier, spacing, composerImpl)

                    // Details row: details column and price column
                    val detailsRowPolicy = j0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
                    val detailsRowHash = composerImpl.compoundKeyHash
                    val detailsRowLocals = composerImpl.currentCompositionLocalMap
                    val detailsRowModifier = i0.a_2.c(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, detailsRowPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, detailsRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != detailsRowHash) {
                        q4.v_2.z(detailsRowHash, composerImpl, detailsRowHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, detailsRowModifier, setModifier)
                    // A spacer of 16 from d_2.h opens the root column's section ahead of the
                    // details row's children.
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    // The details and price columns each get m0_2.b with 1.0f on the base
                    // modifier, so both columns receive the same modifier.
                    val detailsColumnModifier = m0_2.b(modifier, 1.0f)
                    val detailsColumnPolicy = E.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val detailsColumnHash = composerImpl.compoundKeyHash
                    val detailsColumnLocals = composerImpl.currentCompositionLocalMap
                    val detailsColumnNodeModifier = i0.a_2.c(composerImpl, detailsColumnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, detailsColumnPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, detailsColumnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != detailsColumnHash) {
                        q4.v_2.z(detailsColumnHash, composerImpl, detailsColumnHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, detailsColumnNodeModifier, setModifier)
                    // Details label from its resource id, a 4 spacer, then the state's details
                    // text in style h5.e_2.i.
                    val detailsLabel = h5.i.B(2132017826, composerImpl)
                    val detailsLabelStyle = h5.e_2.j(composerImpl)
                    l2_2.b(detailsLabel, null, ThemeColors.getLabelColor(composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsLabelStyle, composerImpl, 0, 0, 65530)
                    val detailsSpacing = 4f
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, detailsSpacing))
                    val detailsStyle = h5.e_2.i(composerImpl)
                    l2_2.b(tradeDetails.details, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composerImpl, 0, 0, 65534)
                    // Closes the details column; the price column opens next inside the same row.
                    composerImpl.endNode()
                    val priceColumnModifier = m0_2.b(modifier, 1.0f)
                    val priceColumnPolicy = E.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val priceColumnHash = composerImpl.compoundKeyHash
                    val priceColumnLocals = composerImpl.currentCompositionLocalMap
                    val priceColumnNodeModifier = i0.a_2.c(composerImpl, priceColumnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, priceColumnPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, priceColumnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != priceColumnHash) {
                        q4.v_2.z(priceColumnHash, composerImpl, priceColumnHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, priceColumnNodeModifier, setModifier)
                    // The price label and value come from the state's priceInfo. The label is
                    // drawn like the other labels.
                    val priceInfo = tradeDetails.priceInfo
                    val priceLabel = priceInfo.label
                    val priceLabelStyle = h5.e_2.j(composerImpl)
                    l2_2.b(priceLabel, null, ThemeColors.getLabelColor(composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, priceLabelStyle, composerImpl, 0, 0, 65530)
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, detailsSpacing))
                    val priceValue = priceInfo.value
                    val priceValueStyle = h5.e_2.i(composerImpl)
                    val priceColor: Long
                    // Highlighted prices use the HIGHLIGHT token color and others use the
                    // secondary token. Each branch opens a replace group with its own key, and the
                    // single endReplaceGroup below closes whichever group was opened.
                    if (priceInfo.highlighted) {
                        composerImpl.startReplaceGroup(-2007262054)
                        priceColor = TokenColor.HIGHLIGHT.color(composerImpl)
                    } else {
                        composerImpl.startReplaceGroup(-2007260614)
                        priceColor = secondaryColor.color(composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    l2_2.b(priceValue, null, priceColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, priceValueStyle, composerImpl, 0, 0, 65530)
                    // A.l0_2.t with true and the 16 spacing follows the price value, before the
                    // node end.
                    A.l0_2.t(composerImpl, true, modifier, spacing, composerImpl)
                    composerImpl.endNode()

                    composerImpl.startReplaceGroup(103685459)
                    // buyAction controls both the optional auth block and which buy click handler
                    // is remembered below.
                    val buyAction = tradeDetails.buyAction
                    // Only for BuyAuth, a 16 spacer and WorkUtils.content with the view model's
                    // authState appear above the buttons. Other kinds emit nothing here.
                    if (buyAction is BuyAuth) {
                        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                        WorkUtils.content(
                            androidx.compose.foundation.layout.a_2.m(modifier, spacing, 0.0f, 2),
                            viewModel.authState,
                            composerImpl,
                            6,
                            0
                        )
                    }
                    // Called with false after the auth condition, whether or not the auth block
                    // was drawn.
                    A.l0_2.t(composerImpl, false, modifier, spacing, composerImpl)

                    // Remembered click handler of the buy button, per buy action kind
                    val onBuyClick: Function0<Unit>
                    // Each buy kind opens an outer replace group with its own key and an inner one
                    // keyed -1633490746, then remembers a TradeButtonAction. The number passed is
                    // 0 for BuyConfirm, 1 for BuyLimit and 2 for BuyScan.
                    if (buyAction is BuyConfirm) {
                        composerImpl.startReplaceGroup(-1080255607)
                        composerImpl.startReplaceGroup(-1633490746)
                        // The handler captures both the view model and the state, so a new one is
                        // made when either instance changes or nothing is remembered yet.
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(0, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onBuyClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else if (buyAction is BuyLimit) {
                        composerImpl.startReplaceGroup(-1080084921)
                        composerImpl.startReplaceGroup(-1633490746)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(1, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onBuyClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else if (buyAction is BuyScan) {
                        composerImpl.startReplaceGroup(-1079912375)
                        composerImpl.startReplaceGroup(-1633490746)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(2, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onBuyClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else {
                        // A buy action that is none of the four handled kinds throws the value
                        // built by a_2.t, so no buttons are drawn for it.
                        if (buyAction !is BuyAuth) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(103697808, composerImpl, false)
                        }
                        // The BuyAuth handler is TradeAuthAction with the view model and 0. Its
                        // remember step checks only the view model, because the state is not
                        // captured.
                        composerImpl.startReplaceGroup(-1079738062)
                        composerImpl.startReplaceGroup(5004770)
                        val viewModelChanged = composerImpl.changedInstance(viewModel)
                        var remembered = composerImpl.rememberedValue()
                        if (viewModelChanged || remembered === empty) {
                            remembered = TradeAuthAction(viewModel, 0)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onBuyClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    }

                    // Remembered click handler of the sell button, per sell action kind
                    val sellAction = tradeDetails.sellAction
                    // Sell handlers mirror the buy side: TradeButtonAction with 3 for SellConfirm,
                    // 4 for SellLimit and 5 for SellScan, and TradeAuthAction with 1 for SellAuth.
                    val onSellClick: Function0<Unit>
                    if (sellAction is SellConfirm) {
                        composerImpl.startReplaceGroup(-1079497626)
                        composerImpl.startReplaceGroup(-1633490746)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(3, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onSellClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else if (sellAction is SellLimit) {
                        composerImpl.startReplaceGroup(-1079323096)
                        composerImpl.startReplaceGroup(-1633490746)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(4, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onSellClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else if (sellAction is SellScan) {
                        composerImpl.startReplaceGroup(-1079153278)
                        composerImpl.startReplaceGroup(-1633490746)
                        val inputsChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(tradeDetails)
                        var remembered = composerImpl.rememberedValue()
                        if (inputsChanged || remembered === empty) {
                            remembered = TradeButtonAction(5, viewModel, tradeDetails)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onSellClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    } else {
                        // Any other sell kind throws, just as on the buy side, before the buttons
                        // row starts.
                        if (sellAction !is SellAuth) {
                            throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(103722203, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(-1078971246)
                        composerImpl.startReplaceGroup(5004770)
                        val viewModelChanged = composerImpl.changedInstance(viewModel)
                        var remembered = composerImpl.rememberedValue()
                        if (viewModelChanged || remembered === empty) {
                            remembered = TradeAuthAction(viewModel, 1)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        onSellClick = remembered as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    }

                    // Bottom row: sell and buy buttons
                    val buttonsRowPolicy = j0_2.a(rowArrangement, rowAlignment, composerImpl, 0)
                    val buttonsRowHash = composerImpl.compoundKeyHash
                    val buttonsRowLocals = composerImpl.currentCompositionLocalMap
                    val buttonsRowModifier = i0.a_2.c(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    W.c_2.p(composerImpl, buttonsRowPolicy, setMeasurePolicy)
                    W.c_2.p(composerImpl, buttonsRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonsRowHash) {
                        q4.v_2.z(buttonsRowHash, composerImpl, buttonsRowHash, setCompositeKeyHash)
                    }
                    W.c_2.p(composerImpl, buttonsRowModifier, setModifier)
                    // Spacers from d_2.l with 16 sit before, between and after the two buttons.
                    // Both buttons get m0_2.b with 1.0f, so they share one modifier.
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.l(modifier, spacing))
                    // The sell button comes first in secondary style; the buy button follows in
                    // primary style. Each gets its remembered handler, a title from a resource id
                    // and a string key.
                    DepositScreens.secondaryButton(m0_2.b(modifier, 1.0f), h5.i.B(2132018921, composerImpl), onSellClick, "sellButton", false, composerImpl, 3072, 16)
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.l(modifier, spacing))
                    DepositScreens.primaryButton(m0_2.b(modifier, 1.0f), h5.i.B(2132018916, composerImpl), onBuyClick, "buyButton", false, composerImpl, 3072, 16)
                    E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.l(modifier, spacing))
                    // Closes the buttons row; the next end follows it directly.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every index other than 0 and 1 passes three TradeDetailsSlot lambdas,
                    // numbered 0 to 2, to h5.t_2.g. Each is wrapped by e0.q_2.e with its own key
                    // and the composer.
                    h5.t_2.g(
                        e0.q_2.e(448362943, composer, TradeDetailsSlot(0, viewModel, tradeDetails)),
                        e0.q_2.e(624691200, composer, TradeDetailsSlot(1, viewModel, tradeDetails)),
                        e0.q_2.e(801019457, composer, TradeDetailsSlot(2, viewModel, tradeDetails)),
                        composer,
                        438
                    )
                }
            }
        }
    }
}
