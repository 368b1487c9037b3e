/*
 * Compose UI for the verification flow, written two ways: two functions drive the runtime Composer
 * by hand and two are ordinary composables. InfoIconButton and VerificationScreen each open a
 * restart group and merge the caller's change bits with their own comparisons into a dirty mask.
 * When nothing changed they skip their body, and on exit they attach a restart object built from
 * their arguments. VerificationScreenContent picks a body from the state's type and hands loaded
 * content to VerificationStatusCard. Clicks leave through the VerificationClicks handlers or the
 * error state's retry subject.
 */
@file:JvmName("UiHelpersKt")

package app.dispatch4

import accessibility.AccessibilityModifiers
import components.ResourceComposables as PainterResources
import common.ResourceHelpers
import common.Themes
import components.InfoClickAction
import app.ui.ComposableFlowLambda as InfoIconButtonRestart
import lambdas.ComposableLambdas
import composition.KeyHashes
import contents.TaggedContent
import ui.info.InfoModel
import layout.BoxMeasurePolicies
import material.IconComposables
import node.NodeSetters as ComposeUiNodeSetters
import restarts.UiStateRestart
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ComposerUtils as RuntimeHelpers
import shape.Shapes
import app.ui.theme.ThemeColors
import ui.Alignments
import ui.ModifierMaterializer as ComposedModifiers
import ui.EmptyModifier
import app.verification.flow.VerificationClicks
import app.verification.flow.VerificationStateDestination as VerificationUiState
import app.ui.common.block
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Draws a tinted info icon in a padded box, and a tap calls onClick with info. The 4 bit of
 * defaults means tint was not passed, so the theme's icon tint is used instead. changed carries
 * what the caller already knows about each argument.
 */
fun InfoIconButton(
    info: InfoModel,
    onClick: (InfoModel) -> Unit,
    tint: Long,
    accessibilityId: String,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // This is a var because a defaulted tint replaces it, and the restart block must receive the
    // resolved colour.
    var tintColor = tint
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-590974510)
    // Each argument owns a bit group in changed. A zero group means the argument is compared here,
    // giving 4 for changed or 2 for same, so a new info instance yields 4.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.changedInstance(info)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Tint is compared only when it was actually passed; with the 4 bit of defaults set it is
        // recorded as same (128).
        dirty = dirty or (if ((defaults and 4) == 0 && impl.changed(tintColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(accessibilityId)) 2048 else 1024)
    }
    // If nothing changed, dirty is 2|16|128|1024 = 1170, the masked value matches, and a skipping
    // composer jumps over the body. Any 4, 32, 256 or 2048 bit, or a set lowest bit, prevents the
    // skip.
    if ((dirty and 0x493) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // When the lowest changed bit is set and earlier defaults are still valid, the defaults
        // group is skipped and the earlier tint is kept. Otherwise a missing tint is read from the
        // theme.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                // Tint's bits are cleared because its value did not come from the caller, so no
                // change state for it reaches the icon call.
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            tintColor = ThemeColors.iconTint(impl)
            dirty = dirty and 0x380.inv()
        }
        impl.endDefaults()
        val emptyModifier = EmptyModifier.INSTANCE
        val padding = 16f
        val boxModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.d_2.l(emptyModifier, padding),
            4f,
        )
        val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TOP_START, false)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(impl, boxModifier)
        val nodeFactory = ComposeUiNodeSetters.CONSTRUCTOR
        // The existing layout node is reused on recomposition and created only while inserting.
        // The setters below then push the measure policy, locals, key hash and modifier into it.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, boxPolicy, ComposeUiNodeSetters.SET_MEASURE_POLICY)
        RuntimeHelpers.set(impl, localMap, ComposeUiNodeSetters.SET_RESOLVED_LOCALS)
        val setKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH
        // The key hash is written only on first insert or when the remembered value differs from
        // the current one.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            KeyHashes.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, materialized, ComposeUiNodeSetters.SET_MODIFIER)
        val iconModifier = ResourceHelpers.clip(
            androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.d_2.p(emptyModifier, null, 1),
                padding,
            ),
            Shapes.CIRCLE,
        )
        impl.startReplaceGroup(-1633490746)
        // The click action is rebuilt when onClick is marked changed (its bits equal 32) or info
        // is a different instance. Otherwise the remembered one is reused, so clickable receives
        // the same lambda on every pass.
        val invalid = ((dirty and 0x70) == 32) or impl.changedInstance(info)
        var clickAction = impl.rememberedValue()
        // EMPTY means nothing has been remembered yet, which is the case on first composition.
        if (invalid || clickAction === ComposerDefaults.EMPTY) {
            clickAction = InfoClickAction(0, onClick, info)
            impl.updateRememberedValue(clickAction)
        }
        val onIconClick = clickAction as () -> Unit
        impl.endReplaceGroup()
        val clickableModifier = AccessibilityModifiers.accessibilityId(
            iconModifier.clickable(onClick = onIconClick),
            accessibilityId,
        )
        impl.startReplaceGroup(581641919)
        val painter = PainterResources.painterResource(2131231265, 0, impl)
        impl.endReplaceGroup()
        // Shifting dirty left by 3 moves tint's bits from 0x380 to 0x1c00, the slot of the icon's
        // fourth argument, so the icon need not compare the colour again. The 0x30 bits cover the
        // null second argument.
        IconComposables.icon(painter, null, clickableModifier, tintColor, impl, ((dirty shl 3) and 0x1c00) or 0x30, 0)
        impl.endNode()
    }
    // A null scope means no restart is needed for this group.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart receives the resolved tintColor but the original changed and defaults.
        scope.block = InfoIconButtonRestart(info, onClick, tintColor, accessibilityId, changed, defaults)
    }
}

/**
 * Composes the screen inside the app theme, passing uiState and clicks into a remembered content
 * lambda.
 */
fun VerificationScreen(
    uiState: VerificationUiState,
    clicks: VerificationClicks,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(730358127)
    // The caller's bits are merged in unconditionally. If neither argument changed the result is
    // 2|16 = 18, which matches under the 0x13 mask, so the body is skipped while the composer is
    // skipping.
    if (((
            (if (impl.changed(uiState)) 4 else 2) or changed or (if (impl.changed(clicks)) 32 else 16)
            ) and 0x13) == 18 && impl.skipping
    ) {
        impl.skipToGroupEnd()
    } else {
        Themes.appTheme(
            false,
            ComposableLambdas.rememberComposableLambda(-1745263546, impl, TaggedContent(21, uiState, clicks)),
            impl,
            48,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart keeps uiState, clicks and the original changed value.
        scope.block = UiStateRestart(uiState, changed, 2, clicks)
    }
}

/**
 * The verification flow's body for its state: a spinner while pending or retrying, the load error with its retry
 * button (a tap goes to the state's retry subject), or the status card of the loaded step.
 */
@androidx.compose.runtime.Composable
fun VerificationScreenContent(uiState: VerificationUiState, clicks: VerificationClicks) {
    // One full-size modifier is shared by every branch; the status card adds 16.dp padding on top
    // of it.
    val fill = androidx.compose.ui.Modifier.fillMaxSize()
    // Any state that is neither ContentState nor ErrorState reaches the final branch and shows the
    // loader.
    when (uiState) {
        is app.verification.flow.ContentState -> VerificationStatusCard(fill.padding(16.dp), uiState, clicks)
        is app.verification.flow.ErrorState -> if (uiState.retrying) {
            components.FullScreenLoading(fill)
        } else {
            // The compact error view is centred in a full-size box, and its retry lambda emits
            // Unit through tryAgainClicks.
            androidx.compose.foundation.layout.Box(fill, contentAlignment = androidx.compose.ui.Alignment.Center) {
                app.ui.common.ErrorView(
                    errorview.ErrorViewStyle.COMPACT,
                    androidx.compose.ui.res.stringResource(app.ui.common.R.string.general_error),
                    { uiState.tryAgainClicks.onNext(Unit) },
                    androidx.compose.ui.Modifier,
                )
            }
        }
        else -> components.FullScreenLoading(fill)
    }
}

/**
 * The status of the loaded verification step with its button: the loan terms step confirms the terms, every other
 * step is opened through the verify-identity click.
 */
@androidx.compose.runtime.Composable
fun VerificationStatusCard(
    modifier: androidx.compose.ui.Modifier,
    state: app.verification.flow.ContentState,
    clicks: VerificationClicks,
) {
    // Title, subtitle and button are stacked with 8.dp between each.
    androidx.compose.foundation.layout.Column(
        modifier,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(app.ui.common.R.string.verification_result_title_verification_state),
            style = designsystem.AppTypography.title,
            color = designsystem.AppColors.textPrimary,
        )
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(app.ui.common.R.string.verification_result_subtitle_verification_state),
            style = designsystem.AppTypography.body,
            color = designsystem.AppColors.textSecondary,
        )
        // The button spans the full width and carries the test tag "verificationStepButton" so UI
        // tests can find it.
        androidx.compose.material3.Button(
            onClick = {
                if (state.step is app.verification.flow.LoansTermsDestination) {
                    clicks.onLoanTermsConfirmClick()
                } else {
                    // The current step is passed on so the handler can open the matching
                    // verification.
                    clicks.onVerifyIdentityClick(state.step)
                }
            },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().testTag("verificationStepButton"),
        ) {
            androidx.compose.material3.Text(
                androidx.compose.ui.res.stringResource(app.ui.common.R.string.verification_result_button_verification_state)
            )
        }
    }
}
