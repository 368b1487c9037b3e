/*
 * Composable slot content that draws an info icon inside a bordered, filled box. The box modifier
 * starts from the empty modifier and adds a border of width 2 in the resolved accent color with
 * the theme shape, then the theme background color. The box layout node is then emitted directly,
 * and its only child is a vector painter tinted with the same accent color and given an empty
 * description.
 */
package app.etf.strategy

import boxlayout.BoxPolicies
import app.dispatch.Helpers
import helpers.Borders
import app.ui.common.UiHelpersKt
import app.checkout.util.Banner
import material.SlotScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Updater as NodeUpdater
import shapes.SpacingDefaults
import app.ui.theme.ThemeColors
import app.ui.theme.TokenColor
import ui.Alignments
import ui.EmptyModifier as ComposeModifiers
import ui.ModifierMaterializer
import node.NodeSetters as UiNodeSetters
import kotlin.Function3

object EtfInfoIconContent : Function3<SlotScope, Composer, Int, Unit> {
    override fun invoke(
        it: SlotScope,
        m: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer allows skipping this group.
        if ((changed and 0x11) == 16 && (m as ComposerImpl).skipping) {
            (m as ComposerImpl).skipToGroupEnd()
        } else {
            val modifiers = ComposeModifiers.Empty
            val sized = androidx.compose.foundation.layout.d_2.h(modifiers, 32f)
            val tint = TokenColor.accent
            val borderColor = tint.resolve(m)
            val shape = SpacingDefaults.shape
            val decorated = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.a_2.k(Borders.border(sized, 2f, borderColor, shape), 1f),
                ThemeColors.background,
                shape,
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.contentAlignment, false)
            val composer = m as ComposerImpl
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(m, decorated)
            val factory = UiNodeSetters.factory
            // Emits the box layout node that holds the icon.
            composer.startReusableNode()
            // On first composition the factory creates a new node. On recomposition the existing
            // node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(m, measurePolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(m, locals, UiNodeSetters.setResolvedLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // recompositions with no change skip that write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(m, materialized, UiNodeSetters.setModifier)
            val iconModifier = androidx.compose.foundation.layout.d_2.h(modifiers, 24f)
            composer.startReplaceGroup(-1018646625)
            val painter = UiHelpersKt.loadVectorPainter(2131231355, 0, composer)
            composer.endReplaceGroup()
            Banner.render(painter, "", iconModifier, tint.resolve(m), m, 432, 0)
            // Closes the node opened by startReusableNode, so the icon rendered before this call
            // becomes the box's child.
            composer.endNode()
        }
    }
}
