/*
 * Lays out a lazy list item by driving the Composer by hand: it opens one reusable layout node and
 * fills it with a spacer, a divider and a second spacer. Both spacers are built from the same
 * modifier with 24f spacing. startReusableNode, the node setup, the children and endNode must keep
 * this order, or the composer's group structure breaks. When the composer may skip and the changed
 * flags report nothing new, none of this runs.
 */
package app.etfs.dashboard

import app.common.Extensions
import androidx.compose.runtime.Composer

// Column with a divider between two spacers
object DashboardItemComposable : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        // The test holds when bit 0x10 is set and bit 0x01 is clear: changed = 16 or 18 may skip,
        // while changed = 17 always recomposes.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = i0.p_2.a
            val measurePolicy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
            val composerImpl = composer as Composer
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = i0.a_2.c(composer, modifier)
            val constructor = H0.j_2.b
            composerImpl.startReusableNode()
            // A node is created on the first insertion and reused on recomposition.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            W.c_2.p(composer, measurePolicy, H0.j_2.f)
            W.c_2.p(composer, localMap, H0.j_2.e)
            val setCompositeKeyHash = H0.j_2.i_2
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash causes no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                q4.v_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.c_2.p(composer, materializedModifier, H0.j_2.c)
            val spacing = 24f
            E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
            val dividerSpacing = 16f
            Extensions.Divider(0.0f, 0L, 0L, dividerSpacing, dividerSpacing, composer, 27648, 7)
            E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
            composerImpl.endNode()
        }
    }
}
