// Moved aside from InvestComposablesKt.kt (whose name InvestStates.kt's class also carries), and not in the
// build: nothing in the tree calls these. The real-estate deposit confirmation composables
// (DepositConfirmationScreen/DepositConfirmationContent over ScreenContentLambda kind 8 and the shrunk restart
// lambdas), the suitability card, and copies of library internals under R8 names (kotlinx-serialization's
// serializer lookup, OkHttp's cache key and Vary fields, lifecycle's view-tree owner, key-event packing).
@file:JvmName("InvestComposables")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.keyevent

import com.finance.investing.pritatec.R
import E.A_2
import E.j0_2
import E.k_2
import E.m0_2
import E.x_2
import H0.j_2
import T.S_2
import T.l2_2
import Vf.d0_2
import Vf.e0_2
import androidx.compose.runtime.Composer
import W2.o_2
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import layout.LayoutElements.HorizontalAlignElement
import layout.LayoutElements.LayoutWeightElement
import layout.LayoutElements.VerticalAlignElement
import app.suitability.state.NotSuitableState
import app.suitability.state.SuitabilityRequiredState
import app.suitability.state.SuitableState
import app.ui.theme.ThemeColors
import app.ui.util.AppHelpers
import buttons.PrimaryButtons
import com.pritatec.bonds.ui.invest.confirm.ComposeLambdaWrapper2
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.estate.ui.invest.confirm.ConfirmClicks
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationUiState
import designsystem.NamedTextStyles
import designsystem.Themes
import i0.p_2
import androidx.compose.ui.Modifier
import app.overview.ManualSuitabilityState
import lambdas.ClickLambda
import lambdas.ModifierRestartLambda
import lambdas.PercentRowRestartLambda
import lambdas.RestartLambda
import loading.LoadingBars
import og.G_2
import percentbadge.PercentBadges
import screens.ScreenContentLambda
import java.io.IOException
import java.util.TreeSet
import kotlin.reflect.KType

/**
 * Draws a real-estate deposit summary, a suitability card, a centered image-and-text message and a
 * percentage row with Jetpack Compose. It also adds small helpers that pack two floats or a key
 * code into one Long, walk views for a tagged owner, read Vary headers and look up a serializer
 * for a KType. Every composable follows one order: open a restart group, fold the caller's changed
 * bits and fresh change checks into dirty, and skip when nothing changed. Otherwise it emits
 * nested layout nodes, each closed by endNode, and then hands the restart scope its arguments.
 * packFloats and halve share one layout, with the first value in the high 32 bits and the second
 * in the low.
 */
fun DepositConfirmationContent(
    modifier: Modifier,
    uiState: RealEstateDepositConfirmationUiState,
    clicks: ConfirmClicks,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1282303088)
    // Each parameter gets its own bit group, ORed with the caller's changed: a changed modifier
    // adds 4 (else 2), uiState 32 (else 16) and clicks 256 (else 128). With changed 0 and nothing
    // new, dirty is 2|16|128 = 146.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or
        (if (composerImpl.changed(uiState)) 32 else 16) or
        (if (composerImpl.changed(clicks)) 256 else 128)
    // 0x93 keeps bits 0, 1, 4 and 7, so the result equals 146 only when all three unchanged bits
    // are set and bit 0 of changed is clear. A new uiState gives 2|32|128 = 162, which masks to
    // 130, so the body runs.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val columnModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.m(columnModifier, spacing, 0.0f, 2)
        val columnPolicy = x_2.a(k_2.c, i0.c_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composerImpl, paddedModifier)
        val nodeFactory = j_2.b
        // Opens the column node, which the last endNode in this branch must close; a node is
        // created only while inserting, otherwise the existing one is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = j_2.f
        W.c_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = j_2.e
        W.c_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = j_2.i_2
        // The key hash is written only on first insertion or when the stored value differs, so an
        // unchanged hash causes no update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            q4.v_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        W.c_2.p(composerImpl, columnMaterialized, setModifier)
        // Five label/value rows follow, each pairing a string resource with one uiState field and
        // a fixed name string. The first label comes straight from h5.i.B and the other four from
        // the a_2.l call that also takes spacing. The date rows use the names "execution" and
        // "maturity" rather than the field names.
        h5.g_2.e(h5.i.B(2132018691, composerImpl), uiState.underlyingRealEstate, "underlyingRealEstate", null, null, null, composerImpl, 384, 56)
        val companion = p_2.a
        h5.g_2.e(com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composerImpl, 2132018863, composerImpl), uiState.isin,
            "isin", null, null, null, composerImpl, 384, 56)
        h5.g_2.e(com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composerImpl, 2132018693, composerImpl), uiState.interestRate,
            "interestRate", null, null, null, composerImpl, 384, 56)
        h5.g_2.e(com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composerImpl, 2132018852, composerImpl), uiState.executionDate,
            "execution", null, null, null, composerImpl, 384, 56)
        h5.g_2.e(com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composerImpl, 2132018887, composerImpl), uiState.maturityDate,
            "maturity", null, null, null, composerImpl, 384, 56)
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(companion, spacing))
        val rowModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        val verticalAlignment = i0.c_2.k
        val rowPolicy = j0_2.a(k_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = i0.a_2.c(composerImpl, rowModifier)
        // The total row is a second node inside the column. It is closed by the endNode after the
        // total value, so the spacer, loading bar and button below go back into the column.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        W.c_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        W.c_2.p(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            q4.v_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        W.c_2.p(composerImpl, rowMaterialized, setModifier)
        val totalLabel = h5.i.B(2132017317, composerImpl)
        val labelStyle = NamedTextStyles.labelStyle(composerImpl)
        // The total label uses the neutral secondary color, while the total value below uses the
        // border color.
        l2_2.b(totalLabel, null, ThemeColors.getNeutralSecondary(composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 65530)
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // A spacer with weight 1 and fill true takes the row's leftover width, which pushes the
        // total investment to the row's end.
        E.c_2.b(composerImpl,
            androidx.compose.foundation.layout.d_2.m(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 4f, 0.0f, 2))
        val valueStyle = NamedTextStyles.labelStyle(composerImpl)
        val valueColor = ThemeColors.getBorderColor(composerImpl)
        l2_2.b(uiState.totalInvestment, null, valueColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composerImpl, 0, 0, 65530)
        composerImpl.endNode()
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.f(A_2.a(companion, 1.0f), spacing, 0.0f, 2))
        // The loading bar sits between the total row and the confirm button, with its text taken
        // from a string resource.
        LoadingBars.LoadingBar(null, h5.i.B(2132017251, composerImpl), 2132082988, composerImpl, 0, 1)
        val confirmText = com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composerImpl, 2132018911, composerImpl)
        composerImpl.startReplaceGroup(5004770)
        // Bits 0x380 hold the clicks group, and 256 means composerImpl.changed(clicks) returned
        // true. The remembered callback is rebuilt only then or when nothing is stored yet.
        val clicksChanged = (dirty and 0x380) == 256
        var remembered = composerImpl.rememberedValue()
        if (clicksChanged || remembered === W.l_2.a) {
            // The DelegatingFunction0 captures clicks with tag 6 and is reused across
            // recompositions until clicks changes.
            remembered = DelegatingFunction0(clicks, 6)
            composerImpl.updateRememberedValue(remembered)
        }
        val onConfirmClick = remembered as () -> Unit
        composerImpl.endReplaceGroup()
        PrimaryButtons.PrimaryButton(null, confirmText, onConfirmClick, "confirmButton", false, composerImpl, 3072, 17)
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(companion, spacing))
        composerImpl.endNode()
    }
    // Only a non-null scope from endRestartGroup is given a ComposeLambdaWrapper2, built from the
    // three arguments and the caller's changed value rather than dirty.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = ComposeLambdaWrapper2(modifier, uiState, clicks, changed, 3)
    }
}

fun SuitabilityCard(
    modifier: Modifier,
    uiState: ManualSuitabilityState,
    onCreateClick: Function2<*, *, *>,
    onSuitabilityClick: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(363334122)
    // No bit group is computed for modifier here. uiState adds 32 (else 16), onCreateClick 256
    // (else 128) and onSuitabilityClick 2048 (else 1024), and the two lambdas are compared by
    // instance.
    val dirty = changed or (if (composerImpl.changed(uiState)) 32 else 16) or
        (if (composerImpl.changedInstance(onCreateClick)) 256 else 128) or
        (if (composerImpl.changedInstance(onSuitabilityClick)) 2048 else 1024)
    // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 needs bit 1, which only the caller's changed
    // can supply. With changed 2 and nothing new, dirty is 2|16|128|1024 = 1170 and the body is
    // skipped; with changed 0 it is 1168 and the body runs.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val background = ThemeColors.getOnSurfaceColor(composerImpl)
        val largeSpacing = 16f
        val cardModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(modifier, background,
            L.f_2.b(largeSpacing)), 24f)
        val vertical = k_2.c
        val start = i0.c_2.m
        val columnPolicy = x_2.a(vertical, start, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composerImpl, cardModifier)
        val nodeFactory = j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = j_2.f
        W.c_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = j_2.e
        W.c_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = j_2.i_2
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            q4.v_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        W.c_2.p(composerImpl, columnMaterialized, setModifier)
        // The replace group wraps the optional AppHelpers.renderContent call, so the slots after
        // it line up whether or not uiState is NotSuitableState.
        composerImpl.startReplaceGroup(69761108)
        if (uiState is NotSuitableState) {
            AppHelpers.renderContent(0, composerImpl)
        }
        composerImpl.endReplaceGroup()
        val companion = p_2.a
        val smallSpacing = 8f
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(companion, smallSpacing))
        val rowPolicy = j0_2.a(k_2.a, i0.c_2.j, composerImpl, 0)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = i0.a_2.c(composerImpl, companion)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        W.c_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        W.c_2.p(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            q4.v_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        W.c_2.p(composerImpl, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // The text column is weighted 1 with fill, so it takes the row width left after the spacer
        // and image.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val textColumnPolicy = x_2.a(vertical, start, composerImpl, 0)
        val textColumnKeyHash = composerImpl.compoundKeyHash
        val textColumnLocals = composerImpl.currentCompositionLocalMap
        val textColumnMaterialized = i0.a_2.c(composerImpl, weightElement)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        W.c_2.p(composerImpl, textColumnPolicy, setMeasurePolicy)
        W.c_2.p(composerImpl, textColumnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnKeyHash) {
            q4.v_2.z(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
        }
        W.c_2.p(composerImpl, textColumnMaterialized, setModifier)
        l2_2.b(uiState.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, NamedTextStyles.titleStyle(composerImpl), composerImpl, 0, 0, 65534)
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.h(companion, smallSpacing))
        l2_2.b(uiState.description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, NamedTextStyles.bodyStyle(composerImpl), composerImpl, 0, 0, 65534)
        composerImpl.endNode()
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.l(companion, largeSpacing))
        val imageModifier = androidx.compose.foundation.layout.d_2.h(companion, 64f)
        composerImpl.startReplaceGroup(-767656583)
        val painter = h5.g_2.o(2131231400, 0, composerImpl)
        composerImpl.endReplaceGroup()
        h5.p_2.b(painter, null, imageModifier, null, null, 0.0f, null, composerImpl, 432, 120)
        A.l0_2.t(composerImpl, true, companion, largeSpacing, composerImpl)
        // The order is SuitableState, then NotSuitableState, then SuitabilityRequiredState. Any
        // other ManualSuitabilityState ends in the exception from the last branch.
        val isSuitable = uiState is SuitableState
        // empty is compared by identity with rememberedValue in both button branches.
        val empty = W.l_2.a
        if (isSuitable) {
            composerImpl.startReplaceGroup(69789818)
            val suitableState = uiState as SuitableState
            composerImpl.startReplaceGroup(-1633490746)
            // The create callback captures both uiState (bits 0x70, where 32 means changed) and
            // onCreateClick (bits 0x380, where 256 means changed), so a change to either rebuilds
            // it; onSuitabilityClick has no effect on it.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === empty) {
                // ClickLambda tag 12 holds onCreateClick and uiState, whereas the required-state
                // branch uses tag 13 with onSuitabilityClick.
                remembered = ClickLambda(12, onCreateClick, uiState)
                composerImpl.updateRememberedValue(remembered)
            }
            val onCreate = remembered as () -> Unit
            composerImpl.endReplaceGroup()
            PrimaryButtons.PrimaryButton(null, suitableState.createButtonText, onCreate, "createButton", false, composerImpl, 3072, 17)
            composerImpl.endReplaceGroup()
        } else if (uiState is NotSuitableState) {
            // This branch shows only the message on a secondary-color background with no button,
            // so neither callback is used for NotSuitableState.
            composerImpl.startReplaceGroup(-2131193272)
            val messageModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(companion, ThemeColors.getSecondaryColor(composerImpl),
                L.f_2.b(smallSpacing)), largeSpacing)
            val notSuitableState = uiState as NotSuitableState
            val messageStyle = NamedTextStyles.bodyStyle(composerImpl)
            l2_2.b(notSuitableState.message, messageModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0, 65532)
            composerImpl.endReplaceGroup()
        } else {
            if (uiState !is SuitabilityRequiredState) {
                throw com.google.android.gms.internal.mlkit_vision_common.a_2.t(69788358, composerImpl, false)
            }
            composerImpl.startReplaceGroup(69812590)
            val requiredState = uiState as SuitabilityRequiredState
            // Both button branches reuse group key -1633490746; each sits inside its own outer
            // replace group (69789818 and 69812590).
            composerImpl.startReplaceGroup(-1633490746)
            // 0x1c00 holds the onSuitabilityClick bits, and 2048 means its instance changed.
            val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = ClickLambda(13, onSuitabilityClick, uiState)
                composerImpl.updateRememberedValue(remembered)
            }
            val onSuitability = remembered as () -> Unit
            composerImpl.endReplaceGroup()
            PrimaryButtons.PrimaryButton(null, requiredState.buttonText, onSuitability, "suitabilityButton", false, composerImpl, 3072, 17)
            composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = RestartLambda(modifier, uiState, onCreateClick, onSuitabilityClick, changed, 6)
    }
}

fun createDensity(context: Context): f1.e_2 {
    val fontScale = context.resources.configuration.fontScale
    // Density comes from displayMetrics. The third argument falls back to f1.n_2(fontScale)
    // whenever g1.b_2.a returns null for the current fontScale.
    return f1.e_2(context.resources.displayMetrics.density, fontScale,
        g1.b_2.a(fontScale) ?: f1.n_2(fontScale))
}

fun CenteredMessage(modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1766909621)
    val restartModifier: Modifier
    // changed or 6 always sets bit 1, and masking with 3 keeps bits 0 and 1, so the test reduces
    // to bit 0 of changed being clear. Changed 0 gives 6 & 3 = 2 and can skip, while changed 1
    // gives 7 & 3 = 3 and recomposes. No modifier comparison is made.
    if (((changed or 6) and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    } else {
        val companion = p_2.a
        val columnModifier = h5.q_2.w(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.c,
            ThemeColors.getSurfaceColor(composerImpl), p0.m_2.a), 24f, 0.0f, 2), h5.q_2.r(composerImpl))
        val centerHorizontally = i0.c_2.n
        // The column uses centerHorizontally, and the title and message below both pass the same
        // d1.k_2(3) alignment value.
        val columnPolicy = x_2.a(k_2.e, centerHorizontally, composerImpl, 54)
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = i0.a_2.c(composerImpl, columnModifier)
        val nodeFactory = j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        W.c_2.p(composerImpl, columnPolicy, j_2.f)
        W.c_2.p(composerImpl, locals, j_2.e)
        val setKeyHash = j_2.i_2
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            q4.v_2.z(keyHash, composerImpl, keyHash, setKeyHash)
        }
        W.c_2.p(composerImpl, materialized, j_2.c)
        composerImpl.startReplaceGroup(-957112991)
        val painter = h5.g_2.o(2131231378, 0, composerImpl)
        composerImpl.endReplaceGroup()
        h5.p_2.b(painter, null, null, null, null, 0.0f, null, composerImpl, 48, 124)
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(companion, 32f))
        val title = h5.i.B(2132017636, composerImpl)
        val titleStyle = NamedTextStyles.titleStyle(composerImpl)
        val textAlign = d1.k_2(3)
        restartModifier = companion
        // The title uses titleStyle with the default color, while the message below uses
        // captionStyle with the neutral secondary color.
        l2_2.b(title, null, 0L, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65022)
        E.c_2.b(composerImpl, androidx.compose.foundation.layout.d_2.d(restartModifier, 12f))
        val message = h5.i.B(2132017635, composerImpl)
        val messageStyle = NamedTextStyles.captionStyle(composerImpl)
        l2_2.b(message, null, ThemeColors.getNeutralSecondary(composerImpl), 0L, null, 0L, d1.k_2(3), 0L, 0, false, 0, 0, messageStyle, composerImpl, 0, 0, 65018)
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = ModifierRestartLambda(restartModifier, changed, 2)
    }
}

fun PercentageRow(percent: Int, changed: Int, composer: Composer, modifier: Modifier) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1495981549)
    // The modifier adds 4 (else 2) and percent adds 32 (else 16); masked by 0x13 (bits 0, 1 and
    // 4), the sum must be 18 to skip. A new percent gives 2|32 = 34, which masks to 2, so the row
    // recomposes.
    if (((changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changed(percent)) 32 else 16)) and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val rowPolicy = j0_2.a(k_2.a, i0.c_2.j, composerImpl, 0)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = i0.a_2.c(composerImpl, modifier)
        val nodeFactory = j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = j_2.f
        W.c_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = j_2.e
        W.c_2.p(composerImpl, rowLocals, setLocals)
        val setKeyHash = j_2.i_2
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            q4.v_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier = j_2.c
        W.c_2.p(composerImpl, rowMaterialized, setModifier)
        val companion = p_2.a
        // The text column has weight 1, so the badge and icon keep their own width and the
        // percentage and label share what is left.
        val weighted = m0_2.b(companion, 1.0f)
        val spacing = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.o(weighted, spacing, 0.0f, 0.0f, 0.0f, 14)
        val vertical = k_2.c
        val start = i0.c_2.m
        val columnPolicy = x_2.a(vertical, start, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        W.c_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        W.c_2.p(composerImpl, columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            q4.v_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        W.c_2.p(composerImpl, columnMaterialized, setModifier)
        // A percent of 42 shows as "42%", and negative values keep their sign, as in "-5%".
        val percentText = percent.toString() + "%"
        val percentStyle = NamedTextStyles.titleStyle(composerImpl)
        val fontWeight = W0.k_2.e
        l2_2.b(percentText, androidx.compose.foundation.layout.a_2.o(companion, 0.0f, spacing, 0.0f, 0.0f, 13), 0L, 0L, fontWeight, 0L, null, 0L,
            0, false, 0, 0, percentStyle, composerImpl, 196656, 0, 65500)
        val label = h5.i.B(2132017669, composerImpl)
        val labelStyle = NamedTextStyles.bodyStyle(composerImpl)
        val labelColor = ThemeColors.getNeutralSecondary(composerImpl)
        l2_2.b(label, androidx.compose.foundation.layout.a_2.o(HorizontalAlignElement(start), 0.0f, 0.0f, 0.0f, spacing, 7),
            labelColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composerImpl, 0, 3120, 55288)
        composerImpl.endNode()
        // badgeFor is called twice with the same percent: the first result supplies the badge text
        // and the second its background color.
        val badge = PercentBadges.badgeFor(percent, composerImpl)
        val badgeStyle = NamedTextStyles.bodyStyle(composerImpl)
        val verticalAlignment = i0.c_2.k
        val badgeAlign = VerticalAlignElement(verticalAlignment)
        val badgeBackground = PercentBadges.badgeFor(percent, composerImpl)
        val badgeShape = L.f_2.b(12f)
        val badgeModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(badgeAlign, badgeBackground.color, badgeShape), 8f,
            3)
        l2_2.b(badge.label, badgeModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composerImpl, 0, 0, 65532)
        composerImpl.startReplaceGroup(1045222225)
        val painter = h5.g_2.o(2131230944, 0, composerImpl)
        composerImpl.endReplaceGroup()
        val iconTint = ThemeColors.getIconTint(composerImpl)
        // The icon is tinted with ThemeColors.getIconTint and aligned by the same vertical
        // alignment as the badge.
        S_2.a(painter, null,
            androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.m(VerticalAlignElement(verticalAlignment),
            spacing, 0.0f, 2), 24f), iconTint, composerImpl, 48, 0)
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives modifier, percent and the caller's changed value, not the
        // computed flags.
        scope.d = PercentRowRestartLambda(modifier, percent, changed)
    }
}

fun keyFromCode(keyCode: Int): Long {
    // The key code goes into the high 32 bits, and the low word is always 0 because 0L and
    // 0xffffffffL is 0. Key code 66 gives 66 shl 32 = 283467841536.
    return (keyCode.toLong() shl 32) or (0L and 0xffffffffL)
}

fun DepositConfirmationScreen(
    onNavigationClick: () -> Unit,
    onToolbarButtonClick: () -> Unit,
    uiState: RealEstateDepositConfirmationUiState,
    clicks: ConfirmClicks,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1190516543)
    // The bit groups here are onNavigationClick 4/2, onToolbarButtonClick 32/16, uiState 256/128
    // and clicks 2048/1024. Masked by 0x493, the value must be 1170, meaning all four are
    // unchanged and bit 0 of changed is clear.
    if ((((if (composerImpl.changedInstance(onNavigationClick)) 4 else 2) or changed or (if (composerImpl.changedInstance(onToolbarButtonClick)) 32 else 16) or
            (if (composerImpl.changed(uiState)) 256 else 128) or (if (composerImpl.changed(clicks)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // The screen content is built inside AppTheme. ScreenContentLambda takes tag 8 and
        // receives its values in the order onNavigationClick, uiState, clicks,
        // onToolbarButtonClick rather than the parameter order.
        Themes.AppTheme(false,
            e0.q_2.e(1744512778, composerImpl, ScreenContentLambda(8, onNavigationClick, uiState, clicks, onToolbarButtonClick)),
            composerImpl, 48)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // This is the same RestartLambda class as in SuitabilityCard, told apart by the last
        // argument (13 here, 6 there).
        scope.d = RestartLambda(onNavigationClick, onToolbarButtonClick, uiState, clicks, changed, 13)
    }
}

fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends: -1.0f has raw bits 0xBF800000, which would
    // otherwise set every high bit and wipe out first. packFloats(1.0f, -1.0f) gives
    // 0x3F800000BF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun o_2.toGenerationalId(): W2.j_2 {
    return W2.j_2(this.a, this.t)
}

fun View.findViewTreeOwner(): u2.f_2? {
    var view: View? = this
    while (view != null) {
        // Each view is checked for a tag under the same id that setViewTreeOwner writes; a tag of
        // another type is ignored and the walk moves up.
        val tag = view.getTag(R.id.view_tree_saved_state_registry_owner)
        val owner: u2.f_2? = if (tag is u2.f_2) tag else null
        if (owner != null) {
            return owner
        }
        // The walk climbs while a.a_2.m returns a View, and it ends with null at the first parent
        // that is null or not a View.
        val parent: ViewParent? = a.a_2.m(view)
        if (parent is View) {
            view = parent
            continue
        }
        view = null
    }
    return null
}

fun halve(packed: Long): Long {
    // Unpacks the packFloats layout, divides each half by 2 and repacks it the same way, masking
    // the low word for the same sign-extension reason. For example, (4.0f, -10.0f) becomes (2.0f,
    // -5.0f).
    val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
    val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun keyOf(event: KeyEvent): Long {
    // Only the key code is kept, so down and up events for one key, and events with different meta
    // state, map to the same Long.
    return keyFromCode(event.keyCode)
}

// Maps ACTION_DOWN to 2, ACTION_UP to 1 and every other action to 0.
fun keyEventType(event: KeyEvent): Int {
    val action = event.action
    if (action != 0) {
        if (action != 1) {
            return 0
        }
        return 1
    }
    return 2
}

fun cacheKey(url: Zf.z_2): String {
    // The key depends only on url.i run through the "MD5" digest call, so equal values always map
    // to the same key.
    return X3.b_2.l(url.i).c("MD5").e()
}

fun readInt(source: G_2): Int {
    try {
        val value = source.f()
        val rest = source.r(Long.MAX_VALUE)
        // A negative value, one above 2147483647, or any trailing text is rejected, while zero
        // passes. 3000000000 fails with expected an int but was "3000000000", and 5 followed by "
        // x" reports "5 x".
        if (value < 0L || value > 2147483647L || rest.length > 0) {
            throw IOException("expected an int but was \"" + value + rest + "\"")
        }
        return value.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

// Looks the serializer up in the caches first, then builds it from the class and its type arguments.
fun serializerOrNullForType(module: Le.a_2, type: KType, failOnMissing: Boolean): Rf.a_2? {
    val kClass = e0_2.g(type)
    val isNullable = type.isMarkedNullable
    val arguments = type.arguments
    val typeArguments = ArrayList<KType>(arguments.size)
    for (projection in arguments) {
        val argumentType = projection.type
        // A star projection has no type and is rejected at once, before any cache is read.
        if (argumentType == null) {
            throw IllegalArgumentException("Star projections in type arguments are not allowed, but had " + projection.type)
        }
        typeArguments.add(argumentType)
    }
    val cached: Rf.a_2?
    if (typeArguments.isEmpty()) {
        if (d0_2.c(kClass)) {
            Le.a_2.f(module, kClass)
        }
        if (!isNullable) {
            cached = Rf.h_2.a.f(kClass)
        } else {
            cached = Rf.h_2.b.f(kClass)
        }
    } else {
        val result = if (!isNullable) {
            Rf.h_2.c.e(kClass, typeArguments)
        } else {
            Rf.h_2.d.e(kClass, typeArguments)
        }
        // A failed Result counts as a cache miss, the same as a null value.
        cached = (if (result.isFailure) null else result.getOrNull()) as Rf.a_2?
    }
    if (cached != null) {
        return cached
    }
    val serializer: Rf.a_2?
    if (typeArguments.isEmpty()) {
        var found: Rf.a_2? = r6.a_2.t(kClass)
        if (found == null) {
            Le.a_2.f(module, kClass)
            // Rf.c_2 is built only when d0_2.c(kClass) holds; otherwise found stays null.
            if (d0_2.c(kClass)) {
                found = Rf.c_2(kClass)
            } else {
                found = null
            }
        }
        serializer = found
    } else {
        val argumentSerializers = r6.a_2.u(module, typeArguments, failOnMissing)
        // If r6.a_2.u gives no serializers for the arguments, the whole lookup returns null
        // without trying the class itself.
        if (argumentSerializers == null) {
            return null
        }
        var found: Rf.a_2? = r6.a_2.q(kClass, argumentSerializers, Rf.i(0, typeArguments))
        if (found == null) {
            module.e(kClass, argumentSerializers)
            if (d0_2.c(kClass)) {
                found = Rf.c_2(kClass)
            } else {
                found = null
            }
        }
        serializer = found
    }
    if (serializer != null) {
        // Sf.a_2.c is applied only on this path, after a serializer is built, so values found in
        // the nullable caches are returned as they come.
        if (isNullable) {
            return Sf.a_2.c(serializer)
        }
        return serializer
    }
    return null
}

fun View.setViewTreeOwner(owner: u2.f_2?) {
    // Writes to the id that findViewTreeOwner reads; passing null stores null, so a later lookup
    // continues to the parent.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun varyFields(headers: Zf.x_2): Set<String> {
    val size = headers.size()
    var result: MutableSet<String>? = null
    for (index in 0 until size) {
        // Header names match "Vary" in any case, and several Vary headers are merged into one set.
        if ("Vary".equals(headers.d(index), ignoreCase = true)) {
            val value = headers.j(index)
            if (result == null) {
                // The set is created only on the first match and orders case-insensitively, so
                // "Accept-Encoding" and "accept-encoding" count once. With no Vary header,
                // emptySet() is returned.
                result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            }
            // Each value is split on commas and trimmed, so "Accept-Encoding, User-Agent" adds two
            // names and a trailing comma adds an empty string.
            for (varyField in value.split(',')) {
                result.add(varyField.trim())
            }
        }
    }
    if (result == null) {
        return emptySet()
    }
    return result
}

fun runAction(target: Lf.v_2) {
    target.d()
}
