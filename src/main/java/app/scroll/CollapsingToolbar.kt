package app.scroll

import B0.C_2
import T.T1_2
import androidx.compose.runtime.Composer
import e0.p_2
import androidx.compose.ui.Modifier
import f1.c

/** Toolbar layout metrics. */
val toolbarHeight: Float = 56f
val horizontalPadding: Float = 16f
val titlePadding: Float = horizontalPadding
val contentPadding: Long = a.a_2.p(28)

/**
 * Collapsing top app bar driven by the [ProgressRange] held in [collapsingStateHolder].
 *
 * @param modifier external layout modifier
 * @param navigationIcon optional navigation icon content
 * @param actions optional trailing actions
 * @param collapsingTitle title text and expanded style
 * @param title optional line shown under the expanded title
 * @param collapsingStateHolder holder of the collapsing state, may be null
 * @param expandedPadding value animated into the surface while fully collapsed with no positive progress
 */
fun CollapsingToolbar(
    modifier: Modifier,
    navigationIcon: p_2?,
    actions: p_2?,
    collapsingTitle: CollapsingTitle,
    title: String?,
    collapsingStateHolder: C_2?,
    expandedPadding: Float,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1302760957)
    // Each parameter owns a bit pair in dirty. When the caller left the pair at 0, the value is
    // compared, and the higher bit marks a change.
    var dirty = if ((changed and 0x6) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(navigationIcon)) 32 else 16)
    }
    // The 0x6c00 mask fills two bit pairs that no parameter of this function sets.
    dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(actions)) 256 else 128) else dirty) or 0x6c00
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(collapsingTitle)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(collapsingStateHolder)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(expandedPadding)) 67108864 else 33554432)
    }
    if ((dirty and 0x2492493) == 38347922 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // A null holder counts as fully collapsed, with a fraction of 1.
        val collapsedFraction = if (collapsingStateHolder != null) {
            (collapsingStateHolder.d as ProgressRange).collapsedFraction()
        } else {
            1.0f
        }
        // The 0 factor keeps titleScale at 1 whatever the fraction.
        val titleScale = 0.0f * collapsedFraction + 1.0f
        val elevation = if (collapsingStateHolder != null) {
            val collapse = collapsingStateHolder.d as ProgressRange
            // Elevation is expandedPadding only when progress is at most 0 and the fraction is
            // exactly 1. Every other case yields 0.
            if ((collapse.progress.value as Number).toFloat() <= 0.0f && collapsedFraction == 1.0f) {
                expandedPadding
            } else {
                (collapse.progress.value as Number).toFloat()
                0f
            }
        } else {
            0f
        }
        val collapseContext = x.h_2.a(elevation, null, composerImpl, 0, 14)

        val surfaceModifier = r6.a_2.l(modifier)
        val surfaceElevation = (collapseContext.value as f1.f_2).c
        val composableLambda = e0.q_2.e(
            -589814434,
            composerImpl,
            CollapsingToolbarContent(modifier, collapsingStateHolder, collapsedFraction, titleScale, collapsingTitle, navigationIcon, actions, title)
        )
        T1_2.a(surfaceModifier, null, 0L, 0L, 0.0f, surfaceElevation, composableLambda, composerImpl, 12582912, 94)
    }
    val scope = composerImpl.endRestartGroup()
    // Stores a lambda holding the same arguments and the caller's original changed value.
    scope?.d = SliderContentLambda(modifier, navigationIcon, actions, collapsingTitle, title, collapsingStateHolder, expandedPadding, changed)
}
