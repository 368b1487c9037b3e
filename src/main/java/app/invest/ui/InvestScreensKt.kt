/*
 * Holds Compose screens for investment flows, written directly against the Composer API, plus
 * unrelated text-selection, channel, character and string helpers. Each composable follows the
 * same protocol. It opens a restart group and folds per-parameter change flags from the caller's
 * changed mask and the composer into a dirty mask. It skips the body when every slot reads Same
 * and the force bit is clear, and otherwise emits its content. It then registers a lambda that
 * calls the function again with the force bit set. Screen-level functions hand a content object to
 * h5.f_2.g, while body functions build their layout nodes inline and remember click lambdas keyed
 * on dirty bits. The selection helpers share a packed-Long convention of two 32-bit halves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("InvestScreensKt")

package app.invest.ui

import A.B0_2
import I0.x1_2
import M.i0_2
import S0.G_2
import S0.K_2
import T.l2_2
import androidx.compose.runtime.Composer
import android.graphics.PointF
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.layout.FillElement
import layout.LayoutElements.LayoutWeightElement
import app.etfs.navigation.EtfsState
import app.functions.ReferralTarget
import bonds.landing.BondsLandingClicks
import bonds.landing.BondsLandingUiState
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import lanvilio.ConfirmClicks
import lanvilio.LanviLioConfirmationUiState
import i0.p_2
import androidx.compose.ui.Modifier
import java.io.EOFException
import javax.net.ssl.X509TrustManager
import account.security.v_2
import scaffold.ScaffoldContent
import screens.StateScreenContent
import screens.ToolbarScreenContent
import y.t_2
import f1.c

/**
 * Set by initTrustManagerBuilder; once it is non-null, any further call to that function throws
 * IllegalStateException.
 */
@JvmField
var trustManager: X509TrustManager? = null

/**
 * Copied from the allHostnames argument of initTrustManagerBuilder and stays false until that
 * call.
 */
@JvmField
var trustAllHostnames: Boolean = false

/**
 * Reporter passed to initTrustManagerBuilder, stored exactly as given, so a null argument leaves
 * it null.
 */
@JvmField
var trustEventReporter: W2.i? = null

/**
 * Passes a ScaffoldContent built from all three inputs to h5.f_2.g. In changed, bit 0 is the force
 * flag and each parameter then takes three bits, starting at bit 1.
 */
fun NavigationScreen(
    onNavigationClick: () -> Unit,
    uiState: BondsLandingUiState,
    clicks: BondsLandingClicks,
    parentComposer: Composer,
    changed: Int
) {
    // The cast throws ClassCastException if the composer passed in is not a Composer.
    val composer = parentComposer as Composer
    // The integer key identifies this restart group and must stay the same across compositions so
    // the composer can match the group's stored slots.
    composer.startRestartGroup(1326550411)
    // Slot 0 (bits 1-2): if the caller left it unknown, the composer is asked, recording 4 for
    // Different or 2 for Same; otherwise the caller's bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onNavigationClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Slot 1 (bits 4-6): the caller's 0x40 bit switches the check from changed, which compares by
    // equality, to changedInstance, which compares by identity; 32 marks Different, 16 Same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(uiState) else composer.changedInstance(uiState)) 32 else 16)
    }
    // Slot 2 (bits 7-9) holds the clicks flags: 256 for Different, 128 for Same.
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changed(clicks)) 256 else 128) else dirty
    // Skipping needs the bits under 0x93 to equal 146, which is 2 + 16 + 128: all three slots Same
    // and force bit 0 clear. The composer must also report skipping.
    if ((fullDirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A new content object captures the current arguments, so changed values reach the screen
        // on every pass that is not skipped.
        h5.f_2.g(
            false,
            e0.q_2.e(-1713947230, composer, ScaffoldContent(onNavigationClick, uiState, clicks, 1)),
            composer,
            48
        )
    }
    // endRestartGroup returns null when the group needs no restart, and then no recompose lambda
    // is registered.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Recomposition calls in again with changed or 1; bit 0 set makes the 0x93 == 146 test
        // fail, so the body always runs on that pass.
        scope.d = { nextComposer: Composer, _: Int ->
            NavigationScreen(onNavigationClick, uiState, clicks, nextComposer, changed or 1)
        }
    }
}

/**
 * Same pattern as NavigationScreen with four parameters. Every slot is asked from the composer on
 * each call and ORed with the caller's changed, without first checking whether the caller already
 * knew the slot.
 */
fun ScreenWithToolbar(
    onNavigationClick: () -> Unit,
    onToolbarButtonClick: () -> Unit,
    uiState: LanviLioConfirmationUiState,
    clicks: ConfirmClicks,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(120453979)
    // Only bit 0 and the low bit of each slot are tested against 1170 = 2 + 16 + 128 + 1024. A
    // composer answer of Different (4, 32, 256 or 2048) lacks that low bit, so any single change
    // fails the test and the body runs.
    if ((((if (composer.changedInstance(onNavigationClick)) 4 else 2) or changed or
            (if (composer.changedInstance(onToolbarButtonClick)) 32 else 16) or
            (if (composer.changed(uiState)) 256 else 128) or
            (if (composer.changed(clicks)) 2048 else 1024)) and 0x493) == 1170 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // ToolbarScreenContent gets 12 first and takes onToolbarButtonClick as its last argument,
        // a different order from this function's parameters.
        h5.f_2.g(
            false,
            e0.q_2.e(
                -960996380,
                composer,
                ToolbarScreenContent(12, onNavigationClick, uiState, clicks, onToolbarButtonClick)
            ),
            composer,
            48
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Forced re-entry with changed or 1, as in NavigationScreen.
        scope.d = { nextComposer: Composer, _: Int ->
            ScreenWithToolbar(onNavigationClick, onToolbarButtonClick, uiState, clicks, nextComposer, changed or 1)
        }
    }
}

/**
 * Creates a channel for the given capacity and overflow strategy; bit 1 of [mask] defaults the capacity
 * and bit 2 defaults the overflow strategy.
 */
fun createChannel(capacity: Int, mask: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): Cf.e_2 {
    // Mask bit 1 forces capacity 0 whatever was passed; for example createChannel(10, 1, SUSPEND)
    // takes the 0 branch and returns Cf.e_2(0).
    val resolvedCapacity = if ((mask and 1) != 0) 0 else capacity
    // Mask bit 2 forces SUSPEND and discards the onBufferOverflow argument.
    val overflow = if ((mask and 2) != 0) kotlinx.coroutines.channels.BufferOverflow.SUSPEND else onBufferOverflow
    // Branches follow the kotlinx.coroutines Channel capacity constants: -2 BUFFERED, -1
    // CONFLATED, 0 RENDEZVOUS, Int.MAX_VALUE UNLIMITED, anything else an explicit size. For -2,
    // SUSPEND uses Cf.h_2.b as the capacity, and a dropping strategy gets a one-slot Cf.n_2.
    return when (resolvedCapacity) {
        -2 -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) Cf.e_2(Cf.h_2.b) else Cf.n_2(1, overflow)
        -1 -> {
            // CONFLATED only accepts the SUSPEND strategy; for example capacity -1 with
            // DROP_LATEST throws here.
            if (overflow != kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            // CONFLATED becomes a one-slot Cf.n_2 that drops the oldest element.
            Cf.n_2(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
        }
        // Zero capacity with a dropping strategy becomes a one-slot Cf.n_2, so createChannel(0, 0,
        // DROP_OLDEST) returns Cf.n_2(1, DROP_OLDEST).
        0 -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) Cf.e_2(0) else Cf.n_2(1, overflow)
        // Int.MAX_VALUE ignores the overflow strategy and always returns Cf.e_2(Int.MAX_VALUE).
        Int.MAX_VALUE -> Cf.e_2(Int.MAX_VALUE)
        else -> if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) Cf.e_2(resolvedCapacity) else Cf.n_2(resolvedCapacity, overflow)
    }
}

/**
 * Builds a full-size outer container. It holds a column (image, two texts formatted with
 * uiState.minBuyAmount, a 128f spacer) and a second container, placed through boxScope.align,
 * holding the start button. Three nodes are opened with startReusableNode and three are closed
 * with endNode, and the closing order must mirror the opening.
 */
fun InvestSummary(
    modifier: Modifier,
    uiState: BondsLandingUiState,
    clicks: BondsLandingClicks,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-1599598232)
    // Slot flags are worked out as in NavigationScreen: modifier in bits 1-2, uiState in bits 4-6
    // with the 0x40 identity switch, and clicks in bits 7-9.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(uiState) else composer.changedInstance(uiState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(clicks)) 256 else 128)
    }
    // Skips only when all three slots read Same (146) and the composer is skipping.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The same fill element is applied to the outer container and to the column modifier.
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
        val boxModifier = modifier.then(fillMaxSize)
        val topStart = i0.c_2.a
        val boxPolicy = E.q_2.d(topStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        // i0.a_2.c materializes the modifier for this composer; it is written to the node last,
        // after the policy, locals and key hash.
        val boxMaterialized = i0.a_2.c(composer, boxModifier)
        val nodeFactory = H0.j_2.b
        // Node protocol used for every layout below: create the node when inserting, otherwise
        // reuse the existing one. Then write the measure policy, composition locals, key hash and
        // modifier, in that order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = H0.j_2.f
        W.c_2.p(composer, boxPolicy, setMeasurePolicy)
        val setLocals = H0.j_2.e
        W.c_2.p(composer, boxLocals, setLocals)
        val setKeyHash = H0.j_2.i_2
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compound key, so an unchanged node skips that write.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            v_2.z(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = H0.j_2.c
        W.c_2.p(composer, boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val companion = p_2.a
        // The column modifier starts from companion rather than the caller's modifier, so the
        // caller's modifier reaches only the outer container and the button.
        val columnModifier = h5.q_2.w(companion, h5.q_2.r(composer)).then(fillMaxSize)
        val columnPolicy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, columnPolicy, setMeasurePolicy)
        W.c_2.p(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            v_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        W.c_2.p(composer, columnMaterialized, setModifier)
        val painter = h5.g_2.o(2131231374, 0, composer)
        val topCenter = i0.c_2.b
        val contentScale = F0.j_2.c
        val imageModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        val spacing = 8f
        h5.p_2.b(
            painter, "", androidx.compose.foundation.layout.a_2.o(imageModifier, 0.0f, 0.0f, 0.0f, spacing, 7),
            topCenter, contentScale, 0.0f, null, composer, 28080, 96
        )
        // Title and description both pass uiState.minBuyAmount as their only format argument.
        val title = h5.i.C(2132017320, arrayOf<Any?>(uiState.minBuyAmount), composer)
        val titleStyle = h5.e_2.k(composer)
        val horizontalPadding = 16f
        l2_2.b(
            title, androidx.compose.foundation.layout.a_2.m(companion, horizontalPadding, 0.0f, 2), 0L, 0L, null, 0L,
            null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532
        )
        val description = h5.i.C(2132017319, arrayOf<Any?>(uiState.minBuyAmount), composer)
        val descriptionStyle = h5.e_2.i(composer)
        l2_2.b(
            description, androidx.compose.foundation.layout.a_2.l(companion, horizontalPadding, spacing),
            C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 65528
        )
        // The 128f spacer is the column's last child; the following endNode closes the column, so
        // the button container becomes a sibling of the column inside the outer container.
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 128f))
        composer.endNode()
        val buttonBoxModifier = boxScope.align(companion, i0.c_2.h)
        val buttonBoxPolicy = E.q_2.d(topStart, false)
        val buttonBoxKeyHash = composer.compoundKeyHash
        val buttonBoxLocals = composer.currentCompositionLocalMap
        val buttonBoxMaterialized = i0.a_2.c(composer, buttonBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, buttonBoxPolicy, setMeasurePolicy)
        W.c_2.p(composer, buttonBoxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != buttonBoxKeyHash) {
            v_2.z(buttonBoxKeyHash, composer, buttonBoxKeyHash, setKeyHash)
        }
        W.c_2.p(composer, buttonBoxMaterialized, setModifier)
        // The button modifier is built from the caller's modifier with spacing 8f, not from
        // companion.
        val buttonModifier = androidx.compose.foundation.layout.a_2.k(modifier, spacing)
        val buttonText = h5.i.B(2132018844, composer)
        composer.startReplaceGroup(-1633490746)
        // (dirty and 0x380) == 256 means the clicks slot is Different.
        val clicksChanged = (dirty and 0x380) == 256
        // uiState counts as changed when its slot reads Different, or when the 0x40 bit is set and
        // changedInstance reports a new instance.
        val stateChanged = (dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState))
        var cachedClick: Any? = composer.rememberedValue()
        // A new lambda is remembered on first use (the slot still holds the sentinel W.l_2.a) or
        // when uiState or clicks changed. This keeps the callback from capturing a stale pair;
        // otherwise the stored lambda instance is reused.
        if (stateChanged || clicksChanged || cachedClick === W.l_2.a) {
            cachedClick = { clicks.onInvestClick(uiState) }
            composer.updateRememberedValue(cachedClick)
        }
        val onStartInvestClick = cachedClick as () -> Unit
        composer.endReplaceGroup()
        We.b_2.a(buttonModifier, buttonText, onStartInvestClick, "startInvestButton", false, composer, 3072, 16)
        // The first endNode closes the button container and the second closes the outer container.
        composer.endNode()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            InvestSummary(modifier, uiState, clicks, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds a centered column with an image, a title chosen by product, a subtitle and two buttons.
 * product enters the dirty mask through its ordinal, and both click lambdas are remembered
 * separately.
 */
fun ProductIntro(
    modifier: Modifier,
    product: SuitabilityWebProduct,
    onStartClick: () -> Unit,
    onInfoClick: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(866385851)
    // All four slots are always asked from the composer and ORed into changed, whatever the caller
    // reported.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changed(product.ordinal)) 32 else 16) or
        (if (composer.changedInstance(onStartClick)) 256 else 128) or
        (if (composer.changedInstance(onInfoClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 24f, 0.0f, 2)
        val centerHorizontally = i0.c_2.n
        val columnPolicy = E.x_2.a(E.k_2.c, centerHorizontally, composer, 48)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composer, columnModifier)
        val nodeFactory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, columnPolicy, H0.j_2.f)
        W.c_2.p(composer, columnLocals, H0.j_2.e)
        val setKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            v_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        W.c_2.p(composer, columnMaterialized, H0.j_2.c)
        val companion = p_2.a
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 40f))
        // The strings "image", "title" and "subtitle" are attached through r6.a_2.f to the
        // modifiers of the matching children.
        val imageModifier = r6.a_2.f(companion, "image")
        composer.startReplaceGroup(-1571564669)
        val painter = h5.g_2.o(2131231383, 0, composer)
        composer.endReplaceGroup()
        h5.p_2.b(painter, "", imageModifier, i0.c_2.b, F0.j_2.c, 0.0f, null, composer, 27696, 96)
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 32f))
        val titleModifier = r6.a_2.f(companion, "title")
        // The when over the enum is exhaustive: the three loan products share one resource, and a
        // new SuitabilityWebProduct constant stops compilation here until it gets a title.
        val titleRes: Int = when (product) {
            SuitabilityWebProduct.ETFS -> 2132017735
            SuitabilityWebProduct.BONDS -> 2132017286
            SuitabilityWebProduct.LOANS_CORE -> 2132018090
            SuitabilityWebProduct.LOANS_AUTOMATED -> 2132018090
            SuitabilityWebProduct.LOANS_MANUAL -> 2132018090
            SuitabilityWebProduct.REAL_ESTATE -> 2132018664
        }
        val title = h5.i.B(titleRes, composer)
        val titleStyle = h5.e_2.m(composer)
        l2_2.b(
            title, titleModifier, 0L, 0L, null, 0L, d1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer,
            0, 0, 65020
        )
        val spacing = 8f
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, spacing))
        val subtitleModifier = r6.a_2.f(companion, "subtitle")
        val subtitle = h5.i.B(2132018902, composer)
        val subtitleStyle = h5.e_2.i(composer)
        l2_2.b(
            subtitle, subtitleModifier, C5.a_2.n(composer), 0L, null, 0L, d1.k_2(3), 0L, 0, false, 0, 0,
            subtitleStyle, composer, 0, 0, 65016
        )
        // startText and infoText come from the same mlkit a_2.l call with different resources; the
        // start call passes 60f and the info call passes 8f.
        val startText = com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, 60f, composer, 2132018910, composer)
        composer.startReplaceGroup(5004770)
        // (dirty and 0x380) == 256 means the onStartClick slot is Different, so a new wrapper
        // lambda is remembered.
        val startChanged = (dirty and 0x380) == 256
        var cachedStart: Any? = composer.rememberedValue()
        // empty is W.l_2.a, which both remember checks below compare against by identity.
        val empty = W.l_2.a
        if (startChanged || cachedStart === empty) {
            cachedStart = { onStartClick() }
            composer.updateRememberedValue(cachedStart)
        }
        val onStart = cachedStart as () -> Unit
        composer.endReplaceGroup()
        We.b_2.a(null, startText, onStart, "startButton", false, composer, 3072, 17)
        val infoText = com.google.android.gms.internal.mlkit_vision_common.a_2.l(companion, spacing, composer, 2132018944, composer)
        composer.startReplaceGroup(5004770)
        // (dirty and 0x1c00) == 2048 means the onInfoClick slot (bits 10-12) is Different.
        val infoChanged = (dirty and 0x1c00) == 2048
        var cachedInfo: Any? = composer.rememberedValue()
        if (infoChanged || cachedInfo === empty) {
            cachedInfo = { onInfoClick() }
            composer.updateRememberedValue(cachedInfo)
        }
        val onInfo = cachedInfo as () -> Unit
        composer.endReplaceGroup()
        // The info action goes through Wa.b_2.a, not We.b_2.a like the start button, and gets no
        // string label.
        Wa.b_2.a(null, infoText, onInfo, composer, 3072)
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 16f))
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ProductIntro(modifier, product, onStartClick, onInfoClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds a column of four label/value rows, each with a spacer from E.m0_2.b (weight 1.0f) between
 * label and value. A.l0_2.t calls separate the rows, and a disclaimer and the confirm button
 * follow. Only the second and fourth values come from uiState; every other label and value is a
 * string resource.
 */
fun ConfirmationDetails(
    modifier: Modifier,
    uiState: LanviLioConfirmationUiState,
    clicks: ConfirmClicks,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-159778276)
    // All three slots are always asked from the composer and ORed with changed.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
        (if (composer.changed(uiState)) 32 else 16) or
        (if (composer.changed(clicks)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The caller's modifier is followed by the same d_2.c element that InvestSummary uses as
        // fillMaxSize.
        val filledModifier = modifier.then(androidx.compose.foundation.layout.d_2.c)
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.m(filledModifier, padding, 0.0f, 2)
        val columnPolicy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composer, columnModifier)
        val nodeFactory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = H0.j_2.f
        W.c_2.p(composer, columnPolicy, setMeasurePolicy)
        val setLocals = H0.j_2.e
        W.c_2.p(composer, columnLocals, setLocals)
        val setKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            v_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = H0.j_2.c
        W.c_2.p(composer, columnMaterialized, setModifier)
        val companion = p_2.a
        val firstRowModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        // All four rows reuse the same arrangement E.k_2.a and vertical alignment i0.c_2.k.
        val centerVertically = i0.c_2.k
        val rowStart = E.k_2.a
        val firstRowPolicy = E.j0_2.a(rowStart, centerVertically, composer, 48)
        val firstRowKeyHash = composer.compoundKeyHash
        val firstRowLocals = composer.currentCompositionLocalMap
        val firstRowMaterialized = i0.a_2.c(composer, firstRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, firstRowPolicy, setMeasurePolicy)
        W.c_2.p(composer, firstRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
            v_2.z(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
        }
        W.c_2.p(composer, firstRowMaterialized, setModifier)
        val firstLabel = h5.i.B(2132018884, composer)
        val firstLabelStyle = h5.e_2.j(composer)
        l2_2.b(
            firstLabel, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, firstLabelStyle, composer,
            0, 0, 65530
        )
        val weightedSpacer = E.m0_2.b(companion, 1.0f)
        val gap = 4f
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(weightedSpacer, gap, 0.0f, 2))
        val firstValue = h5.i.B(2132017746, composer)
        val firstValueStyle = h5.e_2.j(composer)
        l2_2.b(
            firstValue, null, C5.a_2.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, firstValueStyle, composer,
            0, 0, 65530
        )
        // Separator between rows, called with true and the 16f padding; it is repeated after the
        // second, third and fourth rows.
        A.l0_2.t(composer, true, companion, padding, composer)
        val secondRowModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        val secondRowPolicy = E.j0_2.a(rowStart, centerVertically, composer, 48)
        val secondRowKeyHash = composer.compoundKeyHash
        val secondRowLocals = composer.currentCompositionLocalMap
        val secondRowMaterialized = i0.a_2.c(composer, secondRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, secondRowPolicy, setMeasurePolicy)
        W.c_2.p(composer, secondRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
            v_2.z(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
        }
        W.c_2.p(composer, secondRowMaterialized, setModifier)
        val secondLabel = h5.i.B(2132018864, composer)
        val secondLabelStyle = h5.e_2.j(composer)
        l2_2.b(
            secondLabel, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, secondLabelStyle,
            composer, 0, 0, 65530
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(E.m0_2.b(companion, 1.0f), gap, 0.0f, 2))
        // The second row's value is uiState.amount, drawn in the C5.a_2.l color like the other
        // values.
        val amount = uiState.amount
        val amountStyle = h5.e_2.j(composer)
        l2_2.b(
            amount, null, C5.a_2.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, amountStyle, composer,
            0, 0, 65530
        )
        A.l0_2.t(composer, true, companion, padding, composer)
        val thirdRowModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        val thirdRowPolicy = E.j0_2.a(rowStart, centerVertically, composer, 48)
        val thirdRowKeyHash = composer.compoundKeyHash
        val thirdRowLocals = composer.currentCompositionLocalMap
        val thirdRowMaterialized = i0.a_2.c(composer, thirdRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, thirdRowPolicy, setMeasurePolicy)
        W.c_2.p(composer, thirdRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != thirdRowKeyHash) {
            v_2.z(thirdRowKeyHash, composer, thirdRowKeyHash, setKeyHash)
        }
        W.c_2.p(composer, thirdRowMaterialized, setModifier)
        val thirdLabel = h5.i.B(2132017715, composer)
        val thirdLabelStyle = h5.e_2.j(composer)
        l2_2.b(
            thirdLabel, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, thirdLabelStyle, composer,
            0, 0, 65530
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(E.m0_2.b(companion, 1.0f), gap, 0.0f, 2))
        val thirdValue = h5.i.B(2132018513, composer)
        val thirdValueStyle = h5.e_2.j(composer)
        l2_2.b(
            thirdValue, null, C5.a_2.l(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, thirdValueStyle, composer,
            0, 0, 65530
        )
        A.l0_2.t(composer, true, companion, padding, composer)
        val fourthRowModifier = androidx.compose.foundation.layout.d_2.b(companion, 1.0f)
        val fourthRowPolicy = E.j0_2.a(rowStart, centerVertically, composer, 48)
        val fourthRowKeyHash = composer.compoundKeyHash
        val fourthRowLocals = composer.currentCompositionLocalMap
        val fourthRowMaterialized = i0.a_2.c(composer, fourthRowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, fourthRowPolicy, setMeasurePolicy)
        W.c_2.p(composer, fourthRowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != fourthRowKeyHash) {
            v_2.z(fourthRowKeyHash, composer, fourthRowKeyHash, setKeyHash)
        }
        W.c_2.p(composer, fourthRowMaterialized, setModifier)
        val fourthLabel = h5.i.B(2132017714, composer)
        val fourthLabelStyle = h5.e_2.j(composer)
        l2_2.b(
            fourthLabel, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, fourthLabelStyle,
            composer, 0, 0, 65530
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.m(E.m0_2.b(companion, 1.0f), gap, 0.0f, 2))
        val rebalancingStyle = h5.e_2.j(composer)
        val rebalancingColor = C5.a_2.l(composer)
        // The fourth row shows uiState.dynamicRebalancing as given.
        l2_2.b(
            uiState.dynamicRebalancing, null, rebalancingColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            rebalancingStyle, composer, 0, 0, 65530
        )
        A.l0_2.t(composer, true, companion, padding, composer)
        val disclaimer = h5.i.B(2132017713, composer)
        val disclaimerStyle = h5.e_2.j(composer)
        l2_2.b(
            disclaimer, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, disclaimerStyle, composer,
            0, 0, 65530
        )
        // Weighted element from E.A_2.a with 1.0f, sized through d_2.f with padding; it sits
        // between the disclaimer and the spacer above the button.
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.f(E.A_2.a(companion, 1.0f), padding, 0.0f, 2))
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, padding))
        val confirmText = h5.i.B(2132018911, composer)
        composer.startReplaceGroup(5004770)
        // Only the clicks slot decides whether to make a new lambda, since the lambda reads
        // nothing from uiState.
        val clicksChanged = (dirty and 0x380) == 256
        var cachedConfirm: Any? = composer.rememberedValue()
        if (clicksChanged || cachedConfirm === W.l_2.a) {
            cachedConfirm = { clicks.onConfirmClicked() }
            composer.updateRememberedValue(cachedConfirm)
        }
        val onConfirm = cachedConfirm as () -> Unit
        composer.endReplaceGroup()
        // The button is tagged "confirmButton" and gets null as its first argument, as the start
        // button in ProductIntro does.
        We.b_2.a(null, confirmText, onConfirm, "confirmButton", false, composer, 3072, 17)
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, padding))
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ConfirmationDetails(modifier, uiState, clicks, nextComposer, changed or 1)
        }
    }
}

/**
 * Two-parameter screen: the skip test masks with 0x13 and expects 18, which is 2 + 16.
 */
fun ResultScreen(onNavigationClick: () -> Unit, state: EtfsState, parentComposer: Composer, changed: Int) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-235703882)
    if ((((if (composer.changedInstance(onNavigationClick)) 4 else 2) or changed or
            (if (composer.changed(state)) 32 else 16)) and 0x13) == 18 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // StateScreenContent receives 18 followed by both inputs.
        h5.f_2.g(
            false,
            e0.q_2.e(25055103, composer, StateScreenContent(18, onNavigationClick, state)),
            composer,
            48
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ResultScreen(onNavigationClick, state, nextComposer, changed or 1)
        }
    }
}

/**
 * The skip test uses 0x93 == 146 across product (by ordinal) and the two callbacks.
 */
fun StartInvestScreen(
    product: SuitabilityWebProduct,
    onNavigationClick: () -> Unit,
    onStartInvestClick: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(-54392861)
    if ((((if (composer.changed(product.ordinal)) 4 else 2) or changed or
            (if (composer.changedInstance(onNavigationClick)) 32 else 16) or
            (if (composer.changedInstance(onStartInvestClick)) 256 else 128)) and 0x93) == 146 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        // ScaffoldContent receives product, then onStartInvestClick, then onNavigationClick,
        // reversing the two callbacks relative to this function's parameters.
        h5.f_2.g(
            false,
            e0.q_2.e(-1928054470, composer, ScaffoldContent(product, onStartInvestClick, onNavigationClick)),
            composer,
            48
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            StartInvestScreen(product, onNavigationClick, onStartInvestClick, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds a clickable card with a weighted text column, a copy icon and a share button below. Title
 * and button text are chosen by referFriendTarget. Both the card and the icon call onCopyReferral;
 * only the button calls onShareInviteLink.
 */
fun ReferFriendContent(
    modifier: p_2,
    referFriendTarget: ReferralTarget,
    referralPromoText: String,
    onCopyReferral: () -> Unit,
    onShareInviteLink: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(68753025)
    // The modifier slot is set to 6 without asking the composer; under the 0x2493 mask that leaves
    // only bit 1, so it never counts as Different.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(referFriendTarget.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(referralPromoText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCopyReferral)) 2048 else 1024)
    }
    // Slot 4 (bits 13-15) holds onShareInviteLink: 16384 for Different, 8192 for Same.
    val fullDirty = if ((changed and 0x6000) == 0) {
        dirty or (if (composer.changedInstance(onShareInviteLink)) 16384 else 8192)
    } else {
        dirty
    }
    val usedModifier: p_2
    // Skipping needs the 0x2493 bits to equal 9362 = 2 + 16 + 128 + 1024 + 8192, Same in all five
    // slots.
    if ((fullDirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
        // On the skipped path the caller's modifier is kept so the restart lambda passes it on
        // unchanged.
        usedModifier = modifier
    } else {
        usedModifier = p_2.a
        // The title and subtitle resources each come from an exhaustive when over ReferralTarget,
        // so a new target needs an entry in both.
        val titleRes: Int = when (referFriendTarget) {
            ReferralTarget.Etfs -> 2132018824
            ReferralTarget.Bonds -> 2132018796
            ReferralTarget.Case -> 2132018810
        }
        val subtitleRes: Int = when (referFriendTarget) {
            ReferralTarget.Etfs -> 2132018816
            ReferralTarget.Bonds -> 2132018788
            ReferralTarget.Case -> 2132018802
        }
        val cardModifier = androidx.compose.foundation.layout.d_2.b(usedModifier, 1.0f)
        val cornerRadius = 8f
        // The card modifier is chained in order: d_2.b at 1.0f, h5.i.p with L.f_2.b(cornerRadius),
        // foundation a_2.a with C5.a_2.c and p0.m_2.a, then a_2.k with 16f. Click handling wraps
        // the result on the next step.
        val backgroundModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.a(
                h5.i.p(cardModifier, L.f_2.b(cornerRadius)),
                C5.a_2.c(composer),
                p0.m_2.a
            ),
            16f
        )
        composer.startReplaceGroup(1849434622)
        val cachedCardSource = composer.rememberedValue()
        val empty = W.l_2.a
        // The interaction source is taken from the remembered slot when one is present, otherwise
        // created by t_2.c; the cast throws if the slot holds another type.
        val cardInteractionSource = (if (cachedCardSource === empty) t_2.c(composer) else cachedCardSource) as androidx.compose.foundation.interaction.MutableInteractionSource
        composer.endReplaceGroup()
        // The whole card calls onCopyReferral; the copy icon further down calls the same callback.
        val clickableModifier = androidx.compose.foundation.c_2.b(
            backgroundModifier, cardInteractionSource, null, false, null, onCopyReferral, 28
        )
        val columnTop = E.k_2.c
        val columnStart = i0.c_2.m
        val columnPolicy = E.x_2.a(columnTop, columnStart, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composer, clickableModifier)
        val nodeFactory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = H0.j_2.f
        W.c_2.p(composer, columnPolicy, setMeasurePolicy)
        val setLocals = H0.j_2.e
        W.c_2.p(composer, columnLocals, setLocals)
        val setKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            v_2.z(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = H0.j_2.c
        W.c_2.p(composer, columnMaterialized, setModifier)
        val rowModifier = androidx.compose.foundation.layout.d_2.b(usedModifier, 1.0f)
        val centerVertically = i0.c_2.k
        val rowPolicy = E.j0_2.a(E.k_2.a, centerVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = i0.a_2.c(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, rowPolicy, setMeasurePolicy)
        W.c_2.p(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            v_2.z(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        W.c_2.p(composer, rowMaterialized, setModifier)
        // The constant weight 1.0 passes the positive check.
        if (!(1.0f > 0.0)) {
            F.a_2.a("invalid weight; must be greater than zero")
        }
        // The weight is capped at Float.MAX_VALUE and created with fill true; this element alone
        // becomes the text column's modifier.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val textColumnPolicy = E.x_2.a(columnTop, columnStart, composer, 0)
        val textColumnKeyHash = composer.compoundKeyHash
        val textColumnLocals = composer.currentCompositionLocalMap
        val textColumnMaterialized = i0.a_2.c(composer, weightElement)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, textColumnPolicy, setMeasurePolicy)
        W.c_2.p(composer, textColumnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
            v_2.z(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
        }
        W.c_2.p(composer, textColumnMaterialized, setModifier)
        val title = h5.i.B(titleRes, composer)
        val titleStyle = h5.e_2.i(composer)
        l2_2.b(
            title, null, C5.a_2.n(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
            0, 0, 65530
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(usedModifier, 4f))
        val promoStyle = h5.e_2.n(composer)
        // Shifting by 6 moves referralPromoText's slot (bits 7-9) to bits 1-3 and
        // onShareInviteLink's slot (bits 13-15) to bits 7-9, the slot positions those values take
        // in the callee calls below.
        val shiftedDirty = fullDirty shr 6
        // shiftedDirty and 0xe forwards the promo text's change flags as slot 0 of l2_2.b, where
        // referralPromoText is the first argument.
        l2_2.b(
            referralPromoText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, promoStyle, composer,
            shiftedDirty and 0xe, 0, 65534
        )
        // Closes the weighted text column; the spacer and icon container that follow belong to the
        // row.
        composer.endNode()
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(usedModifier, cornerRadius))
        val iconBoxModifier = androidx.compose.foundation.layout.d_2.l(usedModifier, 56f)
        val iconBoxPolicy = E.q_2.d(i0.c_2.c, false)
        val iconBoxKeyHash = composer.compoundKeyHash
        val iconBoxLocals = composer.currentCompositionLocalMap
        val iconBoxMaterialized = i0.a_2.c(composer, iconBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        W.c_2.p(composer, iconBoxPolicy, setMeasurePolicy)
        W.c_2.p(composer, iconBoxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
            v_2.z(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
        }
        W.c_2.p(composer, iconBoxMaterialized, setModifier)
        composer.startReplaceGroup(1314251423)
        val copyIcon = h5.g_2.o(2131230991, 0, composer)
        composer.endReplaceGroup()
        val copyDescription = h5.i.B(2132018990, composer)
        val iconSize = 24f
        val iconModifier = androidx.compose.foundation.layout.d_2.h(usedModifier, iconSize)
        composer.startReplaceGroup(1849434622)
        val cachedIconSource = composer.rememberedValue()
        val iconInteractionSource = (if (cachedIconSource === empty) t_2.c(composer) else cachedIconSource) as androidx.compose.foundation.interaction.MutableInteractionSource
        composer.endReplaceGroup()
        val iconClickable = androidx.compose.foundation.c_2.b(
            iconModifier, iconInteractionSource, T.h1_2.b(iconSize, 4, 0L, false), false, null, onCopyReferral, 28
        )
        val contentScale = F0.j_2.b
        val tint = A.l0_2.g(composer, 555936346, 4279463912L, false)
        h5.p_2.b(copyIcon, copyDescription, iconClickable, null, contentScale, 0.0f, p0.k_2(tint, 5), composer, 24576, 40)
        // The first endNode closes the icon container and the second closes the row.
        composer.endNode()
        composer.endNode()
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.d(usedModifier, 32f))
        // The button text is the subtitle resource. (shiftedDirty and 0x380) carries
        // onShareInviteLink's flags into the slot of the third argument, ORed with 0xc00 for the
        // fourth.
        We.b_2.b(
            null, h5.i.B(subtitleRes, composer), onShareInviteLink, "share_invite_link_button", false, null, composer,
            (shiftedDirty and 0x380) or 0xc00, 49
        )
        // Closes the card column opened with the clickable modifier.
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            ReferFriendContent(
                usedModifier, referFriendTarget, referralPromoText, onCopyReferral, onShareInviteLink,
                nextComposer, changed or 1
            )
        }
    }
}

/**
 * Surface with the given shape, colors and tonal elevation; bits of [defaults] mark parameters
 * that take their default values.
 */
fun BorderedSurface(
    modifier: Modifier,
    shape: p0.L_2?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    content: e0.p_2,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer as Composer
    composer.startRestartGroup(1412203386)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Defaults bit 2 marks shape as defaulted; its slot is then set to 0x30 without comparing
    // anything.
    val shapeDefault = defaults and 2
    var resolvedShape = shape
    if (shapeDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(shape)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(color)) 256 else 128)
    }
    var resolvedContentColor = contentColor
    if ((changed and 0xc00) == 0) {
        // A defaulted contentColor (defaults bit 8) is recorded as Same (1024) without a
        // comparison.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(contentColor)) 2048 else 1024)
    }
    // Bits 13-14 (0x6000) are set unconditionally, and no parameter is compared for that slot.
    // tonalElevation and content occupy the next slots, at bits 16-18 and 19-21.
    var fullDirty = dirty or 0x6000
    val elevationDefault = defaults and 0x20
    if (elevationDefault != 0) {
        // A defaulted elevation (defaults bit 0x20) gets 0x30000 plus the fixed 0x6000.
        fullDirty = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        fullDirty = fullDirty or (if (composer.changed(tonalElevation)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        fullDirty = fullDirty or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    var resolvedElevation = tonalElevation
    // The body runs unless all 0x92493 bits equal 599186 (Same in every slot, force clear) and the
    // composer is skipping. The test is negated, so the skip sits in the else branch.
    if (((0x92493 and fullDirty) != 599186 || !composer.skipping)) {
        composer.startDefaults()
        // On a forced recompose with valid defaults, the defaults group is skipped and the
        // arguments stay as passed. This is why the restart lambda passes the resolved shape,
        // content color and elevation back in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            if (shapeDefault != 0) {
                resolvedShape = p0.m_2.a
            }
            if ((defaults and 8) != 0) {
                // The default content color is derived from color through R.c_2.a.
                resolvedContentColor = R.c_2.a(color, composer)
            }
            if (elevationDefault != 0) {
                resolvedElevation = 0f
            }
        }
        composer.endDefaults()
        val localElevation = R.f_2.b
        // The consumed local's field c plus this surface's resolved elevation; for example 2f
        // consumed and 3f resolved provide 5f to the content.
        val absoluteElevation = (composer.consume(localElevation) as f1.f_2).c + resolvedElevation
        // The content reads the resolved content color through R.d_2.a and the new total elevation
        // through the same local that was consumed above.
        val providedValues = arrayOf(
            R.d_2.a.a(p0.q_2(resolvedContentColor)),
            localElevation.a(f1.f_2(absoluteElevation))
        )
        // R.o_2 receives both the total and the surface's own elevation, along with modifier,
        // shape, color and content.
        W.c_2.b(
            providedValues,
            e0.q_2.e(
                -1822160838,
                composer,
                R.o_2(modifier, resolvedShape, color, absoluteElevation, resolvedElevation, content)
            ),
            composer,
            56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            BorderedSurface(
                modifier, resolvedShape, color, resolvedContentColor, resolvedElevation, content,
                nextComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Returns -1 when selectionState has no layout through d()?.a, no coordinates from c(), or no line
 * under the touch. Otherwise the position is converted with coordinates.P and the offset comes
 * from multiParagraph.g.
 */
internal fun getOffsetAtPosition(selectionState: i0_2, position: Long, viewConfiguration: x1_2?): Int {
    val textLayout = selectionState.d()?.a ?: return -1
    val multiParagraph = textLayout.b
    val coordinates = selectionState.c() ?: return -1

    val localPosition = coordinates.P(position)

    // A null viewConfiguration makes findLineForPosition use zero slop.
    val line = findLineForPosition(multiParagraph, localPosition, viewConfiguration)
    if (line == -1) return -1

    val top = multiParagraph.f(line)
    // Offset at the vertical middle of the line, keeping the touch x coordinate.
    return multiParagraph.g(o0.a_2.a((multiParagraph.b(line) + top) / 2.0f, 1, localPosition))
}

/**
 * Returns the packed text range spanning from the range found for [start] to the range found for [end].
 */
fun getSelectionRange(selectionState: i0_2, start: o0.b_2, end: o0.b_2, granularity: Int): Long {
    // Both lookups use the same granularity; if the start's result is one K_2.b flags, the end is
    // never looked up.
    val startRange = getTextOffset(selectionState, start, granularity)
    if (K_2.b(startRange)) return K_2.b

    val endRange = getTextOffset(selectionState, end, granularity)
    if (K_2.b(endRange)) return K_2.b

    // The high 32 bits hold a range's start and the low 32 its end. Example: start range (5, 9)
    // and end range (2, 7) give min start 2 and max end 9, so ve.a_2.e receives (2, 9).
    val startOfStart = (startRange shr 32).toInt()
    val min = Math.min(startOfStart, (endRange shr 32).toInt())
    val endOfEnd = (endRange and 0xffffffffL).toInt()
    return ve.a_2.e(min, Math.max(endOfEnd, (startRange and 0xffffffffL).toInt()))
}

/** Whether the bidi direction changes at [offset]. */
fun isBidiBoundary(layoutResult: S0.I_2, offset: Int): Boolean {
    // The line is found through layoutResult.b.d; offset is then checked against g(line) and
    // b.c(line, false) to choose which pair of lookups to compare.
    val line = layoutResult.b.d(offset)
    return if (offset != layoutResult.g(line) && offset != layoutResult.b.c(line, false)) {
        // Away from those two positions, a(offset) is compared with a(offset - 1), looking one
        // offset back.
        layoutResult.a(offset) != layoutResult.a(offset - 1)
    } else {
        // At either position the comparison stays at the same offset, pairing h(offset) with
        // a(offset).
        layoutResult.h(offset) != layoutResult.a(offset)
    }
}

/** Packs the point's coordinates into a single long, x in the high bits. */
fun pointFToOffset(point: PointF): Long {
    val x = point.x
    val y = point.y
    // y is masked to 32 bits so a negative y cannot sign-extend into x's half. For example, x = 1f
    // and y = 2f pack to 0x3F80000040000000.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

fun mainAxisViewportSize(state: I.e_2): Float {
    // state.n() packs two floats. For Horizontal in state.j().e the high half is decoded,
    // otherwise the low half, the same x-high, y-low layout that pointFToOffset writes.
    if (state.j().e == B0_2.Horizontal) {
        return Float.fromBits((state.n() shr 32).toInt())
    }
    return Float.fromBits((state.n() and 0xffffffffL).toInt())
}

/** Returns the line under [position], allowing the touch slop around it, or -1. */
fun findLineForPosition(multiParagraph: S0.p_2, position: Long, viewConfiguration: x1_2?): Int {
    // Without a viewConfiguration the slop is 0, so only exact hits on the line band count.
    val touchSlop = if (viewConfiguration != null) viewConfiguration.g() else 0.0f
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    val line = multiParagraph.e(y)
    // y must lie between f(line) - slop and b(line) + slop. With slop 8 and a band from 100 to
    // 120, y = 125 passes and y = 130 returns -1.
    if (!(y < multiParagraph.f(line) - touchSlop) && !(y > multiParagraph.b(line) + touchSlop)) {
        // x must lie between -slop and multiParagraph.d + slop, using the same slop as y.
        val x = Float.fromBits((position shr 32).toInt())
        if (!(x < -touchSlop) && !(x > multiParagraph.d + touchSlop)) {
            return line
        }
    }
    return -1
}

/**
 * Returns K_2.b when either the layout's multiParagraph or the coordinates are missing.
 */
fun getTextOffset(selectionState: i0_2, rect: o0.b_2, granularity: Int): Long {
    val inclusionStrategy = G_2.b
    val multiParagraph = selectionState.d()?.a?.b
    val coordinates = selectionState.c()
    if (multiParagraph != null && coordinates != null) {
        // rect is combined through rect.h with coordinates.P(0L) before the lookup; granularity
        // and G_2.b pass straight through to multiParagraph.h.
        return multiParagraph.h(rect.h(coordinates.P(0L)), granularity, inclusionStrategy)
    }
    return K_2.b
}

fun getTriggerName(tableName: String, triggerType: String): String {
    // Example: table "users" and type "INSERT" give
    // `room_table_modification_trigger_users_INSERT`, with backticks quoting the SQL identifier.
    return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
}

/**
 * May be called at most once. The guard reads trustManager, which this call sets; a second call
 * throws before any field changes.
 */
fun initTrustManagerBuilder(values: Set<*>?, allHostnames: Boolean, reporter: W2.i?) {
    if (trustManager != null) {
        throw IllegalStateException("TrustManagerBuilder has already been initialized")
    }
    // trustManager is always set to L3.e_2.a, independent of values.
    trustManager = L3.e_2.a
    trustAllHostnames = allHostnames
    values?.size
    trustEventReporter = reporter
}

/** Checks the first characters of the buffer for control characters that are not whitespace. */
fun isProbablyUtf8(buffer: og.h_2): Boolean {
    try {
        val prefix = og.h_2()
        // Copies at most the first 64 bytes, or fewer when buffer.d is smaller; an empty buffer
        // copies nothing, and the loop then ends at once with true.
        buffer.i(prefix, 0L, buffer.d.coerceAtMost(64L))
        // Checks at most 16 values read from the copied prefix and stops early once prefix.o()
        // reports it exhausted.
        for (index in 0 until 16) {
            if (prefix.o()) break
            val codePoint = prefix.A()
            // A tab (9) is an ISO control character but also whitespace, so it passes; 0 fails and
            // returns false.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
    }
    // Reached only through an EOFException while reading, which counts as not UTF-8.
    return false
}

fun isPunctuation(codePoint: Int): Boolean {
    // The seven type codes are Character's punctuation categories: DASH (20) through OTHER (24),
    // plus INITIAL_QUOTE (29) and FINAL_QUOTE (30).
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun hasNonPositiveOffset(state: I.e_2, delta: Float): Boolean {
    state.j()
    // state.o() chooses -delta, otherwise the viewport size. The result is true when that value is
    // not above 0, which includes NaN. Example: o() true with delta 5 gives -5, so true; delta -3
    // gives 3, so false.
    return !((if (state.o()) -delta else mainAxisViewportSize(state)) > 0.0f)
}

/** Whitespace including the no-break space. */
fun isWhitespace(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

/** Whitespace other than line and paragraph separators and '\n'. */
fun isWhitespaceExceptLineBreak(codePoint: Int): Boolean {
    if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        // The 13 and 14 here are Character type codes, while 10 is a code point. So '\r' (code
        // point 13, type CONTROL) still returns true.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun setColorSpan(string: SpannableString, color: Int, text: String) {
    // Only the first occurrence of text is coloured.
    val start = string.indexOf(text)
    val end = text.length + start
    // If text is not found, start is -1, and setSpan rejects the negative start, so text must
    // occur in string.
    string.setSpan(ForegroundColorSpan(color), start, end, 0)
}

fun requireProperty(value: Any?, propertyKey: String) {
    // Only null throws; any non-null value, including an empty string, passes.
    if (value == null) {
        throw IllegalArgumentException(W.a_2.m("Expected ", propertyKey, " to be provided but was not"))
    }
}
